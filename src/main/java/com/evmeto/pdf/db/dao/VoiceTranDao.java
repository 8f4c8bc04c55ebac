/*
 * Static helpers read and write VoiceTranBean rows through VoiceTranBeanDao, opened on a new
 * session on DBManager's writable database for each call. getUserList filters on the userId column
 * according to whether IApplication reports a logged-in user; the other helpers load, insert,
 * delete or batch-update without any filter.
 */
package com.evmeto.pdf.db.dao;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.DBManager;
import com.evmeto.pdf.db.DaoMaster;
import com.evmeto.pdf.db.VoiceTranBeanDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.db.entity.VoiceTranBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VoiceTranDao {
    public static List<VoiceTranBean> getAllList(){
        return getVoiceTranBeanDao().loadAll();
    }
    public static List<VoiceTranBean> getUserList(String aa){
        QueryBuilder<VoiceTranBean>  builder =getVoiceTranBeanDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(VoiceTranBeanDao.Properties.UserId.isNull());
        } else {
            // With a user logged in, this matches rows whose userId equals aa or equals 0.
            builder.whereOr(VoiceTranBeanDao.Properties.UserId.eq(aa),VoiceTranBeanDao.Properties.UserId.eq(0));
        }
        return builder.list();
    }



    public static void del(VoiceTranBean voiceTranBean){
        getVoiceTranBeanDao().delete(voiceTranBean);

    }
    public static void insert(VoiceTranBean voiceTranBean){
        // A null id on the bean lets SQLite assign one, and the DAO then writes it back into the
        // bean.
        getVoiceTranBeanDao().insert(voiceTranBean);

    }

    public static void updateVoiceFile(List<VoiceTranBean> list){
        // All updates in the list run in one transaction.
        getVoiceTranBeanDao().updateInTx(list) ;
    }
    public static VoiceTranBeanDao getVoiceTranBeanDao(){
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase()) ;
        return  daoMaster.newSession().getVoiceTranBeanDao() ;
    }
}
