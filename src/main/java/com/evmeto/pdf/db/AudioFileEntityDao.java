/*
 * Maps AudioFileEntity objects to rows of the AUDIO_FILE_ENTITY table for greenDAO's AbstractDao,
 * which drives all reads and writes through the hooks below. Writes go through bindValues, which
 * fills an insert or update statement column by column. Reads go through readEntity, which
 * rebuilds an entity from a cursor row. The Properties ordinals, the column order in createTable,
 * the bind positions and the cursor offsets must agree: ordinal n is bind position n + 1 and
 * cursor column offset + n.
 */
package com.evmeto.pdf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmeto.pdf.db.entity.AudioFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_FILE_ENTITY".
 */
public class AudioFileEntityDao extends AbstractDao<AudioFileEntity, Long> {

    /**
     * The same text appears quoted inside the createTable and dropTable SQL, so a rename has to
     * change all three places together.
     */
    public static final String TABLENAME = "AUDIO_FILE_ENTITY";

    /**
     * Properties of entity AudioFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the nullable Long key on the _id column, and the true flag marks it as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        /**
         * SQLite has no boolean type, so this property is kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsImport = new Property(4, boolean.class, "isImport", false, "IS_IMPORT");
        public final static Property AudioFileType = new Property(5, int.class, "audioFileType", false, "AUDIO_FILE_TYPE");
        public final static Property RecogTx = new Property(6, String.class, "recogTx", false, "RECOG_TX");
        public final static Property TempPcmPath = new Property(7, String.class, "tempPcmPath", false, "TEMP_PCM_PATH");
        public final static Property FileSize = new Property(8, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Duration = new Property(9, long.class, "duration", false, "DURATION");
        public final static Property ParentPath = new Property(10, String.class, "parentPath", false, "PARENT_PATH");
    }


    public AudioFileEntityDao(DaoConfig config) {
        super(config);
    }

    public AudioFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"USER_ID\" TEXT," + // 2: userId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"IS_IMPORT\" INTEGER NOT NULL ," + // 4: isImport
                "\"AUDIO_FILE_TYPE\" INTEGER NOT NULL ," + // 5: audioFileType
                "\"RECOG_TX\" TEXT," + // 6: recogTx
                "\"TEMP_PCM_PATH\" TEXT," + // 7: tempPcmPath
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 8: fileSize
                "\"DURATION\" INTEGER NOT NULL ," + // 9: duration
                "\"PARENT_PATH\" TEXT);"); // 10: parentPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioFileEntity entity) {
        // Drops the values bound for the previous entity, so each nullable field skipped below is
        // written as SQL NULL rather than keeping an older value.
        stmt.clearBindings();
 
        // A null id stays unbound and so NULL, which lets the AUTOINCREMENT key choose the id. A
        // set id is written as it is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // Primitive fields are always bound, matching their NOT NULL columns. Bind positions are
        // ordinal plus one, so createTime (ordinal 3) goes to position 4.
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getIsImport() ? 1L: 0L);
        stmt.bindLong(6, entity.getAudioFileType());
 
        String recogTx = entity.getRecogTx();
        if (recogTx != null) {
            stmt.bindString(7, recogTx);
        }
 
        String tempPcmPath = entity.getTempPcmPath();
        if (tempPcmPath != null) {
            stmt.bindString(8, tempPcmPath);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDuration());
 
        String parentPath = entity.getParentPath();
        if (parentPath != null) {
            stmt.bindString(11, parentPath);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement variant above, but for Android's own
     * statement type, so any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioFileEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getIsImport() ? 1L: 0L);
        stmt.bindLong(6, entity.getAudioFileType());
 
        String recogTx = entity.getRecogTx();
        if (recogTx != null) {
            stmt.bindString(7, recogTx);
        }
 
        String tempPcmPath = entity.getTempPcmPath();
        if (tempPcmPath != null) {
            stmt.bindString(8, tempPcmPath);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDuration());
 
        String parentPath = entity.getParentPath();
        if (parentPath != null) {
            stmt.bindString(11, parentPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset, and a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AudioFileEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns offset through offset + 10 in Properties order.
        // Each nullable column is checked with isNull first so that NULL becomes a null field, and
        // IS_IMPORT is true for any non-zero value.
        AudioFileEntity entity = new AudioFileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getLong(offset + 3), // createTime
            cursor.getShort(offset + 4) != 0, // isImport
            cursor.getInt(offset + 5), // audioFileType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recogTx
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tempPcmPath
            cursor.getLong(offset + 8), // fileSize
            cursor.getLong(offset + 9), // duration
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // parentPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AudioFileEntity entity, int offset) {
        // Refills an existing object in place with the same mapping as the constructor path above,
        // as greenDAO does when refreshing an entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setIsImport(cursor.getShort(offset + 4) != 0);
        entity.setAudioFileType(cursor.getInt(offset + 5));
        entity.setRecogTx(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTempPcmPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileSize(cursor.getLong(offset + 8));
        entity.setDuration(cursor.getLong(offset + 9));
        entity.setParentPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AudioFileEntity entity, long rowId) {
        // Copies the row id chosen by SQLite into the entity and returns it as the key. For
        // example, inserting an entity with a null id into a table whose highest id ever used is
        // 41 sets its id to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AudioFileEntity entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioFileEntity entity) {
        // Unlike getKey, this method does not guard against a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write changed entities back with update calls.
        return true;
    }
    
}
