package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.StubState.str;

/**
 * Stands in for the backend's assistant: the bootstrap of the landing, quick access and search
 * screens from the seed, search answers computed from the program's posts, members and channels
 * (each query is kept as one of the member's last searches), the posts a search found page by page
 * for its view all, and the program's notifications, which a member acknowledges one by one or
 * all at once.
 */
public class AssistantRoutes {

    static final int LAST_SEARCHES = 5;
    static final int VIEW_ALL_PAGE_SIZE = 10;

    final StubState mState;

    AssistantRoutes(StubState state) {
        mState = state;
    }

    static void register(StubServer server) {
        AssistantRoutes r = new AssistantRoutes(server.mState);
        server.route("GET", "v3/programs/*/users/*/assistant/bootstrap", true, r::bootstrap);
        server.route("GET", "v3/programs/*/users/*/assistant/search", true, r::search);
        server.route("GET", "v3/programs/*/users/*/assistant/search/*", true, r::search);
        server.route("GET", "v3/programs/*/users/*/assistant/view_all", true, r::viewAll);
        server.route("GET", "v3/programs/*/users/*/assistant", true, r::notifications);
        server.route("PUT", "v3/programs/*/users/*/assistant/notifications/*/acknowledge", true, r::acknowledge);
        server.route("PUT", "v3/programs/*/users/*/assistant/notifications/acknowledge_all", true, r::acknowledge);
    }

    JsonObject seed() {
        return mState.mData.getAsJsonObject("assistant");
    }

    /** The member's assistant path, e.g. "v3/programs/101/users/201/assistant". */
    static String base(StubServer.Call call) {
        return "v3/programs/" + call.var(0) + "/users/" + call.var(1) + "/assistant";
    }

    /** The seed's bootstrap, each search scope pointing at its own search endpoint. */
    Object bootstrap(StubServer.Call call) {
        JsonObject reply = seed().getAsJsonObject("bootstrap").deepCopy();
        JsonObject search = reply.getAsJsonObject("search");
        for (String scope : search.keySet()) {
            search.getAsJsonObject(scope).addProperty("endpoint",
                    base(call) + "/search" + ("default".equals(scope) ? "" : "/" + scope));
        }
        return reply;
    }

    /**
     * Without a query, the member's last searches; with one, the posts, people and channels of
     * the program (those of the scope only, when the path names one) whose texts hold it.
     */
    Object search(StubServer.Call call) {
        JsonObject member = call.session.member;
        if (!member.has("last_searches")) {
            member.add("last_searches", new JsonArray());
        }
        JsonArray lastSearches = member.getAsJsonArray("last_searches");
        JsonArray answer = new JsonArray();
        String query = call.param("query");
        if (query == null || query.trim().isEmpty()) {
            if (lastSearches.size() > 0) {
                JsonArray buttons = new JsonArray();
                // Newest first
                for (int i = lastSearches.size() - 1; i >= 0; i--) {
                    String last = lastSearches.get(i).getAsString();
                    buttons.add(button(last, base(call) + "/search?query=" + encode(last)));
                }
                JsonObject subject = new JsonObject();
                subject.addProperty("type", "button_list");
                subject.add("buttons", buttons);
                answer.add(message("Your last searches", subject));
            }
            return searchReply(answer);
        }

        query = query.trim();
        lastSearches.remove(new JsonPrimitive(query));
        lastSearches.add(new JsonPrimitive(query));
        while (lastSearches.size() > LAST_SEARCHES) {
            lastSearches.remove(0);
        }

        String scope = call.vars.size() > 2 ? call.var(2) : "default";
        String programId = call.var(0);
        JsonArray contents = "default".equals(scope) || "contents".equals(scope) ? contents(programId, query) : new JsonArray();
        JsonArray people = "default".equals(scope) || "people".equals(scope) ? people(programId, query) : new JsonArray();
        JsonArray channels = "default".equals(scope) || "channels".equals(scope) ? channels(programId, query) : new JsonArray();
        if (contents.size() + people.size() + channels.size() == 0) {
            answer.add(message("I found nothing for \u201c" + query + "\u201d. Try another word.", null));
            return searchReply(answer);
        }
        answer.add(message("Here is what I found for \u201c" + query + "\u201d.", null));
        if (contents.size() > 0) {
            JsonObject posts = message("Posts", carousel(contents));
            posts.addProperty("view_all_endpoint", base(call) + "/view_all?query=" + encode(query));
            answer.add(posts);
        }
        if (people.size() > 0) {
            answer.add(message("People", carousel(people)));
        }
        if (channels.size() > 0) {
            answer.add(message("Channels", carousel(channels)));
        }
        return searchReply(answer);
    }

    /** The program's posts that hold the query, as the feed sends them, a page at a time. */
    Object viewAll(StubServer.Call call) {
        String query = call.param("query") != null ? call.param("query").trim() : "";
        int page = call.param("page") != null ? Integer.parseInt(call.param("page")) : 1;
        JsonArray found = new JsonArray();
        for (JsonObject item : posts(call.var(0))) {
            if (holds(item.getAsJsonObject("attributes"), query, "title", "description")) {
                found.add(item);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * VIEW_ALL_PAGE_SIZE; i < Math.min(found.size(), page * VIEW_ALL_PAGE_SIZE); i++) {
            data.add(found.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("meta", meta(page, found.size()));
        return reply;
    }

    /** A page of the program's notifications, newest first; unacknowledged=true leaves out those acknowledged. */
    Object notifications(StubServer.Call call) {
        boolean unacknowledgedOnly = "true".equals(call.param("unacknowledged"));
        int pageSize = call.param("page_size") != null ? Integer.parseInt(call.param("page_size")) : 20;
        int page = call.param("page") != null ? Integer.parseInt(call.param("page")) : 1;
        JsonArray acknowledged = acknowledged(call.session.member);
        JsonArray shown = new JsonArray();
        for (JsonElement notification : programNotifications(call.var(0))) {
            if (!unacknowledgedOnly || !acknowledged.contains(notification.getAsJsonObject().get("id"))) {
                shown.add(notification);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(shown.size(), page * pageSize); i++) {
            items.add(shown.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("assistant", items);
        reply.add("meta", meta(page, shown.size()));
        return reply;
    }

    /** Acknowledges the notification the path names, or all of the program's. */
    Object acknowledge(StubServer.Call call) {
        JsonArray acknowledged = acknowledged(call.session.member);
        for (JsonElement notification : programNotifications(call.var(0))) {
            JsonElement id = notification.getAsJsonObject().get("id");
            boolean named = call.vars.size() < 3 || call.var(2).equals(id.getAsString());
            if (named && !acknowledged.contains(id)) {
                acknowledged.add(id);
            }
        }
        return new JsonObject();
    }

    JsonArray programNotifications(String programId) {
        JsonArray notifications = seed().getAsJsonObject("notifications").getAsJsonArray(programId);
        return notifications != null ? notifications : new JsonArray();
    }

    static JsonArray acknowledged(JsonObject member) {
        if (!member.has("acknowledged_notifications")) {
            member.add("acknowledged_notifications", new JsonArray());
        }
        return member.getAsJsonArray("acknowledged_notifications");
    }

    /** The program's feed items that are posts (not questions, cards or videos of the program). */
    List<JsonObject> posts(String programId) {
        List<JsonObject> posts = new ArrayList<>();
        JsonArray feed = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId);
        for (JsonElement element : feed != null ? feed : new JsonArray()) {
            if (str(element.getAsJsonObject(), "type").startsWith("content")) {
                posts.add(element.getAsJsonObject());
            }
        }
        return posts;
    }

    JsonArray contents(String programId, String query) {
        JsonArray items = new JsonArray();
        for (JsonObject post : posts(programId)) {
            JsonObject attributes = post.getAsJsonObject("attributes");
            if (holds(attributes, query, "title", "description")) {
                items.add(item(str(attributes, "id"), "content", str(attributes, "title"), str(attributes, "description"),
                        "sc://contents/" + str(attributes, "id"), null));
            }
        }
        return items;
    }

    JsonArray people(String programId, String query) {
        JsonArray items = new JsonArray();
        for (JsonElement element : mState.list("members")) {
            JsonObject member = element.getAsJsonObject();
            JsonObject profile = member.getAsJsonObject("profile");
            if (mState.membership(member, programId) != null && holds(profile, query, "display_name", "job_title")) {
                items.add(item(str(profile, "user_id"), "person", str(profile, "display_name"), str(profile, "job_title"),
                        "sc://profile/" + str(profile, "user_id"), null));
            }
        }
        return items;
    }

    JsonArray channels(String programId, String query) {
        JsonArray items = new JsonArray();
        JsonArray channels = mState.mData.getAsJsonObject("channels").getAsJsonArray(programId);
        for (JsonElement element : channels != null ? channels : new JsonArray()) {
            JsonObject channel = element.getAsJsonObject();
            if (holds(channel, query, "name", "description")) {
                items.add(item(str(channel, "id"), "channel", str(channel, "name"), str(channel, "description"),
                        "sc://explore/" + str(channel, "id"), str(channel, "background_color")));
            }
        }
        return items;
    }

    /** Whether one of the object's keys holds the query, case aside. */
    static boolean holds(JsonObject object, String query, String... keys) {
        for (String key : keys) {
            String text = str(object, key);
            if (text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject item(String id, String type, String title, String description, String deeplink, String color) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("description", description);
        item.addProperty("deeplink_url", deeplink);
        if (color != null) {
            item.addProperty("background_color", color);
        }
        return item;
    }

    static JsonObject carousel(JsonArray items) {
        JsonObject subject = new JsonObject();
        subject.addProperty("type", "carousel");
        subject.add("items", items);
        return subject;
    }

    /** A message of the assistant ("system"), with its subject when it has one. */
    static JsonObject message(String text, JsonObject subject) {
        JsonObject message = new JsonObject();
        message.addProperty("text", text);
        message.addProperty("author_type", "system");
        if (subject != null) {
            message.add("subject", subject);
        }
        return message;
    }

    static JsonObject button(String text, String endpoint) {
        JsonObject button = new JsonObject();
        button.addProperty("buttonText", text);
        button.addProperty("endpoint", endpoint);
        return button;
    }

    static JsonObject searchReply(JsonArray answer) {
        JsonObject reply = new JsonObject();
        reply.add("search", answer);
        return reply;
    }

    static JsonObject meta(int page, int total) {
        JsonObject pageJson = new JsonObject();
        pageJson.addProperty("number", page);
        pageJson.addProperty("total_item_count", total);
        JsonObject meta = new JsonObject();
        meta.add("page", pageJson);
        return meta;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
