/*
 * Builds the admin and program API calls: each method assembles a URL from one of the base paths
 * in the ServiceInfo set by the constructor, picks a response class and a tag, and fires the
 * request. Calls tied to a LifecycleOwner use LifeCycleAwareApiRequest with caching turned off,
 * while the rest go through ApiRequest.Builder. Session ids come from the caller or, for some
 * calls, from StateManager at call time, and several calls send none.
 */
package com.weldatra.advodroid.api.services;

import android.arch.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;
import com.weldatra.advodroid.api.model.PoliciesResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.model.PushNotificationRequestResponse;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AdminService extends BaseService {

    /**
     * Every method below reads its base paths from this ServiceInfo, so it has to hold them before
     * any call is made.
     */
    public AdminService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Passes null where getProgram passes a session id. With clientId "abc" and platform
     * "android", the URL is the v2 path plus bootstrap/detect with app_identifier=abc and
     * platform=android appended by HttpUtils.
     */
    public void getBootStrapInfo(final String clientId, final String platform, final LifecycleOwner lifeCycleOwner,
                                 final Response.Listener<BootStrapResponse> listener, final ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_identifier", clientId);
        params.put("platform", platform);

        String url = HttpUtils.appendParamsToUrl(mServiceInfo.mV2ApiPath + "bootstrap/detect", params);
        Class mapping = BootStrapResponse.class;
        // The tag is the full URL, query string included, plus a fixed suffix, so calls with
        // different parameters get different tags.
        String tag = url + "programs";

        LifeCycleAwareApiRequest<BootStrapResponse> apiRequest = new LifeCycleAwareApiRequest<>(lifeCycleOwner, url, null, mapping, JsonUtil.getGson(),
                null, listener, errorListener,
                Request.Method.GET, tag, mServiceInfo.mV2ApiPath);
        // Turned off so each bootstrap result comes from the server rather than a cached copy.
        apiRequest.setShouldCache(false);
        apiRequest.execute();
    }

    /**
     * Fetches one program by id with resolution fixed at xxlarge; the id goes into the path, the
     * resolution into the query string, and the caller's sessionId is passed through.
     */
    public void getProgram(final LifecycleOwner owner, String sessionId, String programId, final Response.Listener<ProgramResponse> listener, final ApiErrorListener errorListener){
        String apiPath = mServiceInfo.mV2ApiPath + "programs/" + programId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("resolution", "xxlarge");
        String url = HttpUtils.appendParamsToUrl(apiPath, params);
        // mapping is a raw Class, so the compiler does not check the parsed type against the
        // listener's type.
        Class mapping = ProgramResponse.class;
        String tag = url + "programs";

        LifeCycleAwareApiRequest<ProgramResponse> request = new LifeCycleAwareApiRequest<ProgramResponse>(owner, url, null, mapping, JsonUtil.getGson(),
                sessionId, listener, errorListener, Request.Method.GET, tag, mServiceInfo.mV2ApiPath);
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Unlike getProgram, program_id is handed to the builder as params rather than appended to the
     * URL here, so its encoding is left to ApiRequest.
     */
    public void getProgramMembershipV2(String sessionId, String programId, final Response.Listener<ProgramMembershipResponse> listener, final ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program_id", programId);

        String url = mServiceInfo.mV2ApiPath + "program_memberships";
        Class mapping = ProgramMembershipResponse.class;
        String tag = url + "programs";

        ApiRequest.Builder<ProgramMembershipResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withParams(params);
        builder.withMapping(mapping);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withSessionId(sessionId);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);
        builder.execute();
    }

    /**
     * PUTs costPayload unchanged as the body to program_memberships/ plus programId under the v2
     * path, while the builder receives the v1 path as its base.
     */
    public void putProgramMembership(String sessionId, String programId, String costPayload, final Response.Listener<ProgramMembershipRequestResponse> listener, final ApiErrorListener errorListener) {
        String url = mServiceInfo.mV2ApiPath + "program_memberships/" + programId;
        Class mapping = ProgramMembershipRequestResponse.class;
        String tag = url + "programs";

        ApiRequest.Builder<ProgramMembershipRequestResponse> builder = new ApiRequest.Builder<>(url, Request.Method.PUT);
        builder.withBody(costPayload);
        builder.withMapping(mapping);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withSessionId(sessionId);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();
    }

    /**
     * Serialises data to JSON with JsonUtil for the body and maps the reply back to the same
     * PushNotificationRequestResponse type.
     */
    public void registerPushNotificationDevices(final String sessionId, final PushNotificationRequestResponse data,
                                                final Response.Listener<PushNotificationRequestResponse> listener,
                                                final ApiErrorListener errorListener) {
        String url = mServiceInfo.mV1ApiPath + "push_notification_devices";
        Class mapping = PushNotificationRequestResponse.class;
        String tag = url + "push_notification_devices";

        ApiRequest.Builder<PushNotificationRequestResponse> builder = new ApiRequest.Builder<>(url, Request.Method.POST);
        builder.withBody(JsonUtil.objToString(data));
        builder.withMapping(mapping);
        builder.withSessionId(sessionId);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();
    }

    /**
     * Takes the program id from StateManager at call time rather than from a parameter, so the
     * policies fetched follow whichever program is current.
     */
    public void getPolicy(final String sessionId, final Response.Listener<PoliciesResponse> listener,
                          final ApiErrorListener errorListener) {
        String programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
        String url = mServiceInfo.mV1ApiPath + "programs/" + programId + "/policies";

        Class mapping = PoliciesResponse.class;
        String tag = url + "policies";

        ApiRequest.Builder<PoliciesResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withMapping(mapping);
        builder.withSessionId(sessionId);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();

    }

    /**
     * No mapping is set, and the listener receives the reply as a String.
     */
    public void logout(final String clientId, String programId, final String sessionId, String programIdsCsv, final Response.Listener<String> listener,
                       final ApiErrorListener errorListener) {
        String url = mServiceInfo.mV2ApiPath + "sessions/logout";
        Map<String, String> params = new HashMap<String, String>();
        params.put("program_id", programId);
        params.put("app_identifier", clientId);
        // program_ids is added only when the CSV has non-whitespace text, so null, empty or blank
        // values leave it out.
        if(StringUtils.isNotBlank(programIdsCsv)) {
            params.put("program_ids", programIdsCsv);
        }

        String tag = url + "sessions";

        ApiRequest.Builder<String> builder = new ApiRequest.Builder<>(url, Request.Method.POST);
        builder.withParams(params);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withSessionId(sessionId);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);
        builder.execute();
    }

    /**
     * The caller supplies both the route under mServiceApiPrefix and the name of the single query
     * parameter, so routePrefix "programs" with paramKey "slug" gives that prefix plus programs
     * with slug set to program. No session id is sent.
     */
    public void getProgramsMultitenant(String routePrefix, String paramKey, String program, LifecycleOwner owner, final Response.Listener<ProgramResponse> listener, final ApiErrorListener errorListener){
        Map<String, String> params = new HashMap<String, String>();
        params.put(paramKey, program);

        String url = HttpUtils.appendParamsToUrl(mServiceInfo.mServiceApiPrefix + routePrefix, params);

        Class mapping = ProgramResponse.class;
        String tag = url + "programs";

        LifeCycleAwareApiRequest<ProgramResponse> request = new LifeCycleAwareApiRequest<>(owner, url, null, mapping, JsonUtil.getGson(), null,
                listener, errorListener, Request.Method.GET, tag, mServiceInfo.mServiceApiPrefix);

        // Keeps Volley's default timeout and backoff multiplier but overrides the retry count with
        // -1.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        request.execute();

    }

    /**
     * Lists programs for an app and platform without a session id, always asking for xxlarge
     * resolution.
     */
    public void getPrograms(String apIdentifier, String platform, final Response.Listener<ProgramResponse> listener, final ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("app_identifier", apIdentifier);
        params.put("platform", platform);
        params.put("resolution", "xxlarge");

        String url = mServiceInfo.mV2ApiPath + "programs";
        Class mapping = ProgramResponse.class;
        String tag = url + "programs";

        ApiRequest.Builder<ProgramResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withParams(params);
        builder.withMapping(mapping);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);
        builder.execute();
    }

    /**
     * Hits the same programs endpoint as getPrograms but selects by org_slug and program_slug
     * instead of app identifier and platform.
     */
    public void getProgramsBrandSlug(String orgSlug, String programSlug, final Response.Listener<ProgramResponse> listener, final ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("org_slug", orgSlug);
        params.put("program_slug", programSlug);

        String url = mServiceInfo.mV2ApiPath + "programs";
        Class mapping = ProgramResponse.class;
        String tag = url + "programs";

        ApiRequest.Builder<ProgramResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withParams(params);
        builder.withMapping(mapping);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);
        builder.execute();
    }

    /**
     * PUTs to the sessions endpoint a JSON body holding the current program id and the
     * protectedCardsEnabled flag; both the program id and the session id come from StateManager,
     * not from parameters.
     */
    public void handshakeRequest(boolean protectedCardsEnabled, final Response.Listener<String> listener, final ApiErrorListener errorListener) {
        WeldaTraApplication application = WeldaTraApplication.getInstance();
        String url = mServiceInfo.mV2ApiPath + "sessions";
        String tag = url + "sessions";

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("program_id", StateManager.getCurrentProgramId(application));
        // Added as a JSON boolean, so passing true sends protected as true rather than the text
        // "true".
        jsonBody.addProperty("protected", protectedCardsEnabled);

        ApiRequest.Builder<String> builder = new ApiRequest.Builder<>(url, Request.Method.PUT);
        builder.withBody(JsonUtil.objToString(jsonBody));
        builder.withListener(listener);
        // Mapped to String, so the listener gets the reply as text.
        builder.withMapping(String.class);
        builder.withSessionId(StateManager.getSessionId(application));
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);
        builder.execute();
    }

    /**
     * Fetches the content channels for a program; getContentChannel below is the same request with
     * an ids parameter added.
     */
    public void getContentChannels(String sessionId, String programId, final Response.Listener<ContentChannelsResponse> listener, final ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("program_id", programId);

        String url = mServiceInfo.mV2ApiPath + "content_channels";
        Class mapping = ContentChannelsResponse.class;
        String tag = url + "content_channels";

        ApiRequest.Builder<ContentChannelsResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withParams(params);
        builder.withMapping(mapping);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withSessionId(sessionId);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);
        builder.execute();
    }

    public void getContentChannel(String sessionId, String programId, String cardId, final Response.Listener<ContentChannelsResponse> listener, final ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("program_id", programId);
        // Adds cardId as the ids parameter; otherwise the request matches getContentChannels.
        params.put("ids", cardId);

        String url = mServiceInfo.mV2ApiPath + "content_channels";
        Class mapping = ContentChannelsResponse.class;
        String tag = url + "content_channels";

        ApiRequest.Builder<ContentChannelsResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withParams(params);
        builder.withMapping(mapping);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withSessionId(sessionId);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV2ApiPath);
        builder.execute();
    }

    /**
     * Builds its URL under the v3 path from the program and user profile ids, and reads the
     * session id from StateManager rather than taking it as a parameter.
     */
    public void getAssistantBootstrap(String programId, String userProfileId,final Response.Listener<AssistantBootStrapResponse> listener, final ApiErrorListener errorListener) {

        String url = mServiceInfo.mV3ApiPath + "programs/" + programId + "/users/" + userProfileId + "/assistant/bootstrap";
        String tag = url + "assistant";

        ApiRequest.Builder<AssistantBootStrapResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);
        builder.withMapping(AssistantBootStrapResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withSessionId(StateManager.getSessionId(WeldaTraApplication.getInstance()));
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV3ApiPath);
        builder.execute();
    }

}
