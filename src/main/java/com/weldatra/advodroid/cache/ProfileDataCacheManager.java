/*
 * Mirrors the current user's profile into a LiveData. The constructor calls refreshProfileCache.
 * When a profile id is stored, that fetches the profile into the repository, then observes the
 * repository's stored profile and re-posts each value to mProfileLiveData. setProfileData saves a
 * changed profile through the repository, then sets the LiveData and posts a CacheUpdatedEvent.
 * Readers get a clone from getProfileData or observe getProfileLiveData.
 */
package com.weldatra.advodroid.cache;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.CacheUpdatedEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class ProfileDataCacheManager implements CacheListener {
    private final ProfileRepository mProfileRepository;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private Context mContext;
    /**
     * Exposed to callers as read-only LiveData. It is fed both by the repository observer and by
     * setProfileData.
     */
    private MutableLiveData<ProfileData> mProfileLiveData = new MutableLiveData<>();
    /**
     * Kept so that a later initProfileObserver can detach the previous source before attaching a
     * new one.
     */
    private LiveData<ProfileData> mDBLiveData;

    @Inject
    public ProfileDataCacheManager(Context context, ProfileRepository profileRepository) {
        mContext = context;
        mProfileRepository = profileRepository;
        refreshProfileCache();
    }

    @Override
    public void clearCache() {
        // Disposes pending fetches and saves. The repository observer and the last profile value
        // stay in place.
        disposable.clear();
    }

    public ProfileData getProfileData() {
        try {
            // The clone lets callers edit the result without touching the cached profile. Before
            // any value exists, getValue is null and the method returns null.
            return (ProfileData) mProfileLiveData.getValue().clone();
        } catch (CloneNotSupportedException e) {
            Timber.e("Clone Profile Exception");
        } catch (NullPointerException e) {
            Timber.e("Profile not initialized yet");
        }
        return null;
    }

    public LiveData<ProfileData> getProfileLiveData() {
        return mProfileLiveData;
    }

    public void initProfileObserver(String profileId) {
        if (mDBLiveData != null) {
            mDBLiveData.removeObservers(ProcessLifecycleOwner.get());
        }
        mDBLiveData = mProfileRepository.getProfileInfo(StateManager.getProfileId(mContext));
        // postValue passes each update to the main thread, so observers receive it asynchronously.
        mDBLiveData.observe(ProcessLifecycleOwner.get(), (data) -> mProfileLiveData.postValue(data));
    }

    public void refreshProfileCache() {
        String profileId = StateManager.getProfileId(mContext);
        // Without a stored profile id nothing is fetched, and the LiveData stays as it was.
        if (StringUtils.isBlank(profileId)) return;
        // Fetch errors are ignored, which leaves the current observer and value unchanged.
        disposable.add(mProfileRepository.fetchProfileAndUpdateCache(profileId).
                subscribe(() -> initProfileObserver(profileId), e -> {}));
    }

    @SuppressLint("CheckResult")
    public void setProfileData(ProfileData data) {
        // An equal profile skips the save and the event. The setValue call below requires the main
        // thread, so the save's completion must arrive there.
        if (!data.equals(mProfileLiveData.getValue())) {
            disposable.add(mProfileRepository.updateProfileInfo(data).subscribe(() -> {
                mProfileLiveData.setValue(data);
                EventBus.getDefault().post(new CacheUpdatedEvent(Cache.CacheManagers.USER_PROFILE_CACHE_MANAGER));
            }, e -> Timber.e(e, "Profile update failed")));
        }
    }
}
