/*
 * Holds one lecture both as a Gson-parsed response object and as a greenDAO-style entity. Scalar
 * fields come from JSON or from the full DAO constructor, and the related Times, Urls,
 * LectureContent and QuestionsDataShell records load lazily through the attached DaoSession, keyed
 * by their stored ids. Enum states are kept as ordinal indexes and decoded into cached fields on
 * first read. The media helpers walk the content's media list to pick, select or drop a playback
 * variant, and getDownloadedMedia maps a completed download to a file path. __setDaoSession must
 * run before delete, update, refresh and any relation getter that needs a session.
 */
package de.selvivo.android.dao.model.lecture;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;
import de.selvivo.android.dao.model.BaseContentRequestResult;
import de.selvivo.android.dao.model.DaoSession;
import de.selvivo.android.dao.model.PurchasableState;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public class Lecture extends BaseContentRequestResult implements Serializable {

    private static final long serialVersionUID = -1434799318413396713L;

    @SerializedName("uid")
    protected String uId;

    protected String title;

    protected String image;

    @SerializedName("productId")
    protected String productId;

    @SerializedName("showBuy")
    protected boolean showBuy;

    @SerializedName("isFree")
    protected boolean isFree;

    @SerializedName("sellableInCourseOnly")
    protected boolean sellableInCourseOnly;

    protected String price;

    protected String normalizedTitle;

    /**
     * Foreign key for questionsData; setQuestionsData refuses null, so this id is only replaced by
     * a real shell's id.
     */
    protected long questionDataShellId;

    protected long timesId;

    protected long urlsId;

    protected long userId;

    protected long lectureContentId;

    protected int purchasableStateIndex;

    /**
     * Cached enum decoded from purchasableStateIndex; stays null until getPurchasableState
     * resolves it.
     */
    private PurchasableState purchasableState;

    /**
     * Id that times was last loaded for; getTimes reloads whenever it differs from timesId, e.g.
     * key 5 after setTimesId(7) forces a load of id 7.
     */
    protected Long timesResolvedKey;

    /**
     * Either loaded from the database by timesId or assigned through setTimes.
     */
    protected Times times;

    protected Long urlsResolvedKey;

    protected Urls urls;

    protected Long lectureContentResolvedKey;

    /**
     * Gson fills this from the JSON "content" key, so a detached lecture can still return it from
     * getLectureContent.
     */
    @SerializedName("content")
    protected LectureContent lectureContent;

    /**
     * When Gson fills this from "captions", getCaptions returns it without querying the database.
     */
    @SerializedName("captions")
    private List<Caption> captions;

    protected Long id;

    /**
     * Same role as timesResolvedKey for questionsData, compared against questionDataShellId.
     */
    protected Long questionsData__resolvedKey;

    protected QuestionsDataShell questionsData;

    protected List<Chapter> chapters;

    /**
     * Download Status Attributes
     */
    protected int downloadStateIndex;

    /**
     * Cached enum decoded from downloadStateIndex; setDownloadStateIndex clears it so the new
     * index is decoded on the next read.
     */
    private DownloadState downloadState;

    /* DAO Attributes */

    /**
     * Used to resolve relations
     */
    protected transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    protected transient LectureDao myDao;

    /**
     * dlms, notes and comments each cache the last result of a getter that queries on every call;
     * the BU getters return that cache without touching the database.
     */
    private List<Dlms> dlms;

    private List<Note> notes;

    private List<Comment> comments;

    public Lecture(ResponseStatusCode code) {
        super(code);
    }

    public Lecture() {
    }

    public Lecture(Long id) {
        this.id = id;
    }

    /**
     * Leaves every resolved key null, so the first getTimes, getUrls, getLectureContent or
     * getQuestionsData call loads by the stored id once a session is attached.
     */
    public Lecture(Long id,
                   String uId,
                   String title,
                   String image,
                   String productId,
                   boolean showBuy,
                   boolean isFree,
                   boolean sellableInCourseOnly,
                   String price,
                   int downloadStateIndex,
                   long timesId,
                   long urlsId,
                   String normalizedTitle,
                   long lectureContentId,
                   long questionDataShellId,
                   long userId,
                   int purchasableStateIndex,
                   String vtt,
                   String localVtt) {
        this.id = id;
        this.uId = uId;
        this.title = title;
        this.image = image;
        this.productId = productId;
        this.showBuy = showBuy;
        this.isFree = isFree;
        this.sellableInCourseOnly = sellableInCourseOnly;
        this.price = price;
        this.downloadStateIndex = downloadStateIndex;
        this.timesId = timesId;
        this.urlsId = urlsId;
        this.normalizedTitle = normalizedTitle;
        this.lectureContentId = lectureContentId;
        this.questionDataShellId = questionDataShellId;
        this.userId = userId;
        this.purchasableStateIndex = purchasableStateIndex;
        this.vtt = vtt;
        this.localVtt = localVtt;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getLectureDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean getShowBuy() {
        return showBuy;
    }

    public void setShowBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean getSellableInCourseOnly() {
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

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public int getDownloadStateIndex() {
        return downloadStateIndex;
    }

    public void setDownloadStateIndex(int downloadStateIndex) {
        this.downloadStateIndex = downloadStateIndex;
        // Clears the cached enum so getDownloadState decodes the new index on its next call.
        this.downloadState = null;
    }

    public long getQuestionDataShellId() {
        return questionDataShellId;
    }

    public void setQuestionDataShellId(long questionDataShellId) {
        this.questionDataShellId = questionDataShellId;
    }

    public long getTimesId() {
        return timesId;
    }

    public void setTimesId(long timesId) {
        this.timesId = timesId;
    }

    public long getUrlsId() {
        return urlsId;
    }

    public void setUrlsId(long urlsId) {
        this.urlsId = urlsId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLectureContentId() {
        return lectureContentId;
    }

    public void setLectureContentId(long lectureContentId) {
        this.lectureContentId = lectureContentId;
    }

    public PurchasableState getPurchasableState() {
        // An index of -1 means no state. An out-of-range index throws inside the try, the
        // exception is swallowed, the result stays null and later calls retry the decode.
        if (purchasableState == null && purchasableStateIndex != -1) {
            try {
                purchasableState = PurchasableState.values()[purchasableStateIndex];
            } catch (Throwable ignored) {
            }
        }

        return purchasableState;
    }

    public void setPurchasableState(PurchasableState purchasableState) {
        this.purchasableState = purchasableState;

        if (this.purchasableState == null) {
            // Null is stored as index 0, so the very next getPurchasableState call decodes and
            // returns the first PurchasableState constant, not null.
            this.purchasableStateIndex = 0;
        } else {
            this.purchasableStateIndex = this.purchasableState.ordinal();
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Times getTimes() {
        // Reloads when nothing was resolved yet or timesId changed since the last load; when
        // detached, it returns whatever times already holds.
        if (timesResolvedKey == null || !timesResolvedKey.equals(timesId)) {
            if (daoSession == null) {
                return times;
            }

            final TimesDao targetDao = daoSession.getTimesDao();
            times = targetDao.load(timesId);
            timesResolvedKey = timesId;
        }

        return times;
    }

    public void setTimes(Times times) {
        // Null is ignored, keeping the previous times and timesId.
        if (times == null) {
            return;
        }

        this.times = times;
        timesId = times.getId();
        timesResolvedKey = timesId;
    }

    public int getPurchasableStateIndex() {
        return this.purchasableStateIndex;
    }

    public void setPurchasableStateIndex(int purchasableStateIndex) {
        // Unlike setDownloadStateIndex, this leaves the cached purchasableState in place, so a
        // state already decoded keeps being returned.
        this.purchasableStateIndex = purchasableStateIndex;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Urls getUrls() {
        // Same lazy-load rule as getTimes, keyed on urlsId and urlsResolvedKey.
        if (urlsResolvedKey == null || !urlsResolvedKey.equals(urlsId)) {
            if (daoSession == null) {
                return urls;
            }

            final UrlsDao targetDao = daoSession.getUrlsDao();
            urls = targetDao.load(urlsId);
            urlsResolvedKey = urlsId;
        }

        return urls;
    }

    public void setUrls(Urls urls) {
        // Null is ignored, keeping the previous urls and urlsId.
        if (urls == null) {
            return;
        }

        this.urls = urls;
        urlsId = urls.getId();
        urlsResolvedKey = urlsId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public LectureContent getLectureContent() {
        // Same lazy-load rule as getTimes, keyed on lectureContentId; a detached lecture returns
        // the Gson-filled value.
        if (lectureContentResolvedKey == null || !lectureContentResolvedKey.equals(lectureContentId)) {
            if (daoSession == null) {
                return lectureContent;
            }

            final LectureContentDao targetDao = daoSession.getLectureContentDao();
            lectureContent = targetDao.load(lectureContentId);
            lectureContentResolvedKey = lectureContentId;
        }

        return lectureContent;
    }

    public void setLectureContent(LectureContent lectureContent) {
        this.lectureContent = lectureContent;
        // Null is accepted here: the id and the resolved key both become 0, so getLectureContent
        // treats the relation as resolved and returns null without loading.
        lectureContentId = lectureContent != null ? lectureContent.getId() : 0;
        lectureContentResolvedKey = lectureContentId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public QuestionsDataShell getQuestionsData() {
        // Unlike the Times, Urls and LectureContent getters, a detached lecture with an unresolved
        // key throws here instead of returning the field.
        if (questionsData__resolvedKey == null || !questionsData__resolvedKey.equals(questionDataShellId)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            final QuestionsDataShellDao targetDao = daoSession.getQuestionsDataShellDao();
            questionsData = targetDao.load(questionDataShellId);
            questionsData__resolvedKey = questionDataShellId;
        }

        return questionsData;
    }

    public void setQuestionsData(QuestionsDataShell questionsData) {
        if (questionsData == null) {
            throw new DaoException("To-one property 'questionDataShellId' has not-null constraint; cannot set to-one to null");
        }

        this.questionsData = questionsData;
        questionDataShellId = questionsData.getId();
        questionsData__resolvedKey = questionDataShellId;
    }

    /**
     * Return true if lecture has open questions
     */
    public boolean hasOpenQuestions() {
        // Can throw DaoException through getQuestionsData when the lecture is detached and the
        // relation is not yet resolved.
        final QuestionsDataShell shell = this.getQuestionsData();

        if (shell == null) {
            return false;
        }

        // an answer state of -1 marks an unanswered question
        for (final Question question : shell.getQuestionsData().getQuestions()) {
            if (question.getUserAnswerState() == -1) {
                return true;
            }
        }

        return false;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public synchronized List<Chapter> getChapters() {
        // Cached after the first query; resetChapters clears it so the next call queries again by
        // this lecture's id.
        if (chapters == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            final ChapterDao targetDao = daoSession.getChapterDao();
            final List<Chapter> chaptersNew = targetDao._queryLecture_Chapters(id);

            chapters = chaptersNew;
        }

        return chapters;
    }

    public List<Caption> getCaptionsBU() {
        return captions;
    }

    public synchronized List<Caption> getCaptions() {
        // Skips the query whenever captions is non-null, including a list set by Gson or by
        // setCaptions.
        if (captions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }

            final CaptionDao targetDao = daoSession.getCaptionDao();
            final List<Caption> captionsNew = targetDao._queryLecture_Captions(id);

            captions = captionsNew;
        }

        return captions;
    }

    public List<Note> getNotes() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }

        // Queries on every call, unlike getChapters and getCaptions, and stores the result for
        // getNotesBU.
        final NoteDao targetDao = daoSession.getNoteDao();
        final List<Note> notesNew = targetDao._queryLecture_Notes(id);

        synchronized (this) {
            notes = notesNew;
        }

        return notes;
    }

    public List<Note> getNotesBU() {
        return notes;
    }

    public List<Dlms> getDlms() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }

        // Same always-query pattern as getNotes; the result is kept for getDlmsBU.
        final DlmsDao targetDao = daoSession.getDlmsDao();
        final List<Dlms> dlmsNew = targetDao._queryLecture_Dlms(id);

        synchronized (this) {
            dlms = dlmsNew;
        }

        return dlms;
    }

    public List<Dlms> getDlmsBU() {
        return dlms;
    }

    public List<Comment> getComments() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }

        // Same always-query pattern as getNotes; the result is kept for getCommentsBU.
        final CommentDao targetDao = daoSession.getCommentDao();
        final List<Comment> commentsNew = targetDao._queryLecture_Comments(id);

        synchronized (this) {
            comments = commentsNew;
        }

        return comments;
    }

    public List<Comment> getCommentsBU() {
        return comments;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetComments() {
        // getComments never reads this cache, so clearing it only changes what getCommentsBU
        // returns.
        comments = null;
    }

    public synchronized void resetDlms() {
        dlms = null;
    }

    public synchronized void resetNotes() {
        notes = null;
    }

    public List<Chapter> getChaptersBU() {
        return chapters;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChapters() {
        chapters = null;
    }

    public synchronized void resetCaptions() {
        captions = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void updateNotNull(Lecture lecture) {
        // Merges only a non-null id, uId and download state and a nonzero userId from the other
        // lecture; title, price, relations and all other fields stay untouched.
        if (this == lecture || lecture == null) {
            return;
        }

        if (lecture.getId() != null) {
            this.id = lecture.getId();
        }

        if (lecture.getUId() != null) {
            this.uId = lecture.getUId();
        }

        if (lecture.getDownloadState() != null) {
            // Goes through setDownloadState so the index and the cached enum stay consistent.
            setDownloadState(lecture.getDownloadState());
        }

        if (lecture.userId != 0) {
            this.userId = lecture.userId;
        }
    }

    public DownloadState getDownloadState() {
        // Same decode rule as getPurchasableState: -1 means none, and an out-of-range index leaves
        // null.
        if (downloadState == null && downloadStateIndex != -1) {
            try {
                downloadState = DownloadState.values()[downloadStateIndex];
            } catch (Throwable ignored) {
            }
        }

        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;

        if (this.downloadState == null) {
            // Null is stored as 0, so the next getDownloadState returns the first DownloadState
            // constant.
            this.downloadStateIndex = 0;
        } else {
            this.downloadStateIndex = this.downloadState.ordinal();
        }
    }

    /**
     * check if a lecture can be bought for real money
     */
    public boolean isInAppPurchaseEnabled() {
        if (this.getPrice() != null) {
            // Price must be in a form Double.parseDouble accepts; a comma form such as "9,99"
            // throws NumberFormatException.
            final double price = Double.parseDouble(this.getPrice());

            // Accepts 0.5 through 199 inclusive: "0.49" gives false, "0.5" and "199" give true,
            // "199.01" gives false.
            return !(price < 0.5) && !(price > 199);
        }

        return false;
    }

    public String getNormalizedPrice() {
        // Replaces every dot, so "9.99" becomes "9,99"; null is returned as null.
        return this.price != null ? this.price.replace(".", ",") : this.price;
    }

    public boolean isDownloaded() {
        return this.getDownloadState() == DownloadState.COMPLETED;
    }

    public boolean isFree() {
        // Both checks go through getPurchasableState, which decodes the stored index first.
        return this.getPurchasableState().equals(PurchasableState.FREE_FOR_ALL) ||
                this.getPurchasableState().equals(PurchasableState.FREE_FOR_LOGGED_IN);
    }

    public boolean hasContent() {
        // The first getLectureContent call may load the content from the database; the second then
        // reuses the resolved value.
        return this.getLectureContent() != null && this.getLectureContent().getLectureMedia() != null;
    }

    public Media getDefaultMedia() {
        final LectureContent lectureContent = getLectureContent();

        if (lectureContent != null) {
            final List<Media> lectureMedias = lectureContent.getLectureMedia();
            Media result = null;

            if (lectureMedias == null) {
                return result;
            }

            // Priority is the first entry already selected, else the first marked default, else
            // the first in the list; the last two are marked selected, other entries' flags stay
            // unchanged, and an empty list gives null.
            for (final Media lectureMedia : lectureMedias) {
                if (lectureMedia.isSelected()) {
                    result = lectureMedia;
                    break;
                }
            }

            if (result == null) {
                for (final Media lectureMedia : lectureMedias) {
                    if (lectureMedia.getIsDefault()) {
                        result = lectureMedia;
                        result.setSelected(true);
                        break;
                    }
                }
            }

            if (result == null && !lectureMedias.isEmpty()) {
                result = lectureMedias.get(0);
                result.setSelected(true);
            }

            return result;
        }

        return null;
    }

    public Media getDefaultMedia(String defaultMedia) {
        final LectureContent lectureContent = getLectureContent();

        if (lectureContent != null) {
            final List<Media> lectureMedias = lectureContent.getLectureMedia();
            Media result = null;

            if (lectureMedias == null) {
                return result;
            }

            for (final Media lectureMedia : lectureMedias) {
                // Only the label is lowercased, so the argument must be lowercase to match; label
                // "HD 720p" matches "hd" or "720p". The fallback first entry is not marked
                // selected, unlike getDefaultMedia().
                if (lectureMedia.getLabel().toLowerCase().contains(defaultMedia)) {
                    result = lectureMedia;
                    break;
                }
            }

            if (result == null && !lectureMedias.isEmpty()) {
                result = lectureMedias.get(0);
            }

            return result;
        }

        return null;
    }

    public Media getAutoMedia() {
        final LectureContent lectureContent = getLectureContent();

        if (lectureContent != null) {
            final List<Media> lectureMedias = lectureContent.getLectureMedia();
            Media result = null;

            if (lectureMedias == null) {
                return result;
            }

            // Takes the first entry whose file contains "m3u8" and marks it selected without
            // clearing other entries; returns null when none matches.
            for (final Media lectureMedia : lectureMedias) {
                if (lectureMedia.getFile().contains("m3u8")) {
                    result = lectureMedia;
                    result.setSelected(true);
                    break;
                }
            }

            return result;
        }

        return null;
    }

    public String getDownloadedMedia(final Context context, final User user) {
        // Uses getDownloadState(), so a state known only by its index is resolved here.
        if (this.getDownloadState() != DownloadState.COMPLETED) {
            return null;
        }

        if (user == null) {
            return null;
        }

        // The path is built from the user's uId, this lecture's uId and the normalized title, and
        // is returned only when that file exists.
        final File downloadedLectureFile = FileUtils.getDownloadedLectureFile(context, user.getUId(),
                this.getUId(), this.getNormalizedTitle());

        if (downloadedLectureFile != null && downloadedLectureFile.exists()) {
            return downloadedLectureFile.getAbsolutePath();
        }

        return null;
    }

    public Media getSelectedMedia() {
        final LectureContent lectureContent = this.getLectureContent();
        final List<Media> lectureMedias = lectureContent != null ? lectureContent.getLectureMedia() : null;

        if (lectureMedias != null) {
            for (final Media lectureMedia : lectureMedias) {
                // Returns the first flagged entry even when several are selected.
                if (lectureMedia.isSelected()) {
                    return lectureMedia;
                }
            }
        }

        return null;
    }

    public void updateSelectedMedia(Media mediaToSelect) {
        if (mediaToSelect == null) {
            return;
        }

        final LectureContent lectureContent = this.getLectureContent();
        final List<Media> lectureMedias = lectureContent != null ? lectureContent.getLectureMedia() : null;

        if (lectureMedias == null) {
            return;
        }

        for (final Media lectureMedia : lectureMedias) {
            // Comparison ignores case, so every entry with a matching label becomes selected and
            // all others are cleared; a label matching none clears every selection.
            if (lectureMedia.getLabel().equalsIgnoreCase(mediaToSelect.getLabel())) {
                lectureMedia.setSelected(true);
            } else {
                lectureMedia.setSelected(false);
            }
        }
    }

    /**
     * Being a TreeMap, it keeps its entries ordered by ascending integer key.
     */
    private TreeMap<Integer, String> slidesMap;

    public TreeMap<Integer, String> getSlidesMap() {
        return slidesMap;
    }

    public void setSlidesMap(TreeMap<Integer, String> slidesMap) {
        this.slidesMap = slidesMap;
    }

    public void removeAutoQuality() {
        final LectureContent lectureContent = getLectureContent();

        if (lectureContent != null) {
            final List<Media> lectureMedias = lectureContent.getLectureMedia();
            if (lectureMedias == null) {
                return;
            }
            Media mediaToRemove = null;
            // Finds the first entry whose file contains "m3u8", the same entry getAutoMedia picks,
            // and removes it from the list returned by getLectureMedia.
            for (final Media lectureMedia : lectureMedias) {
                if (lectureMedia.getFile().contains("m3u8")) {
                    mediaToRemove = lectureMedia;
                    break;
                }
            }
            lectureMedias.remove(mediaToRemove);
        }
    }

    public long getUidLong() {
        // Drops the first two characters and parses the rest, so "ab1234" gives 1234; a
        // non-numeric remainder throws NumberFormatException.
        return Long.parseLong(TextUtils.substring(uId, 2, uId.length()));
    }

    @SerializedName("vtt")
    private String vtt;

    /**
     * Has no SerializedName annotation, so Gson maps it by its field name.
     */
    private String localVtt;


    public String getVtt() {
        return vtt;
    }

    public String getLocalVtt() {
        return localVtt;
    }

    public void setVtt(String vtt) {
        this.vtt = vtt;
    }

    public void setLocalVtt(String localVtt) {
        this.localVtt = localVtt;
    }

    public void setCaptions(List<Caption> captions) {
        this.captions = captions;
    }

    public boolean hasCaptions() {
        // Reads the field directly and never triggers the database query that getCaptions makes.
        return captions != null && captions.size() > 0;
    }
}
