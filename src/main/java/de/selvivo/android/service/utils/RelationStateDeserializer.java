/*
 * Gson deserializer that turns a JSON string into the RelationState whose code equals it, by a
 * linear scan over the enum values.
 */
package de.selvivo.android.service.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.selvivo.android.dao.model.RelationState;

import java.lang.reflect.Type;

public class RelationStateDeserializer implements JsonDeserializer<RelationState> {
    @Override
    public RelationState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for (RelationState relationState : RelationState.values())
            if (relationState.getRelationStateCode().equals(json.getAsString()))
                return relationState;
        // A code that matches no constant yields null, not an exception.
        return  null;
    }
}
