/*
 * Maps Reviews entities to the REVIEWS SQLite table for greenDAO. The static methods create and
 * drop the table, bindValues writes an entity into an insert or update statement, and the
 * readEntity methods build or fill an entity from a cursor row. The column order id, count, rating
 * is shared by the Properties ordinals, the CREATE statement, the 1-based bind indexes and the
 * cursor offsets, so all four must change together.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ReviewsDao extends AbstractDao<Reviews, Long> {

    public static final String TABLENAME = "REVIEWS";

    public static class Properties {
        /**
         * Property ordinals match the 0-based cursor offsets, and each statement bind index is the
         * ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Count = new Property(1, Integer.class, "count", false, "COUNT");
        public final static Property Rating = new Property(2, Float.class, "rating", false, "RATING");
    }

    public ReviewsDao(DaoConfig config) {
        super(config);
    }

    public ReviewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table doesn't fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'REVIEWS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "'COUNT' INTEGER," + // 1: count
                "'RATING' REAL);"); // 2: rating
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REVIEWS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Reviews entity) {
        // Clearing first stops a value bound in an earlier use of the reused statement from
        // leaking into a null field of this entity.
        stmt.clearBindings();
// The entity's hook runs before any field is read, so the values it changes are the ones written.
entity.onBeforeSave();
        Long id = entity.getId();
        // A null field stays unbound and is stored as SQL NULL; a null id on insert lets SQLite
        // assign a new autoincrement id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(2, count);
        }
 
        Float rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(3, rating);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reviews readEntity(Cursor cursor, int offset) {
        // The id column is NOT NULL and is read directly, while count and rating check isNull so
        // that a missing value becomes null instead of 0.
        Reviews entity = new Reviews( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2) // rating
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reviews entity, int offset) {
        // Fills an existing entity in place from the row at the given offset.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRating(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Reviews entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so the entity holds its new
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Reviews entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the DAO to update existing rows of this entity.
        return true;
    }
    
}
