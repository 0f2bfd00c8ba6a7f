package com.weldatra.advodroid.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.weldatra.advodroid.assistant.AssistantMessageDeserializer;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;

import java.lang.reflect.Type;

public class JsonUtil {
    /**
     * One shared instance; any AssistantMessageResponse, at top level or nested, is built by
     * AssistantMessageDeserializer.
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(AssistantMessageResponse.class, new AssistantMessageDeserializer())
            .create();
    /**
     * get shared gson object
     * @return Gson object
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * Convert obj to a String.
     * @param obj java object
     * @return its json string representation
     */
    public static String objToString(Object obj) {
        String jsonString = null;
        // Routed through New Relic's Gson instrumentation.
        jsonString = GsonInstrumentation.toJson(gson, obj);
        return jsonString;
    }

    /**
     * Convert string to Java object.
     * @return the object represented by the string
     */
    public static <T> T parseJSON(String jsonStr, Class<T> clazz) {
        // Null input returns null without touching Gson.
        if (jsonStr == null) {
            return null;
        }
        T parsedObject = null;
        try {
            parsedObject = GsonInstrumentation.fromJson(gson, jsonStr, clazz);
        } catch (JsonSyntaxException | IllegalStateException e ) {
            // Malformed JSON or a type mismatch yields null after logging the stack trace; other
            // exceptions propagate.
            e.printStackTrace();
            parsedObject = null;
        }
        return parsedObject;
    }

    /**
     * Convert string to Java object.
     * @return the object represented by the string
     */
    public static <T> T parseTypedJSON(String jsonStr, Type type) {
        if (jsonStr == null) {
            return null;
        }

        T parsedObject = null;
        try {
            // Type allows generic targets such as a List of a model, which Class cannot express.
            parsedObject = GsonInstrumentation.fromJson(gson, jsonStr, type);
        } catch (JsonSyntaxException | IllegalStateException e ) {
            parsedObject = null;
            e.printStackTrace();
        }
        return parsedObject;
    }

}
