/*
 * Checks the error codes ErrorHandler gives its callback for each kind of failure.
 */
package com.weldatra.advodroid.api.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.weldatra.advodroid.api.base.ApiErrorResponse;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    static ApiErrorResponse handled(Throwable throwable) {
        AtomicReference<ApiErrorResponse> result = new AtomicReference<>();
        // The result is read right after handle returns, so the helper relies on the callback
        // being called during the call.
        new ErrorHandler().handle(throwable, result::set);
        return result.get();
    }

    @Test
    public void givesTheCodesTheScreensSwitchOn() {
        ApiErrorResponse parsed = new ApiErrorResponse("forbidden", 403);
        // A parsed ApiErrorResponse comes back as the same object. No-connection, timeout and
        // parse errors map to 1000, 1001 and 1002. A server error keeps its HTTP status, and an
        // unrelated exception is also reported as 1002.
        assertSame(parsed, handled(parsed));
        assertEquals(1000, handled(new NoConnectionError()).errorCode);
        assertEquals(1001, handled(new TimeoutError()).errorCode);
        assertEquals(500, handled(new ServerError(
                new NetworkResponse(500, new byte[0], Collections.emptyMap(), false))).errorCode);
        assertEquals(1002, handled(new ParseError()).errorCode);
        assertEquals(1002, handled(new java.util.NoSuchElementException()).errorCode);
    }
}
