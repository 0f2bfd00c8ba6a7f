/*
 * Lets Room store attribute objects, bootstrap objects and string lists as JSON text columns,
 * serializing through JsonUtil on write and parsing back on read. A null value maps to a null
 * column and a null column maps back to null, so no JSON is written for absent data.
 */
package com.weldatra.advodroid.dataprovider;

import android.arch.persistence.room.TypeConverter;

import com.newrelic.com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.List;

public class RoomTypeConverter {

    @TypeConverter
    public Attributes toStringFeedsAttributes(String attrJson) {
        if (attrJson == null) {
            return null;
        } else {
            return JsonUtil.parseJSON(attrJson, Attributes.class);
        }
    }

    @TypeConverter
    public String fromStringFeedsAttributes(Attributes attributes) {
        if (attributes == null) {
            return null;
        }
        return JsonUtil.objToString(attributes);
    }

    @TypeConverter
    public AssistantBootStrap fromStringToBootstrap(String jsonStr) {
        if (jsonStr == null) {
            return null;
        } else {
            return (AssistantBootStrap) JsonUtil.parseTypedJSON(jsonStr, AssistantBootStrap.class);
        }
    }

    @TypeConverter
    public String toStringBootstrap(AssistantBootStrap bootStrap) {
        if (bootStrap == null) {
            return null;
        }
        return JsonUtil.objToString(bootStrap);
    }

    @TypeConverter
    public List<String> fromStringStringArray(String json) {
        if (json == null) {
            return null;
        } else {

            // The anonymous TypeToken subclass captures the full List<String> type, which a class
            // literal cannot carry because of erasure, so the parser knows to build a list of
            // strings; the cast is unchecked.
            return (List<String>) JsonUtil.parseTypedJSON(json, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    @TypeConverter
    public String toStringStringArray(List<String> action) {
        if (action == null) {
            return null;
        }
        return JsonUtil.objToString(action);
    }

}
