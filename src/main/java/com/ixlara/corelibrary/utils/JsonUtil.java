/*
 * Shared Gson wrapper that turns org.json values back into JSON text and parses them into the
 * requested bean or list type.
 */
package com.ixlara.corelibrary.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns org.json values into beans through Gson.
 */
public final class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();

    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> ArrayList<T> paserArrayObject(JSONArray array, Class<T> cls) {
        // Builds the runtime type ArrayList of cls, since a plain class literal would lose the
        // element type; unlike paserObjcet, this lets parse errors propagate.
        return gson.fromJson(array.toString(), TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    /**
     * @return the bean, or null when there is no object or it does not fit the class
     */
    public <T> T paserObjcet(JSONObject object, Class<T> cls) {
        if (object == null) {
            return null;
        }
        try {
            return gson.fromJson(object.toString(), cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
