package com.weldatra.advodroid.api.base;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/**
 * Network of the upload queue. Its requests (UploadRequest) stream their body from a file while
 * it is sent, so they run on their own queue and do not hold up the api requests.
 */
public class InputStreamNetwork extends BasicNetwork {

    public InputStreamNetwork(HttpStack httpStack) {
        super(httpStack);
    }
}
