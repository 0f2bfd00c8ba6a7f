package com.weldatra.advodroid.login;

import static com.weldatra.advodroid.login.Screens.answerDialog;
import static com.weldatra.advodroid.login.Screens.done;
import static com.weldatra.advodroid.login.Screens.next;
import static com.weldatra.advodroid.login.Screens.start;
import static com.weldatra.advodroid.login.Screens.tap;
import static com.weldatra.advodroid.login.Screens.texts;
import static com.weldatra.advodroid.login.Screens.type;
import static com.weldatra.advodroid.login.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.AppStart;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.StubSession;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreenTest;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FilteredFeedsFragment;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.geb.android.googleplay.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubState;

/**
 * Each way into the app, from the launcher, against the backend stand-in (StubSession: a fresh
 * one for each test).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJourneysTest {

    @Rule
    public StubSession mSession = new StubSession();

    @After
    public void leaveTheApp() {
        Screens.closeAll();
    }

    /** From the launcher to the program list the discovery finds for the email (or organisations). */
    static Activity discover(String lookupButton, String lookup) {
        start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        Activity bootstrap = next();
        tap(bootstrap, "Tap to continue");
        Activity discovery = next();
        waitForText(discovery, "Find your program");
        if (lookupButton != null) {
            tap(discovery, lookupButton);
            waitForText(discovery, "Find your organisation");
        }
        type(discovery, lookup);
        done(discovery);
        return next();
    }

    /** The login screen of the program chosen from the list. */
    static Activity chooseProgram(Activity list, String name) {
        tap(list, name);
        Activity login = next();
        waitForText(login, "Forgot password?");
        return login;
    }

    String mailedToken(String email) {
        for (Map.Entry<String, JsonObject> token : mSession.mServer.mState.mTokens.entrySet()) {
            if (email.equals(StubState.str(token.getValue().getAsJsonObject("profile"), "email"))) {
                return token.getKey();
            }
        }
        throw new AssertionError("nothing mailed to " + email);
    }

    /** Opens a link from a mail (or a browser) as the system does: to the app's activity for it. */
    static Activity open(String link) {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * The app authorizes the session (after a login, or a mailed link's redeem) and, once the
     * first login's offer of a session guard is put off, opens the program's main screen.
     */
    static Activity assertMainScreenOf(String programName) {
        if (!(Screens.sStarted.get(Screens.sStarted.size() - 1).get() instanceof AuthorizationActivity)) {
            assertEquals(AuthorizationActivity.class, next().getClass());
        }
        answerDialog(RuntimeEnvironment.getApplication().getString(com.weldatra.geb.android.googleplay.R.string.remind_me_later));
        Activity screen = next();
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(programName, StateManager.getProgramName(screen));
        return screen;
    }

    @Test
    public void discoveryListsTheMembersProgramsAndThePasswordOpensTheChosenOne() {
        Activity list = discover(null, "ana@example.com");
        assertEquals(MultitenantProgamListActivity.class, list.getClass());
        waitForText(list, "Summit Insiders");
        Activity login = chooseProgram(list, "Harbor Crew");
        assertTrue(texts(login).contains("ana@example.com"));
        type(login, "ana@example.com", "harbor-ana-1");
        done(login);
        assertMainScreenOf("Harbor Crew");
        assertEquals("301", StateManager.getCurrentProgramMembershipId(RuntimeEnvironment.getApplication()));

        // Started again, the launcher finds the session and opens the program's main screen
        start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        assertEquals(AssetsLoadingActivity.class, next().getClass());
        assertEquals(MainActivity.class, next().getClass());
    }

    /**
     * The program list says no program was found when a lookup finds none, but not when every
     * program found is one the member is signed in to (the switch lists those).
     */
    @Test
    public void theProgramListSaysNoneWasFoundOnlyWhenItHasNoneToList() {
        String noneFound = RuntimeEnvironment.getApplication().getString(R.string.program_list_none_found);
        waitForText(discover(null, "nobody@example.com"), noneFound);
        MultitenantProgamListActivity found = (MultitenantProgamListActivity) discover(null, "ana@example.com");
        Screens.waitUntil(() -> found.mDataModel.getCards() != null);
        for (Program program : AppStateManger.getMultiTenantAvailablePrograms()) {
            AppStateManger.setLoggedInto(program);
        }
        MultitenantProgamListActivity switchList = (MultitenantProgamListActivity)
                start(MultitenantProgamListActivity.makeIntent(RuntimeEnvironment.getApplication(), true));
        Screens.waitUntil(() -> switchList.mDataModel.getCards() != null);
        Screens.settle(switchList);
        assertTrue(texts(switchList).contains("Summit Insiders"));
        assertFalse(texts(switchList).contains(noneFound));
    }

    /** Runs the README's start with these arguments (email, password, program). */
    static void runStart(String... args) {
        String[] keys = {"start.email", "start.password", "start.program"};
        for (int i = 0; i < args.length; i++) {
            System.setProperty(keys[i], args[i]);
        }
        try {
            new AppStart().theAppStartsFromTheLauncher();
        } finally {
            for (String key : keys) {
                System.clearProperty(key);
            }
        }
    }

    static Activity front() {
        return Screens.sStarted.get(Screens.sStarted.size() - 1).get();
    }

    /** The README's start signs in to a program without the session guard and reaches its main screen. */
    @Test
    public void theStartReachesTheMainScreenOfAProgramWithoutTheGuard() {
        runStart("ana@example.com", "harbor-ana-1", "Summit Insiders");
        assertEquals(MainActivity.class, front().getClass());
        assertEquals("Summit Insiders", StateManager.getProgramName(front()));
    }

    /**
     * The start ends on the app's answer: refused with the list's message for an email that finds
     * no program, the form's for a wrong password and the notice for a membership under review,
     * and the main screen for a member still registering (whose device the app doesn't register
     * for push).
     */
    @Test
    public void theStartEndsOnTheAppsAnswer() {
        runStart("nobody@example.com", "harbor-ana-1");
        assertTrue(Boolean.getBoolean(AppStart.REFUSED));
        waitForText(front(), front().getString(R.string.program_list_none_found));
        runStart("ana@example.com", "wrong-password");
        assertTrue(Boolean.getBoolean(AppStart.REFUSED));
        waitForText(front(), "The email or password is incorrect.");
        runStart("cara@example.com", "summit-cara-3");
        assertTrue(Boolean.getBoolean(AppStart.REFUSED));
        waitForText(front(), "Request under review");
        runStart("ben@example.com", "harbor-ben-2");
        assertFalse(Boolean.getBoolean(AppStart.REFUSED));
        assertEquals(MainActivity.class, front().getClass());
    }

    /**
     * A wrong password shows the server's message on the form; an empty or malformed email is
     * refused there with the validator's message, which no server answer carries.
     */
    @Test
    public void theLoginFormShowsWhyItWasRefused() {
        Activity login = chooseProgram(discover(null, "ana@example.com"), "Harbor Crew");
        type(login, "ana@example.com", "not-her-password");
        done(login);
        waitForText(login, "The email or password is incorrect.");

        type(login, "ana.example.com", "harbor-ana-1");
        done(login);
        waitForText(login, login.getString(com.weldatra.geb.android.googleplay.R.string.invalid_email_format));
        // An empty email leaves the form's sign-in button (shown with the keyboard) off
        EventBus.getDefault().post(KeyboardVisibilityEvent.openEvent());
        type(login, "", "harbor-ana-1");
        assertFalse(Screens.view(login, "Sign in").isEnabled());
    }

    /**
     * Company sign-in opens the stand-in's sign-in page in the browser; signing in there (Cara has
     * no Harbor Crew membership yet, so she joins) leads back to the app, which opens the program.
     */
    @Test
    public void companySignInRegistersThroughItsWebPage() throws Exception {
        Activity login = chooseProgram(discover(null, "ana@example.com"), "Harbor Crew");
        tap(login, "Company sign-in");
        tap(login, "Continue with company sign-in");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        page.setDoOutput(true);
        try (OutputStream form = page.getOutputStream()) {
            form.write("email=cara%40example.com&password=summit-cara-3".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, page.getResponseCode());
        assertEquals(AuthorizationActivity.class, open(page.getHeaderField("Location")).getClass());
        assertMainScreenOf("Harbor Crew");
    }

    /**
     * Registration shows the program's terms (its footer links to the terms page) and sending it
     * accepts them; the confirmation link mailed then opens the program.
     */
    @Test
    public void registrationAcceptsTheTermsAndTheMailedLinkOpensTheProgram() throws Exception {
        Activity login = chooseProgram(discover(null, "ana@example.com"), "Harbor Crew");
        tap(login, "Create an account");
        waitForText(login, "We send you an email to confirm it. By creating an account you accept the program terms.");
        type(login, "dan@example.com", "dans-password");
        done(login);
        waitForText(login, "Confirm your email");
        JsonObject dan = mSession.mServer.mState.member("dan@example.com");
        assertTrue(dan.getAsJsonArray("memberships").get(0).getAsJsonObject().get("terms_accepted").getAsBoolean());

        open("http://127.0.0.1:" + mSession.mServer.port() + "/harbor/crew/ease_of_access/email_confirmations/" + mailedToken("dan@example.com"));
        assertMainScreenOf("Harbor Crew");
    }

    /** "Forgot password?" mails a link; it asks for a new password, which then opens the program. */
    @Test
    public void aForgottenPasswordIsResetThroughTheMailedLink() {
        Activity login = chooseProgram(discover(null, "ben@example.com"), "Harbor Crew");
        tap(login, "Forgot password?");
        waitForText(login, "Reset your password");
        type(login, "ben@example.com");
        tap(login, "Send link");
        waitForText(login, "Check your email");

        Activity reset = open("http://127.0.0.1:" + mSession.mServer.port() + "/harbor/crew/password_resets/" + mailedToken("ben@example.com") + "/edit");
        waitForText(reset, "Choose a new password");
        type(reset, "bens-new-password");
        tap(reset, "Save password");
        assertMainScreenOf("Harbor Crew");
        assertEquals("bens-new-password", StubState.str(mSession.mServer.mState.member("ben@example.com"), "password"));
    }

    /** A newcomer finds a program by its organisation and asks to join it. */
    @Test
    public void aMembershipIsRequestedInAProgramFoundByItsOrganisation() {
        Activity list = discover("Look up by organisation", "summit");
        Activity login = chooseProgram(list, "Summit Insiders");
        tap(login, "Request membership");
        type(login, "eve@example.com", "eves-password");
        done(login);
        waitForText(login, "Request under review");
        assertEquals("under_review", StubState.str(mSession.mServer.mState.membership(mSession.mServer.mState.member("eve@example.com"), "102"), "status"));
    }

    /**
     * A member still registering (Ben) answers the onboarding questions of his feed; the answers
     * reach the server, which makes him an active member, and the card leaves his feed.
     */
    @Test
    public void theOnboardingQuestionsAreAnsweredAndSent() throws Exception {
        Activity login = chooseProgram(discover(null, "ben@example.com"), "Harbor Crew");
        type(login, "ben@example.com", "harbor-ben-2");
        done(login);
        MainActivity main = (MainActivity) assertMainScreenOf("Harbor Crew");

        FilteredFeedsFragment feed = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedsFragment) {
                feed = ((FeedsFragment) fragment).mPagerAdapter.getItem(0);
            }
        }
        FilteredFeedsFragment all = feed;
        OnboardingQuestionsCardDataModel[] onboarding = new OnboardingQuestionsCardDataModel[1];
        Screens.waitUntil(() -> {
            if (all.mFeedAdapter != null && all.mFeedAdapter.getCurrentList() != null) {
                for (BaseCardModel card : all.mFeedAdapter.getCurrentList()) {
                    if (card instanceof OnboardingQuestionsCardDataModel) {
                        onboarding[0] = (OnboardingQuestionsCardDataModel) card;
                    }
                }
            }
            return onboarding[0] != null;
        });
        // The terminal is chosen from its list (North, South, Container), the wish is typed
        ((DropDownQuestionModel) onboarding[0].mQuestionCardModels.get(0)).setPosition(1);
        onboarding[0].mQuestionCardModels.get(1).setAnswerText("Safety at night");
        onboarding[0].onSaveClicked(all.getListView());

        JsonObject ben = mSession.mServer.mState.member("ben@example.com");
        Screens.waitUntil(() -> "active".equals(StubState.str(mSession.mServer.mState.membership(ben, "101"), "status")));
        assertEquals("North", ben.getAsJsonObject("answers").get("q1").getAsString());
        assertEquals("Safety at night", ben.getAsJsonObject("answers").get("q2").getAsString());
        // the answered card leaves the feed at once and stays gone after a refresh
        Screens.waitUntil(() -> !MainScreenTest.shows(all, "-8"));
        MainScreenTest.refresh(all);
        assertFalse(MainScreenTest.shows(all, "-8"));
    }
}
