/*
 * Maps DownloadQueue entities to rows of the DOWNLOAD_QUEUE table through the hooks of greenDAO's
 * AbstractDao, which builds and runs the SQL and calls back into these methods. Properties fixes
 * the column order as _id, U_ID, NORMALIZED_TITLE, USER_ID. The create statement, the 1-based bind
 * indexes in bindValues and the 0-based cursor offsets in both readEntity methods all use that
 * same order, so they must change together. Every column is nullable, so each value is
 * null-checked on the way in and on the way out, and the key that SQLite generates on insert is
 * copied back into the entity.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_QUEUE".
*/
public class DownloadQueueDao extends AbstractDao<DownloadQueue, Long> {

    /**
     * Name the base class and callers use to address the table; it must match the literal used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_QUEUE";

    /**
     * Properties of entity DownloadQueue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; each ordinal must equal the column's
         * position in the table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UId = new Property(1, String.class, "uId", false, "U_ID");
        public final static Property NormalizedTitle = new Property(2, String.class, "normalizedTitle", false, "NORMALIZED_TITLE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
    };

    public DownloadQueueDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadQueueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOAD_QUEUE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'U_ID' TEXT," + // 1: uId
                "'NORMALIZED_TITLE' TEXT," + // 2: normalizedTitle
                "'USER_ID' TEXT);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOAD_QUEUE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadQueue entity) {
        // The statement may be reused, so clearing first keeps a null value below unbound and
        // stored as SQL NULL, rather than carrying over the previous entity's value.
        stmt.clearBindings();
        entity.onBeforeSave();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so on insert the AUTOINCREMENT primary key
            // picks a new rowid.
            stmt.bindLong(1, id);
        }
 
        String uId = entity.getuId();
        if (uId != null) {
            stmt.bindString(2, uId);
        }
 
        String normalizedTitle = entity.getNormalizedTitle();
        if (normalizedTitle != null) {
            stmt.bindString(3, normalizedTitle);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, for example 0 for a plain
        // select; the key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadQueue readEntity(Cursor cursor, int offset) {
        DownloadQueue entity = new DownloadQueue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // normalizedTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadQueue entity, int offset) {
        // Refills an existing entity in place from the same four columns, using the same null
        // checks as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNormalizedTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DownloadQueue entity, long rowId) {
        // Stores the rowid that SQLite assigned on insert, so later updates and deletes of this
        // entity reach the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadQueue entity) {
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
