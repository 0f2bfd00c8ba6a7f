/*
 * Wraps the admin service's callback-based multitenant program request in an RxJava Single.
 * Element 0 of params picks the property name that is sent, element 1 is passed as the first
 * request argument, and element 2 is URL-encoded before it is sent. The success callback emits the
 * response's program list and the error callback emits the Volley error.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import android.arch.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.UrlUtil;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class RemoteProgramsDataSource {
    public final AdminService mAdminService;

    @Inject
    public RemoteProgramsDataSource(AdminService adminService) {
        this.mAdminService = adminService;
    }


    public Single<List<Program>> getProgramList(String[] params, LifecycleOwner lifecycleOwner) {
        // params must hold at least three elements, or this line throws
        // ArrayIndexOutOfBoundsException before any request is made.
        final String encodedEmail = UrlUtil.encode(params[2], RemoteProgramsDataSource.class.getSimpleName());
        // "email" is used only when params[0] equals "multitenant_landing" exactly; any other
        // value, null included, sends "org_slugs".
        final String propertyName = StringUtils.equals("multitenant_landing", params[0]) ? "email" : "org_slugs";

        return Single.create(emitter -> mAdminService.getProgramsMultitenant(
                params[1],
                propertyName,
                encodedEmail,
                lifecycleOwner,
                response -> {
                    // Checking for disposal keeps a late network reply from being emitted to a
                    // subscriber that has already gone away.
                    if (!emitter.isDisposed()) {
                        List<Program> programs = response.getPrograms();
                        emitter.onSuccess(programs);
                    }
                },
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError apiErrorResponse) {
                        super.onErrorResponse(apiErrorResponse);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(apiErrorResponse);
                        }
                    }
                }
        ));
    }
}
