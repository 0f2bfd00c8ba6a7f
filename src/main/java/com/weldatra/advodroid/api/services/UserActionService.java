/*
 * Sends the app's user-initiated API calls: reading and updating a profile, uploading an avatar,
 * publishing and editing content, reactions, engagements, channel follows, invite links, trackable
 * links and notification acknowledgement. Each method builds a URL from one of the versioned base
 * paths held in the ServiceInfo given to the constructor. It adds query params, a JSON or
 * multipart body and a tag string, hands them to ApiRequest.Builder, VolleyMultipartRequest,
 * UploadRequest or LifeCycleAwareApiRequest, and calls execute, so results come back only through
 * the listeners passed in. submitContent and updateContent read the session and program from
 * StateManager and pick a per-type method. canPublishAsOwner then chooses between the v3 program
 * contents endpoint and the v2 submissions endpoint.
 */
package com.weldatra.advodroid.api.services;

import android.arch.lifecycle.LifecycleOwner;
import android.net.Uri;

import com.android.volley.NetworkResponse;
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
import com.weldatra.advodroid.api.base.UploadRequest;
import com.weldatra.advodroid.api.base.VolleyMultipartRequest;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no state of its own beyond the inherited mServiceInfo, so every method's URL depends on
 * the ServiceInfo stored at construction.
 */
public class UserActionService extends BaseService {

    /**
     * Stores the ServiceInfo through the base class, so the mV1ApiPath, mV2ApiPath and mV3ApiPath
     * fields read by every method are in place before any request is built.
     */
    public UserActionService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Sends a GET for one profile in the context of a program and maps the reply to
     * ProfileDataResponse; the executed request is returned to the caller.
     */
    public ApiRequest getProfileInfo(String sessionId, String profileId,
                                                          String programId,
                                                          Response.Listener<ProfileDataResponse> listener,
                                                          ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV2ApiPath + "profiles/" + profileId;

        // The tag repeats the profile id after the URL, e.g. profileId "7" gives the URL ending in
        // "profiles/7" followed by "profiles7".
        String tag = url + "profiles" + profileId;
        ApiRequest<ProfileDataResponse> apiRequest =
                new ApiRequest.Builder<ProfileDataResponse>(url, Request.Method.GET)
                        .withParams(params)
                        .withMapping(ProfileDataResponse.class)
                        .withSessionId(sessionId)
                        .withListener(listener)
                        .withErrorListener(errorListener)
                        .withTag(tag)
                        .withApiV1Url(mServiceInfo.mV1ApiPath)
                        .execute();

        return apiRequest;
    }

    /**
     * Sends the edited profile as a JSON PUT to the same v2 profiles URL used by getProfileInfo.
     * Dates are converted to epoch seconds, or to an empty string when not given.
     */
    public ApiRequest<ProfileDataResponse> updateProfile(String sessionId, ProfileData profileData, String profileId,
                                                         String programId,
                                                         Response.Listener<ProfileDataResponse> listener,
                                                         ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String serviceUrl = mServiceInfo.mV2ApiPath + "profiles/" + profileId;

        String tag = serviceUrl + "profiles" + profileId;

        // -1 means no date given; an unparseable date is sent as 0
        long startTimeInMillis = -1;
        // isNotBlank means a whitespace-only start date is treated the same as no date, leaving
        // the -1 sentinel in place.
        if (StringUtils.isNotBlank(profileData.getStartDate())) {
            Date startTime = DateUtil.format(profileData.getStartDate());
            if (startTime != null)
                startTimeInMillis = startTime.getTime();
            else
                startTimeInMillis = 0;
        }

        // Birthday uses the opposite default from the start date: it starts at 0 and becomes -1
        // only when blank, so a non-blank but unparseable birthday stays 0 and is sent as 0
        // seconds.
        long birthTimeInMillis = 0;
        if (StringUtils.isNotBlank(profileData.getBirthDay())) {
            Date date = DateUtil.format(profileData.getBirthDay());
            if (date != null) {
                // The parsed date's year, month and day are read in the device time zone and
                // rebuilt at midnight UTC, so the sent value does not shift with the device's
                // offset.
                Calendar source = Calendar.getInstance();
                source.setTime(date);
                Calendar result = Calendar.getInstance();
                result.setTimeZone(TimeZone.getTimeZone("UTC"));
                result.set(source.get(Calendar.YEAR),
                        source.get(Calendar.MONTH),
                        source.get(Calendar.DATE),
                        0, 0);
                // The five-argument set leaves seconds and milliseconds untouched, so seconds are
                // cleared here. Leftover milliseconds from getInstance vanish in the later
                // division by 1000, e.g. 17 May 1990 becomes 642902400xxx ms and then 642902400
                // seconds.
                result.set(Calendar.SECOND, 0);
                birthTimeInMillis = result.getTimeInMillis();
            }
        } else {
            birthTimeInMillis = -1;
        }

        // Gson's addProperty stores a null String as JSON null, so missing name, email or phone
        // fields are sent as null rather than dropped.
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("first_name", profileData.getName());
        jsonBody.addProperty("last_name", profileData.getLastName());
        jsonBody.addProperty("email", profileData.getEmail());
        jsonBody.addProperty("phone_number", profileData.getPhone());
        jsonBody.addProperty("job_title", profileData.getJobTitle());
        jsonBody.addProperty("display_name", profileData.getDisplayName());
        // The -1 sentinel becomes an empty string; any other value, including the 0 used for
        // unparseable dates, is sent as whole epoch seconds.
        if (startTimeInMillis != -1) {
            jsonBody.addProperty("start_date", startTimeInMillis / 1000);
        } else {
            jsonBody.addProperty("start_date", "");
        }
        if (birthTimeInMillis != -1) {
            jsonBody.addProperty("birthdate", birthTimeInMillis / 1000);
        } else {
            jsonBody.addProperty("birthdate", "");
        }
        jsonBody.addProperty("postal_code", profileData.getPostalCode());
        jsonBody.addProperty("private_profile", profileData.isPrivateProfile());
        // avatar_url is left out entirely when there is no avatar info, rather than sent as null.
        if (profileData.getUserAvatarInfo() != null)
            jsonBody.addProperty("avatar_url", profileData.getUserAvatarInfo().getUrl());

        ApiRequest<ProfileDataResponse> apiRequest =
                new ApiRequest.Builder<ProfileDataResponse>(serviceUrl, Request.Method.PUT)
                        .withParams(params)
                        .withBody(JsonUtil.objToString(jsonBody))
                        .withMapping(ProfileDataResponse.class)
                        .withSessionId(sessionId)
                        .withListener(listener)
                        .withErrorListener(errorListener)
                        .withTag(tag)
                        .withApiV1Url(mServiceInfo.mV1ApiPath)
                        .execute();

        return apiRequest;
    }

    /**
     * Uploads a profile picture as a multipart request to profiles/{profileId}/avatar, with the
     * file part named "avatar" and its file name taken from the URI's last path segment. Nothing
     * is returned, so the request can only be followed through the callbacks.
     */
    public void submitProfileImage(final String sessionId,
                                   final String profileId,
                                   final String programId,
                                   final Uri photoUri,
                                   final Response.Listener<NetworkResponse> callback,
                                   final ApiErrorListener errorListener) {
        final String serviceUrl = new StringBuffer()
                .append(mServiceInfo.mV2ApiPath)
                .append("profiles")
                .append("/")
                .append(profileId)
                .append("/")
                .append("avatar")
                .toString();

        final String tag = serviceUrl + programId;
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        // The URI's path is used directly as a filesystem path, so the photo must be reachable as
        // a plain file at that path.
        File file = new File(photoUri.getPath());
        VolleyMultipartRequest request = new VolleyMultipartRequest(serviceUrl,
                mServiceInfo.mV1ApiPath,
                photoUri.getLastPathSegment(),
                "avatar",
                sessionId, tag, file, params, callback, errorListener);
        // Disables Volley's response cache for this upload.
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Posts JSON metadata for a video whose file is already at videoUrl. channelId serves both as
     * the "program" value and as the program segment of the owner publish URL.
     */
    public ApiRequest submitVideoContent(String sessionId,
                                         String channelId,
                                         String title,
                                         String description,
                                         List<String> channelIds,
                                         String videoUrl,
                                         boolean canPublishAsOwner,
                                         Response.Listener<NetworkResponse> listener,
                                         ApiErrorListener errorListener) {

        final String serviceUrl = getRequestUrlForPublish(channelId, canPublishAsOwner);

        final String tag = serviceUrl + title;

        JsonObject jsonObject = new JsonObject();
        // Blank title or description keys are omitted rather than sent empty.
        if (StringUtils.isNotBlank(title)) {
            jsonObject.addProperty("title", title);
        }

        if (StringUtils.isNotBlank(description)) {
            jsonObject.addProperty("description", description);
        }

        jsonObject.addProperty("program", channelId);

        // Channel ids are sent as one comma-joined string, e.g. ["3","9"] becomes "3,9". A null
        // list makes join return null, which Gson stores as JSON null.
        jsonObject.addProperty("content_channel_ids_list", StringUtils.join(channelIds, ","));

        jsonObject.addProperty("uploaded_video_url", videoUrl);
        jsonObject.addProperty("content_type", "video");

        ApiRequest apiRequest = new ApiRequest.Builder<NetworkResponse>(serviceUrl, Request.Method.POST)
                .withBody(JsonUtil.objToString(jsonObject))
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();

        return apiRequest;
    }

    /**
     * Publishes new content of the model's type using the session and current program from
     * StateManager. Each supported type goes to its own method, which builds and executes the
     * request.
     */
    public void submitContent(final SubmitContentModel submitContentModel,
                              final Response.Listener<NetworkResponse> callback,
                              final ApiErrorListener errorListener) {
        String sessionId = StateManager.getSessionId(WeldaTraApplication.getInstance());
        String channelId = StateManager
                .getCurrentProgramId(WeldaTraApplication.getInstance());

        // Notes, links and the video metadata above go out as JSON bodies. Articles and images go
        // out as multipart requests carrying a file.
        switch(submitContentModel.contentType) {
            case NOTE:
                submitNoteContent(sessionId, channelId, submitContentModel, callback,
                        errorListener);
                break;
            case ARTICLE:
                submitArticle(sessionId, channelId, submitContentModel, callback, errorListener);
                break;
            case LINK:
                submitLinkContent(sessionId, channelId, submitContentModel, callback,
                        errorListener);
                break;
            case IMAGE:
                submitImageContent(sessionId, channelId, submitContentModel, callback,
                        errorListener);
                break;
            // Any content type not listed above is rejected immediately with an exception, before
            // any request is built.
            default:
                throw new UnsupportedOperationException(String.format("Unsupported submit content type - %s",
                        submitContentModel.contentType));
        }
    }

    /**
     * Articles are updated through a multipart PUT of form fields; every other type goes through
     * the JSON PUT in updateBasePost.
     */
    public void updateContent(final SubmitContentModel submitContentModel,
                              final Response.Listener<NetworkResponse> callback,
                              final ApiErrorListener errorListener) {

        if (submitContentModel.contentType == SubmitContentType.ARTICLE) {
            this.updateArticle(submitContentModel, callback, errorListener);
        } else {
            this.updateBasePost(submitContentModel, callback, errorListener);
        }
    }

    /**
     * Posts the caller's JSON string unchanged to the v1 responses endpoint. The built request is
     * not returned, so the outcome is seen only through the callbacks.
     */
    public void submitResponses(final String sessionId, final String jsonBody,
                                    final Response.Listener<String> callback,
                                    final ApiErrorListener errorListener) {
        String url = mServiceInfo.mV1ApiPath + "responses";
        String tag = url + "programs";

        ApiRequest.Builder<String> builder = new ApiRequest.Builder<>(url, Request.Method.POST);
        ApiRequest apiRequest = builder.withBody(jsonBody)
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Unlike the other methods, this takes a plain Volley error listener, reports upload progress
     * through progressListener, and returns the request so the caller can keep a handle on it.
     */
    public Request uploadVideo(final String uploadUrl,
                               final File file,
                               final ProgressRequestBody.ProgressListener progressListener,
                               final Response.Listener<NetworkResponse> callback,
                               final Response.ErrorListener errorListener) {
        // The file is PUT to the upload url the server handed out; no session is sent.
        UploadRequest request = new UploadRequest(Request.Method.PUT, uploadUrl, file,
                progressListener,
                callback, errorListener);

        request.setShouldCache(false);
        request.execute();
        return request;
    }

    /**
     * Updates existing content with a JSON PUT to the URL from getRequestUrlForUpdate, sending
     * only the fields that are present.
     */
    public final void updateBasePost(final SubmitContentModel submitContentModel,
                                final Response.Listener<NetworkResponse> callback,
                                final ApiErrorListener errorListener) {

        String sessionId = StateManager.getSessionId(WeldaTraApplication.getInstance());
        String channelId = StateManager
                .getCurrentProgramId(WeldaTraApplication.getInstance());

        String requestUrl = getRequestUrlForUpdate(channelId, submitContentModel.contentId,
                submitContentModel.canPublishAsOwner);

        // The tag joins the URL with the model's toString, so its form depends on
        // SubmitContentModel's own toString.
        String jsonObjectKey = requestUrl + submitContentModel.toString();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("program", channelId);
        // isNotEmpty, unlike the isNotBlank used when publishing, still sends a whitespace-only
        // title, description or color on update.
        if (StringUtils.isNotEmpty(submitContentModel.title)) {
            jsonObject.addProperty("title", submitContentModel.title);
        }
        if (StringUtils.isNotEmpty(submitContentModel.description)) {
            jsonObject.addProperty("description",
                    submitContentModel.description);
        }
        if (StringUtils.isNotEmpty(submitContentModel.color)) {
            jsonObject.addProperty("color",
                    submitContentModel.color);
        }

        // A null channel list leaves the key out here, while the publish methods always send it,
        // as JSON null when the list is null.
        List<String> channelIds = submitContentModel.channelIds;
        if (channelIds != null) {
            jsonObject.addProperty("content_channel_ids_list",
                    StringUtils.join(channelIds, ","));
        }
        ApiRequest<NetworkResponse> request = new ApiRequest.Builder<NetworkResponse>(requestUrl,
                Request.Method.PUT)
                .withBody(JsonUtil.objToString(jsonObject))
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(jsonObjectKey)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Updates an article with a multipart PUT containing only text fields. The image is not
     * resent, since both the file name and file passed below are null.
     */
    public final void updateArticle(final SubmitContentModel submitContentModel,
                               final Response.Listener<NetworkResponse> callback,
                               final ApiErrorListener errorListener) {

        final String sessionId = StateManager.getSessionId(WeldaTraApplication.getInstance());
        final String programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
        final String serviceUrl = getRequestUrlForUpdate(programId, submitContentModel.contentId, submitContentModel.canPublishAsOwner);
        String tag = serviceUrl + submitContentModel.description;

        Map<String,String> params = new HashMap<>();
        params.put("program", programId);
        if (StringUtils.isNotEmpty(submitContentModel.title)) {
            params.put("title", submitContentModel.title);
        }

        // The article text is sent under both "body" and "description", as in submitArticle.
        if (StringUtils.isNotEmpty(submitContentModel.description)) {
            params.put("body", submitContentModel.description);
            params.put("description", submitContentModel.description);
        }

        List<String> channelIds = submitContentModel.channelIds;
        if (channelIds != null) {
            params.put("content_channel_ids_list", StringUtils.join(channelIds, ","));
        }

        // This constructor overload takes the HTTP method explicitly and receives null for the
        // file name and file, leaving "image" as the part name with no file attached.
        VolleyMultipartRequest request = new VolleyMultipartRequest(serviceUrl,
                mServiceInfo.mV1ApiPath,
                Request.Method.PUT,
                null,
                "image",
                sessionId, tag, null, params, callback, errorListener);
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Publishes a note as JSON to the publish URL chosen by canPublishAsOwner. The content type
     * comes from SubmitContentType.NOTE.
     */
    public final void submitNoteContent(String sessionId, final String programId,
                                   final SubmitContentModel submitContentModel,
                                    Response.Listener<NetworkResponse> callback,
                                    ApiErrorListener errorListener) {
        final String serviceUrl = getRequestUrlForPublish(programId, submitContentModel
                .canPublishAsOwner);
        // The tag is the URL plus the description, so two notes with the same text get the same
        // tag.
        final String tag = serviceUrl + submitContentModel.description;

        JsonObject jsonObject = new JsonObject();
        if (StringUtils.isNotBlank(submitContentModel.title)) {
            jsonObject.addProperty("title", submitContentModel.title);
        }

        if (StringUtils.isNotBlank(submitContentModel.description)) {
            jsonObject.addProperty("description", submitContentModel.description);
        }

        jsonObject.addProperty("program", programId);

        jsonObject.addProperty("content_channel_ids_list", StringUtils.join(submitContentModel.channelIds, ","));

        // color is always added; a null color is sent as JSON null rather than omitted.
        jsonObject.addProperty("color", submitContentModel.color);
        jsonObject.addProperty("content_type", SubmitContentType.NOTE.getType());

        ApiRequest apiRequest = new ApiRequest.Builder<NetworkResponse>(serviceUrl, Request.Method.POST)
                .withBody(JsonUtil.objToString(jsonObject))
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Publishes an article as a multipart request with the text in form fields and the model's
     * photo as the "image" file part.
     */
    public final void submitArticle(String sessionId, final String programId,
                               final SubmitContentModel submitContentModel,
                               Response.Listener<NetworkResponse> callback,
                               ApiErrorListener errorListener) {
        final String serviceUrl = getRequestUrlForPublish(programId, submitContentModel
                .canPublishAsOwner);
        final String tag = serviceUrl + submitContentModel.description;

        Map<String,String> params = new HashMap<>();
        // Multipart params are a plain map, so blank fields are simply not put in it.
        if (StringUtils.isNotBlank(submitContentModel.title)) {
            params.put("title", submitContentModel.title);
        }

        if (StringUtils.isNotBlank(submitContentModel.description)) {
            params.put("body", submitContentModel.description);
            params.put("description", submitContentModel.description);
        }

        params.put("program", programId);

        // A null channel list joins to null and is put into the map as a null value.
        String ids = StringUtils.join(submitContentModel.channelIds, ",");
        params.put("content_channel_ids_list", ids);

        params.put("content_type", SubmitContentType.ARTICLE.getType());

        // A photo URI is required here, since its path and last segment are read without a check.
        final Uri photoUri = Uri.parse(submitContentModel.photoUri);

        File file = new File(photoUri.getPath());
        VolleyMultipartRequest request = new VolleyMultipartRequest(serviceUrl,
                mServiceInfo.mV1ApiPath,
                photoUri.getLastPathSegment(),
                "image",
                sessionId, tag, file, params, callback, errorListener);
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Publishes a link as JSON; the tag is built from the link URL rather than the description.
     */
    public final void submitLinkContent(String sessionId, final String programId,
                                   final SubmitContentModel submitContentModel,
                                   Response.Listener<NetworkResponse> callback,
                                   ApiErrorListener errorListener) {
        final String serviceUrl = getRequestUrlForPublish(programId, submitContentModel
                .canPublishAsOwner);
        final String tag = serviceUrl + submitContentModel.linkUrl;

        JsonObject jsonObject = new JsonObject();

        if (StringUtils.isNotBlank(submitContentModel.title)) {
            jsonObject.addProperty("title", submitContentModel.title);
        }

        if (StringUtils.isNotBlank(submitContentModel.description)) {
            jsonObject.addProperty("description", submitContentModel.description);
        }

        jsonObject.addProperty("program", programId);

        String ids = StringUtils.join(submitContentModel.channelIds, ",");
        jsonObject.addProperty("content_channel_ids_list", ids);

        // The link address and its preview thumbnail are sent as given, including JSON null when
        // absent.
        jsonObject.addProperty("url", submitContentModel.linkUrl);
        jsonObject.addProperty("thumbnail_url", submitContentModel.linkThumbnail);
        jsonObject.addProperty("content_type", SubmitContentType.LINK.getType());

        ApiRequest apiRequest = new ApiRequest.Builder<NetworkResponse>(serviceUrl, Request.Method.POST)
                .withBody(JsonUtil.objToString(jsonObject))
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Publishes an image as a multipart request to the owner or submissions URL. Unlike the
     * article path, no title field is sent, only the description.
     */
    public final void submitImageContent(String sessionId, final String programId,
                                   final SubmitContentModel submitContentModel,
                                   Response.Listener<NetworkResponse> callback,
                                   ApiErrorListener errorListener) {
        Map<String,String> params = new HashMap<>();
        if (StringUtils.isNotBlank(submitContentModel.description)) {
            params.put("description", submitContentModel.description);
        }

        params.put("program", programId);


        String ids = StringUtils.join(submitContentModel.channelIds, ",");
        params.put("content_channel_ids_list", ids);

        params.put("content_type", SubmitContentType.IMAGE.getType());

        final Uri photoUri = Uri.parse(submitContentModel.photoUri);

        final String serviceUrl = getRequestUrlForPublish(programId, submitContentModel
                .canPublishAsOwner);
        // The tag is the URL plus the photo's path, so uploading the same file twice gives the
        // same tag.
        final String tag = serviceUrl + photoUri.getPath();

        File file = new File(photoUri.getPath());
        VolleyMultipartRequest request = new VolleyMultipartRequest(serviceUrl,
                mServiceInfo.mV1ApiPath,
                photoUri.getLastPathSegment(),
                "image",
                sessionId, tag, file, params, callback, errorListener);
        request.setShouldCache(false);
        request.execute();
    }

    /**
     * Posts a caller-built JSON body to contents/{contentId}/engagements, with the program as a
     * query param, and maps the reply to EngagementResponse. The v2 base path is passed where most
     * methods pass the v1 path.
     */
    public void callEngagement(String sessionId,
                               String contentId,
                               String programId,
                               String jsonBody,
                               Response.Listener<EngagementResponse> listener,
                               ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/engagements";

        String tag = url + "engagements";

        ApiRequest<EngagementResponse> apiRequest =
                new ApiRequest.Builder<EngagementResponse>(url, Request.Method.POST)
                        .withParams(params)
                        .withBody(jsonBody)
                        .withMapping(EngagementResponse.class)
                        .withSessionId(sessionId)
                        .withListener(listener)
                        .withErrorListener(errorListener)
                        .withTag(tag)
                        .withApiV1Url(mServiceInfo.mV2ApiPath)
                        .execute();
    }

    /**
     * Asks the server to preview a URL by posting the URL and program as JSON; the reply is mapped
     * to LinkPreviewResponse.
     */
    public void getLinkPreview(String sessionId, String programId,
                                                   String urlLink,
                                                   Response.Listener<LinkPreviewResponse> listener,
                                                   ApiErrorListener errorListener) {

        String url = mServiceInfo.mV2ApiPath + "link_previews";

        // The tag is the fixed suffix "programs" after the URL, so every preview request shares
        // one tag whatever URL is previewed.
        String tag = url + "programs";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", urlLink);
        jsonObject.addProperty("program", programId);
        ApiRequest<LinkPreviewResponse> apiRequest =
                new ApiRequest.Builder<LinkPreviewResponse>(url, Request.Method.POST)
                        .withBody(JsonUtil.objToString(jsonObject))
                        .withMapping(LinkPreviewResponse.class)
                        .withSessionId(sessionId)
                        .withListener(listener)
                        .withErrorListener(errorListener)
                        .withTag(tag)
                        .withApiV1Url(mServiceInfo.mV1ApiPath)
                        .execute();
    }

    /**
     * Posts to contents/{contentId}/reactions/{engagementId} with no body; only the program query
     * param is sent, and the reply is delivered as a String.
     */
    public void addReactionToContent(String sessionId,
                                     String contentId,
                                     String programId,
                                     String engagementId, Response.Listener<String> listener,
                                     ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        String url = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + engagementId;
        String tag = url + programId;
        ApiRequest apiRequest = new ApiRequest.Builder<String>(url, Request.Method.POST)
                .withParams(params)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Uses the same URL, params and tag as addReactionToContent; only the method code passed to
     * the builder differs.
     */
    public void deleteReactionFromContent(String sessionId,
                                          String contentId,
                                          String programId,
                                          String engagementId,
                                          Response.Listener<String> listener,
                                          ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        String url = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/reactions/" + engagementId;
        String tag = url + programId;
        ApiRequest apiRequest = new ApiRequest.Builder<String>(url, 3)
                .withParams(params)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Sends the serialized ContentChannelMembership as a PUT to the v1 membership URL for one
     * program and channel, mapping the reply to ProgramMembershipRequestResponse.
     */
    public void followChannel(final String sessionId,
                              final String programId,
                              final String channelId,
                              final ContentChannelMembership contentChannelMembership,
                              final Response.Listener<ProgramMembershipRequestResponse> callback,
                              final ApiErrorListener errorListener) {
        String url = mServiceInfo.mV1ApiPath + "program_memberships/" + programId + "/content_channels/" + channelId;
        String tag = url + channelId;
        ApiRequest.Builder<ProgramMembershipRequestResponse> builder =
                new ApiRequest.Builder<>(url, Request.Method.PUT);
        ApiRequest apiRequest = builder
                .withBody(JsonUtil.objToString(contentChannelMembership))
                .withMapping(ProgramMembershipRequestResponse.class)
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Requests an invite link for the program by posting its id as a JSON number, mapping the
     * reply to InviteFriendsLinkModel.
     */
    public void obtainInviteLink(String sessionId, String programId,
                                 Response.Listener<InviteFriendsLinkModel> callback,
                                 ApiErrorListener errorListener) {

        String url = mServiceInfo.mV2ApiPath + "invite_links";
        JsonObject jsonObject = new JsonObject();
        // parseInt throws NumberFormatException before any request is sent if programId is not a
        // plain integer.
        jsonObject.addProperty("program_id", Integer.parseInt(programId));
        String tag = url + "invite_links" + programId;
        ApiRequest.Builder<InviteFriendsLinkModel> builder =
                new ApiRequest.Builder<>(url, Request.Method.POST);
        ApiRequest apiRequest = builder.withBody(JsonUtil.objToString(jsonObject))
                .withMapping(InviteFriendsLinkModel.class)
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Marks assistant notifications as acknowledged with a PUT to a v3 URL under the current
     * program and profile from StateManager. Neither value is passed in by the caller.
     */
    public void acknowledgeNotification(String sessionId,
                                        String notificationId,
                                        Response.Listener<String> callback,
                                        ApiErrorListener errorListener) {
        final String programId = StateManager
                .getCurrentProgramId(WeldaTraApplication.getInstance());
        final String profileId = StateManager.getProfileId(WeldaTraApplication.getInstance());

        StringBuilder builder = new StringBuilder();
        // The resulting path is programs/{programId}/users/{profileId}/assistant/notifications,
        // and a suffix is added below.
        builder.append(mServiceInfo.mV3ApiPath)
                .append("programs")
                .append("/")
                .append(programId)
                .append("/")
                .append("users")
                .append("/")
                .append(profileId)
                .append("/")
                .append("assistant")
                .append("/")
                .append("notifications");

        // without a notification id, all notifications are acknowledged
        if (StringUtils.isNotBlank(notificationId)) {
            builder.append("/")
                    .append(notificationId)
                    .append("/")
                    .append("acknowledge");
        } else {
            builder.append("/")
                    .append("acknowledge_all");
        }

        String serviceUrl = builder.toString();
        // With a null notification id, string concatenation appends the text "null" to the tag.
        String tag = serviceUrl + notificationId;
        ApiRequest<String> request = new ApiRequest.Builder<String>(serviceUrl,
                Request.Method.PUT)
                .withSessionId(sessionId)
                .withListener(callback)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV3ApiPath)
                .execute();
    }

    /**
     * Posts to contents/{contentId}/trackable_links with only the program query param and no body,
     * mapping the reply to TrackableLinksResponse.
     */
    public void getTrackableLink(String sessionId, String contentId, String programId, Response
            .Listener<TrackableLinksResponse> listener, ApiErrorListener apiErrorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        String url = mServiceInfo.mV2ApiPath + "contents/" + contentId + "/trackable_links";

        String tag = url + "trackable_links";
        ApiRequest<TrackableLinksResponse> apiRequest = new ApiRequest.Builder<TrackableLinksResponse>(url, Request.Method.POST)
                .withParams(params)
                .withMapping(TrackableLinksResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(apiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Chooses where new content is posted, e.g. programId "42" gives mV3ApiPath +
     * "programs/42/contents" for an owner. Otherwise it gives mV2ApiPath + "submissions", where
     * the program travels only in the body or params.
     */
    public final String getRequestUrlForPublish(String programId, boolean canPublishAsOwner) {
        String serviceUrl;
        if (canPublishAsOwner) {
            serviceUrl = new StringBuilder(mServiceInfo.mV3ApiPath)
                    .append("programs")
                    .append("/")
                    .append(programId)
                    .append("/")
                    .append("contents")
                    .toString();
        } else {
            serviceUrl = mServiceInfo.mV2ApiPath + "submissions";
        }
        return serviceUrl;
    }

    /**
     * Same split as getRequestUrlForPublish with the content id appended. An owner gets the v3
     * ".../programs/42/contents/{contentId}"; otherwise it is the v2 "submissions/{contentId}"
     * with no program segment.
     */
    public final String getRequestUrlForUpdate(String programId, String contentId, boolean canPublishAsOwner) {
        String serviceUrl;
        if (canPublishAsOwner) {
            serviceUrl = new StringBuilder(mServiceInfo.mV3ApiPath)
                    .append("programs")
                    .append("/")
                    .append(programId)
                    .append("/")
                    .append("contents")
                    .append("/")
                    .append(contentId)
                    .toString();
        } else {
            serviceUrl = new StringBuilder(mServiceInfo.mV2ApiPath)
                    .append("submissions")
                    .append("/")
                    .append(contentId)
                    .toString();
        }
        return serviceUrl;
    }

    /**
     * Fetches one submitted item as a Feed through LifeCycleAwareApiRequest, which is handed the
     * lifecycleOwner. Session and program are read from StateManager rather than passed in.
     */
    public void getUserSubmittedItemData(final LifecycleOwner lifecycleOwner,
                                         final String contentId,
                                         final Response.Listener<Feed> callback,
                                         final ApiErrorListener errorListener) {
        String channelId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
        String sessionId = StateManager.getSessionId(WeldaTraApplication.getInstance());

        String url = mServiceInfo.mV2ApiPath + "submissions" + "/" + contentId;

        Map<String, String> params = new HashMap<>();
        params.put("program", channelId);
        // The program param is folded into the URL by HttpUtils here because this request type
        // receives the finished URL rather than a params map.
        url = HttpUtils.appendParamsToUrl(url, params);

        // The tag is the full URL with the program id appended once more after it.
        ApiRequest request = new LifeCycleAwareApiRequest<>(lifecycleOwner, url, null, Feed.class,
                JsonUtil.getGson(), sessionId, callback, errorListener,
                Request.Method.GET, url + channelId, mServiceInfo.mV2ApiPath);
        request.setShouldCache(false);
        request.execute();
    }
}
