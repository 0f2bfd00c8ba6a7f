package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubState.find;
import static stubserver.StubState.str;

/**
 * Stands in for the backend's channels, content lists and profiles: the program's channels with
 * the member's follow state, following and unfollowing, the member's bookmarks, a member's
 * submitted posts and followed channels, the likes of a post, the member's submissions by state,
 * and the profiles with their edit and avatar upload. Lists page like the feed: page_size items
 * after the one named by older_than_id.
 */
public class BrowseRoutes {

    static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final StubServer mServer;
    final StubState mState;

    BrowseRoutes(StubServer server) {
        mServer = server;
        mState = server.mState;
    }

    static void register(StubServer server) {
        BrowseRoutes r = new BrowseRoutes(server);
        server.route("GET", "v2/content_channels", true, r::channels);
        server.route("PUT", "v1/program_memberships/*/content_channels/*", true, r::follow);
        server.route("GET", "v2/profiles/*/contents/bookmarked", true, r::bookmarked);
        server.route("GET", "v2/profiles/*/contents/submitted", true, r::submitted);
        server.route("GET", "v2/profiles/*/contents/following", true, r::following);
        server.route("GET", "v2/contents/*/reactions/*", true, r::reactions);
        server.route("GET", "v2/submissions/summary", true, r::summary);
        server.route("GET", "v2/submissions/summary/*", true, r::summaryList);
        server.route("GET", "v2/profiles/*", true, call -> profiles(r.profile(call.var(0))));
        server.route("PUT", "v2/profiles/*", true, r::updateProfile);
        server.route("POST", "v2/profiles/*/avatar", true, r::uploadAvatar);
    }

    String programId(StubServer.Call call) {
        String programId = call.param("program") != null ? call.param("program") : call.param("program_id");
        return programId != null ? programId : call.session.programId;
    }

    JsonArray channelList(String programId) {
        JsonArray channels = mState.mData.getAsJsonObject("channels").getAsJsonArray(programId);
        return channels != null ? channels : new JsonArray();
    }

    /** A channel as the app reads it: the member's follow state instead of the follower list. */
    static JsonObject channelJson(JsonObject channel, String userId) {
        JsonObject json = channel.deepCopy();
        json.remove("followers");
        json.addProperty("following", contains(channel.getAsJsonArray("followers"), userId));
        return json;
    }

    /** All channels of the program, or those named in ids (comma separated). */
    Object channels(StubServer.Call call) {
        String ids = call.param("ids");
        String userId = userId(call.session.member);
        JsonArray channels = new JsonArray();
        for (JsonElement element : channelList(programId(call))) {
            JsonObject channel = element.getAsJsonObject();
            if (ids == null || contains(ids.split(","), str(channel, "id"))) {
                channels.add(channelJson(channel, userId));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("content_channels", channels);
        return reply;
    }

    /** Follows or unfollows the channel for the member whose program membership is named. */
    Object follow(StubServer.Call call) {
        JsonObject membership = find(call.session.member.getAsJsonArray("memberships"), null, "id", call.var(0));
        JsonObject channel = find(channelList(str(membership, "program_id")), null, "id", call.var(1));
        if (membership == null || channel == null) {
            throw new StubServer.ApiError(404, "1001", "No such channel.");
        }
        JsonArray memberships = call.body != null ? call.body.getAsJsonArray("content_channels_program_memberships") : null;
        if (memberships == null || memberships.size() == 0) {
            throw new StubServer.ApiError(422, "422", "The follow state is missing.");
        }
        boolean following = memberships.get(0).getAsJsonObject().get("following").getAsBoolean();
        if (!channel.has("followers")) {
            channel.add("followers", new JsonArray());
        }
        JsonArray followers = channel.getAsJsonArray("followers");
        String userId = userId(call.session.member);
        boolean followed = contains(followers, userId);
        if (following && !followed) {
            followers.add(userId);
        } else if (!following && followed) {
            for (int i = 0; i < followers.size(); i++) {
                if (userId.equals(followers.get(i).getAsString())) {
                    followers.remove(i);
                }
            }
        }
        channel.addProperty("follower_count", followers.size());
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(membership);
        reply.add("program_memberships", list);
        return reply;
    }

    /** The program's posts the member bookmarked; viewed=false keeps the unread ones. */
    Object bookmarked(StubServer.Call call) {
        boolean unreadOnly = "false".equals(call.param("viewed"));
        return page(call, attributes -> bool(attributes, "is_bookmarked") && !(unreadOnly && bool(attributes, "is_viewed")));
    }

    /** The posts the member submitted that are published. */
    Object submitted(StubServer.Call call) {
        String userId = call.var(0);
        return page(call, attributes -> userId.equals(str(attributes, "submitter_id")) && "published".equals(state(attributes)));
    }

    /** One carousel of the channels the member follows, each a channel_follow card. */
    Object following(StubServer.Call call) {
        String userId = call.var(0);
        JsonArray cards = new JsonArray();
        for (JsonElement element : channelList(programId(call))) {
            JsonObject channel = element.getAsJsonObject();
            if (contains(channel.getAsJsonArray("followers"), userId)) {
                JsonObject attributes = new JsonObject();
                attributes.addProperty("id", "following-" + str(channel, "id"));
                attributes.addProperty("sub_type", "channel_follow");
                attributes.addProperty("subject_id", str(channel, "id"));
                attributes.addProperty("title", str(channel, "name"));
                attributes.addProperty("description", str(channel, "description"));
                attributes.addProperty("follower_count", channel.get("follower_count").getAsInt());
                JsonObject card = new JsonObject();
                card.addProperty("type", "cta");
                card.add("attributes", attributes);
                cards.add(card);
            }
        }
        JsonArray data = new JsonArray();
        if (cards.size() > 0) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("id", "following-" + userId);
            attributes.add("cards", cards);
            JsonObject carousel = new JsonObject();
            carousel.addProperty("type", "carousel");
            carousel.add("attributes", attributes);
            data.add(carousel);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The members who liked the post (the server's "likes" lists, by content id). */
    Object reactions(StubServer.Call call) {
        JsonObject likes = mState.mData.getAsJsonObject("likes");
        JsonArray userIds = likes != null && likes.has(call.var(0)) ? likes.getAsJsonArray(call.var(0)) : new JsonArray();
        String olderThan = call.param("older_than_id");
        int pageSize = pageSize(call);
        JsonArray reactions = new JsonArray();
        boolean started = olderThan == null;
        for (JsonElement userId : userIds) {
            String reactionId = call.var(0) + "-" + userId.getAsString();
            if (!started) {
                started = reactionId.equals(olderThan);
            } else if (reactions.size() < pageSize) {
                JsonObject profile = profile(userId.getAsString());
                JsonObject reaction = new JsonObject();
                reaction.addProperty("id", reactionId);
                reaction.addProperty("user_id", userId.getAsString());
                reaction.addProperty("first_name", str(profile, "first_name"));
                reaction.addProperty("last_name", str(profile, "last_name"));
                if (profile.has("avatar")) {
                    reaction.add("user_avatar_info", profile.get("avatar"));
                }
                reactions.add(reaction);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("total", userIds.size());
        JsonObject reply = new JsonObject();
        reply.add("reactions", reactions);
        reply.add("reaction_info", info);
        return reply;
    }

    /** The member's submissions, a page of each publication state. */
    Object summary(StubServer.Call call) {
        String userId = userId(call.session.member);
        JsonObject reply = new JsonObject();
        for (String state : new String[]{"published", "pending", "scheduled", "archived"}) {
            reply.add(state, items(call, attributes -> userId.equals(str(attributes, "submitter_id")) && state.equals(state(attributes))));
        }
        return reply;
    }

    Object summaryList(StubServer.Call call) {
        String userId = userId(call.session.member);
        String state = call.var(0);
        return page(call, attributes -> userId.equals(str(attributes, "submitter_id")) && state.equals(state(attributes)));
    }

    JsonObject profile(String userId) {
        JsonObject member = find(mState.list("members"), "profile", "user_id", userId);
        if (member == null) {
            throw new StubServer.ApiError(404, "1001", "No such profile.");
        }
        return member.getAsJsonObject("profile");
    }

    static JsonObject profiles(JsonObject profile) {
        JsonArray list = new JsonArray();
        list.add(profile);
        JsonObject reply = new JsonObject();
        reply.add("profiles", list);
        return reply;
    }

    /** Saves the fields the app sends; dates come as epoch seconds, or "" to clear them. */
    Object updateProfile(StubServer.Call call) {
        JsonObject profile = ownProfile(call);
        for (String key : new String[]{"first_name", "last_name", "email", "phone_number", "job_title", "display_name", "postal_code"}) {
            if (call.body.has(key)) {
                profile.add(key, call.body.get(key));
            }
        }
        if (call.body.has("private_profile")) {
            profile.add("private_profile", call.body.get("private_profile"));
        }
        for (String key : new String[]{"start_date", "birthdate"}) {
            String seconds = call.param(key);
            if (seconds == null || seconds.isEmpty()) {
                profile.remove(key);
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                profile.addProperty(key, format.format(new Date(Long.parseLong(seconds) * 1000)));
            }
        }
        if (call.body.has("avatar_url") && "".equals(call.param("avatar_url")) && profile.has("avatar")) {
            // the initials' colour stays
            profile.getAsJsonObject("avatar").remove("url");
        }
        return profiles(profile);
    }

    /** Keeps the uploaded picture's name; the avatar's URL names it on this server. */
    Object uploadAvatar(StubServer.Call call) {
        JsonObject profile = ownProfile(call);
        Matcher name = FILE_NAME.matcher(call.text);
        if (!name.find()) {
            throw new StubServer.ApiError(422, "422", "The avatar file is missing.");
        }
        JsonObject avatar = new JsonObject();
        avatar.addProperty("url", "http://127.0.0.1:" + mServer.port() + "/api/v2/profiles/"
                + call.var(0) + "/avatar/" + mState.newId() + "-" + name.group(1));
        avatar.addProperty("color", profile.has("avatar") ? str(profile.getAsJsonObject("avatar"), "color") : null);
        profile.add("avatar", avatar);
        return profiles(profile);
    }

    JsonObject ownProfile(StubServer.Call call) {
        if (!call.var(0).equals(userId(call.session.member))) {
            throw new StubServer.ApiError(403, "403", "Only your own profile can be changed.");
        }
        return call.session.member.getAsJsonObject("profile");
    }

    /** A page of the program's posts that pass the test, as the feed answers. */
    Object page(StubServer.Call call, Predicate<JsonObject> test) {
        JsonObject reply = new JsonObject();
        reply.add("data", items(call, test));
        return reply;
    }

    JsonArray items(StubServer.Call call, Predicate<JsonObject> test) {
        JsonArray items = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId(call));
        String olderThan = call.param("older_than_id");
        int pageSize = pageSize(call);
        JsonArray page = new JsonArray();
        boolean started = olderThan == null;
        for (JsonElement element : items != null ? items : new JsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject attributes = item.getAsJsonObject("attributes");
            if (!str(item, "type").startsWith("content")) {
                continue;
            }
            if (!started) {
                started = olderThan.equals(str(attributes, "id")) || olderThan.equals(str(attributes, "feed_item_id"));
            } else if (page.size() < pageSize && test.test(attributes)) {
                page.add(item);
            }
        }
        return page;
    }

    static int pageSize(StubServer.Call call) {
        return call.param("page_size") != null ? Integer.parseInt(call.param("page_size")) : 20;
    }

    /** True when the post is in no channel or in one the member follows: the feed's channel filter. */
    static boolean followed(StubState state, String programId, JsonObject member, JsonObject attributes) {
        if (!attributes.has("content_channel_ids")) {
            return true;
        }
        JsonArray channels = state.mData.getAsJsonObject("channels").getAsJsonArray(programId);
        for (JsonElement channelId : attributes.getAsJsonArray("content_channel_ids")) {
            JsonObject channel = channels != null ? find(channels, null, "id", channelId.getAsString()) : null;
            if (channel == null || contains(channel.getAsJsonArray("followers"), userId(member))) {
                return true;
            }
        }
        return false;
    }

    /** A post without a publication state is published. */
    static String state(JsonObject attributes) {
        return attributes.has("publication_state") ? str(attributes, "publication_state") : "published";
    }

    static String userId(JsonObject member) {
        return str(member.getAsJsonObject("profile"), "user_id");
    }

    static boolean bool(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    static boolean contains(JsonArray array, String value) {
        return array != null && FeedRoutes.contains(array, value);
    }

    static boolean contains(String[] values, String value) {
        for (String candidate : values) {
            if (candidate.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
