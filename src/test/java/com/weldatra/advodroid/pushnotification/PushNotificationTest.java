/*
 * Tests push for member 101, who is signed in through the StubSession rule. The messaging service
 * receives messages directly, without Firebase delivering them, and the notifications it posts are
 * read back from Robolectric's notification manager shadow by id. The tap helper follows a
 * notification's saved intent through DeeplinkHandler and returns the activity that handler
 * starts. Registration is tested separately: the main screen is opened, the scheduled job is run
 * by hand, and the token is looked for on the stub server's member record.
 */
package com.weldatra.advodroid.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.Screens;
import com.weldatra.advodroid.service.SCFireBaseMessagingService;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push for a member signed in to the stand-in: the device's token reaches the server, and each
 * shape of message becomes its notification, whose tap opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Rule
    public StubSession mStub = new StubSession();
    Context mApp;
    ShadowNotificationManager mNotifications;

    @Before
    public void signIn() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        mStub.login("101");
        mNotifications = shadowOf(mApp.getSystemService(NotificationManager.class));
    }

    /**
     * Pairs consecutive arguments into the message data, so message("alert", "Hi") gives
     * {alert=Hi}; an odd count throws ArrayIndexOutOfBoundsException, and a repeated key keeps its
     * last value.
     */
    static RemoteMessage message(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /** The screen the notification's tap opens, through the deep link handler. */
    String tap(Notification notification) {
        // The saved intent is what the PendingIntent would deliver; it has to target
        // DeeplinkHandler, which picks the real screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeeplinkHandler.class.getName(), tap.getComponent().getClassName());
        // Only onCreate is run, which is enough for the handler's startActivity to be recorded on
        // the application shadow read below; getNextStartedActivity consumes that record.
        Robolectric.buildActivity(DeeplinkHandler.class, tap).create();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The main screen, opened after a login, registers the device's token with the server. */
    @Test
    public void theMainScreenRegistersTheDeviceTokenWithTheServer() throws Exception {
        // The main screen schedules the registration job, so it must open first;
        // runPushRegistration returns false, failing the assertion, when no job is pending.
        mStub.openMainScreen();
        assertTrue(Screens.runPushRegistration());
        StubSession.await(StateManager::getRegisteredPushNotification);
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // A substring check on the member's push_notification_devices JSON: the token only has to
        // appear somewhere in the list.
        assertTrue(mStub.mServer.mState.member("ana@example.com").get("push_notification_devices").toString().contains(token));
    }

    @Test
    public void eachMessageShapeShowsItsNotificationAndItsTapOpensItsScreen() {
        SCFireBaseMessagingService service = Robolectric.setupService(SCFireBaseMessagingService.class);
        // Drops activities started while the service was set up, so each tap below reads only its
        // own deep link's target.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A message with an sc_url is posted under one id and opens the linked channel's feed; a
        // plain alert with a program_id uses another id and opens the main screen.
        service.onMessageReceived(message("sc_url", "sc://explore/c1?program=101", "alert", "A new channel"));
        Notification link = mNotifications.getNotification(1984);
        assertEquals("A new channel", link.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(ChannelFeedActivity.class.getName(), tap(link));

        service.onMessageReceived(message("alert", "Welcome back", "program_id", "101"));
        Notification alert = mNotifications.getNotification(1985);
        assertEquals("Welcome back", alert.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(MainActivity.class.getName(), tap(alert));

        // counters update silently
        int shown = mNotifications.size();
        // Counter-only messages must not post anything, so the notification count stays the same.
        service.onMessageReceived(message("unviewed_highlights_counter", "3"));
        service.onMessageReceived(message("unviewed_notifications_counter", "0"));
        assertEquals(shown, mNotifications.size());

        // a payload of another type lists every message received since the last open
        for (String text : new String[] {"First news", "Second news"}) {
            PushPayload payload = new PushPayload();
            payload.setAlertText(text);
            payload.setRoute("sc://post/9?program=101");
            // Two payloads go straight to PushNotificationManager; the second replaces the first
            // under the same id, and the result is an inbox style with both lines.
            new PushNotificationManager(mApp, payload).showNotification();
        }
        Notification inbox = mNotifications.getNotification(1984);
        assertEquals(2, inbox.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);
        // opening it starts the next list afresh
        tap(inbox);
        assertNull(AppStateManger.getPushNotificationList());
    }
}
