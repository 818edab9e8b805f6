/*
 * Persists Question entities through BaseModel and the Question DAO. It adds a batch save that
 * writes all questions inside one runInTx call, an update that logs and rethrows, and a lookup
 * that returns the first question whose property equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Question;
import de.selvivo.android.dao.model.lecture.QuestionDao;

import java.util.ArrayList;
import java.util.List;

public class QuestionModel extends BaseModel<Question, Long> {

    private final QuestionDao dao;

    public QuestionModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getQuestionDao());
        dao = selvivoHelper.getDaoSession().getQuestionDao();
    }

    @Override
    protected Long resolveKey(Question entity) {
        return (entity).getId();
    }

    public Question save(Question event) {
        return super.save(null, null, event);
    }

    public List<Question> saveAll(final List<Question> questions) {
        // Collects the same objects that were passed in, in input order, as each one is written.
        final List<Question> insertedQuestions = new ArrayList<>();

        runInTx( new Runnable() {
            @Override
            public void run() {

                for (Question question : questions) {
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing, so the same list can be saved twice.
                    dao.insertOrReplace(question);
                    insertedQuestions.add(question);
                }
            }
        });

        return insertedQuestions;
    }

    public void update(Question entity) {
        try {
            // Errors are logged and passed on to the caller.
            dao.update(entity);
        } catch (Exception e) {
            Log.e("LOG", "Can not updateCourseChildren course", e);
            // Rethrowing the caught Exception compiles because only unchecked exceptions can come
            // from dao.update here.
            throw e;
        }
    }

    @Override
    public Question findBy(Property where, Object value) {
        QueryBuilder<Question> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        List<Question> events = eventQueryBuilder.list();

        // First match or null when nothing matches.
        if (events != null && !events.isEmpty()) {
            return events.get(0);
        }

        return null;
    }
}
