package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import static stubserver.StubState.str;

/**
 * Stands in for what the backend does with a member's actions on a feed item: reactions (like,
 * bookmark, view) change the item in place, shares are recorded as engagements and counted in the
 * item's stats; invite links; and the web pages the app's web views open: an item's page (its
 * internal content and trackable link), its comments, its picture and the invitation, under the
 * program's web root ("{api}web/PROGRAM").
 */
public class ActionRoutes {

    final StubState mState;

    ActionRoutes(StubState state) {
        mState = state;
    }

    static void register(StubServer server) {
        ActionRoutes r = new ActionRoutes(server.mState);
        server.route("POST", "v2/contents/*/reactions/*", true, call -> r.react(call, true));
        server.route("DELETE", "v2/contents/*/reactions/*", true, call -> r.react(call, false));
        server.route("POST", "v2/contents/*/engagements", true, r::engagements);
        server.route("GET", "v2/programs/*/feed/*/stats", true, call -> r.stats(r.item(call.var(0), call.var(1)), call.var(1)));
        server.route("POST", "v2/invite_links", true, r::inviteLink);
        // An item's page is its trackable link too, so it opens without a session
        server.route("GET", "web/*/contents/*", false, call -> r.page(r.item(call.var(0), call.var(1))));
        server.route("GET", "web/*/contents/*/comments", true, call -> r.comments(r.item(call.var(0), call.var(1))));
        server.route("GET", "web/*/invite/*", false, r::invitation);
        server.route("GET", "web/*/contents/*/image", false, call -> r.image(r.item(call.var(0), call.var(1))));
    }

    /** The attributes of the program's item with this content id; 404 when there is none. */
    JsonObject item(String programId, String contentId) {
        JsonArray items = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId);
        for (JsonElement element : items != null ? items : new JsonArray()) {
            JsonObject attributes = element.getAsJsonObject().getAsJsonObject("attributes");
            if (contentId.equals(str(attributes, "id"))) {
                return attributes;
            }
        }
        throw new StubServer.ApiError(404, "404", "No such item: " + contentId);
    }

    static String programId(StubServer.Call call) {
        return call.param("program") != null ? call.param("program") : call.session.programId;
    }

    /** Sets (on) or clears one reaction of the member; a like also moves the count and the likers. */
    Object react(StubServer.Call call, boolean on) {
        JsonObject attributes = item(programId(call), call.var(0));
        String type = call.var(1);
        if ("like".equals(type)) {
            String userId = str(call.session.member.getAsJsonObject("profile"), "user_id");
            if (!mState.mData.has("likes")) {
                mState.mData.add("likes", new JsonObject());
            }
            JsonObject likes = mState.mData.getAsJsonObject("likes");
            if (!likes.has(call.var(0))) {
                likes.add(call.var(0), new JsonArray());
            }
            JsonArray likers = likes.getAsJsonArray(call.var(0));
            JsonElement liker = null;
            for (JsonElement element : likers) {
                if (userId.equals(element.getAsString())) {
                    liker = element;
                }
            }
            JsonObject counts = attributes.getAsJsonObject("reaction_counts");
            if (on && liker == null) {
                likers.add(userId);
                counts.addProperty("likes", counts.get("likes").getAsInt() + 1);
            } else if (!on && liker != null) {
                likers.remove(liker);
                counts.addProperty("likes", counts.get("likes").getAsInt() - 1);
            }
            attributes.addProperty("is_liked", on);
        } else if ("bookmark".equals(type) || "view".equals(type)) {
            attributes.addProperty("bookmark".equals(type) ? "is_bookmarked" : "is_viewed", on);
        } else {
            throw new StubServer.ApiError(422, "422", "No such reaction: " + type);
        }
        return new JsonObject();
    }

    /** Records each share (app and link) and lists the app on the item; answers the apps. */
    Object engagements(StubServer.Call call) {
        JsonObject attributes = item(programId(call), call.var(0));
        if (!mState.mData.has("engagements")) {
            mState.mData.add("engagements", new JsonArray());
        }
        if (!attributes.has("shared_to_social_networks")) {
            attributes.add("shared_to_social_networks", new JsonArray());
        }
        JsonArray recorded = new JsonArray();
        for (JsonElement element : call.body.getAsJsonArray("engagements")) {
            JsonObject engagement = element.getAsJsonObject();
            for (JsonElement share : engagement.getAsJsonArray("share_attributes")) {
                JsonObject record = new JsonObject();
                record.addProperty("content_id", call.var(0));
                record.addProperty("user_id", str(call.session.member.getAsJsonObject("profile"), "user_id"));
                record.addProperty("content_channel_id", str(engagement, "content_channel_id"));
                record.addProperty("channel", str(share.getAsJsonObject(), "channel"));
                record.addProperty("url", str(share.getAsJsonObject(), "url"));
                mState.mData.getAsJsonArray("engagements").add(record);
                attributes.getAsJsonArray("shared_to_social_networks").add(str(share.getAsJsonObject(), "channel"));
                recorded.add(record);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("engagements", recorded);
        return reply;
    }

    /** The item's likes, shares and comments, counted from what the other routes keep. */
    Object stats(JsonObject attributes, String contentId) {
        int shares = 0;
        for (JsonElement engagement : mState.mData.has("engagements") ? mState.list("engagements") : new JsonArray()) {
            shares += contentId.equals(str(engagement.getAsJsonObject(), "content_id")) ? 1 : 0;
        }
        JsonArray stats = new JsonArray();
        stats.add(stat("Likes", attributes.getAsJsonObject("reaction_counts").get("likes").getAsInt()));
        stats.add(stat("Shares", shares));
        stats.add(stat("Comments", attributes.has("comments") ? attributes.getAsJsonArray("comments").size() : 0));
        JsonObject reply = new JsonObject();
        reply.add("stats", stats);
        return reply;
    }

    static JsonObject stat(String label, int value) {
        JsonObject stat = new JsonObject();
        stat.addProperty("label", label);
        stat.addProperty("value", value);
        return stat;
    }

    /** A link that invites to the member's program on their behalf (it names them). */
    Object inviteLink(StubServer.Call call) {
        String programId = call.param("program_id");
        if (mState.membership(call.session.member, programId) == null) {
            throw new StubServer.ApiError(403, "403", "Not a member of program " + programId);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("url", call.site + "api/web/" + programId + "/invite/"
                + str(call.session.member.getAsJsonObject("profile"), "user_id"));
        return reply;
    }

    /** The page an invite link opens, naming who invites. */
    StubServer.Page invitation(StubServer.Call call) {
        JsonObject entry = mState.program(call.var(0));
        JsonObject member = StubState.find(mState.list("members"), "profile", "user_id", call.var(1));
        if (entry == null || member == null) {
            throw new StubServer.ApiError(404, "404", "No such invitation: " + call.var(1));
        }
        return StubServer.Page.html("<h1>" + str(member.getAsJsonObject("profile"), "display_name") + " invites you to join "
                + str(entry.getAsJsonObject("program"), "name") + "</h1>");
    }

    StubServer.Page page(JsonObject attributes) {
        return StubServer.Page.html("<h1>" + str(attributes, "title") + "</h1><p>" + str(attributes, "description")
                + "</p><p><a href=\"" + str(attributes, "link_url") + "\">" + str(attributes, "source_name") + "</a></p>");
    }

    /** The item's picture: a plain square in its colour ("border_color", else slate blue). */
    StubServer.Page image(JsonObject attributes) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(attributes.has("border_color") ? str(attributes, "border_color") : "#4A6A8A"));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StubServer.Page("image/png", png.toByteArray());
    }

    /** The item's comments, from its "comments" list (the server's own key). */
    StubServer.Page comments(JsonObject attributes) {
        StringBuilder html = new StringBuilder("<h1>Comments on " + str(attributes, "title") + "</h1>");
        JsonArray comments = attributes.has("comments") ? attributes.getAsJsonArray("comments") : new JsonArray();
        for (JsonElement element : comments) {
            html.append("<p><b>").append(str(element.getAsJsonObject(), "author")).append("</b> ")
                    .append(str(element.getAsJsonObject(), "text")).append("</p>");
        }
        if (comments.size() == 0) {
            html.append("<p>No comments yet.</p>");
        }
        return StubServer.Page.html(html.toString());
    }
}
