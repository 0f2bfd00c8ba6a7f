/*
 * Collects a first and a last name, and optionally a profile photo, for the current member. It
 * starts from the cached profile, or a new one holding only the profile id. Photo picking asks for
 * the storage permission first and then opens ContentPickerManager, whose callbacks set or clear
 * the avatar URI in the data model. Next checks both names, sends the updated profile, and on
 * success updates the cache, queues a background upload of any chosen photo, and ends with
 * RESULT_OK.
 */
package com.weldatra.advodroid.userprofile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModel;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Asks a member without a first or last name for both (and optionally a photo) before a post is
 * submitted. Next saves the names to the profile on the server and ends with RESULT_OK, which
 * lets the submission go on; a picked photo is uploaded by a job afterwards.
 */
public class ConfirmIdentityActivity extends AppCompatActivity {

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public UserActionService mUserActionService;

    public ConfirmIdentityViewModel mViewBinder;
    public ConfirmIdentityDataModel mDataModel;
    public ContentPickerManager mContentPickerManager;
    public ProfileData mProfileData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_confirm_identity);
        setSupportActionBar(mViewBinder.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Without a cached profile a new one with only the profile id is used, so both name fields
        // start with whatever it returns.
        mProfileData = mCacheManager.getProfileData();
        if (mProfileData == null) {
            mProfileData = new ProfileData(StateManager.getProfileId(this));
        }
        String color = mProfileData.getUserAvatarInfo() != null ? mProfileData.getUserAvatarInfo().getColor() : null;
        // The avatar URI starts null; it only changes through the picker callbacks below.
        mDataModel = new ConfirmIdentityDataModel(mProfileData.getName(), mProfileData.getLastName(), null, color);
        mViewBinder.setData(mDataModel);

        mContentPickerManager = new ContentPickerManager(this, new ContentPickerProcessor() {
            @Override
            public void processContent(Uri contentUri) {
                // A null URI means the picked image could not be loaded, so the chosen avatar
                // stays as it was.
                if (contentUri != null) {
                    mDataModel.setUserAvatarUri(contentUri);
                } else {
                    Toast.makeText(ConfirmIdentityActivity.this, R.string.error_loading_image, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void processRemoveContent() {
                mDataModel.setUserAvatarUri(null);
            }

            @Override
            public void processRequestIntent(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        });
        // Limits the picker to images, since the result becomes a profile photo.
        mContentPickerManager.setContentType(SubmitContentType.IMAGE);

        mViewBinder.userAvatar.setOnClickListener(view -> pickPhoto());
        mViewBinder.cameraIcon.setOnClickListener(view -> pickPhoto());
        mViewBinder.next.setOnClickListener(view -> confirmIdentity());
    }

    public final void pickPhoto() {
        // Request code 0 must match the check in onRequestPermissionsResult, where a grant from
        // the system prompt arrives.
        PermissionManager.askPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.write_to_external_storage), this, 0,
                new PermissionManager.PermissionGrantedCallback() {
                    @Override
                    public void takeAction(int requestCode) {
                        // The dialog is told whether a photo is already chosen.
                        mContentPickerManager.showSelectImageDialog(mDataModel.getUserAvatarUri() != null);
                    }

                    @Override
                    public void takeCancelAction(int requestCode) {
                        ToastUtil.showShort(R.string.write_to_external_storage_denied);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reopens the picker when the single requested permission was granted through the system
        // prompt.
        if (requestCode == 0 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mContentPickerManager.showSelectImageDialog(mDataModel.getUserAvatarUri() != null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the manager decides from the request code whether it is a
        // picker result.
        mContentPickerManager.handleOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both names are required; a blank one is marked on its field and nothing is sent.
     */
    public final boolean validateNames() {
        // Both fields are always checked, so both errors can show at once, and a valid field has
        // its old error cleared.
        boolean valid = true;
        if (StringUtils.isBlank(mDataModel.getFirstName())) {
            mViewBinder.inputLayoutFirstName.setError(getString(R.string.error_required_first_name));
            valid = false;
        } else {
            mViewBinder.inputLayoutFirstName.setError(null);
        }
        if (StringUtils.isBlank(mDataModel.getLastName())) {
            mViewBinder.inputLayoutLastName.setError(getString(R.string.error_required_last_name));
            valid = false;
        } else {
            mViewBinder.inputLayoutLastName.setError(null);
        }
        return valid;
    }

    public final void confirmIdentity() {
        if (!validateNames()) {
            return;
        }
        UIUtil.hideKeyboard(this);
        // Turned off to stop a second request while one is in flight; the handled errors below
        // turn it back on.
        mViewBinder.next.setEnabled(false);
        // The ids are read on each attempt, so a retry after a timeout uses the current session.
        final String sessionId = StateManager.getSessionId(this);
        final String programId = StateManager.getCurrentProgramId(this);
        final String profileId = StateManager.getProfileId(this);
        // The names are trimmed and written into the profile object before the request, so it is
        // sent with them.
        mProfileData.setName(mDataModel.getFirstName().trim());
        mProfileData.setLastName(mDataModel.getLastName().trim());
        mUserActionService.updateProfile(sessionId, mProfileData, profileId, programId, response -> {
            // The cache takes the first profile of the response, so later screens see the saved
            // names.
            mCacheManager.updateUserProfile(response.getProfileData().get(0));
            // The photo upload is queued only after the names are saved and runs as a job, so the
            // screen closes without waiting for it.
            if (mDataModel.getUserAvatarUri() != null) {
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UploadProfileImageJob(
                        mDataModel.getUserAvatarUri().toString(), programId, sessionId, profileId));
            }
            // RESULT_OK is set only on success; any other way out of the screen leaves it unset.
            setResult(RESULT_OK);
            finish();
        }, new ApiErrorListener() {
            @Override
            public void handleNoNetwork(ApiErrorResponse errorResponse) {
                mViewBinder.next.setEnabled(true);
                SnackBarUtils.showOfflineSnackBar(ConfirmIdentityActivity.this, false);
            }

            @Override
            public void handleServerError(ApiErrorResponse errorResponse) {
                super.handleServerError(errorResponse);
                mViewBinder.next.setEnabled(true);
                // Shows only the first server error's title; with no error list a generic message
                // is shown instead.
                if (errorResponse.hasErrors()) {
                    SnackBarUtils.showSnackBar(ConfirmIdentityActivity.this, errorResponse.getErrors().get(0).getTitle(), false);
                } else {
                    ToastUtil.showShort(R.string.api_404_error);
                }
            }

            @Override
            public void handleTimeOut(ApiErrorResponse errorResponse) {
                mViewBinder.next.setEnabled(true);
                // The snack bar's retry runs confirmIdentity again, which checks the names again
                // before sending.
                SnackBarUtils.showTimeoutSnackBar(ConfirmIdentityActivity.this, () -> confirmIdentity());
            }
        });
    }
}
