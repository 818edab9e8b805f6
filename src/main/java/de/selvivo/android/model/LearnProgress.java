/*
 * Realm record of one user's progress on a lecture, holding two integer counters and a lecture
 * uid; each new instance gets a random UUID primary key, and the static lookup reads a single
 * record from a given Realm.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class LearnProgress extends RealmObject {
	@PrimaryKey
	private String id;
	private long userId;
	private int second;
	private int time;
	private String lectureUId;

	public LearnProgress () {
		id = UUID.randomUUID().toString();
	}

	/**
	 * Compares the argument with the primary key field id and returns the managed match, or null
	 * if no record has that id.
	 */
	public static LearnProgress getLearnProgress(Realm realm, String lectureUid) {
		return realm.where(LearnProgress.class)
				.equalTo("id", lectureUid)
				.findFirst();
	}

	public String getId() {
		return id;
	}

	public String getLectureUId() {
		return lectureUId;
	}

	public void setLectureUId(String lectureUId) {
		this.lectureUId = lectureUId;
	}



	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
