/*
 * Realm model for one media variant, filled from the JSON fields label, file, fileSize and
 * default, with a local selection flag kept alongside.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Media extends RealmObject {
	@SerializedName("label")
	private String label;
	@SerializedName("file")
	private String file;
	@SerializedName("fileSize")
	private int fileSize;
	@PrimaryKey
	private String id;
	@SerializedName("default")
	private boolean isDefault;
	/**
	 * Selection state is set through setSelected and has no JSON name declared for it.
	 */
	private boolean isSelected;

	/**
	 * The primary key is a fresh random UUID for each constructed object, so it is not derived
	 * from label or file.
	 */
	public Media () {

		id = UUID.randomUUID().toString();
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean aDefault) {
		isDefault = aDefault;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
