/*
 * Wraps AdminService's callback-based channel requests in RxJava Singles. Each Single sends its
 * request only when subscribed and reads the session and program ids from StateManager at that
 * moment. It completes once, through either the success listener or the ApiErrorListener subclass,
 * which runs the base handling before failing the Single. fetchChannels emits the whole channel
 * list, while getChannelById emits a single channel.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteChannelDataSource {

    public final AdminService mAdminService ;
    public final UserActionService mUserActionService;
    public final Context mContext;

    @Inject
    public RemoteChannelDataSource(AdminService adminService, UserActionService userActionService, Context context) {
        mAdminService = adminService;
        mUserActionService = userActionService;
        mContext = context;
    }

    public Single<List<ContentChannel>> fetchChannels(){
        // Single.create runs this body again for every subscriber, so each subscription sends its
        // own request. Here the ids come from the application instance, not from the injected
        // context.
        Single<List<ContentChannel>>  channelsSummaries = Single.create(emitter -> {
            mAdminService.getContentChannels(
                    StateManager.getSessionId(WeldaTraApplication.getInstance()),
                    StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                    contentChannelsResponse -> {
                        // A valid response emits its channel list as it is, so an empty list still
                        // counts as success. An invalid response fails with an
                        // InvalidClassException that has an empty message.
                        if(contentChannelsResponse.isResponseValid()) {
                            emitter.onSuccess(contentChannelsResponse.getContentChannels());
                        }else {
                            emitter.onError( new java.io.InvalidClassException(""));
                        }
                    }, new ApiErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request fails the Single too, after the usual handling.
                            super.onErrorResponse(error);
                            emitter.onError(error);
                        }
                    }
        );


        });
        return channelsSummaries;
    }

    /**
     * Each subscription sends a new request, and channelID is passed to the service unchanged.
     */
    public Single<ContentChannel> getChannelById(String channelID ){

        Single<ContentChannel>  channel = Single.create(emitter -> {
            // Reads the ids through the injected context, unlike fetchChannels, and sends
            // channelID along with them.
            mAdminService.getContentChannel(
                    StateManager.getSessionId(mContext),
                    StateManager.getCurrentProgramId(mContext),
                    channelID,
                    contentChannelResponse -> {
                        // A null or invalid response, or one with no channel, fails with
                        // NoSuchElementException. On success only the first channel in the response
                        // is emitted.
                        if(contentChannelResponse != null && contentChannelResponse.isResponseValid() && !contentChannelResponse.getContentChannels().isEmpty()) {
                            emitter.onSuccess(contentChannelResponse.getContentChannels().get(0));
                        }else {
                            emitter.onError(  new NoSuchElementException());
                        }
                    }, new ApiErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            emitter.onError(error);
                        }
                    }
            );
        });
        return channel;
    }

}
