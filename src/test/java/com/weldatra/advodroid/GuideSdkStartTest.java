package com.weldatra.advodroid;

import static com.weldatra.advodroid.StubSession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.insert.io.Insert;

/**
 * Once a member has signed in, the application starts the in-app guide SDK with the member's
 * attributes as soon as its profile cache holds the member's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideSdkStartTest {
    @Rule
    public StubSession mStub = new StubSession();

    @Test
    public void theSdkStartsWithTheMembersAttributesAfterLogin() throws Exception {
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        mStub.login("101");
        // as login stores Ana's membership in program 101
        StateManager.setProfileId(app, "201");
        StateManager.setProgramName(app, "Harbor news");

        // The application's next start: its graph is built, the profile cache fetches the member's
        // profile, and a screen is showing.
        app.buildComponentsAndInject();
        app.initializePendo();
        mStub.open(AppCompatActivity.class, new Intent());

        await(() -> Insert.getUserAttributes() != null && "201".equals(Insert.getUserAttributes().get("user_id")));
        Map<String, String> attributes = Insert.getUserAttributes();
        assertEquals("ana@example.com", attributes.get("user_email"));
        assertEquals("active", attributes.get("user_status"));
        assertEquals("101", attributes.get("program_id"));
        assertEquals("Harbor news", attributes.get("program_name"));
        assertEquals("101", Insert.getAccountId());
    }
}
