/*
 * Stands in for Firebase instance id's result: Firebase push can't be had here.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
