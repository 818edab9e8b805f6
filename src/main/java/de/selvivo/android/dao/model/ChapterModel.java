/*
 * Gives access to Chapter rows, combining inherited BaseModel saves with direct ChapterDao
 * queries. Batch saves treat lecture id plus title as the identity of a chapter: each incoming
 * chapter is merged with the stored row matching both, then inserted or replaced, all in one
 * transaction. Lookups return the first match or null.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Chapter;
import de.selvivo.android.dao.model.lecture.ChapterDao;

import java.util.ArrayList;
import java.util.List;

public class ChapterModel extends BaseModel<Chapter, Long> {

	private final ChapterDao dao;

	public ChapterModel(DBHelper db) {
		super(db.getDaoSession().getChapterDao());
		dao = db.getDaoSession().getChapterDao();
	}

	@Override
	protected Long resolveKey(Chapter target) {
		return target.getId();
	}


	public Chapter save(Chapter chapter) {
		return save(null, null, chapter);
	}

	public List<Chapter> saveAll(final List<Chapter> chapters) {

		// Collects the written chapters in input order; an empty input list returns an empty list.
		final List<Chapter> list = new ArrayList<Chapter>();

		runInTx(new Runnable() {
			@Override
			public void run() {

				for (Chapter chapter : chapters) {
					// The lookup runs inside the same transaction, so a chapter with the same
					// lecture and title written earlier in this loop is found by a later
					// duplicate.
					chapter.updateNotNull(findBy(
							ChapterDao.Properties.LectureId,
							chapter.getLectureId(),
							ChapterDao.Properties.Title,
							chapter.getTitle()
					));

					dao.insertOrReplace(chapter);
					list.add(chapter);
				}
			}
		});
		return list;
	}

	public Chapter findBy(Property property1, Object value1, Property property2, Object value2) {
		List<Chapter> chapters = dao
				.queryBuilder()
				.where(property1.eq(value1), property2.eq(value2))
				.list();

		if (chapters == null || chapters.isEmpty()) {
			return null;
		}

		return chapters.get(0);
	}

	public void update(Chapter chapter) {
		try {
			dao.update(chapter);
		} catch (RuntimeException e) {
			Log.e("LOG", "Can not updateCourseChildren course", e);
			throw e;
		}
	}

	@Override
	public Chapter findBy(Property property, Object value) {
		List<Chapter> chapters = dao.queryBuilder().where(property.eq(value)).list();

		if (chapters == null || chapters.isEmpty()) {
			return null;
		}

		return chapters.get(0);
	}

	public void deleteAllBy(Property property, Object value) {
		// Matching rows are loaded, then deleted together by deleteInTx; an empty match list is
		// passed through as is.
		List<Chapter> chapters = dao.queryBuilder().where(property.eq(value)).list();

		dao.deleteInTx(chapters);
	}

}
