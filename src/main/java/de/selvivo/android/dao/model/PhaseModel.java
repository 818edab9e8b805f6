/*
 * Gives the app phase persistence on top of BaseModel: saving through the base save, updating
 * through the phase DAO with logging, and looking phases up where one property equals a value.
 * Each lookup builds a new greenDAO query and returns either the first match or all matches.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class PhaseModel extends BaseModel<Phase, Long> {

    private PhaseDao dao;

    public PhaseModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getPhaseDao());
        // Keeps its own typed reference to the phase DAO for update and the queries.
        dao = selvivoHelper.getDaoSession().getPhaseDao();
    }

    @Override
    protected Long resolveKey(Phase entity) {
        // The database identifier, not the API uid, serves as the key.
        return (entity).getId();
    }

    public Phase save(Phase event) {
        // Delegates with null for both the property and the value argument.
        return super.save(null, null, event);
    }

    public List<Mission> saveAll(List<Mission> events) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public void update(Phase entity) {

        // Failures are logged and passed on to the caller, so it knows the update did not happen.
        try {
            dao.update(entity);
        } catch (RuntimeException e) {
            Log.e("LOG", "Can not updateCourseChildren course", e);
            throw e;
        }
    }

    @Override
    public Phase findBy(Property where, Object value) {

        QueryBuilder<Phase> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        List<Phase> events = eventQueryBuilder.list();

        // Returns the first row in the order the query yields them, or null when nothing matches;
        // no ordering is set.
        if (events != null && !events.isEmpty()) {
            return events.get(0);
        }

        return null;
    }

    public List<Phase> findAllBy(Property where, Object value) {

        QueryBuilder<Phase> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        // Returns every match, or an empty list when none.
        return eventQueryBuilder.list();
    }
}
