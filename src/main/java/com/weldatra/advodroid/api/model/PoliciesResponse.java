package com.weldatra.advodroid.api.model;

/**
 * Answer to the program policies request; no caller reads its content.
 */
public class PoliciesResponse {
}
