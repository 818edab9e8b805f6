/*
 * Realm and Gson model of a lecture's learning objective keyed by its server id, with a static
 * method that replaces a lecture's whole objective list in one transaction on the default Realm.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class LearningObjective extends RealmObject {
	@SerializedName("id")
	@PrimaryKey
	private int id;
	@SerializedName("text")
	private String text;

	public LearningObjective () {}

	/**
	 * Deletes the lecture's previous objectives from the database, not just from the list, then
	 * copies each given objective in, updating any row with the same id, and links the managed
	 * copies as the lecture's new list; the Realm is closed when the try block ends.
	 */
	public static void insertOrReplace(List<LearningObjective> learningObjectives, int lectureUid) {

		try (Realm realm = Realm.getDefaultInstance()) {
			Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureUid));

			realm.executeTransaction(bgRealm -> {
				// remove all previous learningObjectives
				if (lecture.getLearningObjectives() != null && !lecture.getLearningObjectives().isEmpty())
					lecture.getLearningObjectives().deleteAllFromRealm();

				// update/insert all learningObjectives
				RealmList<LearningObjective> learningObjectiveRealmList = new RealmList<>();
				for (LearningObjective learningObjective : learningObjectives) {
					learningObjectiveRealmList.add(
							bgRealm.copyToRealmOrUpdate(learningObjective));
				}

				lecture.setLearningObjectives(learningObjectiveRealmList);

				realm.copyToRealmOrUpdate(lecture);
			});
		}

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
