/*
 * Stores and queries ResumeLecture rows through BaseModel and the ResumeLecture DAO. Besides save
 * and update it offers a single-property lookup, a one-row fetch, and a lookup that ANDs several
 * WhereCause conditions, turning null values into IS NULL checks.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.WhereCause;
import de.selvivo.android.dao.model.lecture.ResumeLecture;
import de.selvivo.android.dao.model.lecture.ResumeLectureDao;

import java.util.List;

public class PlayerLastPositionModel extends BaseModel<ResumeLecture, Long> {

    private final ResumeLectureDao dao;

    public PlayerLastPositionModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getResumeLectureDao());
        dao = selvivoHelper.getDaoSession().getResumeLectureDao();
    }

    @Override
    protected Long resolveKey(ResumeLecture entity) {
        // Uses the database id as the key.
        return (entity).getId();
    }

    public ResumeLecture save(ResumeLecture event) {
        // Delegates with null for both the property and the value argument.
        return super.save(null, null, event);
    }

    public void update(ResumeLecture entity) {
        // Exceptions are logged and rethrown, so a failed update reaches the caller.
        try {
            dao.update(entity);
        } catch (Exception e) {
            Log.e("LOG", "Can not updateCourseChildren resumeLecture", e);
            // Wrapping in RuntimeException keeps update free of a checked throws clause while
            // keeping the original cause.
            throw new RuntimeException("Can not update resumeLecture", e);
        }
    }

    @Override
    public ResumeLecture findBy(Property where, Object value) {
        QueryBuilder<ResumeLecture> eventQueryBuilder = dao.queryBuilder();
        eventQueryBuilder.where(where.eq(value));
        List<ResumeLecture> events = eventQueryBuilder.list();

        // First match or null; without an order the database decides which row comes first.
        if (events != null && !events.isEmpty()) {
            return events.get(0);
        }

        return null;
    }

    public ResumeLecture getNextInQueue() {
        QueryBuilder<ResumeLecture> eventQueryBuilder = dao.queryBuilder();
        // With limit(1), unique() sees at most one row and returns it, or null on an empty table;
        // no order is set, so the database picks the row.
        eventQueryBuilder.limit(1);
        return eventQueryBuilder.unique();
    }

    public List<ResumeLecture> findBy(WhereCause... whereCuases) {

        QueryBuilder<ResumeLecture> eventQueryBuilder = dao.queryBuilder();

        // Each clause adds one condition and greenDAO ANDs them together; passing no clauses
        // returns all rows.
        for (int i = 0; i < whereCuases.length; i++) {
            final Object valueParam = whereCuases[i].getObject();
            // SQL equality never matches NULL, so a null value becomes IS NULL: clauses (A, 3) and
            // (B, null) give A = 3 AND B IS NULL.
            if (valueParam != null) {
                eventQueryBuilder.where(whereCuases[i].getProperty().eq(valueParam));
            } else {
                eventQueryBuilder.where(whereCuases[i].getProperty().isNull());
            }
        }

        return eventQueryBuilder.list();
    }
}
