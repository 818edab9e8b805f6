/*
 * Maps notes to the NOTE table, reading and writing ten columns in the order fixed by Properties,
 * and returns all notes of one lecture through a lazily built shared query. Objects the framework
 * attaches receive the session given to the second constructor, which Note needs for getLecture
 * and for its own delete, update and refresh. Booleans are stored as 1 or 0, and the new row id
 * from an insert is copied back into the note.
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
 * DAO for table "NOTE".
*/
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A property's ordinal is its cursor column (offset + ordinal) and, plus one, its
         * statement index; for example lectureId has ordinal 9 and is bound at index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UId = new Property(1, int.class, "uId", false, "U_ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property ForDeletion = new Property(5, boolean.class, "forDeletion", false, "FOR_DELETION");
        public final static Property IsSynchronized = new Property(6, boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
        public final static Property CreatedAt = new Property(7, long.class, "createdAt", false, "CREATED_AT");
        public final static Property LastModifiedAt = new Property(8, long.class, "lastModifiedAt", false, "LAST_MODIFIED_AT");
        public final static Property LectureId = new Property(9, long.class, "lectureId", false, "LECTURE_ID");
    };

    /**
     * Stays null with the one-argument constructor; attached notes then have no session, and their
     * getLecture, delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first call of _queryLecture_Notes, and reused for every later call.
     */
    private Query<Note> lecture_NotesQuery;

    public NoteDao(DaoConfig config) {
        super(config);
    }
    
    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME and CONTENT are nullable text; every other column except the key is NOT NULL,
        // matching the primitive fields that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "'NOTE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'U_ID' INTEGER NOT NULL ," + // 1: uId
                "'TIME' TEXT," + // 2: time
                "'CONTENT' TEXT," + // 3: content
                "'POSITION' INTEGER NOT NULL ," + // 4: position
                "'FOR_DELETION' INTEGER NOT NULL ," + // 5: forDeletion
                "'IS_SYNCHRONIZED' INTEGER NOT NULL ," + // 6: isSynchronized
                "'CREATED_AT' INTEGER NOT NULL ," + // 7: createdAt
                "'LAST_MODIFIED_AT' INTEGER NOT NULL ," + // 8: lastModifiedAt
                "'LECTURE_ID' INTEGER NOT NULL);"); // 9: lectureId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Note entity) {
        // The statement is reused, so clearing makes a null id, time or content bind as NULL
        // instead of keeping the previous note's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // On insert, an unbound id leaves '_id' NULL, and SQLite assigns a new AUTOINCREMENT
            // row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getPosition());
        // Stored as 1 or 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(6, entity.getForDeletion() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSynchronized() ? 1L: 0L);
        stmt.bindLong(8, entity.getCreatedAt());
        stmt.bindLong(9, entity.getLastModifiedAt());
        stmt.bindLong(10, entity.getLectureId());
    }

    @Override
    protected void attachEntity(Note entity) {
        super.attachEntity(entity);
        // Called after the base class registers the note; without it, a loaded note could not
        // resolve its lecture.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Note readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, lectureId is read from cursor column 9; with offset 4 it comes
        // from column 13.
        Note entity = new Note( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // position
            cursor.getShort(offset + 5) != 0, // forDeletion
            cursor.getShort(offset + 6) != 0, // isSynchronized
            cursor.getLong(offset + 7), // createdAt
            cursor.getLong(offset + 8), // lastModifiedAt
            cursor.getLong(offset + 9) // lectureId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        // Fills an existing note field by field, using the same columns and conversions as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUId(cursor.getInt(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setForDeletion(cursor.getShort(offset + 5) != 0);
        entity.setIsSynchronized(cursor.getShort(offset + 6) != 0);
        entity.setCreatedAt(cursor.getLong(offset + 7));
        entity.setLastModifiedAt(cursor.getLong(offset + 8));
        entity.setLectureId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Note entity, long rowId) {
        // rowId is the id SQLite assigned on insert; setting it lets a later update, delete or
        // refresh address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Note entity) {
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
    
    /** Internal query to resolve the "notes" to-many relationship of Lecture. */
    public List<Note> _queryLecture_Notes(Long lectureId) {
        // Locks only the lazy build, so concurrent first calls cannot create two queries; the
        // query itself runs unlocked on a per-thread copy.
        synchronized (this) {
            if (lecture_NotesQuery == null) {
                QueryBuilder<Note> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is replaced by lectureId on
                // every call.
                queryBuilder.where(Properties.LectureId.eq(null));
                lecture_NotesQuery = queryBuilder.build();
            }
        }
        Query<Note> query = lecture_NotesQuery.forCurrentThread();
        query.setParameter(0, lectureId);
        // A lecture with no notes yields an empty list; notes flagged forDeletion are included,
        // because the query tests only LECTURE_ID.
        return query.list();
    }

}
