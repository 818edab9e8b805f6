/*
 * Persists QuestionsDataShell entities with the same pattern as the other models. save and saveAll
 * go to the base class with null property and value, update logs failures and rethrows them
 * unchanged, and findBy returns the first row whose property equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.QuestionsDataShell;
import de.selvivo.android.dao.model.lecture.QuestionsDataShellDao;

import java.util.List;

public class QuestionsDataShellModel extends BaseModel<QuestionsDataShell, Long> {

    private final QuestionsDataShellDao dao;

    public QuestionsDataShellModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getQuestionsDataShellDao());
        dao = selvivoHelper.getDaoSession().getQuestionsDataShellDao();
    }

    @Override
    protected Long resolveKey(QuestionsDataShell entity) {
        // The database id is the key.
        return (entity).getId();
    }

    public QuestionsDataShell save(QuestionsDataShell event) {
        return super.save(null, null, event);
    }

    public List<QuestionsDataShell> saveAll(List<QuestionsDataShell> events) {
        return super.saveAll(null, null, events);
    }

    public void update(QuestionsDataShell entity) {
        try {
            // A failing update is logged and passed on to the caller.
            dao.update(entity);
        } catch (Exception e) {
            Log.e("LOG", "Can not updateCourseChildren course", e);
            // Rethrows the same exception object, so callers see its original type; this compiles
            // because only unchecked exceptions come from dao.update.
            throw e;
        }
    }

    @Override
    public QuestionsDataShell findBy(Property where, Object value) {
        QueryBuilder<QuestionsDataShell> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        List<QuestionsDataShell> events = eventQueryBuilder.list();

        // First match or null.
        if (events != null && !events.isEmpty()) {
            return events.get(0);
        }

        return null;
    }
}
