package com.weldatra.advodroid.api.model;

/**
 * Answer to the trackable links request; no caller reads its content.
 */
public class TrackableLinksResponse {
}
