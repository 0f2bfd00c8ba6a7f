/*
 * Builds and sends the authentication calls: finding which login flow applies, submitting
 * credentials, checking a session password, posting onboarding answers, redeeming
 * email-confirmation tokens, and fetching or completing password resets and changes. Each method
 * builds its URL from the ServiceInfo paths handed over in the constructor and derives a tag from
 * that URL. It then passes the request, the caller's listener and the error listener to a
 * Volley-based request class and executes it. Every method returns void, so results reach the
 * caller only through those callbacks. Some calls take the program and session ids as arguments,
 * while others read whatever StateManager holds at the moment of the call.
 */
package com.weldatra.advodroid.api.services;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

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
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AuthenticationService extends BaseService {

    /**
     * Hands the ServiceInfo to BaseService; every method below reads its base paths from
     * mServiceInfo when it builds a request, not here.
     */
    public AuthenticationService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Asks the v1 authentications endpoint which flow applies to the given program. The request is
     * tied to lifecycleOwner and the response is mapped to AuthenticationFlowResponse.
     */
    public void getAuthenticationFlow(LifecycleOwner lifecycleOwner,
                                      String programId,
                                      Response.Listener<AuthenticationFlowResponse> listener,
                                      ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String discoveryUrl = mServiceInfo.mV1ApiPath + "authentications";
        // The tag is the URL with the segment appended a second time, e.g. base path P gives
        // Pauthenticationsauthentications. Any lookup or cancellation by tag has to build this
        // exact string.
        String tag = discoveryUrl + "authentications";

        // Here the program parameter is added to the URL itself, unlike the builder-based methods
        // below, which pass their maps through withParams.
        String discoveryUrlWithParams = HttpUtils.appendParamsToUrl(discoveryUrl, params);

        LifeCycleAwareApiRequest<AuthenticationFlowResponse> request = new LifeCycleAwareApiRequest<>(lifecycleOwner,
                discoveryUrlWithParams,
                null,
                AuthenticationFlowResponse.class,
                JsonUtil.getGson(),
                null,
                listener,
                errorListener,
                Request.Method.GET,
                tag,
                mServiceInfo.mV1ApiPath);
        // Turns off response caching for this request, so each call goes to the server instead of
        // reusing an earlier reply.
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Follows the same steps as getAuthenticationFlow, but against the v2 discovery endpoint. It
     * sends no query parameters, and its tag is exactly the URL.
     */
    public void getMultitenantDiscovery(LifecycleOwner lifecycleOwner,
                                        Response.Listener<AuthenticationFlowResponse> listener,
                                        ApiErrorListener errorListener) {
        String discoveryUrl = mServiceInfo.mV2ApiPath + "discovery";
        String tag = discoveryUrl;

        LifeCycleAwareApiRequest<AuthenticationFlowResponse> request = new LifeCycleAwareApiRequest<>(lifecycleOwner,
                discoveryUrl,
                null,
                AuthenticationFlowResponse.class,
                JsonUtil.getGson(),
                null,
                listener,
                errorListener,
                Request.Method.GET,
                tag,
                mServiceInfo.mV2ApiPath);
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Posts credentials as a JSON body to a caller-chosen path under mServiceApiPrefix, so one
     * method serves whichever endpoint apiPath names. The reply is mapped to
     * AuthenticationResponse.
     */
    public void submitApiRequest(String programId, String userId, String password, boolean tCAccepted, String apiPath,
                                 Response.Listener<AuthenticationResponse> listener,
                                 ApiErrorListener errorListener) {

        String url = mServiceInfo.mServiceApiPrefix + apiPath;
        String tag = url + "programs";

        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("program", programId);
        // String.valueOf turns the terms flag into text rather than a JSON boolean, so true is
        // sent as "t_and_c":"true".
        paramObj.addProperty("t_and_c", String.valueOf(tCAccepted));
        // Email and password are both optional: a null, empty or whitespace-only value leaves the
        // key out. The email is stripped of surrounding whitespace, so "  name  " is sent as
        // "name", while a password is sent exactly as given.
        if (StringUtils.isNotBlank(userId)) {
            paramObj.addProperty("email", StringUtils.strip(userId));
        }
        if (StringUtils.isNotBlank(password)) {
            paramObj.addProperty("password", password);
        }

        // The timeout is DEFAULT_TIMEOUT_MS with a retry limit of -1. Volley therefore
        // makes a single attempt and never resends these credentials.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 1.0f);

        ApiRequest.Builder<AuthenticationResponse> builder = new ApiRequest.Builder<>(url, Request.Method.POST);

        builder.withBody(JsonUtil.objToString(paramObj));
        builder.withMapping(AuthenticationResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withRetryPolicy(retryPolicy);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mServiceApiPrefix);

        builder.execute();
    }

    /**
     * Checks a password against the v2 sessions/validate endpoint for the session named by
     * fixedIdSessionId. The builder is typed String and has no mapping class, so the listener gets
     * the reply as a String.
     */
    public void authenticateAdvoWithPassword(String fixedIdSessionId, String programId, String password,
                                             Response.Listener<String> listener,
                                             ApiErrorListener errorListener) {

        String url = mServiceInfo.mV2ApiPath + "sessions/validate";
        String tag = url + "programs";

        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("program", programId);

        // A blank password is left out, so the body may carry only the program id.
        if (StringUtils.isNotBlank(password)) {
            paramObj.addProperty("password", password);
        }

        // The same single-attempt retry policy as submitApiRequest, so a timed-out password check
        // is not sent again.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 1.0f);

        ApiRequest.Builder<String> builder = new ApiRequest.Builder<>(url, Request.Method.POST);

        builder.withBody(JsonUtil.objToString(paramObj));
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withRetryPolicy(retryPolicy);
        builder.withSessionId(fixedIdSessionId);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();
    }

    /**
     * Posts a body the caller has already serialized to JSON, unchanged, under the given session
     * id. Unlike the credential calls, no retry policy is set here.
     */
    public void submitOnboardingResponses(String sessionId, String jsonBody,
                                          Response.Listener<String> listener,
                                          ApiErrorListener errorListener) {

        String url = mServiceInfo.mV1ApiPath + "authorizations/onboarding";
        String tag = url + "programs";

        ApiRequest.Builder<String> builder = new ApiRequest.Builder<>(url, Request.Method.POST);

        builder.withBody(jsonBody);
        builder.withSessionId(sessionId);

        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();

    }

    /**
     * Redeems an email-confirmation token with PUT. Program and token travel through withParams
     * rather than a JSON body, no session id is attached, and the reply is mapped to
     * AuthenticationResponse.
     */
    public void advocateEmailConfirmation(String programId, String token,
                                          Response.Listener<AuthenticationResponse> listener,
                                          ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("token", token);

        String url = mServiceInfo.mV1ApiPath + "authentications/email_confirmations/redeem";
        String tag = url + "programs";

        ApiRequest.Builder<AuthenticationResponse> builder = new ApiRequest.Builder<>(url, Request.Method.PUT);

        builder.withParams(params);
        builder.withMapping(AuthenticationResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();
    }

    /**
     * Fetches the password-reset flow for the program currently stored in StateManager, and sends
     * the stored session id too. The overload below takes a redeem token and an explicit program
     * instead, and attaches no session.
     */
    public void advocateGetResetPasswordFlow(Response.Listener<AuthenticationFlowResponse> listener,
                                             ApiErrorListener errorListener) {
        // The application instance serves as the Context for the StateManager lookups, so callers
        // need not supply one.
        Context context = WeldaTraApplication.getInstance();
        String programId = StateManager.getCurrentProgramId(context);

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV1ApiPath + "authentications/password_resets";
        String tag = url + "programs";

        ApiRequest.Builder<AuthenticationFlowResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withSessionId(StateManager.getSessionId(context));
        builder.withMapping(AuthenticationFlowResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();
    }

    /**
     * The redeem token is concatenated as the final path segment, e.g. token T gives
     * .../authentications/password_resets/T. Nothing here encodes it, so characters in the token
     * reach the URL as they are.
     */
    public void advocateGetResetPasswordFlow(String redeemToken, String programId,
                                             Response.Listener<AuthenticationFlowResponse> listener,
                                             ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV1ApiPath + "authentications/password_resets/" + redeemToken;
        String tag = url + "programs";

        ApiRequest.Builder<AuthenticationFlowResponse> builder = new ApiRequest.Builder<>(url, Request.Method.GET);

        builder.withParams(params);
        builder.withMapping(AuthenticationFlowResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();
    }

    /**
     * Completes a reset with PUT to the caller's apiPath under mServiceApiPrefix. Program, new
     * password and token go through withParams instead of a JSON body, no session id is attached,
     * and only one attempt is made.
     */
    public void advocateResetPassword(String programId, String redeemToken, String newPassword,
                                      String apiPath,
                                      Response.Listener<AuthenticationResponse> listener,
                                      ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("password", newPassword);
        params.put("token", redeemToken);

        String url = mServiceInfo.mServiceApiPrefix + apiPath;
        String tag = url + "programs";

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 1.0f);

        ApiRequest.Builder<AuthenticationResponse> builder = new ApiRequest.Builder<>(url, Request.Method.PUT);

        builder.withParams(params);
        builder.withMapping(AuthenticationResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withRetryPolicy(retryPolicy);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();
    }

    /**
     * Changes the password of the user whose session id StateManager holds. The old and new
     * passwords go in a JSON body, and the request is made only once. Unlike submitApiRequest, all
     * three fields are added with no blank check.
     */
    public void advocateUpdatePassword(String programId, String password, String oldPassword, String apiPath,
                                       Response.Listener<AuthenticationResponse> listener,
                                       ApiErrorListener errorListener) {
        String url = mServiceInfo.mServiceApiPrefix + apiPath;
        String tag = url + "programs";

        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("program", programId);
        paramObj.addProperty("password", password);
        paramObj.addProperty("old_password", oldPassword);

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, -1, 1.0f);

        ApiRequest.Builder<AuthenticationResponse> builder = new ApiRequest.Builder<>(url, Request.Method.PUT);

        builder.withBody(JsonUtil.objToString(paramObj));
        builder.withSessionId(StateManager.getSessionId(WeldaTraApplication.getInstance()));
        builder.withMapping(AuthenticationResponse.class);
        builder.withListener(listener);
        builder.withErrorListener(errorListener);
        builder.withRetryPolicy(retryPolicy);
        builder.withTag(tag);
        builder.withApiV1Url(mServiceInfo.mV1ApiPath);

        builder.execute();
    }

}
