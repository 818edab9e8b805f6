/*
 * Persists Lecture rows through LectureDao, identifying a lecture by its UserId and UId pair
 * rather than by its key. save looks up the stored match and merges it into the incoming lecture
 * inside runInTx before insertOrReplace. The four-argument findBy performs that pair lookup.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Lecture;
import de.selvivo.android.dao.model.lecture.LectureDao;

import java.util.List;

public class LectureModel extends BaseModel<Lecture, Long> {

    private final LectureDao dao;

    public LectureModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getLectureDao());

        dao = dbHelper.getDaoSession().getLectureDao();
    }

    @Override
    protected Long resolveKey(Lecture entity) {
        return entity.getId();
    }

    public Lecture save(final Lecture lecture) {
        runInTx(new Runnable() {
            @Override
            public void run() {
                // The lookup and the write happen in the same runInTx call, so the stored row is
                // read just before it is replaced.
                Lecture existing = findBy(LectureDao.Properties.UserId, lecture.getUserId(),
                    LectureDao.Properties.UId, lecture.getUId());

                lecture.updateNotNull(existing);
                dao.insertOrReplace(lecture);
            }
        });

        // The argument itself is returned, not a row reloaded from the DAO.
        return lecture;
    }

    public void update(Lecture lecture) {
        try {
            dao.update(lecture);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren lecture");
            throw new RuntimeException(e);
        }
    }

    public Lecture findBy(Property property_1, Object value_1, Property property_2, Object value_2) {
        // If either value is null, the method returns null without running a query. For example, a
        // lecture with no UserId never finds a stored row.
        if (value_1 != null && value_2 != null) {
            // Both equalities are ANDed by where, and the first of any matches is taken in
            // unspecified order.
            List<Lecture> lectures = dao.queryBuilder().where(property_1.eq(value_1), property_2.eq(value_2)).list();
            if (lectures != null && !lectures.isEmpty()) {
                return lectures.get(0);
            } else {
                return null;
            }
        }

        return null;
    }

    @Override
    public Lecture findBy(Property property, Object value) {
        return null;
    }
}
