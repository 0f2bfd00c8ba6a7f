package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.StubState.find;
import static stubserver.StubState.str;

/**
 * Stands in for the backend's account endpoints: app bootstrap, login flows, sessions, programs
 * and memberships, password resets, email confirmations, onboarding answers and push devices.
 * The flows in the seed name the endpoints their buttons post to (login, membership request,
 * password reset and update); mails the backend would send are printed instead.
 */
public class AccountRoutes {

    final StubState mState;

    AccountRoutes(StubState state) {
        mState = state;
    }

    static void register(StubServer server) {
        AccountRoutes r = new AccountRoutes(server.mState);
        server.route("GET", "v2/bootstrap/detect", false, r::bootstrap);
        server.route("GET", "v2/discovery", false, call -> r.mState.mData.get("discovery"));
        server.route("GET", "v1/authentications", false, call -> r.entry(call.param("program")).get("flow"));
        server.route("POST", "v2/sessions", false, r::login);
        server.route("PUT", "v2/sessions", true, r::handshake);
        server.route("POST", "v2/sessions/validate", true, r::validate);
        server.route("POST", "v2/sessions/logout", true, r::logout);
        server.route("GET", "v2/programs", false, r::programs);
        server.route("GET", "v2/programs/*", true, call -> programs(r.entry(call.var(0))));
        server.route("GET", "v2/program_memberships", true, r::membership);
        server.route("PUT", "v2/program_memberships/*", true, r::updateMembership);
        server.route("POST", "v2/program_memberships", false, r::requestMembership);
        server.route("GET", "v1/authentications/password_resets", true, r::updatePasswordFlow);
        server.route("POST", "v1/authentications/password_resets", false, r::sendPasswordReset);
        server.route("GET", "v1/authentications/password_resets/*", false, r::resetPasswordFlow);
        server.route("PUT", "v1/authentications/password_resets", false, r::resetPassword);
        server.route("PUT", "v1/authentications/passwords", true, r::updatePassword);
        server.route("PUT", "v1/authentications/email_confirmations/redeem", false, r::redeemEmailConfirmation);
        server.route("POST", "v1/authorizations/onboarding", true, r::onboarding);
        server.route("POST", "v1/responses", true, r::responses);
        server.route("POST", "v1/push_notification_devices", true, r::pushDevices);
        server.route("GET", "terms/*", false, r::terms);
        server.route("GET", "sso/*", false, call -> r.ssoPage(call, null));
        server.route("POST", "sso/*", false, r::ssoSignIn);
    }

    Object bootstrap(StubServer.Call call) {
        for (JsonElement app : mState.list("mobile_apps")) {
            JsonObject entry = app.getAsJsonObject();
            if (call.param("app_identifier") != null && call.param("app_identifier").equals(str(entry, "app_identifier"))
                    && str(entry, "platform").equals(call.param("platform"))) {
                JsonObject reply = new JsonObject();
                reply.add("mobile_app", entry.get("mobile_app"));
                return reply;
            }
        }
        throw new StubServer.ApiError(404, "1", "No app is registered as " + call.param("app_identifier") + ".");
    }

    /** The seed entry of a program (program, flow and the server's own keys); 404 when unknown. */
    JsonObject entry(String programId) {
        JsonObject entry = mState.program(programId);
        if (entry == null) {
            throw new StubServer.ApiError(404, "1", "No such program: " + programId);
        }
        return entry;
    }

    /** The member with this email when the password is theirs; else the error the login shows. */
    JsonObject checkPassword(String email, String password, int status) {
        JsonObject member = mState.member(email);
        if (member == null || !str(member, "password").equals(password)) {
            throw new StubServer.ApiError(status, "1", "The email or password is incorrect.");
        }
        return member;
    }

    static JsonObject code(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    /** A new session for the member in the program, in the shape AuthenticationResponse reads. */
    JsonObject sessionReply(JsonObject member, String programId) {
        JsonObject reply = new JsonObject();
        reply.add("data", mState.openSession(member, programId).toJson());
        return reply;
    }

    /**
     * Password login. An active or onboarding member gets a session; a membership still under
     * review answers the flow code of that notice.
     */
    Object login(StubServer.Call call) {
        String programId = str(entry(call.param("program")).getAsJsonObject("program"), "id");
        JsonObject member = checkPassword(call.param("email"), call.param("password"), 422);
        JsonObject membership = mState.membership(member, programId);
        if (membership == null) {
            throw new StubServer.ApiError(403, "1", "This account has no membership in the program.");
        }
        if ("under_review".equals(str(membership, "status"))) {
            return code("under_review");
        }
        return sessionReply(member, programId);
    }

    /** The session guard turned on or off, or the session moved to another program. */
    Object handshake(StubServer.Call call) {
        call.session.programId = str(entry(call.param("program_id")).getAsJsonObject("program"), "id");
        JsonObject reply = new JsonObject();
        JsonArray sessions = new JsonArray();
        sessions.add(call.session.toJson());
        reply.add("sessions", sessions);
        return reply;
    }

    /** The session guard's password check; a wrong one is 401 with code "1", as the guard reads. */
    Object validate(StubServer.Call call) {
        if (!str(call.session.member, "password").equals(call.param("password"))) {
            throw new StubServer.ApiError(401, "1", "The password is incorrect.");
        }
        return call.session.toJson();
    }

    /** Ends this session and the member's sessions in the programs listed in program_ids. */
    Object logout(StubServer.Call call) {
        List<String> programIds = Arrays.asList(String.valueOf(call.param("program_ids")).split(","));
        mState.mSessions.values().removeIf(session -> session == call.session
                || session.member == call.session.member && programIds.contains(session.programId));
        return new JsonObject();
    }

    static JsonObject programs(JsonObject... entries) {
        JsonArray programs = new JsonArray();
        for (JsonObject entry : entries) {
            programs.add(entry.get("program"));
        }
        JsonObject reply = new JsonObject();
        reply.add("programs", programs);
        return reply;
    }

    /**
     * Program lookups without a session: a member's programs by email, programs by org slugs
     * (comma separated) or by org and program slug, or else every program of the app.
     */
    Object programs(StubServer.Call call) {
        JsonObject member = mState.member(call.param("email"));
        String orgSlugs = call.param("org_slugs") != null ? call.param("org_slugs") : call.param("org_slug");
        JsonObject[] matches = new JsonObject[0];
        for (JsonElement element : mState.list("programs")) {
            JsonObject entry = element.getAsJsonObject();
            String id = str(entry.getAsJsonObject("program"), "id");
            boolean match;
            if (call.param("email") != null) {
                match = member != null && mState.membership(member, id) != null;
            } else if (orgSlugs != null) {
                match = Arrays.asList(orgSlugs.split(",")).contains(str(entry, "org_slug"))
                        && (call.param("program_slug") == null
                        || call.param("program_slug").equals(str(entry.getAsJsonObject("program"), "slug")));
            } else {
                match = true;
            }
            if (match) {
                matches = Arrays.copyOf(matches, matches.length + 1);
                matches[matches.length - 1] = entry;
            }
        }
        return programs(matches);
    }

    /** The membership as the app reads it, with the program's feed filters. */
    JsonObject memberships(JsonObject membership) {
        JsonObject copy = membership.deepCopy();
        copy.add("feed_filters", mState.mData.get("feed_filters"));
        JsonArray memberships = new JsonArray();
        memberships.add(copy);
        JsonObject reply = new JsonObject();
        reply.add("program_memberships", memberships);
        return reply;
    }

    Object membership(StubServer.Call call) {
        JsonObject membership = mState.membership(call.session.member, call.param("program_id"));
        if (membership == null) {
            throw new StubServer.ApiError(404, "1", "No membership in program " + call.param("program_id"));
        }
        return memberships(membership);
    }

    /** Copies the fields the app sends (welcome video watched, private profile warning...). */
    Object updateMembership(StubServer.Call call) {
        JsonObject membership = find(call.session.member.getAsJsonArray("memberships"), null, "id", call.var(0));
        if (membership == null) {
            throw new StubServer.ApiError(404, "1", "No such membership: " + call.var(0));
        }
        for (JsonElement change : call.body.getAsJsonArray("program_memberships")) {
            for (Map.Entry<String, JsonElement> field : change.getAsJsonObject().entrySet()) {
                if (!Arrays.asList("id", "status", "program_id").contains(field.getKey())) {
                    membership.add(field.getKey(), field.getValue());
                }
            }
        }
        return memberships(membership);
    }

    /**
     * Registration in a program, i.e. a membership request. A new email becomes a member with the
     * given password. Programs that take requests hold the membership under review; the others
     * send an email confirmation (printed) whose redeem opens the first session.
     */
    Object requestMembership(StubServer.Call call) {
        JsonObject entry = entry(call.param("program"));
        String programId = str(entry.getAsJsonObject("program"), "id");
        JsonObject member = mState.member(call.param("email"));
        if (member == null) {
            member = newMember(call.param("email"), call.param("password"));
        } else {
            checkPassword(call.param("email"), call.param("password"), 422);
        }
        if (mState.membership(member, programId) != null) {
            throw new StubServer.ApiError(422, "1", "This account already has a membership in the program.");
        }
        // The registration form's footer states the program's terms; sending it accepts them.
        if (!"true".equals(call.param("t_and_c"))) {
            throw new StubServer.ApiError(422, "1", "Accept the program terms to join.");
        }
        boolean review = entry.has("requests_membership");
        addMembership(member, programId, review ? "under_review" : "registering").addProperty("terms_accepted", true);
        if (review) {
            return code("under_review");
        }
        System.out.println("mail to " + call.param("email") + ": confirm with token " + mState.newToken(member));
        return code("confirmation");
    }

    JsonObject addMembership(JsonObject member, String programId, String status) {
        JsonObject membership = new JsonObject();
        membership.addProperty("id", mState.newId());
        membership.addProperty("program_id", programId);
        membership.addProperty("advocate_id", str(member.getAsJsonObject("profile"), "user_id"));
        membership.addProperty("status", status);
        member.getAsJsonArray("memberships").add(membership);
        return membership;
    }

    /** The program's terms, the page its registration footer links to. */
    Object terms(StubServer.Call call) {
        JsonObject entry = entry(call.var(0));
        return new StubServer.Page("<html><body><h1>" + str(entry.getAsJsonObject("program"), "name")
                + " terms</h1><p>" + str(entry, "terms") + "</p></body></html>");
    }

    /** The company sign-in page a program's single sign-on button opens in the browser. */
    Object ssoPage(StubServer.Call call, String error) {
        JsonObject program = entry(call.var(0)).getAsJsonObject("program");
        return new StubServer.Page("<html><body><h1>Sign in to " + str(program, "name") + "</h1>"
                + (error != null ? "<p>" + error + "</p>" : "")
                + "<form method=\"post\"><input name=\"email\"><input name=\"password\" type=\"password\">"
                + "<button>Sign in</button></form></body></html>");
    }

    /**
     * Single sign-on: the company checks the member's password; a member without a membership in
     * the program gets an active one (registration through the company). The browser then goes
     * to the app's email confirmation link, whose redeem opens the session.
     */
    Object ssoSignIn(StubServer.Call call) {
        JsonObject entry = entry(call.var(0));
        JsonObject program = entry.getAsJsonObject("program");
        JsonObject member = mState.member(call.param("email"));
        if (member == null || !str(member, "password").equals(call.param("password"))) {
            return ssoPage(call, "The email or password is incorrect.");
        }
        if (mState.membership(member, str(program, "id")) == null) {
            addMembership(member, str(program, "id"), "active");
        }
        return new StubServer.Page(302, call.site + str(entry, "org_slug") + "/" + str(program, "slug")
                + "/ease_of_access/email_confirmations/" + mState.newToken(member), "");
    }

    JsonObject newMember(String email, String password) {
        checkNewPassword(password);
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", mState.newId());
        profile.addProperty("email", email.trim().toLowerCase());
        JsonObject member = new JsonObject();
        member.addProperty("password", password);
        member.add("profile", profile);
        member.add("memberships", new JsonArray());
        mState.list("members").add(member);
        return member;
    }

    /** The rule the flows' password inputs state. */
    static void checkNewPassword(String password) {
        if (password == null || password.length() < 8) {
            throw new StubServer.ApiError(422, "1", "The password needs at least 8 characters.");
        }
    }

    /** The member the token was mailed to; the token is used up. */
    JsonObject redeem(String token) {
        JsonObject member = mState.mTokens.remove(String.valueOf(token));
        if (member == null) {
            throw new StubServer.ApiError(404, "2", "This link has expired.");
        }
        return member;
    }

    Object redeemEmailConfirmation(StubServer.Call call) {
        String programId = str(entry(call.param("program")).getAsJsonObject("program"), "id");
        return sessionReply(redeem(call.param("token")), programId);
    }

    /** The program's flow narrowed to the one flow of the given stage. */
    JsonObject flowOfStage(String programId, String stage) {
        JsonObject flow = entry(programId).getAsJsonObject("flow").deepCopy();
        JsonArray flows = new JsonArray();
        flows.add(find(flow.getAsJsonArray("flows"), null, "stage", stage));
        flow.add("flows", flows);
        return flow;
    }

    Object updatePasswordFlow(StubServer.Call call) {
        return flowOfStage(call.param("program"), "update_password");
    }

    /** The reset flow for a mailed token, the token as its first input's value. */
    Object resetPasswordFlow(StubServer.Call call) {
        if (!mState.mTokens.containsKey(call.var(0))) {
            throw new StubServer.ApiError(404, "2", "This link has expired.");
        }
        JsonObject flow = flowOfStage(call.param("program"), "set_new_password");
        JsonObject input = flow.getAsJsonArray("flows").get(0).getAsJsonObject().getAsJsonArray("inputs").get(0).getAsJsonObject();
        input.addProperty("value", call.var(0));
        return flow;
    }

    /** Mails a reset token to a known email; the answer is the same for an unknown one. */
    Object sendPasswordReset(StubServer.Call call) {
        entry(call.param("program"));
        JsonObject member = mState.member(call.param("email"));
        if (member != null) {
            System.out.println("mail to " + call.param("email") + ": reset with token " + mState.newToken(member));
        }
        return code("reset_password_sent");
    }

    Object resetPassword(StubServer.Call call) {
        String programId = str(entry(call.param("program")).getAsJsonObject("program"), "id");
        checkNewPassword(call.param("password"));
        JsonObject member = redeem(call.param("token"));
        member.addProperty("password", call.param("password"));
        return sessionReply(member, programId);
    }

    Object updatePassword(StubServer.Call call) {
        if (!str(call.session.member, "password").equals(call.param("old_password"))) {
            throw new StubServer.ApiError(422, "1", "The current password is incorrect.");
        }
        checkNewPassword(call.param("password"));
        call.session.member.addProperty("password", call.param("password"));
        JsonObject reply = new JsonObject();
        reply.add("data", call.session.toJson());
        return reply;
    }

    /**
     * Onboarding answers: every question of the program's onboarding cards needs one. Stored
     * answers end the member's registering state.
     */
    Object onboarding(StubServer.Call call) {
        JsonObject answers = answers(call.session.member);
        for (JsonElement response : call.body.getAsJsonArray("responses")) {
            answers.add(str(response.getAsJsonObject(), "question_id"), response.getAsJsonObject().get("answer"));
        }
        JsonArray details = new JsonArray();
        for (JsonElement item : mState.mData.getAsJsonObject("feed").getAsJsonArray(call.session.programId)) {
            JsonObject attributes = item.getAsJsonObject().getAsJsonObject("attributes");
            if (!"onboarding".equals(str(item.getAsJsonObject(), "type"))) {
                continue;
            }
            for (JsonElement question : attributes.getAsJsonArray("questions")) {
                String id = str(question.getAsJsonObject(), "id");
                if (str(answers, id) == null || str(answers, id).trim().isEmpty()) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("question_id", id);
                    detail.addProperty("error", "This question needs an answer.");
                    details.add(detail);
                }
            }
        }
        if (details.size() > 0) {
            StubServer.ApiError error = new StubServer.ApiError(422, "1", "Some questions need an answer.");
            error.error().add("detail", details);
            throw error;
        }
        JsonObject membership = mState.membership(call.session.member, call.session.programId);
        if ("registering".equals(str(membership, "status"))) {
            membership.addProperty("status", "active");
        }
        return new JsonObject();
    }

    /** The member's answers by question id, kept beside the profile. */
    static JsonObject answers(JsonObject member) {
        if (!member.has("answers")) {
            member.add("answers", new JsonObject());
        }
        return member.getAsJsonObject("answers");
    }

    /** An answer to a question card of the feed. */
    Object responses(StubServer.Call call) {
        JsonObject response = call.body.getAsJsonObject("response");
        answers(call.session.member).add(str(response, "question_id"), response.get("answer"));
        return new JsonObject();
    }

    /** Registers devices for push; a token already known is replaced. Answers the member's list. */
    Object pushDevices(StubServer.Call call) {
        if (!call.session.member.has("push_notification_devices")) {
            call.session.member.add("push_notification_devices", new JsonArray());
        }
        JsonArray devices = call.session.member.getAsJsonArray("push_notification_devices");
        for (JsonElement device : call.body.getAsJsonArray("push_notification_devices")) {
            JsonObject known = find(devices, null, "token", str(device.getAsJsonObject(), "token"));
            if (known != null) {
                devices.remove(known);
            }
            devices.add(device);
        }
        JsonObject reply = new JsonObject();
        reply.add("push_notification_devices", devices);
        return reply;
    }
}
