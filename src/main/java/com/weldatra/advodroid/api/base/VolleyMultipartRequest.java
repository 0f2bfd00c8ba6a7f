/*
 * Builds a multipart/form-data body in memory. getBody writes each param as a text part, then the
 * file part if the file exists, then the closing boundary, with all text encoded as UTF-8.
 * getHeaders and getBodyContentType carry the same random boundary that the body uses. The file is
 * read whole into the byte array, so the entire upload sits in memory while it is sent, and a
 * failed read becomes an IllegalStateException. The response is passed on unparsed, with its cache
 * headers.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import okio.BufferedSource;
import okio.Okio;
import timber.log.Timber;

/**
 * An ApiRequest whose body is a multipart form: one text part per param and, when a file is
 * given and there (an article without a cover has none), the file as the part named partName.
 * The listener gets the raw response.
 */
public class VolleyMultipartRequest extends ApiRequest<NetworkResponse> {

    /**
     * Random per request, so a param value or the file is unlikely to contain it; the header and
     * every delimiter in getBody use this one value.
     */
    public final String mBoundary = "advodroid-" + UUID.randomUUID();
    public final String mFileName;
    public final String mPartName;
    public final File mFile;
    public final Map<String, String> mParams;

    public VolleyMultipartRequest(String url, String apiV1Url, String fileName, String partName,
                                  String sessionId, String tag, File file, Map<String, String> params,
                                  Response.Listener<NetworkResponse> listener, ApiErrorListener errorListener) {
        this(url, apiV1Url, Request.Method.POST, fileName, partName, sessionId, tag, file, params, listener,
                errorListener);
    }

    public VolleyMultipartRequest(String url, String apiV1Url, int method, String fileName, String partName,
                                  String sessionId, String tag, File file, Map<String, String> params,
                                  Response.Listener<NetworkResponse> listener, ApiErrorListener errorListener) {
        // Body, mapping class and Gson are null here because getBody builds the bytes and
        // parseNetworkResponse does not use Gson.
        super(url, null, null, null, sessionId, listener, errorListener, method, tag, apiV1Url);
        mFileName = fileName;
        mPartName = partName;
        mFile = file;
        mParams = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Adds Content-Type to the headers the super class builds, so the boundary reaches the
        // server in the header as well as in the body.
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Type", getBodyContentType());
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (mParams != null) {
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    // Example: params {title=Hi} give the delimiter --advodroid-<uuid>, a
                    // Content-Disposition line with name="title", a blank line, then Hi and CRLF.
                    write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                            + "\"\r\n\r\n" + param.getValue() + "\r\n");
                }
            }
            // A null file, or a path that is not a regular file, leaves a body of params only;
            // isFile() is false for a missing file.
            if (mFile != null && mFile.isFile()) {
                // The content type is guessed from mFileName, not from the file on disk, and falls
                // back to application/octet-stream when the name gives no match.
                String type = URLConnection.guessContentTypeFromName(mFileName);
                write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + mPartName
                        + "\"; filename=\"" + mFileName + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                // try-with-resources closes the file source even when the read fails.
                try (BufferedSource source = Okio.buffer(Okio.source(mFile))) {
                    out.write(source.readByteArray());
                }
                write(out, "\r\n");
            }
            // The closing delimiter ends in two dashes. It is written even with no params and no
            // file, which gives a form with no parts.
            write(out, "--" + mBoundary + "--\r\n");
        } catch (IOException e) {
            Timber.e(e, "Multipart body not built");
            // A read failure is logged and rethrown unchecked, with the cause kept.
            throw new IllegalStateException("Multipart body not built", e);
        }
        return out.toByteArray();
    }

    public static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The listener gets the raw NetworkResponse, and the cache entry comes from the response
        // headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
