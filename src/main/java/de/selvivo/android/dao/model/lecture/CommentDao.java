/*
 * Maps Comment objects to rows of the COMMENT table and, unlike the other lecture DAOs here, keeps
 * the DaoSession so that each entity it attaches can reach it. AbstractDao calls bindValues to
 * fill write statements, readKey and readEntity to build objects from cursor rows, and
 * attachEntity to hand each tracked object the session. Comment needs that session for getLecture,
 * delete, update and refresh. Columns 0 to 9 must stay in the same order in createTable,
 * Properties, bindValues and both readEntity methods. _queryLecture_Comments returns the comments
 * of one lecture through a query built once.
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
 * DAO for table "COMMENT".
*/
public class CommentDao extends AbstractDao<Comment, Long> {

    public static final String TABLENAME = "COMMENT";

    /**
     * Properties of entity Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property AuthorUid = new Property(2, String.class, "authorUid", false, "AUTHOR_UID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property AuthorNames = new Property(4, String.class, "authorNames", false, "AUTHOR_NAMES");
        public final static Property CreatedAtFormated = new Property(5, String.class, "createdAtFormated", false, "CREATED_AT_FORMATED");
        public final static Property CreatedAt = new Property(6, long.class, "createdAt", false, "CREATED_AT");
        public final static Property ForDeletion = new Property(7, boolean.class, "forDeletion", false, "FOR_DELETION");
        public final static Property IsSynchronized = new Property(8, boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
        public final static Property LectureId = new Property(9, long.class, "lectureId", false, "LECTURE_ID");
    };

    /**
     * Kept only to pass to entities in attachEntity. The one-argument constructor leaves it null,
     * so comments attached then stay detached, and their getLecture, delete, update and refresh
     * throw DaoException.
     */
    private DaoSession daoSession;

    private Query<Comment> lecture_CommentsQuery;

    public CommentDao(DaoConfig config) {
        super(config);
    }
    
    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FOR_DELETION and IS_SYNCHRONIZED hold booleans as INTEGER 0 or 1. They, UID, CREATED_AT
        // and LECTURE_ID are NOT NULL, while the text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'COMMENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'AUTHOR_UID' TEXT," + // 2: authorUid
                "'CONTENT' TEXT," + // 3: content
                "'AUTHOR_NAMES' TEXT," + // 4: authorNames
                "'CREATED_AT_FORMATED' TEXT," + // 5: createdAtFormated
                "'CREATED_AT' INTEGER NOT NULL ," + // 6: createdAt
                "'FOR_DELETION' INTEGER NOT NULL ," + // 7: forDeletion
                "'IS_SYNCHRONIZED' INTEGER NOT NULL ," + // 8: isSynchronized
                "'LECTURE_ID' INTEGER NOT NULL);"); // 9: lectureId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Comment entity) {
        // Clearing first keeps a null text field from inheriting the value bound for the previous
        // comment; unbound parameters reach SQLite as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so that SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String authorUid = entity.getAuthorUid();
        if (authorUid != null) {
            stmt.bindString(3, authorUid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String authorNames = entity.getAuthorNames();
        if (authorNames != null) {
            stmt.bindString(5, authorNames);
        }
 
        String createdAtFormated = entity.getCreatedAtFormated();
        if (createdAtFormated != null) {
            stmt.bindString(6, createdAtFormated);
        }
        stmt.bindLong(7, entity.getCreatedAt());
        // true is written as 1 and false as 0, matching the != 0 test in readEntity.
        stmt.bindLong(8, entity.getForDeletion() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsSynchronized() ? 1L: 0L);
        stmt.bindLong(10, entity.getLectureId());
    }

    @Override
    protected void attachEntity(Comment entity) {
        // The base class runs first, then the session is set; without this, a comment attached
        // here could not use getLecture or its delete, update and refresh methods.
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
    public Comment readEntity(Cursor cursor, int offset) {
        // Any non-zero stored value reads as true, so both 1 and a value such as 2 give true;
        // nullable text columns are checked with isNull first.
        Comment entity = new Comment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // authorUid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authorNames
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createdAtFormated
            cursor.getLong(offset + 6), // createdAt
            cursor.getShort(offset + 7) != 0, // forDeletion
            cursor.getShort(offset + 8) != 0, // isSynchronized
            cursor.getLong(offset + 9) // lectureId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setAuthorUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthorNames(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatedAtFormated(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatedAt(cursor.getLong(offset + 6));
        entity.setForDeletion(cursor.getShort(offset + 7) != 0);
        entity.setIsSynchronized(cursor.getShort(offset + 8) != 0);
        entity.setLectureId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Comment entity, long rowId) {
        // Puts the new row id into the comment, so one inserted with id null that becomes row 40
        // then has getId() 40 and can be updated or deleted by that key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Comment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets the base class refresh an existing comment in place with the three-argument
        // readEntity.
        return true;
    }
    
    /** Internal query to resolve the "comments" to-many relationship of Lecture. */
    public List<Comment> _queryLecture_Comments(Long lectureId) {
        // Only the first caller builds the query; the lock keeps a second thread from building
        // another one at the same time.
        synchronized (this) {
            if (lecture_CommentsQuery == null) {
                QueryBuilder<Comment> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LectureId.eq(null));
                lecture_CommentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own copy, so parameter 0, the lecture id, can be
        // set here while another thread runs the same query.
        Query<Comment> query = lecture_CommentsQuery.forCurrentThread();
        query.setParameter(0, lectureId);
        return query.list();
    }

}
