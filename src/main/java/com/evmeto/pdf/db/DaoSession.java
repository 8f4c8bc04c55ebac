/*
 * Holds one DAO per entity for a single session over one database. The constructor takes the
 * configs that DaoMaster registered and clones each one, so this session gets its own identity
 * scope of the requested type. It builds the DAOs on those clones and registers them by entity
 * class for AbstractDaoSession's generic methods. clear empties those scopes.
 */
package com.evmeto.pdf.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.db.entity.SpeechBgAudioEntity;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.db.entity.VoiceTranBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are session-owned copies of the master's configs. The identity scopes live in them,
     * which is why clear works through these fields.
     */
    private final DaoConfig audioFileEntityDaoConfig;
    private final DaoConfig fileEntityDaoConfig;
    private final DaoConfig speechBgAudioEntityDaoConfig;
    private final DaoConfig userInforDaoConfig;
    private final DaoConfig voiceTranBeanDaoConfig;

    private final AudioFileEntityDao audioFileEntityDao;
    private final FileEntityDao fileEntityDao;
    private final SpeechBgAudioEntityDao speechBgAudioEntityDao;
    private final UserInforDao userInforDao;
    private final VoiceTranBeanDao voiceTranBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones the config so that the identity scope set up on the next line belongs to this
        // session alone, not to DaoMaster's shared map.
        audioFileEntityDaoConfig = daoConfigMap.get(AudioFileEntityDao.class).clone();
        audioFileEntityDaoConfig.initIdentityScope(type);

        fileEntityDaoConfig = daoConfigMap.get(FileEntityDao.class).clone();
        fileEntityDaoConfig.initIdentityScope(type);

        speechBgAudioEntityDaoConfig = daoConfigMap.get(SpeechBgAudioEntityDao.class).clone();
        speechBgAudioEntityDaoConfig.initIdentityScope(type);

        userInforDaoConfig = daoConfigMap.get(UserInforDao.class).clone();
        userInforDaoConfig.initIdentityScope(type);

        voiceTranBeanDaoConfig = daoConfigMap.get(VoiceTranBeanDao.class).clone();
        voiceTranBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each DAO receives this
        // session.
        audioFileEntityDao = new AudioFileEntityDao(audioFileEntityDaoConfig, this);
        fileEntityDao = new FileEntityDao(fileEntityDaoConfig, this);
        speechBgAudioEntityDao = new SpeechBgAudioEntityDao(speechBgAudioEntityDaoConfig, this);
        userInforDao = new UserInforDao(userInforDaoConfig, this);
        voiceTranBeanDao = new VoiceTranBeanDao(voiceTranBeanDaoConfig, this);

        // Maps each entity class to its DAO, so AbstractDaoSession's generic calls by entity type
        // reach the right table.
        registerDao(AudioFileEntity.class, audioFileEntityDao);
        registerDao(FileEntity.class, fileEntityDao);
        registerDao(SpeechBgAudioEntity.class, speechBgAudioEntityDao);
        registerDao(UserInfor.class, userInforDao);
        registerDao(VoiceTranBean.class, voiceTranBeanDao);
    }
    
    public void clear() {
        // Drops every entity cached by this session, so the next load reads the database again
        // instead of returning an object already held.
        audioFileEntityDaoConfig.clearIdentityScope();
        fileEntityDaoConfig.clearIdentityScope();
        speechBgAudioEntityDaoConfig.clearIdentityScope();
        userInforDaoConfig.clearIdentityScope();
        voiceTranBeanDaoConfig.clearIdentityScope();
    }

    public AudioFileEntityDao getAudioFileEntityDao() {
        return audioFileEntityDao;
    }

    public FileEntityDao getFileEntityDao() {
        return fileEntityDao;
    }

    public SpeechBgAudioEntityDao getSpeechBgAudioEntityDao() {
        return speechBgAudioEntityDao;
    }

    public UserInforDao getUserInforDao() {
        return userInforDao;
    }

    public VoiceTranBeanDao getVoiceTranBeanDao() {
        return voiceTranBeanDao;
    }

}
