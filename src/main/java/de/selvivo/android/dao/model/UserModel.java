/*
 * Reads and writes User rows through greenDAO's UserDao on top of BaseModel. saveUser hands the
 * UId property and the user's UId value to BaseModel's save. findBy returns the first user whose
 * property equals the value. It returns null when the value is null, without querying, or when
 * nothing matches.
 */
package de.selvivo.android.dao.model;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class UserModel extends BaseModel<User, Long> {

    private final UserDao userDao;

    public UserModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getUserDao());

        userDao = dbHelper.getDaoSession().getUserDao();
    }

    @Override
    protected Long resolveKey(User entity) {
        return entity.getId();
    }

    public User saveUser(User user) {
        return save(UserDao.Properties.UId, user.getUId(), user);
    }

    @Override
    public User findBy(Property property, Object value) {

        if (value != null) {
            final List<User> list = userDao.queryBuilder()
                    .where(property.eq(value))
                    .list();

            if (list != null && !list.isEmpty())
                return list.get(0);
        }

        return null;
    }

}
