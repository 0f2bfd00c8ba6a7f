/*
 * Empty interface in the content submission package; it declares no members.
 */
package com.weldatra.advodroid.submitcontent;

public interface LoadingHandler {
}
