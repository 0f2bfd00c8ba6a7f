package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.model.Session;

/**
 * Answer to a login, confirmation or password request: the new session in "data", or a "code"
 * when the server could not do it.
 */
public class AuthenticationResponse {
    @SerializedName("code")
    public String code;
    @SerializedName("data")
    public Session data;

    public String getCode() {
        return code;
    }

    public Session getData() {
        return data;
    }
}
