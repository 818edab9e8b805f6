// Stand-in for the app's backend, which can't be had here: the start and account paths (login,
// auto-login, registration and its flow, e-mail confirmation, logout, trial and subscription state,
// subscription configuration and plans, settings the account screens write).
package devserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.regex.Pattern;

import devserver.Routes.Req;
import devserver.Routes.Res;

import static devserver.Routes.bool;
import static devserver.Routes.format;
import static devserver.Routes.num;
import static devserver.Routes.obj;
import static devserver.Routes.parse;
import static devserver.Store.str;

class Account {

    static final String TRIAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"; // read by UserFreeTrialFragment
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MAX_FAILED_LOGINS = 5;

    static void register(Routes rt) {
        Store s = rt.store;
        // login.json: POST (or GET with credentials) checks e-mail + password; GET without answers the session's user.
        rt.on("api", "GET|POST", "login\\.json|login/institution/[^/]*\\.json", false, r -> login(s, r));
        rt.on("api", "POST", "register\\.json", false, r -> registerUser(s, r));
        // Social sign-in needs the provider's token check, which can't be done here: refused, nothing is created.
        rt.on("api", "POST", "(fb|google|xing)-connect\\.json", false, r -> Res.error(403, "AUTHENTICATION_FAILED",
                "Sign-in with " + r.m.group(1) + " can't be checked by the local stand-in; use e-mail and password."));
        rt.on("api", "GET|POST|DELETE", "logout\\.json", false, r -> logout(s, r));
        rt.on("api", "GET", "user\\.json", true, r -> Res.ok(userState(s, r.user)));
        rt.on("api", "GET|POST|PUT", "user-free-trial", true, r -> grantTrial(s, r));
        rt.on("api", "GET", "med-subscription", true, r -> Res.ok(medSubscription(r.user)));
        rt.on("api", "GET", "my/subscriptions", true, r -> Res.ok(mySubscriptions(r.user)));
        rt.on("api", "GET|POST|PUT", "user-med-topic\\.json", true, r -> medTopic(s, r));
        rt.on("api", "GET", "user-pre-register-flow", false, r -> Res.ok(s.seed("registerFlow")));
        rt.on("api", "GET|POST|PUT", "opt-in", true, r -> {
            r.user.addProperty("optIn", true);
            return Res.ok(obj("status", "OK", "IsAcknowledged", bool(r.user, "acknowledged")));
        });
        rt.on("api", "GET|POST", "auth/resend-ack-mail", true, r -> resendMail(s, r));
        rt.on("api", "GET", "auth/ack", false, r -> confirm(s, r));
        rt.on("api", "GET|POST", "auth/token/one-time", true, r -> Res.ok(obj("token", s.newSession(r.user))));
        rt.on("api", "GET|POST", "institution/[^/]*/[^/]+/login", false, r -> tokenLogin(s, r));
        rt.on("api", "GET", "configuration/subscription/([^/]+)\\.json", false, r -> configuration(s, r.m.group(1)));
        rt.on("api", "GET", "configuration/subscriptions", false, r -> configuration(s, "medicine-subscription"));
        rt.on("api", "GET", "sc/subscription/plans", true, r -> {
            JsonObject plans = s.seed("subscriptionPlans").getAsJsonObject().deepCopy();
            plans.addProperty("image_url", new Content(s).link(str(plans, "image_url")));
            return Res.ok(plans);
        });
        // Purchases can't be checked with the store here: a billing stand-in answers "unpaid".
        rt.on("api", "POST", "purchase/verify\\.json|sc/payment/unlockAndroid", true,
                r -> Res.error(403, "PAYMENT_NOT_VERIFIED", "The purchase could not be verified; nothing was unlocked."));
        rt.on("api", "POST", "personal-area/courses/try\\.json", true, r -> addCourses(s, r));
        rt.on("api", "POST|GET", "personal-area/try/subscription/([^/]+)\\.json", true, r -> trySubscription(s, r));
        rt.on("api", "GET|POST", "user-timezone-offset\\.json", true, r -> {
            if ("POST".equals(r.method)) {
                r.user.addProperty("timezoneOffset", r.intParam("offset", 0));
            }
            return Res.ok(obj("status", "OK", "offset", num(r.user, "timezoneOffset", 0)));
        });
        rt.on("api", "GET|POST|PUT|DELETE", "push-notification/subscriptions", true, r -> pushTokens(s, r));
        rt.on("api", "GET|PUT|POST", "user-spaced-repetition-remind-notification", true, r -> {
            if (!"GET".equals(r.method)) {
                r.user.addProperty("srReminder", bool(r.params, "state"));
            }
            return Res.ok(obj("state", bool(r.user, "srReminder")));
        });
        rt.on("api", "GET|PUT|POST", "translations/languages", true, r -> languages(s, r));
        rt.on("api", "GET", "time\\.json", false, r -> Res.ok(obj("time", System.currentTimeMillis() / 1000)));
        rt.on("root", "GET", "(de|en)/password/forgotten", false, r -> Res.html(
                "<html><body><h1>Password forgotten</h1><p>Local stand-in: passwords are in stubs/server/data.json.</p></body></html>"));
    }

    // ---- login / session ----

    static Res login(Store s, Req r) {
        String email = r.param("email", "username", "Username", "_username", "login", "user[email]");
        String password = r.param("password", "Password", "_password", "pass", "user[password]");
        if ("GET".equals(r.method) && email == null && password == null) {
            // Auto-login (ActiveUserService): the cookie session decides.
            if (r.user == null) {
                return Res.error(401, "AUTHENTICATION_FAILED", "No valid session.");
            }
            return Res.ok(userJson(r.user));
        }
        JsonObject user = s.userByEmail(email);
        if (user != null && num(user, "failedLogins", 0) >= MAX_FAILED_LOGINS
                && r.param("g-recaptcha-response", "recaptcha", "captcha") == null) {
            return Res.error(429, "LOGIN_FAILED_TOO_MANY_ATTEMPTS", "Too many failed attempts; solve the captcha.");
        }
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            if (user != null) {
                user.addProperty("failedLogins", num(user, "failedLogins", 0) + 1);
            }
            // 403, not 401: the JVM's HttpURLConnection hides the body of a 401 to a streamed POST
            // (HttpRetryException), and the app posts the credentials in chunked streaming mode.
            return Res.error(403, "LOGIN_FAILED", "Wrong e-mail or password.");
        }
        user.addProperty("failedLogins", 0);
        s.endSession(r.sessionId);
        Res res = Res.ok(userJson(user));
        user.addProperty("newRegistration", false);
        return res.header("Set-Cookie", cookie(s.newSession(user)));
    }

    static Res registerUser(Store s, Req r) {
        String email = r.param("email", "username", "Username", "_username", "user[email]");
        String password = r.param("password", "Password", "_password", "plainPassword", "user[password]");
        String name = r.param("name", "Name", "fullname");
        if (name == null) {
            String first = r.param("first_name", "firstname", "firstName");
            String last = r.param("last_name", "lastname", "lastName");
            name = first == null && last == null ? null : ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        }
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Res.error(400, "AUTHENTICATION_EMAIL_INVALID", "The e-mail address is not valid.");
        }
        if (password == null || password.length() < 6 || password.chars().noneMatch(Character::isLetter)
                || password.chars().noneMatch(Character::isDigit)) {
            return Res.error(400, "AUTHENTICATION_PASSWORD_PATTERN",
                    "The password needs at least 6 characters with letters and digits.");
        }
        if (s.userByEmail(email) != null) {
            return Res.error(409, "AUTHENTICATION_FAILED_EMAIL_IN_USE", "This e-mail address is already registered.");
        }
        JsonObject user = s.createUser(email, password, name == null ? email.substring(0, email.indexOf('@')) : name);
        String topic = r.param("product_id", "topic_id", "topicId");
        if (topic != null && topic.matches("\\d+") && s.find("topics", Long.parseLong(topic)) != null) {
            user.addProperty("topicId", Long.parseLong(topic));
        }
        String userType = r.param("user_type_id");
        if (userType != null) {
            user.addProperty("userTypeId", userType);
        }
        printConfirmation(s, user);
        s.endSession(r.sessionId);
        return Res.ok(userJson(user)).header("Set-Cookie", cookie(s.newSession(user)));
    }

    static Res logout(Store s, Req r) {
        s.endSession(r.sessionId);
        return Res.ok(obj("status", "OK")).header("Set-Cookie", DevServer.COOKIE + "=; Path=/; Max-Age=0; Secure; HttpOnly");
    }

    static Res tokenLogin(Store s, Req r) {
        JsonObject user = s.sessionUser(r.param("token", "t"));
        if (user == null) {
            return Res.error(404, "LOGIN_FAILED", "Unknown or used token.");
        }
        s.endSession(r.param("token", "t"));
        return Res.ok(userJson(user)).header("Set-Cookie", cookie(s.newSession(user)));
    }

    static String cookie(String sid) {
        return DevServer.COOKIE + "=" + sid + "; Path=/; Secure; HttpOnly";
    }

    /** The user as model.User reads it (Gson names UID/id, Username, Name, SecurityToken …). */
    static JsonObject userJson(JsonObject u) {
        String id = str(u, "id");
        String level = accessLevel(u);
        boolean access = hasAccess(level);
        return obj("UID", id, "SecurityToken", id, "Username", str(u, "email"), "Name", str(u, "name"),
                "HasActiveContent", access || u.has("courses") && u.getAsJsonArray("courses").size() > 0,
                "IsAcknowledged", bool(u, "acknowledged"), "NewRegistration", bool(u, "newRegistration"),
                "discoveryAreaEnabled", true, "FreeLecturesCount", num(u, "freeLecturesCount", 3),
                "email", str(u, "email"), "access_level", level);
    }

    /**
     * The confirmation link is only printed to this process's standard output, not mailed; a
     * tester copies the printed auth/ack link with the user's ackToken into a browser to confirm
     * the address.
     */
    private static void printConfirmation(Store s, JsonObject user) {
        System.out.println("[devserver] confirmation mail to " + str(user, "email") + ": "
                + s.root + "api/en/v4/android/auth/ack?t=" + str(user, "ackToken"));
    }

    static Res resendMail(Store s, Req r) {
        if (bool(r.user, "acknowledged")) {
            return Res.ok(obj("status", "ALREADY_CONFIRMED"));
        }
        if (str(r.user, "ackToken") == null) {
            r.user.addProperty("ackToken", Long.toHexString(s.newId()) + Long.toHexString(System.nanoTime()));
        }
        printConfirmation(s, r.user);
        return Res.ok(obj("status", "OK"));
    }

    static Res confirm(Store s, Req r) {
        JsonObject user = s.confirm(r.param("t", "token"));
        return user == null ? Res.error(404, "NOT_FOUND", "Unknown confirmation link.")
                : Res.html("<html><body><h1>Thank you</h1><p>" + str(user, "email") + " is confirmed.</p></body></html>");
    }

    // ---- trial / subscription state ----

    /** One of the access levels FreeTrialOnDemandFragment switches on. */
    static String accessLevel(JsonObject u) {
        Date now = new Date();
        JsonObject sub = u.has("subscription") && u.get("subscription").isJsonObject() ? u.getAsJsonObject("subscription") : null;
        if (sub != null) {
            Date next = parse(str(sub, "nextPaymentDate"), "yyyy-MM-dd");
            return next != null && next.getTime() + 86400000L > now.getTime() ? "premium_active" : "premium_expired";
        }
        Date trialEnd = parse(str(u, "trialEnd"), TRIAL_FORMAT);
        if (trialEnd != null) {
            return trialEnd.after(now) ? "trial_active" : "trial_expired";
        }
        if (!bool(u, "acknowledged")) {
            return bool(u, "trialDisabled") ? "not_verified_trial_disabled" : "not_verified";
        }
        return bool(u, "trialDisabled") ? "trial_disabled" : "trial_not_used";
    }

    static boolean hasAccess(String level) {
        return "premium_active".equals(level) || "trial_active".equals(level);
    }

    static JsonArray activeSubscriptions(JsonObject u) {
        JsonArray a = new JsonArray();
        if (hasAccess(accessLevel(u))) {
            JsonObject sub = u.has("subscription") && u.get("subscription").isJsonObject() ? u.getAsJsonObject("subscription") : null;
            a.add(sub != null && str(sub, "name") != null ? str(sub, "name") : "medicine-subscription");
        }
        return a;
    }

    /** user.json: the user plus the trial/subscription state ApiService writes to the preferences. */
    static JsonObject userState(Store s, JsonObject u) {
        JsonObject o = userJson(u);
        String level = accessLevel(u);
        o.addProperty("has_subscription", hasAccess(level));
        o.addProperty("is_premium", "premium_active".equals(level));
        o.add("trial", Routes.json(str(u, "trialEnd")));
        o.add("active_subscriptions", activeSubscriptions(u));
        JsonObject sub = u.has("subscription") && u.get("subscription").isJsonObject() ? u.getAsJsonObject("subscription") : null;
        o.add("next_payment_date", Routes.json(sub == null ? null : str(sub, "nextPaymentDate")));
        o.add("payment_provider", Routes.json(sub == null ? null : str(sub, "provider")));
        o.addProperty("trial_hours", num(s.seed("settings").getAsJsonObject(), "trialHours", 24));
        return o;
    }

    static Res grantTrial(Store s, Req r) {
        String level = accessLevel(r.user);
        if ("GET".equals(r.method) || !"trial_not_used".equals(level)) {
            if ("GET".equals(r.method)) {
                return Res.ok(userState(s, r.user));
            }
            int status = level.startsWith("not_verified") ? 403 : 409;
            Res res = Res.error(status, "TRIAL_NOT_GRANTED", "No free trial for access level " + level + ".");
            res.body.getAsJsonObject().addProperty("access_level", level);
            return res;
        }
        long hours = num(s.seed("settings").getAsJsonObject(), "trialHours", 24);
        r.user.addProperty("trialEnd", format(new Date(System.currentTimeMillis() + hours * 3600_000L), TRIAL_FORMAT));
        JsonObject o = userState(s, r.user);
        o.addProperty("free_trial_granted", true);
        return Res.ok(o);
    }

    /** med-subscription: what OpenSubscriptionWallEvent carries (nextPaymentDate, isActive, hasServerError). */
    static JsonObject medSubscription(JsonObject u) {
        JsonObject sub = u.has("subscription") && u.get("subscription").isJsonObject() ? u.getAsJsonObject("subscription") : null;
        return obj("isActive", sub != null && !"cancelled".equals(str(sub, "state")),
                "nextPaymentDate", sub == null ? null : str(sub, "nextPaymentDate"),
                "hasServerError", false, "access_level", accessLevel(u));
    }

    /** my/subscriptions as UserSubscriptionsService reads it; free_trial_granted only while a trial runs. */
    static JsonObject mySubscriptions(JsonObject u) {
        JsonObject o = obj("active_subscriptions", activeSubscriptions(u));
        if ("trial_active".equals(accessLevel(u))) {
            o.addProperty("free_trial_granted", true);
        }
        return o;
    }

    static Res medTopic(Store s, Req r) {
        if (!"GET".equals(r.method)) {
            String t = r.param("topicId", "topic_id", "product_id", "id");
            if (t == null || !t.matches("\\d+") || s.find("topics", Long.parseLong(t)) == null) {
                return Res.error(400, "UNKNOWN_TOPIC", "Unknown topic " + t);
            }
            r.user.addProperty("topicId", Long.parseLong(t));
            r.user.addProperty("topicStored", true);
            String userType = r.param("user_type_id");
            if (userType != null) {
                r.user.addProperty("userTypeId", userType);
            }
        }
        JsonObject topic = s.find("topics", num(r.user, "topicId", 0));
        if (topic == null) {
            return Res.ok(obj("isStored", false));
        }
        return Res.ok(obj("topicId", num(topic, "id", 0), "topicTitle", str(topic, "title"),
                "mainTopicTitle", str(topic, "mainTopicTitle"), "qbankId", num(topic, "qbankId", 0),
                "phaseId", num(topic, "phaseId", 0), "isStored", r.user.has("topicId")));
    }

    static Res configuration(Store s, String name) {
        JsonObject all = s.seed("subscriptionConfigurations").getAsJsonObject();
        if (!all.has(name)) {
            return Res.error(404, "NOT_FOUND", "No configuration " + name);
        }
        // SubscriptionConfigurationsService reads status, then configurations.subscriptions (with mapping inside).
        return Res.ok(obj("status", "OK", "configurations", all.get(name)));
    }

    static Res addCourses(Store s, Req r) {
        JsonArray courses = s.list(r.user, "courses");
        JsonElement given = r.bodyObject().get("courses");
        JsonArray wanted = new JsonArray();
        if (given != null && given.isJsonArray()) {
            wanted = given.getAsJsonArray();
        } else if (r.param("courses", "normalized_title", "course") != null) {
            for (String c : r.param("courses", "normalized_title", "course").split(",")) {
                wanted.add(c.trim());
            }
        }
        JsonArray added = new JsonArray();
        for (JsonElement w : wanted) {
            JsonObject c = s.findByKey("courses", w.getAsString());
            if (c != null && !courses.contains(c.get("id"))) {
                courses.add(c.get("id"));
                added.add(c.get("id"));
            }
        }
        return Res.ok(obj("status", "OK", "added", added, "HasActiveContent", courses.size() > 0));
    }

    static Res trySubscription(Store s, Req r) {
        JsonArray courses = s.list(r.user, "courses");
        long topic = num(r.user, "topicId", 0);
        for (JsonElement e : s.array("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!courses.contains(c.get("id")) && (topic == 0 || num(s.find("phases", num(c, "phase", 0)), "topicId", 0) == topic)) {
                courses.add(c.get("id"));
            }
        }
        return Res.ok(obj("status", "OK", "subscription", r.m.group(1), "HasActiveContent", courses.size() > 0));
    }

    static Res pushTokens(Store s, Req r) {
        JsonArray tokens = s.list(r.user, "pushTokens");
        String token = r.param("token");
        if ("POST".equals(r.method)) {
            if (token == null) {
                return Res.error(400, "BAD_REQUEST", "token missing");
            }
            tokens.add(obj("token", token, "type", r.intParam("type", 1)));
        } else if ("PUT".equals(r.method)) {
            String old = r.param("expired_token");
            boolean replaced = false;
            for (JsonElement e : tokens) {
                if (old != null && old.equals(str(e.getAsJsonObject(), "token"))) {
                    e.getAsJsonObject().addProperty("token", token);
                    replaced = true;
                }
            }
            if (!replaced && token != null) { // a device's first token: known to the server from now on
                tokens.add(obj("token", token, "type", r.intParam("type", 0)));
            }
        } else if ("DELETE".equals(r.method)) {
            int type = r.intParam("type", 0);
            for (int i = tokens.size() - 1; i >= 0; i--) {
                JsonObject t = tokens.get(i).getAsJsonObject();
                if ((token == null || token.equals(str(t, "token"))) && (type == 0 || num(t, "type", 0) == type)) {
                    tokens.remove(i);
                }
            }
        }
        return Res.ok(Routes.items(tokens));
    }

    static Res languages(Store s, Req r) {
        JsonArray available = s.seed("languages").getAsJsonArray();
        if (!"GET".equals(r.method)) {
            String code = r.param("code", "language");
            boolean known = false;
            for (JsonElement e : available) {
                known |= e.getAsJsonObject().get("code").getAsString().equals(code);
            }
            if (!known) {
                return Res.error(400, "UNKNOWN_LANGUAGE", "Unknown language " + code);
            }
            r.user.addProperty("contentLanguage", code);
        }
        return Res.ok(obj("available", available, "selected", r.user.has("contentLanguage") ? str(r.user, "contentLanguage") : "en"));
    }
}
