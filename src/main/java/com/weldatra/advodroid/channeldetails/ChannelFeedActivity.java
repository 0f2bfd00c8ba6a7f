/*
 * Shows one content channel's feed: onCreate takes the channel from the cache or fetches it, fills
 * a ChannelFeedDataModel that the data-bound layout reads, and then puts a ChannelFeedFragment in
 * the body. Scrolling the app bar drives onOffsetChanged, which fades the toolbar tint and title
 * and slides a follow button in or out once the bar is at least 71% collapsed. A follow tap
 * changes the shown count and the model at once, stores the new status through the repository on
 * an IO thread and queues a FollowChannelJob. The toolbar, the fragment and the animations exist
 * only after initializeUi has run.
 */
package com.weldatra.advodroid.channeldetails;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.channeldetails.fragments.ChannelFeedFragment;
import com.weldatra.advodroid.databinding.ChannelActivityViewModel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChannelFeedActivity extends SuperActivity implements AppBarLayout.OnOffsetChangedListener {
  public ChannelActivityViewModel mViewBinder;
  /**
   * True once the collapsed-toolbar controls have been hidden; it starts false, so the first
   * offset callback below 71% runs the hide branch.
   */
  public boolean mIsHideToolbarView;
  public Animation mSlidingUpAnimation;
  public String mChannelId;
  public MenuItem mFollowMenuItem;
  public TextView mToolbarTextView;
  public Animation mSlideOutBottomAnimation;
  public int mAccentColor;
  public ChannelFeedDataModel mChannelDataModel;
  public ImageView mToolbarActionButton;
  public String mChannelName;
  public String mProfileId;
  /**
   * Read from the "is_deep_link_flag" extra; when set, the profile id extra is skipped.
   */
  public boolean mIsDeepLink;

  @Inject public ChannelCacheManager mChannelCacheManager;
  @Inject public ChannelRepository mChannelRepository;
  @Inject public ErrorHandler mErrorHandler;
  @Inject public ApiJobManagerHandler mApiJobManagerHandler;

  @Override
  public int getContentView() {
    return 1100;
  }

  public final void initializeMenuAnimation() {
    mSlidingUpAnimation = AnimationUtils.loadAnimation(this, com.daimajia.easing.R.anim.abc_slide_in_bottom);
    mSlidingUpAnimation.setDuration(getResources().getInteger(R.integer.animation_duration_medium));
    mSlidingUpAnimation.setInterpolator(this, android.R.anim.overshoot_interpolator);
    mSlideOutBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
    mSlideOutBottomAnimation.setDuration(getResources().getInteger(R.integer.animation_duration_medium));
    mSlideOutBottomAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
  }

  /**
   * Builds the launch intent; the profile id goes to the feed fragment and the tracking events.
   */
  public static Intent makeIntent(Context context, String channelId, String profileId) {
    Intent intent = new Intent(context, ChannelFeedActivity.class);
    intent.putExtra("id", channelId);
    intent.putExtra("profile_id", profileId);
    return intent;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE makes the window secure, which blocks screenshots and showing it on non-secure
    // displays.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    // Injection has to come before the cache lookup below, which uses mChannelCacheManager.
    WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
    mIsHideToolbarView = false;
    mChannelDataModel = new ChannelFeedDataModel();
    mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_channel_feeds);
    mAccentColor = AssetManager.getProgramAccentColor(this);
    Intent intent = this.getIntent();
    if (intent != null) {
      mChannelId = intent.getStringExtra("id");
      mIsDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
      if (!mIsDeepLink) {
        mProfileId = intent.getStringExtra("profile_id");
      }

      // On a cache hit the screen is built at once; on a miss fetchChannel builds it later on the
      // main thread.
      ContentChannel channel = mChannelCacheManager.getChannelForChannelId(mChannelId);
      if (channel != null) {
        initializeDataModel(channel);
        initializeUi();
      } else {
        fetchChannel();
      }
    } else {
      // With no intent there is no channel id, so the screen reports the failure and closes.
      handleChannelLoadFailure();
    }
  }

  /**
   * Copies the channel into the bound model; mChannelName is also kept as the activity title and
   * the tracking name.
   */
  public final void initializeDataModel(ContentChannel channel) {
    mChannelName = channel.getName();
    mChannelDataModel.setChannelName(channel.getName());
    mChannelDataModel.setChannelDescription(channel.getDescription());
    mChannelDataModel.setFollowStatus(channel.getIsFollowingChannel());
    mChannelDataModel.setFollowerCount(channel.getFollowerCount());
    mChannelDataModel.setBannerUrl(channel.getBackgroundImageUrl());
    mChannelDataModel.setBackgroundColor(handelBackgroundColor(channel));
    mChannelDataModel.setId(mChannelId);
    mChannelDataModel.setIsDeeplink(mIsDeepLink);
  }

  /**
   * Uses the channel's color string when it is not blank, else the program accent color; for
   * example "#FF0000" parses to red, and a string Color.parseColor cannot read makes it throw
   * IllegalArgumentException.
   */
  public final int handelBackgroundColor(ContentChannel channel) {
    int bgColor = mAccentColor;
    if (StringUtils.isNotBlank(channel.getBackgroundColor())) {
      bgColor = Color.parseColor(channel.getBackgroundColor());
    }
    return bgColor;
  }

  public final void initializeUi() {
    mViewBinder.setData(mChannelDataModel);
    mViewBinder.setButtonHandler(this);

    // The Toolbar is looked up inside the collapsing toolbar; the title TextView comes from it
    // just below.
    Toolbar toolbar = (Toolbar) mViewBinder.collapsingToolbar.findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // From here on app bar scrolling reaches onOffsetChanged.
    mViewBinder.appbar.addOnOffsetChangedListener(this);
    mToolbarTextView = (TextView) toolbar.findViewById(R.id.tv_title);

    //Now populate the fragment
    Bundle arguments = new Bundle();
    arguments.putString("profile_id", mProfileId);
    arguments.putString("channel_id", mChannelId);
    Fragment channelFeedFragment = new ChannelFeedFragment();
    channelFeedFragment.setArguments(arguments);
    // commitAllowingStateLoss lets the fragment be added even if the fetch result arrives after
    // the state has been saved.
    getSupportFragmentManager().beginTransaction().replace(R.id.body, channelFeedFragment).commitAllowingStateLoss();

    initializeMenuAnimation();
  }

  /**
   * The subscription goes into mCompositeDisposable, and results are observed on the main thread
   * because they touch views.
   */
  public final void fetchChannel() {
    mCompositeDisposable.add(mChannelRepository.fetchChannelById(mChannelId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(contentChannel -> {
          initializeDataModel(contentChannel);
          initializeUi();
        }, throwable -> {
          // A missing channel shows a short toast and finishes; the error is still passed on to
          // mErrorHandler after that.
          if (throwable instanceof NoSuchElementException) {
            ToastUtil.showShort(R.string.channel_not_found);
            finish();
          }
          mErrorHandler.handle(throwable, errorResponse -> {
            Timber.d("Update channels error");
            // Code 1000 posts a NoNetworkEvent and goes back, 1001 goes through
            // handleChannelLoadFailure, and any other code does nothing more.
            switch (errorResponse.errorCode) {
              case 1000:
                EventBus.getDefault().post(new NoNetworkEvent());
                onBackPressed();
                break;
              case 1001:
                handleChannelLoadFailure();
                break;
            }
          });
        }));
  }

  /**
   * The toast appears only while a session is active; the back navigation happens either way.
   */
  public final void handleChannelLoadFailure() {
    if (SessionManager.isSessionActive(getApplication())) {
      ToastUtil.show(getApplication(), getString(R.string.channel_not_found), Toast.LENGTH_LONG);
    }
    //Go back to the previous screen
    onBackPressed();
  }

  @Override
  public String getActivityTitle() {
    return mChannelName;
  }

  @Override
  public void onBackPressed() {
    // When this activity is the only one in its task, the back stack is rebuilt toward "explore"
    // before the normal back handling.
    if (isTaskRoot()) {
      DeeplinkBackstackManagment.manageBackstack(this, "explore");
    }
    super.onBackPressed();
  }

  public void onFollowButtonClicked(final ChannelFeedDataModel channel) {
    final boolean currentFollowStatus = channel.getFollowStatus();
    // The count is read from the shown text, which must parse as an integer; for example "12"
    // while following becomes "11", and while not following it becomes "13".
    final int count = Integer.valueOf(mViewBinder.joinedCount.getText().toString());
    mViewBinder.joinedCount.setText(String.valueOf(currentFollowStatus ? count - 1 : count + 1));

    // The tracking action is chosen from the status before the toggle: a following user produces
    // an unfollow event.
    final FeedTrackEvent channelTrackingEvent = new FeedTrackEvent("channel", (currentFollowStatus ? "ADV:Channel:unfollow" : "ADV:Channel:follow"), mProfileId);
    channelTrackingEvent.setContentChannelId(mChannelId);
    channelTrackingEvent.setViewed(true);
    channelTrackingEvent.setContentChannelName(mChannelName);
    channelTrackingEvent.setPosition("0");

    // The model is toggled before the repository call and the job, so both get the new status;
    // repository errors are only logged.
    channel.setFollowStatus(!currentFollowStatus);
    mCompositeDisposable.add(
        Completable.fromAction(
            () -> mChannelRepository.setFollowStatus(channel.getId(), !currentFollowStatus)
        ).subscribeOn(Schedulers.io())
            .subscribe(
                () -> {
                }, // onComplete
                Timber::d // onError
            ));

    // The job is queued in the background and carries the tracking event, so the server update and
    // the tracking are sent together.
    mApiJobManagerHandler.getApiJobManager().addJobInBackground(new FollowChannelJob(
        channel.getId(), StateManager.getSessionId(WeldaTraApplication.getInstance()),
        StateManager.getCurrentProgramMembershipId(WeldaTraApplication.getInstance()), channel.getFollowStatus(),
        true, channelTrackingEvent));
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    int totalScroll = appBarLayout.getTotalScrollRange();
    // Share of the app bar that is collapsed; for example an offset of -150 out of a range of 200
    // gives 0.75, which is at least .71, so the title becomes opaque and the follow button slides
    // in.
    float percentChangePhase = Math.abs(verticalOffset) / (float) totalScroll;

    // The flag makes each branch run only when crossing the 71% threshold, not on every scroll
    // callback.
    if (percentChangePhase >= .71f && mIsHideToolbarView) {
      animateChannelHeaderText(1.0f);
      showToolbarFollowImg();
      mIsHideToolbarView = !mIsHideToolbarView;
    } else if (percentChangePhase < .71f && !mIsHideToolbarView) {
      hideToolbarFollowImg();
      animateChannelHeaderText(0.0f);
      if (mToolbarActionButton != null) {
        mToolbarActionButton.setVisibility(View.INVISIBLE);
      }
      mIsHideToolbarView = !mIsHideToolbarView;
    }
    handelAlphaToolbar(percentChangePhase);
  }

  public final void animateChannelHeaderText(float val) {
    mToolbarTextView.setAlpha(val);
  }

  /**
   * Steps the tint alpha by collapse share: 1.0 below 2%, 0.07 up to 29%, 0.05 from 30% to 70% and
   * 0 above 71%; values in the gaps, such as exactly 0.02 or 0.295, leave the alpha as it was.
   */
  public final void handelAlphaToolbar(float percentChangePhase) {
    if (percentChangePhase > .02f && percentChangePhase < .29f) {
      mViewBinder.toolbarTintView.setAlpha(0.07f);
    } else if (percentChangePhase > .3f && percentChangePhase < .7f) {
      mViewBinder.toolbarTintView.setAlpha(0.05f);
    } else if (percentChangePhase > .71f && percentChangePhase <= 1.0f) {
      mViewBinder.toolbarTintView.setAlpha(0.0f);
    } else if (percentChangePhase < 0.02f) {
      mViewBinder.toolbarTintView.setAlpha(1.0f);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.follow_channel_menu, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    mFollowMenuItem = menu.findItem(R.id.follow_channel_menu_item);
    // The menu item's action view is a custom ImageView, so clicks go to this listener and not to
    // onOptionsItemSelected.
    mFollowMenuItem.setActionView(R.layout.layout_follow_channel_menu);
    mToolbarActionButton = (ImageView) mFollowMenuItem.getActionView();
    mToolbarActionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final Animation fadeOutAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);
        onFollowButtonClicked(mChannelDataModel);
        // The follow status has already been toggled at this point
        int followCount = mChannelDataModel.getFollowStatus() ? mChannelDataModel.getFollowerCount() + 1 : mChannelDataModel.getFollowerCount() - 1;
        mChannelDataModel.setFollowerCount(followCount);
        mToolbarActionButton.startAnimation(fadeOutAnimation);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // The icon is swapped when the fade ends: the join icon tinted with the accent color
            // when not following, the unjoin icon with no tint when following.
            if (!mChannelDataModel.getFollowStatus()) {
              mToolbarActionButton.setImageResource(R.drawable.ic_join_channel);
              mToolbarActionButton.setColorFilter(mAccentColor);
            } else {
              mToolbarActionButton.setImageResource(R.drawable.ic_unjoin_channel);
              mToolbarActionButton.setColorFilter(null);
            }
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
        });
      }
    });
    // The item starts hidden each time the menu is prepared; showToolbarFollowImg makes it visible
    // once the bar is collapsed.
    mFollowMenuItem.setVisible(false);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // The toolbar's up button uses the same back path, including the back stack handling for a
      // task root.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Does nothing until the menu has been prepared; the icon is set from the current follow status
   * before the button and title slide up together.
   */
  public final void showToolbarFollowImg() {
    if (mFollowMenuItem != null) {
      if (!mChannelDataModel.getFollowStatus()) {
        mToolbarActionButton.setImageResource(R.drawable.ic_join_channel);
        mToolbarActionButton.setColorFilter(mAccentColor);
      } else {
        mToolbarActionButton.setImageResource(R.drawable.ic_unjoin_channel);
        mToolbarActionButton.setColorFilter(null);
      }
      mFollowMenuItem.setVisible(true);
      mToolbarActionButton.setVisibility(View.VISIBLE);
      mToolbarActionButton.clearAnimation();
      mToolbarActionButton.startAnimation(mSlidingUpAnimation);
      mToolbarTextView.clearAnimation();
      mToolbarTextView.startAnimation(mSlidingUpAnimation);
    }
  }

  /**
   * Both views share one slide-out animation, and clearAnimation stops any slide-in still running.
   */
  public final void hideToolbarFollowImg() {
    if (mFollowMenuItem != null) {
      mToolbarActionButton.clearAnimation();
      mToolbarActionButton.startAnimation(mSlideOutBottomAnimation);
      mToolbarTextView.clearAnimation();
      mToolbarTextView.startAnimation(mSlideOutBottomAnimation);
    }
  }

  @Override
  public boolean enableSwipeToNavBack() {
    return false;
  }
}
