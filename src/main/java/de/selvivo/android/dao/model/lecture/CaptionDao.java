/*
 * Maps Caption objects to rows of the CAPTION SQLite table through greenDAO's AbstractDao, which
 * calls bindValues to fill insert and update statements, and readKey and readEntity to turn cursor
 * rows back into objects. The column order must agree across createTable, Properties, bindValues
 * and both readEntity methods. SQL bind indices are one-based and cursor offsets are zero-based.
 * _queryLecture_Captions lists the captions of one lecture through a query that is built once and
 * then reused.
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
 * DAO for table "CAPTION".
*/
public class CaptionDao extends AbstractDao<Caption, Long> {

    public static final String TABLENAME = "CAPTION";

    /**
     * Properties of entity Caption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column position, matching offset + n in readEntity
         * and n + 1 in bindValues; the last argument is the column name used in generated SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageCode = new Property(1, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property TranslatedLanguageCode = new Property(2, String.class, "translatedLanguageCode", false, "TRANSLATED_LANGUAGE_CODE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property LocalUri = new Property(4, String.class, "localUri", false, "LOCAL_URI");
        public final static Property LectureId = new Property(5, long.class, "lectureId", false, "LECTURE_ID");
    };

    /**
     * Built lazily by _queryLecture_Captions under the DAO's lock and shared by every later call.
     */
    private Query<Caption> lecture_CaptionsQuery;

    public CaptionDao(DaoConfig config) {
        super(config);
    }
    
    public CaptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, LECTURE_ID is the only column that can't hold NULL; the text columns
        // accept NULL, which is what bindValues leaves for null fields.
        db.execSQL("CREATE TABLE " + constraint + "'CAPTION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'LANGUAGE_CODE' TEXT," + // 1: languageCode
                "'TRANSLATED_LANGUAGE_CODE' TEXT," + // 2: translatedLanguageCode
                "'URL' TEXT," + // 3: url
                "'LOCAL_URI' TEXT," + // 4: localUri
                "'LECTURE_ID' INTEGER NOT NULL);"); // 5: lectureId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAPTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Caption entity) {
        // The statement is reused, so clearing comes first: a field that is null now must not keep
        // the value bound for the previous entity, and an unbound parameter goes to SQLite as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert passes NULL for _id and SQLite assigns the next
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String translatedLanguageCode = entity.getTranslatedLanguageCode();
        if (translatedLanguageCode != null) {
            stmt.bindString(3, translatedLanguageCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String localUri = entity.getLocalUri();
        if (localUri != null) {
            stmt.bindString(5, localUri);
        }
        // lectureId is a primitive and is always bound, so an unset value is stored as 0.
        stmt.bindLong(6, entity.getLectureId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Caption readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull, so SQL NULL comes back as a Java null;
        // LECTURE_ID is declared NOT NULL and is read directly.
        Caption entity = new Caption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // languageCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // translatedLanguageCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localUri
            cursor.getLong(offset + 5) // lectureId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Caption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslatedLanguageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLectureId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Caption entity, long rowId) {
        // Writes the row id SQLite gave the new row back into the object. A Caption inserted with
        // id null that lands in row 12 then reports getId() 12, and later updates hit that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Caption entity) {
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
    
    /** Internal query to resolve the "captions" to-many relationship of Lecture. */
    public List<Caption> _queryLecture_Captions(Long lectureId) {
        // The lock guards only the one-time build, so two threads can't both create the shared
        // query.
        synchronized (this) {
            if (lecture_CaptionsQuery == null) {
                QueryBuilder<Caption> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LectureId.eq(null));
                lecture_CaptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the shared query, so setting the
        // parameter here does not affect a list running on another thread; parameter 0 is the
        // LECTURE_ID condition.
        Query<Caption> query = lecture_CaptionsQuery.forCurrentThread();
        query.setParameter(0, lectureId);
        return query.list();
    }

}
