/*
 * Holds one node of the user's course tree both as a Gson target and as a greenDAO row, and links
 * the two views of its children. Parsed JSON fills coursesBU, details and relation. onBeforeSave
 * copies the parsed counts and the relation id into columns before a save, and updateNotNull
 * merges a newer parsed copy into a stored row. Related rows load lazily through the DaoSession
 * that __setDaoSession attaches: each to-one getter caches its target with the key it was loaded
 * for and reloads when the id field changes. Recursive helpers walk the sub courses to derive the
 * download, access and phase values.
 */
package de.selvivo.android.dao.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.courses.Ebook;
import de.selvivo.android.dao.model.lecture.QuestionsDataShell;
import de.selvivo.android.dao.model.lecture.QuestionsDataShellDao;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.utils.SecondsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A course or lecture of the course tree of a user (COURSES table): lectures are rows with isLecture set, and
 * sub courses name their parent in parentCourseId. Filled by Gson from the course JSON and by CoursesDao.
 */
public class Courses extends BaseContentRequestResult implements SupportsUpdate<Courses>, Serializable {

    /**
     * Row id of the owning user. setUser writes it and stores 0 when the user or its id is null.
     */
    protected long userId;
    /** The row's key (_id); not the course's "id" of the JSON, which is serverId. */
    @SerializedName("_id")
    protected Long id;
    /**
     * Row id of the parent course. setParentCourse(null) stores 0, and getParentCourse loads by
     * this value.
     */
    protected long parentCourseId;
    @SerializedName("uid")
    protected String uId;
    @SerializedName("productId")
    protected String productId;
    @SerializedName("title")
    protected String title;
    @SerializedName("normalizedTitle")
    protected String normalizedTitle;
    @SerializedName("price")
    protected String price;
    @SerializedName("image")
    protected String imageURL;
    @SerializedName("showBuy")
    protected boolean showBuy;
    protected int freeLecturesCount;
    @SerializedName("isLecture")
    protected boolean isLecture;
    protected boolean isBasic;
    @SerializedName("isFree")
    protected boolean isFree;
    @SerializedName("isPackage")
    protected boolean isPackage;
    protected long lastDownloadId;
    protected long downloadQueueId;
    /**
     * Index into DownloadState.values(). It stays null until onBeforeSave turns it into 0, and -1
     * means no state.
     */
    protected Integer downloadStateIndex;
    protected int fileSize;
    /**
     * Holds the last result of hasDownloadedLectures(Context, Courses) for this course.
     */
    protected boolean hasDownloadedLectures;
    protected long learnProgressId;
    @SerializedName("duration")
    protected int duration;
    /** The stored image (IMAGE column); not the "image" of the JSON, which is imageURL. */
    @SerializedName("imageBytes")
    protected byte[] image;
    protected int order;
    protected long relationId;
    /**
     * Index into PurchasableState.values(); -1 makes getPurchasableState return null.
     */
    protected int purchasableStateIndex;
    @SerializedName("parentIds")
    protected List<String> parentIds;
    /**
     * Derived by updateUserAccessible from the parent's flag, ownership and isFree; updateNotNull
     * copies it as it is.
     */
    protected boolean isUserAccessible;
    protected int reviewId;
    protected long examId;
    /**
     * Boxed so that a missing JSON value stays null. onBeforeSave stores false in its place, and
     * updateNotNull keeps the old value when the new one is null.
     */
    @SerializedName("hasExam")
    protected Boolean hasExam;
    /**
     * Key of the QuestionsDataShell row, kept in step by setQuestionsData.
     */
    protected long questionDataShellId;
    /**
     * Uids of the phases the course belongs to. updatePhaseId adds to it down the parsed tree
     * without duplicates.
     */
    protected ArrayList<String> phaseId;
    protected long progressId;
    @SerializedName("inAppBrowserUrl")
    protected String inAppBrowserUrl;
    protected int freeMobileLecturesCount;
    /**
     * onBeforeSave copies this count and the ones below it up to freeTopicReviewsCount, plus
     * freeLecturesCount, from details whenever details was parsed. freeMobileLecturesCount is not
     * copied.
     */
    protected int lecturesCount;
    protected int questionsCount;
    protected int freeQuestionsCount;
    protected int topicReviewsCount;
    protected int freeTopicReviewsCount;
    protected int progressTopicAll;
    protected int progressTopicPercent;
    protected int progressCourseDuration;
    protected int progressCoursePercent;
    protected int progressQuestionsAll;
    protected int progressQuestionsCorrect;
    protected int progressQuestionsWrong;
    @SerializedName("is_bookmarked")
    protected boolean isBookmarked;
    @SerializedName("id")
    protected int serverId;

    /** The counts of the course, as parsed. */
    @SerializedName("details")
    protected CourseDetails details;

    /** Sub courses as parsed (or set); the stored ones come from {@link #getCourses()}. */
    @SerializedName("courses")
    protected List<Courses> coursesBU;

    @SerializedName("ebooks")
    protected List<Ebook> eBooks;

    @SerializedName("relation")
    protected Relation relation;

    /** Set by the course list for the current user; not stored. */
    protected transient boolean isStartrable;

    /**
     * Set by __setDaoSession. While it is null the entity is detached, and the lazy getters either
     * throw or fall back to the in-memory values.
     */
    protected transient DaoSession daoSession;
    protected transient CoursesDao myDao;

    private transient User user;
    private transient Courses parentCourse;
    /**
     * Each __resolvedKey holds the id its cached target was loaded or set for. A getter reloads
     * when this key differs from the current id field, so changing the id alone invalidates the
     * cache.
     */
    private transient Long parentCourse__resolvedKey;
    private transient Long relation__resolvedKey;
    private transient TopicProgress topicProgress;
    private transient Long topicProgress__resolvedKey;
    private transient QuestionsDataShell questionsData;
    private transient Long questionsData__resolvedKey;
    private transient CourseLearnProgress courseLearnProgress;
    /**
     * Cached query results for getCourses and getLectures. Null means not loaded yet, and the
     * reset methods set them back to null.
     */
    private transient List<Courses> courses;
    private transient List<Courses> lectures;
    /**
     * Enum values decoded from the index fields on first use.
     */
    private transient DownloadState downloadState;
    private transient PurchasableState purchasableState;

    public Courses() {
    }

    public Courses(Long id) {
        this.id = id;
    }

    /** A curriculum phase as a course entry of the user's tree (PhasesService stores one per phase). */
    public Courses(Phase phase) {
        // The phase's uid becomes the course uid as text. Every other field keeps its default, so
        // the entry starts with no id, a parentCourseId of 0 and zero counts.
        this.uId = String.valueOf(phase.getUid());
        this.title = phase.getTitle();
        this.normalizedTitle = phase.getNormalizedTitle();
    }

    /**
     * Sets every stored column at once. The parsed-only and transient fields, such as details,
     * coursesBU and relation, stay null.
     */
    public Courses(long userId,
            Long id,
            long parentCourseId,
            String uId,
            String productId,
            String title,
            String normalizedTitle,
            String price,
            String imageURL,
            boolean showBuy,
            int freeLecturesCount,
            boolean isLecture,
            boolean isBasic,
            boolean isFree,
            boolean isPackage,
            long lastDownloadId,
            long downloadQueueId,
            Integer downloadStateIndex,
            int fileSize,
            boolean hasDownloadedLectures,
            long learnProgressId,
            int duration,
            byte[] image,
            int order,
            long relationId,
            int purchasableStateIndex,
            List<String> parentIds,
            boolean isUserAccessible,
            int reviewId,
            long examId,
            Boolean hasExam,
            long questionDataShellId,
            ArrayList<String> phaseId,
            long progressId,
            String inAppBrowserUrl,
            int freeMobileLecturesCount,
            int lecturesCount,
            int questionsCount,
            int freeQuestionsCount,
            int topicReviewsCount,
            int freeTopicReviewsCount,
            int progressTopicAll,
            int progressTopicPercent,
            int progressCourseDuration,
            int progressCoursePercent,
            int progressQuestionsAll,
            int progressQuestionsCorrect,
            int progressQuestionsWrong,
            boolean isBookmarked,
            int serverId) {
        this.userId = userId;
        this.id = id;
        this.parentCourseId = parentCourseId;
        this.uId = uId;
        this.productId = productId;
        this.title = title;
        this.normalizedTitle = normalizedTitle;
        this.price = price;
        this.imageURL = imageURL;
        this.showBuy = showBuy;
        this.freeLecturesCount = freeLecturesCount;
        this.isLecture = isLecture;
        this.isBasic = isBasic;
        this.isFree = isFree;
        this.isPackage = isPackage;
        this.lastDownloadId = lastDownloadId;
        this.downloadQueueId = downloadQueueId;
        this.downloadStateIndex = downloadStateIndex;
        this.fileSize = fileSize;
        this.hasDownloadedLectures = hasDownloadedLectures;
        this.learnProgressId = learnProgressId;
        this.duration = duration;
        this.image = image;
        this.order = order;
        this.relationId = relationId;
        this.purchasableStateIndex = purchasableStateIndex;
        this.parentIds = parentIds;
        this.isUserAccessible = isUserAccessible;
        this.reviewId = reviewId;
        this.examId = examId;
        this.hasExam = hasExam;
        this.questionDataShellId = questionDataShellId;
        this.phaseId = phaseId;
        this.progressId = progressId;
        this.inAppBrowserUrl = inAppBrowserUrl;
        this.freeMobileLecturesCount = freeMobileLecturesCount;
        this.lecturesCount = lecturesCount;
        this.questionsCount = questionsCount;
        this.freeQuestionsCount = freeQuestionsCount;
        this.topicReviewsCount = topicReviewsCount;
        this.freeTopicReviewsCount = freeTopicReviewsCount;
        this.progressTopicAll = progressTopicAll;
        this.progressTopicPercent = progressTopicPercent;
        this.progressCourseDuration = progressCourseDuration;
        this.progressCoursePercent = progressCoursePercent;
        this.progressQuestionsAll = progressQuestionsAll;
        this.progressQuestionsCorrect = progressQuestionsCorrect;
        this.progressQuestionsWrong = progressQuestionsWrong;
        this.isBookmarked = isBookmarked;
        this.serverId = serverId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both fields become null, and the methods that need
        // myDao throw.
        myDao = daoSession != null ? daoSession.getCoursesDao() : null;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getParentCourseId() {
        return parentCourseId;
    }

    public void setParentCourseId(long parentCourseId) {
        this.parentCourseId = parentCourseId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean getShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public int getFreeLecturesCount() {
        return freeLecturesCount;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public boolean isLecture() {
        return isLecture;
    }

    public void setIsLecture(boolean isLecture) {
        this.isLecture = isLecture;
    }

    public boolean getIsBasic() {
        return isBasic;
    }

    public void setIsBasic(boolean isBasic) {
        this.isBasic = isBasic;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    public long getLastDownloadId() {
        return lastDownloadId;
    }

    public void setLastDownloadId(long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }

    public long getDownloadQueueId() {
        return downloadQueueId;
    }

    public void setDownloadQueueId(long downloadQueueId) {
        this.downloadQueueId = downloadQueueId;
    }

    public Integer getDownloadStateIndex() {
        return downloadStateIndex;
    }

    public void setDownloadStateIndex(Integer downloadStateIndex) {
        this.downloadStateIndex = downloadStateIndex;
        // Clears the decoded enum so that getDownloadState decodes the new index on its next call.
        this.downloadState = null;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getHasDownloadedLectures() {
        return hasDownloadedLectures;
    }

    public void setHasDownloadedLectures(boolean hasDownloadedLectures) {
        this.hasDownloadedLectures = hasDownloadedLectures;
    }

    public long getLearnProgressId() {
        return learnProgressId;
    }

    public void setLearnProgressId(long learnProgressId) {
        this.learnProgressId = learnProgressId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public byte[] getImageByte() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public int getPurchasableStateIndex() {
        return purchasableStateIndex;
    }

    public void setPurchasableStateIndex(int purchasableStateIndex) {
        this.purchasableStateIndex = purchasableStateIndex;
    }

    public List<String> getParentIds() {
        return parentIds;
    }

    public void setParentIds(List<String> parentIds) {
        this.parentIds = parentIds;
    }

    public boolean isUserAccessible() {
        return isUserAccessible;
    }

    public void setIsUserAccessible(boolean isUserAccessible) {
        this.isUserAccessible = isUserAccessible;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public long getExamnId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    /**
     * Null until a parsed hasExam or onBeforeSave sets it.
     */
    public Boolean isHasExam() {
        return hasExam;
    }

    public void setHasExam(Boolean hasExam) {
        this.hasExam = hasExam;
    }

    public long getQuestionDataShellId() {
        return questionDataShellId;
    }

    public void setQuestionDataShellId(long questionDataShellId) {
        this.questionDataShellId = questionDataShellId;
    }

    public ArrayList<String> getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(ArrayList<String> phaseId) {
        this.phaseId = phaseId;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public String getInAppBrowserUrl() {
        return inAppBrowserUrl;
    }

    public void setInAppBrowserUrl(String inAppBrowserUrl) {
        this.inAppBrowserUrl = inAppBrowserUrl;
    }

    public int getFreeMobileLecturesCount() {
        return freeMobileLecturesCount;
    }

    public void setFreeMobileLecturesCount(int freeMobileLecturesCount) {
        this.freeMobileLecturesCount = freeMobileLecturesCount;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getFreeQuestionsCount() {
        return freeQuestionsCount;
    }

    public void setFreeQuestionsCount(int freeQuestionsCount) {
        this.freeQuestionsCount = freeQuestionsCount;
    }

    public int getTopicReviewsCount() {
        return topicReviewsCount;
    }

    public void setTopicReviewsCount(int topicReviewsCount) {
        this.topicReviewsCount = topicReviewsCount;
    }

    public int getFreeTopicReviewsCount() {
        return freeTopicReviewsCount;
    }

    public void setFreeTopicReviewsCount(int freeTopicReviewsCount) {
        this.freeTopicReviewsCount = freeTopicReviewsCount;
    }

    public int getProgressTopicAll() {
        return progressTopicAll;
    }

    public void setProgressTopicAll(int progressTopicAll) {
        this.progressTopicAll = progressTopicAll;
    }

    public int getProgressTopicPercent() {
        return progressTopicPercent;
    }

    public void setProgressTopicPercent(int progressTopicPercent) {
        this.progressTopicPercent = progressTopicPercent;
    }

    public int getProgressCourseDuration() {
        return progressCourseDuration;
    }

    public void setProgressCourseDuration(int progressCourseDuration) {
        this.progressCourseDuration = progressCourseDuration;
    }

    public int getProgressCoursePercent() {
        return progressCoursePercent;
    }

    public void setProgressCoursePercent(int progressCoursePercent) {
        this.progressCoursePercent = progressCoursePercent;
    }

    public int getProgressQuestionsAll() {
        return progressQuestionsAll;
    }

    public void setProgressQuestionsAll(int progressQuestionsAll) {
        this.progressQuestionsAll = progressQuestionsAll;
    }

    public int getProgressQuestionsCorrect() {
        return progressQuestionsCorrect;
    }

    public void setProgressQuestionsCorrect(int progressQuestionsCorrect) {
        this.progressQuestionsCorrect = progressQuestionsCorrect;
    }

    public int getProgressQuestionsWrong() {
        return progressQuestionsWrong;
    }

    public void setProgressQuestionsWrong(int progressQuestionsWrong) {
        this.progressQuestionsWrong = progressQuestionsWrong;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUser(User user) {
        this.user = user;
        // The user object is cached too, and a user without a row id stores 0.
        userId = user == null || user.getId() == null ? 0 : user.getId();
    }

    /** To-one relationship, resolved on first access. */
    public Courses getParentCourse() {
        // Loads when nothing has been resolved yet or parentCourseId changed since the last load.
        // Otherwise the cached parent, possibly null, is returned without a query.
        if (parentCourse__resolvedKey == null || !parentCourse__resolvedKey.equals(parentCourseId)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // A parentCourseId with no matching row gives null, and that null is cached for this
            // key.
            parentCourse = daoSession.getCoursesDao().load(parentCourseId);
            parentCourse__resolvedKey = parentCourseId;
        }
        return parentCourse;
    }

    public void setParentCourse(Courses parentCourse) {
        this.parentCourse = parentCourse;
        parentCourseId = parentCourse == null || parentCourse.getId() == null ? 0 : parentCourse.getId();
        // Marking the key as resolved stops the next getParentCourse from querying. With null the
        // key is 0, and null comes back.
        parentCourse__resolvedKey = parentCourseId;
    }

    public void setCourseLearnProgress(CourseLearnProgress courseLearnProgress) {
        this.courseLearnProgress = courseLearnProgress;
        // Only the id is kept in step; a null progress or a progress without an id stores 0.
        learnProgressId = courseLearnProgress == null || courseLearnProgress.getId() == null ? 0 : courseLearnProgress.getId();
    }

    /** To-one relationship: the parsed relation, or else the stored one. */
    public Relation getRelation() {
        // Unlike the other to-one getters, this one never throws. While detached it returns the
        // parsed or set relation as it is.
        if (daoSession != null && (relation__resolvedKey == null || !relation__resolvedKey.equals(relationId))) {
            Relation stored = daoSession.getRelationDao().load(relationId);
            // A stored row wins. When no row exists for relationId, a parsed relation is kept. For
            // example, with relationId 0 and a relation read from JSON, the load finds nothing and
            // the parsed relation stays.
            if (stored != null || relation == null) {
                relation = stored;
            }
            relation__resolvedKey = relationId;
        }
        return relation;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
        relationId = relation == null || relation.getId() == null ? 0 : relation.getId();
        relation__resolvedKey = relationId;
    }

    /** To-one relationship, resolved on first access. */
    public TopicProgress getTopicProgress() {
        // Caches the same way as getParentCourse, keyed by progressId. A detached entity whose key
        // is unresolved throws.
        if (topicProgress__resolvedKey == null || !topicProgress__resolvedKey.equals(progressId)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            topicProgress = daoSession.getTopicProgressDao().load(progressId);
            topicProgress__resolvedKey = progressId;
        }
        return topicProgress;
    }

    public void setTopicProgress(TopicProgress topicProgress) {
        this.topicProgress = topicProgress;
        progressId = topicProgress == null || topicProgress.getId() == null ? 0 : topicProgress.getId();
        topicProgress__resolvedKey = progressId;
    }

    /** To-one relationship, resolved on first access; null when detached and never set. */
    public QuestionsDataShell getQuestionsData() {
        // Uses the same key check as getParentCourse, but while detached it skips the load instead
        // of throwing.
        if (daoSession != null && (questionsData__resolvedKey == null || !questionsData__resolvedKey.equals(questionDataShellId))) {
            final QuestionsDataShellDao targetDao = daoSession.getQuestionsDataShellDao();
            questionsData = targetDao.load(questionDataShellId);
            questionsData__resolvedKey = questionDataShellId;
        }
        return questionsData;
    }

    public void setQuestionsData(QuestionsDataShell questionsData) {
        this.questionsData = questionsData;
        questionDataShellId = questionsData == null || questionsData.getId() == null ? 0 : questionsData.getId();
        questionsData__resolvedKey = questionDataShellId;
    }

    /** The stored sub courses (not lectures) of this course, or the set ones while it is detached. */
    public synchronized List<Courses> getCourses() {
        if (courses == null) {
            if (daoSession == null) {
                // The parsed list is returned without being cached, so once a session is attached
                // the next call queries the database.
                return coursesBU;
            }
            // The result stays cached until resetCourses or setCourses, so rows written later are
            // not seen before then.
            courses = daoSession.getCoursesDao().querySubCourses(id);
        }
        return courses;
    }

    public void setCourses(List<Courses> courses) {
        this.courses = courses;
        // Setting both fields keeps the list visible whether or not the entity is attached, and
        // also to the helpers that walk coursesBU.
        this.coursesBU = courses;
    }

    public synchronized void resetCourses() {
        // Makes the next getCourses query again, or return coursesBU if the entity is detached.
        courses = null;
    }

    /** The stored lectures of this course. */
    public synchronized List<Courses> getLectures() {
        if (lectures == null) {
            if (daoSession == null) {
                // There is no parsed fallback here, so hasLectures and hasContent throw on a
                // detached course.
                throw new DaoException("Entity is detached from DAO context");
            }
            lectures = daoSession.getCoursesDao().querySubLectures(id);
        }
        return lectures;
    }

    public synchronized void resetLectures() {
        lectures = null;
    }

    public List<Courses> getCoursesBU() {
        return coursesBU;
    }

    /**
     * Looks only at the parsed or set list and never at the database.
     */
    public boolean hasCoursesBU() {
        return coursesBU != null && !coursesBU.isEmpty();
    }

    public boolean hasCourses() {
        // Goes through getCourses, so on an attached course this may run the sub course query.
        final List<Courses> courses = getCourses();
        return courses != null && !courses.isEmpty();
    }

    public boolean hasLectures() {
        final List<Courses> lectures = getLectures();
        return lectures != null && !lectures.isEmpty();
    }

    public boolean hasContent() {
        // Sub courses are checked first; lectures are loaded only when there are no sub courses.
        return hasCourses() || hasLectures();
    }

    public CourseDetails getDetails() {
        return details;
    }

    public List<Ebook> geteBooks() {
        return eBooks;
    }

    public boolean isStartrable() {
        return isStartrable;
    }

    public void setIsStartrable(boolean isStartrable) {
        this.isStartrable = isStartrable;
    }

    public DownloadState getDownloadState() {
        // A null or -1 index gives null. An index outside values() is swallowed and also gives
        // null, and it is tried again on each call because nothing is cached. For example, index
        // 0, which onBeforeSave stores for a new row, gives DownloadState.values()[0].
        if (downloadState == null && downloadStateIndex != null && downloadStateIndex != -1) {
            try {
                downloadState = DownloadState.values()[downloadStateIndex];
            } catch (Throwable ignored) {
            }
        }
        return downloadState;
    }

    public PurchasableState getPurchasableState() {
        // Decoded once and then cached. An index of -1, or one out of range, gives null.
        if (purchasableState == null && purchasableStateIndex != -1) {
            try {
                purchasableState = PurchasableState.values()[purchasableStateIndex];
            } catch (Throwable ignored) {
            }
        }
        return purchasableState;
    }

    /** Whether the user owns this course (its relation is OWNED). */
    public boolean isOwned() {
        // On an attached course this may load the stored relation through getRelation.
        final Relation relation = getRelation();
        return relation != null && relation.getState() == RelationState.OWNED;
    }

    /** The number in the uId after its two-letter prefix, so "c_42" gives 42. */
    public long getUidLong() {
        // Exactly two characters are dropped, whatever they are. A rest that is not a number makes
        // Long.parseLong throw NumberFormatException, and a null uId throws on length().
        return Long.parseLong(TextUtils.substring(uId, 2, uId.length()));
    }

    /**
     * Whether a lecture of the course, or of one of its sub courses, is downloaded completely; the answer is
     * also stored in hasDownloadedLectures. Only stored courses have lectures to look at.
     */
    public boolean hasDownloadedLectures(Context context, Courses course) {
        boolean downloaded = false;
        // An attached course with a row id is read from the database: its lectures and its stored
        // sub courses. Any other course falls back to its parsed sub courses, and its own lectures
        // are not looked at.
        if (course.daoSession != null && course.id != null) {
            for (Courses lecture : course.getLectures()) {
                // Using |= instead of || keeps the loops going after a hit, so every course below
                // is visited and gets its own flag stored. For example, with lecture A COMPLETED,
                // lecture B not, and one sub course without downloads, the result here is true
                // while false is stored on the sub course.
                downloaded |= lecture.getDownloadState() == DownloadState.COMPLETED;
            }
            for (Courses subCourse : course.getCourses()) {
                downloaded |= hasDownloadedLectures(context, subCourse);
            }
        } else if (course.hasCoursesBU()) {
            for (Courses subCourse : course.getCoursesBU()) {
                downloaded |= hasDownloadedLectures(context, subCourse);
            }
        }
        // Written on every visited course, false included, but only in memory; the row changes
        // only when the course is saved.
        course.setHasDownloadedLectures(downloaded);
        return downloaded;
    }

    /**
     * Marks the sub courses (as parsed) the user can open: those owned or free, and every course below an
     * accessible one.
     */
    public void updateUserAccessible(Courses course) {
        // The course's own flag is not changed; it is only read as the start of the walk.
        if (!course.hasCoursesBU()) {
            return;
        }
        for (Courses subCourse : course.getCoursesBU()) {
            // Access passes down the tree: once a course is accessible, every course below it is
            // too. For example, if the parent is not accessible, the sub course is owned, and its
            // child is neither owned nor free, then the sub course becomes true and the child
            // becomes true because its parent is. isOwned may query the stored relation.
            subCourse.setIsUserAccessible(course.isUserAccessible() || subCourse.isOwned() || subCourse.getIsFree());
            updateUserAccessible(subCourse);
        }
    }

    /** Adds the phase to the phases of this course and of all its sub courses (as parsed). */
    public void updatePhaseId(String phaseUid) {
        if (phaseId == null) {
            phaseId = new ArrayList<>();
        }
        // Repeated calls with the same uid leave a single entry, here and in each sub course.
        if (!phaseId.contains(phaseUid)) {
            phaseId.add(phaseUid);
        }
        if (hasCoursesBU()) {
            for (Courses subCourse : coursesBU) {
                subCourse.updatePhaseId(phaseUid);
            }
        }
    }

    public String getFreeCountVideoFormatted() {
        // Formats with the default locale, so 3 gives "3 free". The three getFreeCount methods
        // differ only in which count they use.
        return String.format("%d free", freeLecturesCount);
    }

    public String getFreeCountArticlesFormatted() {
        return String.format("%d free", freeTopicReviewsCount);
    }

    public String getFreeCountQuestionsFormatted() {
        return String.format("%d free", freeQuestionsCount);
    }

    /** The duration (as hours and minutes) and the number of videos, e.g. "1:30 hours / 12 videos". */
    public String getFormattedSublineTextVideo(Context context) {
        // The plural form is chosen by lecturesCount, and lecturesCount is then also passed as the
        // format argument. duration is handed to SecondsUtils.convertSecondsToHhMm as seconds.
        return String.format("%s %s", SecondsUtils.convertSecondsToHhMm(duration), context.getResources().getString(R.string.label_hours))
                + " / " + String.format(context.getResources().getQuantityString(R.plurals.number_of_videos, lecturesCount), lecturesCount);
    }

    public String getFormattedSublineTextArticles(Context context) {
        // Chooses the plural by topicReviewsCount and formats the same count into it. The
        // questions variant below does the same with questionsCount.
        return String.format(context.getResources().getQuantityString(R.plurals.number_of_articles, topicReviewsCount), topicReviewsCount);
    }

    public String getFormattedSublineTextQuestions(Context context) {
        return String.format(context.getResources().getQuantityString(R.plurals.number_of_questions, questionsCount), questionsCount);
    }

    /** Callback invoked just before an entity is saved by DAO: the parsed counts become columns. */
    public void onBeforeSave() {
        // Fills the nullable columns, so the row is stored with 0 and false instead of null.
        if (downloadStateIndex == null) {
            downloadStateIndex = 0;
        }
        if (hasExam == null) {
            hasExam = false;
        }
        // A relation without a row id leaves relationId as it is.
        if (relation != null && relation.getId() != null) {
            relationId = relation.getId();
        }
        // For example, details with 12 lectures and 3 free gives lecturesCount 12 and
        // freeLecturesCount 3, replacing whatever the row had. Without details these columns keep
        // their values.
        if (details != null) {
            lecturesCount = details.getLecturesCount();
            freeLecturesCount = details.getFreeLecturesCount();
            questionsCount = details.getQuestionsCount();
            freeQuestionsCount = details.getFreeQuestionsCount();
            topicReviewsCount = details.getArticlesCount();
            freeTopicReviewsCount = details.getFreeArticlesCount();
        }
    }

    /**
     * Takes the content of other (the newer copy of this course) but keeps this row's keys and download
     * state; null values of other are skipped.
     */
    @Override
    public void updateNotNull(Courses other) {
        // Null, or this same object, changes nothing.
        if (other == null || other == this) {
            return;
        }
        if (other.title != null) title = other.title;
        if (other.normalizedTitle != null) normalizedTitle = other.normalizedTitle;
        if (other.productId != null) productId = other.productId;
        if (other.price != null) price = other.price;
        if (other.imageURL != null) imageURL = other.imageURL;
        if (other.image != null) image = other.image;
        if (other.parentIds != null) parentIds = other.parentIds;
        if (other.phaseId != null) phaseId = other.phaseId;
        if (other.inAppBrowserUrl != null) inAppBrowserUrl = other.inAppBrowserUrl;
        if (other.hasExam != null) hasExam = other.hasExam;
        if (other.details != null) details = other.details;
        // Only the parsed sub courses are taken; the cached courses and lectures lists stay as
        // they are until reset.
        if (other.coursesBU != null) coursesBU = other.coursesBU;
        if (other.eBooks != null) eBooks = other.eBooks;
        // Goes through setRelation, so relationId and the resolved key follow the new relation.
        if (other.relation != null) setRelation(other.relation);
        // Primitives are always copied, so a false or 0 in other overwrites a true or a count
        // here. For example, other.title null and other.duration 0 keep the title but set duration
        // to 0.
        showBuy = other.showBuy;
        isFree = other.isFree;
        isPackage = other.isPackage;
        isLecture = other.isLecture;
        isBasic = other.isBasic;
        isUserAccessible = other.isUserAccessible;
        isBookmarked = other.isBookmarked;
        serverId = other.serverId;
        duration = other.duration;
        order = other.order;
        purchasableStateIndex = other.purchasableStateIndex;
        freeLecturesCount = other.freeLecturesCount;
        freeMobileLecturesCount = other.freeMobileLecturesCount;
        lecturesCount = other.lecturesCount;
        questionsCount = other.questionsCount;
        freeQuestionsCount = other.freeQuestionsCount;
        topicReviewsCount = other.topicReviewsCount;
        freeTopicReviewsCount = other.freeTopicReviewsCount;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Only __setDaoSession sets myDao, and only when given a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the columns to the row with this entity's id.
        myDao.update(this);
    }
}
