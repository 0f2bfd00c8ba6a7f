/*
 * Checks the HttpUtils query helpers on plain strings: appending a map of parameters with the
 * right separator, and reading one parameter's value.
 */
package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Test
    public void appendsParamsAfterQuestionMarkOrAmpersand() {
        // LinkedHashMap keeps insertion order, so the appended query has a fixed order and can be
        // compared exactly.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "2");
        params.put("per_page", "10");
        // The separator is "?" when the URL has no query and "&" when it has one; a null map
        // leaves the URL as it is.
        assertEquals("http://h/feed?page=2&per_page=10", HttpUtils.appendParamsToUrl("http://h/feed", params));
        assertEquals("http://h/feed?f=1&page=2&per_page=10", HttpUtils.appendParamsToUrl("http://h/feed?f=1", params));
        assertEquals("http://h/feed", HttpUtils.appendParamsToUrl("http://h/feed", null));
    }

    @Test
    public void readsParamFromUrl() {
        // A parameter missing from a query gives null, but a URL with no query at all gives an
        // empty string.
        assertEquals("abc", HttpUtils.getParamValueFromUrl("http://h/x?token=abc&a=1", "token"));
        assertNull(HttpUtils.getParamValueFromUrl("http://h/x?a=1", "token"));
        assertEquals("", HttpUtils.getParamValueFromUrl("http://h/x", "token"));
    }
}
