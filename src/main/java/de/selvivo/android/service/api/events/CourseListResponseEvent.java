/*
 * Carries the result of a course list load to receivers, either as a raw ItemListResponse tagged
 * with scope and scopeId, or as ready Course objects with a resolver and meta data. All four
 * constructors chain back to the scope constructor, so scope and scopeId are assigned on every
 * path. Lectures, totals, initialSearch and searchCriteria are filled through setters after
 * construction, as are courses; response, resolver, meta, shouldUpdate and offline have no setters
 * and stay as built.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.home.ItemsContentResolver;

import java.util.List;

/**
 * A list of courses (and lectures) for a scope: a phase, the library catalog or a search. The
 * library and phase screens read the response and courses, the search screens fill the rest.
 */
public class CourseListResponseEvent {
    private ItemListResponse response;
    private String scope;
    private long scopeId;
    private List<Course> courses;
    private List<Lecture> lectures;
    /**
     * Stays 0 until setTotalCourses is called; it is not derived from the size of courses.
     */
    private int totalCourses;
    private int totalLectures;
    private boolean initialSearch;
    private String searchCriteria;
    /**
     * Only the Course list constructor replaces this default, so events built from an
     * ItemListResponse always report REFRESH.
     */
    private ItemsContentResolver resolver = ItemsContentResolver.REFRESH;
    private MetaDatas meta;
    private boolean shouldUpdate;
    private boolean offline;

    /**
     * Leaves response, courses and lectures null and every flag false, so getResponse returns null
     * for events built only this way.
     */
    public CourseListResponseEvent(String scope, long scopeId) {
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public CourseListResponseEvent(ItemListResponse response, String scope, long scopeId) {
        this(scope, scopeId);
        this.response = response;
    }

    /**
     * The shorter constructors leave shouldUpdate and offline false; offline can only become true
     * through this one.
     */
    public CourseListResponseEvent(ItemListResponse response, String scope, long scopeId, boolean shouldUpdate, boolean offline) {
        this(response, scope, scopeId);
        this.shouldUpdate = shouldUpdate;
        this.offline = offline;
    }

    /**
     * Fixes scope to "library" and scopeId to 0 whatever the caller wants and leaves response
     * null, so receivers of this variant must read getCourses, not getResponse.
     */
    public CourseListResponseEvent(List<Course> courses, ItemsContentResolver resolver, MetaDatas meta, boolean shouldUpdate) {
        this("library", 0);
        this.courses = courses;
        this.resolver = resolver;
        this.meta = meta;
        this.shouldUpdate = shouldUpdate;
    }

    public ItemListResponse getResponse() {
        return response;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<Lecture> lectures) {
        this.lectures = lectures;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public int getTotalLectures() {
        return totalLectures;
    }

    public void setTotalLectures(int totalLectures) {
        this.totalLectures = totalLectures;
    }

    public boolean isInitialSearch() {
        return initialSearch;
    }

    public void setInitialSearch(boolean initialSearch) {
        this.initialSearch = initialSearch;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public ItemsContentResolver getResolver() {
        return resolver;
    }

    public MetaDatas getMeta() {
        return meta;
    }

    public boolean isShouldUpdate() {
        return shouldUpdate;
    }

    public boolean isOffline() {
        return offline;
    }
}
