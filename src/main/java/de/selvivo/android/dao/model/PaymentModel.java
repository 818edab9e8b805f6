/*
 * Persists PaymentUserData rows through PaymentUserDataDao and offers several lookups: equality on
 * one or two columns, a variant that also requires a third column to be non-null, and
 * getNextInQueue, which returns a single row from the whole table. Saves go through BaseModel, and
 * updates rethrow DAO failures unchecked.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.datasync.LearnProgressDao;
import de.selvivo.android.dao.model.datasync.PaymentUserData;
import de.selvivo.android.dao.model.datasync.PaymentUserDataDao;

import java.util.List;

public class PaymentModel extends BaseModel<PaymentUserData, Long> {

    private final PaymentUserDataDao dao;

    public PaymentModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getPaymentUserDataDao());

        dao = dbHelper.getDaoSession().getPaymentUserDataDao();
    }

    @Override
    protected Long resolveKey(PaymentUserData entity) {
        return entity.getId();
    }

    public PaymentUserData save(PaymentUserData data) {
        return super.save(null, null, data);
    }

    /**
     * Any exception from the update is logged at debug level and passed on to the caller.
     */
    public void update(PaymentUserData data) {
        try {
            dao.update(data);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren course");
            throw new RuntimeException(e);
        }
    }

    @Override
    public PaymentUserData findBy(Property property, Object value) {
        List<PaymentUserData> userDatas = dao.queryBuilder().where(property.eq(value)).list();

        if (userDatas != null && !userDatas.isEmpty()) {
            return userDatas.get(0);
        } else {
            return null;
        }
    }

    public PaymentUserData findBy(Property property_1, Object value_1, Property property_2, Object value_2) {
        // Both conditions are ANDed by where. Null values are handed to eq as they are, with no
        // early return like the pair lookup in LectureModel has.
        List<PaymentUserData> userDatas = dao.queryBuilder().where(property_1.eq(value_1), property_2.eq(value_2)).list();

        if (userDatas != null && !userDatas.isEmpty()) {
            return userDatas.get(0);
        } else {
            return null;
        }
    }

    public List<PaymentUserData> findAllBy(Property property_1, Object value_1, Property property_2, Object value_2) {
        // Same two-column filter, but every match is returned, as an empty list when none exist.
        return dao.queryBuilder().where(property_1.eq(value_1), property_2.eq(value_2)).list();
    }

    public List<PaymentUserData> findAllBy(Property property_1, Object value_1,
                                           Property property_2, Object value_2, Property property_3) {
        // The third property takes no value. Rows must match both equalities and have a non-null
        // third column, so a row that matches both but has NULL there is left out.
        return dao.queryBuilder().where(property_1.eq(value_1), property_2.eq(value_2), property_3.isNotNull()).list();
    }

    public PaymentUserData getNextInQueue() {
        QueryBuilder<PaymentUserData> qb = dao.queryBuilder();

        Property[] orderBy = {LearnProgressDao.Properties.Id};

        // There is no where clause, so the row comes from the whole table. limit(1) keeps unique()
        // to at most one row, and it returns null on an empty table.
        return qb.limit(1).orderAsc(orderBy).unique();
    }
}
