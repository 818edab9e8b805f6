/*
 * Stores Dlms rows through DlmsDao. saveAll reconciles a batch against stored rows matched by Name
 * rather than by primary key, and findBy returns the first hit of a one-column equality query.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Dlms;
import de.selvivo.android.dao.model.lecture.DlmsDao;

import java.util.ArrayList;
import java.util.List;

public class LectureDlmsModel extends BaseModel<Dlms, Long> {

    private final DlmsDao dao;

    public LectureDlmsModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getDlmsDao());

        dao = dbHelper.getDaoSession().getDlmsDao();
    }

    @Override
    protected Long resolveKey(Dlms entity) {
        return entity.getId();
    }

    public Dlms save(Dlms dlms) {
        return super.save(null, null, dlms);
    }

    public void update(Dlms dlms) {
        try {
            dao.update(dlms);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren object");
            throw new RuntimeException(e);
        }
    }

    public List<Dlms> saveAll(final List<Dlms> dlmsList) {
        final List<Dlms> insertedQuestions = new ArrayList<Dlms>();
        runInTx(new Runnable() {
            @Override
            public void run() {
                for (Dlms d : dlmsList) {
                    // Matching is by Name. A stored Dlms with the same name is merged via
                    // updateNotNull, while a new name is written without any extra flag, unlike
                    // the comment and note batches.
                    Dlms existing = findBy(DlmsDao.Properties.Name, d.getName());
                    if (existing != null) {
                        d.updateNotNull(existing);
                    }
                    // insertOrReplace writes both merged and new entries with the same call.
                    dao.insertOrReplace(d);
                    insertedQuestions.add(d);
                }
            }
        });

        // The returned list holds the same objects that were passed in, in input order, after each
        // has been written.
        return insertedQuestions;
    }


    @Override
    public Dlms findBy(Property property, Object value) {
        List<Dlms> dlms = dao.queryBuilder().where(property.eq(value)).list();

        if (dlms != null && !dlms.isEmpty()) {
            return dlms.get(0);
        } else {
            return null;
        }
    }
}
