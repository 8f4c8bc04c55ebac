/*
 * Maps SpeechBgAudioEntity objects to the SPEECH_BG_AUDIO_ENTITY table for greenDAO, writing
 * through bindValues and reading through readEntity like the other DAOs here. Unlike them, its key
 * is a primitive long on an _id column declared NOT NULL without AUTOINCREMENT, so the caller
 * supplies every id. Ordinal n of Properties binds at position n + 1 and is read at cursor offset
 * + n.
 */
package com.evmeto.pdf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmeto.pdf.db.entity.SpeechBgAudioEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPEECH_BG_AUDIO_ENTITY".
 */
public class SpeechBgAudioEntityDao extends AbstractDao<SpeechBgAudioEntity, Long> {

    public static final String TABLENAME = "SPEECH_BG_AUDIO_ENTITY";

    /**
     * Properties of entity SpeechBgAudioEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Because the key is a primitive long, an entity always carries an id, 0 included, and no
         * unset state exists.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property File_path = new Property(1, String.class, "file_path", false, "FILE_PATH");
        public final static Property Product_num = new Property(2, String.class, "product_num", false, "PRODUCT_NUM");
        public final static Property File_size = new Property(3, long.class, "file_size", false, "FILE_SIZE");
        public final static Property File_name = new Property(4, String.class, "file_name", false, "FILE_NAME");
        public final static Property IsDownLoad = new Property(5, boolean.class, "isDownLoad", false, "IS_DOWN_LOAD");
    }


    public SpeechBgAudioEntityDao(DaoConfig config) {
        super(config);
    }

    public SpeechBgAudioEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite row id, and without AUTOINCREMENT
        // the bound id is the one stored.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_BG_AUDIO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: file_path
                "\"PRODUCT_NUM\" TEXT," + // 2: product_num
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 3: file_size
                "\"FILE_NAME\" TEXT," + // 4: file_name
                "\"IS_DOWN_LOAD\" INTEGER NOT NULL);"); // 5: isDownLoad
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_BG_AUDIO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechBgAudioEntity entity) {
        stmt.clearBindings();
        // The id is bound without a null check because a primitive cannot be null. A plain insert
        // of an id that already exists breaks the primary-key constraint.
        stmt.bindLong(1, entity.getId());
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(2, file_path);
        }
 
        String product_num = entity.getProduct_num();
        if (product_num != null) {
            stmt.bindString(3, product_num);
        }
        stmt.bindLong(4, entity.getFile_size());
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(5, file_name);
        }
        // Stores the flag as 1 for true and 0 for false in its NOT NULL column.
        stmt.bindLong(6, entity.getIsDownLoad() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement variant for Android's statement type, so both have to stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechBgAudioEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(2, file_path);
        }
 
        String product_num = entity.getProduct_num();
        if (product_num != null) {
            stmt.bindString(3, product_num);
        }
        stmt.bindLong(4, entity.getFile_size());
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(5, file_name);
        }
        stmt.bindLong(6, entity.getIsDownLoad() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key with no isNull check, relying on the NOT NULL _id column.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SpeechBgAudioEntity readEntity(Cursor cursor, int offset) {
        // Builds an entity from the six columns starting at offset. The text columns are
        // null-checked, file_size is read directly, and any non-zero flag reads as true.
        SpeechBgAudioEntity entity = new SpeechBgAudioEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // file_path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_num
            cursor.getLong(offset + 3), // file_size
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // file_name
            cursor.getShort(offset + 5) != 0 // isDownLoad
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpeechBgAudioEntity entity, int offset) {
        // Refills a held entity in place with the same column mapping as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setFile_path(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_num(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_size(cursor.getLong(offset + 3));
        entity.setFile_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDownLoad(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SpeechBgAudioEntity entity, long rowId) {
        // Since _id aliases the row id, rowId equals the id that was bound. For example, inserting
        // id 7 returns 7 and leaves the entity's id unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SpeechBgAudioEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpeechBgAudioEntity entity) {
        // Always throws, because a primitive key cannot be told apart from an unset one.
        // AbstractDao calls that depend on this check, such as save, throw for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls write changed entities back by their id.
        return true;
    }
    
}
