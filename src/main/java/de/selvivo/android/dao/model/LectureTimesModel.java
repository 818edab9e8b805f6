/*
 * Stores Times rows through TimesDao. It saves via BaseModel, updates through the DAO with
 * failures rethrown unchecked, and looks rows up by one column.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Times;
import de.selvivo.android.dao.model.lecture.TimesDao;

import java.util.List;

public class LectureTimesModel extends BaseModel<Times, Long> {

    private final TimesDao dao;

    public LectureTimesModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getTimesDao());

        dao = dbHelper.getDaoSession().getTimesDao();
    }

    @Override
    protected Long resolveKey(Times entity) {
        return entity.getId();
    }

    public Times save(Times times) {
        return super.save(null, null, times);
    }

    /**
     * Any exception from the update is logged at debug level and passed on to the caller.
     */
    public void update(Times times) {
        try {
            dao.update(times);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public Times findBy(Property property, Object value) {
        // The list is unordered, so when several rows hold the same value, the one returned at
        // index 0 is not defined by this code.
        List<Times> courses = dao.queryBuilder().where(property.eq(value)).list();

        if (courses != null && !courses.isEmpty()) {
            return courses.get(0);
        } else {
            return null;
        }
    }
}
