/*
 * Maps lecture content objects to the LECTURE_CONTENT table, which stores only the key and the
 * type; the media list is not a column and is fetched separately through MediaDao. Statements and
 * cursors follow the column order fixed by Properties. The session passed to the second
 * constructor is handed to each entity the framework attaches, which enables that entity's own
 * delete, update, refresh and media lookup.
 */
package de.selvivo.android.dao.model.lecture;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.selvivo.android.dao.model.DaoSession;

/** 
 * DAO for table "LECTURE_CONTENT".
*/
public class LectureContentDao extends AbstractDao<LectureContent, Long> {

    public static final String TABLENAME = "LECTURE_CONTENT";

    /**
     * Properties of entity LectureContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position read at offset + 0 and, plus one, the statement index
         * bound in bindValues; the true flag marks "_id" as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
    };

    /**
     * Stays null when the one-argument constructor is used; attached entities then get no session,
     * so their delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    public LectureContentDao(DaoConfig config) {
        super(config);
    }
    
    public LectureContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no bound id lets SQLite
        // pick a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "'LECTURE_CONTENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TYPE' TEXT);"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LECTURE_CONTENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LectureContent entity) {
        // The statement is reused, so clearing is needed: a null id or type is skipped below and
        // must end up NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
    }

    @Override
    protected void attachEntity(LectureContent entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity, so objects the framework attaches can
        // reach the session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LectureContent readEntity(Cursor cursor, int offset) {
        LectureContent entity = new LectureContent();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LectureContent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LectureContent entity, long rowId) {
        // Example: an insert with a null id gets, say, row id 5; the entity's id becomes 5, so a
        // later update or delete finds that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LectureContent entity) {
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
