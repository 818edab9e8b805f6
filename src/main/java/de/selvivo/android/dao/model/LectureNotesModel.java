/*
 * Stores lecture Note rows through NoteDao and syncs batches of notes against stored rows by UId.
 * saveAll merges each note with its stored counterpart or, for a new UId, marks it synchronized.
 * It then writes the note with insertOrReplace inside runInTx.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Note;
import de.selvivo.android.dao.model.lecture.NoteDao;

import java.util.ArrayList;
import java.util.List;

public class LectureNotesModel extends BaseModel<Note, Long> {

    private final NoteDao dao;

    public LectureNotesModel(DBHelper dbHelper) {
        super(dbHelper.getDaoSession().getNoteDao());

        dao = dbHelper.getDaoSession().getNoteDao();
    }

    @Override
    protected Long resolveKey(Note entity) {
        return entity.getId();
    }

    public Note save(Note entity) {
        return super.save(null, null, entity);
    }

    public void update(Note entity) {
        try {
            dao.update(entity);
        } catch (Exception e) {
            Log.d("LOG", "Can not updateCourseChildren object");
            throw new RuntimeException(e);
        }
    }

    public List<Note> saveAll(final List<Note> noteList) {
        final List<Note> insertedQuestions = new ArrayList<Note>();
        runInTx(new Runnable() {
            @Override
            public void run() {
                for (Note n : noteList) {
                    // For example, given notes with UId 3 (stored) and UId 4 (not stored), note 3
                    // is merged via updateNotNull and note 4 gets isSynchronized set to true. Both
                    // are inserted or replaced and returned in that order.
                    Note existing = findBy(NoteDao.Properties.UId, n.getUId());
                    if (existing != null) {
                        n.updateNotNull(existing);
                    } else {
                        n.setIsSynchronized(true);
                    }
                    dao.insertOrReplace(n);
                    insertedQuestions.add(n);
                }
            }
        });

        return insertedQuestions;
    }


    @Override
    public Note findBy(Property property, Object value) {
        // Unordered query: with duplicate values the first row is arbitrary, and no match yields
        // null.
        List<Note> notes = dao.queryBuilder().where(property.eq(value)).list();

        if (notes != null && !notes.isEmpty()) {
            return notes.get(0);
        } else {
            return null;
        }
    }

    /**
     * The caller picks the column; the boolean is only the compared value, and an empty list comes
     * back when nothing matches.
     */
    public List<Note> findAllBy(Property property, boolean isSynchronized) {
        return dao.queryBuilder().where(property.eq(isSynchronized)).list();
    }
}
