// Stand-in for the app's backend, which can't be had here: the home screen's loads (question of the
// day, qbank card, study schedules, curriculum, recommended and recent lectures, assignments and the
// study planner, spaced-repetition overview, library card, phases).
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import devserver.Routes.Req;
import devserver.Routes.Res;

import static devserver.Routes.bool;
import static devserver.Routes.format;
import static devserver.Routes.items;
import static devserver.Routes.json;
import static devserver.Routes.num;
import static devserver.Routes.obj;
import static devserver.Store.str;

class Home {

    static void register(Routes rt) {
        Store s = rt.store;
        Content c = new Content(s);
        rt.on("api", "GET", "app/([a-zA-Z_-]+)/question-of-the-day\\.json", false, r -> Res.ok(qotd(s, c, r.m.group(1), r.user)));
        rt.on("root", "GET|POST", "qotd/(qotd_\\d{6})", false, r -> qotdPage(s, c, r));
        rt.on("api", "GET", "qb-test/latest", true, r -> {
            JsonArray tests = s.list(r.user, "qbTests");
            return Res.ok(tests.size() == 0 ? new JsonObject() : tests.get(tests.size() - 1));
        });
        rt.on("api", "GET", "qbanks/(\\d+)/tests", true, r -> {
            JsonArray out = new JsonArray();
            JsonArray tests = s.list(r.user, "qbTests");
            int limit = r.intParam("l", 5);
            for (int i = tests.size() - 1; i >= 0 && out.size() < limit; i--) {
                if (num(tests.get(i).getAsJsonObject(), "qbankId", 0) == r.id(1)) {
                    out.add(tests.get(i));
                }
            }
            return Res.ok(obj("items", out, "tests", out));
        });
        rt.on("api", "GET", "qbanks", true, r -> Res.ok(items(s.array("qbanks"))));
        rt.on("api", "GET|POST|PUT", "qbank/chosen", true, r -> {
            if (!"GET".equals(r.method)) {
                r.user.addProperty("qbankId", r.intParam("qbankId", r.intParam("qbank_id", r.intParam("id", 0))));
            }
            JsonObject topic = s.find("topics", num(r.user, "topicId", 0));
            return Res.ok(obj("qbankId", num(r.user, "qbankId", num(topic, "qbankId", 0))));
        });
        rt.on("api", "POST", "qb-tests", true, r -> {
            long id = s.newId();
            JsonArray tests = s.list(r.user, "qbTests");
            JsonObject t = obj("id", id, "attempt_id", s.newId(), "date", format(new Date(), "yyyy-MM-dd"),
                    "previousTest", tests.size() == 0 ? null : str(tests.get(tests.size() - 1).getAsJsonObject(), "id"),
                    "qbankId", r.intParam("qbankId", r.intParam("qbank_id", (int) num(r.user, "qbankId", 3))), "score", 0);
            tests.add(t);
            return Res.ok(t);
        });
        rt.on("api", "GET", "app/study-shedules\\.json", true, r -> Res.ok(items(schedules(s, c, r.user))));
        rt.on("api", "GET", "curriculum/phases", true, r -> Res.ok(obj("phases", s.array("phases"))));
        rt.on("api", "GET", "courses-by-phase/(\\d+)\\.json", true, r -> {
            // Phase 0: no phase picked yet (the app's default) -> the phase of the user's topic.
            JsonObject phase = r.id(1) == 0 ? phaseOfTopic(s, num(r.user, "topicId", 1)) : s.find("phases", r.id(1));
            if (phase == null) {
                return Res.error(404, "NOT_FOUND", "No phase " + r.id(1));
            }
            JsonArray courses = c.coursesOfPhase(r.user, num(phase, "id", 0));
            return Res.ok(obj("id", num(phase, "id", 0), "title", str(phase, "title"), "items", courses, "courses", courses));
        });
        rt.on("api", "GET", "recommended-lecture-by-activity\\.json", true, r -> Res.ok(items(recommended(s, c, r.user))));
        rt.on("api", "GET", "phase/(\\d+)/last-position\\.json", true, r -> Res.ok(obj("lastPosition", lastPosition(s, c, r.user, r.id(1)))));
        rt.on("api", "GET", "player/last-position\\.json", true, r -> Res.ok(obj("lastPosition", lastPosition(s, c, r.user, 0))));
        rt.on("api", "GET", "user-assignments/([^/]*)", true, r -> Res.ok(assignments(s, c, r)));
        rt.on("api", "POST|PUT", "assignments/(\\d+)", true, r -> selfAssign(s, c, r));
        rt.on("api", "DELETE", "assignments/(\\d+)", true, r -> removeAssignment(s, r.user, r.id(1)));
        rt.on("api", "POST|DELETE", "user-assignment/delete", true, r -> {
            String id = r.param("id", "user_assignment_id", "userAssignmentId", "assignment_id");
            return id == null || !id.matches("\\d+") ? Res.error(400, "BAD_REQUEST", "id missing") : removeAssignment(s, r.user, Long.parseLong(id));
        });
        rt.on("api", "GET", "assignment/content/(course|lecture)/(\\d+)", true, r -> {
            for (JsonElement a : assignmentList(s, c, r.user)) {
                JsonObject content = a.getAsJsonObject().getAsJsonObject("content");
                if (r.m.group(1).equals(str(content, "type")) && num(content, "id", 0) == r.id(2)) {
                    // As model.Assignment reads it: whether the content is assigned, and by the user.
                    JsonObject out = a.getAsJsonObject().deepCopy();
                    out.addProperty("hasAssignment", true);
                    out.addProperty("selfAssigned", bool(out, "self"));
                    return Res.ok(out);
                }
            }
            return Res.error(404, "NOT_FOUND", "Not assigned");
        });
        rt.on("api", "GET", "sc/study_planner/assignmentsSummary", true, r -> {
            JsonArray assigned = new JsonArray();
            JsonArray self = new JsonArray();
            String today = format(new Date(), "yyyy-MM-dd");
            for (JsonElement e : assignmentList(s, c, r.user)) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "dueDate") != null && str(a, "dueDate").compareTo(today) < 0 && num(a, "progress", 0) < 100) {
                    (bool(a, "self") ? self : assigned).add(a.get("id"));
                }
            }
            // A group without overdue tasks is left out (null): the planner's note names only the groups that have some.
            return Res.ok(obj("assignments", assigned.size() == 0 ? null : obj("ids", assigned),
                    "selfAssignments", self.size() == 0 ? null : obj("ids", self)));
        });
        rt.on("api", "GET", "gw/workload/user-view", true, r -> Res.ok(items(workload(s, c, r))));
        rt.on("api", "GET", "quiz/spaced-repetition/overview/([a-z_-]+)/(\\d+)\\.json", true,
                r -> Res.ok(Learning.overview(s, c, r.user, r.m.group(1), r.id(2), r.param("q"))));
        rt.on("api", "GET", "quiz/overview/([a-z_-]+)/(\\d+)\\.json", true,
                r -> Res.ok(Learning.overview(s, c, r.user, r.m.group(1), r.id(2), r.param("q"))));
        rt.on("api", "GET", "institution/catalogs/last-activity", true, r -> Res.ok(library(s, c, r.user)));
    }

    /** The phase of a topic, else the default phase. */
    static JsonObject phaseOfTopic(Store s, long topicId) {
        JsonObject fallback = null;
        for (JsonElement e : s.array("phases")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "topicId", -1) == topicId) {
                return p;
            }
            if (p.has("default") && p.get("default").getAsBoolean()) {
                fallback = p;
            }
        }
        return fallback;
    }

    static JsonObject qotd(Store s, Content c, String lang, JsonObject user) {
        JsonArray ids = s.seed("qotd").getAsJsonArray();
        long day = System.currentTimeMillis() / 86400000L;
        JsonObject q = s.find("questions", ids.get((int) (day % ids.size())).getAsLong());
        String slug = "qotd_" + format(new Date(), "yyMMdd");
        // Plain text: the home card shows `content` in a plain TextView.
        StringBuilder text = new StringBuilder(str(q, "title"));
        for (JsonElement a : q.getAsJsonArray("answers")) {
            text.append("\n• ").append(str(a.getAsJsonObject(), "title"));
        }
        boolean answered = user != null && s.state(user, "qotd").has(slug);
        return obj("id", num(q, "id", 0), "slug", slug, "content", text.toString(), "url", c.link("qotd/" + slug),
                "language", lang, "date", format(new Date(), "yyyy-MM-dd"), "answered", answered,
                "question", c.question(user, q, 1));
    }

    static Res qotdPage(Store s, Content c, Req r) {
        JsonObject q = qotd(s, c, "en", r.user);
        if (!r.m.group(1).equals(str(q, "slug"))) {
            return Res.error(404, "NOT_FOUND", "Only today's question is open.");
        }
        StringBuilder page = new StringBuilder("<html><body><h1>Question of the day</h1>");
        String answer = r.param("answer");
        JsonObject question = q.getAsJsonObject("question");
        if (answer != null) {
            for (JsonElement a : question.getAsJsonArray("answers")) {
                if (answer.equals(str(a.getAsJsonObject(), "id"))) {
                    if (r.user != null) {
                        s.state(r.user, "qotd").addProperty(str(q, "slug"), bool(a.getAsJsonObject(), "correct"));
                    }
                    page.append("<p>").append(bool(a.getAsJsonObject(), "correct") ? "Correct. " : "Not quite. ")
                            .append(str(a.getAsJsonObject(), "explanation")).append("</p>");
                }
            }
        }
        page.append("<form method='post'><p>").append(str(question, "title")).append("</p>");
        for (JsonElement a : question.getAsJsonArray("answers")) {
            page.append("<label><input type='radio' name='answer' value='").append(str(a.getAsJsonObject(), "id")).append("'>")
                    .append(str(a.getAsJsonObject(), "title")).append("</label><br>");
        }
        return Res.html(page.append("<button>Answer</button></form></body></html>").toString());
    }

    /** The user's assignments: seeded ones plus self-assigned courses, with progress. */
    static JsonArray assignmentList(Store s, Content c, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(user, "assignments")) {
            JsonObject a = e.getAsJsonObject();
            String type = str(a, "type");
            JsonObject item = "lecture".equals(type) ? s.find("lectures", num(a, "itemId", 0))
                    : "catalog_category".equals(type) ? categoryOf(s, c, user, num(a, "itemId", 0)) : s.find("courses", num(a, "itemId", 0));
            if (item == null) {
                continue;
            }
            int progress = "lecture".equals(type) ? c.lecturePercent(user, item)
                    : "catalog_category".equals(type) ? (int) num(item, "progress", 0) : (int) num(c.progress(user, item), "total", 0);
            // The length and video count the planner's rows show: a course's lectures, or the lecture itself.
            JsonArray videos = "course".equals(type) ? c.lecturesOf(item) : new JsonArray();
            if ("lecture".equals(type)) {
                videos.add(item);
            }
            long duration = 0;
            for (JsonElement v : videos) {
                duration += num(v.getAsJsonObject(), "duration", 0);
            }
            out.add(obj("id", num(a, "id", 0), "userAssignmentId", num(a, "id", 0), "itemId", num(item, "id", 0),
                    "duration", duration, "videosCount", videos.size(),
                    "title", str(item, "title"), "dueDate", str(a, "dueDate"), "mandatory", bool(a, "mandatory"),
                    "self", bool(a, "self"), "assigner", str(a, "assigner"), "progress", progress, "exam", null,
                    "status", progress >= 100 ? "completed" : str(a, "dueDate") != null
                            && str(a, "dueDate").compareTo(format(new Date(), "yyyy-MM-dd")) < 0 ? "overdue" : "open",
                    "content", obj("id", num(item, "id", 0), "type", type, "title", str(item, "title"),
                            "normalizedTitle", str(item, "normalizedTitle"), "catalogId", num(a, "catalogId", 0))));
        }
        return out;
    }

    static JsonObject assignments(Store s, Content c, Req r) {
        List<JsonObject> list = new ArrayList<>();
        int self = 0;
        int assigned = 0;
        String type = r.param("type");
        String status = r.param("status");
        for (JsonElement e : assignmentList(s, c, r.user)) {
            JsonObject a = e.getAsJsonObject();
            if (bool(a, "self")) {
                self++;
            } else {
                assigned++;
            }
            // type: who assigned it (self / assigned); status: the row's progress status, "active" = not completed.
            String rowStatus = str(row(a, r.user).getAsJsonObject("progress"), "status");
            if ((type == null || type.equals(bool(a, "self") ? "self" : "assigned"))
                    && (status == null || status.equals(rowStatus) || "active".equals(status) && !"completed".equals(rowStatus))) {
                list.add(a);
            }
        }
        String sort = r.param("sort", "sort_by");
        Comparator<JsonObject> cmp = "created_at".equals(sort) ? Comparator.comparingLong(a -> num(a, "id", 0))
                : "is_mandatory".equals(sort) ? Comparator.comparing(a -> !bool(a, "mandatory"))
                : Comparator.comparing(a -> String.valueOf("title".equals(sort) ? str(a, "title") : "status".equals(sort) ? str(a, "status") : str(a, "dueDate")));
        list.sort("desc".equalsIgnoreCase(r.param("sort_order")) ? cmp.reversed() : cmp);
        int limit = Math.max(1, r.intParam("limit", 20));
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
            out.add(row(list.get(i), r.user));
        }
        return obj("items", out, "meta", obj("selfAssignmentsCount", self, "assignmentsCount", assigned,
                "totalItemsCount", list.size(), "page", page, "limit", limit));
    }

    /** A study planner row as dao.model.assignments.Item reads it: assigner and progress objects, a content list. */
    static JsonObject row(JsonObject a, JsonObject user) {
        JsonObject out = a.deepCopy();
        String name = String.valueOf(str(a, "assigner"));
        int space = name.lastIndexOf(' ');
        out.add("assigner", obj("id", bool(a, "self") ? num(user, "id", 0) : 0, "firstName", space < 0 ? name : name.substring(0, space),
                "lastName", space < 0 ? "" : name.substring(space + 1)));
        long percent = num(a, "progress", 0);
        String status = str(a, "status");
        out.add("progress", obj("percentage", percent, "status", "open".equals(status) ? percent > 0 ? "in-progress" : "not-attempted" : status));
        out.addProperty("isMandatory", bool(a, "mandatory"));
        JsonArray content = new JsonArray();
        content.add(a.get("content"));
        out.add("content", content);
        return out;
    }

    static JsonObject categoryOf(Store s, Content c, JsonObject user, long categoryId) {
        JsonObject path = LearningPaths.category(s, c, user, categoryId);
        if (path != null) {
            return path;
        }
        for (JsonElement cat : s.array("catalogs")) {
            JsonObject cg = Discover.category(s, c, user, cat.getAsJsonObject(), categoryId);
            if (cg != null) {
                return cg;
            }
        }
        return null;
    }

    /**
     * assignments/<id>: POST self-assigns a course, a lecture (type lecture) or a category (content_type catalog_category)
     * of that id, or sets the due date of the one already assigned; PUT sets the due date of the assignment of that id.
     */
    static Res selfAssign(Store s, Content c, Req r) {
        String given = r.param("content_type", "type");
        String type = "catalog_category".equals(given) || "category".equals(given) ? "catalog_category" : "lecture".equals(given) ? "lecture" : "course";
        JsonArray list = s.list(r.user, "assignments");
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if ("PUT".equals(r.method) ? num(a, "id", 0) == r.id(1) : num(a, "itemId", 0) == r.id(1) && type.equals(str(a, "type"))) {
                String due = dueDate(r);
                if (due != null) {
                    a.addProperty("dueDate", due);
                }
                return Res.ok(obj("status", "OK", "id", num(a, "id", 0)));
            }
        }
        JsonObject target = "PUT".equals(r.method) ? null : "course".equals(type) ? s.find("courses", r.id(1))
                : "lecture".equals(type) ? s.find("lectures", r.id(1)) : categoryOf(s, c, r.user, r.id(1));
        if (target == null) {
            return Res.error(404, "NOT_FOUND", "No " + ("PUT".equals(r.method) ? "assignment" : type) + " " + r.id(1));
        }
        long id = s.newId();
        list.add(obj("id", id, "itemId", r.id(1), "type", type, "dueDate", dueDate(r), "mandatory", false, "self", true,
                "assigner", str(r.user, "name"), "catalogId", "catalog_category".equals(type) ? num(target.getAsJsonObject("catalog"), "id", 0) : 0));
        return Res.ok(obj("status", "OK", "id", id));
    }

    private static String dueDate(Req r) {
        String due = r.param("target_date", "dueDate", "due_date");
        JsonElement data = r.bodyObject().get("data");
        if (due == null && data != null && data.isJsonObject()) {
            due = str(data.getAsJsonObject(), "dueDate");
        }
        return due;
    }

    static Res removeAssignment(Store s, JsonObject user, long id) {
        JsonArray list = s.list(user, "assignments");
        for (int i = 0; i < list.size(); i++) {
            JsonObject a = list.get(i).getAsJsonObject();
            if (num(a, "id", 0) == id || bool(a, "self") && num(a, "itemId", 0) == id) {
                if (!bool(a, "self")) {
                    return Res.error(403, "FORBIDDEN", "Only self-assignments can be removed.");
                }
                list.remove(i);
                return Res.ok(obj("status", "OK"));
            }
        }
        return Res.error(404, "NOT_FOUND", "No assignment " + id);
    }

    /** Study schedules: the assigned courses by due date. */
    static JsonArray schedules(Store s, Content c, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : assignmentList(s, c, user)) {
            JsonObject a = e.getAsJsonObject();
            if ("course".equals(str(a.getAsJsonObject("content"), "type")) && str(a, "dueDate") != null) {
                JsonObject course = c.course(user, s.find("courses", num(a, "itemId", 0)), false);
                course.addProperty("dueDate", str(a, "dueDate"));
                list.add(course);
            }
        }
        list.sort(Comparator.comparing(o -> str(o, "dueDate")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** Next lectures to watch: unfinished lectures of the user's phase, started ones first. */
    static JsonArray recommended(Store s, Content c, JsonObject user) {
        long phase = c.userPhase(user);
        List<JsonObject> started = new ArrayList<>();
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonElement ce : s.array("courses")) {
            if (num(ce.getAsJsonObject(), "phase", 0) != phase) {
                continue;
            }
            for (JsonElement le : c.lecturesOf(ce.getAsJsonObject())) {
                JsonObject l = le.getAsJsonObject();
                if (!c.finished(user, l)) {
                    (c.seconds(user, num(l, "id", 0)) > 0 ? started : fresh).add(c.lecture(user, l, false));
                }
            }
        }
        JsonArray out = new JsonArray();
        started.forEach(out::add);
        fresh.forEach(out::add);
        while (out.size() > 5) {
            out.remove(out.size() - 1);
        }
        return out;
    }

    /** The lecture the user watched last (in the phase, 0 = any), as ResumeLecture reads it. */
    static JsonObject lastPosition(Store s, Content c, JsonObject user, long phase) {
        JsonObject progress = s.state(user, "progress");
        JsonObject best = null;
        long bestAt = -1;
        for (String key : progress.keySet()) {
            JsonObject p = progress.getAsJsonObject(key);
            JsonObject l = s.find("lectures", Long.parseLong(key));
            JsonObject course = l == null ? null : s.find("courses", num(l, "courseId", 0));
            if (course == null || phase != 0 && num(course, "phase", 0) != phase) {
                continue;
            }
            if (num(p, "at", 0) > bestAt) {
                bestAt = num(p, "at", 0);
                best = obj("id", str(l, "id"), "productId", str(l, "courseId"), "normalizedTitle", str(l, "normalizedTitle"),
                        "title", str(l, "title"), "seconds", num(p, "seconds", 0), "time", num(p, "seconds", 0),
                        "courseNormalizedTitle", str(course, "normalizedTitle"));
            }
        }
        return best;
    }

    /** Workload chart: per day of the next week, the seconds of the assigned lectures left. */
    static JsonArray workload(Store s, Content c, Req r) {
        JsonArray out = new JsonArray();
        long day0 = System.currentTimeMillis() / 86400000L;
        for (int i = 0; i < 7; i++) {
            String day = format(new Date((day0 + i) * 86400000L), "yyyy-MM-dd");
            // day: days from today, as the chart's x; seq: this user's seconds left, avg_all: the mean over all users.
            long all = 0;
            for (JsonElement u : s.users()) {
                all += load(s, c, u.getAsJsonObject(), day);
            }
            out.add(obj("day", i, "seq", load(s, c, r.user, day), "avg_all", s.users().size() == 0 ? 0 : all / s.users().size()));
        }
        return out;
    }

    /** The seconds of the user's assigned lectures left that are due on the day (yyyy-MM-dd). */
    static long load(Store s, Content c, JsonObject user, String day) {
        long seconds = 0;
        for (JsonElement e : assignmentList(s, c, user)) {
            JsonObject a = e.getAsJsonObject();
            if (day.equals(str(a, "dueDate")) && "course".equals(str(a.getAsJsonObject("content"), "type"))) {
                for (JsonElement l : c.lecturesOf(s.find("courses", num(a, "itemId", 0)))) {
                    seconds += c.finished(user, l.getAsJsonObject()) ? 0 : num(l.getAsJsonObject(), "duration", 0);
                }
            }
        }
        return seconds;
    }

    /** Library card: the courses last worked on, with their catalog and category. */
    static JsonObject library(Store s, Content c, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject progress = s.state(user, "progress");
        List<String> keys = new ArrayList<>(progress.keySet());
        keys.sort(Comparator.comparingLong(k -> -num(progress.getAsJsonObject(k), "at", 0)));
        List<Long> seen = new ArrayList<>();
        for (String k : keys) {
            JsonObject l = s.find("lectures", Long.parseLong(k));
            if (l != null && !seen.contains(num(l, "courseId", 0))) {
                seen.add(num(l, "courseId", 0));
                out.add(c.course(user, s.find("courses", num(l, "courseId", 0)), false));
            }
        }
        JsonObject catalog = null;
        JsonObject category = null;
        for (JsonElement cat : s.array("catalogs")) {
            for (JsonElement cg : cat.getAsJsonObject().getAsJsonArray("categories")) {
                for (JsonElement it : cg.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject content = it.getAsJsonObject().getAsJsonObject("content");
                    if (catalog == null && seen.size() > 0 && num(content, "id", -1) == seen.get(0)) {
                        catalog = obj("id", num(cat.getAsJsonObject(), "id", 0), "title", str(cat.getAsJsonObject(), "title"));
                        category = obj("id", num(cg.getAsJsonObject(), "id", 0), "title", str(cg.getAsJsonObject(), "title"));
                    }
                }
            }
        }
        return obj("items", out, "meta", obj("catalog", catalog, "category", category));
    }
}
