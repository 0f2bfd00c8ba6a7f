package com.weldatra.advodroid.datarepository.programs;

import android.arch.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;

import io.reactivex.Single;

import java.util.List;

/**
 * Program lists as card models: those the server offers, and those the user is logged into.
 */
public interface ProgramsRepository {

    Single<List<MultitenantProgramDataModel>> getProgramList(String[] params, LifecycleOwner lifecycleOwner, boolean isLoggedIn);

    Single<List<MultitenantProgramDataModel>> getProgramListLogged();
}
