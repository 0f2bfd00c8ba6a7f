/*
 * Tests ViewIdentifier on a TextView titled "Welcome" inside a FrameLayout. identify records the
 * view's id entry name and its parents' ids. diffIdentification compares a live identification
 * with a stored one and returns whether they match plus a score. The same view gives (true, 100)
 * and a changed id gives (false, 0). Changed text gives (false, 60) unless the stored predicate
 * carries a condition that the passed ConditionData meets.
 */
package sdk.insert.io.identification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.events.IdentificationData;

@RunWith(RobolectricTestRunner.class)
public class ViewIdentifierTest {

    private FrameLayout mParent;
    private TextView mTitle;

    @Before
    public void layOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mParent = new FrameLayout(activity);
        // Framework ids are used so their entry names, "content" and "title", resolve without any
        // app resources.
        mParent.setId(android.R.id.content);
        mTitle = new TextView(activity);
        mTitle.setId(android.R.id.title);
        mTitle.setText("Welcome");
        mParent.addView(mTitle);
    }

    @Test
    public void sameViewMatchesAndAChangedIdDoesNot() {
        IdentificationData stored = ViewIdentifier.identify(mTitle);
        assertEquals("title", stored.id);
        assertEquals("content", stored.idOfParents.get(0));

        assertEquals(Pair.of(true, 100), ViewIdentifier.diffIdentification(ViewIdentifier.identify(mTitle), stored, false, null));

        mTitle.setId(android.R.id.summary);
        assertEquals(Pair.of(false, 0), ViewIdentifier.diffIdentification(ViewIdentifier.identify(mTitle), stored, false, null));
    }

    @Test
    public void changedTextMatchesOnlyWhenTheStoredConditionIsMet() {
        IdentificationData stored = ViewIdentifier.identify(mTitle);
        mTitle.setText("Welcome back");
        IdentificationData live = ViewIdentifier.identify(mTitle);

        assertEquals(Pair.of(false, 60), ViewIdentifier.diffIdentification(live, stored, false, null));

        String expected = Base64.encodeToString("Ann".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // Adds a condition to the stored predicate: "?", then the expected value in URL-safe,
        // unwrapped Base64, then "|equals". With ConditionData "Ann" the changed text counts as a
        // full match (true, 100); "Bob" leaves the score at 60.
        stored.predicate = stored.predicate + "?" + expected + "|equals";
        assertEquals(Pair.of(true, 100), ViewIdentifier.diffIdentification(live, stored, false, new ConditionData("Ann")));
        assertEquals(Pair.of(false, 60), ViewIdentifier.diffIdentification(live, stored, false, new ConditionData("Bob")));
    }
}
