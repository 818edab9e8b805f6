/*
 * Reads and writes UserQuestionsData rows through greenDAO on top of BaseModel. save passes a null
 * property and value to BaseModel's save. update calls the DAO directly, logs a failure at debug
 * level and rethrows it wrapped in a RuntimeException. findBy and findAllBy filter on any property
 * equal to a value, returning the first match or the whole list. getNextInQueue picks one row for
 * a user id.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.datasync.UserQuestionsData;
import de.selvivo.android.dao.model.datasync.UserQuestionsDataDao;

import java.util.List;

public class UserQuestionsDataModel extends BaseModel<UserQuestionsData, Long> {
    private final UserQuestionsDataDao dao;

    public UserQuestionsDataModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getUserQuestionsDataDao());

        dao = dbHelper.getDaoSession().getUserQuestionsDataDao();
    }

    @Override
    protected Long resolveKey(UserQuestionsData entity) {
        return entity.getId();
    }

    public UserQuestionsData save(UserQuestionsData model) {
        return save(null, null, model);
    }

    public void update(UserQuestionsData userQuestionsData) {
        try {
            dao.update(userQuestionsData);
        } catch (Exception ex) {
            Log.d("LOG", "Can not updateCourseChildren course");
            // Any exception, checked or not, reaches the caller as an unchecked RuntimeException
            // carrying the original cause.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public UserQuestionsData findBy(Property property, Object value) {

        final List<UserQuestionsData> list = dao.queryBuilder()
                .where(property.eq(value))
                .list();

        return list != null && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * The value is a primitive long, so only numeric properties fit. The list from the query is
     * returned as is.
     */
    public List<UserQuestionsData> findAllBy(Property property, long value) {

        final List<UserQuestionsData> list = dao.queryBuilder()
                .where(property.eq(value))
                .list();

        return list;
    }

    public UserQuestionsData getNextInQueue(long userId) {
        // With no ordering, the row returned depends on the database's natural order. unique()
        // yields null when the user has no rows.
        return dao.queryBuilder()
                .where(UserQuestionsDataDao.Properties.UserId.eq(userId))
                .limit(1)
                .unique();
    }
}
