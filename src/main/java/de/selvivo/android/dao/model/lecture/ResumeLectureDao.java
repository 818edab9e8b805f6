/*
 * Maps ResumeLecture entities to the RESUME_LECTURE table. createTable writes six columns and then
 * calls updateTable, which appends TIME, so a fresh table gets it right away. bindValues, the
 * constructor-based readEntity and the setter-based readEntity all follow the Properties ordinals
 * 0 to 6, with Time at ordinal 4. Only id, normalizedTitle and productId can be null, while the
 * four number fields are primitives stored in NOT NULL columns. Unlike the other lecture DAOs, it
 * keeps no session and does not override attachEntity.
 */
package de.selvivo.android.dao.model.lecture;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.selvivo.android.dao.model.DaoSession;

/** 
 * DAO for table "RESUME_LECTURE".
*/
public class ResumeLectureDao extends AbstractDao<ResumeLecture, Long> {

    public static final String TABLENAME = "RESUME_LECTURE";

    /**
     * Properties of entity ResumeLecture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NormalizedTitle = new Property(1, String.class, "normalizedTitle", false, "NORMALIZED_TITLE");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Seconds = new Property(3, int.class, "seconds", false, "SECONDS");
        /**
         * Time has ordinal 4 even though updateTable appends its column after USER_ID. The methods
         * below bind and read time at the position this ordinal gives.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property CourseId = new Property(5, long.class, "courseId", false, "COURSE_ID");
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
    };

    public ResumeLectureDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class. It is not kept in a field or passed to entities.
     */
    public ResumeLectureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'RESUME_LECTURE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NORMALIZED_TITLE' TEXT," + // 1: normalizedTitle
                "'PRODUCT_ID' TEXT," + // 2: productId
                "'SECONDS' INTEGER NOT NULL ," + // 3: seconds
                "'COURSE_ID' INTEGER NOT NULL ," + // 4: courseId
                "'USER_ID' INTEGER NOT NULL);"); // 5: userId
        // Adds the TIME column straight away, so a table made here has a column for each of the
        // seven properties.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT(0) is
            // needed, and rows saved before TIME existed read back time 0.
            db.execSQL("ALTER TABLE 'RESUME_LECTURE' ADD COLUMN 'TIME' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESUME_LECTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ResumeLecture entity) {
        // A null id stays unbound, so SQLite assigns a new AUTOINCREMENT key. An id taken over by
        // ResumeLecture.updateNotNull is bound here instead, so the saved values carry that stored
        // row's key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String normalizedTitle = entity.getNormalizedTitle();
        if (normalizedTitle != null) {
            stmt.bindString(2, normalizedTitle);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }
        // seconds, time, courseId and userId are primitives and are always bound, matching their
        // NOT NULL columns, so an unset field is written as 0.
        stmt.bindLong(4, entity.getSeconds());
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getCourseId());
        stmt.bindLong(7, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ResumeLecture readEntity(Cursor cursor, int offset) {
        // The arguments follow the ResumeLecture constructor order, which matches the ordinals: a
        // row at offset 0 gives seconds from column 3, time from 4, courseId from 5 and userId
        // from 6.
        ResumeLecture entity = new ResumeLecture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // normalizedTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId
            cursor.getInt(offset + 3), // seconds
            cursor.getLong(offset + 4), // time
            cursor.getLong(offset + 5), // courseId
            cursor.getLong(offset + 6) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResumeLecture entity, int offset) {
        // Uses the same offsets as the constructor variant, but fills an existing entity through
        // its setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNormalizedTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeconds(cursor.getInt(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setCourseId(cursor.getLong(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ResumeLecture entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's row id is the key and is written back as the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ResumeLecture entity) {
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
