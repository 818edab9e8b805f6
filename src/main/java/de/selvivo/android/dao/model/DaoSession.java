/*
 * Builds and holds one data-access object per persistent entity type for a single SQLiteDatabase,
 * on top of the greenDAO session base class. The constructor runs in three phases that must stay
 * in this order: it copies each DAO's DaoConfig from the supplied map and gives the copy an
 * identity scope, then builds each DAO from its copy and this session, then registers each DAO
 * under its entity class so the generic session methods can find it. clear() empties the
 * per-entity caches held in those configs without touching rows. deleteAllData() removes rows from
 * a subset of the tables through the DAOs.
 */
package de.selvivo.android.dao.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.selvivo.android.dao.model.datasync.LearnProgress;
import de.selvivo.android.dao.model.datasync.LearnProgressDao;
import de.selvivo.android.dao.model.datasync.PaymentUserData;
import de.selvivo.android.dao.model.datasync.PaymentUserDataDao;
import de.selvivo.android.dao.model.datasync.UserQuestion;
import de.selvivo.android.dao.model.datasync.UserQuestionDao;
import de.selvivo.android.dao.model.datasync.UserQuestionsData;
import de.selvivo.android.dao.model.datasync.UserQuestionsDataDao;
import de.selvivo.android.dao.model.lecture.Answer;
import de.selvivo.android.dao.model.lecture.AnswerDao;
import de.selvivo.android.dao.model.lecture.Caption;
import de.selvivo.android.dao.model.lecture.CaptionDao;
import de.selvivo.android.dao.model.lecture.Chapter;
import de.selvivo.android.dao.model.lecture.ChapterDao;
import de.selvivo.android.dao.model.lecture.Comment;
import de.selvivo.android.dao.model.lecture.CommentDao;
import de.selvivo.android.dao.model.lecture.Dlms;
import de.selvivo.android.dao.model.lecture.DlmsDao;
import de.selvivo.android.dao.model.lecture.Lecture;
import de.selvivo.android.dao.model.lecture.LectureContent;
import de.selvivo.android.dao.model.lecture.LectureContentDao;
import de.selvivo.android.dao.model.lecture.LectureDao;
import de.selvivo.android.dao.model.lecture.Media;
import de.selvivo.android.dao.model.lecture.MediaDao;
import de.selvivo.android.dao.model.lecture.Note;
import de.selvivo.android.dao.model.lecture.NoteDao;
import de.selvivo.android.dao.model.lecture.Question;
import de.selvivo.android.dao.model.lecture.QuestionDao;
import de.selvivo.android.dao.model.lecture.QuestionsData;
import de.selvivo.android.dao.model.lecture.QuestionsDataDao;
import de.selvivo.android.dao.model.lecture.QuestionsDataShell;
import de.selvivo.android.dao.model.lecture.QuestionsDataShellDao;
import de.selvivo.android.dao.model.lecture.ResumeLecture;
import de.selvivo.android.dao.model.lecture.ResumeLectureDao;
import de.selvivo.android.dao.model.lecture.Slide;
import de.selvivo.android.dao.model.lecture.SlideDao;
import de.selvivo.android.dao.model.lecture.Times;
import de.selvivo.android.dao.model.lecture.TimesDao;
import de.selvivo.android.dao.model.lecture.Urls;
import de.selvivo.android.dao.model.lecture.UrlsDao;

import java.util.Map;

/**
 * Both the config fields and the DAO fields are final and set once in the constructor. Each getter
 * therefore hands out the same DAO instance for the whole life of the session, and every DAO
 * shares this session's identity scopes.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs in the constructor's map, and each copy owns the
     * identity scope that clear() empties. Field names follow the DAO they were cloned for, so
     * phraseDaoConfig belongs to PhaseDao and examtDaoConfig to ExamDao.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig coursesDaoConfig;
    private final DaoConfig downloadQueueDaoConfig;
    private final DaoConfig chapterDaoConfig;
    private final DaoConfig lectureDaoConfig;
    private final DaoConfig timesDaoConfig;
    private final DaoConfig urlsDaoConfig;
    private final DaoConfig lectureMediaDaoConfig;
    private final DaoConfig slideDaoConfig;
    private final DaoConfig lectureContentDaoConfig;
    private final DaoConfig lectureQuestionsDataDaoConfig;
    private final DaoConfig questionsDataDaoConfig;
    private final DaoConfig lectureQuestionDaoConfig;
    private final DaoConfig answerDaoConfig;
    private final DaoConfig learnProgressDaoConfig;
    private final DaoConfig userQuestionsDataDaoConfig;
    private final DaoConfig userQuestionDaoConfig;
    private final DaoConfig paymentUserDataDaoConfig;
    private final DaoConfig searchSuggestionDaoConfig;
    private final DaoConfig courseLearnProgressDaoConfig;
    private final DaoConfig resumeLectureDaoConfig;
    private final DaoConfig configurationsDaoConfig;
    private final DaoConfig relationDaoConfig;
    private final DaoConfig reviewsDaoConfig;
    private final DaoConfig missionDaoConfig;
    private final DaoConfig phraseDaoConfig;
    private final DaoConfig topicProgressDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig dlmsDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig examtDaoConfig;
    private final DaoConfig captionDaoConfig;

    /**
     * Several fields are named differently from their types: lectureMediaDao is a MediaDao,
     * lectureQuestionsDataDao a QuestionsDataShellDao and lectureQuestionDao a QuestionDao. The
     * getters expose them under the type names.
     */
    private final UserDao userDao;
    private final CoursesDao coursesDao;
    private final DownloadQueueDao downloadQueueDao;
    private final ChapterDao chapterDao;
    private final LectureDao lectureDao;
    private final TimesDao timesDao;
    private final UrlsDao urlsDao;
    private final MediaDao lectureMediaDao;
    private final SlideDao slideDao;
    private final LectureContentDao lectureContentDao;
    private final QuestionsDataShellDao lectureQuestionsDataDao;
    private final QuestionsDataDao questionsDataDao;
    private final QuestionDao lectureQuestionDao;
    private final AnswerDao answerDao;
    private final LearnProgressDao learnProgressDao;
    private final UserQuestionsDataDao userQuestionsDataDao;
    private final UserQuestionDao userQuestionDao;
    private final PaymentUserDataDao paymentUserDataDao;
    private final SearchSuggestionDao searchSuggestionDao;
    private final CourseLearnProgressDao courseLearnProgressDao;
    private final ResumeLectureDao resumeLectureDao;
    private final ConfigurationsDao configurationsDao;
    private final RelationDao relationDao;
    private final ReviewsDao reviewsDao;
    private final NoteDao noteDao;
    private final DlmsDao dlmsDao;
    private final CommentDao commentDao;
    private final ExamDao examDao;
    private final MissionDao missionDao;
    private final PhaseDao phaseDao;
    private final TopicProgressDao topicProgressDao;
    private final CaptionDao captionDao;

    /**
     * daoConfigMap must contain an entry for every DAO class looked up below. A missing key makes
     * get return null, and the following clone() throws NullPointerException. Adding an entity
     * therefore means adding it to the map as well as to all three phases here. type decides how
     * loaded entities are cached in each config's identity scope.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class stores the database handle and starts with an empty entity-to-DAO
        // registry that registerDao fills below.
        super(db);

        // Each config from the map is cloned before initIdentityScope is called. Without the
        // clone, two sessions built from the same map would share one config, and the second
        // initIdentityScope would replace the first session's scope.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        coursesDaoConfig = daoConfigMap.get(CoursesDao.class).clone();
        coursesDaoConfig.initIdentityScope(type);

        // DownloadQueueDao gets its own config and scope like the rest, and DownloadQueue rows are
        // among those deleteAllData removes.
        downloadQueueDaoConfig = daoConfigMap.get(DownloadQueueDao.class).clone();
        downloadQueueDaoConfig.initIdentityScope(type);

        chapterDaoConfig = daoConfigMap.get(ChapterDao.class).clone();
        chapterDaoConfig.initIdentityScope(type);

        lectureDaoConfig = daoConfigMap.get(LectureDao.class).clone();
        lectureDaoConfig.initIdentityScope(type);

        timesDaoConfig = daoConfigMap.get(TimesDao.class).clone();
        timesDaoConfig.initIdentityScope(type);

        urlsDaoConfig = daoConfigMap.get(UrlsDao.class).clone();
        urlsDaoConfig.initIdentityScope(type);

        // The media config is looked up by MediaDao.class, because the key is always the DAO's
        // class, not the field name.
        lectureMediaDaoConfig = daoConfigMap.get(MediaDao.class).clone();
        lectureMediaDaoConfig.initIdentityScope(type);

        slideDaoConfig = daoConfigMap.get(SlideDao.class).clone();
        slideDaoConfig.initIdentityScope(type);

        lectureContentDaoConfig = daoConfigMap.get(LectureContentDao.class).clone();
        lectureContentDaoConfig.initIdentityScope(type);

        // Likewise, this config is keyed by QuestionsDataShellDao.class even though the field is
        // named for lecture questions data.
        lectureQuestionsDataDaoConfig = daoConfigMap.get(QuestionsDataShellDao.class).clone();
        lectureQuestionsDataDaoConfig.initIdentityScope(type);

        questionsDataDaoConfig = daoConfigMap.get(QuestionsDataDao.class).clone();
        questionsDataDaoConfig.initIdentityScope(type);

        lectureQuestionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        lectureQuestionDaoConfig.initIdentityScope(type);

        answerDaoConfig = daoConfigMap.get(AnswerDao.class).clone();
        answerDaoConfig.initIdentityScope(type);

        learnProgressDaoConfig = daoConfigMap.get(LearnProgressDao.class).clone();
        learnProgressDaoConfig.initIdentityScope(type);

        userQuestionsDataDaoConfig = daoConfigMap.get(UserQuestionsDataDao.class).clone();
        userQuestionsDataDaoConfig.initIdentityScope(type);

        userQuestionDaoConfig = daoConfigMap.get(UserQuestionDao.class).clone();
        userQuestionDaoConfig.initIdentityScope(type);

        paymentUserDataDaoConfig = daoConfigMap.get(PaymentUserDataDao.class).clone();
        paymentUserDataDaoConfig.initIdentityScope(type);

        searchSuggestionDaoConfig = daoConfigMap.get(SearchSuggestionDao.class).clone();
        searchSuggestionDaoConfig.initIdentityScope(type);

        courseLearnProgressDaoConfig = daoConfigMap.get(CourseLearnProgressDao.class).clone();
        courseLearnProgressDaoConfig.initIdentityScope(type);

        resumeLectureDaoConfig = daoConfigMap.get(ResumeLectureDao.class).clone();
        resumeLectureDaoConfig.initIdentityScope(type);

        configurationsDaoConfig = daoConfigMap.get(ConfigurationsDao.class).clone();
        configurationsDaoConfig.initIdentityScope(type);

        relationDaoConfig = daoConfigMap.get(RelationDao.class).clone();
        relationDaoConfig.initIdentityScope(type);

        reviewsDaoConfig = daoConfigMap.get(ReviewsDao.class).clone();
        reviewsDaoConfig.initIdentityScope(type);

        missionDaoConfig = daoConfigMap.get(MissionDao.class).clone();
        missionDaoConfig.initIdentityScope(type);

        // The PhaseDao config is kept in phraseDaoConfig. clear() and the PhaseDao constructor
        // both use that field, so a rename has to cover both.
        phraseDaoConfig = daoConfigMap.get(PhaseDao.class).clone();
        phraseDaoConfig.initIdentityScope(type);

        topicProgressDaoConfig = daoConfigMap.get(TopicProgressDao.class).clone();
        topicProgressDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        dlmsDaoConfig = daoConfigMap.get(DlmsDao.class).clone();
        dlmsDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        // ExamDao's config is stored as examtDaoConfig and reused by the ExamDao constructor and
        // clear().
        examtDaoConfig = daoConfigMap.get(ExamDao.class).clone();
        examtDaoConfig.initIdentityScope(type);

        captionDaoConfig = daoConfigMap.get(CaptionDao.class).clone();
        captionDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, because each
        // constructor takes its config and this session. A DAO built from a config before
        // initIdentityScope would not get the chosen cache.
        userDao = new UserDao(userDaoConfig, this);
        coursesDao = new CoursesDao(coursesDaoConfig, this);
        downloadQueueDao = new DownloadQueueDao(downloadQueueDaoConfig, this);
        chapterDao = new ChapterDao(chapterDaoConfig, this);
        lectureDao = new LectureDao(lectureDaoConfig, this);
        timesDao = new TimesDao(timesDaoConfig, this);
        urlsDao = new UrlsDao(urlsDaoConfig, this);
        lectureMediaDao = new MediaDao(lectureMediaDaoConfig, this);
        slideDao = new SlideDao(slideDaoConfig, this);
        lectureContentDao = new LectureContentDao(lectureContentDaoConfig, this);
        lectureQuestionsDataDao = new QuestionsDataShellDao(lectureQuestionsDataDaoConfig, this);
        questionsDataDao = new QuestionsDataDao(questionsDataDaoConfig, this);
        lectureQuestionDao = new QuestionDao(lectureQuestionDaoConfig, this);
        answerDao = new AnswerDao(answerDaoConfig, this);
        learnProgressDao = new LearnProgressDao(learnProgressDaoConfig, this);
        userQuestionsDataDao = new UserQuestionsDataDao(userQuestionsDataDaoConfig, this);
        userQuestionDao = new UserQuestionDao(userQuestionDaoConfig, this);
        paymentUserDataDao = new PaymentUserDataDao(paymentUserDataDaoConfig, this);
        searchSuggestionDao = new SearchSuggestionDao(searchSuggestionDaoConfig, this);
        courseLearnProgressDao = new CourseLearnProgressDao(courseLearnProgressDaoConfig, this);
        resumeLectureDao = new ResumeLectureDao(resumeLectureDaoConfig, this);
        configurationsDao = new ConfigurationsDao(configurationsDaoConfig, this);
        relationDao = new RelationDao(relationDaoConfig, this);
        reviewsDao = new ReviewsDao(reviewsDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        dlmsDao = new DlmsDao(dlmsDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        // examDao is the only DAO here whose config sits in examtDaoConfig, and deleteAllData
        // empties its table.
        examDao = new ExamDao(examtDaoConfig, this);
        missionDao = new MissionDao(missionDaoConfig, this);
        // phaseDao is paired with phraseDaoConfig, the config cloned from PhaseDao.class above.
        phaseDao = new PhaseDao(phraseDaoConfig, this);
        topicProgressDao = new TopicProgressDao(topicProgressDaoConfig, this);
        captionDao = new CaptionDao(captionDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. Calls such as
        // insert(entity) or load(Class, key) on the session then pick the DAO by the entity's
        // class. An entity class left out here can only be stored through its DAO directly.
        registerDao(User.class, userDao);
        registerDao(Courses.class, coursesDao);
        registerDao(DownloadQueue.class, downloadQueueDao);
        registerDao(Chapter.class, chapterDao);
        registerDao(Lecture.class, lectureDao);
        registerDao(Times.class, timesDao);
        registerDao(Urls.class, urlsDao);
        registerDao(Media.class, lectureMediaDao);
        registerDao(Slide.class, slideDao);
        registerDao(LectureContent.class, lectureContentDao);
        // QuestionsDataShell and QuestionsData are separate entity classes with separate DAOs, so
        // both registrations are needed.
        registerDao(QuestionsDataShell.class, lectureQuestionsDataDao);
        registerDao(QuestionsData.class, questionsDataDao);
        registerDao(Question.class, lectureQuestionDao);
        registerDao(Answer.class, answerDao);
        registerDao(LearnProgress.class, learnProgressDao);
        registerDao(UserQuestionsData.class, userQuestionsDataDao);
        registerDao(UserQuestion.class, userQuestionDao);
        registerDao(PaymentUserData.class, paymentUserDataDao);
        registerDao(SearchSuggestion.class, searchSuggestionDao);
        registerDao(CourseLearnProgress.class, courseLearnProgressDao);
        registerDao(ResumeLecture.class, resumeLectureDao);
        registerDao(Configurations.class, configurationsDao);
        registerDao(Relation.class, relationDao);
        registerDao(Reviews.class, reviewsDao);
        registerDao(Note.class, noteDao);
        registerDao(Dlms.class, dlmsDao);
        registerDao(Comment.class, commentDao);
        registerDao(Exam.class, examDao);
        registerDao(Mission.class, missionDao);
        registerDao(Phase.class, phaseDao);
        registerDao(TopicProgress.class, topicProgressDao);
        // The order of registrations does not matter, since each uses a distinct entity class as
        // its key.
        registerDao(Caption.class, captionDao);
    }
    
    /**
     * Empties the identity scope of each of the 32 configs, so later loads build fresh entity
     * objects from the database instead of returning cached ones. No rows are changed. Entities
     * already handed out keep their state but are no longer the instances the DAOs return.
     */
    public void clear() {
        userDaoConfig.getIdentityScope().clear();
        coursesDaoConfig.getIdentityScope().clear();
        downloadQueueDaoConfig.getIdentityScope().clear();
        chapterDaoConfig.getIdentityScope().clear();
        lectureDaoConfig.getIdentityScope().clear();
        timesDaoConfig.getIdentityScope().clear();
        urlsDaoConfig.getIdentityScope().clear();
        lectureMediaDaoConfig.getIdentityScope().clear();
        slideDaoConfig.getIdentityScope().clear();
        lectureContentDaoConfig.getIdentityScope().clear();
        lectureQuestionsDataDaoConfig.getIdentityScope().clear();
        questionsDataDaoConfig.getIdentityScope().clear();
        lectureQuestionDaoConfig.getIdentityScope().clear();
        answerDaoConfig.getIdentityScope().clear();
        learnProgressDaoConfig.getIdentityScope().clear();
        userQuestionsDataDaoConfig.getIdentityScope().clear();
        userQuestionDaoConfig.getIdentityScope().clear();
        paymentUserDataDaoConfig.getIdentityScope().clear();
        searchSuggestionDaoConfig.getIdentityScope().clear();
        courseLearnProgressDaoConfig.getIdentityScope().clear();
        resumeLectureDaoConfig.getIdentityScope().clear();
        configurationsDaoConfig.getIdentityScope().clear();
        relationDaoConfig.getIdentityScope().clear();
        reviewsDaoConfig.getIdentityScope().clear();
        noteDaoConfig.getIdentityScope().clear();
        dlmsDaoConfig.getIdentityScope().clear();
        commentDaoConfig.getIdentityScope().clear();
        examtDaoConfig.getIdentityScope().clear();
        missionDaoConfig.getIdentityScope().clear();
        phraseDaoConfig.getIdentityScope().clear();
        topicProgressDaoConfig.getIdentityScope().clear();
        captionDaoConfig.getIdentityScope().clear();
    }

    /**
     * Calls deleteAll on 24 of the DAOs one after another, with no transaction opened here, so if
     * one call throws, the tables handled before it are already empty. The search suggestion,
     * resume lecture, note, Dlms, comment, mission, phase and topic progress tables are not
     * touched and keep their rows.
     */
    public void deleteAllData() {
        userDao.deleteAll();
        coursesDao.deleteAll();
        downloadQueueDao.deleteAll();
        chapterDao.deleteAll();
        lectureDao.deleteAll();
        timesDao.deleteAll();
        urlsDao.deleteAll();
        lectureMediaDao.deleteAll();
        slideDao.deleteAll();
        lectureContentDao.deleteAll();
        lectureQuestionsDataDao.deleteAll();
        questionsDataDao.deleteAll();
        lectureQuestionDao.deleteAll();
        answerDao.deleteAll();
        learnProgressDao.deleteAll();
        userQuestionsDataDao.deleteAll();
        userQuestionDao.deleteAll();
        paymentUserDataDao.deleteAll();
        courseLearnProgressDao.deleteAll();
        configurationsDao.deleteAll();
        relationDao.deleteAll();
        reviewsDao.deleteAll();
        examDao.deleteAll();
        captionDao.deleteAll();

    }

    /**
     * Each getter returns the DAO built in the constructor and none creates a new one, so callers
     * may keep the reference for as long as they use this session.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public CoursesDao getCoursesDao() {
        return coursesDao;
    }

    public DownloadQueueDao getDownloadQueueDao() {
        return downloadQueueDao;
    }

    public ChapterDao getChapterDao() {
        return chapterDao;
    }

    public LectureDao getLectureDao() {
        return lectureDao;
    }

    public TimesDao getTimesDao() {
        return timesDao;
    }

    public UrlsDao getUrlsDao() {
        return urlsDao;
    }

    /**
     * Returns the DAO stored in lectureMediaDao, which handles Media entities.
     */
    public MediaDao getLectureMediaDao() {
        return lectureMediaDao;
    }

    public SlideDao getSlideDao() {
        return slideDao;
    }

    public LectureContentDao getLectureContentDao() {
        return lectureContentDao;
    }

    /**
     * Returns lectureQuestionsDataDao; the getter is named after its type, not the field.
     */
    public QuestionsDataShellDao getQuestionsDataShellDao() {
        return lectureQuestionsDataDao;
    }
    
    public QuestionsDataDao getQuestionsDataDao() {
        return questionsDataDao;
    }

    /**
     * Returns lectureQuestionDao, the DAO registered for Question.
     */
    public QuestionDao getQuestionDao() {
        return lectureQuestionDao;
    }

    public AnswerDao getAnswerDao() {
        return answerDao;
    }

    public LearnProgressDao getLearnProgressDao() {
        return learnProgressDao;
    }

    public UserQuestionsDataDao getUserQuestionsDataDao() {
        return userQuestionsDataDao;
    }

    public UserQuestionDao getUserQuestionDao() {
        return userQuestionDao;
    }

    public PaymentUserDataDao getPaymentUserDataDao() {
        return paymentUserDataDao;
    }

    /**
     * SearchSuggestionDao is exposed here, but its table is not among those deleteAllData empties.
     */
    public SearchSuggestionDao getSearchSuggestionDao() {
        return searchSuggestionDao;
    }

    public CourseLearnProgressDao getCourseLearnProgressDao() {
        return courseLearnProgressDao;
    }

    /**
     * ResumeLectureDao likewise keeps its rows through deleteAllData.
     */
    public ResumeLectureDao getResumeLectureDao() {
        return resumeLectureDao;
    }

    public ConfigurationsDao getConfigurationsDao() {
        return configurationsDao;
    }

    public RelationDao getRelationDao() {
        return relationDao;
    }

    public ReviewsDao getReviewsDao() {
        return reviewsDao;
    }
    
    public NoteDao getNoteDao() {
        return noteDao;
    }

    public DlmsDao getDlmsDao() {
        return dlmsDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    /**
     * ExamDao handles Exam rows, which deleteAllData clears.
     */
    public ExamDao getExamDao() {
        return examDao;
    }

    public MissionDao getMissionDao() {
        return missionDao;
    }

    /**
     * Returns the PhaseDao built from phraseDaoConfig.
     */
    public PhaseDao getPhaseDao() {
        return phaseDao;
    }

    public TopicProgressDao getTopicProgressDao() {
        return topicProgressDao;
    }

    /**
     * CaptionDao is the last DAO in each of the constructor's phases, in clear() and in
     * deleteAllData.
     */
    public CaptionDao getCaptionDao() {
        return captionDao;
    }

}
