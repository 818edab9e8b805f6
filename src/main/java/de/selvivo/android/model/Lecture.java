/*
 * Stores one lecture as a Realm object that Gson fills from server JSON, alongside local-only
 * state such as download progress, file names and the user's media choice. Pricing and
 * purchasable-state getters answer whether the lecture can be bought or opened freely, while
 * isOwned and isTrialMode combine the lecture's own relation with that of its first linking course
 * and that course's parents. The media pickers read the lecture content's media list, and one of
 * them writes the chosen item back in its own transaction. updateNotNull merges a freshly parsed
 * lecture into this stored one and must run inside a write transaction on the given Realm.
 */
package de.selvivo.android.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Lecture extends RealmObject {

    /**
     * Primary key for Realm lookups such as getLecture. Gson also accepts the JSON name "id" when
     * reading, but writes "uid".
     */
    @PrimaryKey
    @SerializedName(alternate = {"id"}, value = "uid")
    private String uId;

    @SerializedName("title")
    private String title;

    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @SerializedName("vtt")
    private String vtt;

    @SerializedName("author")
    private String author;

    @SerializedName("image")
    private String image;

    @SerializedName("productId")
    private String productId;

    @SerializedName("price")
    private String price;

    @SerializedName("purchasableState")
    private String purchasableState;

    @SerializedName("showBuy")
    private boolean showBuy;

    @SerializedName("isFree")
    private boolean isFree;

    @SerializedName("sellableInCourseOnly")
    protected boolean sellableInCourseOnly;

    @SerializedName("times")
    private Times times;

    @SerializedName("content")
    private LectureContent lectureContent;

    @SerializedName("captions")
    private RealmList<Caption> captions;

    @SerializedName("chapters")
    private RealmList<Chapter> chapters;

    @SerializedName("questions")
    protected RealmList<Question> questions;

    /**
     * Backlink to every Course whose "lectures" list holds this lecture. Realm fills it only on
     * managed objects, so on unmanaged copies it stays null.
     */
    @LinkingObjects("lectures")
    private final RealmResults<Course> parents;

    @SerializedName("relation")
    private Relation relation;

    /**
     * Course ids sent by the server. getParentsById resolves them against Realm, unlike parents,
     * which come from stored links.
     */
    private RealmList<String> parentIds;

    /**
     * Backlink to Bookmark objects listing this lecture. It is null on unmanaged instances, as
     * with parents.
     */
    @LinkingObjects("lectures")
    private final RealmResults<Bookmark> bookmarks;

    @SerializedName("is_bookmarked")
    private boolean isBookmarked;

    @SerializedName("dlms")
    private RealmList<LearnMaterial> learnMaterials;

    @SerializedName("learnProgress")
    private CourseLearnProgress courseLearnProgress;

    @SerializedName("details")
    private CourseDetails details;

    private Assignment assignment;

    @SerializedName("comments")
    private RealmList<Comment> comments;

    private RealmList<TopicReview> topicReviews;

    private Rating rating;

    @SerializedName("order")
    private int order;

    @SerializedName("has_video")
    private boolean hasVideo;

    @SerializedName("duration")
    private int duration;

    @SerializedName("fileSize")
    private int fileSize;

    /**
     * Holds a DownloadState code rather than the enum, so Realm can store it. saveDownloadState
     * and getDownloadState convert in each direction.
     */
    private int downloadState;

    private int downloadQueueId;

    private long lastDownloadId;

    @SerializedName("notes")
    private RealmList<Note> notes;

    private RealmList<LearningObjective> learningObjectives;

    private Progress progress;

    private String localFileName;

    private String localVtt;

    private boolean isStartrable;

    /**
     * Transient, so neither Realm nor Gson stores it. It only carries the request outcome on an
     * in-memory instance.
     */
    private transient ResponseStatusCode requestStatusCode;

    /**
     * Realm needs a public no-arg constructor. The final backlink fields must be assigned, so they
     * get null, and the child objects are created up front so getters on a fresh unmanaged lecture
     * do not return null.
     */
    public Lecture() {
        details = new CourseDetails();
        parents = null;
        progress = new Progress();
        relation = new Relation();
        hasVideo  = true;
        topicReviews = new RealmList<>();
        bookmarks = null;
    }

    /**
     * Same defaults as the no-arg constructor, plus the status code of the request that produced
     * this lecture.
     */
    public Lecture(ResponseStatusCode requestStatusCode) {
        details = new CourseDetails();
        parents = null;
        progress = new Progress();
        relation = new Relation();
        hasVideo  = true;
        topicReviews = new RealmList<>();
        bookmarks = null;
        this.requestStatusCode = requestStatusCode;
    }

    public Assignment getAssignment() {
        return assignment;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUId() {
        return uId;
    }

    /**
     * Keeps only the digits of the id, so "l_42" gives 42, and a null id gives 0.
     */
    public int getUidLong() {
        return Integer.parseInt(uId != null ? uId.replaceAll("\\D+", "") : "0");
    }

    public static String getLuid(int lectureId) {
        return getLuid(String.valueOf(lectureId));
    }

    /**
     * Adds the "l_" prefix when the id has no letter l anywhere. For example, "42" becomes "l_42",
     * while "l_42" is returned unchanged.
     */
    public static String getLuid(String lectureId) {
        if (!lectureId.contains("l")) {
            return String.format("l_%s", lectureId);
        }
        return lectureId;
    }

    public static Lecture getLecture(Realm realm, String id) {
        return realm.where(Lecture.class).equalTo("uId", id).findFirst();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isSellableInCourseOnly() {
        return sellableInCourseOnly;
    }

    public void setSellableInCourseOnly(boolean sellableInCourseOnly) {
        this.sellableInCourseOnly = sellableInCourseOnly;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    // In-app purchase is offered only for prices between 0.5 and 199.0
    public boolean isInAppPurchaseEnabled() {
        // Both bounds are inclusive, so "0.5" and "199" pass while "0.49" fails. A price string
        // that does not parse as a double throws NumberFormatException.
        String price = getPrice();
        if (price == null) {
            return false;
        }
        double value = Double.parseDouble(price);
        return !(value < 0.5) && !(value > 199.0);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public boolean isShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchasableState(String purchasableState) {
        this.purchasableState = purchasableState;
    }

    /**
     * Maps the stored code string back to the enum through PurchasableState.valueFor.
     * savePurchasableState does the reverse.
     */
    public PurchasableState getPurchasableState() {
        if (purchasableState != null) {
            return PurchasableState.valueFor(purchasableState);
        }
        return null;
    }

    /**
     * Open access only in the two free states. An unset state counts as not accessible.
     */
    public boolean isAccessible() {
        PurchasableState purchasableState = getPurchasableState();
        return purchasableState != null
                && (purchasableState.equals(PurchasableState.FREE_FOR_ALL)
                || purchasableState.equals(PurchasableState.FREE_FOR_LOGGED_IN));
    }

    public void savePurchasableState(PurchasableState purchasableState) {
        this.purchasableState = purchasableState.getPurchasableStateCode();
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public LectureContent getLectureContent() {
        return lectureContent;
    }

    public void setLectureContent(LectureContent lectureContent) {
        this.lectureContent = lectureContent;
    }

    public RealmList<Caption> getCaptions() {
        return captions;
    }

    public void setCaptions(RealmList<Caption> captions) {
        this.captions = captions;
    }

    /**
     * Returns null rather than an empty list in casting mode. Online it adds every caption's
     * remote URL; offline it adds only captions that have a local URI, so the result can be
     * shorter than captions.
     */
    public ArrayList<String> getCaptionsUriList(boolean netMode, boolean isCastingMode) {
        if (isCastingMode) {
            return null;
        }
        ArrayList<String> captionsList = new ArrayList<>();
        for (Caption caption : captions) {
            if (netMode) {
                captionsList.add(caption.getUrl());
            } else {
                if (caption.getLocalUri() != null) {
                    captionsList.add(caption.getLocalUri());
                }
            }
        }
        return captionsList;
    }

    public RealmList<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(RealmList<Chapter> chapters) {
        this.chapters = chapters;
    }

    public RealmResults<Course> getParents() {
        return parents;
    }

    public RealmList<String> getParentIds() {
        return parentIds;
    }

    public void setParentIds(RealmList<String> parentIds) {
        this.parentIds = parentIds;
    }

    /**
     * Opens and closes its own default Realm instance. Ids without a matching stored Course are
     * skipped, so the list may be shorter than parentIds.
     */
    public List<Course> getParentsById() {
        RealmList<String> parentsList = getParentIds();
        List<Course> courseList = new ArrayList<>();
        if (parentsList != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                for (String parentId : parentsList) {
                    Course parent = realm.where(Course.class).equalTo("uId", parentId).findFirst();
                    if (parent != null) {
                        courseList.add(parent);
                    }
                }
            }
        }
        return courseList;
    }

    /**
     * Uses only the first linking course. On an unmanaged lecture parents is null, so the result
     * is null.
     */
    public Course getParent() {
        return  parents == null || parents.isEmpty() ? null : parents.first();
    }

    public void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public RealmResults<Bookmark> getBookmarks() {
        return bookmarks;
    }

    public Bookmark getBookmark() {
        return bookmarks == null || bookmarks.isEmpty() ? null : bookmarks.first();
    }

    public RealmList<LearnMaterial> getLearnMaterials() {
        return learnMaterials;
    }

    public void setLearnMaterials(RealmList<LearnMaterial> learnMaterials) {
        this.learnMaterials = learnMaterials;
    }

    public CourseDetails getDetails() {
        return details;
    }

    public void setDetails(CourseDetails details) {
        this.details = details;
    }

    public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
        this.courseLearnProgress = courseLearnProgress;
    }

    public CourseLearnProgress getCourseLearnProgress() {
        return courseLearnProgress;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setTimes(Times times) {
        this.times = times;
    }

    public Times getTimes() {
        return times;
    }

    /**
     * Swaps the decimal point for a comma, so "9.99" becomes "9,99". A null price stays null.
     */
    public String getNormalizedPrice() {
        if (price != null) {
            return price.replace(".", ",");
        }
        return price;
    }

    public void setAssignment(Assignment assignment) {
        this.assignment = assignment;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public Relation getRelation() {
        return relation;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setVtt(String vtt) {
        this.vtt = vtt;
    }

    public String getVtt() {
        return vtt;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void saveDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState.getDownloadStateCode();
    }

    public DownloadState getDownloadState() {
        return DownloadState.valueFor(downloadState);
    }

    public void setDownloadQueueId(int downloadQueueId) {
        this.downloadQueueId = downloadQueueId;
    }

    public int getDownloadQueueId() {
        return downloadQueueId;
    }

    public void setLastDownloadId(long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }

    public long getLastDownloadId() {
        return lastDownloadId;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public Rating getRating() {
        return rating;
    }

    public RealmList<TopicReview> getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(RealmList<TopicReview> topicReviews) {
        this.topicReviews = topicReviews;
    }

    /**
     * Returns a path only when the download is marked COMPLETED and the file built from user id,
     * lecture id and normalized title exists on disk. Otherwise it returns null.
     */
    public String getDownloadedMedia(Context context, User user) {
        if (getDownloadState() == DownloadState.COMPLETED && user != null) {
            File downloadedLectureMedia = FileUtils.getDownloadedLectureFile(context, user.getUId(),
                    getUId(), getNormalizedTitle());
            if (downloadedLectureMedia != null && downloadedLectureMedia.exists()) {
                return downloadedLectureMedia.getAbsolutePath();
            }
        }
        return null;
    }

    public boolean isDownloaded() {
        return getDownloadState() == DownloadState.COMPLETED;
    }

    public RealmList<Comment> getComments() {
        return comments;
    }

    public void setComments(RealmList<Comment> comments) {
        this.comments = comments;
    }

    /**
     * Drops comments flagged for deletion and sorts the rest by creation time. The comparator
     * compares rhs to lhs, so the newest comment comes first.
     */
    public List<Comment> getCommentsList() {
        List<Comment> commentList = new ArrayList<>();
        for (Comment comment : getComments()) {
            if (!comment.isForDeletion()) {
                commentList.add(comment);
            }
        }
        Collections.sort(commentList, (lhs, rhs) -> new Date(rhs.getCreatedAt()).compareTo(new Date(lhs.getCreatedAt())));
        return commentList;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setLocalVtt(String localVtt) {
        this.localVtt = localVtt;
    }

    public String getLocalVtt() {
        return localVtt;
    }

    public void setNotes(RealmList<Note> notes) {
        this.notes = notes;
    }

    public RealmList<Note> getNotes() {
        return notes;
    }

    /**
     * Same filtering and newest-first ordering as getCommentsList, applied to notes.
     */
    public List<Note> getNotesList() {
        List<Note> notesList = new ArrayList<>();
        for (Note note : getNotes()) {
            if (!note.isForDeletion()) {
                notesList.add(note);
            }
        }
        Collections.sort(notesList, (lhs, rhs) -> new Date(rhs.getCreatedAt()).compareTo(new Date(lhs.getCreatedAt())));
        return notesList;
    }

    public void setLearningObjectives(RealmList<LearningObjective> learningObjectives) {
        this.learningObjectives = learningObjectives;
    }

    public RealmList<LearningObjective> getLearningObjectives() {
        return learningObjectives;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public RealmList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<Question> questions) {
        this.questions = questions;
    }

    public boolean hasOpenQuestions() {
        for (Question question : getQuestions()) {
            // -1 marks a question that has not been answered yet
            if (question.getUserAnswerState() == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the video flag is set and the content has at least one media entry.
     */
    public boolean hasContent() {
        return isHasVideo()
                && getLectureContent() != null
                && getLectureContent().getLectureMedia() != null
                && !getLectureContent().getLectureMedia().isEmpty();
    }

    /**
     * getQuantityString picks the plural form from the article count, and String.format puts the
     * same count into that form. For example, a count of 1 picks the singular pattern.
     */
    public String getFormattedSublineTextArticles(Context context) {
        String formatted = context.getResources().getQuantityString(R.plurals.number_of_articles,
                getDetails().getArticlesCount());
        return String.format(formatted, getDetails().getArticlesCount());
    }

    /**
     * Picks the plural form of the questions text from questionsCount and inserts the count, as
     * for articles.
     */
    public String getFormattedSublineTextQuestions(Context context) {
        String formatted = context.getResources().getQuantityString(R.plurals.number_of_questions,
                getDetails().getQuestionsCount());
        return String.format(formatted, getDetails().getQuestionsCount());
    }

    public void setStartrable(boolean isStartrable) {
        this.isStartrable =  isStartrable;
    }

    public boolean isStartrable() {
        return isStartrable;
    }

    /**
     * Picks media in three steps: one already marked selected, then one flagged default, then the
     * first entry. The last two are also persisted as selected in their own transaction, so the
     * next call finds them in the first step. Because executeTransaction begins a transaction,
     * this must not be called while one is already open.
     */
    public Media getDefaultMedia() {
        Media media = null;
        if (getLectureContent() != null) {
            List<Media> lectureMedia = getLectureContent().getLectureMedia();
            // user defined
            if (lectureMedia != null) {
                for (Media userMedia : lectureMedia) {
                    if (userMedia.isSelected()) {
                        media = userMedia;
                        break;
                    }
                }
            }
            // for first launch
            if (media == null && lectureMedia != null) {
                for (Media defaultMedia : lectureMedia) {
                    if (defaultMedia.isDefault()) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(tmpRealm -> defaultMedia.setSelected(true));
                        }
                        media = defaultMedia;
                        break;
                    }
                }
            }
            // if there is no such a media file
            if (media == null && lectureMedia != null && !lectureMedia.isEmpty()) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(tmpRealm -> lectureMedia.get(0).setSelected(true));
                }
                media = lectureMedia.get(0);
            }
        }
        return media;
    }

    /**
     * Matches against each lowercased label, so selectedFile must be lowercase to match. For
     * example, "hd" matches the label "HD 720p". Falls back to the first entry and, unlike the
     * no-arg overload, writes nothing to Realm.
     */
    public Media getDefaultMedia(String selectedFile) {
        Media media = null;
        if (getLectureContent() != null) {
            List<Media> lectureMedia = getLectureContent().getLectureMedia();
            if (lectureMedia != null) {
                for (Media mediaPart : lectureMedia) {
                    if (mediaPart.getLabel().toLowerCase().contains(selectedFile)){
                        media = mediaPart;
                        break;
                    }
                }
                if (media == null && !lectureMedia.isEmpty()) {
                    media = lectureMedia.get(0);
                }
            }
        }
        return media;
    }

    /**
     * Unlike getDefaultMedia, it returns null when nothing is selected and has no fallback. It
     * requires lectureContent to be set.
     */
    public Media getSelectedMedia() {
        Media media = null;
        List<Media> lectureMedia = getLectureContent().getLectureMedia();
        if (lectureMedia != null) {
            for (Media mediaPart : lectureMedia) {
                if (mediaPart.isSelected()){
                    media = mediaPart;
                    break;
                }
            }
        }
        return media;
    }

    public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    /**
     * Trial applies if the lecture itself is in TRIAL or if its first parent course, or one of
     * that course's parents, is.
     */
    public boolean isTrialMode() {
        RelationState relationState = getRelation().getRelation();
        return (relationState != null && relationState.equals(RelationState.TRIAL)
                || isOwnedByParentInState(getParent(), RelationState.TRIAL));
    }

    public boolean isOwned() {
        // check relation state for the current lecture
        RelationState relationState = getRelation().getRelation();
        boolean isOwned = relationState != null && relationState.equals(RelationState.OWNED);

        // check relation state for parents of the current lecture
        return isOwned || isOwnedByParentInState(getParent(), RelationState.OWNED);
    }

    /**
     * Looks only two levels up: the given course and the courses returned by its getParentsByIds.
     * Higher ancestors are not checked.
     */
    public boolean isOwnedByParentInState(Course parent, RelationState relationState) {

        if (parent == null) {
            return false;
        }

        Relation parentRelation = parent.getRelation();

        if (parentRelation.getRelation() != null && parentRelation.getRelation() == relationState) {
            return true;
        }

        List<Course> parentParents = parent.getParentsByIds();

        for (Course parentParent : parentParents) {
            Relation parentParentRelation = parentParent.getRelation();
            if (parentParentRelation.getRelation() != null && parentParentRelation.getRelation().equals(relationState)) {
                return true;
            }
        }

        return false;
    }
    /**
     *  Returns available lecture for certain offset.
     *  @param offset - math offset of expected lecture in lectures list;
     *      Use negative Integers for prev lectures and for next otherwise.
     *  @return - lecture by offset. If there is no such lecture, then null value will be return.
     */
    public Lecture getLectureWithOffset(int offset) {
        // For example, a lecture at index 3 with offset -1 returns the lecture at index 2. The
        // result is detached through copyFromRealm, so it stays usable after this Realm instance
        // closes.
        Course parentCourse = getParent();
        if (parentCourse != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                List<Lecture> courseLectures = parentCourse.getLectures();
                int lectureIndex = courseLectures.indexOf(this);
                if (indexExists(courseLectures, lectureIndex + offset)) {
                    Lecture lecture = courseLectures.get(lectureIndex + offset);
                    return realm.copyFromRealm(lecture);
                }
            }
        }
        return null;
    }

    /**
     * True when index is within 0 to size minus 1, for example 0 to 4 for five lectures.
     */
    public boolean indexExists(List list, int index) {
        return index >= 0 && index < list.size();
    }

    /**
     * Removes only the first media whose file name contains "m3u8", the HLS playlist format. If
     * the content is managed, the caller must be inside a write transaction.
     */
    public void removeAutoQuality() {
        LectureContent content = getLectureContent();
        if (content != null) {
            Media mediaForRemove = null;
            List<Media> lectureMediaList = content.getLectureMedia();
            for (Media media : lectureMediaList) {
                if (media.getFile().contains("m3u8")) {
                    mediaForRemove = media;
                    break;
                }
            }
            lectureMediaList.remove(mediaForRemove);
        }
    }

    /**
     * Copies each review into Realm, inserting it or updating it by primary key, and appends the
     * managed copies to the given list. The caller must hold a write transaction on the default
     * Realm.
     */
    public static void updateTopicReviews(List<TopicReview> topicReviews, RealmList<TopicReview> topicReviewsCopies) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (TopicReview topicReview : topicReviews) {
                topicReviewsCopies.add(realm.copyToRealmOrUpdate(topicReview));
            }
        }
    }

    /**
     * Alias for updateNotNull.
     */
    public void update(Realm realm, Lecture newLecture) {
        updateNotNull(realm, newLecture);
    }

    /**
     * Merges newLecture into this lecture. Most fields are overwritten only when the new value is
     * non-null; showBuy, isFree and sellableInCourseOnly are always overwritten. Skipping self and
     * null input avoids deleting children that are about to be copied back.
     */
    public void updateNotNull(Realm realm, Lecture newLecture) {
        if (this == newLecture || newLecture == null) {
            return;
        }
        if (newLecture.getTitle() != null) {
            setTitle(newLecture.getTitle());
        }
        if (newLecture.getRating() != null) {
            setRating(realm.copyToRealmOrUpdate(newLecture.getRating()));
        }
        if (newLecture.getAuthor() != null) {
            setAuthor(newLecture.getAuthor());
        }
        // An empty image string is ignored as well, so it never clears a stored image.
        if (newLecture.getImage() != null && !newLecture.getImage().isEmpty()) {
            setImage(newLecture.getImage());
        }
        if (newLecture.getProductId() != null) {
            setProductId(newLecture.getProductId());
        }
        setShowBuy(newLecture.isShowBuy());
        setFree(newLecture.isFree());
        setSellableInCourseOnly(newLecture.isSellableInCourseOnly());
        if (newLecture.getPrice() != null) {
            setPrice(newLecture.getPrice());
        }
        if (newLecture.getVtt() != null) {
            setVtt(newLecture.getVtt());
        }
        if (newLecture.getParentIds() != null) {
            setParentIds(newLecture.getParentIds());
        }
        if (newLecture.getPurchasableState() != null) {
            savePurchasableState(newLecture.getPurchasableState());
        }
        if (newLecture.getNormalizedTitle() != null) {
            setNormalizedTitle(newLecture.getNormalizedTitle());
        }
        if (newLecture.getCourseLearnProgress() != null) {
            setCourseLearnProgress(realm.copyToRealmOrUpdate(newLecture.getCourseLearnProgress()));
        }
        if (newLecture.getProgress() != null) {
            setProgress(realm.copyToRealmOrUpdate(newLecture.getProgress()));
        }
        // The old Times row is deleted before the new one is copied. Replacing only the link would
        // leave the old row stored with nothing referencing it.
        if (newLecture.getTimes() != null) {
            if (getTimes() != null) {
                getTimes().deleteFromRealm();
            }
            setTimes(realm.copyToRealmOrUpdate(newLecture.getTimes()));
        }
        if (newLecture.getLectureContent() != null) {
            // Realm does not cascade deletes, so media rows are removed before their content
            // object.
            if (getLectureContent() != null) {
                if (getLectureContent().getLectureMedia() != null) {
                    getLectureContent().getLectureMedia().deleteAllFromRealm();
                }
                getLectureContent().deleteFromRealm();
            }
            setLectureContent(realm.copyToRealmOrUpdate(newLecture.getLectureContent()));
            // The media are also copied into Realm one by one, and the unmanaged source content's
            // list is replaced with these managed copies.
            LectureContent lectureContent = newLecture.getLectureContent();
            if (lectureContent.getLectureMedia() != null) {
                RealmList<Media> mediaList = new RealmList<>();
                for (Media media : lectureContent.getLectureMedia()) {
                    mediaList.add(realm.copyToRealmOrUpdate(media));
                }
                lectureContent.setLectureMedia(mediaList);
            }
        }
        if (newLecture.getCaptions() != null) {
            RealmList<Caption> captionList = new RealmList<>();
            if (getCaptions() != null) {
                getCaptions().deleteAllFromRealm();
            }
            for (Caption caption : newLecture.getCaptions()) {
                captionList.add(realm.copyToRealmOrUpdate(caption));
            }
            setCaptions(captionList);
        }
        if (newLecture.getChapters() != null) {
            RealmList<Chapter> chapterList = new RealmList<>();
            if (getChapters() != null) {
                getChapters().deleteAllFromRealm();
            }
            for (Chapter chapter : newLecture.getChapters()) {
                chapterList.add(realm.copyToRealmOrUpdate(chapter));
            }
            setChapters(chapterList);
        }
        // Each question's answers are deleted before the questions themselves, because deleting a
        // question does not remove its answers.
        if (newLecture.getQuestions() != null) {
            if (getQuestions() != null) {
                for (Question question : getQuestions()) {
                    if (question.getAnswers() != null) {
                        question.getAnswers().deleteAllFromRealm();
                    }
                }
                getQuestions().deleteAllFromRealm();
            }

            RealmList<Question> questionList = new RealmList<>();
            for (Question question : newLecture.getQuestions()) {
                questionList.add(realm.copyToRealmOrUpdate(question));
            }
            setQuestions(questionList);
        }
        // An empty notes list from the server leaves the stored notes untouched. Incoming notes
        // are flagged as synchronized before copying, since they come from the server.
        if (newLecture.getNotes() != null && !newLecture.getNotes().isEmpty()) {
            if (getNotes() != null && !getNotes().isEmpty()) {
                getNotes().deleteAllFromRealm();
            }
            RealmList<Note> notesList = new RealmList<>();
            for (Note note : newLecture.getNotes()) {
                note.setSynchronized(true);
                notesList.add(realm.copyToRealmOrUpdate(note));
            }
            setNotes(notesList);
        }

        // Same rule as for notes: an empty list keeps the old comments, and incoming ones are
        // marked synchronized.
        if (newLecture.getComments() != null && !newLecture.getComments().isEmpty()) {
            if (getComments() != null && !getComments().isEmpty()) {
                getComments().deleteAllFromRealm();
            }
            RealmList<Comment> commentList = new RealmList<>();
            for (Comment comment : newLecture.getComments()) {
                comment.setSynchronized(true);
                commentList.add(realm.copyToRealmOrUpdate(comment));
            }
            setComments(commentList);
        }

        // A relation with no inner state is ignored, so a partial response cannot clear ownership
        // or trial status.
        if (newLecture.getRelation() != null && newLecture.getRelation().getRelation() != null) {
            Log.d("http", "Update relation for " + getTitle() + "->" + newLecture.getRelation().getRelation());
            setRelation(realm.copyToRealmOrUpdate(newLecture.getRelation()));
        }

        // Zero is treated as unknown, so it never overwrites a stored duration.
        if (newLecture.getDuration() != 0) {
            setDuration(newLecture.getDuration());
        }
        // The flag is only ever switched off here. A true value never resets a lecture already
        // marked as having no video.
        if (!newLecture.isHasVideo()) {
            setHasVideo(newLecture.isHasVideo());
        }
    }

    /**
     * Deletes the current reviews, then copies the new ones and appends them to the same list.
     * This needs a write transaction, and on an unmanaged lecture it relies on the constructor
     * having created topicReviews.
     */
    public void updateTopicReviews(List<TopicReview> topicReviews) {
        RealmList<TopicReview> topicReviewCopies = new RealmList<>();
        getTopicReviews().deleteAllFromRealm();
        updateTopicReviews(topicReviews, topicReviewCopies);
        getTopicReviews().addAll(topicReviewCopies);
    }
}
