package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the backend's storage: the seed file (stubs/server/data.json) parsed into JSON
 * objects that keep the app's keys, changed in place by the writes, plus the open sessions.
 * Objects under "program", "membership" and "profile" are sent as they are; the keys beside them
 * (password, flow, requests_membership...) are the server's own.
 */
public class StubState {

    /** A logged-in member in one program. */
    public static class Session {
        public String id;
        public JsonObject member;
        public String programId;

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("session_id", id);
            json.addProperty("advocate", StubState.str(member.getAsJsonObject("profile"), "user_id"));
            return json;
        }
    }

    public final JsonObject mData;
    public final Map<String, Session> mSessions = new HashMap<>();
    /** Password reset and email confirmation tokens, each to the member it was sent to. */
    public final Map<String, JsonObject> mTokens = new HashMap<>();
    int mNextId = 1000;

    public StubState(JsonObject data) {
        mData = data;
    }

    /** Reads the file of the stub.server.data setting, by default stubs/server/data.json. */
    public static StubState load() throws IOException {
        String path = System.getProperty("stub.server.data", "stubs/server/data.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new StubState(new JsonParser().parse(text).getAsJsonObject());
    }

    public JsonArray list(String key) {
        return mData.getAsJsonArray(key);
    }

    public String newId() {
        return String.valueOf(mNextId++);
    }

    public Session openSession(JsonObject member, String programId) {
        Session session = new Session();
        session.id = UUID.randomUUID().toString().replace("-", "");
        session.member = member;
        session.programId = programId;
        mSessions.put(session.id, session);
        return session;
    }

    public String newToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, member);
        return token;
    }

    /** The entry of programs whose program has this id, or null. */
    public JsonObject program(String id) {
        return find(list("programs"), "program", "id", id);
    }

    public JsonObject member(String email) {
        return email == null ? null : find(list("members"), "profile", "email", email.trim().toLowerCase());
    }

    /** The member's membership object in the program, or null. */
    public JsonObject membership(JsonObject member, String programId) {
        return find(member.getAsJsonArray("memberships"), null, "program_id", programId);
    }

    /** The first element of array whose object (or its child named inner) has key equal to value. */
    public static JsonObject find(JsonArray array, String inner, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = inner == null ? element.getAsJsonObject() : element.getAsJsonObject().getAsJsonObject(inner);
            if (value != null && value.equals(str(object, key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public static String str(JsonObject object, String key) {
        JsonElement value = object != null ? object.get(key) : null;
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** Prints who can log in where, so a person starting the server knows the accounts. */
    public void printSeed() {
        for (JsonElement element : list("programs")) {
            JsonObject program = element.getAsJsonObject().getAsJsonObject("program");
            System.out.println("program " + str(program, "id") + " " + str(program, "name")
                    + (element.getAsJsonObject().has("requests_membership") ? " (membership on request)" : ""));
        }
        for (JsonElement element : list("members")) {
            JsonObject member = element.getAsJsonObject();
            StringBuilder programs = new StringBuilder();
            for (JsonElement membership : member.getAsJsonArray("memberships")) {
                programs.append(' ').append(str(membership.getAsJsonObject(), "program_id"))
                        .append('=').append(str(membership.getAsJsonObject(), "status"));
            }
            System.out.println("member " + str(member.getAsJsonObject("profile"), "email") + " / " + str(member, "password") + ":" + programs);
        }
    }
}
