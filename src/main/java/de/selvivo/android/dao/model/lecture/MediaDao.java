/*
 * Maps Media objects to the LECTURE_MEDIA table and answers the lookup of all media rows of one
 * lecture content, which LectureContentBase.getLectureMedia uses to fill its list when none was
 * parsed. Writes go through bindValues in the column order of Properties, and reads go through
 * readEntity at a cursor offset. After an insert, the new row id is written back into the object.
 * Media objects receive no session from this DAO.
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
 * DAO for table "LECTURE_MEDIA".
*/
public class MediaDao extends AbstractDao<Media, Long> {

    public static final String TABLENAME = "LECTURE_MEDIA";

    /**
     * Properties of entity Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File = new Property(1, String.class, "file", false, "FILE");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property FileSize = new Property(3, int.class, "fileSize", false, "FILE_SIZE");
        public final static Property IsDefault = new Property(4, boolean.class, "isDefault", false, "IS_DEFAULT");
        public final static Property LectureContentId = new Property(5, long.class, "lectureContentId", false, "LECTURE_CONTENT_ID");
    };

    /**
     * Built on first use and then shared; each thread runs its own copy obtained with
     * forCurrentThread.
     */
    private Query<Media> lectureContent_LectureMediaQuery;

    public MediaDao(DaoConfig config) {
        super(config);
    }
    
    public MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FILE_SIZE, IS_DEFAULT and LECTURE_CONTENT_ID are NOT NULL and always bound; only id,
        // file and label may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'LECTURE_MEDIA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'FILE' TEXT," + // 1: file
                "'LABEL' TEXT," + // 2: label
                "'FILE_SIZE' INTEGER NOT NULL ," + // 3: fileSize
                "'IS_DEFAULT' INTEGER NOT NULL ," + // 4: isDefault
                "'LECTURE_CONTENT_ID' INTEGER NOT NULL);"); // 5: lectureContentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LECTURE_MEDIA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Media entity) {
        // Cleared first because the statement is reused and the null checks below skip binding; a
        // skipped file or label then stays NULL instead of a previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(2, file);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
        stmt.bindLong(4, entity.getFileSize());
        // Booleans are stored as 1 or 0; readEntity treats any non-zero value as true.
        stmt.bindLong(5, entity.getIsDefault() ? 1L: 0L);
        stmt.bindLong(6, entity.getLectureContentId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Media readEntity(Cursor cursor, int offset) {
        // Column k of the table is read at offset + k, so with offset 2 the lecture content id
        // comes from cursor column 7.
        Media entity = new Media( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // file
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.getInt(offset + 3), // fileSize
            cursor.getShort(offset + 4) != 0, // isDefault
            cursor.getLong(offset + 5) // lectureContentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Media entity, int offset) {
        // Overwrites every field of an existing object in place, as a refresh needs, instead of
        // creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileSize(cursor.getInt(offset + 3));
        entity.setIsDefault(cursor.getShort(offset + 4) != 0);
        entity.setLectureContentId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Media entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Media entity) {
        // A null entity yields a null key instead of an exception.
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
    
    /** Internal query to resolve the "lectureMedia" to-many relationship of LectureContent. */
    public List<Media> _queryLectureContent_LectureMedia(Long lectureContentId) {
        // Only the lazy build is locked, so two first calls cannot each build a query; running it
        // needs no lock because each thread gets its own instance.
        synchronized (this) {
            if (lectureContent_LectureMediaQuery == null) {
                QueryBuilder<Media> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real content id is set on each call
                // below.
                queryBuilder.where(Properties.LectureContentId.eq(null));
                lectureContent_LectureMediaQuery = queryBuilder.build();
            }
        }
        Query<Media> query = lectureContent_LectureMediaQuery.forCurrentThread();
        query.setParameter(0, lectureContentId);
        // Returns the rows whose LECTURE_CONTENT_ID equals the given id, or an empty list when
        // there are none; the query sets no order.
        return query.list();
    }

}
