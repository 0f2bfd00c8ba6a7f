/*
 * Lets the signed-in user edit their profile: onCreateView loads the cached profile (or an empty
 * one for the stored profile id) into a data model bound to the layout, and edits flow back into
 * that model's ProfileData. Avatar changes go through a storage permission request and then
 * ContentPickerManager, whose callbacks set mImageUri or mAvatarRemoved and redraw the avatar.
 * Date picks arrive as EventBus events while the fragment is attached, between onAttach and
 * onDetach. saveProfileChanges validates the form, sends the profile through UserActionService and
 * queues any new image as a separate background upload. onBackPressed compares the model with the
 * cache to offer discarding unsaved edits.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModel;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProfileEditFragment extends BaseFragment {
    /**
     * Created in onCreate; it routes picker results back through the processor callbacks defined
     * there.
     */
    public ContentPickerManager mContentPickerManager;
    /**
     * Binding for the inflated layout; it is null until onCreateView, so handlers and callbacks
     * that touch views assume the view already exists.
     */
    public ProfileEditFragmentViewModel mViewBinder;
    /**
     * Holds the ProfileData being edited plus the display strings for the two dates;
     * isProfileUpdated compares its ProfileData against the cache.
     */
    public UserEditProfileDataModel mDataModel;
    /**
     * Non-null only while a save request is in flight; showProgressDialog and hideProgressDialog
     * keep at most one open.
     */
    public ProgressDialog mProgressDialog;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public UserActionService mUserActionService;

    /**
     * Set when the user removes the avatar; saveUserProfile then blanks the avatar URL before
     * sending, and initAvatarChangeDialog hides the remove option.
     */
    public boolean mAvatarRemoved;
    /**
     * Local image picked or taken but not yet uploaded; a non-null value counts as an unsaved
     * change and also triggers the upload job on save.
     */
    public Uri mImageUri;

    /**
     * Set to this fragment in onCreate and passed to PermissionManager as the fragment asking for
     * permissions.
     */
    public UserProfileEditFragment mCurrentInstance = null;
    /**
     * Last discard-changes dialog, kept so onPause can dismiss it.
     */
    public AlertDialog mAlertBox = null;

    @Inject
    public CacheManager mCacheManager;

    public static UserProfileEditFragment newInstance() {
        return new UserProfileEditFragment();
    }

    /**
     * Only the three picker request codes are forwarded to the picker manager; any other result
     * delivered to this fragment is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // process result event of the content picker requests
        if (requestCode == 8761
        || requestCode == 8762
        || requestCode == 8763) {
            mContentPickerManager.handleOnActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Registers for DatePickerEvent; onDetach unregisters, so date events reach this fragment only
     * while it is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Request code 0 matches the code addImage passes to PermissionManager. Exactly one granted
     * result opens the image dialog; any other outcome, including an empty array from an
     * interrupted request, shows a snackbar whose action opens this app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //Change avatar dialog
                mContentPickerManager.showSelectImageDialog(initAvatarChangeDialog());
                Snackbar.make(mViewBinder.editProfileCoordinator,
                        R.string.permission_granted, Snackbar.LENGTH_SHORT)
                        .show();
            } else {
                Snackbar permissionSnack =  Snackbar.make(mViewBinder.editProfileCoordinator,
                            R.string.permission_not_granted,
                            Snackbar.LENGTH_LONG);
                    permissionSnack.setAction("Launch", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI built from this app's package name tells the settings
                            // screen which app's details to show.
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            i.setData(uri);
                            getActivity().startActivity(i);
                        }
                    });
                    permissionSnack.show();

            }
        }
    }

    /**
     * Returns true to consume the back press when there are unsaved changes and shows a confirm
     * dialog: Yes finishes the activity without saving, No just closes the dialog. Returning false
     * lets the host handle back normally.
     */
    @Override
    public boolean onBackPressed() {
        boolean profileUpdated = isProfileUpdated();
        if (profileUpdated) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setTitle(R.string.discard_edit_profile);
            builder.setMessage(R.string.discard_edit_profile_text);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });

            builder.setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            mAlertBox = builder.show();
            return true;
        }
        return false;
    }

    /**
     * Builds the picker manager with callbacks that feed results into mImageUri, mAvatarRemoved
     * and the avatar view, then creates the press spring; both must exist before onCreateView
     * binds the click and touch handlers that use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentInstance = this;
        mContentPickerManager = new ContentPickerManager(
                getContext(),
                new ContentPickerProcessor() {
                    @Override
                    public void processContent(Uri cameraUri) {
                        if (cameraUri != null) {
                        mImageUri = cameraUri;
                        updateImage(cameraUri.getPath());
                    } else {
                        Toast.makeText(getActivity(), R.string.error_loading_image, Toast.LENGTH_SHORT).show();
                    }
                    }

                    @Override
                    public void processRemoveContent() {
                        mAvatarRemoved = true;
                        mImageUri = null;
                        updateImage(null);
                    }

                    @Override
                    public void processRequestIntent(Intent intent, int requestCode) {
                        startActivityForResult(intent, requestCode);
                    }
                }
        );

        mContentPickerManager.setContentType(SubmitContentType.IMAGE);
        setUpSpringForView();
    }

    /**
     * Injection has to happen before mCacheManager is read below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        WeldaTraApplication.get(getActivity()).component().inject(this);

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_user_profile, container, false);

        mDataModel = new UserEditProfileDataModel();
        ProfileData profileDataResponse = this.mCacheManager.getProfileData();
        // With no cached profile, the form starts from an empty ProfileData for the stored profile
        // id, so the request still has an id to save under.
        if (profileDataResponse == null) {
            profileDataResponse = new ProfileData(StateManager.getProfileId(getActivity()));
        }

        mDataModel.setProfileData(profileDataResponse);
        mDataModel.setStartDate(profileDataResponse.getFormattedStartDate());
        mDataModel.setBirthDay(profileDataResponse.getFormattedBirthDate());
        // Display strings for the dates are kept apart from the raw values in ProfileData;
        // onDatePicker updates both together.
        mDataModel.setHiddenFields(StateManager.getProfileHiddenFields(getContext()));

        CommonTrackingUtil.personalProfileTracking(new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:tap", mDataModel.getProfileData().getId()));

        mViewBinder.setData(mDataModel);
        mViewBinder.setFm(getActivity().getSupportFragmentManager());

        bindHandlers();
        return mViewBinder.getRoot();
    }

    /**
     * Delivered on the main thread so the data model and bound views can be updated directly. The
     * picked date is built as midnight UTC, formatted with DateUtil.formatUTC and stored raw in
     * ProfileData, while a shorter display string goes to the model. For example year 1990, month
     * 4, day 12 means 12 May, since Calendar months start at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePicker(DatePickerEvent datePickerEvent) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        // This overload sets year, month, day, hour and minute only, so seconds are zeroed on the
        // next line.
        calendarDate.set(datePickerEvent.getYear(), datePickerEvent.getMonth(), datePickerEvent.getDay(), 0, 0);
        calendarDate.set(Calendar.SECOND, 0);
        String date = DateUtil.formatUTC(calendarDate.getTime(), false);
        String displayedDate = "";

        // 1001: birthday picker, 1000: start date picker
        if (1001 == datePickerEvent.getPickerCode()) {
            // Clearing stores an empty string both as the raw value and as the display string.
            if (datePickerEvent.getClearDataState()) {
                date = "";
            } else {
                displayedDate = DateUtil.format(date, "d MMM");
            }
            mDataModel.setBirthDay(displayedDate);
            mDataModel.getProfileData().setBirthDay(date);
        } else if (1000 == datePickerEvent.getPickerCode()) {
            if (datePickerEvent.getClearDataState()) {
                date = "";
            } else {
                displayedDate = DateUtil.format(date, "MMMM yyyy");
            }
            mDataModel.setStartDate(displayedDate);
            mDataModel.getProfileData().setStartDate(date);
        }
    }

    @Override
    public void onDetach() {
        // Unregistering before calling super stops further events from arriving once detach
        // begins.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Dismisses a visible discard dialog so it does not stay attached to a window that is
        // going away.
        if(mAlertBox!=null)
            mAlertBox.dismiss();
    }

    /**
     * Runs on each onCreateView; every setter replaces any earlier listener on that view, so the
     * later assignment in each pair is the one in effect.
     */
    public final void bindHandlers() {
        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });

        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });

        // A press drives the spring toward 1, shrinking the avatar, and lifting drives it back to
        // 0 and hides the keyboard. Returning true for down and up consumes them, so the view's
        // own click handling does not receive them.
        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mSpring.setEndValue(1);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mSpring.setEndValue(0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                }
                return false;
            }
        });

        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mSpring.setEndValue(1);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mSpring.setEndValue(0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                }
                return false;
            }
        });

        // setup the display name filter
        mViewBinder.inputDisplayName.setFilters(new InputFilter[]{displayNameFilter});

    }

    /**
     * Decides whether the picker dialog offers removing the avatar: yes if the profile has a
     * non-blank avatar URL or a new image has been picked, but never once the user has removed it.
     */
    public final boolean initAvatarChangeDialog() {
        boolean enableRemove = mDataModel.getProfileData().getUserAvatarInfo() != null && StringUtils.isNotBlank(mDataModel.getProfileData().getUserAvatarInfo().getUrl());
        if (mImageUri != null) {
            enableRemove = true;
        }

        if (mAvatarRemoved) {
            enableRemove = false;
        }

        return enableRemove;
    }

    /**
     * Asks for storage write permission with a rationale string; the callback opens the picker or
     * shows a denial snackbar. The request code 0 is the one onRequestPermissionsResult checks.
     */
    public final void addImage() {
        // ask for permissions
        Map<String, String> permissions = new HashMap<String, String>();
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getResources().getString(R.string.write_to_external_storage));

        PermissionManager.PermissionGrantedCallback permissionGrantedCallback = new PermissionManager.PermissionGrantedCallback() {
            @Override
            public void takeAction(int requestCode) {
                mContentPickerManager.showSelectImageDialog(initAvatarChangeDialog());
            }

            @Override
            public void takeCancelAction(int requestCode) {
                Snackbar.make(mViewBinder.editProfileCoordinator,
                        getResources().getString(R.string.write_to_external_storage_denied), Snackbar.LENGTH_SHORT)
                .show();
            }
        };

        PermissionManager.askMultiplePermissions(permissions, mCurrentInstance, 0,
                permissionGrantedCallback, getActivity(), false);
    }

    /**
     * A blank display name, including whitespace only, sets the field error, focuses the field and
     * fails; otherwise any earlier error is cleared.
     */
    public final boolean validateDisplayName() {
        if (StringUtils.isBlank(mDataModel.getProfileData().getDisplayName())) {
            mViewBinder.inputDisplayName.setError(getString(R.string.error_required_display_name));
            requestFocus(mViewBinder.inputDisplayName);
            return false;
        } else {
            mViewBinder.inputDisplayName.setError(null);
        }

        return true;
    }

    public final void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The display name is the only field checked.
     */
    public final boolean validateAll() {
        return validateDisplayName();
    }

    /**
     * On success the profile update and the image upload run independently: the job is queued
     * straight away with the local image URI and does not wait for the profile request. On failure
     * nothing is sent and only a tracking event is logged, while validateDisplayName has already
     * marked the field.
     */
    public void saveProfileChanges() {
        if (validateAll()) {
            saveUserProfile();
            if (mImageUri != null) {
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UploadProfileImageJob(
                        mImageUri.toString(),
                        StateManager.getCurrentProgramId(getActivity()),
                        StateManager.getSessionId(getActivity()),
                        StateManager.getProfileId(getActivity())
                        ));
            }
        } else {
            FeedTrackEvent event = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error", StateManager.getProfileId(getActivity()));
            event.setErrorCode("validateAll error");
            event.setStatusCode("missing field or wrong format of input");
            CommonTrackingUtil.personalProfileTracking(event);
        }
    }

    /**
     * Shows a non-cancelable progress dialog that each outcome listener below hides. The session,
     * program and profile ids are read once and captured by those listeners.
     */
    public final void saveUserProfile() {
        showProgressDialog();
        final String sessionId = StateManager.getSessionId(getActivity());
        final String programId = StateManager.getCurrentProgramId(getActivity());
        final String userid = StateManager.getProfileId(getActivity());
        // Removal is sent as an empty avatar URL on the profile object itself, so the edit model
        // is changed before the request goes out.
        if (mAvatarRemoved && mDataModel.getProfileData().getUserAvatarInfo() != null) {
            mDataModel.getProfileData().getUserAvatarInfo().setUrl("");
        }

        UIUtil.hideKeyboard(getActivity());
        mUserActionService.updateProfile(
                sessionId,
                mDataModel.getProfileData(),
                userid,
                programId,
                response -> onProfileUpdateSuccess(response, userid),
                new ApiErrorListener() {

                    @Override
                    public void handleNoNetwork(ApiErrorResponse errorResponse) {
                        hideProgressDialog();
                        SnackBarUtils.showOfflineSnackBar(getActivity(), false, false);
                    }

                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        hideProgressDialog();
                        if (errorResponse.hasErrors()) {
                            // Only the first server error's title is shown.
                            SnackBarUtils.showSnackBar(getActivity(), errorResponse.getErrors().get(0).getTitle(), false);
                        } else {
                            ToastUtil.showShort(R.string.api_404_error);
                        }
                        FeedTrackEvent event = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error", userid);
                        CommonTrackingUtil.updateEventError(event, errorResponse);
                        CommonTrackingUtil.personalProfileTracking(event);
                        // The base listener's handling still runs after the snackbar and tracking.
                        super.handleServerError(errorResponse);
                    }

                    @Override
                    public void handleTimeOut(ApiErrorResponse errorResponse) {
                        hideProgressDialog();
                        // Retry re-runs the whole save, including a new progress dialog;
                        // showProgressDialog closes any leftover one first.
                        SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                saveUserProfile();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Caches the first profile in the response so later reads from CacheManager see the saved
     * data, then hides the dialog and closes the activity.
     */
    private void onProfileUpdateSuccess(ProfileDataResponse response, String userid){
        this.mCacheManager.updateUserProfile(response.getProfileData().get(0));
        CommonTrackingUtil.personalProfileTracking(new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:save", userid));
        hideProgressDialog();
        getActivity().finish();
    }

    /**
     * Rejects a whole inserted chunk if any character is not a letter, digit, underscore or dot:
     * returning an empty string drops it and shows a toast, while null keeps the input as typed.
     * For example pasting ana.b_1 passes, but ana b is dropped entirely because of the space.
     */
    public InputFilter displayNameFilter = (source, start, end, dest, dstart, dend) -> {

        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i)) &&
                    !Character.toString(source.charAt(i)).equals("_") &&
                    !Character.toString(source.charAt(i)).equals(".")) {
                ToastUtil.showShort(R.string.error_filter_display_name);
                return "";
            }
        }

        return null;
    };

    /**
     * Creates the spring behind the avatar press effect, using TENSION and DAMPER as they are at
     * this moment.
     */
    public final void setUpSpringForView() {
        // Create a system to run the physics loop for a set of springs.
        mSpringSystem = SpringSystem.create();

        // Add a spring to the system.
        mSpring = mSpringSystem.createSpring();
        mSpring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // Maps spring position to scale: 0 gives 1.0 and 1 gives 0.8, so a full press
                // shrinks the avatar by 20 percent.
                float value = 1f - (float) spring.getCurrentValue() * 0.2f;
                mViewBinder.userAvatar.setScaleX(value);
                mViewBinder.userAvatar.setScaleY(value);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
            }
        });

        SpringConfig springConfig = new SpringConfig(TENSION, DAMPER);
        mSpring.setSpringConfig(springConfig);
    }

    /**
     * Redraws the avatar from a local path, or from null after removal, along with the avatar info
     * colour; any exception, such as missing avatar info, is printed and reported by toast. The
     * removal flag is then set from whether the path is blank, even if drawing failed.
     */
    public final void updateImage(String avatarUrl) {
        try {
            UserEditProfileDataModel.setProfileImage(avatarUrl, mDataModel.getProfileData().getUserAvatarInfo().getColor(), mViewBinder.userAvatar);
        } catch (Exception e) {
            e.printStackTrace();
            displayErrorToast();
        }
        mAvatarRemoved = StringUtils.isBlank(avatarUrl);
    }

    /**
     * Counts as changed: removing an avatar that had a non-blank URL, any picked image, or any
     * non-empty profile when nothing is cached; otherwise the result is whatever
     * cacheProfile.compareProfile returns for the edited profile.
     */
    public final boolean isProfileUpdated() {
        boolean isUpdated = false;

        ProfileData cacheProfile = this.mCacheManager.getProfileData();
        ProfileData currentProfile = mDataModel.getProfileData();

        if ((mAvatarRemoved && mDataModel.getProfileData().getUserAvatarInfo() != null && !StringUtils.isBlank(mDataModel.getProfileData().getUserAvatarInfo().getUrl())) || mImageUri != null) {
            isUpdated = true;
        } else if (cacheProfile == null && currentProfile.isNotEmpty()) {
            isUpdated = true;
        } else if (cacheProfile != null) {
            isUpdated = cacheProfile.compareProfile(currentProfile);
        }

        return isUpdated;
    }

    public final void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public final void showProgressDialog() {
        // Hiding any previous dialog first keeps only one open and referenced.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        mProgressDialog.show();
    }

    public final void displayErrorToast() {
        Toast.makeText(getActivity(), R.string.could_not_retrieve_photo_, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created in setUpSpringForView during onCreate; the avatar touch listener moves its end value
     * between 0 and 1.
     */
    public SpringSystem mSpringSystem;
    public Spring mSpring;
    /**
     * Spring stiffness and damping; static, and read only when a spring is configured.
     */
    public static double TENSION = 200;
    public static double DAMPER = 30;
}
