/*
 * Drives the app's AuthenticationService and AdminService over real HTTP against the server
 * StubSession starts. The tests check that discovery, login and a program read work, and that a
 * wrong password and an unknown session reach the error listener. Each request is made with an
 * Owner whose lifecycle is resumed, and answers land in AtomicReferences through listener method
 * references. await then idles the main looper until an answer arrives. login chains two requests:
 * it reads program 101's login flow, then submits the credentials to the endpoint that flow names.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Looper;

import com.android.volley.Response;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.model.ProgramResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's AuthenticationService and AdminService against the backend stand-in, started
 * in-process on a free port that the service_api_prefix setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    /** A lifecycle that stays resumed, so LifeCycleAwareApiRequest delivers. */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

        Owner() {
            // Moves the registry straight to RESUMED; nothing else drives it, so the owner never
            // leaves that state.
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public Lifecycle getLifecycle() {
            return mRegistry;
        }
    }

    /** Keeps the server error that reached the listener. */
    static class Errors extends ApiErrorListener {
        /**
         * Stays null until handleServerError runs, which is how await tells that no error has
         * arrived yet.
         */
        final AtomicReference<ApiErrorResponse> mError = new AtomicReference<>();

        @Override
        public void handleServerError(ApiErrorResponse error) {
            mError.set(error);
        }
    }

    @Rule
    public StubSession mSession = new StubSession();
    AuthenticationService mAuthenticationService;
    AdminService mAdminService;
    final Owner mOwner = new Owner();

    @Before
    public void makeServices() {
        // Built from the application, so both services take their base address from the app's
        // settings.
        ServiceInfo serviceInfo = new ServiceInfo(RuntimeEnvironment.getApplication());
        mAuthenticationService = new AuthenticationService(serviceInfo);
        mAdminService = new AdminService(serviceInfo);
    }

    /** Idles the main looper, where Volley delivers, until the answer is there. */
    static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // At most 1000 rounds with a 10 ms sleep each, roughly ten seconds plus idling time,
        // before the null check below fails with its message.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            // Idling runs the tasks posted to the main looper, which is where Volley hands
            // responses to the listeners.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the stand-in", answer.get());
        return answer.get();
    }

    /** Signs in to program 101 through the endpoint its login flow names. */
    void login(String password, Response.Listener<AuthenticationResponse> listener, ApiErrorListener errors)
            throws InterruptedException {
        AtomicReference<AuthenticationFlowResponse> flow = new AtomicReference<>();
        // Errors from the flow request go to a throwaway listener, so a failure there shows up
        // only as await timing out.
        mAuthenticationService.getAuthenticationFlow(mOwner, "101", flow::set, new Errors());
        // The endpoint is the second button of the first flow; if the server's flow has another
        // shape, this index lookup throws.
        String endpoint = await(flow).getFlows().get(0).getButtons().get(1).getEndpoint();
        mAuthenticationService.submitApiRequest("101", "ana@example.com", password, true, endpoint, listener, errors);
    }

    @Test
    public void discoveryLoginAndProgramReadWithTheSession() throws Exception {
        AtomicReference<AuthenticationFlowResponse> discovery = new AtomicReference<>();
        mAuthenticationService.getMultitenantDiscovery(mOwner, discovery::set, new Errors());
        assertEquals("multitenant_landing", await(discovery).getFlows().get(0).getStage());

        AtomicReference<AuthenticationResponse> login = new AtomicReference<>();
        login("harbor-ana-1", login::set, new Errors());
        // The session id from the login answer is what the program read below needs.
        String sessionId = await(login).getData().getSessionId();

        AtomicReference<ProgramResponse> programs = new AtomicReference<>();
        mAdminService.getProgram(mOwner, sessionId, "101", programs::set, new Errors());
        assertEquals("Harbor Crew", await(programs).getPrograms().get(0).getName());
    }

    @Test
    public void wrongPasswordAndMissingSessionReachTheErrorListener() throws Exception {
        Errors loginErrors = new Errors();
        // The success listener fails the test, so the only accepted outcome is an error whose
        // first entry has code "1".
        login("not-her-password", response -> fail("a wrong password logged in"), loginErrors);
        assertEquals("1", await(loginErrors.mError).getErrors().get(0).getCode());

        Errors programErrors = new Errors();
        mAdminService.getProgram(mOwner, "no-such-session", "101", response -> fail("read without a session"), programErrors);
        // An unknown session reaches the error listener as HTTP status 401 in errorCode.
        assertEquals(401, await(programErrors.mError).errorCode);
    }
}
