/*
 * Stores course rows and matches incoming courses to stored ones by the pair UId and UserId, not
 * by id. Single and list saves both look a course up by that pair, merge it into the stored row
 * when found, and insert it otherwise. The list save then deletes stored courses of the same
 * parent and user whose UId is not in the given list. Lookups go through the varargs findBy, where
 * each WhereCause adds one equality condition to a single query.
 */
package de.selvivo.android.dao.model;

import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.WhereCause;

import java.util.ArrayList;
import java.util.List;

public class CoursesModel extends BaseModel<Courses, Long> {

    private final CoursesDao dao;
    private final String LOG_TAG = CoursesModel.class.getSimpleName();

    public CoursesModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getCoursesDao());
        this.dao = dbHelper.getDaoSession().getCoursesDao();
    }

    @Override
    protected Long resolveKey(Courses object) {
        return object.getId();
    }

    /**
     * When a stored row matches, the stored object is merged with updateNotNull, written back, and
     * returned in place of the argument. Callers should use the return value, because it carries
     * the stored id.
     */
    public Courses save(Courses object) {
        List<Courses> courses = findBy(
                new WhereCause(CoursesDao.Properties.UId, object.getUId())
                , new WhereCause(CoursesDao.Properties.UserId, object.getUserId()));
        if (courses != null && !courses.isEmpty()) {
            Courses c = courses.get(0);
            c.updateNotNull(object);
            dao.insertOrReplace(c);
            return c;
        }

        dao.insert(object);
        return object;
    }

    /**
     * Returns one entry per given course, in input order: the merged stored object or the newly
     * inserted one. Each lookup and write runs inside the Runnable passed to runInTx.
     */
    public List<Courses> save(final List<Courses> courses) {

        final List<Courses> insertedCourses = new ArrayList<>();

        // Pruning uses the parent and user of the first course only, so the list is expected to
        // hold courses of one parent and one user. An empty list gives -1 for both.
        final long parentID = courses != null && courses.size() > 0 ? courses.get(0).getParentCourseId() : -1;
        final long userId = courses != null && courses.size() > 0 ? courses.get(0).getUserId() : -1;

        runInTx(new Runnable() {
            @Override
            public void run() {
                for (Courses itemCourse : courses) {

                    List<Courses> item = findBy(
                            new WhereCause(CoursesDao.Properties.UId, itemCourse.getUId())
                            , new WhereCause(CoursesDao.Properties.UserId, itemCourse.getUserId()));

                    if (item != null && !item.isEmpty()) {
                        Courses c = item.get(0);
                        c.updateNotNull(itemCourse);
                        dao.insertOrReplace(c);
                        insertedCourses.add(c);
                    } else {
                        // A new course takes its duration (and counts) from details here; on every
                        // save, onBeforeSave copies the counts again, for existing ones too.
                        if (itemCourse.getDetails() != null) {
                            itemCourse.lecturesCount = itemCourse.getDetails().getLecturesCount();
                            itemCourse.duration = itemCourse.getDetails().getLecturesDuration();
                            itemCourse.topicReviewsCount = itemCourse.getDetails().getArticlesCount();
                            itemCourse.questionsCount = itemCourse.getDetails().getQuestionsCount();
                        }
                        dao.insertOrReplace(itemCourse);
                        insertedCourses.add(itemCourse);
                    }
                }

                // Stored courses of the same parent and user
                List<Courses> localCourses = findBy(
                        new WhereCause(CoursesDao.Properties.ParentCourseId, parentID)
                        , new WhereCause(CoursesDao.Properties.UserId, userId));
                // Only the counts decide this: equal counts skip pruning, so stored courses are
                // deleted only when the stored count differs from the given count.
                if (localCourses == null || localCourses.size() == courses.size()) {
                    return;
                }

                // Removing an element shifts later ones left, so i is stepped back to recheck the
                // same index. Example: stored UIds a, b, c and given a, c. At i=0, a matches, the
                // list becomes b, c and i returns to 0. b has no match, c matches at i=1, and only
                // b is left to delete.
                for (int i = 0; i < localCourses.size(); i++) {
                    Courses localCourse = localCourses.get(i);
                    for (Courses serverCourse : courses) {
                        // Keep only the stored courses that are not in the given list
                        if (TextUtils.equals(localCourse.getUId(), serverCourse.getUId())) {
                            localCourses.remove(localCourse); // remove from list
                            i--;
                            break;
                        }
                    }
                }

                if (localCourses != null && localCourses.size() > 0) {
                    // Delete the stored courses that are no longer present
                    for (Courses localCourse : localCourses) {
                        delete(localCourse);
                    }
                }
            }
        });

        return insertedCourses;
    }

    public void update(Courses courses) {
        try {
            dao.update(courses);
        } catch (Exception e) {
            // Failures are logged and passed on to the caller.
            Log.d(LOG_TAG, "Can not update Course Children course", e);
            // Any exception, checked or not, reaches the caller as a RuntimeException whose cause
            // is the original.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Courses findBy(Property column, Object value) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * greenDAO ANDs repeated where calls, so all causes must hold. Calling it with no causes
     * returns every course row.
     */
    public List<Courses> findBy(WhereCause... causes) {
        QueryBuilder<Courses> builder = dao.queryBuilder();

        for (int i = 0; i < causes.length; ++i) {
            builder.where(causes[i].getProperty().eq(causes[i].getObject()));
        }

        return builder.list();
    }
}
