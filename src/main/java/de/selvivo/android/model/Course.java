/*
 * Holds one course as a Realm object that Gson also fills from server JSON, and merges fresh
 * server data into the stored copy. updateCourse and updateLocalLecture look up the stored course
 * or lecture by uId in the default Realm, merge the incoming object into it, and return the
 * managed object. update runs updateNotNullData for scalar and embedded values, then rebuilds the
 * sub-course and lecture lists through the same static helpers, which recurse down the tree. The
 * access checks walk the Relation of the course, of the parents named in parentIds and of the
 * first backlinked parent. The remaining methods turn progress and detail counts into display
 * strings from Android resources.
 */
package de.selvivo.android.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_CourseRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Persisted fields are read and written through realmGet$ and realmSet$ methods of the implemented
 * proxy interface, and most public getters and setters forward to them instead of touching the
 * fields. The images and requestStatusCode fields have no such pair and are read directly.
 */
public class Course extends RealmObject implements de_selvivo_android_model_CourseRealmProxyInterface {
    /**
     * Key for the uId lookups in getCourse, updateCourse and getParentsByIds. JSON may carry it as
     * either uid or id. equals and hashCode use only this value, so set it before a course goes
     * into a hash-based collection.
     */
    @PrimaryKey
    @SerializedName(value = "uid", alternate = {"id"})
    private String uId;
    @SerializedName("title")
    private String title;
    /**
     * Sub-courses of this course. updateCourses replaces the whole list. This list is also the
     * source of the parents backlinks declared below.
     */
    @SerializedName("courses")
    private RealmList<Course> courses;
    @SerializedName("description")
    private String description;
    /**
     * Length in seconds. getFormattedSubline divides it by 60 twice, and
     * getFormattedSublineTextVideo passes it to convertSecondsToHhMm.
     */
    @SerializedName("duration")
    private int duration;
    /**
     * Holds the integer code of a DownloadState. getDownloadState and saveDownloadState convert to
     * and from the enum, while setDownloadState stores a raw int as given.
     */
    private int downloadState;
    @SerializedName("details")
    private CourseDetails courseDetails;
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;
    @SerializedName("learnProgress")
    private CourseLearnProgress courseLearnProgress;
    /**
     * Merged in two steps by updateProgress and updateDetailedProgress, not by plain replacement.
     */
    private Progress progress;
    @SerializedName("promoVideo")
    private Course promoVideo;
    @SerializedName("hasExam")
    private boolean hasExam;
    private ResumeLecture resumeLecture;
    private Exam exam;
    private Assignment assignment;
    private byte[] imageByte;
    /**
     * Besides JSON, updateNotNullData also fills this from images.getLarge().
     */
    @SerializedName("image")
    private String imageURL;
    @SerializedName("reviews")
    private Review review;
    private RealmList<TopicReview> topicReviews;
    @SerializedName("lectures")
    private RealmList<Lecture> lectures;
    @SerializedName(value = "normalizedTitle", alternate = {"nt", "normalized_title"})
    private String normalizedTitle;
    @SerializedName("productId")
    private String productId;
    @SerializedName("price")
    private String price;
    @SerializedName("freeLecturesCount")
    private String freeLecturesCount;
    @SerializedName("showBuy")
    private boolean showBuy;
    /**
     * Stored as a string code and not as the enum. Both constructors start it at FREE_FOR_ALL, so
     * it is null only if something sets it to null later.
     */
    @SerializedName("purchasableState")
    private String purchasableState;
    @Ignore
    @SerializedName("images")
    private Images images;
    protected long internalId;
    private int order;
    @SerializedName("ebooks")
    private RealmList<Ebook> eBooks;
    private String syllabifiedTitle;
    @SerializedName("relation")
    private Relation relation;
    @SerializedName("isPackage")
    private boolean isPackage;
    /**
     * Parent courses kept as plain uId strings rather than links. getParentsByIds resolves them
     * with one query per id.
     */
    private RealmList<String> parentIds;
    private boolean isBasic;

    @SerializedName("questions")
    protected RealmList<Question> questions;
    private boolean isStartrable;
    private boolean isFree;

    private String inAppBrowserUrl;
    private boolean isInAccessibleArea;
    /**
     * transient, so neither Gson nor Realm reads or writes it. The value exists only on this Java
     * object.
     */
    private transient ResponseStatusCode requestStatusCode;

    // Reverse inverse relationship
    @LinkingObjects("courses")
    private final RealmResults<Bookmark> bookmarks = null;
    /**
     * Every Course whose courses list contains this one. Realm fills these backlinks only on
     * managed objects, so on an unmanaged copy the field stays null. getParent and getBookmark
     * check for that.
     */
    @LinkingObjects("courses")
    private final RealmResults<Course> parents = null;

    /**
     * Gson calls this no-argument constructor, so any list or detail object missing from the JSON
     * keeps the empty default set here. This means data.getCourseDetails() and data.getEBooks()
     * are non-null on a parsed course even when the JSON lacks them.
     */
    public Course() {
        questions = new RealmList<>();
        courseDetails = new CourseDetails();
        relation = new Relation();
        lectures = new RealmList<>();
        courses = new RealmList<>();
        eBooks = new RealmList<>();
        topicReviews = new RealmList<>();
        setPurchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
    }

    /**
     * Same defaults as the no-argument constructor, plus a status code that stays on this object
     * only and is never stored.
     */
    public Course(ResponseStatusCode requestStatusCode) {
        questions = new RealmList<>();
        courseDetails = new CourseDetails();
        relation = new Relation();
        lectures = new RealmList<>();
        courses = new RealmList<>();
        eBooks = new RealmList<>();
        topicReviews = new RealmList<>();
        setPurchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
        this.requestStatusCode = requestStatusCode;
    }

    /**
     * Returns null when no stored course has this key. The key must be given in its stored form,
     * for example "c_12".
     */
    public static Course getCourse(Realm realm, String uId) {
        return realm.where(Course.class).equalTo("uId", uId).findFirst();
    }

    /**
     * Adds the "c_" prefix unless the id already contains the letter c anywhere. For example, "12"
     * becomes "c_12", and "c_12" is returned unchanged. A null id throws from contains.
     */
    public static String getCuid(String cuid) {
        if (!cuid.contains("c")) {
            return String.format("c_%s", cuid);
        }

        return cuid;
    }

    /**
     * Gets user courses.
     *
     * @param realm the realm
     * @return the user courses
     */
    public static List<Course> getUserCourses(Realm realm) {
        // The result is a live RealmResults tied to the given Realm, and it reflects later writes
        // while that Realm stays open.
        return realm.where(Course.class).equalTo("isInAccessibleArea", true).equalTo("isPackage", false).findAll();
    }

    /**
     * Update course.
     *
     * @param data the data
     * @return the course
     */
    public static Course updateCourse(Course data) {
        // Realm writes such as copyToRealmOrUpdate must run inside a write transaction on this
        // thread. If a stored course with the same uId exists, the incoming data is merged into
        // it, and that managed object is returned.
        try (Realm realm = Realm.getDefaultInstance()) {
            Course course = realm.where(Course.class).equalTo("uId", data.getUId()).findFirst();
            if (course != null) {
                course.update(realm, data);
                return course;
            }

            // For a new course, update(realm, data) skips updateNotNullData because this == data.
            // It only swaps the sub-course and lecture lists for managed versions, and then the
            // whole object is copied in.
            data.update(realm, data);

            return realm.copyToRealmOrUpdate(data);
        }
    }

    /**
     * Update courses.
     *
     * @param courses the courses
     * @param coursesAll list
     */
    public static void updateCourses(List<Course> courses, RealmList<Course> coursesAll) {
        // Each course is merged on its own through updateCourse, and the managed results are
        // appended in input order.
        for (Course course : courses) {
            Course updatedCourse = updateCourse(course);
            coursesAll.add(updatedCourse);
        }
    }

    /**
     * Adds the "l_" prefix unless the id already contains the letter l. For example, "42" becomes
     * "l_42". The stored lecture is merged and re-saved, or else the incoming lecture is saved
     * under the prefixed key.
     */
    public static Lecture updateLocalLecture(Lecture lecture) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String uid = lecture.getUId();
            if (!uid.contains("l")) {
                uid = "l_" + uid;
            }

            Lecture managedLectureData = realm.where(Lecture.class).equalTo("uId", uid).findFirst();
            if (managedLectureData != null) {
                managedLectureData.update(realm, lecture);
                return realm.copyToRealmOrUpdate(managedLectureData);
            } else {
                // The prefixed key is set before copying, so the new lecture is stored under
                // "l_42" rather than "42".
                lecture.setUId(uid);
                lecture.update(realm, lecture);
                return realm.copyToRealmOrUpdate(lecture);
            }
        }
    }

    /**
     * Keeps input order. The returned list is unmanaged but holds the managed lectures returned by
     * updateLocalLecture.
     */
    public static RealmList<Lecture> updateLocalLectures(List<Lecture> lectures) {
        RealmList<Lecture> localLecturesDb = new RealmList<>();
        for (Lecture lecture : lectures) {
            localLecturesDb.add(updateLocalLecture(lecture));
        }

        return localLecturesDb;
    }

    /**
     * insertOrUpdate writes each review without returning a managed copy, so the list receives the
     * objects that were passed in.
     */
    public static void updateTopicReviews(List<TopicReview> newTopicReviews, RealmList<TopicReview> topicReviewsDb) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (TopicReview topicReview : newTopicReviews) {
                realm.insertOrUpdate(topicReview);
                topicReviewsDb.add(topicReview);
            }
        }
    }

    /**
     * Maps the stored integer code back to its enum through DownloadState.valueFor.
     */
    public DownloadState getDownloadState() {
        return DownloadState.valueFor(realmGet$downloadState());
    }

    public void saveDownloadState(DownloadState downloadState) {
        realmSet$downloadState(downloadState.getDownloadStateCode());
    }

    public PurchasableState getPurchasableState() {
        // Returns null only when no code is stored. Otherwise the code is mapped through
        // PurchasableState.valueFor.
        return realmGet$purchasableState() != null ? PurchasableState.valueFor(realmGet$purchasableState()) : null;
    }

    public void savePurchasableState(PurchasableState purchasableState) {
        realmSet$purchasableState(purchasableState.getPurchasableStateCode());
    }

    public void setPurchasableState(String purchasableState) {
        realmSet$purchasableState(purchasableState);
    }

    @Override
    public boolean equals(Object o) {
        // Two objects count as equal when their uId strings match, regardless of their other
        // fields or whether they are managed.
        if (this == o) return true;
        if (!(o instanceof Course)) return false;
        Course course = (Course) o;
        return realmGet$uId().equals(course.realmGet$uId());
    }

    /**
     * Update courses.
     *
     * @param data the data
     */
    public void updateCourses(List<Course> data) {
        // The managed sub-courses are built completely before the stored list is cleared. clear on
        // a list removes only the links, and the sub-course objects stay in Realm.
        RealmList<Course> courses = new RealmList<>();
        updateCourses(data, courses);

        getCourses().clear();
        getCourses().addAll(courses);
    }

    /**
     * Update lectures.
     *
     * @param data the data
     */
    public void updateLectures(List<Lecture> data) {
        // Merges each lecture first, then replaces the stored list in one go, in the same way as
        // updateCourses.
        RealmList<Lecture> localLecturesDb = updateLocalLectures(data);

        getLectures().clear();
        getLectures().addAll(localLecturesDb);
    }

    /**
     * Copies the set values of the given course into this course.
     *
     * @param realm the realm
     * @param data the data
     */
    public void updateNotNullData(Realm realm, Course data) {
        // The this == data exit is the path updateCourse takes for a new course, which merges the
        // object into itself.
        if (data == null || this == data) {
            return;
        }

        // course options & details
        if (data.realmGet$order() != 0) {
            realmSet$order(data.getOrder());
        }

        if (data.getPurchasableState() != null) {
            savePurchasableState(data.getPurchasableState());
        }

        if (data.realmGet$productId() != null) {
            realmSet$productId(data.realmGet$productId());
        }

        if (data.realmGet$title() != null) {
            realmSet$title(data.realmGet$title());
        }

        if (data.realmGet$normalizedTitle() != null) {
            realmSet$normalizedTitle(data.realmGet$normalizedTitle());
        }

        if (data.getParentIds() != null) {
            setParentIds(data.getParentIds());
        }

        if (data.realmGet$price() != null) {
            realmSet$price(data.realmGet$price());
        }

        if (data.realmGet$freeLecturesCount() != null) {
            realmSet$freeLecturesCount(data.realmGet$freeLecturesCount());
        }

        // The ignored images field only exists on a parsed object, so this copy takes effect only
        // when data came from JSON.
        if (data.images != null) {
            realmSet$imageURL(data.images.getLarge());
        }


        // Only true is copied, so this method can set isPackage but never reset it to false. The
        // same holds for hasExam below.
        if (data.isPackage()) {
            setPackage(data.isPackage());
        }

        // course learn progress
        if (data.getCourseLearnProgress() != null) {
            // The old object is deleted from Realm before the new one is linked, so the replaced
            // object does not remain in Realm unlinked. Review, CourseDetails and the e-books
            // below follow the same rule.
            if (getCourseLearnProgress() != null) {
                getCourseLearnProgress().deleteFromRealm();
            }

            setCourseLearnProgress(realm.copyToRealmOrUpdate(data.getCourseLearnProgress()));
        }

        // course progress: its parts, then its counts and total
        if (data.getProgress() != null) {
            // updateProgress replaces the video, review and question parts. updateDetailedProgress
            // then overwrites the counts, total and finish definition.
            updateProgress(realm, data.getProgress());
            updateDetailedProgress(realm, data.getProgress());
        }

        // review
        if (data.getReview() != null) {
            if (getReview() != null) {
                getReview().deleteFromRealm();
            }

            setReview(realm.copyToRealmOrUpdate(data.getReview()));
        }

        if (data.getDescription() != null) {
            setDescription(data.getDescription());
        }

        // A parsed course always has a CourseDetails from the constructor, so the lecture count
        // decides the case. Details with a lecture count of 0 leave the stored details untouched.
        if (data.getCourseDetails() != null && data.getCourseDetails().getLecturesCount() != 0) {
            if (getCourseDetails() != null) {
                getCourseDetails().deleteFromRealm();
            }

            setCourseDetails(realm.copyToRealmOrUpdate(data.getCourseDetails()));
        }

        if (data.getPromoVideo() != null) {
            setPromoVideo(realm.copyToRealmOrUpdate(data.getPromoVideo()));
        }

        if (data.isHasExam()) {
            setHasExam(data.isHasExam());
        }

        if (data.getInAppBrowserUrl() != null) {
            setInAppBrowserUrl(data.getInAppBrowserUrl());
        }

        // deleteAllFromRealm removes the stored e-book objects themselves, not only the links. An
        // empty incoming list therefore removes all stored e-books, and a parsed course without an
        // ebooks key carries such an empty list.
        if (data.getEBooks() != null) {
            RealmList<Ebook> updatedBooks = new RealmList<>();
            if (getEBooks() != null) {
                getEBooks().deleteAllFromRealm();
            }

            for (Ebook e : data.getEBooks()) {
                updatedBooks.add(realm.copyToRealmOrUpdate(e));
            }
            setEBooks(updatedBooks);
        }

        // The Relation is copied only when it actually carries a state, so an empty Relation from
        // the constructor changes nothing.
        if (data.getRelation() != null)
            if (data.getRelation().getRelation() != null) {
                setRelation(realm.copyToRealmOrUpdate(data.getRelation()));
            }
    }

    /**
     * When a progress is stored, only its parts that already exist are deleted and replaced with
     * the incoming ones. A part that is absent in the stored progress is not added here. Without a
     * stored progress, the whole incoming progress is copied in.
     */
    public void updateProgress(Realm realm, Progress data) {
        if (getProgress() != null) {
            if (getProgress().getVideo() != null) {
                getProgress().getVideo().deleteFromRealm();
                getProgress().setVideo(realm.copyToRealmOrUpdate(data.getVideo()));
            }

            if (getProgress().getReviews() != null) {
                getProgress().getReviews().deleteFromRealm();
                getProgress().setReviews(realm.copyToRealmOrUpdate(data.getReviews()));
            }

            if (getProgress().getQuestions() != null) {
                getProgress().getQuestions().deleteFromRealm();
                getProgress().setQuestions(realm.copyToRealmOrUpdate(data.getQuestions()));
            }
        } else {
            setProgress(realm.copyToRealmOrUpdate(data));
        }
    }

    /**
     * Unlike updateNotNullData, this method overwrites every count unconditionally, zeros
     * included. The stored finish definition is deleted before the incoming one is linked.
     */
    public void updateDetailedProgress(Realm realm, Progress progress) {
        if (realmGet$progress() == null) {
            realmSet$progress(realm.copyToRealmOrUpdate(progress));
        } else {
            realmGet$progress().setFinishedCount(progress.getFinishedCount());
            realmGet$progress().setLecturesCount(progress.getLecturesCount());

            realmGet$progress().setWatchedCount(progress.getWatchedCount());
            realmGet$progress().setVideosCount(progress.getVideosCount());

            realmGet$progress().setAnswersCount(progress.getAnswersCount());
            realmGet$progress().setCorrectAnswersCount(progress.getCorrectAnswersCount());
            realmGet$progress().setQuestionsCount(progress.getQuestionsCount());
            realmGet$progress().setTotal(progress.getTotal());

            if (realmGet$progress().getFinishDefinition() != null) {
                realmGet$progress().getFinishDefinition().deleteFromRealm();
            }

            realmGet$progress().setFinishDefinition(realm.copyToRealmOrUpdate(progress.getFinishDefinition()));
        }
    }

    /**
     * Update course data.
     *
     * @param realm the realm
     * @param newData the data to be write into db
     */
    public void update(Realm realm, Course newData) {
        // The child lists are rebuilt only when the incoming list is non-empty. An absent or empty
        // list keeps the stored sub-courses and lectures.
        updateNotNullData(realm, newData);

        if (newData.getCourses() != null && !newData.getCourses().isEmpty()) {
            updateCourses(newData.getCourses());
        }

        if (newData.getLectures() != null && !newData.getLectures().isEmpty()) {
            updateLectures(newData.getLectures());
        }
    }

    /**
     * Update topic review data.
     *
     * @param newData the data to be write into db
     */
    public void updateTopicReviews(List<TopicReview> newData) {
        // The stored list is cleared before the new reviews are written, so the result holds only
        // the reviews in newData, in their order.
        RealmList<TopicReview> topicReviews = new RealmList<>();
        getTopicReviews().clear();
        updateTopicReviews(newData, topicReviews);

        getTopicReviews().addAll(topicReviews);
    }

    /**
     * Removes every non-digit and parses the rest as an int. For example, "c_123" gives 123, and a
     * null uId gives 0. A uId with no digits, such as "c_", leaves an empty string, and parseInt
     * then throws NumberFormatException. So does a digit run beyond the int range.
     */
    public int getUidLong() {
        String uidStr = realmGet$uId();
        if (uidStr != null) {
            uidStr = uidStr.replaceAll("\\D+", "");
        } else {
            uidStr = "0";
        }

        return Integer.parseInt(uidStr);
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale. Without a progress, both
     * numbers are 0, for example the resource filled with 0 and 0.
     */
    public String getArticlesLearnedFormatted(Context context) {
        Integer i = 0, j = 0;
        Progress p;
        if ((p = realmGet$progress()) != null) {
            i = p.getFinishedCount();
            j = p.getLecturesCount();
        }

        return String.format(
                Locale.US,
                context.getString(R.string.count_topics_learned),
                i,
                j
        );
    }

    /**
     * The text is fixed in code, not taken from resources, and is formatted with the default
     * locale.
     */
    public String getFreeCountVideoFormatted() {
        return String.format(
                "%d free",
                getCourseDetails().getFreeLecturesCount()
        );
    }

    public String getFreeCountArticlesFormatted() {
        return String.format(
                "%d free",
                getCourseDetails().getFreeArticlesCount()
        );
    }

    public String getFreeCountQuestionsFormatted() {
        return String.format(
                "%d free",
                getCourseDetails().getFreeQuestionsCount()
        );
    }

    /**
     * The course duration is used when it is non-zero, otherwise the lecture duration from
     * CourseDetails. The video count selects the plural form and also fills its placeholder.
     */
    public String getFormattedSublineTextVideo(Context context) {
        //TODO i18n
        return String.format("%s %s",
                SecondsUtils.convertSecondsToHhMm(getDuration() != 0 ? getDuration() : getCourseDetails().getLecturesDuration()),
                context.getResources().getString(R.string.label_hours)
        ) + " / " +
                String.format(
                        context.getResources().getQuantityString(R.plurals.number_of_videos, getCourseDetails().getLecturesCount()),
                        getCourseDetails().getLecturesCount()
                );
    }

    /**
     * The value is in seconds. For example, 5400 becomes 90 minutes, giving 1 hour and 30 minutes,
     * so "1:30h". 3900 becomes 65 minutes, giving "1:5h". Integer division drops any leftover
     * seconds.
     */
    public String getFormattedSubline() {
        int duration = getDuration() / 60;
        int hours = duration / 60;
        int minutes = duration % 60;

        // TODO: Hardcoding text.
        return hours + ":" + minutes + "h / " + getCourseDetails().getLecturesCount() +  " videos";
    }

    /**
     * The article count both selects the plural form and fills its placeholder. The questions
     * variant below works the same way.
     */
    public String getFormattedSublineTextArticles(Context context) {
        return String.format(
                context.getResources().getQuantityString(R.plurals.number_of_articles, getCourseDetails().getArticlesCount()),
                getCourseDetails().getArticlesCount()
        );
    }

    public String getFormattedSublineTextQuestions(Context context) {
        return String.format(
                context.getResources().getQuantityString(R.plurals.number_of_questions, getCourseDetails().getQuestionsCount()),
                getCourseDetails().getQuestionsCount()
        );
    }

    /**
     * When the finish definition counts only correct answers, the first number is the
     * correct-answer count and the label is the "answered correctly" string. Otherwise both use
     * all answers. The question count is the second number.
     */
    public String getQuestionsAnsweredFormatted(Context context) {
        Integer i = 0, j = 0;
        Progress p;

        if ((p = getProgress()) != null) {
            i = realmGet$progress().getFinishDefinition().isCorrectOnly() ?
                    realmGet$progress().getCorrectAnswersCount() : realmGet$progress().getAnswersCount();

            j = realmGet$progress().getQuestionsCount();
        }

        return String.format(
                Locale.US,
                context.getString(realmGet$progress() != null && realmGet$progress().getFinishDefinition().isCorrectOnly() ?
                        R.string.count_questions_answered_correctly : R.string.count_questions_answered),
                i,
                j
        );
    }

    /**
     * Shows watched out of total videos, or 0 and 0 when no progress is stored.
     */
    public String getVideosWatchedFormatted(Context context) {
        Integer i = 0, j = 0;
        Progress p;
        if ((p = realmGet$progress()) != null) {
            i = p.getWatchedCount();
            j = p.getVideosCount();
        }

        return String.format(
                Locale.US,
                context.getString(R.string.count_videos_watched),
                i,
                j
        );
    }

    /**
     * Gets uId.
     *
     * @return the uId
     */
    public String getUId() {
        return realmGet$uId();
    }

    /**
     * Sets uId.
     *
     * @param uId the uId
     */
    public void setUId(String uId) {
        realmSet$uId(uId);
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    /**
     * Gets submodules.
     *
     * @return the submodules
     */
    public RealmList<Course> getCourses() {
        return realmGet$courses();
    }

    /**
     * Sets submodules.
     *
     * @param subCourses the submodules
     */
    public void setCourses(RealmList<Course> subCourses) {
        realmSet$courses(subCourses);
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Sets description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Gets duration.
     *
     * @return the duration
     */
    public int getDuration() {
        return realmGet$duration();
    }

    /**
     * Sets duration.
     *
     * @param duration the duration
     */
    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    /**
     * Sets download status.
     *
     * @param downloadState the download state
     */
    public void setDownloadState(int downloadState) {
        realmSet$downloadState(downloadState);
    }

    /**
     * Is bookmarked boolean.
     *
     * @return the boolean
     */
    public boolean isBookmarked() {
        return realmGet$isBookmarked();
    }

    /**
     * Sets bookmarked.
     *
     * @param bookmarked the bookmarked
     */
    public void setBookmarked(boolean bookmarked) {
        realmSet$isBookmarked(bookmarked);
    }

    /**
     * Gets learn progress.
     *
     * @return the learn progress
     */
    public CourseLearnProgress getCourseLearnProgress() {
        return realmGet$courseLearnProgress();
    }

    /**
     * Sets learn progress.
     *
     * @param courseLearnProgress the learn progress
     */
    public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
        realmSet$courseLearnProgress(courseLearnProgress);
    }

    /**
     * Gets progress.
     *
     * @return the progress
     */
    public Progress getProgress() {
        return realmGet$progress();
    }

    /**
     * Sets progress.
     *
     * @param progress the progress
     */
    public void setProgress(Progress progress) {
        realmSet$progress(progress);
    }

    /**
     * Gets promo video.
     *
     * @return the promo video
     */
    public Course getPromoVideo() {
        return realmGet$promoVideo();
    }

    /**
     * Sets promo video.
     *
     * @param promoVideo the promo video
     */
    public void setPromoVideo(Course promoVideo) {
        realmSet$promoVideo(promoVideo);
    }

    public boolean isHasExam() {
        return realmGet$hasExam();
    }

    public void setHasExam(boolean hasExam) {
        realmSet$hasExam(hasExam);
    }

    public ResumeLecture getResumeLecture() {
        return realmGet$resumeLecture();
    }

    public void setResumeLecture(ResumeLecture resumeLecture) {
        realmSet$resumeLecture(resumeLecture);
    }

    public Exam getExam() {
        return realmGet$exam();
    }

    public void setExam(Exam exam) {
        realmSet$exam(exam);
    }

    public Assignment getAssignment() {
        return realmGet$assignment();
    }

    public void setAssignment(Assignment assignment) {
        realmSet$assignment(assignment);
    }

    public byte[] getImageByte() {
        return realmGet$imageByte();
    }

    public void setImageByte(byte[] createImageByte) {
        realmSet$imageByte(createImageByte);
    }

    public String getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(String createImageURL) {
        realmSet$imageURL(createImageURL);
    }

    public Review getReview() {
        return realmGet$review();
    }

    public void setReview(Review review) {
        realmSet$review(review);
    }

    /**
     * Gets course details
     */
    public CourseDetails getCourseDetails() {
        return realmGet$courseDetails();
    }

    /**
     * Sets course details
     *
     * @param courseDetails the course details
     */
    public void setCourseDetails(CourseDetails courseDetails) {
        realmSet$courseDetails(courseDetails);
    }

    public RealmList<TopicReview> getTopicReviews() {
        return realmGet$topicReviews();
    }

    public void setTopicReviews(RealmList<TopicReview> topicReviews) {
        realmSet$topicReviews(topicReviews);
    }

    public RealmList<Lecture> getLectures() {
        return realmGet$lectures();
    }

    public void setLectures(RealmList<Lecture> lectures) {
        realmSet$lectures(lectures);
    }

    public String getNormalizedTitle() {
        return realmGet$normalizedTitle();
    }

    public void setNormalizedTitle(String normalizedTitle) {
        realmSet$normalizedTitle(normalizedTitle);
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public String getPrice() {
        return realmGet$price();
    }

    /**
     * Swaps decimal points for commas, so "9.99" becomes "9,99". A null price stays null, and the
     * stored value is not changed.
     */
    public String getNormalizedPrice() {
        String price = realmGet$price();
        if (price != null) {
            price = price.replace(".", ",");
        }

        return price;
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getFreeLecturesCount() {
        return realmGet$freeLecturesCount();
    }

    public void setFreeLecturesCount(String freeLecturesCount) {
        realmSet$freeLecturesCount(freeLecturesCount);
    }

    public boolean isShowBuy() {
        return realmGet$showBuy();
    }

    public void setShowBuy(boolean showBuy) {
        realmSet$showBuy(showBuy);
    }

    /**
     * Not stored in Realm, so a course read back from Realm does not carry what was set here.
     */
    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public long getInternalId() {
        return realmGet$internalId();
    }

    public void setInternalId(long internalId) {
        realmSet$internalId(internalId);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public RealmList<Ebook> getEBooks() {
        return realmGet$eBooks();
    }

    public void setEBooks(RealmList<Ebook> eBooks) {
        realmSet$eBooks(eBooks);
    }

    public String getSyllabifiedTitle() {
        return realmGet$syllabifiedTitle();
    }

    public void setSyllabifiedTitle(String syllabifiedTitle) {
        realmSet$syllabifiedTitle(syllabifiedTitle);
    }

    /**
     * Owned if this course's Relation is OWNED, or if isOwnedByParentInState finds OWNED on this
     * course, on a parent in its parentIds, on the first backlinked parent, or on that parent's
     * parentIds.
     */
    public boolean isOwned() {
        boolean v1 = getRelation() != null && getRelation().getRelation() != null && getRelation().getRelation().equals(RelationState.OWNED);
        boolean hasParent = isOwnedByParentInState(this, RelationState.OWNED) || isOwnedByParentInState(getParent(), RelationState.OWNED);
        return v1 || hasParent;
    }

    /**
     * Applies the same search as isOwned, with TRIAL as the target state.
     */
    public boolean isTrialMode() {
        RelationState relationState = getRelation().getRelation();
        boolean v1 = relationState != null && relationState.equals(RelationState.TRIAL);

        return v1 || isOwnedByParentInState(this, RelationState.TRIAL)
                || isOwnedByParentInState(getParent(), RelationState.TRIAL);
    }

    /**
     * Searches only one level, the given course and the courses named in its parentIds, without
     * following those parents' own parents. For example, if A has parentIds ["c_7"] and c_7 is
     * OWNED, the result for A and OWNED is true. A null course gives false.
     */
    public boolean isOwnedByParentInState(Course course, RelationState relationState) {
        if (course == null) {
            return false;
        }

        Relation r = course.getRelation();
        if (r.getRelation() != null && r.getRelation() == relationState) {
            return true;
        }

        List<Course> parents = course.getParentsByIds();
        for (Course parent : parents) {
            Relation parentRelation = parent.getRelation();

            if (parentRelation.getRelation() != null && parentRelation.getRelation().equals(relationState)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A package is never accessible, even when it is owned or in trial.
     */
    public boolean isAccessible() {
        return (isOwned() || isTrialMode()) && !isPackage();
    }

    public Relation getRelation() {
        return realmGet$relation();
    }

    public void setRelation(Relation relation) {
        realmSet$relation(relation);
    }

    public boolean isPackage() {
        return realmGet$isPackage();
    }

    public void setPackage(boolean isPackage) {
        realmSet$isPackage(isPackage);
    }

    public RealmList<String> getParentIds() {
        return realmGet$parentIds();
    }

    public RealmResults<Bookmark> getBookmarks() {
        return realmGet$bookmarks();
    }

    /**
     * Returns the first bookmark whose courses list holds this course, or null when there is none
     * or the object is unmanaged.
     */
    public Bookmark getBookmark() {
        return realmGet$bookmarks() != null && !realmGet$bookmarks().isEmpty() ?
                realmGet$bookmarks().first() : null;
    }

    public void setParentIds(RealmList<String> parentIds) {
        realmSet$parentIds(parentIds);
    }

    public RealmResults<Course> getParents() {
        return realmGet$parents();
    }

    /**
     * Only the first backlinked parent is returned, even if several courses list this one as a
     * sub-course.
     */
    public Course getParent() {
        Course parentsCourse = null;
        if (realmGet$parents() != null && !realmGet$parents().isEmpty())
            parentsCourse = realmGet$parents().first();

        return parentsCourse;
    }

    /**
     * Builds a new list on each call. Ids with no stored course are skipped, so the result can be
     * shorter than parentIds.
     */
    public List<Course> getParentsByIds() {
        List<String> parentReferences = getParentIds();

        // Parents are stored as id strings, so they are looked up one by one
        List<Course> parentsByIds = new ArrayList<>();
        if (parentReferences != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                for (String parentReferenceUid : parentReferences) {
                    Course parentReferencing = realm.where(Course.class)
                            .equalTo("uId", parentReferenceUid).findFirst();

                    if (parentReferencing != null) {
                        parentsByIds.add(parentReferencing);
                    }
                }
            }
        }

        return parentsByIds;
    }

    public boolean isBasic() {
        return realmGet$isBasic();
    }

    public void setBasic(boolean basic) {
        realmSet$isBasic(basic);
    }

    public RealmList<Question> getQuestions() {
        return realmGet$questions();
    }

    public void setQuestions(RealmList<Question> questions) {
        realmSet$questions(questions);
    }

    public boolean hasContent() {
        return hasLectures() || hasCourses();
    }

    public boolean hasCourses() {
        return getCourses() != null && !getCourses().isEmpty();
    }

    public boolean hasLectures() {
        return getLectures() != null && !getLectures().isEmpty();
    }

    /**
     * Searches depth-first through lectures and then sub-courses, and stops at the first lecture
     * whose state is COMPLETED.
     */
    public boolean hasDownloadedLectures() {
        // Return true when a lecture, or a lecture in subcourses was ...
        if (hasLectures()) {
            for (Lecture l : getLectures()) {
                // ... downloaded already
                if (l.getDownloadState().equals(DownloadState.COMPLETED)) {
                    return true;
                }
            }
        }

        if (hasCourses()) {
            for (Course c : getCourses()) {
                boolean hasDownload = c.hasDownloadedLectures();
                if (hasDownload) {
                    return hasDownload;
                }
            }
        }

        return false;
    }

    /**
     * Checks the given course rather than this one. A lecture counts as free when its state is
     * FREE_FOR_ALL or FREE_FOR_LOGGED_IN, and sub-courses are searched recursively.
     */
    public boolean hasFreeContents(Course course) {
        // Return true when a lecture, or a lecture in subcourses is ...
        if (course.hasLectures()) {
            for (Lecture l : course.getLectures()) {
                // ... free for all or for logged in users
                if (l.getPurchasableState() == PurchasableState.FREE_FOR_ALL || l.getPurchasableState() == PurchasableState.FREE_FOR_LOGGED_IN) {
                    return true;
                }
            }
        }

        if (course.hasCourses()) {
            for (Course c : course.getCourses()) {
                boolean hasDownload = hasFreeContents(c);
                if (hasDownload) {
                    return hasDownload;
                }
            }
        }

        return false;
    }

    public boolean isStartrable() {
        return realmGet$isStartrable();
    }

    public void setStartrable(boolean startrable) {
        realmSet$isStartrable(startrable);
    }

    public boolean isFree() {
        return realmGet$isFree();
    }

    public void setFree(boolean free) {
        realmSet$isFree(free);
    }

    public boolean isInAccessibleArea() {
        return realmGet$isInAccessibleArea();
    }

    public void setInAccessibleArea(boolean inAccessibleArea) {
        realmSet$isInAccessibleArea(inAccessibleArea);
    }

    /**
     * True only for prices from 0.5 to 199 inclusive. For example, "0.49" gives false, "0.5" gives
     * true, "199" gives true and "199.01" gives false. A price that is not a number, such as
     * "9,99", makes parseDouble throw NumberFormatException.
     */
    public boolean isInAppPurchaseEnabled() {
        String price = getPrice();

        if (price != null) {
            double priceValue = Double.parseDouble(getPrice());

            if (!(priceValue < 0.5) && !(priceValue > 199)) {
                return true;
            }
        }

        return false;
    }

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public String getInAppBrowserUrl() {
        return realmGet$inAppBrowserUrl();
    }

    public void setInAppBrowserUrl(String inAppBrowserUrl) {
        realmSet$inAppBrowserUrl(inAppBrowserUrl);
    }

    public CourseLearnProgress realmGet$courseLearnProgress() {
        return courseLearnProgress;
    }

    public void realmSet$courseLearnProgress(CourseLearnProgress value) {
        this.courseLearnProgress = value;
    }

    /**
     * Uses the same uId as equals, so equal courses hash alike. A null uId hashes as
     * Objects.hash(null).
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$uId());
    }

    public String realmGet$uId() {
        return uId;
    }

    public void realmSet$uId(String value) {
        uId = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        title = value;
    }

    public RealmList<Course> realmGet$courses() {
        return courses;
    }

    public void realmSet$courses(RealmList<Course> value) {
        courses = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        description = value;
    }

    public int realmGet$duration() {
        return duration;
    }

    public void realmSet$duration(int value) {
        duration = value;
    }

    public int realmGet$downloadState() {
        return downloadState;
    }

    public void realmSet$downloadState(int value) {
        downloadState = value;
    }

    public CourseDetails realmGet$courseDetails() {
        return courseDetails;
    }

    public void realmSet$courseDetails(CourseDetails value) {
        this.courseDetails = value;
    }

    public boolean realmGet$isBookmarked() {
        return isBookmarked;
    }

    public void realmSet$isBookmarked(boolean value) {
        isBookmarked = value;
    }

    public Progress realmGet$progress() {
        return progress;
    }

    public void realmSet$progress(Progress value) {
        progress = value;
    }

    public Course realmGet$promoVideo() {
        return promoVideo;
    }

    public void realmSet$promoVideo(Course value) {
        promoVideo = value;
    }

    public boolean realmGet$hasExam() {
        return hasExam;
    }

    public void realmSet$hasExam(boolean value) {
        hasExam = value;
    }

    public ResumeLecture realmGet$resumeLecture() {
        return resumeLecture;
    }

    public void realmSet$resumeLecture(ResumeLecture value) {
        this.resumeLecture = value;
    }

    public Exam realmGet$exam() {
        return exam;
    }

    public void realmSet$exam(Exam value) {
        this.exam = value;
    }

    public Assignment realmGet$assignment() {
        return assignment;
    }

    public void realmSet$assignment(Assignment value) {
        this.assignment = value;
    }

    public byte[] realmGet$imageByte() {
        return imageByte;
    }

    public void realmSet$imageByte(byte[] value) {
        imageByte = value;
    }

    public String realmGet$imageURL() {
        return imageURL;
    }

    public void realmSet$imageURL(String value) {
        imageURL = value;
    }

    public Review realmGet$review() {
        return review;
    }

    public void realmSet$review(Review value) {
        this.review = value;
    }

    public RealmList<TopicReview> realmGet$topicReviews() {
        return topicReviews;
    }

    public void realmSet$topicReviews(RealmList<TopicReview> value) {
        topicReviews = value;
    }

    public RealmList<Lecture> realmGet$lectures() {
        return lectures;
    }

    public void realmSet$lectures(RealmList<Lecture> value) {
        lectures = value;
    }

    public String realmGet$normalizedTitle() {
        return normalizedTitle;
    }

    public void realmSet$normalizedTitle(String value) {
        normalizedTitle = value;
    }

    public String realmGet$productId() {
        return productId;
    }

    public void realmSet$productId(String value) {
        productId = value;
    }

    public String realmGet$price() {
        return price;
    }

    public void realmSet$price(String value) {
        price = value;
    }

    public String realmGet$freeLecturesCount() {
        return freeLecturesCount;
    }

    public void realmSet$freeLecturesCount(String value) {
        freeLecturesCount = value;
    }

    public boolean realmGet$showBuy() {
        return showBuy;
    }

    public void realmSet$showBuy(boolean value) {
        showBuy = value;
    }

    public String realmGet$purchasableState() {
        return purchasableState;
    }

    public void realmSet$purchasableState(String value) {
        purchasableState = value;
    }

    public long realmGet$internalId() {
        return internalId;
    }

    public void realmSet$internalId(long value) {
        internalId = value;
    }

    public int realmGet$order() {
        return order;
    }

    public void realmSet$order(int value) {
        order = value;
    }

    public RealmList<Ebook> realmGet$eBooks() {
        return eBooks;
    }

    public void realmSet$eBooks(RealmList<Ebook> value) {
        eBooks = value;
    }

    public String realmGet$syllabifiedTitle() {
        return syllabifiedTitle;
    }

    public void realmSet$syllabifiedTitle(String value) {
        syllabifiedTitle = value;
    }

    public Relation realmGet$relation() {
        return relation;
    }

    public void realmSet$relation(Relation value) {
        relation = value;
    }

    public boolean realmGet$isPackage() {
        return isPackage;
    }

    public void realmSet$isPackage(boolean value) {
        isPackage = value;
    }

    public RealmList<String> realmGet$parentIds() {
        return parentIds;
    }

    public void realmSet$parentIds(RealmList<String> value) {
        parentIds = value;
    }

    /**
     * Backlinks have getters only, because Realm computes them from the courses lists and they
     * cannot be assigned.
     */
    public RealmResults<Bookmark> realmGet$bookmarks() {
        return bookmarks;
    }

    public RealmResults<Course> realmGet$parents() {
        return parents;
    }

    public boolean realmGet$isBasic() {
        return isBasic;
    }

    public void realmSet$isBasic(boolean value) {
        isBasic = value;
    }

    public boolean realmGet$isStartrable() {
        return isStartrable;
    }

    public void realmSet$isStartrable(boolean value) {
        isStartrable = value;
    }

    public boolean realmGet$isFree() {
        return isFree;
    }

    public void realmSet$isFree(boolean value) {
        isFree = value;
    }

    public RealmList<Question> realmGet$questions() {
        return questions;
    }

    public void realmSet$questions(RealmList<Question> questions) {
        this.questions = questions;
    }

    public boolean realmGet$isInAccessibleArea() {
        return isInAccessibleArea;
    }

    public void realmSet$isInAccessibleArea(boolean value) {
        this.isInAccessibleArea = value;
    }

    public String realmGet$inAppBrowserUrl() {
        return inAppBrowserUrl;
    }

    public void realmSet$inAppBrowserUrl(String value) {
        this.inAppBrowserUrl = value;
    } }
