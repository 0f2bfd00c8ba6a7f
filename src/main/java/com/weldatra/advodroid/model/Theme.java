/*
 * Holds a program's visual theme: four image URLs, a logo URL and two color strings, each mapped
 * by Gson from its JSON key. Program reads the wallpaper, blurred wallpaper, side-menu and icon
 * values through its own null-guarded getters. Getters and setters only read and assign the
 * fields.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {

    @SerializedName("wallpaper_image_url")
    @Expose
    public String wallpaperImageUrl;

    /**
     * The field is spelled with a lowercase "w", while its getter and setter use
     * getBlurredWallpaperImageUrl and setBlurredWallpaperImageUrl.
     */
    @SerializedName("blurred_wallpaper_image_url")
    @Expose
    public String blurredwallpaperImageUrl;

    @SerializedName("side_menu_header_image_url")
    @Expose
    public String sideMenuImageUrl;

    /**
     * Uses the same "logo_image_url" key as Program's own logo field, but Program.getLogoImageUrl
     * never reads this one.
     */
    @SerializedName("logo_image_url")
    @Expose
    public String logoImageUrl;

    @SerializedName("icon_image_url")
    @Expose
    public String iconImage;

    /**
     * Kept as the raw JSON string; neither color value is parsed or checked here, so a bad value
     * passes through unchanged.
     */
    @SerializedName("primary_color")
    @Expose
    public String primaryColor;

    @SerializedName("secondary_color")
    @Expose
    public String secondaryColor;

    public String getBlurredWallpaperImageUrl() {
        return blurredwallpaperImageUrl;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSideMenuImageUrl() {
        return sideMenuImageUrl;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }

    public void setBlurredWallpaperImageUrl(String blurredwallpaperImageUrl) {
        this.blurredwallpaperImageUrl = blurredwallpaperImageUrl;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSideMenuImageUrl(String sideMenuImageUrl) {
        this.sideMenuImageUrl = sideMenuImageUrl;
    }

    public void setWallpaperImageUrl(String wallpaperImageUrl) {
        this.wallpaperImageUrl = wallpaperImageUrl;
    }

}
