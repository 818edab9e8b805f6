package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.search.entities.SearchEntry;

import java.io.Serializable;

/**
 * A course, lecture, catalog or category as the list endpoints send it (curriculum, library,
 * recommended lectures, bookmarks, search).
 */
public class Item implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName(value = "normalizedTitle", alternate = {"nt"})
    private String normalizedTitle;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("videosCount")
    private Integer videosCount;
    @Expose
    @SerializedName("progress")
    private Progress progress;
    @Expose
    @SerializedName("isBookmarked")
    private boolean isBookmarked;
    /** Set by the caller for lists of lectures; not in the JSON. */
    private boolean isLecture;

    public Item() {
    }

    /** A search hit as an item: a numeric id and the indexed title, duration and lecture count. */
    public Item(SearchEntry entry) {
        this.id = entry.getId() != null ? Integer.valueOf(entry.getId().replaceAll("\\D+", "")) : null;
        this.type = entry.getType();
        SearchEntry.Source source = entry.getSource();
        if (source != null) {
            this.title = source.getTitle();
            this.normalizedTitle = source.getNormalizedTitle();
            this.duration = source.getDuration();
            this.image = source.getImageUrl();
            this.videosCount = source.getLecturesCount() != null ? Integer.valueOf(source.getLecturesCount()) : null;
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getVideosCount() {
        return videosCount;
    }

    public Progress getProgress() {
        return progress;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean isLecture() {
        return isLecture;
    }

    public void setLecture(boolean lecture) {
        isLecture = lecture;
    }

    /** Duration in seconds shown as hours:minutes plus the video count, e.g. 5430 s and 12 videos give "1:30h / 12 videos". */
    public String getFormattedSubline() {
        final int minutes = (duration != null ? duration : 0) / 60;
        final int hours = minutes / 60;
        return hours + ":" + (minutes % 60 < 10 ? "0" : "") + (minutes % 60) + "h / " + videosCount + " videos";
    }

    /** The item as a (not stored) Lecture with its uid, titles, duration and image. */
    public Lecture getLecture() {
        Lecture lecture = new Lecture();
        lecture.setUId(Lecture.getLuid(String.valueOf(id)));
        lecture.setTitle(title);
        lecture.setNormalizedTitle(normalizedTitle);
        lecture.setImage(image);
        lecture.setBookmarked(isBookmarked);
        if (duration != null) {
            lecture.setDuration(duration);
            lecture.getDetails().setLecturesDuration(duration);
        }
        return lecture;
    }

    /** The item as a (not stored) Course with its uid, titles and duration. */
    public Course getCourse() {
        Course course = new Course();
        course.setUId(Course.getCuid(String.valueOf(id)));
        course.setTitle(title);
        course.setNormalizedTitle(normalizedTitle);
        course.setBookmarked(isBookmarked);
        if (duration != null) {
            course.setDuration(duration);
        }
        return course;
    }
}
