/*
 * Carries one search response between components as a plain mutable holder: four lists of
 * SearchEntry split by kind, three total counts, the query text and a flag marking the first
 * search. Values go in through setters and come out through getters with no checks, and each list
 * is stored by reference, so the sender and every reader share the same list object.
 * TopicReviewsSearchResultFragment receives it from the default EventBus and reads only the
 * topic-review list and the criteria.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.module.search.entities.SearchEntry;

import java.util.List;

public class SearchResultEvent {
    /**
     * Defaults to false until setInitialSearch is called.
     */
    private boolean isInitialSearch;
    /**
     * Each list stays null until its setter runs; readers such as the topic-review fragment check
     * for null before using one.
     */
    private List<SearchEntry> lectures;
    private List<SearchEntry> courses;
    private List<SearchEntry> topicReviews;
    private List<SearchEntry> downloadMaterials;

    /**
     * Totals are separate ints, not derived from the list sizes, and stay 0 unless set; there is
     * no total for topic reviews.
     */
    private int totalLectures;
    private int totalCourses;
    private int totalDownloadMaterials;

    private String searchCriteria;


    public List<SearchEntry> getCourses() {
        return courses;
    }

    public List<SearchEntry> getDownloadMaterials() {
        return downloadMaterials;
    }

    public List<SearchEntry> getLectures() {
        return lectures;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public List<SearchEntry> getTopicReviews() {
        return topicReviews;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public int getTotalDownloadMaterials() {
        return totalDownloadMaterials;
    }

    public int getTotalLectures() {
        return totalLectures;
    }

    public boolean isInitialSearch() {
        return isInitialSearch;
    }

    public void setCourses(List<SearchEntry> courses) {
        this.courses = courses;
    }

    public void setDownloadMaterials(List<SearchEntry> downloadMaterials) {
        this.downloadMaterials = downloadMaterials;
    }

    public void setInitialSearch(boolean initialSearch) {
        isInitialSearch = initialSearch;
    }

    public void setLectures(List<SearchEntry> lectures) {
        this.lectures = lectures;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public void setTopicReviews(List<SearchEntry> topicReviews) {
        this.topicReviews = topicReviews;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public void setTotalDownloadMaterials(int totalDownloadMaterials) {
        this.totalDownloadMaterials = totalDownloadMaterials;
    }

    public void setTotalLectures(int totalLectures) {
        this.totalLectures = totalLectures;
    }
}
