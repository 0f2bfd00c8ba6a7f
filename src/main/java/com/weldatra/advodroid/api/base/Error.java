package com.weldatra.advodroid.api.base;

import com.weldatra.advodroid.api.network.PlainConsumer;

/**
 * A request failure shown in a message list: whether the user may retry it, and what runs when
 * the message's retry is tapped (it gets the message model).
 */
public class Error {
    public final boolean retryable;
    public final PlainConsumer consumer;

    public Error(boolean retryable, PlainConsumer consumer) {
        this.retryable = retryable;
        this.consumer = consumer;
    }
}
