/*
 * Turns the callback-based AdminService and AssistantService calls into RxJava Singles. Each
 * method starts its request inside Single.create, so nothing is sent until subscription, and every
 * subscription sends a new request. Success callbacks emit the response, or its parsedResponse for
 * the assistant service calls, and error callbacks emit the VolleyError. Both check isDisposed
 * first, so a result arriving after the subscriber has gone is dropped.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import javax.inject.Inject;

public class RemoteAssistantDataSource {

    // Remote Data Sources
    public final AdminService mAdminService;
    /**
     * Serves history and both searches, while the admin service serves only the bootstrap fetch.
     */
    public final AssistantService mAssistantService;

    @Inject
    public RemoteAssistantDataSource(AdminService adminService, AssistantService assistantService) {
        this.mAdminService = adminService;
        this.mAssistantService = assistantService;
    }

    public Single<AssistantBootStrapResponse> fetchAssistantBootstrap(String type) {

         // The current program id is read from global state at subscription time, not when this
         // method is called, so a program change in between uses the newer id.
         return Single.create((SingleEmitter<AssistantBootStrapResponse> resultEmitter) ->
                mAdminService.getAssistantBootstrap(
                        StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                        type,
                        response -> {
                            // Emits the whole response as received, unlike the assistant calls
                            // below, which unwrap parsedResponse.
                            if (!resultEmitter.isDisposed()) resultEmitter.onSuccess(response);
                        },
                        new ApiErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (!resultEmitter.isDisposed()) resultEmitter.onError(error);
                            }
                        }));
    }

    public Single<AssistantMessageResponse> getSearchHistory() {
        return Single.create((SingleEmitter<AssistantMessageResponse> resultEmitter) ->
            mAssistantService.getSearchHistoryV3(response -> {
                        // Only parsedResponse is passed on; if it is null, RxJava turns the
                        // emission into an error.
                        if (!resultEmitter.isDisposed())  resultEmitter.onSuccess(response.parsedResponse);
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!resultEmitter.isDisposed()) resultEmitter.onError(error);
                        }
                    }));
    }

    /**
     * Query and user input are forwarded unchanged to the service, with no trimming or checks
     * here.
     */
    public Single<AssistantMessageResponse> search(String query, String userInput) {
        return Single.create((SingleEmitter<AssistantMessageResponse> resultEmitter) ->
            mAssistantService.searchV3(query, userInput,
                    response -> {
                        if (!resultEmitter.isDisposed()) resultEmitter.onSuccess(response.parsedResponse);
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!resultEmitter.isDisposed()) resultEmitter.onError(error);
                        }
                    }));
    }

    /**
     * The endpoint string goes to the service as given; results and errors are handled the same
     * way as in search.
     */
    public Single<AssistantMessageResponse> searchWithEndpoint(String endPoint) {
        return Single.create((SingleEmitter<AssistantMessageResponse> resultEmitter) ->
            mAssistantService.searchWithEndpointV3(endPoint,
                    response -> {
                        if (!resultEmitter.isDisposed()) resultEmitter.onSuccess(response.parsedResponse);
                    },
                    new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!resultEmitter.isDisposed()) resultEmitter.onError(error);
                        }
                    }));
    }
}
