/*
 * Reads and writes LectureContent rows through LectureContentDao. Saves go through BaseModel,
 * while updates and single-column lookups go to the DAO directly.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.LectureContent;
import de.selvivo.android.dao.model.lecture.LectureContentDao;

import java.util.List;

public class LectureContentModel extends BaseModel<LectureContent, Long> {

    private final LectureContentDao dao;

    public LectureContentModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getLectureContentDao());

        dao = dbHelper.getDaoSession().getLectureContentDao();
    }

    @Override
    protected Long resolveKey(LectureContent entity) {
        return entity.getId();
    }

    /**
     * The two null arguments are passed straight to BaseModel's three-argument save, as most
     * models in this package do.
     */
    public LectureContent save(LectureContent lectureContent) {
        return super.save(null, null, lectureContent);
    }

    /**
     * Any exception from the update is logged at debug level and passed on to the caller.
     */
    public void update(LectureContent lectureContent) {
        try {
            dao.update(lectureContent);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public LectureContent findBy(Property property, Object value) {
        // With no orderBy the match is unordered: if two rows share the value, either may be the
        // one returned. A column that identifies one row gives a definite answer.
        List<LectureContent> lectureContents = dao.queryBuilder().where(property.eq(value)).list();

        if (lectureContents != null && !lectureContents.isEmpty()) {
            return lectureContents.get(0);
        } else {
            return null;
        }
    }
}
