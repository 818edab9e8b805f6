/*
 * Stores and reads Exam rows through the generated ExamDao on top of BaseModel's generic save.
 * update wraps DAO failures, and findBy returns the first row whose chosen property equals a
 * value.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;

import java.util.List;

public class ExamModel extends BaseModel<Exam, Long> {

	private ExamDao dao;

	public ExamModel(DBHelper dbHelper) {
		super(dbHelper.getDaoSession().getExamDao());

		dao = dbHelper.getDaoSession().getExamDao();
	}

	@Override
	protected Long resolveKey(Exam entity) {
		return entity.getId();
	}

	public Exam save(Exam exam) {
		return super.save(null, null, exam);
	}

	public List<Exam> saveAll(List<Exam> entities) {
		throw new UnsupportedOperationException("Not implemented yet");
	}

	public void update(Exam exam) {
		try {
			dao.update(exam);
		} catch (Exception e) {
			Log.e("LOG", "Can not update exam", e);
			throw new RuntimeException("Can not update exam", e);
		}
	}

	@Override
	public Exam findBy(Property property, Object value) {
		// The query has no ordering, so when several rows match, which one comes back at index 0
		// is up to the database; an empty result gives null.
		List<Exam> courses = dao.queryBuilder().where(property.eq(value)).list();

		if(courses != null && !courses.isEmpty()) {
			return courses.get(0);
		} else {
			return null;
		}
	}
}
