package sdk.insert.io.actions.configurations;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One entry of an insert's "transition" array, as the configuration gives it.
 */
public class InsertTransition {

    public String type;

    public static InsertTransition getInsertTransition(JsonObject transition) {
        return new Gson().fromJson(transition, InsertTransition.class);
    }
}
