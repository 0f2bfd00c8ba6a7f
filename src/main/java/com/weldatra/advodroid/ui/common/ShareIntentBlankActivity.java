package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.SocialApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A see-through screen with two roles. Inside the app it hosts a bottom sheet over the screen
 * that opened it: the share sheet or the overflow menu of a feed item, or the invite sheet. From
 * other apps it receives shared text, images and videos: they are kept in the cache and the app
 * starts, and the main screen then opens the submit screen with them.
 */
public class ShareIntentBlankActivity extends AppCompatActivity {

    /** Apps that get a share made for them (SocialApp); every other app gets the short link. */
    public static final Map<String, SocialApp> SOCIAL_APP_PACKAGES = new HashMap<>();

    static {
        SOCIAL_APP_PACKAGES.put("org.buffer.android", SocialApp.BUFFER);
        SOCIAL_APP_PACKAGES.put("com.evernote", SocialApp.EVERNOTE);
        SOCIAL_APP_PACKAGES.put("com.facebook.katana", SocialApp.FACEBOOK);
        SOCIAL_APP_PACKAGES.put("com.google.android.apps.plus", SocialApp.GOOGLE_PLUS);
        SOCIAL_APP_PACKAGES.put("com.linkedin.android", SocialApp.LINKED_IN);
        SOCIAL_APP_PACKAGES.put("com.google.android.apps.messaging", SocialApp.MESSAGE);
        SOCIAL_APP_PACKAGES.put("com.pinterest", SocialApp.PINTEREST);
        SOCIAL_APP_PACKAGES.put("com.ideashower.readitlater.pro", SocialApp.POCKET);
        SOCIAL_APP_PACKAGES.put("com.twitter.android", SocialApp.TWITTER);
        SOCIAL_APP_PACKAGES.put("com.instagram.android", SocialApp.INSTAGRAM);
        SOCIAL_APP_PACKAGES.put("com.google.android.gm", SocialApp.GMAIL);
        SOCIAL_APP_PACKAGES.put("com.yammer.v1", SocialApp.YAMMER);
        SOCIAL_APP_PACKAGES.put("com.salesforce.chatter", SocialApp.CHATTER);
        SOCIAL_APP_PACKAGES.put("com.whatsapp", SocialApp.WHATSAPP);
    }

    @Inject
    public UserActionService mUserActionService;
    public final HashMap<String, SocialApp> mSocialAppHashMap = new HashMap<>();
    public String mFeedId;
    public String mChannelId;

    public static Intent makeIntent(Context context, String feedId, String channelId,
                                    ApplicationConstants.BottomSheetDialogType dialogType,
                                    String location, String position, String profileId) {
        Intent intent = new Intent(context, ShareIntentBlankActivity.class);
        intent.putExtra("feed_item_id", feedId);
        intent.putExtra("content_channel_id", channelId);
        intent.putExtra("dialog_type", dialogType);
        intent.putExtra("location", location);
        intent.putExtra("position", position);
        intent.putExtra("profile_id", profileId);
        return intent;
    }

    public static Intent makeIntent(Context context, ApplicationConstants.BottomSheetDialogType dialogType) {
        return new Intent(context, ShareIntentBlankActivity.class).putExtra("dialog_type", dialogType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().component().inject(this);
        if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
            receiveSharedContent(getIntent());
            return;
        }
        EventBus.getDefault().register(this);
        mFeedId = getIntent().getStringExtra("feed_item_id");
        mChannelId = getIntent().getStringExtra("content_channel_id");
        // A recreated screen still has its sheet.
        if (savedInstanceState == null) {
            showSheet((ApplicationConstants.BottomSheetDialogType) getIntent().getSerializableExtra("dialog_type"));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The submit screen needs the member's program, so the share waits in the cache until the
     * app has started (and logged in if needed); MainActivity takes it from there.
     */
    public final void receiveSharedContent(Intent intent) {
        if (intent.getExtras() != null && intent.getType() != null) {
            WeldaTraApplication.getInstance().component().cacheManager()
                    .setShareableExtra(new Bundle(intent.getExtras()), intent.getType());
        }
        startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    public final void showSheet(ApplicationConstants.BottomSheetDialogType dialogType) {
        Bundle args = new Bundle();
        args.putString("feed_item_id", mFeedId);
        args.putString("content_channel_id", mChannelId);
        args.putString("location", getIntent().getStringExtra("location"));
        args.putString("position", getIntent().getStringExtra("position"));
        args.putString("profile_id", getIntent().getStringExtra("profile_id"));
        switch (dialogType) {
            case OVERFLOW_MENU:
                show(BottomSheetOverFlowMenu.getInstance(), args);
                break;
            case SHARE_DRAWER:
                show(BottomSheetShareDialog.getInstance(), args);
                break;
            case INVITE_FRIENDS:
                mUserActionService.obtainInviteLink(StateManager.getSessionId(this), StateManager.getCurrentProgramId(this),
                        link -> {
                            args.putString("share_invite_friends_url", link.getUrl());
                            show(BottomSheetShareDialog.getInstance(), args);
                        }, new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(com.android.volley.VolleyError error) {
                                super.onErrorResponse(error);
                                finish();
                            }
                        });
                break;
        }
    }

    public final void show(DialogFragment sheet, Bundle args) {
        if (isFinishing()) {
            return;
        }
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), sheet.getClass().getSimpleName());
    }

    /**
     * A sheet that closes ends this screen too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareDialogEvent event) {
        if (event.getEventType() == ApplicationConstants.ShareDialogEventType.CLOSE) {
            finish();
        }
    }

    /** The shared item; null for an invitation, which shares no item. */
    public Feed getFeed() {
        return mFeedId == null ? null : (Feed) Cache.getInstance().getLru().get(mFeedId);
    }

    public String getChannelId() {
        return mChannelId;
    }

    public HashMap<String, SocialApp> getSocialAppHashMap() {
        return mSocialAppHashMap;
    }

    /**
     * The sheet follows rotations itself: the manifest keeps this screen through orientation
     * changes.
     */
    public boolean isFlexible() {
        return true;
    }

    /**
     * Every app that takes shared text. An app with its own SocialApp share comes as a package
     * (only when it can share this item); the others come as a plain share target.
     */
    public ArrayList<ShareDataModel> aggregate() {
        PackageManager packageManager = getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        Feed feed = getFeed();
        ArrayList<ShareDataModel> models = new ArrayList<>();
        mSocialAppHashMap.clear();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(sendIntent, 0)) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.equals(getPackageName())) {
                continue;
            }
            SocialApp socialApp = SOCIAL_APP_PACKAGES.get(packageName);
            if (socialApp == null || feed == null) {
                models.add(new ShareDataModel(resolveInfo));
            } else if (socialApp.canShare(feed) && !mSocialAppHashMap.containsKey(packageName)) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    mSocialAppHashMap.put(packageName, socialApp);
                    models.add(new ShareDataModel(packageInfo));
                } catch (PackageManager.NameNotFoundException e) {
                    // uninstalled meanwhile
                }
            }
        }
        return models;
    }
}
