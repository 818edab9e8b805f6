/*
 * Maps User entities to the USER table with greenDAO and finds a user's organizations, which are
 * other USER rows pointing at it through PARENT_ID. createTable builds the table and then calls
 * updateTable, so a newly created table and an upgraded one both end up with
 * DISCOVERY_AREA_ENABLED. bindValues writes the eleven properties into a statement, and the
 * readEntity overloads rebuild a User from a cursor row. attachEntity gives each entity the DAO
 * attaches the DaoSession this DAO was built with. _queryUser_Organizations builds its query once
 * and then reuses it with a per-thread copy.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import java.util.List;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UId = new Property(1, String.class, "uId", false, "U_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property HasActiveContent = new Property(4, boolean.class, "hasActiveContent", false, "HAS_ACTIVE_CONTENT");
        public final static Property FreeLecturesCount = new Property(5, int.class, "freeLecturesCount", false, "FREE_LECTURES_COUNT");
        public final static Property SecurityToken = new Property(6, String.class, "securityToken", false, "SECURITY_TOKEN");
        public final static Property NewRegistration = new Property(7, boolean.class, "newRegistration", false, "NEW_REGISTRATION");
        public final static Property IsLoggedIn = new Property(8, boolean.class, "isLoggedIn", false, "IS_LOGGED_IN");
        public final static Property DiscoveryAreaEnabled = new Property(9, boolean.class, "discoveryAreaEnabled", false, "DISCOVERY_AREA_ENABLED");
        /** Organizations of a user are USER rows that name it here; the entity keeps it in parentId. */
        public final static Property ParentId = new Property(10, Long.class, "parentId", false, "PARENT_ID");
    };

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands null to every
     * entity.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'U_ID' TEXT," + // 1: uId
                "'USERNAME' TEXT," + // 2: username
                "'NAME' TEXT," + // 3: name
                "'HAS_ACTIVE_CONTENT' INTEGER NOT NULL ," + // 4: hasActiveContent
                "'FREE_LECTURES_COUNT' INTEGER NOT NULL ," + // 5: freeLecturesCount
                "'SECURITY_TOKEN' TEXT," + // 6: securityToken
                "'NEW_REGISTRATION' INTEGER NOT NULL ," + // 7: newRegistration
                "'IS_LOGGED_IN' INTEGER NOT NULL ," + // 8: isLoggedIn
                "'PARENT_ID' INTEGER);"); // 9: PARENT_ID
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // SQLite requires a DEFAULT when a NOT NULL column is added, so existing rows get 0,
            // which is read back as false.
            db.execSQL("ALTER TABLE 'USER' ADD COLUMN 'DISCOVERY_AREA_ENABLED' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        // onBeforeSave runs before the getters are read, so any field it sets is the value that
        // gets stored.
        entity.onBeforeSave();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(2, uId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns; the read side turns any non-zero value
        // back into true.
        stmt.bindLong(5, entity.getHasActiveContent() ? 1L: 0L);
        stmt.bindLong(6, entity.getFreeLecturesCount());
 
        String securityToken = entity.getSecurityToken();
        if (securityToken != null) {
            stmt.bindString(7, securityToken);
        }
        stmt.bindLong(8, entity.getNewRegistration() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsLoggedIn() ? 1L: 0L);
        stmt.bindLong(10, entity.getDiscoveryAreaEnabled() ? 1L: 0L);
 
        // A null parentId stays NULL after clearBindings, which marks a user that belongs to no
        // parent row.
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(11, parentId);
        }
    }

    @Override
    protected void attachEntity(User entity) {
        // Every User this DAO loads or inserts gets the session here; a User created with new and
        // never saved or loaded has none.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Booleans come back through getShort(...) != 0, the inverse of the 1/0 binding; the id
        // and the text columns are null-checked because their columns allow NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getShort(offset + 4) != 0, // hasActiveContent
            cursor.getInt(offset + 5), // freeLecturesCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // securityToken
            cursor.getShort(offset + 7) != 0, // newRegistration
            cursor.getShort(offset + 8) != 0, // isLoggedIn
            cursor.getShort(offset + 9) != 0 // discoveryAreaEnabled
        );
        // parentId is not a constructor argument, so it is set after construction from column
        // offset + 10.
        entity.setParentId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing instance; greenDAO uses this form when it
        // refreshes an entity in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasActiveContent(cursor.getShort(offset + 4) != 0);
        entity.setFreeLecturesCount(cursor.getInt(offset + 5));
        entity.setSecurityToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNewRegistration(cursor.getShort(offset + 7) != 0);
        entity.setIsLoggedIn(cursor.getShort(offset + 8) != 0);
        entity.setDiscoveryAreaEnabled(cursor.getShort(offset + 9) != 0);
        entity.setParentId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "organizations" to-many relationship of User. */
    public List<User> _queryUser_Organizations(Long parentId) {
        // The lock only guards the lazy build, so two threads cannot both build the shared Query
        // and assign it.
        synchronized (this) {
            if (user_OrganizationsQuery == null) {
                QueryBuilder<User> queryBuilder = queryBuilder();
                // eq(null) only reserves the parameter slot; setParameter(0, parentId) fills in
                // the real value on each call.
                queryBuilder.where(Properties.ParentId.eq(null));
                user_OrganizationsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query owned by the calling thread, so setting its parameter
        // cannot change the value another thread is about to run with.
        Query<User> query = user_OrganizationsQuery.forCurrentThread();
        query.setParameter(0, parentId);
        // With parentId 5 the list holds every USER row whose PARENT_ID is 5, or is empty if there
        // are none; a null parentId matches no rows, since SQL equality with NULL is never true.
        return query.list();
    }

    /**
     * Created on first use and then shared by all threads.
     */
    private Query<User> user_OrganizationsQuery;

}
