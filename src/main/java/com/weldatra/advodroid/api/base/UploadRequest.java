package com.weldatra.advodroid.api.base;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.api.network.RequestQueueManager;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;

/**
 * Sends a file as the whole body to an upload url (one the server handed out, so no session is
 * sent), reporting the progress as it goes. The listener gets the raw response.
 */
public class UploadRequest extends Request<NetworkResponse> {

    public final ProgressRequestBody mRequestBody;
    public final Response.Listener<NetworkResponse> mListener;

    public UploadRequest(int method, String url, File file,
                         ProgressRequestBody.ProgressListener progressListener,
                         Response.Listener<NetworkResponse> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        String type = URLConnection.guessContentTypeFromName(file.getName());
        mRequestBody = new ProgressRequestBody(file,
                MediaType.parse(type != null ? type : "application/octet-stream"), progressListener);
        // A large file takes long and can not be resent halfway: no timeout, a single attempt.
        setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    public void execute() {
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).getInputStreamRequestQueue().add(this);
    }
}
