/*
 * One node of a registration flow tree read by Gson: snake_case JSON keys map through
 * SerializedName, and items holds child nodes of the same type, nested to any depth. Being
 * Serializable lets a node travel in intent or bundle extras.
 */
package de.selvivo.android.module.onbording;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserRegisterFlow implements Serializable {

    private int id;

    private String name;
    private String type;


    @SerializedName("heading_text")
    private String headingText;

    @SerializedName("topic_id")
    private int topicId;

    /**
     * Null or empty marks a leaf, for which OnbordingAdapter posts a registration event with
     * topicId instead of a next step.
     */
    @SerializedName("items")
    private List<UserRegisterFlow> items;

    public String getHeadingText() {
        return headingText;
    }

    public int getId() {
        return id;
    }

    public List<UserRegisterFlow> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }
}
