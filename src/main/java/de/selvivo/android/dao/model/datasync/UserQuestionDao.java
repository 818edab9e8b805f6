/*
 * Maps UserQuestion objects to rows of the USER_QUESTION table for greenDAO and loads the
 * questions of one UserQuestionsData batch. The static methods create and drop the table. The
 * overrides bind entity fields to statements and read them back from cursors, both by the ordinals
 * in Properties, which match the column order of createTable. After an insert the framework passes
 * the new row id to updateKeyAfterInsert, which writes it into the entity.
 */
package de.selvivo.android.dao.model.datasync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.model.DaoSession;
import java.util.List;

/** 
 * DAO for table "USER_QUESTION".
*/
public class UserQuestionDao extends AbstractDao<UserQuestion, Long> {

    public static final String TABLENAME = "USER_QUESTION";

    /**
     * Properties of entity UserQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset in readEntity and one less than its bind
         * position in bindValues; a new column has to be added in step in all three places and in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, Integer.class, "questionId", false, "QUESTION_ID");
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
        public final static Property AnswerIds = new Property(3, String.class, "answerIds", false, "ANSWER_IDS");
        public final static Property UserQuestionDataId = new Property(4, long.class, "userQuestionDataId", false, "USER_QUESTION_DATA_ID");
    };

    /**
     * Built once on first use and then shared; each call works on the per-thread copy returned by
     * forCurrentThread.
     */
    private Query<UserQuestion> userQuestionsData_QuestionsQuery;

    public UserQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public UserQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_QUESTION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'QUESTION_ID' INTEGER," + // 1: questionId
                "'TIME' INTEGER NOT NULL ," + // 2: time
                "'ANSWER_IDS' TEXT," + // 3: answerIds
                "'USER_QUESTION_DATA_ID' INTEGER NOT NULL);"); // 4: userQuestionDataId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_QUESTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserQuestion entity) {
        // The statement is reused across entities, so clearing first leaves every value skipped
        // below bound as NULL instead of the previous entity's value. A null id lets the
        // AUTOINCREMENT key assign a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(2, questionId);
        }
        // time and userQuestionDataId are primitives with NOT NULL columns, so they are bound
        // without a null check.
        stmt.bindLong(3, entity.getTime());
 
        String answerIds = entity.getAnswerIds();
        if (answerIds != null) {
            stmt.bindString(4, answerIds);
        }
        stmt.bindLong(5, entity.getUserQuestionDataId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserQuestion readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, since a Cursor getter would read NULL as
        // 0; this keeps a missing questionId null instead of 0.
        UserQuestion entity = new UserQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // questionId
            cursor.getInt(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answerIds
            cursor.getLong(offset + 4) // userQuestionDataId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserQuestion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
        entity.setAnswerIds(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserQuestionDataId(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserQuestion entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserQuestion entity) {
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
    
    /** Internal query to resolve the "questions" to-many relationship of UserQuestionsData. */
    public List<UserQuestion> _queryUserQuestionsData_Questions(Long userQuestionDataId) {
        // The lock guards only the lazy build, so the shared query is never built by two threads
        // at once. The eq(null) placeholder becomes parameter 0, which is set on each call below.
        synchronized (this) {
            if (userQuestionsData_QuestionsQuery == null) {
                QueryBuilder<UserQuestion> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserQuestionDataId.eq(null));
                userQuestionsData_QuestionsQuery = queryBuilder.build();
            }
        }
        Query<UserQuestion> query = userQuestionsData_QuestionsQuery.forCurrentThread();
        // A null userQuestionDataId binds as SQL NULL and matches no row because the column is NOT
        // NULL, so the list comes back empty.
        query.setParameter(0, userQuestionDataId);
        return query.list();
    }

}
