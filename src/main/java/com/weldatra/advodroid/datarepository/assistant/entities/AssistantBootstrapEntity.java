/*
 * Pairs an AssistantBootStrap payload with a plain string type. The nested enum lists six type
 * constants, each with a lowercase snake-case string. The constructor accepts any string and does
 * not check it against the enum.
 */
package com.weldatra.advodroid.datarepository.assistant.entities;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

public class AssistantBootstrapEntity {

    public enum BootstrapTypesEnum {
        LANDING("landing"),
        SEARCH_DEFAULT("search_default"),
        SEARCH_PEOPLE("search_people"),
        SEARCH_CHANNELS("search_channels"),
        SEARCH_CONTENTS("search_contents"),
        QUICK_ACCESS("quick_access");

        BootstrapTypesEnum(String type) {
            this.type = type;
        }

        public String type;

        /**
         * Returns the string given in the constant's declaration; for example, SEARCH_PEOPLE gives
         * "search_people".
         */
        public String getType() {
            return type;
        }
    }

    public String bootstrapType;
    public AssistantBootStrap bootstrapData;

    public AssistantBootstrapEntity(String type, AssistantBootStrap data){
        bootstrapType = type;
        bootstrapData = data;
    }

    public AssistantBootStrap getBootstrapData() {
        return bootstrapData;
    }

    public String getBootstrapType() {
        return bootstrapType;
    }


}
