/*
 * Maps Exam entities to the EXAM table through greenDAO's AbstractDao hooks. The table has an
 * autoincrement key plus three integer columns, STATE, PERCENTAGE and PERCENTAGE_THRESHOLD, which
 * are all declared NOT NULL. Because those three are primitives, bindValues binds them without a
 * check and readEntity reads them without a null test; only the id can be null. Properties, the
 * create statement, the bind indexes and the cursor offsets all share one column order.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EXAM".
*/
public class ExamDao extends AbstractDao<Exam, Long> {

    public static final String TABLENAME = "EXAM";

    /**
     * Properties of entity Exam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity field is stateIndex but the column is STATE; queries must go through this
         * Property rather than the field name.
         */
        public final static Property State = new Property(1, int.class, "stateIndex", false, "STATE");
        public final static Property Percentage = new Property(2, int.class, "percentage", false, "PERCENTAGE");
        public final static Property PercentageThreshold = new Property(3, int.class, "percentageThreshold", false, "PERCENTAGE_THRESHOLD");
    };

    public ExamDao(DaoConfig config) {
        super(config);
    }
    
    public ExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the three int columns matches the unconditional binds below; making one of
        // them nullable would call for a null-checked binding.
        db.execSQL("CREATE TABLE " + constraint + "'EXAM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'STATE' INTEGER NOT NULL ," + // 1: stateIndex
                "'PERCENTAGE' INTEGER NOT NULL ," + // 2: percentage
                "'PERCENTAGE_THRESHOLD' INTEGER NOT NULL);"); // 3: percentageThreshold
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXAM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Exam entity) {
        // Only the id can be left unbound, so clearing mainly keeps a reused statement from
        // carrying an old id into the next insert.
        stmt.clearBindings();
        entity.onBeforeSave();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A bind index is the column position plus one: STATE is column 1, so it takes parameter
        // 2.
        stmt.bindLong(2, entity.getStateIndex());
        stmt.bindLong(3, entity.getPercentage());
        stmt.bindLong(4, entity.getPercentageThreshold());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Exam readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, so offset + 1 through offset + 3 land
        // on STATE, PERCENTAGE and PERCENTAGE_THRESHOLD.
        Exam entity = new Exam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // stateIndex
            cursor.getInt(offset + 2), // percentage
            cursor.getInt(offset + 3) // percentageThreshold
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Exam entity, int offset) {
        // Refills an existing Exam in place from the same columns instead of constructing a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStateIndex(cursor.getInt(offset + 1));
        entity.setPercentage(cursor.getInt(offset + 2));
        entity.setPercentageThreshold(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Exam entity, long rowId) {
        // rowId is the key that SQLite assigned; storing it keeps the entity tied to its row for
        // later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Exam entity) {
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
