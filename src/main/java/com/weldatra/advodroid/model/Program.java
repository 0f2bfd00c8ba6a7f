/*
 * Holds one program's settings, filled from JSON by Gson through the @SerializedName keys on each
 * field. Most getters return their field as it is, so a missing key gives null for objects, false
 * for booleans and 0 for brandId. The four image getters that read from theme (blurred wallpaper,
 * icon, nav menu, wallpaper) return "" when theme is null. They still return null when theme
 * exists but lacks that key. Setters only assign and do no checking.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

import java.util.List;

public class Program {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("hidden_profile_values")
    public List<String> hiddenProfileFields;
    /**
     * A primitive boolean cannot be null: an absent or null "gdpr_compliance_enabled" key leaves
     * it false, the same as an explicit false. This holds for every boolean flag here.
     */
    @SerializedName("gdpr_compliance_enabled")
    @Expose
    public boolean gdprComplianceEnabled;
    @SerializedName("allow_mobile_content_submission")
    @Expose
    public boolean allowMobileContentSubmission;
    /**
     * Typed Object, so Gson yields whatever the JSON holds, such as a String, a Double, a List or
     * a Map, and callers must check the type before using it; heroImageUrl works the same way.
     */
    @SerializedName("description")
    @Expose
    public Object description;
    @SerializedName("slug")
    @Expose
    public String slug;
    /**
     * This is the program's own "logo_image_url". Theme has a separate field with the same key,
     * and getLogoImageUrl returns only this one, never the theme's.
     */
    @SerializedName("logo_image_url")
    @Expose
    public String logoImageUrl;
    @SerializedName("hero_image_url")
    @Expose
    public Object heroImageUrl;
    @SerializedName("root_url")
    @Expose
    public String rootUrl;
    @SerializedName("allow_guest_access")
    @Expose
    public boolean allowGuestAccess;
    @SerializedName("allow_public_feed_access")
    @Expose
    public boolean allowPublicFeedAccess;
    @SerializedName("gdpr_compliance_contacts")
    public List<String> gdprContacts;
    @SerializedName("auto_publish_submitted_content")
    @Expose
    public boolean autoPublishSubmittedContent;
    /**
     * Primitive int, so a missing "brand_id" reads as 0 rather than null.
     */
    @SerializedName("brand_id")
    @Expose
    public int brandId;
    @SerializedName("brand_name")
    @Expose
    public String brandName;
    @SerializedName("default_content_channel_id")
    @Expose
    public String defaultContentChannelId;
    /**
     * May be null when the key is missing. getTheme returns it unchecked, while the four
     * theme-based image getters guard against null.
     */
    @SerializedName("theme")
    @Expose
    public Theme theme;
    @SerializedName("native_login")
    @Expose
    public boolean nativeLogin;
    @SerializedName("email_preference_url")
    @Expose
    public String emailPrefsUrl;
    @SerializedName("note_card_colors")
    public List<String> noteCardColors;
    @SerializedName("content_sharing_enabled")
    @Expose
    public boolean contentSharingEnabled;
    @SerializedName("content_viewed_enabled")
    @Expose
    public boolean contentViewedEnabled;
    @SerializedName("biometric_login_enabled")
    @Expose
    public boolean biometricLoginEnabled;

    /**
     * Deserialized into the assistant package's bootstrap type; the field and accessor spell it
     * "asisstant".
     */
    @SerializedName("assistant")
    public AssistantBootStrap asisstantBootstrap;

    @SerializedName("hide_program_name_on_login")
    @Expose
    public boolean hideProgramNameOnLogin;

public boolean getAllowGuestAccess() {
        return allowGuestAccess;
    }

    public boolean getAllowMobileContentSubmission() {
        return allowMobileContentSubmission;
    }

    public boolean getAllowPublicFeedAccess() {
        return allowPublicFeedAccess;
    }

    public AssistantBootStrap getAsisstantBootstrap() {
        return asisstantBootstrap;
    }

    public boolean getAutoPublishSubmittedContent() {
        return autoPublishSubmittedContent;
    }

    public boolean getBiometricLoginEnabled() {
        return biometricLoginEnabled;
    }

    /**
     * Returns "" with no theme, else the theme's blurred URL, which can itself be null. For
     * example, a theme object without "blurred_wallpaper_image_url" gives null here, not "".
     */
    public String getBlurredWallPaperImageUrl() {
        return theme != null ? theme.getBlurredWallpaperImageUrl() : "";
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean getContentSharingEnabled() {
        return contentSharingEnabled;
    }

    public boolean getContentViewedEnabled() {
        return contentViewedEnabled;
    }

    public String getDefaultContentChannelId() {
        return defaultContentChannelId;
    }

    public Object getDescription() {
        return description;
    }

    public String getEmailPreferenceUrl() {
        return emailPrefsUrl;
    }

    /**
     * Returns the field's own list reference, so edits made through it change this Program. There
     * is no matching setter, so only direct field access or deserialization fills it.
     */
    public List<String> getGDPRContacts() {
        return gdprContacts;
    }

    public boolean getGdprComplianceEnabled() {
        return gdprComplianceEnabled;
    }

    public Object getHeroImageUrl() {
        return heroImageUrl;
    }

    public List<String> getHiddenProfileFields() {
        return hiddenProfileFields;
    }

    public boolean getHideProgramNameOnLogin() {
        return hideProgramNameOnLogin;
    }

    /**
     * Maps to the theme's "icon_image_url" key through Theme.getIconImage; "" when theme is null.
     */
    public String getIconImageUrl() {
        return theme != null ? theme.getIconImage() : "";
    }

    public String getId() {
        return id;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean getNativeLogin() {
        return nativeLogin;
    }

    /**
     * Reads the theme's "side_menu_header_image_url" key, so the nav menu image is the side-menu
     * header image; "" when theme is null.
     */
    public String getNavMenuUrl() {
        return theme != null ? theme.getSideMenuImageUrl() : "";
    }

    public List<String> getNoteCardColors() {
        return noteCardColors;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public String getSlug() {
        return slug;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getWallpaperImageUrl() {
        return theme != null ? theme.getWallpaperImageUrl() : "";
    }

    public void setAllowGuestAccess(boolean allowGuestAccess) {
        this.allowGuestAccess = allowGuestAccess;
    }

    public void setAllowMobileContentSubmission(boolean mobileContentSubmission) {
        this.allowMobileContentSubmission = mobileContentSubmission;
    }

    public void setAllowPublicFeedAccess(boolean allowPublicFeedAccess) {
        this.allowPublicFeedAccess = allowPublicFeedAccess;
    }

    public void setAsisstantBootstrap(AssistantBootStrap asisstantBootstrap) {
        this.asisstantBootstrap = asisstantBootstrap;
    }

    public void setAutoPublishSubmittedContent(boolean autoPublishSubmittedContent) {
        this.autoPublishSubmittedContent = autoPublishSubmittedContent;
    }

    public void setBiometricLoginEnabled(boolean biometricLoginEnabled) {
        this.biometricLoginEnabled = biometricLoginEnabled;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContentSharingEnabled(boolean contentSharingEnabled) {
        this.contentSharingEnabled = contentSharingEnabled;
    }

    public void setContentViewedEnabled(boolean contentViewedEnabled) {
        this.contentViewedEnabled = contentViewedEnabled;
    }

    public void setDefaultContentChannelId(String defaultContentChannelId) {
        this.defaultContentChannelId = defaultContentChannelId;
    }

    /**
     * Accepts any Object, because the description field is untyped; nothing is checked or
     * converted.
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEmailPreferenceUrl(String emailPreferenceUrl) {
        this.emailPrefsUrl = emailPreferenceUrl;
    }

    public void setGdprComplianceEnabled(boolean gdprComplianceEnabled) {
        this.gdprComplianceEnabled = gdprComplianceEnabled;
    }

    public void setHeroImageUrl(Object heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public void setHiddenProfileFields(List<String> hiddenProfileFields) {
        this.hiddenProfileFields = hiddenProfileFields;
    }

    public void setHideProgramNameOnLogin(boolean hideProgramNameOnLogin) {
        this.hideProgramNameOnLogin = hideProgramNameOnLogin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeLogin(boolean nativeLogin) {
        this.nativeLogin = nativeLogin;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Passing null makes the four theme-based image getters return "" instead of throwing.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
    }
}
