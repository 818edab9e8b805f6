/*
 * Realm model of a lecture note that is read from and sent as JSON and tracks whether it matches
 * the server. Server lists replace a lecture's notes wholesale and are marked synchronized, while
 * local creation through add or edits through update(String) leave notes unsynchronized;
 * update(String, Note) merges a server reply into a stored note. A note reaches its lecture
 * through a backlink rather than a stored field.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

public class Note extends RealmObject {
	@Expose
	@SerializedName("content")
	private String content;
	@SerializedName("createdAt")
	@Expose
	private long createdAt;
	/**
	 * Local primary key, a random UUID set in the constructor; uid holds the separate integer id
	 * that getNote(Realm, int) searches by.
	 */
	@PrimaryKey
	private String id;
	@SerializedName("uid")
	private int uid;
	private long lastModifiedAt;
	@Expose
	@SerializedName("position")
	private int position;
	@Expose
	@SerializedName("time")
	private String time;
	private boolean isSynchronized;
	private boolean forDeletion;

	/** Whether the note came from a retrieval practice (such notes are listed first). */
	@SerializedName("isRetrievalPractice")
	private boolean isRetrievalPractice;


	private boolean isExpanded;
	/**
	 * Realm fills this backlink from every Lecture whose notes list holds this note; the field
	 * must be final, hence the null assignment in the constructor.
	 */
	@LinkingObjects("notes")
	private final RealmResults<Lecture> lectures;


	public Note() {
		id = UUID.randomUUID().toString();


		lectures = null;
	}

	public static Note getNote(Realm realm, int uid) {
		return realm.where(Note.class)
				.equalTo("uid", uid )
				.findFirst();
	}

	public static Note getNote(Realm realm, String uuid) {
		return realm.where(Note.class)
				.equalTo("id", uuid)
				.findFirst();
	}

	/**
	 * Deletes every note currently linked to the lecture from the database, including ones not yet
	 * synchronized, then stores the given notes marked synchronized and links them as the
	 * lecture's new list, all in one transaction.
	 */
	public static void insertOrReplace(List<Note> notes, String lectureUid) {
		try (Realm realm = Realm.getDefaultInstance()) {

			Lecture lecture = Lecture.getLecture(realm, lectureUid);

			realm.executeTransaction(bgRealm -> {
				// remove all previous notes
				if (lecture.getNotes() != null && !lecture.getNotes().isEmpty())
					lecture.getNotes().deleteAllFromRealm();

				// update/insert all notes
				RealmList<Note> noteRealmList = new RealmList<>();
				for (Note note : notes) {
					note.setSynchronized(true);
					noteRealmList.add(
							bgRealm.copyToRealmOrUpdate(note));
				}

				lecture.setNotes(noteRealmList);

				realm.copyToRealmOrUpdate(lecture);
			});
		}
	}

	/**
	 * Looks up by local id; when found, merges the given note's non-empty fields into it,
	 * otherwise the given note is merged with itself, which only marks it synchronized, and is
	 * inserted under its own id, so update("a", note with id "b") adds row "b" when "a" is absent.
	 */
	public static void update(String id, Note note) {
		try (Realm realm = Realm.getDefaultInstance()) {
			Note n = getNote(realm, id);
			if (n != null) {
				realm.executeTransaction(bgRealm -> {
					n.update(note);
					realm.copyToRealmOrUpdate(n);
				});
			} else {
				realm.executeTransaction(bgRealm -> {
					note.update(note);
					realm.insertOrUpdate(note);

				});
			}

		}
	}

	/**
	 * Uses nothing of this instance; appending to a managed lecture's list needs an open write
	 * transaction, and the new note starts unsynchronized.
	 */
	public Note add(Lecture lecture,  int position, String content) {
		Note note = new Note();
		note.setContent(content);
		note.setPosition(position);
		note.setSynchronized(false);

		lecture.getNotes().add(note);

		return note;
	}

	/**
	 * Copies uid, content, position, time and createdAt into a new note with a new local id; its
	 * synchronized and retrieval-practice flags stay false.
	 */
	public Note add(Lecture lecture, Note n) {
		Note note = new Note();
		note.setUid(n.getUid());
		note.setContent(n.getContent());
		note.setPosition(n.getPosition());
		note.setTime(n.getTime());
		note.setCreatedAt(n.getCreatedAt());
		lecture.getNotes().add(note);
		return note;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getLastModifiedAt() {
		return lastModifiedAt;
	}

	public void setLastModifiedAt(long lastModifiedAt) {
		this.lastModifiedAt = lastModifiedAt;
	}

	/**
	 * Returns the first backlinked lecture, or null for an unmanaged note or one that no lecture
	 * links.
	 */
	public Lecture getLecture() {
		if (lectures != null && !lectures.isEmpty())
			return lectures.first();
		return null;
	}


	public RealmResults<Lecture> getLectures() {
		return lectures;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isSynchronized() {
		return isSynchronized;
	}

	public void setSynchronized(boolean aSynchronized) {
		isSynchronized = aSynchronized;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean expanded) {
		isExpanded = expanded;
	}

	public boolean isRetrievalPractice() {
		return isRetrievalPractice;
	}

	public void setRetrievalPractice(boolean retrievalPractice) {
		isRetrievalPractice = retrievalPractice;
	}

	public boolean isForDeletion() {
		return forDeletion;
	}

	public void setForDeletion(boolean aForDeletion) {
		forDeletion = aForDeletion;
	}


	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	/**
	 * A uid of 0 and a null time or content count as absent and keep the current value.
	 */
	public void update(Note note) {
		if (note.getUid() != 0)
			setUid(note.getUid());
		if(note.getTime () != null)
			setTime(note.getTime());
		if(note.getContent() != null)
			setContent(note.getContent());
		setSynchronized (true);
	}
	public void update(String content) {
		setContent(content);
		setSynchronized (false);
	}
}
