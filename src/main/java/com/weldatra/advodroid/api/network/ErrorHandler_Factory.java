/*
 * Dagger factory for ErrorHandler: create always returns the one shared INSTANCE, while get builds
 * a fresh ErrorHandler on each call.
 */
package com.weldatra.advodroid.api.network;

import dagger.internal.Factory;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  public static final ErrorHandler_Factory INSTANCE = new ErrorHandler_Factory();

  public static ErrorHandler_Factory create() {
    return INSTANCE;
  }

  @Override
  public ErrorHandler get() {
    return new ErrorHandler();
  }

}
