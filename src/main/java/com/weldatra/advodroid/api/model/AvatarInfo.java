/*
 * A Gson-mapped, Serializable holder for an avatar's image URL and color, with plain accessors.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvatarInfo implements Serializable {
    @Expose
    @SerializedName("url")
    public String url;


    @Expose
    @SerializedName("color")
    public String color;

    // default constructor
    public AvatarInfo() {
    }

    /**
     * Sets only the URL; color stays null until a setter or Gson fills it.
     */
    public AvatarInfo(String url) {
        this.url = url;
    }


    public String getColor() {
        return color;
    }

    public String getUrl() {
        return url;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
