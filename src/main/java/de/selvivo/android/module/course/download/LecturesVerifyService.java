/*
 * Sends a list of lecture ids and a token to the lectures/verify.json endpoint in the background
 * and gets back a true/false value per id. doInBackground builds the JSON body, posts it, and
 * turns the "lectures" field of a 200 response into a map. onPostExecute hands that map, or null
 * on any failure, to the CommunicationService given at construction. The token is a hex digest of
 * the logged-in user's id joined with a salt.
 */
package de.selvivo.android.module.course.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LecturesVerifyService extends AsyncTask<List<String>, Integer, Map<String, Boolean>> {

    private static final String LOG_TAG = "LecturesVerifyService";
    /**
     * This name is resolved by MessageDigest.getInstance; an unsupported name surfaces as
     * NoSuchAlgorithmException.
     */
    private static final String MESSAGE_DIGEST_ALGORITHM = "MD5";

    private final CommunicationService<Map<String, Boolean>> communicationService;
    private final Context context;

    public LecturesVerifyService(CommunicationService<Map<String, Boolean>> communicationService, Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    public static String generateSecurityToken(String userId, String salt) throws
            UnsupportedEncodingException, NoSuchAlgorithmException {

        /**
         * The token is the lowercase hex MD5 digest of "<userId>.<salt>".
         */
        String tokenbyId = String.format(Locale.US, "%s.%s", userId, salt);
        byte[] inputString = tokenbyId.getBytes("UTF-8");
        byte[] c = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM).digest(inputString);
        // MD5 yields 16 bytes, so the builder is sized for 32 hex characters.
        StringBuilder s = new StringBuilder(c.length * 2);
        for (byte b : c) {
            // Masking with 0xff stops sign extension: byte -1 becomes 255 and prints "ff". The
            // zero padding makes byte 10 print "0a".
            s.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        String md5Token = s.toString();
        FirebaseCrashlytics.getInstance().log("Payment security token generated");
        return md5Token;
    }

    /**
     * Without a logged-in user the id is the empty string, and a token is still produced. Null is
     * returned only when encoding or digest setup throws.
     */
    public static String getSecurityToken(String salt) {
        String userId = "";
        User user = SelvivoApplication.getInstance().getLoggedInUser();
        if ( user != null ) {
            userId = user.getUId();
        }

        String securityToken = null;
        try {
            securityToken = generateSecurityToken(userId, salt);
        } catch (UnsupportedEncodingException e) {
            Log.e(LOG_TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "", e);
        }
        return securityToken;
    }

    @Override
    protected Map<String, Boolean> doInBackground(List<String>... lists) {
        // Only the first list passed to execute() is used.
        List<String> lectureIds = lists[0];
        Map<String, Boolean> map = null;

        try {
            JsonObject requestJson = new JsonObject();
            JsonArray jsonArray = new JsonArray();

            for (String lectureId : lectureIds) {
                jsonArray.add(new JsonPrimitive(lectureId));
            }
            String token = getSecurityToken("SECURITY_TOKEN_SALT_PLACEHOLDER");
            // Without a token no request is sent, and the result stays null.
            if (token != null && !token.isEmpty()) {
                JsonPrimitive tokenJson = new JsonPrimitive(token);
                requestJson.add("lectures", jsonArray);
                requestJson.add("token", tokenJson);

                RequestResponse requestResponse =
                        HttpConnectionProvider.getInstance().executeHttpPost(
                                WSConfig.getApiRequestUriForPlatformBy(context, "lectures/verify.json"),
                                requestJson.toString());
                // A null response, or any status other than 200, also leaves the map null.
                if (requestResponse != null && requestResponse.getStatusCode() == 200) {
                    JSONObject result = new JSONObject(requestResponse.getResult());
                    if (result.has("lectures")) {
                        Gson gson = new Gson();
                        Type typeUserResp = new TypeToken<Map<String, Boolean>>() {}.getType();
                        // Example: a body of {"lectures":{"L1":true,"L2":false}} yields a map with
                        // L1 to true and L2 to false. A body with no "lectures" key leaves the map
                        // null.
                        map = gson.fromJson(result.getString("lectures"), typeUserResp);
                    }
                }
            }
        } catch (Exception e) {
            // Any network or parse failure is logged, and null is returned.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return map;
    }

    @Override
    protected void onPostExecute(Map<String, Boolean> response) {
        // Runs on the main thread after doInBackground, so the callback must cope with a null map.
        communicationService.onRequestCompleted(response);
    }
}
