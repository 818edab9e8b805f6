/*
 * Persists Relation entities through BaseModel and the Relation DAO. save passes the state column
 * and index to the base save, update logs and wraps failures, and findBy returns the first row
 * whose property equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class RelationModel extends BaseModel<Relation, Long> {

    private RelationDao dao;

    public RelationModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getRelationDao());
        dao = selvivoHelper.getDaoSession().getRelationDao();
    }

    @Override
    protected Long resolveKey(Relation entity) {
        return entity.getId();
    }

    public Relation save(Relation relation) {
        // The State property and this relation's state index are the property and value given to
        // the base save.
        return super.save(RelationDao.Properties.State, relation.getStateIndex(), relation);
    }

    public List<Relation> saveAll(List<Relation> relations) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public void update(Relation entity) {
        try {
            // Failures are logged at debug level and passed on to the caller.
            dao.update(entity);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            // The debug log omits the exception, so the cause is kept only inside the
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Relation findBy(Property where, Object value) {
        QueryBuilder<Relation> queryBuilder = dao.queryBuilder();
        queryBuilder.where(where.eq(value));
        List<Relation> list = queryBuilder.list();

        // First match or null.
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }
}
