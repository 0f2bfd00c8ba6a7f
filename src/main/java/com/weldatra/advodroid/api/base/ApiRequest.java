package com.weldatra.advodroid.api.base;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.ApiAnalytics;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UrlUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Volley request that sends session, locale and unique-id headers, parses success bodies into
 * mappingClass, and turns error bodies into ApiErrorResponse.
 */
@SuppressWarnings("WeakerAccess")
public class ApiRequest<T> extends JsonRequest<T> {

    public final Gson gson;
    public final Class<T> mappingClass;
    public final String sessionId;
    public final Response.Listener<T> listener;
    public final String url;
    public final String apiV1Url;
    public final String tag;
    public final ApiAnalytics analytics;

    public ApiRequest(String url,
                       String body,
                       Class<T> mappingClass,
                       Gson gson,
                       String sessionId,
                       Response.Listener<T> listener,
                       ApiErrorListener errorListener,
                       int method,
                       String tag,
                       String apiV1Url) {
        super(method, url, body, listener, errorListener);
        this.gson = gson;
        this.mappingClass = mappingClass;
        this.listener = listener;
        this.sessionId = sessionId;
        this.url = url;
        this.tag = tag;
        this.apiV1Url = apiV1Url;
        analytics = new ApiAnalytics();
    }

    /**
     * Cancels every pending request that shares this request's tag. Any exception is printed and
     * swallowed.
     */
    public static void finishApiRequest(ApiRequest executeRequest) {
        if(executeRequest != null) {
            try {
                executeRequest.cancelAllRequests();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelAllRequests() {
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).cancelPendingRequests(tag);
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    /**
     * Analytics start is recorded first. With a non-blank tag, earlier pending requests with the
     * same tag are cancelled, so only the latest one stays queued. A blank tag cancels nothing,
     * and the url is used as the queue tag.
     */
    public void execute() {
        RequestQueueManager queueManager = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        analytics.requestStart(url, apiV1Url, getMethodTypeString(getMethod()));
        if (!StringUtils.isBlank(tag)) {
            queueManager.cancelPendingRequests(tag);
        }
        queueManager.addToRequestQueue(this, StringUtils.isBlank(tag) ? url : tag);
    }

    @Override
    public Map<String, String> getHeaders() {

        // A new map is built on every call. Content-Type is the JSON:API media type.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/vnd.api+json");
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", WeldaTraApplication.mUniqueId);
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        return super.getParams();
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        analytics.requestError();
        // Only responses with a body are parsed. Otherwise the original error reaches the listener
        // unchanged.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            VolleyError error;
            try {
                NetworkResponse errorResponse = volleyError.networkResponse;
                String errorStr = new String(errorResponse.data,
                        HttpHeaderParser.parseCharset(errorResponse.headers));

                // Decoded the same way as success bodies before parsing.
                errorStr = UrlUtil.decode(errorStr, ApiRequest.class.getSimpleName());

                ApiErrorResponse errorResponse1 = JsonUtil.parseJSON(errorStr, ApiErrorResponse.class);
                // A body that does not parse into an error object falls back to the original
                // Volley error.
                if (errorResponse1 == null) {
                    return volleyError;
                }
                // Status and url are copied in because the JSON body does not contain them.
                // ApiErrorListener logs and branches on them.
                errorResponse1.errorCode = volleyError.networkResponse.statusCode;
                errorResponse1.endpointUrl = url;
                error = errorResponse1;
            } catch (Exception e) {
                error = volleyError;
            }
            return error;
        }
        return volleyError;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Response<T> parseNetworkResponse(NetworkResponse response) {

        try {

            // Without a mapping the body is not read, and success is delivered with a null result.
            if ((gson == null || mappingClass == null)) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }

            // Always read as UTF-8 here, whatever charset the headers declare.
            String json = new String(response.data, StandardCharsets.UTF_8);

            try {
                json = UrlUtil.decode(json, ApiRequest.class.getSimpleName());
            }
            catch (Exception exception) {
                // If decoding fails, the undecoded text is used.
                Timber.d("Json encoding error : " + exception);
            }

            T parsed;

            // A String mapping skips Gson and returns the decoded text as it is.
            if(mappingClass == String.class) {
                return Response.success((T) json, HttpHeaderParser.parseCacheHeaders(response));
            }

            parsed = gson.fromJson(json, mappingClass);

            // The post-parse hook runs before the result is delivered.
            if(parsed instanceof Processable) {
                ((Processable) parsed).process();
            }

            return Response.success( parsed, HttpHeaderParser.parseCacheHeaders(response));

        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Used only for analytics. Any method code not listed returns "Unknown method type".
     */
    public final String getMethodTypeString(int method) {

        String methodTypeString = "Unknown method type";

        switch (method) {
            case  Request.Method.GET: methodTypeString = "GET";
                break;
            case Request.Method.POST: methodTypeString = "POST";
                break;
            case Request.Method.PUT: methodTypeString = "PUT";
                break;
            case Request.Method.DELETE: methodTypeString = "DELETE";
                break;
            case Request.Method.HEAD: methodTypeString = "HEAD";
                break;
            case Request.Method.OPTIONS: methodTypeString = "OPTIONS";
                break;
            case Request.Method.TRACE: methodTypeString = "TRACE";
                break;
            case Request.Method.PATCH: methodTypeString = "PATCH";
                break;
        }
        return methodTypeString;
    }

    /**
     * Builder class which collects the properties of an {@code ApiRequest}.
     *
     * @param <K> The type of this request
     */
    public static class Builder<K> {

        public String url;
        public String apiV1Url;
        public String sessionId;
        public int method;
        public Class<K> mappingClass;
        public Response.Listener<K> listener;
        public ApiErrorListener errorListener;
        public String body;
        public Gson gson;
        public String tag;
        public RetryPolicy retryPolicy;
        public Map<String, String> params;

        /**
         * Creates a builder for the given url and HTTP method.
         *
         * @param url The url to make the request to
         * @param method The HTTP method of the request
         */
        public Builder(String url, int method) {
            this.url = url;
            this.method = method;
        }


        /**
         * Construct a request object with a tag
         *
         * @param tag the request tag
         * @return this builder
         */
        public Builder<K> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Configure the body of this request.
         * Attach a json object.
         *
         * @param body json body to attach to the request
         * @return this builder
         */
        public Builder<K> withBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Register an {@code ApiErrorListener} to handle any error responses that
         * come from the server.
         *
         * @param errorListener the error listener
         * @return this builder
         */
        public Builder<K> withErrorListener(ApiErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * Adds an object mapping to this request. This class will dictate how the
         * response that comes from the server will be parsed. (gson style)
         *
         * @param mappingClass the mapping which will be used to parse the response
         * @return this builder
         */
        public Builder<K> withMapping(Class<K> mappingClass) {
            this.mappingClass = mappingClass;
            this.gson = JsonUtil.getGson();
            return this;
        }

        /**
         * Register a sessionId which will be used to send the sessionId header.
         *
         * @param sessionId
         * @return this builder
         */
        public Builder<K> withSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Registers a listener to be used to get a callback object of this request.
         *
         * @param listener the callback listener
         * @return this builder
         */
        public Builder<K> withListener(Response.Listener<K> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<K> withRetryPolicy(RetryPolicy policy) {
            this.retryPolicy = policy;
            return this;
        }

        /**
         * Adds a simple {@code Map<String,String>} params list which will be appended to the
         * request url as request parameters.
         *
         * @param params the request params
         * @return this builder
         */
        public Builder<K> withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Adds a v1 url which is passed to the request analytics when the request starts.
         *
         * @param apiV1Url the api v1 url
         * @return this builder
         */
        public Builder<K> withApiV1Url(String apiV1Url) {
            this.apiV1Url = apiV1Url;
            return this;
        }

        /**
         * Creates a request from this builder object.
         *
         * @return the request to be built
         */
        public final ApiRequest<K> create() {
            // Uses the builder fields as they are. Params and the retry policy are applied only by
            // build().
            return new ApiRequest<>(
                    this.url,
                    this.body,
                    this.mappingClass,
                    this.gson,
                    this.sessionId,
                    this.listener,
                    this.errorListener,
                    this.method,
                    this.tag,
                    this.apiV1Url);
        }

        /**
         * Builder method which will configure all of the params into the request url rather then
         * the post body.
         *
         * @return the built request
         */
        public ApiRequest<K> build() {

            // The builder's own url is replaced by the url with params appended, before create()
            // reads it.
            url = HttpUtils.appendParamsToUrl(url, params);

            ApiRequest<K> request = create();

            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            }

            return request;
        }

        /**
         * Adds the request to the RequestQueue and executes it.
         * This method returns the built Request, so the caller can cancel
         * pending request when he wishes.
         * This method doesn't cause any cache.
         *
         * @return the built request which will be executed
         */
        public ApiRequest<K> execute() {
            return execute(false);
        }

        /**
         * Adds the request to the RequestQueue and executes it.
         * This method returns the built Request, so the caller can cancel
         * pending request when he wishes.
         *
         * @param shouldCache whether this request should be cached or not
         * @return the built request which will be executed
         */
        public ApiRequest<K> execute(boolean shouldCache) {
            ApiRequest<K> request = build();
            // Set after build(). The no-argument execute() passes false, so those requests are not
            // cached.
            request.setShouldCache(shouldCache);
            request.execute();
            return request;
        }

    }

}
