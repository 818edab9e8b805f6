/*
 * Maps Answer objects to rows of the ANSWER table for greenDAO and loads the answers of one
 * question. createTable builds the base columns and then calls updateTable, which adds
 * EXPLANATION; calling updateTable alone gives a table without that column the same set. Bind
 * positions and cursor offsets follow the Properties ordinals, and updateKeyAfterInsert writes the
 * new row id from an insert back into the entity.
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
 * DAO for table "ANSWER".
*/
public class AnswerDao extends AbstractDao<Answer, Long> {

    public static final String TABLENAME = "ANSWER";

    /**
     * Properties of entity Answer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset in readEntity and one less than its bind
         * position in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AnswerId = new Property(1, int.class, "answerId", false, "ANSWER_ID");
        public final static Property Correct = new Property(2, boolean.class, "correct", false, "CORRECT");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Explanation = new Property(4, String.class, "explanation", false, "EXPLANATION");
        public final static Property QuestionId = new Property(5, long.class, "questionId", false, "QUESTION_ID");
    };

    /**
     * Built once on first use and shared across threads through forCurrentThread copies.
     */
    private Query<Answer> question_AnswersQuery;

    public AnswerDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ANSWER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ANSWER_ID' INTEGER NOT NULL ," + // 1: answerId
                "'CORRECT' INTEGER NOT NULL ," + // 2: correct
                "'TITLE' TEXT," + // 3: title
                "'QUESTION_ID' INTEGER NOT NULL);"); // 4: questionId
        // Called after CREATE so a new table also gets EXPLANATION, the column that updateTable
        // adds.
        updateTable(db);
    }

    /**
     * Adds the columns that later schema versions appended; safe to run again, since an existing column makes
     * its ALTER fail and that failure is ignored.
     */
    public static void updateTable(SQLiteDatabase db) {
        try {
            // The column has no NOT NULL, so rows that already exist get a NULL explanation, which
            // readEntity returns as null.
            db.execSQL("ALTER TABLE 'ANSWER' ADD COLUMN 'EXPLANATION' TEXT;");
        } catch (SQLiteException e) {
            // nothing to do, column already exists.
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ANSWER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Answer entity) {
        // The statement is reused, so clearing first leaves every skipped value NULL instead of
        // the previous answer's value. A null id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnswerId());
        // correct is stored as 1 or 0, and readEntity reads any nonzero value back as true.
        stmt.bindLong(3, entity.getCorrect() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String explanation = entity.getExplanation();
        if (explanation != null) {
            // Explanation binds at position 5 and questionId at 6, following the Properties
            // ordinals rather than the order in which the columns are created.
            stmt.bindString(5, explanation);
        }
        stmt.bindLong(6, entity.getQuestionId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Answer readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull; ANSWER_ID, CORRECT and QUESTION_ID
        // are NOT NULL and are read directly.
        Answer entity = new Answer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // answerId
            cursor.getShort(offset + 2) != 0, // correct
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // explanation
            cursor.getLong(offset + 5) // questionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Answer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswerId(cursor.getInt(offset + 1));
        entity.setCorrect(cursor.getShort(offset + 2) != 0);
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExplanation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Answer entity, long rowId) {
        // Stores the row id SQLite assigned in the entity, so a following update or delete of this
        // object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Answer entity) {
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
    
    /** Internal query to resolve the "answers" to-many relationship of Question. */
    public List<Answer> _queryQuestion_Answers(Long questionId) {
        // The lock covers only the one-time build. The eq(null) placeholder is parameter 0 and is
        // set on each call, on the thread's own copy.
        synchronized (this) {
            if (question_AnswersQuery == null) {
                QueryBuilder<Answer> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.QuestionId.eq(null));
                question_AnswersQuery = queryBuilder.build();
            }
        }
        Query<Answer> query = question_AnswersQuery.forCurrentThread();
        // A null questionId binds as SQL NULL and matches no row because QUESTION_ID is NOT NULL,
        // so the result is an empty list.
        query.setParameter(0, questionId);
        return query.list();
    }

}
