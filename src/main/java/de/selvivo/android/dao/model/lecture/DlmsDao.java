/*
 * Maps Dlms objects to the DLMS table through AbstractDao, which calls bindValues for inserts and
 * updates, and readKey and readEntity when turning cursor rows into objects. The six columns keep
 * one order everywhere, with SQL bind index n + 1 for cursor offset n. Adding or moving a column
 * therefore means changing createTable, Properties, bindValues and both readEntity methods
 * together. _queryLecture_Dlms returns the items of one lecture through a query that is built once
 * and kept.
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
 * DAO for table "DLMS".
*/
public class DlmsDao extends AbstractDao<Dlms, Long> {

    public static final String TABLENAME = "DLMS";

    /**
     * Properties of entity Dlms.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions 0 to 5 here must equal the offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Size = new Property(2, String.class, "size", false, "SIZE");
        public final static Property SizeMetric = new Property(3, String.class, "sizeMetric", false, "SIZE_METRIC");
        public final static Property DownloadUrl = new Property(4, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property LectureId = new Property(5, long.class, "lectureId", false, "LECTURE_ID");
    };

    /**
     * Once built, it is shared by all calls to _queryLecture_Dlms; while it is null, the lock on
     * this DAO guards it.
     */
    private Query<Dlms> lecture_DlmsQuery;

    public DlmsDao(DaoConfig config) {
        super(config);
    }
    
    public DlmsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SIZE is TEXT, so sizes are stored as given and compared as text in SQL; only LECTURE_ID
        // is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'DLMS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'SIZE' TEXT," + // 2: size
                "'SIZE_METRIC' TEXT," + // 3: sizeMetric
                "'DOWNLOAD_URL' TEXT," + // 4: downloadUrl
                "'LECTURE_ID' INTEGER NOT NULL);"); // 5: lectureId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DLMS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Dlms entity) {
        // Clearing first stops a null field of this item from keeping the value bound for the item
        // before; unbound parameters become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(3, size);
        }
 
        String sizeMetric = entity.getSizeMetric();
        if (sizeMetric != null) {
            stmt.bindString(4, sizeMetric);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(5, downloadUrl);
        }
        // Always bound because it is a primitive, so an unset lectureId is stored as 0.
        stmt.bindLong(6, entity.getLectureId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the base class can identify the row before
        // building an object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dlms readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so SQL NULL becomes a Java null; LECTURE_ID is
        // NOT NULL and is read directly.
        Dlms entity = new Dlms( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // size
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sizeMetric
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadUrl
            cursor.getLong(offset + 5) // lectureId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dlms entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSize(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSizeMetric(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLectureId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Dlms entity, long rowId) {
        // Stores SQLite's row id in the object, so an item inserted with id null that becomes row
        // 8 then returns 8 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Dlms entity) {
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
    
    /** Internal query to resolve the "dlms" to-many relationship of Lecture. */
    public List<Dlms> _queryLecture_Dlms(Long lectureId) {
        synchronized (this) {
            // Built once under the lock, so two threads never create separate copies of the shared
            // query.
            if (lecture_DlmsQuery == null) {
                QueryBuilder<Dlms> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.LectureId.eq(null));
                lecture_DlmsQuery = queryBuilder.build();
            }
        }
        // Parameter 0 is the LECTURE_ID condition; forCurrentThread gives each thread its own
        // copy, so setting it here leaves queries running on other threads alone.
        Query<Dlms> query = lecture_DlmsQuery.forCurrentThread();
        query.setParameter(0, lectureId);
        return query.list();
    }

}
