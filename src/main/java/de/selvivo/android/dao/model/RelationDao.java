/*
 * Maps Relation entities to the RELATION table through greenDAO: createTable and dropTable manage
 * the schema, bindValues writes an entity into a prepared statement, and readKey and the
 * readEntity overloads rebuild an entity from a cursor row. The base AbstractDao calls these hooks
 * during insert, update and load. Column positions therefore have to agree across Properties, the
 * CREATE statement and every bind and read index: 0 is the id and 1 is the state.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "RELATION".
*/
public class RelationDao extends AbstractDao<Relation, Long> {

    public static final String TABLENAME = "RELATION";

    /**
     * Properties of entity Relation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity field is stateIndex while the column is STATE; the int type matches the NOT
         * NULL column, so a stored row always has a number here.
         */
        public final static Property State = new Property(1, int.class, "stateIndex", false, "STATE");
    };

    public RelationDao(DaoConfig config) {
        super(config);
    }
    
    public RelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'RELATION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'STATE' INTEGER NOT NULL);"); // 1: stateIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RELATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Relation entity) {
        stmt.clearBindings();
        // onBeforeSave runs before any getter is read, so whatever it changes on the entity is
        // what ends up bound and stored.
        entity.onBeforeSave();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as the NULL set by clearBindings, and SQLite then gives the
        // INTEGER PRIMARY KEY AUTOINCREMENT column the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStateIndex());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Relation readEntity(Cursor cursor, int offset) {
        Relation entity = new Relation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // stateIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Relation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStateIndex(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Relation entity, long rowId) {
        // Writes the id SQLite assigned back into the same object, so getKey returns it afterwards
        // and later updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Relation entity) {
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
