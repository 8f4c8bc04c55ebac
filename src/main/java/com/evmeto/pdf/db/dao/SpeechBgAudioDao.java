/*
 * Static helpers manage the full set of speech background audio rows through a greenDAO
 * SpeechBgAudioEntityDao. Each call builds a new DaoMaster and session on DBManager's writable
 * database.
 */
package com.evmeto.pdf.db.dao;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.DBManager;
import com.evmeto.pdf.db.DaoMaster;
import com.evmeto.pdf.db.SpeechBgAudioEntityDao;
import com.evmeto.pdf.db.entity.SpeechBgAudioEntity;

import java.util.List;

public class SpeechBgAudioDao {
    public static List<SpeechBgAudioEntity> getAll() {
        List<SpeechBgAudioEntity> list = getAudioFileEntityDao().loadAll();
        return list ;
    }

    public static void saveAll(List<SpeechBgAudioEntity> audioFileEntities){
        for (SpeechBgAudioEntity audio:audioFileEntities) {
            // insertOrReplace writes over an existing row with the same key instead of failing on
            // a duplicate, and the DAO getter runs once for each element.
            getAudioFileEntityDao().insertOrReplace(audio) ;
        }
    }

    public static void del(SpeechBgAudioEntity audioFileEntity) {
        getAudioFileEntityDao().delete(audioFileEntity);
    }

    public static void update(SpeechBgAudioEntity audioFileEntity) {
        getAudioFileEntityDao().update(audioFileEntity);
    }

    public static  void clearAll(){
        // Removes every row in the table.
        getAudioFileEntityDao().deleteAll();
    }

    public static SpeechBgAudioEntityDao getAudioFileEntityDao(){
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase()) ;
        return  daoMaster.newSession().getSpeechBgAudioEntityDao() ;
    }

}
