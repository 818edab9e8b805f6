/*
 * Stores the user account in Realm and reads it back. Fields are filled from JSON through Gson,
 * and several have an alternate key. The other fields hold settings, and the constructor sets
 * their defaults. currentUser() treats the first stored User as the logged-in one and returns a
 * detached copy of it. update() finds the stored record with the same uId and writes into it,
 * inside one transaction, the server's content flag and security token, a cleared registration
 * flag and the current time as last login.
 */
package de.selvivo.android.model;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class User extends RealmObject {

    /**
     * Gson takes either "UID" or "id" as the key for this value. update() finds the stored user by
     * it, so it must equal the uId that was saved.
     */
    @PrimaryKey
    @SerializedName(value = "UID", alternate = "id")
    protected String uId;

    @SerializedName(value = "Username", alternate = "username")
    protected String username;

    @SerializedName(value = "Name", alternate = "name")
    private String name;

    @SerializedName("HasActiveContent")
    private boolean hasActiveContent;

    private boolean downloadOnlyOnWiFi;

    private boolean isQotDDailyNotificationEnabled;

    private boolean shouldPlayVideoAutomatically;

    private int lastSelectedPhaseId;

    @SerializedName("SecurityToken")
    private String securityToken;

    @SerializedName("IsAcknowledged")
    private boolean isAcknowledged;

    @SerializedName("NewRegistration")
    private boolean newRegistration;

    /**
     * update() sets this to the device's current time each time it finds the user; nothing else in
     * this class sets it.
     */
    private Date lastServerLoginDate;

    private Date deletionMarkDate;

    @SerializedName("discoveryAreaEnabled")
    private boolean discoveryAreaEnabled;

    @SerializedName("FreeLecturesCount")
    private int freeLecturesCount;

    protected long internalId;

    /**
     * Returns the currently logged in user.
     *
     * @return The currently logged in user or null.
     */
    public static User currentUser() {
        // try-with-resources closes the Realm on return. Objects read from a closed Realm can no
        // longer be used, which is why the result is copied below.
        try (Realm realm = Realm.getDefaultInstance()) {
            User user = realm.where(User.class).findFirst();

            if (user != null) {
                // The copy is detached, so the caller can read it after the Realm closes. Changes
                // made to it are not saved by themselves.
                user = realm.copyFromRealm(user);
            }

            return user;
        }
    }

    /**
     * Updates user object and saves it in the DB.
     *
     * @return true if the object exists in the db and successfully updated.
     */
    public static boolean update(User newUser) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Of newUser, only uId, hasActiveContent and securityToken are read; all its other
            // fields are ignored.
            User user = realm
                    .where(User.class)
                    .equalTo("uId", newUser.getUId())
                    .findFirst();

            if (user != null) {
                // executeTransaction runs on this thread and commits before it returns. The
                // setters change the managed record, and Realm only allows that inside a
                // transaction.
                realm.executeTransaction(transactionRealm -> {
                    user.setHasActiveContent(newUser.isHasActiveContent());
                    user.setSecurityToken(newUser.getSecurityToken());
                    // This is cleared on every update, whatever newUser's own flag says.
                    user.setNewRegistration(false);
                    user.setLastServerLoginDate(new Date());
                    transactionRealm.copyToRealmOrUpdate(user);
                });

                return true;
            } else {
                // If no stored user matches, nothing is written. The message goes to Crashlytics
                // and to logcat under the tag "http", and the caller gets false.
                String infoMessage = "User is missing on autologin.";

                FirebaseCrashlytics.getInstance().log(infoMessage);
                Log.w("http", infoMessage);

                return false;
            }
        }
    }

    /**
     * Gson uses this no-arg constructor when there is one, so a setting missing from the JSON
     * keeps the default set here.
     */
    public User() {
        downloadOnlyOnWiFi = true;
        isQotDDailyNotificationEnabled = true;
        shouldPlayVideoAutomatically = true;
        lastSelectedPhaseId = 0;
    }


    public String getUId() {
        return uId;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public boolean isNewRegistration() {
        return newRegistration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public Date getLastServerLoginDate() {
        return lastServerLoginDate;
    }

    public boolean isHasActiveContent() {
        return hasActiveContent;
    }

    public boolean isAcknowledged() {
        return isAcknowledged;
    }

    public Date getDeletionMarkDate() {
        return deletionMarkDate;
    }

    public boolean isDownloadOnlyOnWiFi() {
        return downloadOnlyOnWiFi;
    }

    public boolean isQotDDailyNotificationEnabled() {
        return isQotDDailyNotificationEnabled;
    }

    public boolean isShouldPlayVideoAutomatically() {
        return shouldPlayVideoAutomatically;
    }

    public int getFreeLecturesCount() {
        return freeLecturesCount;
    }

    public long getInternalId() {
        return internalId;
    }

    public int getLastSelectedPhaseId() {
        return lastSelectedPhaseId;
    }

    public void setAcknowledged(boolean acknowledged) {
        isAcknowledged = acknowledged;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHasActiveContent(boolean hasActiveContent) {
        this.hasActiveContent = hasActiveContent;
    }

    public void setNewRegistration(boolean newRegistration) {
        this.newRegistration = newRegistration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setLastServerLoginDate(Date getLastServerLoginDate) {
        this.lastServerLoginDate = getLastServerLoginDate;
    }

    public void setDeletionMarkDate(Date deletionMarkDate) {
        this.deletionMarkDate = deletionMarkDate;
    }

    public void setDownloadOnlyOnWiFi(boolean downloadOnlyOnWiFi) {
        this.downloadOnlyOnWiFi = downloadOnlyOnWiFi;
    }

    public void setQotDDailyNotificationEnabled(boolean qotDDailyNotificationEnabled) {
        isQotDDailyNotificationEnabled = qotDDailyNotificationEnabled;
    }

    public void setShouldPlayVideoAutomatically(boolean shouldPlayVideoAutomatically) {
        this.shouldPlayVideoAutomatically = shouldPlayVideoAutomatically;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public void setInternalId(long internalId) {
        this.internalId = internalId;
    }

    public void setLastSelectedPhaseId(int id) {
        this.lastSelectedPhaseId = id;
    }

    public boolean isDiscoveryAreaEnabled() {
        return discoveryAreaEnabled;
    }

    public void setDiscoveryAreaEnabled(boolean discoveryAreaEnabled) {
        this.discoveryAreaEnabled = discoveryAreaEnabled;
    }

}
