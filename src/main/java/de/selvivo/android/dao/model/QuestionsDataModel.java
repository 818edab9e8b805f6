/*
 * Persists QuestionsData entities through BaseModel and its DAO. Single and batch saves go to the
 * base class with null property and value, update logs and wraps failures, and findBy returns the
 * first row whose property equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.QuestionsData;
import de.selvivo.android.dao.model.lecture.QuestionsDataDao;

import java.util.List;

public class QuestionsDataModel extends BaseModel<QuestionsData, Long> {

    private final QuestionsDataDao dao;

    public QuestionsDataModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getQuestionsDataDao());
        dao = selvivoHelper.getDaoSession().getQuestionsDataDao();
    }

    @Override
    protected Long resolveKey(QuestionsData entity) {
        // The database id is the key.
        return (entity).getId();
    }

    public QuestionsData save(QuestionsData event) {
        return super.save(null, null, event);
    }

    public List<QuestionsData> saveAll(List<QuestionsData> events) {
        return super.saveAll(null, null, events);
    }

    public void update(QuestionsData entity) {
        try {
            // Exceptions are logged and passed on, so callers can see a failed update.
            dao.update(entity);
        } catch (Exception e) {
            // Logs at debug level without the exception, so the cause travels only inside the
            // RuntimeException.
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public QuestionsData findBy(Property where, Object value) {
        QueryBuilder<QuestionsData> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        List<QuestionsData> events = eventQueryBuilder.list();

        // First match or null; no order is set.
        if (events != null && !events.isEmpty()) {
            return events.get(0);
        }

        return null;
    }
}
