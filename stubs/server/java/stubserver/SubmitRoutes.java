package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubState.find;
import static stubserver.StubState.str;

/**
 * Stands in for the backend's submissions: posts the members write (note, link, image, article,
 * video), their edits, link previews, the video upload URL and the uploads behind it, and the
 * submission stats. A post is a feed item of the program with submitter_id, source_type
 * "submitted" with the author's avatar, and publication_state: published at once (with its
 * short_url) for owners, auto-publishing channels or programs, else pending approval (and then
 * not in the feed).
 */
public class SubmitRoutes {

    static final Pattern MULTIPART_BOUNDARY = Pattern.compile("boundary=(\\S+)");
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    final StubState mState;
    /** Uploaded files by their path under v2/uploads/; null until the upload arrives. */
    final Map<String, byte[]> mUploads = new HashMap<>();

    SubmitRoutes(StubServer server) {
        mState = server.mState;
    }

    static void register(StubServer server) {
        SubmitRoutes r = new SubmitRoutes(server);
        server.route("POST", "v2/link_previews", true, r::preview);
        server.route("GET", "v2/submissions/video_upload_url/*", true, r::uploadUrl);
        server.route("PUT", "v2/uploads/*/*", false, r::upload);
        server.route("GET", "v2/uploads/*/*", false, call -> new StubServer.Page("application/octet-stream", r.uploaded(call.var(0) + "/" + call.var(1))));
        server.route("POST", "v2/submissions", true, call -> r.submit(call, r.form(call).get("program"), false));
        server.route("POST", "v3/programs/*/contents", true, call -> r.submit(call, call.var(0), true));
        server.route("GET", "v2/submissions/*", true, call -> r.ownPost(call, call.param("program"), call.var(0)));
        server.route("PUT", "v2/submissions/*", true, call -> r.update(call, r.form(call).get("program"), call.var(0)));
        server.route("PUT", "v3/programs/*/contents/*", true, call -> r.update(call, call.var(0), call.var(1)));
        server.route("GET", "v2/profiles/*/submission_stats", true, r::stats);
    }

    /** The text fields of a JSON or multipart body; a file part comes under "file" (an upload path). */
    Map<String, String> form(StubServer.Call call) {
        Map<String, String> form = new HashMap<>();
        if (call.body != null) {
            for (Map.Entry<String, JsonElement> entry : call.body.entrySet()) {
                form.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
        }
        Matcher boundary = MULTIPART_BOUNDARY.matcher(call.contentType != null ? call.contentType : "");
        if (boundary.find()) {
            byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.UTF_8);
            int start = indexOf(call.bytes, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(call.bytes, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headersStart);
                int next = indexOf(call.bytes, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(call.bytes, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(call.bytes, headersEnd + 4, content, 0, content.length);
                Matcher name = PART_NAME.matcher(headers);
                Matcher file = PART_FILE.matcher(headers);
                if (file.find()) {
                    String path = mState.newId() + "/" + file.group(1);
                    mUploads.put(path, content);
                    form.put("file", path);
                } else if (name.find()) {
                    form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }
        return form;
    }

    static int indexOf(byte[] bytes, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= bytes.length - part.length; i++) {
            int j = 0;
            while (j < part.length && bytes[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** "{api}" becomes the address the app reached this server at. */
    static String uploadUrl(String path) {
        return "{api}v2/uploads/" + path;
    }

    /** A place to PUT one video; the name the app gives is kept. */
    Object uploadUrl(StubServer.Call call) {
        String path = mState.newId() + "/" + call.var(0);
        mUploads.put(path, null);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", uploadUrl(path));
        return reply;
    }

    Object upload(StubServer.Call call) {
        String path = call.var(0) + "/" + call.var(1);
        if (!mUploads.containsKey(path)) {
            throw new StubServer.ApiError(404, "404", "No upload was requested here.");
        }
        if (call.bytes.length == 0) {
            throw new StubServer.ApiError(422, "422", "The upload is empty.");
        }
        mUploads.put(path, call.bytes);
        return new JsonObject();
    }

    byte[] uploaded(String path) {
        byte[] bytes = mUploads.get(path);
        if (bytes == null) {
            throw new StubServer.ApiError(404, "404", "No such upload.");
        }
        return bytes;
    }

    /**
     * A post the backend has read already is previewed from its own data; any other page is read
     * from the web: its title, description and image.
     */
    Object preview(StubServer.Call call) {
        String url = call.param("url");
        if (url == null || url.trim().isEmpty()) {
            throw new StubServer.ApiError(422, "422", "The link is missing.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        for (Map.Entry<String, JsonElement> program : mState.mData.getAsJsonObject("feed").entrySet()) {
            for (JsonElement element : program.getValue().getAsJsonArray()) {
                JsonObject attributes = element.getAsJsonObject().getAsJsonObject("attributes");
                if (url.equals(str(attributes, "link_url")) || url.equals(str(attributes, "source_url"))) {
                    reply.addProperty("title", str(attributes, "title"));
                    reply.addProperty("description", str(attributes, "description"));
                    reply.addProperty("image_url", str(attributes, "background_image_url"));
                    return reply;
                }
            }
        }
        String page = fetch(url);
        Matcher title = TITLE.matcher(page);
        reply.addProperty("title", meta(page, "og:title") != null ? meta(page, "og:title") : title.find() ? title.group(1).trim() : url);
        reply.addProperty("description", meta(page, "og:description") != null ? meta(page, "og:description") : meta(page, "description"));
        reply.addProperty("image_url", meta(page, "og:image"));
        return reply;
    }

    static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(StubServer.readBytes(in), StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            throw new StubServer.ApiError(422, "422", "The link could not be read: " + e.getMessage());
        }
    }

    /** The content of a meta tag named (or with the property) key, e.g. og:image. */
    static String meta(String page, String key) {
        Matcher tag = Pattern.compile("<meta[^>]+(?:name|property)=\"" + Pattern.quote(key) + "\"[^>]*>", Pattern.CASE_INSENSITIVE).matcher(page);
        if (!tag.find()) {
            return null;
        }
        Matcher content = Pattern.compile("content=\"([^\"]*)\"").matcher(tag.group());
        return content.find() ? content.group(1) : null;
    }

    /**
     * Stores a new post. Owners must own every channel; others need channels open to
     * submissions, and their post waits for approval unless the program or every chosen channel
     * publishes submissions at once.
     */
    Object submit(StubServer.Call call, String programId, boolean asOwner) {
        Map<String, String> form = form(call);
        String type = form.get("content_type");
        JsonObject program = mState.program(programId);
        if (program == null) {
            throw new StubServer.ApiError(404, "404", "No such program.");
        }
        JsonArray channelIds = channelIds(form.get("content_channel_ids_list"));
        if (channelIds.size() == 0) {
            throw new StubServer.ApiError(422, "422", "Choose a channel.");
        }
        boolean published = asOwner || bool(program.getAsJsonObject("program"), "auto_publish_submitted_content");
        boolean allAuto = true;
        for (JsonElement id : channelIds) {
            JsonObject channel = find(mState.mData.getAsJsonObject("channels").getAsJsonArray(programId), null, "id", id.getAsString());
            if (channel == null || !bool(channel, "can_submit")) {
                throw new StubServer.ApiError(403, "403", "Posts can't be sent to this channel.");
            }
            if (asOwner && !bool(channel, "can_publish_as_owner")) {
                throw new StubServer.ApiError(403, "403", "Only the channel's owners publish there.");
            }
            allAuto &= bool(channel, "auto_publish");
        }
        published |= allAuto;

        JsonObject profile = call.session.member.getAsJsonObject("profile");
        String id = mState.newId();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("id", id);
        attributes.addProperty("feed_item_id", "f" + id);
        attributes.addProperty("content_type", type);
        attributes.addProperty("title", form.get("title"));
        attributes.addProperty("description", form.get("description"));
        attributes.addProperty("submitter_id", str(profile, "user_id"));
        attributes.addProperty("author_id", str(profile, "user_id"));
        attributes.addProperty("source_name", str(profile, "display_name"));
        attributes.addProperty("source_type", "submitted");
        attributes.add("source_avatar_info", profile.get("avatar"));
        attributes.addProperty("publication_state", published ? "published" : "pending");
        attributes.addProperty("short_url", published ? "{api}web/" + programId + "/contents/" + id : null);
        attributes.addProperty("published_at", now());
        attributes.addProperty("updated_at", now());
        attributes.add("content_channel_ids", channelIds);
        attributes.addProperty("can_share", published);
        attributes.add("shared_to_social_networks", new JsonArray());
        attributes.addProperty("commentable", true);
        attributes.addProperty("editable", true);
        attributes.addProperty("image_orientation", "landscape");
        JsonObject likes = new JsonObject();
        likes.addProperty("likes", 0);
        attributes.add("reaction_counts", likes);

        String itemType;
        String missing = null;
        switch (type != null ? type : "") {
            case "note":
                itemType = "content_message";
                attributes.addProperty("border_color", form.get("color"));
                missing = blank(form.get("description")) ? "The note is empty." : null;
                break;
            case "link":
                itemType = "content";
                attributes.addProperty("link_url", form.get("url"));
                attributes.addProperty("source_url", form.get("url"));
                attributes.addProperty("background_image_url", form.get("thumbnail_url"));
                missing = blank(form.get("url")) ? "The link is missing." : null;
                break;
            case "image":
                itemType = "content_image";
                attributes.addProperty("image_orientation", "square");
                attributes.addProperty("background_image_url", form.get("file") != null ? uploadUrl(form.get("file")) : null);
                missing = form.get("file") == null ? "The picture is missing." : null;
                break;
            case "article":
                itemType = "content";
                attributes.addProperty("body", form.get("body"));
                attributes.addProperty("background_image_url", form.get("file") != null ? uploadUrl(form.get("file")) : null);
                missing = blank(form.get("title")) || blank(form.get("body")) ? "The article needs a title and a text." : null;
                break;
            case "video":
                itemType = "content_video";
                JsonObject video = new JsonObject();
                video.addProperty("url", form.get("uploaded_video_url"));
                attributes.add("video", video);
                String path = form.get("uploaded_video_url") != null ? form.get("uploaded_video_url").replaceFirst(".*/v2/uploads/", "") : null;
                missing = path == null || mUploads.get(path) == null ? "The video was not uploaded." : null;
                break;
            default:
                throw new StubServer.ApiError(422, "422", "Unknown kind of post: " + type);
        }
        if (missing != null) {
            throw new StubServer.ApiError(422, "422", missing);
        }
        JsonObject item = new JsonObject();
        item.addProperty("type", itemType);
        item.add("attributes", attributes);
        JsonObject feed = mState.mData.getAsJsonObject("feed");
        if (!feed.has(programId)) {
            feed.add(programId, new JsonArray());
        }
        // newest first, as the feed is kept
        JsonArray items = new JsonArray();
        items.add(item);
        items.addAll(feed.getAsJsonArray(programId));
        feed.add(programId, items);
        JsonObject reply = new JsonObject();
        reply.add("data", item);
        return reply;
    }

    /** The member's own post, as the edit screen reads it. */
    JsonObject ownPost(StubServer.Call call, String programId, String contentId) {
        JsonArray items = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId != null ? programId : call.session.programId);
        JsonObject item = items != null ? find(items, "attributes", "id", contentId) : null;
        if (item == null) {
            throw new StubServer.ApiError(404, "404", "No such post.");
        }
        String userId = str(call.session.member.getAsJsonObject("profile"), "user_id");
        if (!userId.equals(str(item.getAsJsonObject("attributes"), "submitter_id"))) {
            throw new StubServer.ApiError(403, "403", "Only your own posts can be edited.");
        }
        return item;
    }

    Object update(StubServer.Call call, String programId, String contentId) {
        Map<String, String> form = form(call);
        JsonObject attributes = ownPost(call, programId, contentId).getAsJsonObject("attributes");
        for (String key : new String[]{"title", "description", "body"}) {
            if (form.containsKey(key)) {
                attributes.addProperty(key, form.get(key));
            }
        }
        if (form.containsKey("color")) {
            attributes.addProperty("border_color", form.get("color"));
        }
        if (form.containsKey("content_channel_ids_list")) {
            attributes.add("content_channel_ids", channelIds(form.get("content_channel_ids_list")));
        }
        attributes.addProperty("updated_at", now());
        JsonObject reply = new JsonObject();
        reply.add("data", ownPost(call, programId, contentId));
        return reply;
    }

    /**
     * The member's own counts once they have posted; before that, how much their colleagues
     * have shared.
     */
    Object stats(StubServer.Call call) {
        String userId = call.var(0);
        String programId = call.param("program") != null ? call.param("program") : call.session.programId;
        int published = 0;
        int pending = 0;
        int colleagues = 0;
        JsonArray items = mState.mData.getAsJsonObject("feed").getAsJsonArray(programId);
        for (JsonElement element : items != null ? items : new JsonArray()) {
            JsonObject attributes = element.getAsJsonObject().getAsJsonObject("attributes");
            String submitter = str(attributes, "submitter_id");
            boolean isPublished = !attributes.has("publication_state") || "published".equals(str(attributes, "publication_state"));
            if (userId.equals(submitter)) {
                published += isPublished ? 1 : 0;
                pending += "pending".equals(str(attributes, "publication_state")) ? 1 : 0;
            } else if (submitter != null && isPublished) {
                colleagues++;
            }
        }
        JsonObject reply = new JsonObject();
        JsonArray lines = new JsonArray();
        if (published + pending > 0) {
            lines.add(statsLine(published, "posts published"));
            lines.add(statsLine(pending, "posts waiting for approval"));
            reply.add("user", lines);
        } else {
            lines.add(statsLine(colleagues, "posts shared by your colleagues"));
            reply.add("program", lines);
        }
        return reply;
    }

    static JsonObject statsLine(int count, String description) {
        JsonObject line = new JsonObject();
        line.addProperty("count", count);
        line.addProperty("description", description);
        return line;
    }

    static JsonArray channelIds(String list) {
        JsonArray ids = new JsonArray();
        for (String id : list != null ? list.split(",") : new String[0]) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static boolean bool(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
