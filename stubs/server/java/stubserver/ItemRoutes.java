package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubState.str;

/**
 * Stands in for the backend's single feed item, as deep links and push messages open one: by its
 * feed item id, or by its content id (show_contents), in the program the app names.
 */
public class ItemRoutes {

    final StubState mState;

    ItemRoutes(StubState state) {
        mState = state;
    }

    static void register(StubServer server) {
        ItemRoutes r = new ItemRoutes(server.mState);
        server.route("GET", "v2/feed/*", true, call -> r.item(call, "feed_item_id"));
        server.route("GET", "v2/feed/*/show_contents", true, call -> r.item(call, "id"));
    }

    Object item(StubServer.Call call, String key) {
        String programId = call.param("program") != null ? call.param("program") : call.session.programId;
        JsonArray items = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId);
        for (JsonElement element : items != null ? items : new JsonArray()) {
            if (call.var(0).equals(str(element.getAsJsonObject().getAsJsonObject("attributes"), key))) {
                JsonArray data = new JsonArray();
                data.add(element);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                return reply;
            }
        }
        throw new StubServer.ApiError(404, "404", "No such item: " + call.var(0));
    }
}
