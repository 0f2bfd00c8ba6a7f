/*
 * Indexes an authentication flow response so login screens can look things up. The constructor
 * stores the list of flows and the canvas, then initMap fills two maps: one from flow code to
 * flow, and one from button identifier to canvas button. The getters read those maps or the canvas
 * directly. They turn a missing canvas or blank header or description into an empty string, and a
 * missing canvas into null pills.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This manager handles mapping data from the Authorization service response to pre-configured app
 * specific card types.
 */

public class FlowManager {

    /**
     * Keyed by flow code and filled by initMap from the constructor; getFlowObjectForCode and
     * getCodeForStage read from it.
     */
    public Map<String, AuthenticationFlowResponse.Flow> mAuthorizationMap = new HashMap<>();
    public Map<String, ApiButtonModel> mCanvasButtons = new HashMap<>();

    public List<AuthenticationFlowResponse.Flow> mFlowResponse;
    public AuthenticationFlowResponse.Canvas mCanvasResponse;


    public FlowManager(List<AuthenticationFlowResponse.Flow> flowResponse,
                       AuthenticationFlowResponse.Canvas canvasResponse) {
        this.mFlowResponse = flowResponse;
        this.mCanvasResponse = canvasResponse;

        initMap();
    }

    public ApiButtonModel getCanvasButton( String identifier) {
        return mCanvasButtons.get(identifier);
    }
    public String getCanvasDescription() {
        return mCanvasResponse != null && StringUtils.isNotBlank(mCanvasResponse.getDescription()) ?
                    mCanvasResponse.getDescription() : "";
    }
    public String getCanvasHeader() {
        return mCanvasResponse != null && StringUtils.isNotBlank(mCanvasResponse.getHeader()) ?
                    mCanvasResponse.getHeader() : "";
    }
    public List<AuthenticationFlowResponse.Pill> getCanvasPills() {
        return mCanvasResponse != null ? mCanvasResponse.getPills() : null;
    }

    /**
     * Scans every flow for an exactly matching stage and returns its code, or CODE_DEFAULT when
     * none matches. If several flows share the stage, the last one visited wins, and that follows
     * the hash map's iteration order, not the order of the response.
     */
    public String getCodeForStage(String stage) {
        String code = LoginViewController.CODE_DEFAULT;
        for ( AuthenticationFlowResponse.Flow flow : mAuthorizationMap.values()) {
            if (StringUtils.equals(stage, flow.getStage())) {
                code = flow.getCode();
            }
        }
        return code;
    }

    public AuthenticationFlowResponse.Flow getFlowObjectForCode(String code) {
        return mAuthorizationMap.get(code);
    }


    /**
     * A duplicate code or button identifier overwrites the earlier entry, so only the last one in
     * the response is kept. Calling it again re-puts the same entries without clearing either map.
     */
    public final void initMap() {

        if (mFlowResponse != null) {
            for (AuthenticationFlowResponse.Flow flow : mFlowResponse) {
                mAuthorizationMap.put(flow.getCode(), flow);
            }
        }

        if (mCanvasResponse != null && mCanvasResponse.getButtons() != null) {
            for (ApiButtonModel buttons : mCanvasResponse.getButtons()) {
                mCanvasButtons.put(buttons.getIdentifier(), buttons);
            }
        }

    }
}
