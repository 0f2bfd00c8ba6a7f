package com.bumptech.glide;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Generated code, in the form Glide's annotation processor writes it. Glide looks this class up by
 * name when it starts and takes its RequestManager factory. The app has no options or components
 * of its own to add, so there is no AppGlideModule to delegate to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  GeneratedAppGlideModuleImpl() {
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
