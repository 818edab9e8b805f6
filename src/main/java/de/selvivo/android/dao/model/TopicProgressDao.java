/*
 * Persists TopicProgress counters (all, correct, wrong) in the TOPIC_PROGRESS table through
 * greenDAO. createTable and dropTable handle the schema. bindValues writes the id and the three
 * counts at statement positions 1 to 4, and readEntity reads them back from cursor columns offset
 * to offset + 3. The base class calls these hooks during insert, update and load, and after an
 * insert it calls updateKeyAfterInsert to give the entity its new id.
 */
package de.selvivo.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TOPIC_PROGRESS".
*/
public class TopicProgressDao extends AbstractDao<TopicProgress, Long> {

    public static final String TABLENAME = "TOPIC_PROGRESS";

    /**
     * Properties of entity TopicProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ALL is an SQL keyword; the CREATE statement quotes every column name, which lets it
         * serve as a column here.
         */
        public final static Property All = new Property(1, int.class, "all", false, "ALL");
        public final static Property Correct = new Property(2, int.class, "correct", false, "CORRECT");
        public final static Property Wrong = new Property(3, int.class, "wrong", false, "WRONG");
    };

    public TopicProgressDao(DaoConfig config) {
        super(config);
    }
    
    public TopicProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three counters are NOT NULL and map to int fields, so a fresh entity stores zeros
        // rather than nulls.
        db.execSQL("CREATE TABLE " + constraint + "'TOPIC_PROGRESS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ALL' INTEGER NOT NULL ," + // 1: all
                "'CORRECT' INTEGER NOT NULL ," + // 2: correct
                "'WRONG' INTEGER NOT NULL);"); // 3: wrong
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TOPIC_PROGRESS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TopicProgress entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The counters are ints widened to long for bindLong; they need no null check because
        // primitives can't be null.
        stmt.bindLong(2, entity.getAll());
        stmt.bindLong(3, entity.getCorrect());
        stmt.bindLong(4, entity.getWrong());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TopicProgress readEntity(Cursor cursor, int offset) {
        // Each counter is read with getInt to match its int field; only the id is checked for
        // NULL, because it is the only nullable column.
        TopicProgress entity = new TopicProgress( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // all
            cursor.getInt(offset + 2), // correct
            cursor.getInt(offset + 3) // wrong
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopicProgress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAll(cursor.getInt(offset + 1));
        entity.setCorrect(cursor.getInt(offset + 2));
        entity.setWrong(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TopicProgress entity, long rowId) {
        // The new id is set on the very object the caller passed in, so that object can be updated
        // or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TopicProgress entity) {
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
