package com.weldatra.advodroid.databinding;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;
import com.weldatra.geb.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentListBindingTest {

    @Test
    public void headerShowsModelAndFollowsItsChanges() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_content_list, null);
        // The app's mapper hands this layout's views to this binding class.
        ContentListActivityViewBinding binding = new ContentListActivityViewBindingImpl(null, root);
        ContentListActivityDataModel model = new ContentListActivityDataModel();
        model.setTitle("Bookmarks");
        binding.setData(model);
        binding.executePendingBindings();
        assertEquals("Bookmarks", binding.tvTitle.getText().toString());
        assertEquals(View.GONE, binding.secondaryTitle.getVisibility());
        assertEquals(View.VISIBLE, binding.rootContainer.getVisibility());

        model.setTitleSecondaryText("12 posts");
        model.setDisplayTabs(true);
        binding.executePendingBindings();
        assertEquals("12 posts", binding.secondaryTitle.getText().toString());
        assertEquals(View.VISIBLE, binding.tabs.getVisibility());
        assertEquals(View.GONE, binding.rootContainer.getVisibility());
    }
}
