/*
 * Maps Mission entities to the MISSION table through greenDAO's AbstractDao. Unlike a plain DAO,
 * it keeps the DaoSession passed to its constructor and gives that session to every entity it
 * attaches. The columns are the key, a NOT NULL integer UID, a nullable TITLE and a NOT NULL
 * PROGRESS_ID. The nullable ones are null-checked when bound and read, and the primitives are not.
 * Properties, the create statement, the bind indexes and the cursor offsets share one column
 * order.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MISSION".
*/
public class MissionDao extends AbstractDao<Mission, Long> {

    public static final String TABLENAME = "MISSION";

    /**
     * Properties of entity Mission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The entity's key field is named identifier and is stored in column _id, while the
         * Property itself is named Id.
         */
        public final static Property Id = new Property(0, Long.class, "identifier", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Maps to a primitive long, so every mission carries some value here; the table declares
         * no foreign key for this column.
         */
        public final static Property ProgressId = new Property(3, long.class, "progressId", false, "PROGRESS_ID");
    };

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes whatever is stored
     * here to each entity.
     */
    private DaoSession daoSession;

    public MissionDao(DaoConfig config) {
        super(config);
    }
    
    public MissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TITLE may be NULL; UID and PROGRESS_ID are NOT NULL to match their primitive entity
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "'MISSION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: identifier
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'TITLE' TEXT," + // 2: title
                "'PROGRESS_ID' INTEGER NOT NULL);"); // 3: progressId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MISSION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Mission entity) {
        // Clearing keeps a null title unbound, so it is stored as NULL instead of a value left
        // over from the previous row.
        stmt.clearBindings();
 
        Long identifier = entity.getId();
        if (identifier != null) {
            stmt.bindLong(1, identifier);
        }
        // UID and, below, PROGRESS_ID are primitives and are always bound, at parameters 2 and 4.
        stmt.bindLong(2, entity.getUid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getProgressId());
    }

    @Override
    protected void attachEntity(Mission entity) {
        // The base class attaches first, and then the entity receives the session stored by the
        // two-argument constructor.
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
    public Mission readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 3 follow the column order; when a cursor also holds other tables' columns,
        // offset marks where this table's columns start.
        Mission entity = new Mission( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // identifier
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getLong(offset + 3) // progressId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mission entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProgressId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Mission entity, long rowId) {
        // Writes the rowid SQLite generated back into the identifier field so the entity matches
        // its new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Mission entity) {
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
    
}
