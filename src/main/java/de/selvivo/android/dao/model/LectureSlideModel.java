/*
 * Persists lecture Slide rows through SlideDao. BaseModel handles single and list saves, and this
 * class adds an update wrapper, a first-match lookup and a bulk delete by one column.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Slide;
import de.selvivo.android.dao.model.lecture.SlideDao;

import java.util.List;

public class LectureSlideModel extends BaseModel<Slide, Long> {

    /**
     * LOG_TAG is the simple class name, so update failures are logged under LectureSlideModel.
     */
    private final String LOG_TAG = LectureSlideModel.class.getSimpleName();

    private final SlideDao dao;

    public LectureSlideModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getSlideDao());

        dao = dbHelper.getDaoSession().getSlideDao();
    }

    @Override
    protected Long resolveKey(Slide entity) {
        return entity.getId();
    }

    public Slide save(Slide entity) {
        return super.save(null, null, entity);
    }

    public List<Slide> saveAll(List<Slide> entities) {
        return super.saveAll(null, null, entities);
    }

    /**
     * Exceptions are logged under LOG_TAG and passed on to the caller.
     */
    public void update(Slide slide) {
        try {
            dao.update(slide);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public Slide findBy(Property property, Object value) {
        // Unordered: if several slides match, the one at index 0 is not fixed by this code.
        List<Slide> entity = dao.queryBuilder().where(property.eq(value)).list();

        if (entity != null && !entity.isEmpty()) {
            return entity.get(0);
        } else {
            return null;
        }
    }

    public void deleteAllBy(Property property, Object value) {
        // Matching slides are loaded in full and then removed by deleteInTx in one transaction.
        // For example, three slides sharing the value give three deletes, and none gives none.
        List<Slide> slides = dao.queryBuilder().where(property.eq(value)).list();
        dao.deleteInTx(slides);
    }
}
