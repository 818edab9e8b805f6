/*
 * User entity that Gson fills from JSON through the SerializedName keys and that greenDAO binds to
 * a DaoSession via __setDaoSession. Related organizations, courses and lectures are read through
 * that session. Organizations are loaded once and cached until resetOrganizations. Courses and
 * lectures are queried again on every call. delete, update and refresh go through the UserDao
 * taken from the session. They, and every relation getter, throw DaoException while the entity is
 * detached. updateNotNull merges a fixed subset of fields from another User into this one.
 */
package de.selvivo.android.dao.model;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

public class User implements SupportsUpdate<User>, Serializable {

    private static final long serialVersionUID = -6653450939813235814L;

    protected Long id;

    @SerializedName("UID")
    protected String uId;

    @SerializedName("Username")
    protected String username;

    @SerializedName("Name")
    protected String name;

    @SerializedName("HasActiveContent")
    protected boolean hasActiveContent;

    @SerializedName("FreeLecturesCount")
    protected int freeLecturesCount;

    @SerializedName("SecurityToken")
    protected String securityToken;

    @SerializedName("NewRegistration")
    protected boolean newRegistration;

    /**
     * The capitalized field is read through getIsAcknowledged. No setter or constructor here
     * assigns it, so outside Gson it stays false.
     */
    @SerializedName("IsAcknowledged")
    protected boolean IsAcknowledged;

    protected boolean isLoggedIn;

    private boolean discoveryAreaEnabled;

    /** The user whose organization this user is (USER.PARENT_ID), null for none. */
    protected Long parentId;

    public boolean getIsAcknowledged() {
        return IsAcknowledged;
    }

    /**
     * Null means not yet loaded. getOrganizations fills it lazily, and resetOrganizations clears
     * it.
     */
    private List<User> organizations;

    /**
     * Shared by getCourses and getCoursesByPhaseId, so it holds whichever result was fetched last.
     */
    protected List<Courses> courses;

    protected List<Courses> lectures;

    /** Used to resolve relations */
    protected transient DaoSession daoSession;

    /**
     * Sets every persisted field except IsAcknowledged and parentId, which keep false and null.
     */
    public User(Long id, String uId, String username, String name,
            boolean hasActiveContent, int freeLecturesCount, String securityToken,
            boolean newRegistration, boolean isLoggedIn, boolean discoveryAreaEnabled) {
        this.id = id;
        this.uId = uId;
        this.username = username;
        this.name = name;
        this.hasActiveContent = hasActiveContent;
        this.freeLecturesCount = freeLecturesCount;
        this.securityToken = securityToken;
        this.newRegistration = newRegistration;
        this.isLoggedIn = isLoggedIn;
        this.discoveryAreaEnabled = discoveryAreaEnabled;
    }

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Binding the session also binds myDao. Passing null detaches both, so later relation and
        // persistence calls throw DaoException.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUId() {
        return this.uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getHasActiveContent() {
        return this.hasActiveContent;
    }

    public void setHasActiveContent(boolean hasActiveContent) {
        this.hasActiveContent = hasActiveContent;
    }

    public int getFreeLecturesCount() {
        return this.freeLecturesCount;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public String getSecurityToken() {
        return this.securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public boolean getNewRegistration() {
        return this.newRegistration;
    }

    public void setNewRegistration(boolean newRegistration) {
        this.newRegistration = newRegistration;
    }

    public boolean getIsLoggedIn() {
        return this.isLoggedIn;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public boolean getDiscoveryAreaEnabled() {
        return this.discoveryAreaEnabled;
    }

    public void setDiscoveryAreaEnabled(boolean discoveryAreaEnabled) {
        this.discoveryAreaEnabled = discoveryAreaEnabled;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Transient like daoSession, so after Java deserialization it is null until __setDaoSession
     * runs again.
     */
    protected transient UserDao myDao;

    public List<User> getOrganizations() {
        if (organizations == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            List<User> organizationsNew = targetDao._queryUser_Organizations(id);
            // The query runs outside the lock. Two racing threads may both query, but the re-check
            // keeps only the first list stored, so later calls see one stable list.
            synchronized (this) {
                if (organizations == null) {
                    organizations = organizationsNew;
                }
            }
        }
        return organizations;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrganizations() {
        organizations = null;
    }

    /**
     * Queries every time rather than returning the stored field. The result replaces the field
     * under the object lock.
     */
    public synchronized List<Courses> getCourses() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        courses = this.daoSession.getCoursesDao().queryUserCourses(id);
        return courses;
    }

    public synchronized List<Courses> getCoursesByPhaseId(String phaseId) {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites the same field as getCourses, so after this call it holds only the
        // phase-filtered list.
        courses = this.daoSession.getCoursesDao().queryUserCourses(id, phaseId);
        return courses;
    }

    public boolean hasContent() {
        // Runs two queries, courses then lectures. The result is true if either list is non-empty,
        // and it throws if detached.
        final List<Courses> courses = getCourses();
        final List<Courses> lectures = getLectures();

        return (courses != null && !courses.isEmpty()) || (lectures != null && !lectures.isEmpty());
    }

    public boolean hasCourses() {
        final List<Courses> courses = getCourses();
        return courses != null && !courses.isEmpty();
    }

    public boolean hasLectures() {
        final List<Courses> lectures = getLectures();
        return lectures != null && !lectures.isEmpty();
    }

    public synchronized void resetCourses() {
        courses = null;
    }

    public synchronized List<Courses> getLectures() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        lectures = this.daoSession.getCoursesDao().queryUserLectures(id);
        return lectures;
    }

    public synchronized void resetLectures() {
        lectures = null;
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void onBeforeSave() {
    }

    @Override
    public void updateNotNull(User other) {
        // A null argument or the same instance leaves this user unchanged.
        if (other == null || this == other) {
            return;
        }

        // Only the non-null id, uId, username, name and securityToken are merged. All other fields
        // keep their current values, and null values in other never overwrite.
        if (other.id != null) {
            this.id = other.id;
        }

        if (other.uId != null) {
            this.uId = other.uId;
        }

        if (other.username != null) {
            this.username = other.username;
        }

        if (other.name != null) {
            this.name = other.name;
        }

        if (other.securityToken != null) {
            this.securityToken = other.securityToken;
        }
    }

}
