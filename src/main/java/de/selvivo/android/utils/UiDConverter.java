/*
 * Converts API values for local use: pulls the digits out of a uid string, and builds a
 * TopicProgress from JSON and stores it.
 */
package de.selvivo.android.utils;

import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.TopicProgress;
import de.selvivo.android.dao.model.TopicProgressModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UiDConverter {
    public String getUid(String uid){
        // Every non-digit is removed, so "u-12a3" becomes "123".
        return uid.replaceAll("[^0-9]", "");
    }

    public TopicProgress getProgress(JSONObject jsonObject) throws JSONException {
        TopicProgressModel topicProgressModel = new TopicProgressModel(DBHelper.getInstance());
        TopicProgress topicProgress = new TopicProgress();
        // A missing or non-integer key throws JSONException before save, so nothing is stored.
        topicProgress.setAll(jsonObject.getInt("all"));
        topicProgress.setCorrect(jsonObject.getInt("correct"));
        topicProgress.setWrong(jsonObject.getInt("wrong"));
        topicProgressModel.save(topicProgress);
        return  topicProgress;
    }
}
