/*
 * Persists CourseLearnProgress rows through the shared CourseLearnProgressDao: saves insert or
 * replace by key, updates log and rethrow failures, and findBy returns the first row whose column
 * equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class CourseLearnProgressModel extends BaseModel<CourseLearnProgress, Long> {

    private final CourseLearnProgressDao dao;

    public CourseLearnProgressModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getCourseLearnProgressDao());
        dao = dbHelper.getDaoSession().getCourseLearnProgressDao();
    }

    @Override
    protected Long resolveKey(CourseLearnProgress object) {
        return object.getId();
    }

    /**
     * insertOrReplace overwrites any row with the same id, and the object passed in is returned.
     */
    public CourseLearnProgress save(final CourseLearnProgress object) {
        runInTx(new Runnable() {
            @Override
            public void run() {
                dao.insertOrReplace(object);
            }
        });
        return object;
    }

    public void update(CourseLearnProgress progress) {
        try {
            // Failures are logged and passed on to the caller.
            dao.update(progress);
        } catch (RuntimeException e) {
            Log.e("LOG", "Can not updateCourseChildren course", e);
            throw e;
        }
    }

    @Override
    public CourseLearnProgress findBy(Property column, Object value) {
        // The query has no ordering, so with several matches the returned row is whichever comes
        // first; no match gives null rather than an exception.
        List<CourseLearnProgress> courseLearnProgresses = dao.queryBuilder().where(column.eq(value)).list();
        if (courseLearnProgresses != null && !courseLearnProgresses.isEmpty()) {
            return courseLearnProgresses.get(0);
        }
        return null;
    }
}
