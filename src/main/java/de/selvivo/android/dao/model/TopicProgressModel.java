/*
 * Reads and writes TopicProgress rows through a greenDAO-generated DAO on top of BaseModel. save
 * passes a null property and value to BaseModel's three-argument save. update and findBy call the
 * DAO directly. update logs a failure and rethrows it unchecked. findBy returns the first row
 * whose property equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class TopicProgressModel extends BaseModel<TopicProgress, Long> {

    /**
     * The same DAO handed to the superclass, kept here so update and findBy can build queries on
     * it directly.
     */
    private TopicProgressDao dao;

    public TopicProgressModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getTopicProgressDao());

        dao = dbHelper.getDaoSession().getTopicProgressDao();
    }

    @Override
    protected Long resolveKey(TopicProgress entity) {
        return entity.getId();
    }

    public TopicProgress save(TopicProgress model) {
        return save(null, null, model);
    }

    public List<Mission> saveAll(List<TopicProgress> models) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public void update(TopicProgress topicProgress) {
        try {
            // A failed update is logged at debug level and passed on to the caller.
            dao.update(topicProgress);
        } catch (Exception ex) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(ex);
        }
    }

    @Override
    public TopicProgress findBy(Property property, Object value) {

        final List<TopicProgress> list = dao.queryBuilder()
                .where(property.eq(value))
                .list();

        // With several matches, the first in query order is returned. An empty or null result
        // gives null, not an exception.
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }
}
