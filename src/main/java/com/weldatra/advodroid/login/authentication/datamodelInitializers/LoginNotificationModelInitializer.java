/*
 * Builds a LoginNotificationDataModel from one authentication flow step. It copies the header and
 * description, takes up to two buttons, and chooses which inputs to expose from the stage name.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;

import org.apache.commons.lang3.StringUtils;

public class LoginNotificationModelInitializer
{
    /**
     * Returns null for a null flow. Otherwise the model always starts with its button enabled, and
     * the remaining fields depend on the button count and the stage.
     */
    public static LoginNotificationDataModel initialize(AuthenticationFlowResponse.Flow flowResponse, String username)
    {
        LoginNotificationDataModel loginNotificationDataModel = null;
        if (flowResponse != null)
        {
            loginNotificationDataModel = new LoginNotificationDataModel();
            loginNotificationDataModel.setTitle(flowResponse.getHeader());
            loginNotificationDataModel.setDescription(flowResponse.getDescription());
            String stage = loginNotificationDataModel.getStage();
            loginNotificationDataModel.setButtonEnable(true);
            // Buttons are copied only when there are exactly one or two of them; any other count
            // leaves both button fields and their texts null.
            if (flowResponse.getButtons() != null && flowResponse.getButtons().size() == 2)
            {
                loginNotificationDataModel.mButton1 = flowResponse.getButtons().get(0);
                loginNotificationDataModel.mButton2 = flowResponse.getButtons().get(1);
                loginNotificationDataModel.mButton1Text = loginNotificationDataModel.mButton1.getButtonText();
                loginNotificationDataModel.mButton2Text = loginNotificationDataModel.mButton2.getButtonText();
            } else if (flowResponse.getButtons() != null && flowResponse.getButtons().size() == 1)
            {
                loginNotificationDataModel.mButton1 = flowResponse.getButtons().get(0);
                loginNotificationDataModel.mButton1Text = loginNotificationDataModel.mButton1.getButtonText();
            }

            // For "set_new_password" with exactly two inputs, only the second input is exposed,
            // together with its help text, and it is flagged as a password field.
            if (StringUtils.equals(flowResponse.getStage(), "set_new_password"))
            {
                if (flowResponse.getInputs() != null && flowResponse.getInputs().size() == 2)
                {

                    loginNotificationDataModel.mInput = flowResponse.getInputs().get(1);
                    loginNotificationDataModel.mHelpText = loginNotificationDataModel.mInput.getHelpText();
                    loginNotificationDataModel.mIsInputPassword = true;
                } // In case of update password hide the password rules field

            } else if (StringUtils.equals(flowResponse.getStage(), "update_password"))
            {
                if (flowResponse.getInputs() != null && flowResponse.getInputs().size() == 2)
                {
                    loginNotificationDataModel.mInput = flowResponse.getInputs().get(0);
                    loginNotificationDataModel.mInput2 = flowResponse.getInputs().get(1);
                    loginNotificationDataModel.mIsInputPassword = true;
                }
            } else
            {
                // Any other stage needs exactly one input, which is prefilled with the username; a
                // null hidden flag counts as not hidden.
                if (flowResponse.getInputs() != null && flowResponse.getInputs().size() == 1)
                {
                    loginNotificationDataModel.mInput = flowResponse.getInputs().get(0);
                    loginNotificationDataModel.mHelpText = loginNotificationDataModel.mInput.getHelpText();
                    loginNotificationDataModel.mIsInputHidden = loginNotificationDataModel.mInput.getHidden() != null && loginNotificationDataModel.mInput.getHidden();
                    loginNotificationDataModel.mInputText = username;
                }
            }
        }

        return loginNotificationDataModel;
    }
}
