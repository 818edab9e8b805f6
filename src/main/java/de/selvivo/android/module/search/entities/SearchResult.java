/*
 * Holds one page of search results read from JSON, with the hit list under "hits" and the count
 * under "total", plus a type label that callers set themselves. convert() and convertCourses()
 * turn each SearchEntry into a Lecture or a Course by wrapping it in an Item. convert(List<Item>)
 * goes the other way and rebuilds the entry list from items.
 */
package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Serializable {

    private static final long serialVersionUID = 3803248789298869901L;

    @Expose
    @SerializedName("hits")
    List<SearchEntry> searchEntryList;
    @Expose
    @SerializedName("total")
    private int total;

    private String type;

    public SearchResult() {

    }

    /**
     * A null or empty hit list gives an empty list, never null; for example, three hits give three
     * lectures in the same order.
     */
    public List<Lecture> convert() {
        List<Lecture> lectures = new ArrayList<>();

        if (searchEntryList != null && !searchEntryList.isEmpty()) {
            for (SearchEntry searchEntry : searchEntryList) {
                Item mappedLecture = new Item(searchEntry);
                lectures.add(mappedLecture.getLecture());
            }
        }
        return lectures;
    }

    /**
     * Replaces any existing entries rather than appending to them, and leaves total and type
     * untouched. The duration is stored both as a number and as its string form.
     */
    public void convert(List<Item> items) {
        searchEntryList = new ArrayList<>();

        for (Item item : items) {
            SearchEntry searchEntry = new SearchEntry();
            searchEntry.setId(String.valueOf(item.getId()));
            // Source is an inner class, so it can only be created through an enclosing SearchEntry
            // instance.
            SearchEntry.Source source = new SearchEntry().new Source();
            source.setNormalizedTitle(item.getNormalizedTitle());
            source.setDuration(item.getDuration());
            source.setLecturesDuration(String.valueOf(item.getDuration()));
            source.setTitle(item.getTitle());
            source.setLecturesCount(String.valueOf(item.getVideosCount()));
            searchEntry.setSource(source);
            searchEntryList.add(searchEntry);
        }
    }

    /**
     * Handles a null or empty list the same way as convert(), but each Item yields a Course.
     */
    public List<Course> convertCourses() {
        List<Course> courses = new ArrayList<>();

        if (searchEntryList != null && !searchEntryList.isEmpty()) {
            for (SearchEntry searchEntry : searchEntryList) {
                Item mappedCourse = new Item(searchEntry);
                courses.add(mappedCourse.getCourse());
            }
        }
        return courses;
    }

    public List<SearchEntry> getSearchEntryList() {
        return searchEntryList;
    }

    public void setSearchEntryList(List<SearchEntry> searchEntryList) {
        this.searchEntryList = searchEntryList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SearchResult{" +
                "searchEntryList=" + searchEntryList +
                ", total=" + total +
                ", type='" + type + '\'' +
                '}';
    }
}
