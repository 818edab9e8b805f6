// Stand-in for the app's backend, which can't be had here: the discover paths (search, suggestions,
// bookmark lists and bookmarked items, concept pages and catalogs, patient notes, books and the
// bookmatcher's page/phrase search, the search host's text scan, subportals).
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import devserver.Routes.Req;
import devserver.Routes.Res;

import static devserver.Routes.bool;
import static devserver.Routes.items;
import static devserver.Routes.num;
import static devserver.Routes.obj;
import static devserver.Store.str;

class Discover {

    static void register(Routes rt) {
        Store s = rt.store;
        Content c = new Content(s);
        // search (the old search-gw shape: hits.total + hits.hits[{_id, _source}], and data.elements for the newer screen)
        rt.on("api", "GET|POST", "search-gw/search/phrase/[^/]+/lecture", true, r -> {
            String text = r.param("q", "phrase", "phrases", "text", "term");
            if (text == null && r.body != null && r.body.isJsonArray()) {
                StringBuilder sb = new StringBuilder();
                r.body.getAsJsonArray().forEach(e -> sb.append(' ').append(e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "name")));
                text = sb.toString();
            }
            return Res.ok(hits(s, c, r.user, search(s, c, r.user, "phrase", text), r.intParam("f", 0), r.intParam("s", 10)));
        });
        rt.on("api", "GET", "search-gw/book/(\\d+)/page/(\\d+)/lectures", true, r -> {
            JsonObject book = s.find("books", r.id(1));
            if (book == null) {
                return Res.error(404, "NOT_FOUND", "No book " + r.id(1));
            }
            List<JsonObject> found = new ArrayList<>();
            JsonElement page = book.getAsJsonObject("pages").get(r.m.group(2));
            if (page != null) {
                page.getAsJsonArray().forEach(id -> found.add(c.lecture(r.user, s.find("lectures", id.getAsLong()), false)));
            }
            // ApiService reads module.search.entities.SearchResult: total and hits[] at the top level.
            return Res.ok(hits(s, c, r.user, found, r.intParam("f", 0), r.intParam("s", 10)).getAsJsonObject("hits"));
        });
        rt.on("api", "GET", "search-gw/search/[^/]+/([a-z]+)|restricted/search/([a-z]+)", true, r -> {
            String type = r.m.group(1) != null ? r.m.group(1) : r.m.group(2);
            if ("question".equals(type)) {
                JsonArray qs = Learning.deck(s, c, r.user, "search", 0, "all", r.param("q"));
                if (r.m.group(1) != null) { // the search gateway: app.presentation.search.SearchResult reads data.elements and page
                    List<JsonObject> found = new ArrayList<>();
                    qs.forEach(q -> {
                        q.getAsJsonObject().addProperty("type", "question");
                        found.add(q.getAsJsonObject());
                    });
                    return Res.ok(hits(s, c, r.user, found, r.intParam("f", 0), r.intParam("s", 10)));
                }
                return Res.ok(obj("items", qs, "data", obj("questions", qs)));
            }
            return Res.ok(hits(s, c, r.user, search(s, c, r.user, type, r.param("q")), r.intParam("f", 0), r.intParam("s", 10)));
        });
        rt.on("api", "GET", "search/question/[^/]+", true, r -> {
            JsonArray qs = Learning.deck(s, c, r.user, "search", 0, "all", r.param("q"));
            return Res.ok(obj("items", qs, "data", obj("questions", qs)));
        });
        rt.on("api", "GET", "search-gw/suggest/[^/]+|restricted/suggest", true, r -> Res.ok(suggest(s, r.param("term"), r.intParam("s", 5))));
        // SearchResultSuggestionService: ROOT + "suggest/selvivo_com/s=<size>&term<term>" (a SearchResult body).
        rt.on("root", "GET", "suggest/[^/]+/s=(\\d+)&term=?(.*)", false, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement t : suggest(s, r.m.group(2), Integer.parseInt(r.m.group(1)))) {
                found.addAll(search(s, c, r.user, "course", t.getAsString()));
            }
            return Res.ok(hits(s, c, r.user, found, 0, Integer.parseInt(r.m.group(1))).getAsJsonObject("hits"));
        });
        rt.on("api", "GET", "subportals\\.json", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : s.array("phases")) {
                out.add(subportal(s, c, r.user, p.getAsJsonObject()));
            }
            return Res.ok(obj("subportals", out));
        });
        rt.on("api", "GET", "subportal/([\\w-]+)\\.json", true, r -> {
            JsonObject phase = s.findByKey("phases", r.m.group(1));
            return phase == null ? Res.error(404, "NOT_FOUND", "No subportal") : Res.ok(subportal(s, c, r.user, phase));
        });
        rt.on("api", "GET", "discovery/subscription/medicine-subscription\\.json|topics/subscription/medicine-subscription\\.json|topics\\.json",
                true, r -> {
                    JsonArray out = new JsonArray();
                    for (JsonElement p : s.array("phases")) {
                        out.add(subportal(s, c, r.user, p.getAsJsonObject()));
                    }
                    return Res.ok(obj("items", out, "topics", out));
                });
        // bookmarks
        rt.on("api", "GET|POST", "bookmark/lists", true, r -> {
            if ("POST".equals(r.method)) {
                String title = r.param("title", "name");
                if (title == null) {
                    return Res.error(400, "BAD_REQUEST", "title missing");
                }
                JsonObject list = obj("id", s.newId(), "title", title);
                s.list(r.user, "bookmarkLists").add(list);
                return Res.ok(listJson(s, c, r.user, list));
            }
            JsonArray out = new JsonArray();
            s.list(r.user, "bookmarkLists").forEach(l -> out.add(listJson(s, c, r.user, l.getAsJsonObject())));
            return Res.ok(items(out));
        });
        rt.on("api", "GET|PUT|POST|DELETE", "bookmark/lists/(\\d+)", true, r -> {
            JsonArray lists = s.list(r.user, "bookmarkLists");
            for (int i = 0; i < lists.size(); i++) {
                JsonObject list = lists.get(i).getAsJsonObject();
                if (num(list, "id", 0) == r.id(1)) {
                    if ("DELETE".equals(r.method)) {
                        lists.remove(i);
                        return Res.ok(obj("status", "OK"));
                    }
                    if (!"GET".equals(r.method) && r.param("title", "name") != null) {
                        list.addProperty("title", r.param("title", "name"));
                    }
                    return Res.ok(listJson(s, c, r.user, list));
                }
            }
            return Res.error(404, "NOT_FOUND", "No bookmark list " + r.id(1));
        });
        rt.on("api", "GET", "bookmarked/(courses|lectures)", true, r -> Res.ok(items(bookmarked(s, c, r.user, r.m.group(1), null))));
        rt.on("api", "POST|PUT|DELETE", "bookmarked/([a-z]+)/(\\d+)/(\\d+)", true, r -> bookmarkItem(s, c, r));
        // concept pages, catalogs and the learning path
        rt.on("api", "GET", "catalogs", true, r -> {
            int type = r.intParam("type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("catalogs")) {
                if (type == 0 || num(e.getAsJsonObject(), "type", 0) == type) {
                    JsonObject cat = catalog(s, c, r.user, e.getAsJsonObject());
                    out.add(type == 3 ? conceptPages(cat) : cat);
                }
            }
            return Res.ok(items(out));
        });
        rt.on("api", "GET", "sc/learning_path/catalogs|institution/catalogs/structure", true, r -> {
            int catalogId = r.intParam("catalog_id", 0);
            int categoryId = r.intParam("category_id", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("catalogs")) {
                JsonObject cat = catalog(s, c, r.user, e.getAsJsonObject());
                if (catalogId != 0 && num(cat, "id", 0) != catalogId) {
                    continue;
                }
                if (categoryId != 0) {
                    JsonObject cg = category(s, c, r.user, e.getAsJsonObject(), categoryId);
                    return cg == null ? Res.error(404, "NOT_FOUND", "No category") : Res.ok(cg);
                }
                cat.addProperty("uid", str(cat, "id"));
                out.add(cat);
            }
            return Res.ok(items(out));
        });
        rt.on("api", "GET", "sc/concept_page/categories/(\\d+)|sc/learning_path/categories/(\\d+)|catalogs/\\d+/categories/(\\d+)", true, r -> {
            long categoryId = Long.parseLong(r.m.group(1) != null ? r.m.group(1) : r.m.group(2) != null ? r.m.group(2) : r.m.group(3));
            for (JsonElement e : s.array("catalogs")) {
                JsonObject cg = category(s, c, r.user, e.getAsJsonObject(), categoryId);
                if (cg != null && r.m.group(1) != null) { // concept pages: app.core.data.conceptpages.Items
                    cg.getAsJsonArray("items").forEach(it -> conceptItem(it.getAsJsonObject()));
                }
                if (cg != null) {
                    return Res.ok(cg);
                }
            }
            return Res.error(404, "NOT_FOUND", "No category " + categoryId);
        });
        rt.on("api", "GET", "institution/catalogs/categories", true, r -> {
            JsonObject catalog = s.find("catalogs", r.intParam("catalog_id", 0));
            if (catalog == null) {
                return Res.error(404, "NOT_FOUND", "No catalog");
            }
            JsonObject cat = catalog(s, c, r.user, catalog);
            int categoryId = r.intParam("category_id", 0);
            return Res.ok(categoryId == 0 ? items(cat.getAsJsonArray("categories")) : category(s, c, r.user, catalog, categoryId));
        });
        rt.on("api", "GET", "items", true, r -> {
            for (JsonElement e : s.array("catalogs")) {
                JsonObject cg = category(s, c, r.user, e.getAsJsonObject(), r.intParam("category_id", 0));
                if (cg != null) {
                    // qbank.model.CategoryItem reads the content type as its number (1 course, 4 concept page), in the item and its progress.
                    cg.getAsJsonArray("items").forEach(it -> {
                        int type = "course".equals(str(it.getAsJsonObject(), "type")) ? 1 : 4;
                        it.getAsJsonObject().addProperty("type", type);
                        it.getAsJsonObject().getAsJsonObject("progress").addProperty("content_type", type);
                    });
                    return Res.ok(items(cg.getAsJsonArray("items")));
                }
            }
            return Res.error(404, "NOT_FOUND", "No category");
        });
        rt.on("api", "GET", "institution/catalogs/courses", true, r -> {
            JsonObject catalog = s.find("catalogs", r.intParam("catalog_id", 0));
            if (catalog == null) {
                return Res.error(404, "NOT_FOUND", "No catalog");
            }
            JsonArray out = new JsonArray();
            int categoryId = r.intParam("category_id", 0);
            for (JsonElement cg : catalog.getAsJsonArray("categories")) {
                if (categoryId != 0 && num(cg.getAsJsonObject(), "id", 0) != categoryId) {
                    continue;
                }
                for (JsonElement it : cg.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject course = "course".equals(str(it.getAsJsonObject(), "type"))
                            ? s.find("courses", num(it.getAsJsonObject().getAsJsonObject("content"), "id", 0)) : null;
                    if (course != null) {
                        out.add(c.course(r.user, course, false));
                    }
                }
            }
            int limit = Math.max(1, r.intParam("limit", 20));
            int page = Math.max(1, r.intParam("page", 1));
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(out.size(), page * limit); i++) {
                pageItems.add(out.get(i));
            }
            return Res.ok(obj("items", pageItems, "meta", obj("totalItemsCount", out.size(), "page", page, "limit", limit)));
        });
        rt.on("api", "GET", "sc/performance/articles", true, r -> {
            JsonArray out = new JsonArray();
            for (String id : String.valueOf(r.param("ids")).split(",")) {
                if (id.trim().matches("\\d+")) {
                    JsonObject st = s.state(r.user, "articles").getAsJsonObject(id.trim());
                    out.add(obj("id", Long.parseLong(id.trim()), "learned", bool(st, "learned"), "visited", bool(st, "visited")));
                }
            }
            return Res.ok(items(out));
        });
        rt.on("api", "PUT|POST", "sc/performance/articles/(\\d+)", true, r -> {
            if (s.find("articles", r.id(1)) == null) {
                return Res.error(404, "NOT_FOUND", "No article " + r.id(1));
            }
            JsonObject st = obj("learned", r.intParam("learned", 0) == 1, "visited", r.intParam("visited", 0) == 1);
            s.state(r.user, "articles").add(r.m.group(1), st);
            return Res.ok(obj("id", r.id(1), "learned", st.get("learned"), "visited", st.get("visited")));
        });
        // patient notes ({data:{…}} in and out)
        rt.on("api", "GET|POST", "my-patient-notes", true, r -> {
            JsonArray notes = s.list(r.user, "patientNotes");
            if ("POST".equals(r.method)) {
                JsonElement data = r.bodyObject().get("data");
                if (data == null || !data.isJsonObject()) {
                    return Res.error(400, "BAD_REQUEST", "data missing");
                }
                JsonObject n = data.getAsJsonObject().deepCopy();
                n.addProperty("id", s.newId());
                if (!n.has("note_date")) {
                    n.addProperty("note_date", Routes.format(new java.util.Date(), "yyyy-MM-dd"));
                }
                notes.add(n);
                return Res.ok(obj("data", n));
            }
            List<JsonObject> list = new ArrayList<>();
            notes.forEach(n -> list.add(n.getAsJsonObject()));
            String sortBy = r.param("sort_by") == null ? "note_date" : r.param("sort_by");
            Comparator<JsonObject> cmp = Comparator.comparing(n -> String.valueOf(str(n, sortBy)));
            list.sort("desc".equalsIgnoreCase(r.param("sort_order")) ? cmp.reversed() : cmp);
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return Res.ok(items(out));
        });
        rt.on("api", "GET|PUT|POST|DELETE", "my-patient-notes/(\\d+)", true, r -> {
            JsonArray notes = s.list(r.user, "patientNotes");
            for (int i = 0; i < notes.size(); i++) {
                JsonObject n = notes.get(i).getAsJsonObject();
                if (num(n, "id", 0) == r.id(1)) {
                    if ("DELETE".equals(r.method)) {
                        notes.remove(i);
                        return Res.ok(obj("status", "OK"));
                    }
                    if (!"GET".equals(r.method)) {
                        JsonElement data = r.bodyObject().get("data");
                        if (data == null || !data.isJsonObject()) {
                            return Res.error(400, "BAD_REQUEST", "data missing");
                        }
                        JsonObject updated = data.getAsJsonObject().deepCopy();
                        updated.addProperty("id", r.id(1));
                        notes.set(i, updated);
                        n = updated;
                    }
                    return Res.ok(obj("data", n));
                }
            }
            return Res.error(404, "NOT_FOUND", "No patient note " + r.id(1));
        });
        // books (api/<loc>/<ver>/books, without "android/") and the search host's scan paths
        rt.on("api", "GET", "books", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : s.array("books")) {
                JsonObject o = b.getAsJsonObject().deepCopy();
                o.remove("pages");
                o.addProperty("image", c.link(str(o, "image")));
                o.addProperty("pagesCount", b.getAsJsonObject().getAsJsonObject("pages").size());
                out.add(o);
            }
            return Res.ok(obj("items", out, "books", out));
        });
        // the qbank's web pages (android/<ver>/…; the part after "#" stays in the WebView): the custom test
        // configurator of the user's qbank (POST creates a test) and the results of the user's tests
        rt.on("web", "GET|POST", "qbank/configurator", true, r -> {
            JsonObject topic = s.find("topics", num(r.user, "topicId", 0));
            JsonObject qbank = s.find("qbanks", num(r.user, "qbankId", num(topic, "qbankId", 0)));
            StringBuilder page = new StringBuilder("<html><body><h1>Custom test</h1><p>" + str(qbank, "title") + "</p>");
            if ("POST".equals(r.method)) {
                JsonArray tests = s.list(r.user, "qbTests");
                JsonObject test = obj("id", s.newId(), "attempt_id", s.newId(), "date", Routes.format(new java.util.Date(), "yyyy-MM-dd"),
                        "previousTest", tests.size() == 0 ? null : str(tests.get(tests.size() - 1).getAsJsonObject(), "id"),
                        "qbankId", num(qbank, "id", 0), "score", 0);
                tests.add(test);
                page.append("<p>Test ").append(str(test, "id")).append(" created.</p>");
            }
            return Res.html(page.append("<form method=\"post\"><button>Create test</button></form></body></html>").toString());
        });
        rt.on("web", "GET", "qb-test/result", true, r -> {
            StringBuilder page = new StringBuilder("<html><body><h1>Test results</h1><ul>");
            for (JsonElement e : s.list(r.user, "qbTests")) {
                JsonObject test = e.getAsJsonObject();
                page.append("<li>Test ").append(str(test, "id")).append(", ").append(str(test, "date")).append(": ")
                        .append(num(test, "score", 0)).append(" %</li>");
            }
            return Res.html(page.append("</ul></body></html>").toString());
        });
        // dao.model.bookmatcher.ScanResponse: responses.textAnnotations[] (the first holds the page's whole text)
        rt.on("root", "POST", "ocr/v1/image/scan", false, r -> Res.ok(obj("responses", obj("textAnnotations", new JsonArray()),
                "message", "The local stand-in recognises no text in images.")));
        // the app sends the OCR answer (or a text); PhrasesResponse reads entities as strings
        rt.on("root", "POST", "nlp/v1/text/scan", false, r -> {
            JsonElement ocr = r.bodyObject().get("responses");
            JsonArray found = ocr != null && ocr.isJsonObject() ? ocr.getAsJsonObject().getAsJsonArray("textAnnotations") : null;
            String text = found != null && found.size() > 0 ? str(found.get(0).getAsJsonObject(), "description") : r.param("text", "content", "q");
            return Res.ok(obj("entities", entities(s, text)));
        });
    }

    /** Courses or lectures whose title or normalized title holds every word of the query. */
    static List<JsonObject> search(Store s, Content c, JsonObject user, String type, String q) {
        List<JsonObject> out = new ArrayList<>();
        if (q == null || q.isBlank()) {
            return out;
        }
        String[] words = q.toLowerCase(Locale.ROOT).split("[\\s+,]+");
        boolean courses = type.startsWith("course");
        if (type.startsWith("review") || type.startsWith("article")) {
            for (JsonElement e : s.array("articles")) {
                if (matches(e.getAsJsonObject(), words, true)) {
                    long id = num(e.getAsJsonObject(), "id", 0);
                    out.add(obj("id", id, "title", str(e.getAsJsonObject(), "title"), "url", c.link("article-redirect/" + id), "type", "review"));
                }
            }
            return out;
        }
        for (JsonElement e : s.array(courses ? "courses" : "lectures")) {
            JsonObject o = e.getAsJsonObject();
            if (matches(o, words, !courses && type.startsWith("phrase"))) {
                out.add(courses ? c.course(user, o, false) : c.lecture(user, o, false));
            }
        }
        return out;
    }

    private static boolean matches(JsonObject o, String[] words, boolean any) {
        String hay = (str(o, "title") + " " + str(o, "normalizedTitle") + " " + str(o, "description")).toLowerCase(Locale.ROOT);
        int found = 0;
        for (String w : words) {
            found += !w.isEmpty() && hay.contains(w) ? 1 : 0;
        }
        return any ? found > 0 : found == words.length;
    }

    static JsonObject hits(Store s, Content c, JsonObject user, List<JsonObject> found, int from, int size) {
        JsonArray hits = new JsonArray();
        JsonArray elements = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(found.size(), from + Math.max(1, size)); i++) {
            JsonObject o = found.get(i);
            JsonObject source = obj("title", str(o, "title"), "normalizedTitle", str(o, "normalizedTitle"),
                    "duration", num(o, "duration", 0), "lecturesDuration", String.valueOf(num(o, "duration", 0)),
                    "lecturesCount", String.valueOf(num(o, "videosCount", 1)), "image", str(o, "image"),
                    "productId", str(o, "productId"), "type", str(o, "type"), "url", str(o, "url"));
            hits.add(obj("_id", str(o, "id"), "id", str(o, "id"), "_source", source));
            JsonObject el = o.deepCopy();
            el.add("extraInfo", obj("answerState", null, "bookmarked", bool(o, "is_bookmarked")));
            el.add("details", obj("title", str(o, "title"), "normalizedTitle", str(o, "normalizedTitle"),
                    // The search index holds the text of a description, without its markup.
                    "description", str(o, "description") == null ? null : str(o, "description").replaceAll("<[^>]*>", ""), "imageUrl", str(o, "image")));
            elements.add(el);
        }
        return obj("hits", obj("total", found.size(), "hits", hits), "data", obj("total", found.size(), "elements", elements),
                "page", obj("totalCount", found.size(), "items", elements));
    }

    static JsonArray suggest(Store s, String term, int size) {
        JsonArray out = new JsonArray();
        String t = term == null ? "" : term.toLowerCase(Locale.ROOT).trim();
        for (String key : new String[]{"courses", "lectures"}) {
            for (JsonElement e : s.array(key)) {
                String title = str(e.getAsJsonObject(), "title");
                if (!t.isEmpty() && title.toLowerCase(Locale.ROOT).contains(t) && out.size() < Math.max(1, size)) {
                    out.add(title);
                }
            }
        }
        return out;
    }

    static JsonArray entities(Store s, String text) {
        JsonArray out = new JsonArray();
        if (text == null) {
            return out;
        }
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}-]+")) {
            if (w.length() < 4) {
                continue;
            }
            for (JsonElement e : s.array("lectures")) {
                if (str(e.getAsJsonObject(), "title").toLowerCase(Locale.ROOT).contains(w) && seen.add(w)) {
                    out.add(w);
                }
            }
        }
        return out;
    }

    static JsonObject subportal(Store s, Content c, JsonObject user, JsonObject phase) {
        JsonObject o = obj("uid", str(phase, "id"), "id", num(phase, "id", 0), "title", str(phase, "title"),
                "normalizedTitle", str(phase, "normalizedTitle"), "description", str(phase, "description"),
                "image", c.link("media/phase-" + str(phase, "id") + ".png"), "purchasableState", "purchasable");
        o.add("courses", c.coursesOfPhase(user, num(phase, "id", 0)));
        return o;
    }

    static JsonObject listJson(Store s, Content c, JsonObject user, JsonObject list) {
        JsonObject o = obj("id", num(list, "id", 0), "title", str(list, "title"));
        o.add("courses", bookmarked(s, c, user, "courses", list));
        o.add("lectures", bookmarked(s, c, user, "lectures", list));
        o.addProperty("itemsCount", o.getAsJsonArray("courses").size() + o.getAsJsonArray("lectures").size());
        return o;
    }

    /** The bookmarked courses or lectures (of one list, or of all lists), as card items. */
    static JsonArray bookmarked(Store s, Content c, JsonObject user, String kind, JsonObject onlyList) {
        JsonArray out = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonElement l : s.list(user, "bookmarkLists")) {
            if (onlyList != null && l.getAsJsonObject() != onlyList) {
                continue;
            }
            for (JsonElement it : s.list(l.getAsJsonObject(), kind)) {
                long id = num(it.getAsJsonObject(), "id", 0);
                JsonObject o = s.find(kind, id);
                if (o != null && !seen.contains(id)) {
                    seen.add(id);
                    out.add("courses".equals(kind) ? c.course(user, o, false) : c.lecture(user, o, false));
                }
            }
        }
        return out;
    }

    /** bookmarked/<type>/<productId>/<id>: POST/PUT adds to the lists named in the body (or the first list), DELETE removes. */
    static Res bookmarkItem(Store s, Content c, Req r) {
        String kind = r.m.group(1).startsWith("course") ? "courses" : r.m.group(1).startsWith("lecture") ? "lectures" : null;
        long id = r.id(3);
        if (kind == null || s.find(kind, id) == null) {
            return Res.error(404, "NOT_FOUND", "No " + r.m.group(1) + " " + id);
        }
        JsonArray lists = s.list(r.user, "bookmarkLists");
        List<Long> wanted = new ArrayList<>();
        JsonElement given = r.bodyObject().get("lists");
        if (given == null) {
            given = r.bodyObject().get("list_ids");
        }
        if (given != null && given.isJsonArray()) {
            given.getAsJsonArray().forEach(e -> wanted.add(e.getAsLong()));
        } else if (r.param("list_id", "listId", "bookmark_list_id") != null) {
            wanted.add(Long.parseLong(r.param("list_id", "listId", "bookmark_list_id")));
        }
        boolean delete = "DELETE".equals(r.method);
        if (!delete && wanted.isEmpty()) {
            if (lists.size() == 0) {
                lists.add(obj("id", s.newId(), "title", "My bookmarks"));
            }
            wanted.add(num(lists.get(0).getAsJsonObject(), "id", 0));
        }
        for (JsonElement l : lists) {
            JsonObject list = l.getAsJsonObject();
            JsonArray entries = s.list(list, kind);
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (num(entries.get(i).getAsJsonObject(), "id", 0) == id && (delete ? wanted.isEmpty() || wanted.contains(num(list, "id", 0))
                        : !wanted.contains(num(list, "id", 0)) && given != null)) {
                    entries.remove(i);
                }
            }
            if (!delete && wanted.contains(num(list, "id", 0))
                    && entries.asList().stream().noneMatch(e -> num(e.getAsJsonObject(), "id", 0) == id)) {
                entries.add(obj("id", id, "productId", r.id(2)));
            }
        }
        return Res.ok(obj("status", "OK", "is_bookmarked", c.isBookmarked(r.user, kind, id)));
    }

    static JsonObject catalog(Store s, Content c, JsonObject user, JsonObject cat) {
        JsonObject o = obj("id", num(cat, "id", 0), "name", str(cat, "name"), "title", str(cat, "title"), "type", num(cat, "type", 0),
                "catalog", obj("id", num(cat, "id", 0), "name", str(cat, "name")));
        JsonArray categories = new JsonArray();
        JsonArray allItems = new JsonArray();
        for (JsonElement cg : cat.getAsJsonArray("categories")) {
            JsonObject full = category(s, c, user, cat, num(cg.getAsJsonObject(), "id", 0));
            categories.add(full);
            allItems.addAll(full.getAsJsonArray("items"));
        }
        o.add("categories", categories);
        o.add("items", allItems);
        return o;
    }

    /** The concept pages catalog as app.core.data.conceptpages reads it: plain strings for catalog and progress, int item types (4 concept page). */
    static JsonObject conceptPages(JsonObject cat) {
        for (JsonElement cg : cat.getAsJsonArray("categories")) {
            JsonObject o = cg.getAsJsonObject();
            o.addProperty("catalog", str(o.getAsJsonObject("catalog"), "name"));
            String percent = String.valueOf(num(o.getAsJsonObject("progress"), "percent", 0));
            o.addProperty("progress", percent);
            o.addProperty("mastery_based_progress", percent);
            for (JsonElement it : o.getAsJsonArray("items")) {
                conceptItem(it.getAsJsonObject());
            }
        }
        for (JsonElement it : cat.getAsJsonArray("items")) {
            conceptItem(it.getAsJsonObject());
        }
        return cat;
    }

    private static void conceptItem(JsonObject item) {
        if (item.get("catalog") != null && item.get("catalog").isJsonObject()) {
            item.addProperty("catalog", str(item.getAsJsonObject("catalog"), "name"));
        }
        if ("article".equals(str(item, "type"))) {
            item.addProperty("type", 4);
        }
    }

    /** A category with its items and the user's progress (concept pages: learned articles; courses: course progress). */
    static JsonObject category(Store s, Content c, JsonObject user, JsonObject cat, long categoryId) {
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject cg = e.getAsJsonObject();
            if (num(cg, "id", 0) != categoryId) {
                continue;
            }
            JsonArray items = new JsonArray();
            int done = 0;
            for (JsonElement it : cg.getAsJsonArray("items")) {
                JsonObject item = it.getAsJsonObject().deepCopy();
                JsonObject content = item.getAsJsonObject("content");
                JsonObject courseProgress = new JsonObject();
                int percent;
                if ("article".equals(str(item, "type"))) {
                    content.addProperty("image_url", c.link(str(content, "image_url")));
                    content.addProperty("magazine_url", c.link(str(content, "magazine_url")));
                    percent = bool(s.state(user, "articles").getAsJsonObject(str(content, "article_id")), "learned") ? 100 : 0;
                } else {
                    JsonObject course = s.find("courses", num(content, "id", 0));
                    courseProgress = course == null ? courseProgress : c.progress(user, course);
                    percent = (int) num(courseProgress, "total", 0);
                    content.addProperty("name", str(content, "title"));
                }
                done += percent >= 100 ? 1 : 0;
                item.addProperty("category_id", categoryId);
                item.add("catalog", obj("id", num(cat, "id", 0), "name", str(cat, "name")));
                item.add("progress", obj("percent", percent, "finished_count", percent >= 100 ? 1 : 0, "all", 1,
                        "content_type", str(item, "type"), "videos_count", num(courseProgress, "videos_count", 0),
                        "watched_count", num(courseProgress, "watched_count", 0)));
                items.add(item);
            }
            int progress = items.size() == 0 ? 0 : done * 100 / items.size();
            // The user's own plan: the ids of the assignments that put this category there.
            JsonArray assignments = new JsonArray();
            for (JsonElement a : user == null ? new JsonArray() : s.list(user, "assignments")) {
                if ("catalog_category".equals(str(a.getAsJsonObject(), "type")) && num(a.getAsJsonObject(), "itemId", 0) == categoryId) {
                    assignments.add(num(a.getAsJsonObject(), "id", 0));
                }
            }
            return obj("id", categoryId, "title", str(cg, "title"), "icon", c.link(str(cg, "icon")), "categories", new JsonArray(),
                    "hasChildren", false, "catalog", obj("id", num(cat, "id", 0), "name", str(cat, "name")),
                    "progress", obj("percent", progress), "mastery_based_progress", obj("is_locked", false, "is_mastered", progress >= 100),
                    "assignments", assignments, "items", items);
        }
        return null;
    }
}
