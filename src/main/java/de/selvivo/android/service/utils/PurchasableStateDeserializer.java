/*
 * Gson adapter that turns a JSON value into a PurchasableState by comparing its string form with
 * each constant's state code, in declaration order.
 */
package de.selvivo.android.service.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.selvivo.android.model.PurchasableState;

import java.lang.reflect.Type;

public class PurchasableStateDeserializer implements JsonDeserializer<PurchasableState> {
    @Override
    public PurchasableState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for(PurchasableState p: PurchasableState.values()) {
            if(p.getPurchasableStateCode().equals(json.getAsString())) {
                return p;
            }
        }

        // No code matched, so the caller gets null rather than a JsonParseException.
        return null;
    }
}
