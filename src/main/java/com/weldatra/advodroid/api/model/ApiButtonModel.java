/*
 * A Gson-mapped data holder for one button's description. Each public String field matches one
 * JSON key, and the getters and setters only read or write that field. No field is checked or
 * given a default, so a key that is missing from the JSON leaves its field null. The class
 * implements Serializable, so instances can go through Java serialization as a whole.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public  class  ApiButtonModel implements Serializable {
    /**
     * Gson fills this field from either "buttonText" or "button_text" when parsing, but writes
     * only "buttonText" when serializing.
     */
    @Expose
    @SerializedName(value = "buttonText", alternate = {"button_text"})
    public
    String buttonText;

    @Expose
    @SerializedName("action")
    public
    String action;

    @Expose
    @SerializedName("type")
    public
    String type;

    @SerializedName("key")
    public
    String key;

    @Expose
    @SerializedName("identifier")
    public
    String identifier;

    @Expose
    @SerializedName("method")
    public
    String method;

    @Expose
    @SerializedName("endpoint")
    public
    String endpoint;

    /**
     * The JSON key is "external_url", so the wire name and the Java field name differ here.
     */
    @Expose
    @SerializedName("external_url")
    public
    String destinationUrl;

    @Expose
    @SerializedName("destinationCode")
    public
    String destinationCode;

    @Expose
    @SerializedName("destination_method")
    public
    String destinationMethod;

    public  String getButtonText() {
        return buttonText;
    }

    public  String getAction() {
        return action;
    }

    public  String getType() {
        return type;
    }

    public  String getKey() {
        return key;
    }

    public  String getIdentifier() {
        return identifier;
    }

    public  String getMethod() {
        return method;
    }

    public  String getEndpoint() {
        return endpoint;
    }


    public  String getDestinationUrl() {
        return destinationUrl;
    }

    public  String getDestinationCode() {
        return destinationCode;
    }

    public  String getDestinationMethod() {
        return destinationMethod;
    }


    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setDestinationUrl(String destinationUrl) {
        this.destinationUrl = destinationUrl;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setDestinationMethod(String destinationMethod) {
        this.destinationMethod = destinationMethod;
    }



}
