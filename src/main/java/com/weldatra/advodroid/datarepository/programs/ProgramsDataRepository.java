/*
 * Supplies program lists as RxJava Singles for the program list screen, built either from a remote
 * fetch or from the programs AppStateManger records as logged into. getProgramList drops fetched
 * programs the user is already logged into, but only when isLoggedIn is true, then builds card
 * data models from the rest. getProgramListLogged builds cards from the logged-in list alone. Both
 * do their work on the io scheduler and deliver results on the Android main thread.
 */
package com.weldatra.advodroid.datarepository.programs;

import android.arch.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.login.programlist.cards.MultiTenantProgramDataModelInitializer;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class ProgramsDataRepository implements ProgramsRepository {

    /**
     * Injected source of the remote program list.
     */
    public final RemoteProgramsDataSource mRemoteProgramsDataSource;

    @Inject
    public ProgramsDataRepository(RemoteProgramsDataSource remoteProgramsDataSource) {
        mRemoteProgramsDataSource = remoteProgramsDataSource;
    }

    @Override
    public Single<List<MultitenantProgramDataModel>> getProgramList(String[] params, LifecycleOwner lifecycleOwner, boolean isLoggedIn) {
        // Flattening to single programs lets each one be filtered on its own before toList gathers
        // them again; for example, if A, B and C are fetched and B is already logged into, cards
        // are built from A and C.
        return mRemoteProgramsDataSource.getProgramList(params, lifecycleOwner)
                .flatMapObservable(Observable::fromIterable)
                .filter(program -> isUserLoginInProgram(program, isLoggedIn))
                .toList()
                .map(programs -> MultiTenantProgramDataModelInitializer.initializeCardDataModels(programs, isLoggedIn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<MultitenantProgramDataModel>> getProgramListLogged() {
        // Single.just takes its value up front, so the logged-in list is read when this method is
        // called, not when the Single is subscribed.
        return Single.just(AppStateManger.getLoggedIntoPrograms())
                .map(programs -> MultiTenantProgramDataModelInitializer.initializeCardDataModels(programs, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns true when the program should stay in the list. It returns false only if the user is
     * logged in, the logged-in list is non-null and non-empty, and one of its programs has the
     * same id; StringUtils.equals also treats two null ids as equal.
     */
    public final boolean isUserLoginInProgram(Program program, boolean isUserLoggedIn){
        if (AppStateManger.getLoggedIntoPrograms() != null && !AppStateManger.getLoggedIntoPrograms().isEmpty() && isUserLoggedIn) {
            for (Program loggedProgram : AppStateManger.getLoggedIntoPrograms()) {
                if (StringUtils.equals(loggedProgram.getId(), program.getId())) {
                    return false; // don't keep this program in the program list
                }
            }
        }
        return true;
    }
}
