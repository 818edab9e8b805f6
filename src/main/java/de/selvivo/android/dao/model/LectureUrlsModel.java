/*
 * Stores Urls rows through UrlsDao. Saves go through BaseModel, updates go straight to the DAO
 * with failures rethrown unchecked, and lookups return the first row matching one column.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Urls;
import de.selvivo.android.dao.model.lecture.UrlsDao;

import java.util.List;

public class LectureUrlsModel extends BaseModel<Urls, Long> {

    /**
     * A typed handle from the same session, used for the direct queries and updates below.
     */
    private final UrlsDao dao;

    public LectureUrlsModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getUrlsDao());

        dao = dbHelper.getDaoSession().getUrlsDao();
    }

    @Override
    protected Long resolveKey(Urls entity) {
        return entity.getId();
    }

    public Urls save(Urls url) {
        return super.save(null, null, url);
    }

    /**
     * Any exception from the update is logged at debug level and passed on to the caller.
     */
    public void update(Urls url) {
        try {
            dao.update(url);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public Urls findBy(Property property, Object value) {
        // Nothing is ordered, so if two rows hold the value, the returned one is whichever the
        // database lists first; null means there was no match.
        List<Urls> urls = dao.queryBuilder().where(property.eq(value)).list();

        if (urls != null && !urls.isEmpty()) {
            return urls.get(0);
        } else {
            return null;
        }
    }
}
