/*
 * Gives access to Answer rows on top of BaseModel, built from the AnswerDao of the DBHelper
 * session. Single and batch saves call the inherited three-argument routines with both leading
 * arguments null, while update and findBy go straight to the DAO.
 */
package de.selvivo.android.dao.model;

import android.util.Log;

import de.greenrobot.dao.Property;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.lecture.Answer;
import de.selvivo.android.dao.model.lecture.AnswerDao;

import java.util.List;

public class AnswerModel extends BaseModel<Answer, Long> {

	private final AnswerDao dao;

	public AnswerModel(DBHelper db) {
		super(db.getDaoSession().getAnswerDao());
		dao = db.getDaoSession().getAnswerDao();
	}

	@Override
	protected Long resolveKey(Answer target) {
		return target.getId();
	}


	public Answer save(Answer answer) {
		return save(null, null, answer);
	}

	public List<Answer> saveAll(List<Answer> answers) {
		return saveAll(null, null, answers);
	}

	public void update(Answer answer) {
		try {
			dao.update(answer);
		} catch (RuntimeException e) {
			Log.d("LOG", "Can not updateCourseChildren course");
			// The exception is logged and rethrown unchanged, so callers still see the original
			// failure.
			throw e;
		}
	}

	@Override
	public Answer findBy(Property property, Object value) {
		// When several rows match, the first one in the query result wins; no match gives null
		// instead of an exception.
		List<Answer> answers = dao.queryBuilder().where(property.eq(value)).list();

		if (answers == null || answers.isEmpty()) {
			return null;
		}

		return answers.get(0);
	}

}
