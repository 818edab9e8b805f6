/*
 * Persists Mission rows through MissionDao. Saves go through BaseModel, while updates and
 * single-column lookups go to the DAO directly.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class MissionModel extends BaseModel<Mission, Long> {

    /**
     * Not final, unlike most of the sibling models, but assigned only in the constructor.
     */
    private MissionDao dao;

    public MissionModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getMissionDao());

        dao = dbHelper.getDaoSession().getMissionDao();
    }

    @Override
    protected Long resolveKey(Mission entity) {
        return entity.getId();
    }

    public Mission save(Mission mission) {
        return super.save(null, null, mission);
    }

    public List<Mission> saveAll(List<Mission> entities) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * Any exception from the update is logged at debug level and passed on to the caller.
     */
    public void update(Mission mission) {
        try {
            dao.update(mission);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public Mission findBy(Property property, Object value) {
        // For example, passing a property and the value 7 returns the first mission whose column
        // equals 7, or null when none is stored. Because there is no ordering, several matches
        // give an arbitrary first row.
        List<Mission> missions = dao.queryBuilder().where(property.eq(value)).list();

        if(missions != null && !missions.isEmpty()) {
            return missions.get(0);
        } else {
            return null;
        }
    }
}
