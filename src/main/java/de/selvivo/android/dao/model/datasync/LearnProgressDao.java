/*
 * Maps LearnProgress entities to LEARN_PROGRESS rows for greenDAO's AbstractDao, which calls the
 * overrides here to bind, read and key entities. Properties fixes each column's position, and both
 * bindValues and the readEntity methods rely on that order: the bind index is the position plus
 * one, and the cursor index is the position plus the given offset. createTable builds the first
 * four columns and then calls updateTable, so new and upgraded databases both end up with TIME as
 * the fifth column.
 */
package de.selvivo.android.dao.model.datasync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.selvivo.android.dao.model.DaoSession;

/** 
 * DAO for table "LEARN_PROGRESS".
*/
public class LearnProgressDao extends AbstractDao<LearnProgress, Long> {

    public static final String TABLENAME = "LEARN_PROGRESS";

    /**
     * Properties of entity LearnProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal, the first argument, must equal the column's position in the table, because
         * the cursor offsets in readEntity depend on it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property LeactureUId = new Property(2, String.class, "leactureUId", false, "LEACTURE_U_ID");
        public final static Property Second = new Property(3, int.class, "second", false, "SECOND");
        public final static Property Time = new Property(4, int.class, "time", false, "TIME");
    };

    public LearnProgressDao(DaoConfig config) {
        super(config);
    }
    
    public LearnProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LEARN_PROGRESS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' INTEGER NOT NULL ," + // 1: userId
                "'LEACTURE_U_ID' TEXT," + // 2: leactureUId
                "'SECOND' INTEGER NOT NULL);"); // 3: second
        // Without this call a freshly created table would have no TIME column, although Properties
        // and readEntity expect one at position 4.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // DEFAULT(0) gives TIME a value in rows that existed before the column was added;
            // SQLite requires a default when a NOT NULL column is added.
            db.execSQL("ALTER TABLE 'LEARN_PROGRESS' ADD COLUMN 'TIME' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LEARN_PROGRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LearnProgress entity) {
        // Clears earlier values so that a null id or leactureUId leaves its parameter NULL, not
        // whatever was last bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, that is NULL, so the AUTOINCREMENT key assigns a new id on
            // insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String leactureUId = entity.getLeactureUId();
        if (leactureUId != null) {
            stmt.bindString(3, leactureUId);
        }
        stmt.bindLong(4, entity.getSecond());
        stmt.bindLong(5, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LearnProgress readEntity(Cursor cursor, int offset) {
        // Reads positions 0 to 4 starting at offset; id and leactureUId become null for SQL NULL,
        // and the int columns are read directly.
        LearnProgress entity = new LearnProgress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // leactureUId
            cursor.getInt(offset + 3), // second
            cursor.getInt(offset + 4) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LearnProgress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setLeactureUId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSecond(cursor.getInt(offset + 3));
        entity.setTime(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LearnProgress entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates and deletes of this same object find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LearnProgress entity) {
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
        return true;
    }
    
}
