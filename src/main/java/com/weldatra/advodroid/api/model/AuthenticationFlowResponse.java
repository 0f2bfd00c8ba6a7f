package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The login flow of a program: the canvas shared by all screens (header, description, pills and
 * buttons) and the flows, one per screen, each named by its code and stage.
 */
public class AuthenticationFlowResponse {
    @SerializedName("canvas")
    public Canvas canvas;
    @SerializedName("flows")
    public List<Flow> flows;

    public Canvas getCanvas() {
        return canvas;
    }

    public List<Flow> getFlows() {
        return flows;
    }

    public static class Canvas implements Serializable {
        @SerializedName("header")
        public String header;
        @SerializedName("description")
        public String description;
        @SerializedName("pills")
        public List<Pill> pills;
        @SerializedName("buttons")
        public List<ApiButtonModel> buttons;

        public String getHeader() {
            return header;
        }

        public String getDescription() {
            return description;
        }

        public List<Pill> getPills() {
            return pills;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }
    }

    /**
     * A tab-like button of the canvas that switches between flows.
     */
    public static class Pill extends ApiButtonModel {
        @SerializedName("default_selected")
        public boolean defaultSelected;

        public boolean getDefaultSelected() {
            return defaultSelected;
        }
    }

    /**
     * One screen of the flow. canvasElements names the canvas parts the screen shows, in order:
     * "header", "description", "pills" or "buttons.&lt;identifier&gt;".
     */
    public static class Flow implements Serializable {
        @SerializedName("code")
        public String code;
        @SerializedName("stage")
        public String stage;
        @SerializedName("header")
        public String header;
        @SerializedName("description")
        public String description;
        @SerializedName("footer")
        public String footer;
        @SerializedName("endpoint")
        public String endpoint;
        @SerializedName("canvas_elements")
        public List<String> canvasElements;
        @SerializedName("inputs")
        public List<Input> inputs;
        @SerializedName("buttons")
        public List<ApiButtonModel> buttons;

        public String getCode() {
            return code;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getHeader() {
            return header;
        }

        public String getDescription() {
            return description;
        }

        public String getFooter() {
            return footer;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public List<String> getCanvasElements() {
            return canvasElements;
        }

        public List<Input> getInputs() {
            return inputs;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }
    }

    /**
     * A text field of a flow screen: the name of what it asks for ("email", "password"), its
     * preset value (such as a reset token), and whether it is hidden from the user.
     */
    public static class Input implements Serializable {
        @SerializedName("field_name")
        public String fieldName;
        @SerializedName("value")
        public String value;
        @SerializedName("hidden")
        public Boolean hidden;
        @SerializedName("help_text")
        public String helpText;
        @SerializedName("requirements")
        public List<String> requirements;

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }

        public Boolean getHidden() {
            return hidden;
        }

        public String getHelpText() {
            return helpText;
        }

        public List<String> getRequirements() {
            return requirements;
        }
    }
}
