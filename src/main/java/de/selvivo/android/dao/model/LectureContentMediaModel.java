/*
 * Persists lecture Media rows via the DAO from getLectureMediaDao. It hands single and list saves
 * to BaseModel and adds a bulk delete keyed on one column.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Media;
import de.selvivo.android.dao.model.lecture.MediaDao;

import java.util.List;

public class LectureContentMediaModel extends BaseModel<Media, Long> {

    private final String LOG_TAG = LectureContentMediaModel.class.getSimpleName();

    private final MediaDao dao;

    public LectureContentMediaModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getLectureMediaDao());

        dao = dbHelper.getDaoSession().getLectureMediaDao();
    }

    @Override
    protected Long resolveKey(Media entity) {
        return entity.getId();
    }

    public Media save(Media entity) {
        return super.save(null, null, entity);
    }

    /**
     * The list goes to BaseModel as given, with no per-row lookup or merge like the comment and
     * note batches do.
     */
    public List<Media> saveAll(List<Media> entities) {
        return super.saveAll(null, null, entities);
    }

    /**
     * Exceptions are logged under LOG_TAG and passed on to the caller.
     */
    public void update(Media media) {
        try {
            dao.update(media);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public Media findBy(Property property, Object value) {
        List<Media> entity = dao.queryBuilder().where(property.eq(value)).list();

        if (entity != null && !entity.isEmpty()) {
            return entity.get(0);
        } else {
            return null;
        }
    }

    public void deleteAllBy(Property property, Object value) {
        // Matching rows are loaded in full first and then passed to deleteInTx, which removes them
        // by primary key in one transaction. For example, three matches give three deletes, and an
        // empty match deletes nothing.
        List<Media> media = dao.queryBuilder().where(property.eq(value)).list();
        dao.deleteInTx(media);
    }
}
