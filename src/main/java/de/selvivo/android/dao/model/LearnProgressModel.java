/*
 * Persists LearnProgress rows through LearnProgressDao. Single saves go through BaseModel, update
 * rethrows DAO failures as unchecked exceptions, and the finders build equality queries on one
 * property. getNextInQueueFor narrows the table to one user and returns a single row per call,
 * where findAllBy returns every match.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.datasync.LearnProgress;
import de.selvivo.android.dao.model.datasync.LearnProgressDao;

import java.util.List;

public class LearnProgressModel extends BaseModel<LearnProgress, Long> {

    private final LearnProgressDao dao;

    public LearnProgressModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getLearnProgressDao());

        dao = dbHelper.getDaoSession().getLearnProgressDao();
    }

    @Override
    protected Long resolveKey(LearnProgress entity) {
        return entity.getId();
    }

    public LearnProgress save(LearnProgress learnProgress) {
        return super.save(null, null, learnProgress);
    }

    /**
     * Any exception from the update is logged at debug level and passed on to the caller.
     */
    public void update(LearnProgress learnProgress) {
        try {
            dao.update(learnProgress);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public LearnProgress findBy(Property property, Object value) {
        // No orderBy is set, so if several rows share the value, the one returned first is
        // whatever order the database yields.
        List<LearnProgress> progress = dao.queryBuilder().where(property.eq(value)).list();
        if (progress != null && !progress.isEmpty()) {
            return progress.get(0);
        } else {
            return null;
        }
    }

    /**
     * learnId is boxed to a Long for the equality, so property should be a numeric column. When
     * nothing matches, greenDAO's list() returns an empty list rather than null.
     */
    public List<LearnProgress> findAllBy(Property property, long learnId) {
        return dao.queryBuilder().where(property.eq(learnId)).list();
    }

    /**
     * Returns the user's one row that comes first in ascending Id order, then UserId, or null when
     * the user has no rows.
     */
    public LearnProgress getNextInQueueFor(long userId) {
        QueryBuilder<LearnProgress> qb = dao.queryBuilder();

        Property[] orderBy = {LearnProgressDao.Properties.Id, LearnProgressDao.Properties.UserId};

        // limit(1) caps the result at one row, so unique() never sees two rows and returns either
        // that row or null.
        return qb.where(LearnProgressDao.Properties.UserId.eq(userId)).limit(1).orderAsc(orderBy).unique();
    }
}
