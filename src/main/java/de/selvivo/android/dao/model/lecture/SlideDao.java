/*
 * Maps slide entities to the SLIDE table on the greenDAO AbstractDao base. Writes bind an entity's
 * four fields to statement parameters 1 to 4, and reads rebuild or refill entities from cursor
 * columns that start at a given offset. The column order _id, TIMES_ID, TITLE, INDEX is shared by
 * the Properties ordinals, the CREATE statement, bindValues and both readEntity methods, so all of
 * them must change together. After an insert, the row id the base class receives is written back
 * into the entity as its key.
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
 * DAO for table "SLIDE".
*/
public class SlideDao extends AbstractDao<Slide, Long> {

    public static final String TABLENAME = "SLIDE";

    /**
     * Properties of entity Slide.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks the primary key; the
         * ordinals match the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TimesId = new Property(1, Long.class, "timesId", false, "TIMES_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
    };

    public SlideDao(DaoConfig config) {
        super(config);
    }
    
    public SlideDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when SLIDE already exists, so running
        // it again is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it
        // NULL; only INDEX is NOT NULL, which matches the primitive int it is read into.
        db.execSQL("CREATE TABLE " + constraint + "'SLIDE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TIMES_ID' INTEGER," + // 1: timesId
                "'TITLE' TEXT," + // 2: title
                "'INDEX' INTEGER NOT NULL);"); // 3: index
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SLIDE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Slide entity) {
        // Clears the values left by the previous entity bound to this statement; any parameter not
        // bound below stays NULL, which is how null fields get written.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long timesId = entity.getTimesId();
        if (timesId != null) {
            stmt.bindLong(2, timesId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // Always bound, since index is a primitive and the column is NOT NULL.
        stmt.bindLong(4, entity.getIndex());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; with offset 3, for example, the id is read from cursor
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Slide readEntity(Cursor cursor, int offset) {
        // Builds a new entity from four consecutive columns starting at offset; with offset 0 they
        // are id 0, timesId 1, title 2 and index 3. Nullable columns are checked with isNull, so
        // SQL NULL becomes Java null rather than 0.
        Slide entity = new Slide( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // timesId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3) // index
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Slide entity, int offset) {
        // Refills an existing entity in place with the same column layout and overwrites all four
        // fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimesId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndex(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Slide entity, long rowId) {
        // Stores the row id of the insert in the entity, so a slide inserted with a null id
        // carries its generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Slide entity) {
        // Returns null both for a null entity and for an entity with no id yet.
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
