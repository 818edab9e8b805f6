/*
 * Reads and writes UserQuestion rows through greenDAO on top of BaseModel. It mirrors the model
 * for UserQuestionsData: save with a null property and value, a wrapped update, and first-match
 * and all-match lookups. It differs in getNextInQueue, which takes the lowest-id row across the
 * whole table rather than filtering by user.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.datasync.UserQuestion;
import de.selvivo.android.dao.model.datasync.UserQuestionDao;
import de.selvivo.android.dao.model.datasync.UserQuestionsDataDao;

import java.util.List;

public class UserQuestionsModel extends BaseModel<UserQuestion, Long> {
    private final UserQuestionDao dao;

    public UserQuestionsModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getUserQuestionDao());

        dao = dbHelper.getDaoSession().getUserQuestionDao();
    }

    @Override
    protected Long resolveKey(UserQuestion entity) {
        return entity.getId();
    }

    public UserQuestion save(UserQuestion model) {
        return save(null, null, model);
    }

    public void update(UserQuestion userQuestionsData) {
        try {
            dao.update(userQuestionsData);
        } catch (Exception ex) {
            Log.d("LOG", "Can not updateCourseChildren course");
            // The original exception is kept as the cause of the RuntimeException, after a debug
            // log line.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public UserQuestion findBy(Property property, Object value) {

        final List<UserQuestion> list = dao.queryBuilder()
                .where(property.eq(value))
                .list();

        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    public List<UserQuestion> findAllBy(Property property, long value) {

        final List<UserQuestion> list = dao.queryBuilder()
                .where(property.eq(value))
                .list();

        return list;
    }

    /**
     * Sorting by ascending id with limit 1 yields the oldest-inserted id first, for example ids 7,
     * 3, 9 give 3. unique() returns null on an empty table.
     */
    public UserQuestion getNextInQueue() {
        return dao.queryBuilder()
                .limit(1)
                .orderAsc(UserQuestionDao.Properties.Id)
                .unique();
    }
}
