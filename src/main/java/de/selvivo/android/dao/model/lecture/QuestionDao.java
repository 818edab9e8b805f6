/*
 * Maps Question entities to rows of the LECTURE_QUESTION SQLite table for greenDAO. createTable
 * writes the first ten columns and then calls updateTable, which appends the five later ones, so a
 * new table ends up with fifteen columns in Properties order. bindValues writes an entity into a
 * statement at position ordinal plus one, and readEntity reads it back at offset plus ordinal, so
 * both must stay in step with Properties. The class also serves the lazy question list of
 * QuestionsDataBase.getQuestions through a cached query on QUESTION_DATA_ID.
 */
package de.selvivo.android.dao.model.lecture;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.model.DaoSession;
import java.util.List;

/** 
 * DAO for table "LECTURE_QUESTION".
*/
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "LECTURE_QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal fixes a column position: bindValues uses ordinal + 1 and readEntity uses
         * offset + ordinal. Reordering or inserting a property means changing both methods and the
         * DDL together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Question = new Property(2, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Explanation = new Property(4, String.class, "explanation", false, "EXPLANATION");
        public final static Property Difficulty = new Property(5, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property Times = new Property(6, Long.class, "times", false, "TIMES");
        public final static Property Index = new Property(7, int.class, "index", false, "INDEX");
        public final static Property Uid = new Property(8, int.class, "uid", false, "UID");
        public final static Property Answered = new Property(9, boolean.class, "answered", false, "ANSWERED");
        /**
         * Holds the id of the QUESTIONS_DATA row that owns this question, and
         * _queryQuestionsData_Questions filters on it.
         */
        public final static Property QuestionDataId = new Property(10, Long.class, "questionDataId", false, "QUESTION_DATA_ID");
        public final static Property UserAnswerState = new Property(11, int.class, "userAnswerState", false, "USER_ANSWER_STATE");
        public final static Property LectureQuestionId = new Property(12, int.class, "lectureQuestionId", false, "LECTURE_QUESTION_ID");
        public final static Property Title = new Property(13, String.class, "title", false, "TITLE");
        public final static Property OrderNumber = new Property(14, int.class, "orderNumber", false, "ORDER_NUMBER");
    };

    /**
     * Stays null when the config-only constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryQuestionsData_Questions and reused for every later call. It is
     * guarded by this instance's monitor.
     */
    private Query<Question> questionsData_QuestionsQuery;

    public QuestionDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, and the updateTable call below
        // still adds any columns it lacks.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LECTURE_QUESTION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TYPE' INTEGER NOT NULL ," + // 1: type
                "'QUESTION' TEXT," + // 2: question
                "'ANSWER' TEXT," + // 3: answer
                "'EXPLANATION' TEXT," + // 4: explanation
                "'DIFFICULTY' INTEGER NOT NULL ," + // 5: difficulty
                "'TIMES' INTEGER," + // 6: times
                "'INDEX' INTEGER NOT NULL ," + // 7: index
                "'UID' INTEGER NOT NULL ," + // 8: uid
                "'ANSWERED' INTEGER NOT NULL);"); // 9: answered
        // On a table just created here, all five ALTERs succeed, appending the columns for
        // ordinals 10 to 14 in that order.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // The column is nullable and has no default, so rows that existed before it read back
            // a null questionDataId.
            db.execSQL("ALTER TABLE 'LECTURE_QUESTION' ADD COLUMN 'QUESTION_DATA_ID' INTEGER;");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
        try {
            // SQLite only adds a NOT NULL column when it has a non-null default, so DEFAULT(0) is
            // required here and gives older rows a state of 0.
            db.execSQL("ALTER TABLE 'LECTURE_QUESTION' ADD COLUMN 'USER_ANSWER_STATE' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
        try {
            db.execSQL("ALTER TABLE 'LECTURE_QUESTION' ADD COLUMN 'LECTURE_QUESTION_ID' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
        try {
            db.execSQL("ALTER TABLE 'LECTURE_QUESTION' ADD COLUMN 'TITLE' TEXT;");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
        try {
            db.execSQL("ALTER TABLE 'LECTURE_QUESTION' ADD COLUMN 'ORDER_NUMBER' INTEGER NOT NULL DEFAULT(0);");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LECTURE_QUESTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Question entity) {
        // Clearing first matters if the statement is reused: a field left unbound below must stay
        // NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so SQLite assigns the next AUTOINCREMENT key on
        // insert, and updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
 
        String explanation = entity.getExplanation();
        if (explanation != null) {
            stmt.bindString(5, explanation);
        }
        stmt.bindLong(6, entity.getDifficulty());
 
        Long times = entity.getTimes();
        if (times != null) {
            stmt.bindLong(7, times);
        }
        stmt.bindLong(8, entity.getIndex());
        stmt.bindLong(9, entity.getUid());
        // SQLite has no boolean type, so answered is stored as 1 or 0, and readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(10, entity.getAnswered() ? 1L: 0L);
 
        Long questionDataId = entity.getQuestionDataId();
        if (questionDataId != null) {
            stmt.bindLong(11, questionDataId);
        }
        stmt.bindLong(12, entity.getUserAnswerState());
        stmt.bindLong(13, entity.getLectureQuestionId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
        stmt.bindLong(15, entity.getOrderNumber());
    }

    @Override
    protected void attachEntity(Question entity) {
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
    public Question readEntity(Cursor cursor, int offset) {
        Question entity = new Question();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // offset is the cursor index of this entity's _id column. With offset 0 the fields sit at
        // columns 0 to 14, for example answered at 9 and title at 13. Nullable columns are checked
        // with isNull, while primitive ones are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExplanation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDifficulty(cursor.getInt(offset + 5));
        entity.setTimes(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIndex(cursor.getInt(offset + 7));
        entity.setUid(cursor.getInt(offset + 8));
        entity.setAnswered(cursor.getShort(offset + 9) != 0);
        entity.setQuestionDataId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUserAnswerState(cursor.getInt(offset + 11));
        entity.setLectureQuestionId(cursor.getInt(offset + 12));
        entity.setTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrderNumber(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Question entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the key itself and goes
        // straight into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Question entity) {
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
    
    /** Internal query to resolve the "questions" to-many relationship of QuestionsData. */
    public List<Question> _queryQuestionsData_Questions(Long questionDataId) {
        // The null check runs under the lock, so only one thread builds the shared query.
        synchronized (this) {
            if (questionsData_QuestionsQuery == null) {
                QueryBuilder<Question> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 as a placeholder, and the real id is set on
                // each call below.
                queryBuilder.where(Properties.QuestionDataId.eq(null));
                questionsData_QuestionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance of the query, so setting a
        // parameter does not disturb other threads using the shared template.
        Query<Question> query = questionsData_QuestionsQuery.forCurrentThread();
        // Example: getQuestions on a QuestionsData with id 7 calls this with 7, and list() returns
        // the questions whose QUESTION_DATA_ID is 7.
        query.setParameter(0, questionDataId);
        return query.list();
    }

}
