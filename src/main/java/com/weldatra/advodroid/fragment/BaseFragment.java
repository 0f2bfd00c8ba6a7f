package com.weldatra.advodroid.fragment;

import android.support.v4.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen's fragment that can take the back press. While it is started, it tells its activity,
 * when that is a {@link FragmentBackHandlerInterface}, that it is the selected fragment.
 */
public abstract class BaseFragment extends Fragment {

    public interface FragmentBackHandlerInterface {
        void setSelectedFragment(BaseFragment selectedFragment);
    }

    /** The fragment's subscriptions; they end with the fragment. */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * @return true when the fragment handled the back press itself
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FragmentBackHandlerInterface) {
            ((FragmentBackHandlerInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
