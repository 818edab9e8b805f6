/*
 * Maps UserQuestionsData batches to the USER_QUESTIONS_DATA table for greenDAO and attaches each
 * loaded or saved batch to the DAO session. The entity needs that session to load its questions
 * and to delete, update or refresh itself. The table is created with _id and USER_ID, and
 * updateTable then adds IS_EXAM, so calling updateTable alone on a table created without IS_EXAM
 * gives it the same columns.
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
 * DAO for table "USER_QUESTIONS_DATA".
*/
public class UserQuestionsDataDao extends AbstractDao<UserQuestionsData, Long> {

    public static final String TABLENAME = "USER_QUESTIONS_DATA";

    /**
     * Properties of entity UserQuestionsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property IsExam = new Property(2, boolean.class, "isExam", false, "IS_EXAM");
    };

    /**
     * Kept only to hand on to entities in attachEntity. It stays null with the one-argument
     * constructor, and entities then remain detached.
     */
    private DaoSession daoSession;

    public UserQuestionsDataDao(DaoConfig config) {
        super(config);
    }
    
    public UserQuestionsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_QUESTIONS_DATA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' INTEGER);"); // 1: userId
        // Runs right after CREATE, so IS_EXAM becomes the third column, the position bindValues
        // and readEntity use for it.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // NOT NULL together with DEFAULT(0) lets SQLite add the column to a table that already
            // has rows, and those rows then read as isExam false.
            db.execSQL("ALTER TABLE 'USER_QUESTIONS_DATA' ADD COLUMN 'IS_EXAM' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_QUESTIONS_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserQuestionsData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        // The boolean is stored as 1 or 0, and readEntity reads any nonzero value back as true.
        stmt.bindLong(3, entity.getIsExam() ? 1L: 0L);
    }

    @Override
    protected void attachEntity(UserQuestionsData entity) {
        // After the framework's own attach step, the entity receives the session that
        // getQuestions, delete, update and refresh require.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserQuestionsData readEntity(Cursor cursor, int offset) {
        // isExam has no null check because IS_EXAM is NOT NULL with a default.
        UserQuestionsData entity = new UserQuestionsData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.getShort(offset + 2) != 0 // isExam
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserQuestionsData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIsExam(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserQuestionsData entity, long rowId) {
        // Writes the row id assigned on insert into the entity, so getQuestions and later updates
        // use that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserQuestionsData entity) {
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
