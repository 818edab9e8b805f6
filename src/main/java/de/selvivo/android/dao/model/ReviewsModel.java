/*
 * Persists Reviews entities through BaseModel and ReviewsDao. save delegates to the base class
 * with null property and value, update logs and wraps failures, and findBy returns the first row
 * whose property equals a value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class ReviewsModel extends BaseModel<Reviews, Long> {
    
    private ReviewsDao dao;
    
    public ReviewsModel(DBHelper selvivoHelper) {
        super(selvivoHelper.getDaoSession().getReviewsDao());
        dao = selvivoHelper.getDaoSession().getReviewsDao();
    }
    
    @Override
    protected Long resolveKey(Reviews entity) {
        // The database id is the key.
        return entity.getId();
    }
    
    public Reviews save(Reviews event) {
        return super.save(null, null, event);
    }

    public List<Reviews> saveAll(List<Reviews> events) {
        throw new UnsupportedOperationException("Not implemented yet");
    }
    
    public void update(Reviews entity) {
        try{
            // Any exception is logged and passed on, so the caller learns that the update failed.
            dao.update(entity);
        }
        catch(Exception e){
            Log.d("LOG","Can not updateCourseChildren course");
            // The debug log omits the exception, so the cause is kept only inside the
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public Reviews findBy(Property where , Object value) {
        QueryBuilder<Reviews> queryBuilder = dao.queryBuilder();
        queryBuilder.where(where.eq(value));
        List<Reviews> list = queryBuilder.list();
        
        // First match or null; no order is set.
        if(list != null && !list.isEmpty()) {
            return list.get(0); 
        }
        
        return null;
    }
}
