/*
 * Maps Urls entities to the URLS table on the greenDAO AbstractDao base, with the columns _id and
 * a nullable SLIDE text. Before values are bound for a write, the entity's onBeforeSave hook runs,
 * so anything it sets on the entity is what gets stored. Reads turn cursor columns at a given
 * offset back into entities. The generated row id is written into the entity after an insert.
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
 * DAO for table "URLS".
*/
public class UrlsDao extends AbstractDao<Urls, Long> {

    public static final String TABLENAME = "URLS";

    /**
     * Properties of entity Urls.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as plain TEXT, with no constraint tying it to the SLIDE table.
         */
        public final static Property Slide = new Property(1, String.class, "slide", false, "SLIDE");
    };

    public UrlsDao(DaoConfig config) {
        super(config);
    }
    
    public UrlsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both data columns may be NULL except the key, which AUTOINCREMENT fills when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "'URLS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SLIDE' TEXT);"); // 1: slide
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'URLS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Urls entity) {
        // Clears old bindings first, so a null field below is written as NULL and not as the
        // previous entity's value.
        stmt.clearBindings();
        // Runs before the getters are read, so values the hook prepares on the entity are included
        // in this write.
        entity.onBeforeSave();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slide = entity.getSlide();
        // A null slide string leaves parameter 2 unbound and the row stores NULL.
        if (slide != null) {
            stmt.bindString(2, slide);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Urls readEntity(Cursor cursor, int offset) {
        // With offset 2, for example, id is read from column 2 and slide from column 3; isNull
        // turns SQL NULL into Java null.
        Urls entity = new Urls( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // slide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Urls entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlide(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Urls entity, long rowId) {
        // Gives the entity the key SQLite assigned, so later updates find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Urls entity) {
        // Null for a null entity and for one with no key yet.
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
