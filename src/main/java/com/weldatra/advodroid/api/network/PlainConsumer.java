package com.weldatra.advodroid.api.network;

/**
 * A callback that takes one value and throws nothing.
 */
public interface PlainConsumer<T> {
    void accept(T t);
}
