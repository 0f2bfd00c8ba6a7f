/*
 * performRequest derives a client with the request's timeouts, copies Volley's headers onto an
 * OkHttp request, runs it synchronously on the calling thread, and rebuilds the answer as the
 * Apache HttpResponse the HttpStack interface returns, with the body fully buffered. methodName
 * and emptyBodyFor choose the verb and supply the empty body OkHttp demands for some verbs.
 */
package com.weldatra.advodroid.api.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.weldatra.advodroid.api.base.UploadRequest;
import com.weldatra.advodroid.util.NetworkUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley HttpStack that sends requests with the app's OkHttp client, each with the request's
 * timeout (0: none). An UploadRequest streams its file; other requests send getBody() with the
 * Content-Type of their headers, or else of getBodyContentType().
 */
public class OkHttpStack implements HttpStack {

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and interceptors, so only the three
        // timeouts differ per call; a 2500 ms request, for example, gets 2500 ms each for connect,
        // read and write.
        OkHttpClient client = NetworkUtil.client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        // Copied so removing Content-Type leaves the request's own map alone; additionalHeaders
        // win on a clash because they are put last.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        // Taken out so it travels as the body's MediaType rather than as a plain header.
        String contentType = headers.remove("Content-Type");
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // OkHttp refuses a null value; such a header is left out, as HttpURLConnection does.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }

        RequestBody body;
        if (request instanceof UploadRequest) {
            // The upload's own RequestBody is used as is, so its file is streamed instead of
            // loaded through getBody.
            body = ((UploadRequest) request).mRequestBody;
        } else {
            byte[] bytes = request.getBody();
            // MediaType.parse returns null for a malformed value, and the bytes are then sent with
            // no Content-Type.
            body = bytes == null ? null : RequestBody.create(
                    MediaType.parse(contentType != null ? contentType : request.getBodyContentType()), bytes);
        }
        // OkHttp's method() throws when POST, PUT or PATCH has a null body, so those get an empty
        // one; other verbs keep null.
        builder.method(methodName(request.getMethod(), body != null), body == null ? emptyBodyFor(request) : body);

        // try-with-resources closes the OkHttp response, so the body must be read into memory
        // inside this block.
        try (Response response = client.newCall(builder.build()).execute()) {
            BasicHttpResponse httpResponse = new BasicHttpResponse(
                    new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), response.code(), response.message()));
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                byte[] data = responseBody.bytes();
                BasicHttpEntity entity = new BasicHttpEntity();
                entity.setContent(new ByteArrayInputStream(data));
                entity.setContentLength(data.length);
                MediaType type = responseBody.contentType();
                if (type != null) {
                    entity.setContentType(type.toString());
                }
                httpResponse.setEntity(entity);
            }
            for (String name : response.headers().names()) {
                httpResponse.addHeader(name, response.header(name));
            }
            return httpResponse;
        }
    }

    /**
     * OkHttp needs a body, if an empty one, for POST, PUT and PATCH.
     */
    public static RequestBody emptyBodyFor(Request<?> request) {
        // Example: a POST with no body gets a zero length body; a GET or DELETE gets null.
        int method = request.getMethod();
        return method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH
                ? RequestBody.create(null, new byte[0]) : null;
    }

    /**
     * Maps Volley's method constants to verb strings; DEPRECATED_GET_OR_POST becomes POST only
     * when a body exists, and an unknown constant falls back to GET.
     */
    public static String methodName(int method, boolean hasBody) {
        switch (method) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                return hasBody ? "POST" : "GET";
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }
}
