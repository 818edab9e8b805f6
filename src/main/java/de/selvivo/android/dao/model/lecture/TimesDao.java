/*
 * Maps times entities to the TIMES table on the greenDAO AbstractDao base, with two columns in the
 * fixed order _id, STATS. An entity is written into statement parameters 1 and 2 and read back
 * from the same two cursor columns starting at an offset. After an insert, the generated row id is
 * written into the entity. The Properties ordinals, the CREATE statement, the bindings and the
 * reads all rely on this column order.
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
 * DAO for table "TIMES".
*/
public class TimesDao extends AbstractDao<Times, Long> {

    public static final String TABLENAME = "TIMES";

    /**
     * Properties of entity Times.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the cursor offsets readEntity adds to its offset argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Stats = new Property(1, int.class, "stats", false, "STATS");
    };

    public TimesDao(DaoConfig config) {
        super(config);
    }
    
    public TimesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATS is NOT NULL because the primitive int is always bound; _id is filled by
        // AUTOINCREMENT when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TIMES' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'STATS' INTEGER NOT NULL);"); // 1: stats
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TIMES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Times entity) {
        // Removes the previous entity's values from the reused statement, so an unbound id is
        // written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStats());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Times readEntity(Cursor cursor, int offset) {
        // With offset 4, for example, id comes from column 4 and stats from column 5; stats needs
        // no isNull check because the column cannot hold NULL.
        Times entity = new Times( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // stats
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Times entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStats(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Times entity, long rowId) {
        // Puts the generated row id into the entity, so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Times entity) {
        // Null for a null entity as well as for an entity that was never stored.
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
