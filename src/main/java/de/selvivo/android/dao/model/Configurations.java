/*
 * Settings entity with an id and two feature flags, read from JSON by Gson and stored by
 * ConfigurationsDao. The SerializedName annotations map JSON keys that differ from the field
 * names.
 */
package de.selvivo.android.dao.model;

import com.google.gson.annotations.SerializedName;

public class Configurations {
	private long id;

	@SerializedName("isTelekomRulesEnabled")
	private boolean areTelekomRulesEnabled;

	@SerializedName("isMixpanelForIpadEnabled")
	private boolean isMixpanelEnabled;

	public Configurations() {
	}

	public Configurations(long id) {
		this.id = id;
	}

	public Configurations(long id, boolean areTelekomRulesEnabled, boolean isMixpanelEnabled) {
		this.id = id;
		this.areTelekomRulesEnabled = areTelekomRulesEnabled;
		this.isMixpanelEnabled = isMixpanelEnabled;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public boolean getAreTelekomRulesEnabled() {
		return areTelekomRulesEnabled;
	}

	public void setTelekomRulesEnabled(boolean areTelekomRulesEnabled) {
		this.areTelekomRulesEnabled = areTelekomRulesEnabled;
	}

	public boolean getIsMixpanelEnabled() {
		return isMixpanelEnabled;
	}

	public void setIsMixpanelEnabled(boolean mixpanelEnabled) {
		isMixpanelEnabled = mixpanelEnabled;
	}

	/**
	 * Only the id is copied from the other object; both flags keep this instance's values, and a
	 * null argument changes nothing.
	 */
	public void updateNotNull(Configurations configurations) {
		if (configurations != null) {
			this.id = configurations.id;
		}
	}

	@Override
	public String toString() {
		// Only the rules flag and the id are printed: %b renders the boolean as true or false, %d
		// the id.
		return String.format("TelekomRulesEnabled: %b id: %d", areTelekomRulesEnabled, id);
	}
}
