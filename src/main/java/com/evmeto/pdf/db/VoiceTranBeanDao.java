/*
 * Maps VoiceTranBean objects to the VOICE_TRAN_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls these methods while it inserts, loads and updates rows. Each field has one fixed ordinal:
 * it is the cursor column at offset plus ordinal when reading, and the statement parameter at
 * ordinal plus one when binding. createTable, the Properties list, bindValues and readEntity must
 * therefore list the ten columns in the same order. The long id is the primary key. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity, so later updates and
 * deletes can find the row.
 */
package com.evmeto.pdf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmeto.pdf.db.entity.VoiceTranBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOICE_TRAN_BEAN".
 */
public class VoiceTranBeanDao extends AbstractDao<VoiceTranBean, Long> {

    /**
     * This name has to match the quoted table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "VOICE_TRAN_BEAN";

    /**
     * Properties of entity VoiceTranBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity uses as a cursor offset and bindValues
         * uses, plus one, as a parameter index; the last argument is the SQL column name, so id is
         * stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SrcTx = new Property(1, String.class, "srcTx", false, "SRC_TX");
        public final static Property SrcLanguage = new Property(2, String.class, "srcLanguage", false, "SRC_LANGUAGE");
        public final static Property TranTx = new Property(3, String.class, "tranTx", false, "TRAN_TX");
        public final static Property TranLanguage = new Property(4, String.class, "tranLanguage", false, "TRAN_LANGUAGE");
        /**
         * time, userId and type are primitives, so their columns are NOT NULL and are read without
         * an isNull check; a null stored there would come back as 0.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
        public final static Property Tts = new Property(7, String.class, "tts", false, "TTS");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property UtteranceId = new Property(9, String.class, "utteranceId", false, "UTTERANCE_ID");
    }


    public VoiceTranBeanDao(DaoConfig config) {
        // No session is given, so this DAO has no DaoSession to work with.
        super(config, null);
    }
    
    public VoiceTranBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema creation run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_TRAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SRC_TX\" TEXT," + // 1: srcTx
                "\"SRC_LANGUAGE\" TEXT," + // 2: srcLanguage
                "\"TRAN_TX\" TEXT," + // 3: tranTx
                "\"TRAN_LANGUAGE\" TEXT," + // 4: tranLanguage
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: userId
                "\"TTS\" TEXT," + // 7: tts
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"UTTERANCE_ID\" TEXT);"); // 9: utteranceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_TRAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VoiceTranBean entity) {
        // The statement is reused from entity to entity, and clearing resets every parameter to
        // NULL; a field skipped below because it is null is then stored as NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound (NULL), and the INTEGER PRIMARY KEY AUTOINCREMENT column then
        // makes SQLite assign a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String srcTx = entity.getSrcTx();
        if (srcTx != null) {
            stmt.bindString(2, srcTx);
        }
 
        String srcLanguage = entity.getSrcLanguage();
        if (srcLanguage != null) {
            stmt.bindString(3, srcLanguage);
        }
 
        String tranTx = entity.getTranTx();
        if (tranTx != null) {
            stmt.bindString(4, tranTx);
        }
 
        String tranLanguage = entity.getTranLanguage();
        if (tranLanguage != null) {
            stmt.bindString(5, tranLanguage);
        }
        // Primitive fields cannot be null, so they are always bound, which satisfies the NOT NULL
        // columns.
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUserId());
 
        String tts = entity.getTts();
        if (tts != null) {
            stmt.bindString(8, tts);
        }
        stmt.bindLong(9, entity.getType());
 
        String utteranceId = entity.getUtteranceId();
        if (utteranceId != null) {
            stmt.bindString(10, utteranceId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VoiceTranBean entity) {
        // Same binding as the DatabaseStatement overload, written for Android's SQLiteStatement;
        // any column change must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String srcTx = entity.getSrcTx();
        if (srcTx != null) {
            stmt.bindString(2, srcTx);
        }
 
        String srcLanguage = entity.getSrcLanguage();
        if (srcLanguage != null) {
            stmt.bindString(3, srcLanguage);
        }
 
        String tranTx = entity.getTranTx();
        if (tranTx != null) {
            stmt.bindString(4, tranTx);
        }
 
        String tranLanguage = entity.getTranLanguage();
        if (tranLanguage != null) {
            stmt.bindString(5, tranLanguage);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUserId());
 
        String tts = entity.getTts();
        if (tts != null) {
            stmt.bindString(8, tts);
        }
        stmt.bindLong(9, entity.getType());
 
        String utteranceId = entity.getUtteranceId();
        if (utteranceId != null) {
            stmt.bindString(10, utteranceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VoiceTranBean readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor; at offset 0 the id is
        // column 0 and utteranceId is column 9, and at offset 10 they are columns 10 and 19.
        VoiceTranBean entity = new VoiceTranBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // srcTx
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // srcLanguage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tranTx
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tranLanguage
            cursor.getLong(offset + 5), // time
            cursor.getLong(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tts
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // utteranceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VoiceTranBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same column
        // indices as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSrcTx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSrcLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranTx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
        entity.setTts(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setUtteranceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VoiceTranBean entity, long rowId) {
        // Copying the generated row id into the entity makes hasKey true and lets later update or
        // delete calls target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VoiceTranBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VoiceTranBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update operations on this entity type.
        return true;
    }
    
}
