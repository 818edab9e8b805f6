/*
 * Stores lecture Comment rows through CommentDao and reconciles batches against rows already
 * stored under the same Uid. saveAll passes a loop to runInTx that merges each incoming comment
 * with any stored match and writes it with insertOrReplace. The finders filter on a single column.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Comment;
import de.selvivo.android.dao.model.lecture.CommentDao;

import java.util.ArrayList;
import java.util.List;

public class LectureCommentsModel extends BaseModel<Comment, Long> {

    private final CommentDao dao;

    public LectureCommentsModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getCommentDao());

        dao = dbHelper.getDaoSession().getCommentDao();
    }

    @Override
    protected Long resolveKey(Comment entity) {
        return entity.getId();
    }

    public Comment save(Comment comment) {
        return super.save(null, null, comment);
    }

    public void update(Comment comment) {
        try {
            dao.update(comment);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren object");
            throw new RuntimeException(e);
        }
    }

    public List<Comment> saveAll(final List<Comment> comments) {
        final List<Comment> insertedEntries = new ArrayList<Comment>();
        runInTx(new Runnable() {
            @Override
            public void run() {
                for (Comment c : comments) {
                    // The lookup is by Uid, not by primary key. For example, an incoming comment
                    // with Uid 5 that is already stored is merged via updateNotNull, while one
                    // with Uid 9 that is not stored is flagged synchronized before the write.
                    Comment existing = findBy(CommentDao.Properties.Uid, c.getUid());
                    if (existing != null) {
                        c.updateNotNull(existing);
                    } else {
                        c.setIsSynchronized(true);
                    }
                    // insertOrReplace lets one call cover both cases, replacing any row whose
                    // primary key already exists.
                    dao.insertOrReplace(c);
                    insertedEntries.add(c);
                }
            }
        });

        return insertedEntries;
    }


    @Override
    public Comment findBy(Property property, Object value) {
        List<Comment> comments = dao.queryBuilder().where(property.eq(value)).list();

        if (comments != null && !comments.isEmpty()) {
            return comments.get(0);
        } else {
            return null;
        }
    }

    /**
     * isSynchronized is only the compared value; the column is whatever property the caller passes
     * in.
     */
    public List<Comment> findAllBy(Property property, boolean isSynchronized) {
        return dao.queryBuilder().where(property.eq(isSynchronized)).list();
    }
}
