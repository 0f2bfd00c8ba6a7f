package com.weldatra.advodroid.api.base;

/**
 * A parsed response that finishes its own parsing: ApiRequest calls process() after Gson filled
 * it and before it is delivered.
 */
public interface Processable {
    void process();
}
