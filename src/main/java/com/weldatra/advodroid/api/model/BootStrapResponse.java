/*
 * Wraps the "mobile_app" JSON object, which carries a multitenant flag and a verification key. The
 * outer constructor builds the nested MobileApp holder from those two values.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BootStrapResponse {

    @Expose
    @SerializedName("mobile_app")
    public MobileApp mobileApp;


    public BootStrapResponse(boolean isMultitenant, String validationToken) {
        this.mobileApp = new MobileApp(isMultitenant, validationToken);
    }

    public MobileApp getMobileApp() {
        return mobileApp;
    }

    public void setMobileApp(MobileApp mobileApp) {
        this.mobileApp = mobileApp;
    }


    /**
     * MobileApp is an inner, non-static class, so each instance is tied to an enclosing
     * BootStrapResponse.
     */
    public class MobileApp {

        @Expose
        @SerializedName("is_multitenant")
        public boolean isMultitenant;

        @SerializedName("mobile_app_verification_key")
        public String validationToken;


        public MobileApp(boolean isMultitenant, String validationToken) {
            this.isMultitenant = isMultitenant;
            this.validationToken = validationToken;
        }

        public boolean getIsMultitenant() {
            return isMultitenant;
        }

        public void setIsMultitenant(boolean isMultitenant) {
            this.isMultitenant = isMultitenant;
        }

    }

}
