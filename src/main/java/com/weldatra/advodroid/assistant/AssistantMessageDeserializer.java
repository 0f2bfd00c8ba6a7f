/*
 * Turns an assistant or search reply into an AssistantMessageResponse that holds a flat,
 * display-ready messageItems list and the meta block. deserialize takes the array under
 * "assistant" (or, failing that, "search") and walks it in order. It picks generate helpers by
 * each element's "type", and those helpers return null or possibly empty models that deserialize
 * filters out before adding. A "carousel" can add up to three models (title, items, categories)
 * and a "button_list" up to two (title, last searches), in that order, while an element with no
 * "type" becomes a notification model. Every array element is read with getAsJsonObject, so each
 * must be a JSON object.
 */
package com.weldatra.advodroid.assistant;

import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageResponse;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

import static com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.Type.ASSISTANT;
import static com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.Type.ASSISTANT_CATEGORIES;
import static com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.Type.ASSISTANT_ITEMS;
import static com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.Type.ASSISTANT_LAST_SERCHES;
import static com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel.Type.ASSISTANT_NOTIFICATION;

/**
 * Custom deserializer for {@link AssistantMessageResponse}
 * This is necessary as the api response is not confirm to a "regular" response, and items/contents etc
 * are inside model like body -> [{'model', 'item', 'content'}]
 */
public class AssistantMessageDeserializer implements JsonDeserializer<AssistantMessageResponse> {

    @Override
    public AssistantMessageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AssistantMessageResponse response = new AssistantMessageResponse();
        // Null when the root has neither key; the loop is then skipped and the response carries
        // only meta.
        JsonArray assistantItemJson = getAssistantJsonArray(json);
        // Meta is read separately from the array and is null when the root has no "meta" key.
        Meta meta = getMetaDataFromJson(json, context);

        if (assistantItemJson != null) {
            for (int i = 0; i < assistantItemJson.size(); i++) {
                JsonElement assistantBodyJsonItem = assistantItemJson.get(i);
                // Elements with a "type" are assistant content; any element without one goes to
                // getNotificationModel in the else branch.
                if (containsAssistantKey(assistantBodyJsonItem.getAsJsonObject(), "type")) {
                    String type = assistantBodyJsonItem.getAsJsonObject().get("type").getAsString();
                    // The three type checks are separate ifs, but their literals differ, so at
                    // most one matches; an unknown type adds nothing and is not logged here.
                    if (StringUtils.equals(type, "message")) {
                        // A "message" element is mapped to AssistantResultModel and only its text
                        // is kept, as a plain ASSISTANT bubble.
                        AssistantResultModel resultModel = context.deserialize(assistantBodyJsonItem,
                                new TypeToken<AssistantResultModel>() {
                                }.getType());

                        if (resultModel != null)
                            response.messageItems.add(new AssistantMessageModel(resultModel.text, ASSISTANT));
                    }

                    if (StringUtils.equals(type, "carousel")) {
                        AssistantMessageModel titleMessageModel = generateTitleMessageModel(assistantBodyJsonItem.getAsJsonObject());
                        if (titleMessageModel != null)
                            response.messageItems.add(titleMessageModel);

                        // The view-all endpoint comes from the same element and is stored on the
                        // items model, as an empty string when the key is missing or null.
                        AssistantMessageModel contentsMessageModel = generateCarouselMessageModel(
                                assistantBodyJsonItem.getAsJsonObject(),
                                context,
                                getViewAllEndpoint(assistantBodyJsonItem.getAsJsonObject())
                        );
                        // An items model exists whenever the element has an "items" key, so
                        // hasItems() drops carousels whose items all had unsupported or missing
                        // types.
                        if (contentsMessageModel != null && contentsMessageModel.hasItems())
                            response.messageItems.add(contentsMessageModel);

                        AssistantMessageModel categoriesMessageModel = generateCategoriesMessageModel(assistantBodyJsonItem.getAsJsonObject(), context);
                        // Categories need a list that is both non-null and non-empty; a JSON null
                        // or [] value yields a model that is discarded here.
                        if (categoriesMessageModel != null && categoriesMessageModel.categories != null
                                && categoriesMessageModel.categories.size() > 0)
                            response.messageItems.add(categoriesMessageModel);
                    }

                    if (StringUtils.equals(type, "button_list")) {
                        AssistantMessageModel titleMessageModel = generateTitleMessageModel(assistantBodyJsonItem.getAsJsonObject());
                        if (titleMessageModel != null)
                            response.messageItems.add(titleMessageModel);


                        AssistantMessageModel lastSearchesModel = generateLastSearchesModel(assistantBodyJsonItem.getAsJsonObject(), context);
                        // The last-searches model itself is never null, so only its deserialized
                        // payload is checked.
                        if (lastSearchesModel != null && lastSearchesModel.lastSearches != null) {
                            response.messageItems.add(lastSearchesModel);
                        }
                    }
                } else {
                    // Notifications keep the whole element as an AssistantMessageApiModel rather
                    // than picking out fields.
                    AssistantMessageModel notificationModel = getNotificationModel(assistantBodyJsonItem.getAsJsonObject(), context);
                    if (notificationModel != null) {
                        response.messageItems.add(notificationModel);
                    }
                }
            }

        }
        // Meta is attached after the loop, so a reply without an array still returns its meta.
        response.meta = meta;
        return response;
    }

    /**
     * Returns a new ASSISTANT_NOTIFICATION model in every case, carrying the element deserialized
     * as AssistantMessageApiModel.
     */
    public final AssistantMessageModel getNotificationModel(JsonObject jsonObject, JsonDeserializationContext context) {
        AssistantMessageApiModel messageV3 = context.deserialize(jsonObject, AssistantMessageApiModel.class);
        AssistantMessageModel model = new AssistantMessageModel(ASSISTANT_NOTIFICATION);
        model.messageModelV3 = messageV3;
        return model;
    }

    /**
     * Returns the endpoint string, or an empty string when the key is absent or holds JSON null.
     */
    public final String getViewAllEndpoint(JsonObject assistantBodyJsonItem) {
        if (containsAssistantKey(assistantBodyJsonItem.getAsJsonObject(), "view_all_endpoint")
                && !assistantBodyJsonItem.getAsJsonObject().get("view_all_endpoint").isJsonNull()) {
            return assistantBodyJsonItem.getAsJsonObject().get("view_all_endpoint").getAsString();
        } else {
            return "";
        }
    }

    /**
     * Checks whether jsonobject contains the key.
     *
     * @param mainJsonElement jsonelement
     * @param key             string
     * @return true|false
     */
    public final boolean containsAssistantKey(JsonObject mainJsonElement, String key) {
        return mainJsonElement != null && mainJsonElement.has(key);
    }

    /**
     * Returns null when there is no "items" key; otherwise returns a model with the endpoint set,
     * even if none of its lists gets filled.
     */
    @Nullable
    public final AssistantMessageModel generateCarouselMessageModel(
            JsonObject assistantJson,
            JsonDeserializationContext context, String viewAllEndpoint) {
        if (containsAssistantKey(assistantJson.getAsJsonObject(), "items")) {
            AssistantMessageModel model = new AssistantMessageModel(ASSISTANT_ITEMS);
            model.viewAllEndPoint=viewAllEndpoint;
            JsonElement contentsJsonArray = assistantJson.getAsJsonObject().get("items");
            // getAsJsonArray throws if "items" is not an array, so the key must hold an array.
            for (JsonElement assistantContentJson : contentsJsonArray.getAsJsonArray()) {
                if (assistantContentJson != null && containsAssistantKey(assistantContentJson.getAsJsonObject(), "type")) {
                    String contentType = assistantContentJson.getAsJsonObject().get("type").getAsString();
                    Type typeResult = new TypeToken<List<AssistantResultModel>>() {
                    }.getType();
                    // Each typed element makes the whole "items" array, not just that element, be
                    // deserialized into the list for its type; with three "content" elements,
                    // contents is set three times and ends up holding all three items.
                    switch (contentType) {
                        case "content":
                            model.contents = context.deserialize(contentsJsonArray, typeResult);
                            break;
                        case "person":
                            model.profiles = context.deserialize(contentsJsonArray, typeResult);
                            break;
                        case "channel":
                            model.channels = context.deserialize(contentsJsonArray, typeResult);
                            break;
                        // Unsupported types are logged and skipped, leaving the model's lists
                        // untouched for that element.
                        default:
                            Timber.e("Not supported assistant content type: %s", contentType);
                            break;
                    }
                }
            }
            return model;
        } else return null;
    }

    @Nullable
    public final AssistantMessageModel generateCategoriesMessageModel(JsonObject assistantJson, JsonDeserializationContext context) {
        // Returns null when there is no "categories" key, which deserialize treats like an empty
        // list.
        if (containsAssistantKey(assistantJson.getAsJsonObject(), "categories")) {
            AssistantMessageModel model = new AssistantMessageModel(ASSISTANT_CATEGORIES);
            // Categories may deserialize to null if the value is JSON null. The caller checks
            // for null before size().
            model.categories = context.deserialize(assistantJson.getAsJsonObject().get("categories"),
                    new TypeToken<List<ApiButtonModel>>() {
                    }.getType());
            return model;
        } else return null;
    }

    /**
     * Maps the whole button_list element, not a sub-key, into lastSearches, so its fields come
     * from the same object that supplied "text".
     */
    public final AssistantMessageModel generateLastSearchesModel(JsonObject buttonListJson, JsonDeserializationContext context) {
        AssistantMessageModel model = new AssistantMessageModel(ASSISTANT_LAST_SERCHES);
        model.lastSearches= context.deserialize(buttonListJson, AssistantMessageApiModel.class);
        return model;
    }

    @Nullable
    public final AssistantMessageModel generateTitleMessageModel(JsonObject assistantJson) {
        // Carousel and button_list elements turn their "text" into a separate leading ASSISTANT
        // message; without that key no title is added.
        if (containsAssistantKey(assistantJson.getAsJsonObject(), "text")) {
            return new AssistantMessageModel(assistantJson.getAsJsonObject().get("text").getAsString(), ASSISTANT);
        } else
            return null;
    }

    /**
     * "assistant" wins when both keys exist; a key that is present but does not hold an array
     * makes getAsJsonArray throw.
     */
    public final JsonArray getAssistantJsonArray(JsonElement json) {
        return json.getAsJsonObject().has("assistant")
                ? json.getAsJsonObject().get("assistant").getAsJsonArray() :
                json.getAsJsonObject().has("search") ?
                        json.getAsJsonObject().get("search").getAsJsonArray() : null;
    }

    /**
     * Deserializes only when "meta" is present; getAsJsonObject throws if it is present but not an
     * object.
     */
    public final Meta getMetaDataFromJson(JsonElement json, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("meta")) {
            return context.deserialize(json.getAsJsonObject().get("meta").getAsJsonObject(), Meta.class);
        } else {
            return null;
        }
    }
}
