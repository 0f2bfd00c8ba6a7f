/*
 * Maps authentication flow steps onto data models for the login, registration, multitenant
 * registration and SSO screens. Each method returns null for a null flow. Otherwise it reads
 * buttons and inputs by fixed position, so it relies on the server sending them in the expected
 * order and count.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.util.UserUtils;

import org.apache.commons.lang3.StringUtils;

public class LoginRegistrationModelInitializer
{
    /**
     * Needs at least three buttons and two inputs; shorter lists make List.get throw
     * IndexOutOfBoundsException. Buttons 0, 1 and 2 fill slots 1, 2 and 3 in order.
     */
    public static LoginRegistrationDataModel initializeLogin(AuthenticationFlowResponse.Flow flowResponse, String username)
    {
        LoginRegistrationDataModel loginRegistrationDataModel;
        if (flowResponse != null)
        {
            loginRegistrationDataModel = new LoginRegistrationDataModel();
            loginRegistrationDataModel.setTitle(flowResponse.getHeader());
            loginRegistrationDataModel.setDescription(flowResponse.getDescription());
            loginRegistrationDataModel.setUserNameText(username);
            loginRegistrationDataModel.setButton1Text(flowResponse.getButtons().get(0).getButtonText());
            loginRegistrationDataModel.setButton2Text(flowResponse.getButtons().get(1).getButtonText());
            loginRegistrationDataModel.setButton3Text(flowResponse.getButtons().get(2).getButtonText());
            loginRegistrationDataModel.setTextBlob(flowResponse.getFooter());
            loginRegistrationDataModel.setButton1(flowResponse.getButtons().get(0));
            loginRegistrationDataModel.setButton2(flowResponse.getButtons().get(1));
            loginRegistrationDataModel.setButton3(flowResponse.getButtons().get(2));
            loginRegistrationDataModel.setInput1(flowResponse.getInputs().get(0));
            loginRegistrationDataModel.setInput2(flowResponse.getInputs().get(1));
            loginRegistrationDataModel.setStage(flowResponse.getStage());
        }
        else
        {
            loginRegistrationDataModel = null;
        }

        return loginRegistrationDataModel;
    }

    /**
     * Only the first button is used, and it is stored in the button-2 slot, so button 1 and button
     * 3 stay unset. At least two inputs are required.
     */
    public static LoginRegistrationDataModel initializeRegistration(AuthenticationFlowResponse.Flow flowResponse, String username)
    {
        LoginRegistrationDataModel loginRegistrationDataModel;
        if (flowResponse != null)
        {
            loginRegistrationDataModel = new LoginRegistrationDataModel();
            loginRegistrationDataModel.setTitle(flowResponse.getHeader());
            loginRegistrationDataModel.setDescription(flowResponse.getDescription());
            loginRegistrationDataModel.setUserNameText(username);

            loginRegistrationDataModel.setButton2Text(flowResponse.getButtons().get(0).getButtonText());
            loginRegistrationDataModel.setButton2(flowResponse.getButtons().get(0));

            loginRegistrationDataModel.setInput1(flowResponse.getInputs().get(0));
            loginRegistrationDataModel.setInput2(flowResponse.getInputs().get(1));

            loginRegistrationDataModel.setTextBlob(flowResponse.getFooter());
            // Password rules come from the second input's requirements. They are applied only when
            // non-blank, so a blank result keeps the model's default text.
            String passwordRules = UserUtils.getPasswordRules(flowResponse.getInputs().get(1).getRequirements());

            if (!StringUtils.isBlank(passwordRules))
            {
                loginRegistrationDataModel.setPasswordRulesText(passwordRules);
            }

            loginRegistrationDataModel.setStage(flowResponse.getStage());
        }
        else
        {
            loginRegistrationDataModel = null;
        }

        return loginRegistrationDataModel;
    }

    /**
     * Button 1 and input 1 are always read, so at least one of each must exist. A second button is
     * optional and is copied only when more than one is sent.
     */
    public static MultitenantLoginRegistrationDataModel initializeMultitenantRegistration(AuthenticationFlowResponse.Flow flowResponse)
    {
        MultitenantLoginRegistrationDataModel loginRegistrationDataModel;
        if (flowResponse != null)
        {
            loginRegistrationDataModel = new MultitenantLoginRegistrationDataModel();
            loginRegistrationDataModel.setTitle(flowResponse.getHeader());
            loginRegistrationDataModel.setDescription(flowResponse.getDescription());
            loginRegistrationDataModel.setButton1Text(flowResponse.getButtons().get(0).getButtonText());
            loginRegistrationDataModel.setButton1(flowResponse.getButtons().get(0));

            if (flowResponse.getButtons().size() > 1)
            {
                loginRegistrationDataModel.setButton2Text(flowResponse.getButtons().get(1).getButtonText());
                loginRegistrationDataModel.setButton2(flowResponse.getButtons().get(1));
            }
            loginRegistrationDataModel.setInput1(flowResponse.getInputs().get(0));

            loginRegistrationDataModel.setTextBlob(flowResponse.getFooter());

            loginRegistrationDataModel.setStage(flowResponse.getStage());
        }
        else
        {
            loginRegistrationDataModel = null;
        }

        return loginRegistrationDataModel;
    }

    /**
     * Only the first button, the footer and the stage are copied; title and description are not
     * set.
     */
    public static SSORegistrationDataModel initializeSSORegistration(AuthenticationFlowResponse.Flow flowResponse)
    {
        SSORegistrationDataModel ssoregistrationDataModel;
        if (flowResponse != null)
        {
            ssoregistrationDataModel = new SSORegistrationDataModel();
            ssoregistrationDataModel.setButton1Text(flowResponse.getButtons().get(0).getButtonText());
            ssoregistrationDataModel.setButton1(flowResponse.getButtons().get(0));
            ssoregistrationDataModel.setTextBlob(flowResponse.getFooter());
            ssoregistrationDataModel.setStage(flowResponse.getStage());
        }
        else
        {
            ssoregistrationDataModel = null;
        }

        return ssoregistrationDataModel;
    }
}
