/*
 * Holds one user's profile as a Serializable, cloneable record whose public fields Gson fills from
 * JSON by their SerializedName keys, several of which also accept an alternate key. Most accessors
 * return fields unchanged. getJobTitle turns a blank title into an empty string. The two
 * formatted-date getters parse the raw strings through UserUtils.formatDateForProfile and render
 * them with Android DateUtils using the application instance; they yield an empty string when the
 * input is blank or unparseable. compareProfile and isNotEmpty read the same set of editable
 * fields, to detect edits and to detect any content.
 */
package com.weldatra.advodroid.userprofile;

import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.util.UserUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Because the class is Serializable, any non-null AvatarInfo it holds must also be serializable
 * when a profile is written out.
 */
public class ProfileData implements Serializable, Cloneable{
    /**
     * Gson writes this field as "user_id" and reads either "user_id" or "id"; the same
     * value-plus-alternate rule applies to name and jobTitle below.
     */
    @SerializedName(alternate = "id", value ="user_id")
    public String id;
    @SerializedName(alternate = "title", value="first_name")
    public String name;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("email")
    public String email;
    @SerializedName("phone_number")
    public String phone;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("birthdate")
    public String birthDay;
    @SerializedName(alternate = "description", value ="job_title")
    public String jobTitle;
    @SerializedName("postal_code")
    public String postalCode;
    /**
     * A primitive, so it stays false when the JSON lacks the key, and isNotEmpty counts it as
     * content only when it is true.
     */
    @SerializedName("private_profile")
    public boolean privateProfile;
    @SerializedName("avatar")
    public AvatarInfo userAvatarInfo;
    @SerializedName("federated_identifier")
    public String federatedIdentifier;
    @SerializedName("username")
    public String username;


    @SerializedName("deeplink_url")
    public String deeplinkUrl;

    /**
     * Only id is set here; every other reference field starts null and privateProfile starts
     * false.
     */
    public ProfileData(String id){
        this.id = id;
    }

    @Override
    public Object clone() throws CloneNotSupportedException{
        // Object.clone copies field by field, so the copy shares the same AvatarInfo instance as
        // the original. Mutating that object through one affects the other, while reassigning a
        // field on one does not.
        return super.clone();
    }

    // True when the other profile differs in any editable field
    public boolean compareProfile(ProfileData other) {

        // A null argument returns false. id, userAvatarInfo and deeplinkUrl are never compared.
        // Both job titles go through getJobTitle, so blank values on either side compare
        // as "".
        return other != null && (
                !StringUtils.equals(name, other.getName()) ||
                !StringUtils.equals(lastName, other.getLastName()) ||
                !StringUtils.equals(displayName, other.getDisplayName()) ||
                !StringUtils.equals(email, other.getEmail()) ||
                !StringUtils.equals(phone, other.getPhone()) ||
                !StringUtils.equals(getJobTitle(), other.getJobTitle()) ||
                !StringUtils.equals(startDate, other.getStartDate()) ||
                !StringUtils.equals(birthDay, other.getBirthDay()) ||
                !StringUtils.equals(postalCode, other.getPostalCode()) ||
                privateProfile != other.privateProfile ||
                !StringUtils.equals(federatedIdentifier, other.getFederatedIdentifier()) ||
                !StringUtils.equals(username, other.getUsername())
        );
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFederatedIdentifier() {
        return federatedIdentifier;
    }

    public String getFormattedBirthDate(){
        // Only non-blank input is parsed; a null from formatDateForProfile, meaning the text could
        // not be turned into a Date, also falls through to the empty string.
        if(StringUtils.isNotBlank(getBirthDay())){
            Date formattedBirthdate = UserUtils.formatDateForProfile(getBirthDay());
            if(formattedBirthdate!=null){
                // FORMAT_NO_YEAR renders the month and day in the device locale and drops the
                // year.
                return  DateUtils.formatDateTime(WeldaTraApplication.getInstance(), formattedBirthdate.getTime(), DateUtils.FORMAT_NO_YEAR);

            }
        }
        return "";
    }

    public String getFormattedStartDate(){
        // Same parse-then-format path as getFormattedBirthDate, but reading startDate.
        if(StringUtils.isNotBlank(getStartDate())){
            Date formattedBirthdate = UserUtils.formatDateForProfile(getStartDate());
            if(formattedBirthdate!=null){
                // FORMAT_NO_MONTH_DAY combined with FORMAT_SHOW_YEAR leaves only the year of the
                // start date.
                return  DateUtils.formatDateTime(WeldaTraApplication.getInstance(), formattedBirthdate.getTime(), DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);

            }
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getJobTitle() {
        // Null, empty and whitespace-only titles all come back as the empty string. compareProfile
        // relies on this, so a null title and a blank one compare equal.
        return StringUtils.isNotBlank(jobTitle) ? jobTitle : "";
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public AvatarInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public String getUsername() {
        return username;
    }

    public boolean isNotEmpty(){
        // True when any listed string field is filled in or privateProfile is set. id, avatar
        // and deeplinkUrl are ignored.
        return (StringUtils.isNotBlank(name) ||
                StringUtils.isNotBlank(lastName)||
                StringUtils.isNotBlank(displayName)||
                StringUtils.isNotBlank(email)||StringUtils.isNotBlank(phone)||
                StringUtils.isNotBlank(jobTitle)||StringUtils.isNotBlank(startDate)||
                StringUtils.isNotBlank(birthDay)||
                StringUtils.isNotBlank(postalCode)||privateProfile||StringUtils.isNotBlank(federatedIdentifier) ||
                StringUtils.isNotBlank(username));
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFederatedIdentifier(String federatedIdentifier) {
        this.federatedIdentifier = federatedIdentifier;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPrivateProfile(boolean privateProfile) {
        this.privateProfile = privateProfile;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserAvatarInfo(AvatarInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }

    public void setUsername(String username) { this.username = username; }

    @Override
    public String toString() {
        // Prints every field, including deeplinkUrl and the AvatarInfo's own toString; null fields
        // appear as the text null.
        return "ProfileData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", startDate='" + startDate + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", privateProfile=" + privateProfile +
                ", userAvatarInfo=" + userAvatarInfo +
                ", federatedIdentifier='" + federatedIdentifier + '\'' +
                ", username='" + username + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                '}';
    }
}
