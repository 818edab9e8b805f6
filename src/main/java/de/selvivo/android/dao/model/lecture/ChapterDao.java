/*
 * Maps Chapter objects to rows of the CHAPTER table through AbstractDao. The base class drives
 * bindValues for writes and readKey and readEntity for reads, and _queryLecture_Chapters returns
 * the chapters of one lecture. Column positions 0 to 3 must line up across createTable,
 * Properties, bindValues and readEntity, with bind indices one higher than cursor offsets.
 */
package de.selvivo.android.dao.model.lecture;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.model.DaoSession;
import java.util.List;

/** 
 * DAO for table "CHAPTER".
*/
public class ChapterDao extends AbstractDao<Chapter, Long> {

    public static final String TABLENAME = "CHAPTER";

    /**
     * Properties of entity Chapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
        public final static Property LectureId = new Property(3, long.class, "lectureId", false, "LECTURE_ID");
    };

    private Query<Chapter> lecture_ChaptersQuery;

    public ChapterDao(DaoConfig config) {
        super(config);
    }
    
    public ChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME and LECTURE_ID are NOT NULL and are always bound from primitives, so unset values
        // are written as 0; only TITLE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CHAPTER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'TIME' INTEGER NOT NULL ," + // 2: time
                "'LECTURE_ID' INTEGER NOT NULL);"); // 3: lectureId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CHAPTER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Chapter entity) {
        // Clearing bindings first keeps a null title or id of this entity from reusing the value
        // bound for the entity before; unbound parameters are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound makes SQLite choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getLectureId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        // Only the id and title can be NULL, so only they are checked with isNull; time and
        // lectureId come straight from getInt and getLong.
        Chapter entity = new Chapter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // time
            cursor.getLong(offset + 3) // lectureId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
        entity.setLectureId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Chapter entity, long rowId) {
        // Stores the new row id in the object, so a chapter inserted with id null that lands in
        // row 5 then has getId() 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Chapter entity) {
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
    
    /** Internal query to resolve the "chapters" to-many relationship of Lecture. */
    public List<Chapter> _queryLecture_Chapters(Long lectureId) {
        // Builds the shared query only once; the lock stops two threads from building it at the
        // same time.
        synchronized (this) {
            if (lecture_ChaptersQuery == null) {
                QueryBuilder<Chapter> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LectureId.eq(null));
                lecture_ChaptersQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy from forCurrentThread, so parameter 0, the lecture id,
        // can be set without disturbing other threads.
        Query<Chapter> query = lecture_ChaptersQuery.forCurrentThread();
        query.setParameter(0, lectureId);
        return query.list();
    }

}
