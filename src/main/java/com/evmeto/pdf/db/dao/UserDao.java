/*
 * Stores the signed-in user's record through a greenDAO UserInforDao, opened on a new session for
 * each call. saveUserInfor clears the table before inserting, so when records are saved that way,
 * getUserInfor's first row is the latest saved user.
 */
package com.evmeto.pdf.db.dao;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.DBManager;
import com.evmeto.pdf.db.DaoMaster;
import com.evmeto.pdf.db.UserInforDao;
import com.evmeto.pdf.db.entity.UserInfor;

import java.util.List;

public class UserDao {

    public static List<UserInfor> getAll() {
        List<UserInfor> list = getUserInforDao().loadAll();
        return list ;
    }

    public static UserInfor getUserInfor(){
        List<UserInfor> list = getAll() ;
        // An empty table gives null; with several rows, the first one loaded is returned.
        if (list!=null && list.size()>0){
            return list.get(0) ;
        }
        return null ;
    }

    public static void  saveUserInfor(UserInfor userInfor){
        // Deleting every row first leaves the newly saved user as the only record.
        delAllUserInfor();
        getUserInforDao().insertOrReplace(userInfor) ;
    }

    public static void delUserInfor(UserInfor userInfor){
        getUserInforDao().delete(userInfor) ;
    }

    public static void updateUserInfor(UserInfor userInfor){
        getUserInforDao().update(userInfor) ;
    }

    public static void delAllUserInfor(){
        getUserInforDao().deleteAll();
    }

    public static UserInforDao getUserInforDao(){
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase()) ;
        return  daoMaster.newSession().getUserInforDao() ;
    }
}
