/*
 * Static helpers read and write audio file records through a greenDAO AudioFileEntityDao. Each
 * call builds a new DaoMaster and session on DBManager's writable database. The list queries scope
 * rows to the user returned by IApplication at call time: rows with no user id, plus that user's
 * rows when someone is logged in. Results are sorted newest first by creation time. The
 * single-entity writes do nothing for entities whose audio file type is -1.
 */
package com.evmeto.pdf.db.dao;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.AudioFileEntityDao;
import com.evmeto.pdf.db.DBManager;
import com.evmeto.pdf.db.DaoMaster;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.db.entity.UserInfor;

import app.common.DeviceUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AudioFileDao {
    public static List<AudioFileEntity> getAll() {
        List<AudioFileEntity> list = getAudioFileEntityDao().loadAll();
        return list ;
    }

    public static void saveEntity(AudioFileEntity audioFileEntity){
        // An audio file type of -1 makes insert, delete and update here return silently, so such
        // entities are never written or removed through these helpers.
        if (audioFileEntity.getAudioFileType() == -1){
            return;
        }
        getAudioFileEntityDao().insert(audioFileEntity) ;
    }

    public static void delEntity(AudioFileEntity audioFileEntity) {
        if (audioFileEntity.getAudioFileType() == -1){
            return;
        }
        getAudioFileEntityDao().delete(audioFileEntity);
    }

    public static void updateEntity(AudioFileEntity audioFileEntity) {
        if (audioFileEntity.getAudioFileType() == -1){
            return;
        }
        getAudioFileEntityDao().update(audioFileEntity);
    }

    public static List<AudioFileEntity> findUserAllAudioFile(){
        QueryBuilder<AudioFileEntity>  builder = getAudioFileEntityDao().queryBuilder();

        // The user is read on every call, so the filter follows the current login state.
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(AudioFileEntityDao.Properties.UserId.isNull());
        } else {
            // The user id column holds text, so the numeric id is turned into a string; user 42
            // matches rows with "42" or with no user id.
            builder.whereOr(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId()+""),AudioFileEntityDao.Properties.UserId.isNull());
        }
        builder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        List<AudioFileEntity> result = builder.list();
        return result ;
    }


    /**
     * When a user is logged in, the caller's aa value replaces the logged-in id in the filter;
     * with no user, aa is ignored and only rows without a user id are returned.
     */
    public static List<AudioFileEntity> findUserAllAudioFile(String aa){
        QueryBuilder<AudioFileEntity>  builder = getAudioFileEntityDao().queryBuilder();

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(AudioFileEntityDao.Properties.UserId.isNull());
        } else {
             builder.whereOr(AudioFileEntityDao.Properties.UserId.eq(aa),AudioFileEntityDao.Properties.UserId.isNull());
        }
        builder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        List<AudioFileEntity> result = builder.list();
        return result ;
    }

    public static List<AudioFileEntity> findUserAudioFileEntity(){
        QueryBuilder<AudioFileEntity>  builder = getAudioFileEntityDao().queryBuilder();

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            // Besides the user filter, rows whose audio file type equals the value from
            // DeviceUtils.getDeviceId() are left out.
            builder.where(
                    builder.and(AudioFileEntityDao.Properties.UserId.isNull(),
                    AudioFileEntityDao.Properties.AudioFileType.notEq(DeviceUtils.getDeviceId()))

            );
        } else {
            builder.where(
                    builder.and(
                            builder.or(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId()+""),AudioFileEntityDao.Properties.UserId.isNull()),
                            AudioFileEntityDao.Properties.AudioFileType.notEq(DeviceUtils.getDeviceId()))
            );
        }
        builder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        List<AudioFileEntity> result = builder.list();
        return result ;
    }

    public static List<AudioFileEntity> findAudioFile(int page){
        QueryBuilder<AudioFileEntity>  builder = getAudioFileEntityDao().queryBuilder();

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(
                    builder.and(AudioFileEntityDao.Properties.UserId.isNull(),
                            AudioFileEntityDao.Properties.AudioFileType.notEq(DeviceUtils.getDeviceId()))
            );
        } else {
            builder.where(
                    builder.and(
                            builder.or(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId()+""),AudioFileEntityDao.Properties.UserId.isNull()),
                            AudioFileEntityDao.Properties.AudioFileType.notEq(DeviceUtils.getDeviceId()))
            );
        }
        builder.orderDesc(AudioFileEntityDao.Properties.CreateTime);
        List<AudioFileEntity> result = null ;
        // Pages hold 10 rows: page 0 gives rows 0 to 9 and page 2 gives rows 20 to 29; any
        // negative page returns every matching row.
        if (page >= 0){
            result = builder.limit(10).offset(page * 10).list();
        } else {
            result = builder.list();
        }
        return result ;
    }

    public static AudioFileEntity findEntityById(long id){
        // load returns null when no row has this id.
        AudioFileEntity result = getAudioFileEntityDao().load(id) ;
        return result ;
    }

    public static void updateAudioFile(List<AudioFileEntity> audioFileEntities){
        // All updates in the list run in one transaction.
        getAudioFileEntityDao().updateInTx(audioFileEntities);
    }

    public static AudioFileEntityDao getAudioFileEntityDao(){
        // A new DaoMaster and session are built on each call, so separate helper calls do not
        // share one session.
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase()) ;
        return  daoMaster.newSession().getAudioFileEntityDao() ;
    }
}
