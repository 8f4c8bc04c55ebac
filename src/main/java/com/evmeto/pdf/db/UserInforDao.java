/*
 * Maps UserInfor objects to rows of the SQLite table USER_INFOR through greenDAO's AbstractDao,
 * keyed by the long id in column _id. The column order is the same in four places: the Properties
 * ordinals, createTable, the 1-based parameters bindValues binds, and the cursor columns
 * readEntity reads from an offset. All four must change together. String fields may be null and
 * are stored as SQL NULL, while int and long fields are always bound and their columns are NOT
 * NULL. After an insert, the row id is written back into the entity.
 */
package com.evmeto.pdf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmeto.pdf.db.entity.UserInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFOR".
 */
public class UserInforDao extends AbstractDao<UserInfor, Long> {

    /**
     * createTable and dropTable spell the table name out themselves, so renaming the table means
     * changing those strings as well as this constant.
     */
    public static final String TABLENAME = "USER_INFOR";

    /**
     * Properties of entity UserInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position: Id at 0 is read at cursor offset + 0 and bound as
         * parameter 1. Only Id is flagged as the primary key, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Vip_level = new Property(5, int.class, "vip_level", false, "VIP_LEVEL");
        public final static Property Vip_start = new Property(6, String.class, "vip_start", false, "VIP_START");
        public final static Property Vip_end = new Property(7, String.class, "vip_end", false, "VIP_END");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property User_no = new Property(9, String.class, "user_no", false, "USER_NO");
        public final static Property Vip_times_used = new Property(10, int.class, "vip_times_used", false, "VIP_TIMES_USED");
        public final static Property Vip_times = new Property(11, int.class, "vip_times", false, "VIP_TIMES");
        /**
         * H5_pay_url is the last column, ordinal 12, bound as parameter 13. A property added after
         * it takes ordinal 13 and must go in the same place in createTable, both bindValues
         * methods and both readEntity methods.
         */
        public final static Property H5_pay_url = new Property(12, String.class, "h5_pay_url", false, "H5_PAY_URL");
    }


    public UserInforDao(DaoConfig config) {
        super(config);
    }

    public UserInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds when the table is already there, so it can
        // run on every open. With false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Properties ordinals. The primitive fields get NOT NULL because
        // bindValues always binds them, while the String columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"VIP_LEVEL\" INTEGER NOT NULL ," + // 5: vip_level
                "\"VIP_START\" TEXT," + // 6: vip_start
                "\"VIP_END\" TEXT," + // 7: vip_end
                "\"TOKEN\" TEXT," + // 8: token
                "\"USER_NO\" TEXT," + // 9: user_no
                "\"VIP_TIMES_USED\" INTEGER NOT NULL ," + // 10: vip_times_used
                "\"VIP_TIMES\" INTEGER NOT NULL ," + // 11: vip_times
                "\"H5_PAY_URL\" TEXT);"); // 12: h5_pay_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "USER_INFOR", which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfor entity) {
        // A statement can be reused for several entities, so old bindings are cleared first. A
        // null String left unbound below then goes in as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        // Each parameter index is the property ordinal plus one, running from id at 1 to
        // h5_pay_url at 13.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // Primitive ints are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getVip_level());
 
        String vip_start = entity.getVip_start();
        if (vip_start != null) {
            stmt.bindString(7, vip_start);
        }
 
        String vip_end = entity.getVip_end();
        if (vip_end != null) {
            stmt.bindString(8, vip_end);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
 
        String user_no = entity.getUser_no();
        if (user_no != null) {
            stmt.bindString(10, user_no);
        }
        stmt.bindLong(11, entity.getVip_times_used());
        stmt.bindLong(12, entity.getVip_times());
 
        String h5_pay_url = entity.getH5_pay_url();
        if (h5_pay_url != null) {
            stmt.bindString(13, h5_pay_url);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; a change
     * to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfor entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getVip_level());
 
        String vip_start = entity.getVip_start();
        if (vip_start != null) {
            stmt.bindString(7, vip_start);
        }
 
        String vip_end = entity.getVip_end();
        if (vip_end != null) {
            stmt.bindString(8, vip_end);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
 
        String user_no = entity.getUser_no();
        if (user_no != null) {
            stmt.bindString(10, user_no);
        }
        stmt.bindLong(11, entity.getVip_times_used());
        stmt.bindLong(12, entity.getVip_times());
 
        String h5_pay_url = entity.getH5_pay_url();
        if (h5_pay_url != null) {
            stmt.bindString(13, h5_pay_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at the offset itself. The
        // offset lets the entity's columns start further along in a wider row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfor readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset. Each String column is checked
        // with isNull first, so a stored NULL comes back as null; int and long columns are read
        // directly.
        UserInfor entity = new UserInfor( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getInt(offset + 4), // sex
            cursor.getInt(offset + 5), // vip_level
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vip_start
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vip_end
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_no
            cursor.getInt(offset + 10), // vip_times_used
            cursor.getInt(offset + 11), // vip_times
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // h5_pay_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfor entity, int offset) {
        // Same column mapping as the other readEntity, but it fills an existing entity through its
        // setters instead of making a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setVip_level(cursor.getInt(offset + 5));
        entity.setVip_start(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVip_end(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_no(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVip_times_used(cursor.getInt(offset + 10));
        entity.setVip_times(cursor.getInt(offset + 11));
        entity.setH5_pay_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfor entity, long rowId) {
        // The insert's row id is written back into the entity and returned as its key. Because _id
        // is an INTEGER PRIMARY KEY, SQLite uses it as the rowid, so both values match.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfor entity) {
        // A null entity gives a null key rather than an exception; otherwise the primitive id is
        // boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfor entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao's update methods write changed entities back to their rows by key.
        return true;
    }
    
}
