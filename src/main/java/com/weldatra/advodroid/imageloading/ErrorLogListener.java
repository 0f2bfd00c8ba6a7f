package com.weldatra.advodroid.imageloading;

import android.graphics.drawable.Drawable;

/**
 * Only logs failed loads (BaseRequestListener does the logging).
 */
public class ErrorLogListener extends BaseRequestListener<Drawable> {
}
