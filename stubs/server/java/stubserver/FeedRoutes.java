package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubState.find;
import static stubserver.StubState.str;

/**
 * Stands in for the backend's feed: the program's items in the seed's order, narrowed to a filter
 * or a channel, a page at a time after the item the app names (older_than_id). Without a channel
 * only posts of channels the member follows are in. Questions the
 * member answered (or dismissed), an onboarding card whose questions all have answers and a
 * welcome video the member has watched are left out. Channel cards count the channel's followers.
 */
public class FeedRoutes {

    final StubState mState;

    FeedRoutes(StubState state) {
        mState = state;
    }

    static void register(StubServer server) {
        FeedRoutes r = new FeedRoutes(server.mState);
        server.route("GET", "v2/feed", true, r::feed);
    }

    Object feed(StubServer.Call call) {
        String programId = call.param("program") != null ? call.param("program") : call.session.programId;
        JsonArray items = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId);
        String olderThan = call.param("older_than_id");
        int pageSize = call.param("page_size") != null ? Integer.parseInt(call.param("page_size")) : 20;
        JsonObject answers = AccountRoutes.answers(call.session.member);
        boolean watched = "true".equals(str(mState.membership(call.session.member, programId), "welcome_video_watched"));
        JsonArray page = new JsonArray();
        // Without a cursor the page starts at the newest item; else right after the named one
        boolean started = olderThan == null;
        for (JsonElement element : items != null ? items : new JsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject attributes = item.getAsJsonObject("attributes");
            if (!started) {
                started = olderThan.equals(str(attributes, "id")) || olderThan.equals(str(attributes, "feed_item_id"));
            } else if (page.size() < pageSize && shown(item, attributes, call.param("filter_type"), call.param("content_channel"), answers, watched)
                    && (call.param("content_channel") != null || BrowseRoutes.followed(mState, programId, call.session.member, attributes))) {
                countFollowers(programId, item);
                page.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", page);
        return reply;
    }

    /** A channel card, alone or in a carousel, counts its channel's followers as they are now. */
    void countFollowers(String programId, JsonObject item) {
        JsonObject attributes = item.getAsJsonObject("attributes");
        JsonArray channels = mState.mData.getAsJsonObject("channels").getAsJsonArray(programId);
        if (attributes.has("cards")) {
            for (JsonElement card : attributes.getAsJsonArray("cards")) {
                countFollowers(programId, card.getAsJsonObject());
            }
        } else if ("channel_follow".equals(str(attributes, "sub_type")) && channels != null) {
            JsonObject channel = find(channels, null, "id", str(attributes, "subject_id"));
            if (channel != null) {
                attributes.add("follower_count", channel.get("follower_count"));
            }
        }
    }

    static boolean shown(JsonObject item, JsonObject attributes, String filter, String channel, JsonObject answers, boolean watched) {
        // a submission still waiting for approval is only in its author's summary
        if (attributes.has("publication_state") && !"published".equals(str(attributes, "publication_state"))) {
            return false;
        }
        if ("featured".equals(filter) && !(attributes.has("is_currently_featured") && attributes.get("is_currently_featured").getAsBoolean())) {
            return false;
        }
        if (channel != null && !(attributes.has("content_channel_ids") && contains(attributes.getAsJsonArray("content_channel_ids"), channel))) {
            return false;
        }
        String type = str(item, "type");
        if ("welcome_video".equals(type)) {
            return !watched;
        }
        if ("question".equals(type)) {
            return !answers.has(str(attributes, "id"));
        }
        if ("onboarding".equals(type)) {
            for (JsonElement question : attributes.getAsJsonArray("questions")) {
                if (!answers.has(str(question.getAsJsonObject(), "id"))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
