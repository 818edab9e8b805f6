/*
 * Maps QuestionsData entities to the QUESTIONS_DATA table, whose only column is an autoincrement
 * key. Its rows group questions: LECTURE_QUESTION rows point at this key through QUESTION_DATA_ID,
 * and QuestionsDataBase.getQuestions loads them through QuestionDao. attachEntity hands the
 * session to each entity, which its delete, update, refresh and lazy question list need.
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
 * DAO for table "QUESTIONS_DATA".
*/
public class QuestionsDataDao extends AbstractDao<QuestionsData, Long> {

    public static final String TABLENAME = "QUESTIONS_DATA";

    /**
     * Properties of entity QuestionsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    };

    /**
     * Null when the config-only constructor is used, and entities attached by such a DAO then stay
     * detached.
     */
    private DaoSession daoSession;

    public QuestionsDataDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table holds only _id, and the questions themselves live in LECTURE_QUESTION.
        db.execSQL("CREATE TABLE " + constraint + "'QUESTIONS_DATA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QUESTIONS_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, QuestionsData entity) {
        // Only the id is bound. A null id leaves position 1 unset, so SQLite picks the next key on
        // insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected void attachEntity(QuestionsData entity) {
        super.attachEntity(entity);
        // Without this, the entity's daoSession and myDao stay null, and getQuestions, delete,
        // update and refresh throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionsData readEntity(Cursor cursor, int offset) {
        QuestionsData entity = new QuestionsData();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionsData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(QuestionsData entity, long rowId) {
        // The new row id becomes the id that LECTURE_QUESTION rows can carry in QUESTION_DATA_ID.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionsData entity) {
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
