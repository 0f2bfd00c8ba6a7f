/*
 * Builds a request body that lists push-notification devices. The list starts empty in the
 * constructor and grows one entry per addPushNotificationDevice call.
 */
package com.weldatra.advodroid.model;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationRequestResponse {

    /**
     * Final only pins the reference. The list stays mutable, and the getter hands out this same
     * list.
     */
    public final List<PushNotificationDevice> push_notification_devices;

    public PushNotificationRequestResponse() {
        push_notification_devices = new ArrayList<>();
    }

    public void addPushNotificationDevice(PushNotificationDevice devices) {
        push_notification_devices.add(devices);
    }

    public List<PushNotificationDevice> getPushNotificationDevices() {
        return push_notification_devices;
    }

    public static class PushNotificationDevice{
        public final String app_identifier;
        public final String token;
        public final String platform;
        public final String program_id;

        /**
         * All four parameters are Strings taken in the order identifier, token, platform,
         * programId, so swapping two arguments still compiles.
         */
        public PushNotificationDevice(String identifier, String token, String platform, String programId){
            this.app_identifier = identifier;
            this.token = token;
            this.platform = platform;
            this.program_id = programId;
        }
    }
}
