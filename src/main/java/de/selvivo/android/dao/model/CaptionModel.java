/*
 * Gives access to Caption rows, combining inherited BaseModel saves with direct CaptionDao
 * queries. Batch saves treat lecture id plus language code as the identity of a caption: each
 * incoming caption is merged with the stored row matching both, then inserted or replaced, all
 * inside one transaction. Lookups return the first match or null.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Caption;
import de.selvivo.android.dao.model.lecture.CaptionDao;

import java.util.ArrayList;
import java.util.List;

public class CaptionModel extends BaseModel<Caption, Long> {

	private final CaptionDao dao;

	public CaptionModel(DBHelper db) {
		super(db.getDaoSession().getCaptionDao());
		dao = db.getDaoSession().getCaptionDao();
	}

	@Override
	protected Long resolveKey(Caption target) {
		return target.getId();
	}


	public Caption save(Caption caption) {
		return save(null, null, caption);
	}

	public List<Caption> saveAll(final List<Caption> captions) {

		// Collects the written objects in input order; an empty input list gives an empty result.
		final List<Caption> list = new ArrayList<Caption>();

		runInTx(new Runnable() {
			@Override
			public void run() {

				for (Caption caption : captions) {
					// The lookup runs on the same connection inside the transaction, so it also
					// sees captions written earlier in this loop. A later entry with the same
					// lecture and language therefore finds the earlier one.
					caption.updateNotNull(findBy(
							CaptionDao.Properties.LectureId,
							caption.getLectureId(),
							CaptionDao.Properties.LanguageCode,
							caption.getLanguageCode()
					));

					dao.insertOrReplace(caption);
					list.add(caption);
				}
			}
		});
		return list;
	}

	public Caption findBy(Property property1, Object value1, Property property2, Object value2) {
		List<Caption> captions = dao
				.queryBuilder()
				.where(property1.eq(value1), property2.eq(value2))
				.list();

		if (captions == null || captions.isEmpty()) {
			return null;
		}

		return captions.get(0);
	}

	public void update(Caption caption) {
		try {
			dao.update(caption);
		} catch (Exception e) {
			Log.e("LOG", "Can not updateCourseChildren course", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public Caption findBy(Property property, Object value) {
		List<Caption> captions = dao.queryBuilder().where(property.eq(value)).list();

		if (captions == null || captions.isEmpty()) {
			return null;
		}

		return captions.get(0);
	}

	public void deleteAllBy(Property property, Object value) {
		// Every row whose property equals the value is loaded first, then removed in a single
		// deleteInTx call; with no match the list is empty.
		List<Caption> captions = dao.queryBuilder().where(property.eq(value)).list();

		dao.deleteInTx(captions);
	}

}
