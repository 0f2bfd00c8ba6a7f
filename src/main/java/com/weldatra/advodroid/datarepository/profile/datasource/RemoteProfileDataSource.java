/*
 * Adapts UserActionService's callback-style getProfileInfo request into an RxJava Single. The
 * session id and current program id are read from StateManager when the Single is subscribed
 * rather than when it is built, so every subscription uses the values current at that moment.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteProfileDataSource {

    public final UserActionService mUserActionService;

    @Inject
    public RemoteProfileDataSource(UserActionService userActionService) {
        mUserActionService = userActionService;
    }

    public Single<ProfileData> fetchUserProfile(String userId) {
        return Single.create(emitter ->
                mUserActionService.getProfileInfo(
                        StateManager.getSessionId(WeldaTraApplication.getInstance())
                        , userId
                        , StateManager.getCurrentProgramId(WeldaTraApplication.getInstance())
                        , profileDataResponse -> {
                            // Only the first ProfileData of the response is emitted. The
                            // isDisposed check skips delivery when the subscriber has already
                            // gone.
                            if (!emitter.isDisposed())
                                emitter.onSuccess(profileDataResponse.getProfileData().get(0));
                        }
                        , new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Volley errors reach the subscriber unchanged as the Single's
                                // error.
                                if (!emitter.isDisposed())
                                    emitter.onError(error);
                            }
                        }));
    }

}
