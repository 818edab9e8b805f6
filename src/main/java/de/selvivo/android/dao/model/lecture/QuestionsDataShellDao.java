/*
 * Maps QuestionsDataShell entities to the LECTURE_QUESTIONS_DATA table of four columns: key,
 * status text, error text and the id of a QUESTIONS_DATA row. bindValues and both readEntity
 * methods use the same order, positions 1 to 4 and offsets 0 to 3, matching the Properties
 * ordinals. Every non-key field is nullable, so each is bound only when set and checked with
 * isNull when read. Unlike QuestionDao there is no updateTable, so the DDL here is the whole
 * schema.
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
 * DAO for table "LECTURE_QUESTIONS_DATA".
*/
public class QuestionsDataShellDao extends AbstractDao<QuestionsDataShell, Long> {

    public static final String TABLENAME = "LECTURE_QUESTIONS_DATA";

    /**
     * Properties of entity QuestionsDataShell.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, String.class, "status", false, "STATUS");
        public final static Property Error = new Property(2, String.class, "error", false, "ERROR");
        /**
         * Stored as a plain nullable INTEGER. The DDL declares no foreign key, so SQLite does not
         * check that it points at an existing QUESTIONS_DATA row.
         */
        public final static Property QuestionsDataId = new Property(3, Long.class, "questionsDataId", false, "QUESTIONS_DATA_ID");
    };

    private DaoSession daoSession;

    public QuestionsDataShellDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionsDataShellDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LECTURE_QUESTIONS_DATA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'STATUS' TEXT," + // 1: status
                "'ERROR' TEXT," + // 2: error
                "'QUESTIONS_DATA_ID' INTEGER);"); // 3: questionsDataId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LECTURE_QUESTIONS_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QuestionsDataShell entity) {
        // Clearing first keeps a null status or error from inheriting the previous entity's value
        // if the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(2, status);
        }
 
        String error = entity.getError();
        if (error != null) {
            stmt.bindString(3, error);
        }
 
        Long questionsDataId = entity.getQuestionsDataId();
        if (questionsDataId != null) {
            stmt.bindLong(4, questionsDataId);
        }
    }

    @Override
    protected void attachEntity(QuestionsDataShell entity) {
        super.attachEntity(entity);
        // Passes the session, which may be null, to each entity the framework attaches.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionsDataShell readEntity(Cursor cursor, int offset) {
        // Builds the entity through its full constructor in one step. The arguments must follow
        // id, status, error, questionsDataId, the same order the setter-based readEntity below
        // uses. Example: a row (3, NULL, NULL, 7) read at offset 0 gives id 3, a null status, a
        // null error and questionsDataId 7.
        QuestionsDataShell entity = new QuestionsDataShell( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // error
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // questionsDataId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionsDataShell entity, int offset) {
        // Refills an existing entity in place, so keep its offsets identical to the constructor
        // variant above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setError(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionsDataId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QuestionsDataShell entity, long rowId) {
        // SQLite's row id for an INTEGER PRIMARY KEY is the key itself, so it is written back to
        // the entity directly.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionsDataShell entity) {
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
