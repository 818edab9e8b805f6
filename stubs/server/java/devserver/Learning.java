// Stand-in for the app's backend, which can't be had here: the learning paths (courses, lectures,
// learn progress, notes, comments and replies, questions, quiz answers, exams, spaced repetition).
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import devserver.Routes.Req;
import devserver.Routes.Res;

import static devserver.Routes.bool;
import static devserver.Routes.items;
import static devserver.Routes.num;
import static devserver.Routes.obj;
import static devserver.Store.str;

/**
 * Registers HTTP handlers on the given Routes for courses, lectures, progress, notes, comments,
 * quizzes, article pages and media files. Each handler reads seed data and per-user state from the
 * shared Store and builds its JSON through Content. Handlers keyed by a course or lecture go
 * through withCourse or withLecture, which take the first regex group that matched and answer 404
 * when no such item exists. saveAnswers records each question's correctness, streak and interval
 * in the user's "answers" state, which deck and overview then filter by scope and status. An exam
 * save also records "passed" when the score is at least 60 percent of at least one known question,
 * and "failed" otherwise.
 */
class Learning {

    static void register(Routes rt) {
        Store s = rt.store;
        Content c = new Content(s);
        // courses
        rt.on("api", "GET", "courses/([\\w-]+)|course/content/([\\w-]+)\\.json|course/exam/([\\w-]+)\\.json", true, r -> {
            JsonObject course = c.course(first(r));
            if (course == null) {
                return Res.error(404, "NOT_FOUND", "No course " + first(r));
            }
            JsonObject o = c.course(r.user, course, true);
            if (r.m.group(3) != null) {
                o.add("questions", c.questions(r.user, c.courseQuestions(course)));
                // model.Exam as GetCourseExamService reads it: state (ExamState codes), percentage, percentageThreshold
                String state = str(s.state(r.user, "exams"), str(course, "id"));
                o.add("exam", obj("state", state == null ? "not-completed" : state,
                        "percentage", num(s.state(r.user, "examScores"), str(course, "id"), 0), "percentageThreshold", 60));
            }
            return Res.ok(o);
        });
        // The courses the user can open: all with a subscription or trial, else the ones added to the personal area.
        rt.on("api", "GET", "overview/accessible\\.json", true, r -> {
            JsonArray out = new JsonArray();
            boolean access = Account.hasAccess(Account.accessLevel(r.user));
            for (JsonElement e : s.array("courses")) {
                if (access || s.list(r.user, "courses").contains(e.getAsJsonObject().get("id"))) {
                    out.add(c.course(r.user, e.getAsJsonObject(), false));
                }
            }
            return Res.ok(obj("courses", out, "items", out));
        });
        rt.on("api", "GET|POST", "topics/courses\\.json", true, r -> {
            JsonObject topic = s.find("topics", r.intParam("topic_id", r.intParam("topicId", r.intParam("id", (int) num(r.user, "topicId", 1)))));
            if (topic == null) {
                return Res.error(404, "NOT_FOUND", "No topic");
            }
            JsonArray courses = c.coursesOfPhase(r.user, num(topic, "phaseId", 0));
            return Res.ok(obj("courses", courses, "items", courses));
        });
        rt.on("api", "GET", "course/([\\w-]+)/relation\\.json", true, r -> withCourse(c, r, course ->
                obj("relation", c.course(r.user, course, false).get("relation"))));
        // medicalcourse.CourseProperties, the study planner's workload: seconds of video, questions (30 s each when
        // counted) and the percent of the course done, videos and questions alike.
        rt.on("api", "GET", "course/properties/([\\w-]+)", true, r -> withCourse(c, r, course -> {
            JsonObject o = c.course(r.user, course, false);
            JsonObject details = o.getAsJsonObject("details");
            return obj("id", o.get("id"), "lecturesDuration", details.get("lecturesDuration"),
                    "questionsCount", details.get("questionsCount"), "calculateWithQuestions", true,
                    "contentProgress", o.getAsJsonObject("learnProgress").get("value"));
        }));
        rt.on("api", "GET", "authors-by-courses/([\\w-]+)\\.json", true, r -> withCourse(c, r, course -> {
            JsonArray authors = new JsonArray();
            for (JsonElement a : course.getAsJsonArray("authors")) {
                JsonObject o = a.getAsJsonObject().deepCopy();
                o.addProperty("image", c.link(str(o, "image")));
                authors.add(o);
            }
            return obj("authors", authors, "items", authors);
        }));
        rt.on("api", "GET", "course/([\\w-]+)/last-position\\.json", true, r -> withCourse(c, r, course -> {
            JsonObject best = null;
            long at = -1;
            for (JsonElement l : c.lecturesOf(course)) {
                JsonObject p = s.state(r.user, "progress").getAsJsonObject(str(l.getAsJsonObject(), "id"));
                if (p != null && num(p, "at", 0) > at) {
                    at = num(p, "at", 0);
                    best = obj("id", str(l.getAsJsonObject(), "id"), "productId", str(course, "id"),
                            "normalizedTitle", str(l.getAsJsonObject(), "normalizedTitle"), "title", str(l.getAsJsonObject(), "title"),
                            "seconds", num(p, "seconds", 0), "time", num(p, "seconds", 0));
                }
            }
            return obj("lastPosition", best);
        }));
        rt.on("api", "GET", "([\\w-]+)/topic-reviews/id/(\\d+)\\.json", true, r -> {
            JsonObject course = c.course(r.m.group(1));
            JsonObject lecture = s.find("lectures", r.id(2));
            if (course == null && lecture != null) {
                course = s.find("courses", num(lecture, "courseId", 0));
            }
            if (course == null) {
                course = s.find("courses", r.id(2));
            }
            if (course == null) {
                return Res.error(404, "NOT_FOUND", "No course");
            }
            JsonArray out = new JsonArray();
            for (JsonElement a : c.courseArticles(course)) {
                long id = num(a.getAsJsonObject(), "id", 0);
                out.add(obj("id", id, "title", str(a.getAsJsonObject(), "title"), "url", c.link("article-redirect/" + id),
                        "learned", bool(s.state(r.user, "articles").getAsJsonObject(String.valueOf(id)), "learned")));
            }
            return Res.ok(obj("topicReviews", out));
        });
        rt.on("api", "GET", "course/reviews/([\\w-]+)\\.json", false, r -> withCourse(c, r, course -> {
            JsonArray out = new JsonArray();
            float sum = 0;
            for (JsonElement e : s.array("reviews")) {
                JsonObject rv = e.getAsJsonObject();
                if (num(rv, "courseId", 0) == num(course, "id", 0)) {
                    JsonObject o = rv.deepCopy();
                    o.addProperty("createdSince", ((System.currentTimeMillis() / 1000 - num(rv, "createdAt", 0)) / 86400) + " days");
                    out.add(o);
                    sum += num(rv, "rating", 0);
                }
            }
            return obj("reviews", out, "count", out.size(), "total", String.valueOf(out.size()),
                    "rating", obj("count", out.size(), "value", out.size() == 0 ? 0 : sum / out.size()));
        }));
        // lectures
        rt.on("api", "GET", "lectures/([\\w-]+)", true, r -> withLecture(c, r, l -> c.lecture(r.user, l, true)));
        rt.on("api", "GET", "lectures/([\\w-]+)/dlms", true, r -> withLecture(c, r, l -> obj("dlms", c.lecture(r.user, l, true).get("dlms"))));
        // A material's download status, as DownloadDmlsService polls it: ready once its file is made (the seed's downloadUrl names
        // it) and the user may watch the lecture; url is then the file.
        rt.on("api", "GET", "lectures/([\\w-]+)/dlms/(\\d+)", true, r -> withLecture(c, r, l -> {
            JsonArray dlms = l.getAsJsonArray("dlms");
            int n = Integer.parseInt(r.m.group(2));
            String file = n < dlms.size() ? str(dlms.get(n).getAsJsonObject(), "downloadUrl") : null;
            boolean ready = file != null && c.canWatch(r.user, l) && java.nio.file.Files.isRegularFile(media(file.replaceFirst("^media/", "")));
            return obj("hasError", !ready, "progress", ready ? 100 : 0, "url", ready ? c.link(file) : null);
        }));
        rt.on("api", "GET", "lecture/(\\d+)/learning-objectives", true, r -> withLecture(c, r, l -> {
            JsonArray out = new JsonArray();
            int i = 1;
            for (JsonElement o : l.getAsJsonArray("objectives")) {
                out.add(obj("id", num(l, "id", 0) * 100 + i++, "text", o.getAsString()));
            }
            return items(out);
        }));
        // The kinds of mistake a user can report on a "video" or a "quiz" question (data.json "reportMistakeTypes").
        rt.on("api", "GET", "report-mistake/types/(\\w+)", true, r -> {
            JsonElement types = s.seed("reportMistakeTypes").getAsJsonObject().get(r.m.group(1));
            return types == null ? Res.error(404, "NOT_FOUND", "No report types for " + r.m.group(1))
                    : Res.ok(items(types.getAsJsonArray()));
        });
        rt.on("api", "POST", "lectures/filesizes\\.json", true, r -> {
            JsonObject out = new JsonObject();
            for (String id : ids(r.bodyObject().get("lectures"))) {
                JsonObject l = c.lecture(id);
                if (l != null) {
                    out.addProperty(id, num(l, "duration", 0) * 90000);
                }
            }
            return Res.ok(out);
        });
        rt.on("api", "POST", "lectures/verify\\.json", true, r -> {
            JsonObject out = new JsonObject();
            for (String id : ids(r.bodyObject().get("lectures"))) {
                JsonObject l = c.lecture(id);
                out.addProperty(id, l != null && c.canWatch(r.user, l));
            }
            return Res.ok(obj("lectures", out));
        });
        // learn progress
        rt.on("api", "POST|PUT", "player/progress", true, r -> {
            String id = r.param("lecture_id", "lectureId", "uid");
            JsonObject l = id == null ? null : c.lecture(id);
            if (l == null) {
                return Res.error(404, "NOT_FOUND", "No lecture " + id);
            }
            JsonObject p = obj("seconds", r.intParam("second", r.intParam("seconds", 0)), "time", r.intParam("time", 0),
                    "at", System.currentTimeMillis());
            s.state(r.user, "progress").add(str(l, "id"), p);
            return Res.ok(obj("status", "OK", "progress", c.lecturePercent(r.user, l)));
        });
        rt.on("api", "GET", "progress/course/([\\w,-]+)", true, r -> {
            JsonObject out = new JsonObject();
            for (String id : r.m.group(1).split(",")) {
                JsonObject course = c.course(id);
                if (course != null) {
                    out.add(str(course, "id"), c.progress(r.user, course));
                }
            }
            return Res.ok(obj("courseProgress", out));
        });
        rt.on("api", "GET", "progress/trinity/(\\d+)", true, r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : s.array("courses")) {
                if (num(e.getAsJsonObject(), "phase", 0) == r.id(1)) {
                    out.add(str(e.getAsJsonObject(), "id"), c.progress(r.user, e.getAsJsonObject()));
                }
            }
            return Res.ok(obj("courseProgress", out));
        });
        // notes
        rt.on("api", "GET|POST", "lectures/([\\w-]+)/notes", true, r -> withLecture(c, r, l -> {
            if ("GET".equals(r.method)) {
                return obj("notes", c.notes(r.user, num(l, "id", 0)));
            }
            JsonObject b = r.bodyObject();
            JsonObject n = obj("uid", s.newId(), "lectureId", num(l, "id", 0), "content", str(b, "content"),
                    "position", num(b, "position", 0), "time", str(b, "time"),
                    "createdAt", num(b, "createdAt", 0) > 0 ? num(b, "createdAt", 0) : System.currentTimeMillis() / 1000,
                    "isRetrievalPractice", bool(b, "isRetrievalPractice"));
            s.list(r.user, "notes").add(n);
            return obj("note", c.noteJson(n));
        }));
        rt.on("api", "POST|PUT|DELETE|GET", "notes/(\\d+)", true, r -> {
            JsonArray notes = s.list(r.user, "notes");
            for (int i = 0; i < notes.size(); i++) {
                JsonObject n = notes.get(i).getAsJsonObject();
                if (num(n, "uid", 0) == r.id(1)) {
                    if ("DELETE".equals(r.method)) {
                        notes.remove(i);
                        return Res.ok(obj("status", "OK"));
                    }
                    if (!"GET".equals(r.method)) {
                        n.addProperty("content", str(r.bodyObject(), "content"));
                        n.addProperty("updatedAt", System.currentTimeMillis() / 1000);
                    }
                    return Res.ok(obj("note", c.noteJson(n)));
                }
            }
            return Res.error(404, "NOT_FOUND", "No note " + r.id(1));
        });
        rt.on("api", "GET", "notes", true, r -> {
            String q = r.param("query");
            JsonArray all = new JsonArray();
            JsonArray notes = s.list(r.user, "notes");
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject n = notes.get(i).getAsJsonObject();
                if (q == null || String.valueOf(str(n, "content")).toLowerCase().contains(q.toLowerCase())) {
                    all.add(c.noteJson(n));
                }
            }
            int limit = Math.max(1, r.intParam("limit", 10));
            int page = Math.max(1, r.intParam("page", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                out.add(all.get(i));
            }
            return Res.ok(obj("items", out, "meta", obj("total", all.size(), "page", page, "limit", limit)));
        });
        // comments and replies
        rt.on("api", "GET|POST", "lectures/([\\w-]+)/comments", true, r -> withLecture(c, r, l -> {
            if ("GET".equals(r.method)) {
                return obj("comments", c.comments(num(l, "id", 0)));
            }
            JsonObject cm = newComment(s, r);
            cm.addProperty("lectureId", num(l, "id", 0));
            s.array("comments").add(cm);
            return obj("comment", c.commentJson(cm));
        }));
        rt.on("api", "POST", "comments/(\\d+)/reply", true, r -> {
            JsonObject parent = findComment(s.array("comments"), r.id(1));
            if (parent == null) {
                return Res.error(404, "NOT_FOUND", "No comment " + r.id(1));
            }
            JsonObject reply = newComment(s, r);
            s.list(parent, "replies").add(reply);
            return Res.ok(obj("comment", c.commentJson(reply)));
        });
        rt.on("api", "POST|PUT|DELETE|GET", "comments/(\\d+)", true, r -> {
            JsonObject cm = findComment(s.array("comments"), r.id(1));
            if (cm == null) {
                return Res.error(404, "NOT_FOUND", "No comment " + r.id(1));
            }
            if (!"GET".equals(r.method) && !str(r.user, "id").equals(str(cm, "authorUid"))) {
                return Res.error(403, "FORBIDDEN", "Only the author may change a comment.");
            }
            if ("DELETE".equals(r.method)) {
                removeComment(s.array("comments"), r.id(1));
                return Res.ok(obj("status", "OK"));
            }
            if (!"GET".equals(r.method)) {
                cm.addProperty("content", str(r.bodyObject(), "content"));
            }
            return Res.ok(obj("comment", c.commentJson(cm)));
        });
        // questions and answers
        rt.on("api", "GET", "questions/([\\w-]+)\\.json", true, r -> withLecture(c, r, l -> {
            JsonArray qs = c.questions(r.user, c.questionsOf(l));
            return obj("questions", qs, "items", qs);
        }));
        rt.on("api", "GET", "course/questions/([\\w-]+)\\.json|course-questions/([\\w-]+)\\.json", true, r -> withCourse(c, r, course -> {
            JsonArray qs = c.questions(r.user, c.courseQuestions(course));
            return obj("questions", qs, "items", qs);
        }));
        rt.on("api", "POST", "questions/save-answers\\.json", true, r -> Res.ok(saveAnswers(s, c, r, null)));
        rt.on("api", "POST", "exam/([\\w-]+)/save-answers\\.json|lp/exam/([\\w-]+)/save-answers\\.json", true, r -> withCourse(c, r, course ->
                saveAnswers(s, c, r, course)));
        rt.on("api", "GET", "sc/quiz/answers", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : String.valueOf(r.param("ids")).split(",")) {
                if (id.trim().matches("\\d+")) {
                    out.add(obj("id", Long.parseLong(id.trim()), "state", c.answerState(r.user, Long.parseLong(id.trim()))));
                }
            }
            return Res.ok(obj("answers", out));
        });
        rt.on("api", "GET", "quiz/question/(\\d+)\\.json", true, r -> {
            JsonObject q = s.find("questions", r.id(1));
            return q == null ? Res.error(404, "NOT_FOUND", "No question") : Res.ok(c.question(r.user, q, 1));
        });
        rt.on("api", "GET", "quiz/spaced-repetition/questions/([a-z_-]+)/(\\d+)/status/([a-z]+)\\.json", true, r -> {
            JsonArray qs = deck(s, c, r.user, r.m.group(1), r.id(2), r.m.group(3), r.param("q"));
            // LectureQuestionsService (a lecture's quiz card) reads the top-level "questions".
            return Res.ok(obj("items", qs, "questions", qs, "data", obj("questions", qs)));
        });
        rt.on("api", "GET", "quiz/([a-z_-]+)/(\\d+)\\.json", true, r -> {
            JsonArray qs = deck(s, c, r.user, r.m.group(1), r.id(2), "all", null);
            return Res.ok(obj("items", qs, "data", obj("questions", qs)));
        });
        rt.on("api", "GET|POST|DELETE", "quiz/spaced-repetition", true, r -> {
            if (!"reset".equals(r.param("action"))) {
                return Res.error(400, "BAD_REQUEST", "action=reset expected");
            }
            s.state(r.user, "answers").entrySet().clear();
            return Res.ok(obj("status", "OK"));
        });
        rt.on("api", "DELETE|POST|GET", "sc/spaced_repetition/question", true, r -> {
            String id = r.param("question_id");
            JsonObject removed = id == null ? null : s.state(r.user, "answers").getAsJsonObject(id);
            if (removed == null) {
                return Res.error(404, "NOT_FOUND", "Question not in the deck");
            }
            s.state(r.user, "answers").remove(id);
            return Res.ok(obj("status", "OK", "updateCounts", obj("correct", bool(removed, "correct") ? -1 : 0,
                    "due", bool(removed, "correct") ? 0 : -1, "open", 0)));
        });
        // web pages under the root
        rt.on("root", "GET", "article-redirect/(\\d+)", false, r -> {
            JsonObject a = s.find("articles", r.id(1));
            return a == null ? Res.error(404, "NOT_FOUND", "No article")
                    : Res.html("<html><body><h1>" + str(a, "title") + "</h1>" + str(a, "body") + "</body></html>");
        });
        // the lectures' videos, captions and materials, made by the build (build/media.py) into target/devserver/media
        rt.on("root", "GET|HEAD", "media/([\\w.-]+)", false, r -> {
            java.nio.file.Path f = media(r.m.group(1));
            return java.nio.file.Files.isRegularFile(f) ? Res.file(f, r.range) : Res.error(404, "NOT_FOUND", "No media file " + r.m.group(1));
        });
    }

    private static java.nio.file.Path media(String name) {
        return DevServer.baseDir().resolve("target").resolve("devserver").resolve("media").resolve(name);
    }

    private static String first(Req r) {
        for (int i = 1; i <= r.m.groupCount(); i++) {
            if (r.m.group(i) != null) {
                return r.m.group(i);
            }
        }
        return null;
    }

    static Res withCourse(Content c, Req r, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject course = c.course(first(r));
        return course == null ? Res.error(404, "NOT_FOUND", "No course " + first(r)) : Res.ok(f.apply(course));
    }

    static Res withLecture(Content c, Req r, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject l = c.lecture(first(r));
        if (l == null) {
            return Res.error(404, "NOT_FOUND", "No lecture " + first(r));
        }
        // Locked lectures are answered too, without media (see Content.lecture), so the app can offer the upsell.
        return Res.ok(f.apply(l));
    }

    private static Iterable<String> ids(JsonElement e) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        }
        return out;
    }

    private static JsonObject newComment(Store s, Req r) {
        JsonObject b = r.bodyObject();
        return obj("uid", s.newId(), "authorUid", str(r.user, "id"), "authorNames", str(r.user, "name"),
                "createdAt", num(b, "createdAt", 0) > 0 ? num(b, "createdAt", 0) : System.currentTimeMillis() / 1000,
                "content", str(b, "content"));
    }

    static JsonObject findComment(JsonArray list, long uid) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "uid", 0) == uid) {
                return c;
            }
            JsonObject inner = c.has("replies") ? findComment(c.getAsJsonArray("replies"), uid) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static boolean removeComment(JsonArray list, long uid) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (num(c, "uid", 0) == uid) {
                list.remove(i);
                return true;
            }
            if (c.has("replies") && removeComment(c.getAsJsonArray("replies"), uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the answers of questions[] ({id, answers:[answer ids] | isCorrect, time, confidenceLevel}) and
     * answers as the spaced-repetition answer item reads it: data.questions[{id, isCorrect, repetition_interval, updateCounts}].
     */
    static JsonObject saveAnswers(Store s, Content c, Req r, JsonObject examCourse) {
        JsonObject body = r.bodyObject();
        JsonElement list = body.get("questions");
        if (list == null && body.get("data") != null && body.get("data").isJsonObject()) {
            list = body.getAsJsonObject("data").get("questions");
        }
        JsonArray out = new JsonArray();
        JsonObject answers = s.state(r.user, "answers");
        int correctCount = 0;
        int total = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject given = e.getAsJsonObject();
                long qid = num(given, "id", num(given, "questionId", 0));
                JsonObject q = s.find("questions", qid);
                if (q == null) {
                    continue;
                }
                boolean correct;
                if (given.has("answers") && given.get("answers").isJsonArray()) {
                    java.util.Set<Long> chosen = new java.util.HashSet<>();
                    given.getAsJsonArray("answers").forEach(a -> chosen.add(a.isJsonObject() ? num(a.getAsJsonObject(), "id", 0) : a.getAsLong()));
                    java.util.Set<Long> right = new java.util.HashSet<>();
                    q.getAsJsonArray("answers").forEach(a -> {
                        if (bool(a.getAsJsonObject(), "correct")) {
                            right.add(num(a.getAsJsonObject(), "id", 0));
                        }
                    });
                    correct = chosen.equals(right);
                } else {
                    correct = bool(given, "isCorrect") || bool(given, "correct");
                }
                JsonObject before = answers.getAsJsonObject(String.valueOf(qid));
                int streak = correct ? (int) num(before, "streak", 0) + 1 : 0;
                int interval = correct ? (1 << Math.min(streak - 1, 6)) * Math.max(1, (int) num(given, "confidenceLevel", 1)) : 0;
                answers.add(String.valueOf(qid), obj("correct", correct, "streak", streak, "interval", interval,
                        "confidenceLevel", str(given, "confidenceLevel"), "time", num(given, "time", 0), "at", System.currentTimeMillis()));
                int correctDelta = (correct ? 1 : 0) - (before != null && bool(before, "correct") ? 1 : 0);
                int dueDelta = (correct ? 0 : 1) - (before != null && !bool(before, "correct") ? 1 : 0);
                out.add(obj("id", qid, "isCorrect", correct, "repetition_interval", interval,
                        "updateCounts", obj("correct", correctDelta, "due", dueDelta, "open", before == null ? -1 : 0)));
                total++;
                correctCount += correct ? 1 : 0;
            }
        }
        JsonObject result = obj("status", "OK", "data", obj("questions", out));
        if (examCourse != null) {
            String state = total > 0 && correctCount * 100 / total >= 60 ? "passed" : "failed";
            s.state(r.user, "exams").addProperty(str(examCourse, "id"), state);
            s.state(r.user, "examScores").addProperty(str(examCourse, "id"), total == 0 ? 0 : correctCount * 100 / total);
            result.addProperty("examState", state);
            result.addProperty("score", total == 0 ? 0 : correctCount * 100 / total);
        }
        return result;
    }

    /** The user's deck in a scope (spaced-repetition/all, course, lecture, search): answered questions by status. */
    static JsonArray deck(Store s, Content c, JsonObject user, String scope, long id, String status, String q) {
        JsonArray out = new JsonArray();
        int order = 1;
        JsonObject answers = s.state(user, "answers");
        for (JsonElement e : s.array("questions")) {
            JsonObject question = e.getAsJsonObject();
            long lectureId = num(question, "lectureId", 0);
            JsonObject lecture = s.find("lectures", lectureId);
            boolean inScope = id == 0 || "lecture".equals(scope) && lectureId == id
                    || "course".equals(scope) && lecture != null && num(lecture, "courseId", 0) == id
                    || "phase".equals(scope) && lecture != null && num(s.find("courses", num(lecture, "courseId", 0)), "phase", 0) == id;
            if (!inScope || q != null && !String.valueOf(str(question, "title")).toLowerCase().contains(q.toLowerCase())) {
                continue;
            }
            int st = c.answerState(user, num(question, "id", 0));
            // The deck (scope spaced-repetition/search) holds answered questions; lecture/course scopes list all.
            boolean deckScope = "spaced-repetition".equals(scope) || "search".equals(scope) || "all".equals(scope);
            if (deckScope && st == -1 && !"search".equals(scope)) {
                continue;
            }
            if ("correct".equals(status) || "memorized".equals(status)) {
                if (st != 1) {
                    continue;
                }
            } else if ("wrong".equals(status) || "due".equals(status)) {
                if (st != 0) {
                    continue;
                }
            } else if ("open".equals(status) && st != -1) {
                continue;
            }
            JsonObject o = c.question(user, question, order++);
            JsonObject a = answers.getAsJsonObject(String.valueOf(num(question, "id", 0)));
            o.addProperty("repetition_interval", num(a, "interval", 0));
            out.add(o);
        }
        return out;
    }

    /** dao.model.quiz.QuizOverview: memorized, wrong, all and the *Available counts of a scope. */
    static JsonObject overview(Store s, Content c, JsonObject user, String scope, long id, String q) {
        JsonArray all = deck(s, c, user, scope, id, "all", q);
        int correct = 0;
        int wrong = 0;
        for (JsonElement e : all) {
            int st = (int) num(e.getAsJsonObject(), "userAnswerState", -1);
            correct += st == 1 ? 1 : 0;
            wrong += st == 0 ? 1 : 0;
        }
        return obj("memorized", correct, "wrong", wrong, "all", all.size(), "correctAvailable", correct,
                "wrongAvailable", wrong, "allAvailable", all.size(), "open", all.size() - correct - wrong);
    }
}
