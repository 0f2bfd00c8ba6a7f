/*
 * Turns the indexed data of a FlowManager into what the login screens render. It picks a
 * LoginViewType template for a flow code or stage, and fills a LoginViewDataModel with the canvas
 * header, description, pills and a button. Most methods pass straight through to the FlowManager
 * given to the constructor, so that manager must be set before any of them is called. A screen
 * typically gets a code, from getCodeForStage or a known value, then uses getCodeViewTemplate to
 * choose the template and initCanvasDataModel with the flow object for that code.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This manager handles mapping data from the Authorization service response to pre-configured app
 * specific card types.
 */

public class LoginViewController {

    /**
     * Code returned when no flow matches a stage, and the code whose flow getDefaultViewTemplate
     * looks up; FlowManager and ResetPasswordManager read it too.
     */
    public static String CODE_DEFAULT = "default";


    public FlowManager mFlowManager;


    public enum LoginViewType {
        TEMPLATE_LANDING,
        TEMPLATE_REGISTER,
        TEMPLATE_LOGIN,
        TEMPLATE_NOTIFICATION,
        TEMPLATE_SSO,
        TEMPLATE_ERROR,
        TEMPLATE_MULTITENANT_LANDING
    };


    public LoginViewController(FlowManager flowManager) {
        this.mFlowManager = flowManager;
    }

    public ApiButtonModel getCanvasButton( String identifier) {
        return mFlowManager.getCanvasButton(identifier);
    }

    /**
     * Returns the index of the first pill marked as default-selected, or 0 when none is, the list
     * is empty or there is no canvas. For pills flagged false, true, true it returns 1.
     */
    public int getCanvasDefaultPillsPosition() {

        int position = 0;
        List<AuthenticationFlowResponse.Pill> pills = mFlowManager.getCanvasPills();
        if (pills != null) {
            for (int i = 0; i < pills.size(); i++) {
                AuthenticationFlowResponse.Pill pill = pills.get(i);
                if (pill.getDefaultSelected()) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
    public String getCanvasDescription() {
        return mFlowManager.getCanvasDescription();
    }
    public String getCanvasHeader() {
        return mFlowManager.getCanvasHeader();
    }
    public List<AuthenticationFlowResponse.Pill> getCanvasPills() {
        return mFlowManager.getCanvasPills();
    }

    public String getCodeForStage(String stage) {
        return mFlowManager.getCodeForStage(stage);
    }

    /**
     * A code with no flow in the map gives a null flow object, which maps to TEMPLATE_ERROR.
     */
    public LoginViewType getCodeViewTemplate(String code) {

        AuthenticationFlowResponse.Flow flowObject = mFlowManager.getFlowObjectForCode(code);
        return getViewTemplateForFlowObject(flowObject);
    }

    public LoginViewType getDefaultViewTemplate() {
        return getCodeViewTemplate(CODE_DEFAULT);
    }

    public AuthenticationFlowResponse.Flow getFlowObjectForCode(String code) {
        return mFlowManager.getFlowObjectForCode(code);
    }

    /**
     * Maps the flow's stage string to a template by exact, case-sensitive match, and several
     * stages share one template: "org_lookup" also gives TEMPLATE_MULTITENANT_LANDING, and
     * "locked" gives TEMPLATE_NOTIFICATION. A null flow or any stage not listed here falls back to
     * TEMPLATE_ERROR.
     */
    public final LoginViewType getViewTemplateForFlowObject(AuthenticationFlowResponse.Flow flow) {

        LoginViewType viewType = LoginViewType.TEMPLATE_ERROR;

        if (flow != null) {


            if (StringUtils.equals(flow.getStage(),"register")) {
                viewType = LoginViewType.TEMPLATE_REGISTER;

            } else if ( StringUtils.equals(flow.getStage(),"login") ) {
                viewType = LoginViewType.TEMPLATE_LOGIN;

            } else if ( StringUtils.equals(flow.getStage(),"landing") ) {
                viewType = LoginViewType.TEMPLATE_LANDING;

            } else if ( StringUtils.equals(flow.getStage(),"sso_login") ) {
                viewType = LoginViewType.TEMPLATE_SSO;

            } else if ( StringUtils.equals(flow.getStage(),"multitenant_landing") || StringUtils.equals(flow.getStage(),"org_lookup") ) {
                viewType = LoginViewType.TEMPLATE_MULTITENANT_LANDING;

            } else if (StringUtils.equals(flow.getStage(),"confirmation") ||
                    StringUtils.equals(flow.getStage(),"locked") ||
                    StringUtils.equals(flow.getStage(),"blocked") ||
                    StringUtils.equals(flow.getStage(),"under_review") ||
                    StringUtils.equals(flow.getStage(),"reset_password") ||
                    StringUtils.equals(flow.getStage(),"reset_password_sent") ||
                    StringUtils.equals(flow.getStage(),"verify_email") ||
                    StringUtils.equals(flow.getStage(),"set_new_password") ||
                    StringUtils.equals(flow.getStage(),"update_password")) {

                viewType = LoginViewType.TEMPLATE_NOTIFICATION;
            }

        }

        return viewType;

    }


    /**
     * Copies into the data model only the canvas parts that the flow lists in its canvas elements,
     * in that order. It then records the flow and the pill position. A userSelectedPillPosition of
     * -1 means no pill was chosen, so the default-selected pill's position is used instead.
     */
    public LoginViewDataModel initCanvasDataModel(LoginViewDataModel dataModel,
                                                  AuthenticationFlowResponse.Flow flowModel,
                                                  int userSelectedPillPosition) {

        if (dataModel != null && flowModel != null && flowModel.getCanvasElements() != null) {

            for (String element : flowModel.getCanvasElements()) {
                switch (element) {
                    case "header":
                        dataModel.setTitle(getCanvasHeader());
                        break;
                    case "description":
                        dataModel.setDescription(getCanvasDescription());
                        break;

                    case "pills":
                        dataModel.setPills(getCanvasPills());
                        break;
                        default:
                            // Elements of the form "buttons.<identifier>" reference a canvas button
                            if (StringUtils.contains(element, "buttons")) {
                                // StringUtils.split drops empty tokens, so "buttons.guest" gives
                                // the id "guest", while "buttons." yields a single token and is
                                // skipped. Any element merely containing "buttons" reaches this
                                // check.
                                String[] buttonStrings = StringUtils.split(element, '.');
                                if (buttonStrings != null && buttonStrings.length > 1) {
                                    String id = buttonStrings[1];

                                    // Every button element writes this same field, so when several
                                    // are listed the last one is kept. An identifier with no
                                    // matching button sets the field to null and leaves the guest
                                    // login text unchanged.
                                    dataModel.mGuestLoginButton = getCanvasButton(id);
                                    if (dataModel.mGuestLoginButton != null) {
                                        dataModel.setGuestLoginText(dataModel.mGuestLoginButton.getButtonText());
                                    }
                                }
                            }
                }


            }
        }

        dataModel.mFlowModel = flowModel;

        if (userSelectedPillPosition == -1) {
            dataModel.setUserSelectedPillPosition(getCanvasDefaultPillsPosition());
        } else {
            dataModel.setUserSelectedPillPosition(userSelectedPillPosition);
        }

        return dataModel;
    }
}
