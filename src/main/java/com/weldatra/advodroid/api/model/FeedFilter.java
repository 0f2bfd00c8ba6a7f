/*
 * Describes one feed filter: a label, a pagination mode, a map of request parameters, an unviewed
 * counter, and the endpoint and method for resetting that counter. It extends BaseObservable so
 * that resetCounter can notify data-bound views that the counter changed. It implements Parcelable
 * so filters can travel through Android Parcels. Equality and hashing use only label, pagination
 * and params.
 */
package com.weldatra.advodroid.api.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FeedFilter extends BaseObservable implements Parcelable {
    
    
    public static final String KEY_FILTER_TYPE = "filter_type";
    public static final String PARAM_PAGINATION = "older_than_id";
    /**
     * The only non-final field; Gson fills it from "unviewed_count".
     */
    @SerializedName("unviewed_count")
    public int unviewedCount;
    public final String label;
    public final String pagination;
    public final HashMap<String, String> params;
    @SerializedName("reset_count_endpoint")
    public final String resetCountEndpoint;
    @SerializedName("reset_count_method")
    public final String resetCountMethod;


    public FeedFilter(String label, String pagination, int unviewedCount, String resetCountEndpoint, String resetCountMethod, HashMap<String, String> params) {
        this.label = label;
        this.pagination = pagination;
        this.params = params;
        this.unviewedCount = unviewedCount;
        this.resetCountEndpoint=resetCountEndpoint;
        this.resetCountMethod=resetCountMethod;
    }


    @Override
    public int hashCode() {

        return Objects.hash(label,pagination,params);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can equal a FeedFilter. StringUtils.equals
        // treats two null strings as equal.
        if (!(o instanceof FeedFilter)) {
            return false;
        }
        FeedFilter feedFilter = (FeedFilter) o;

        return StringUtils.equals(label,feedFilter.label) &&
                StringUtils.equals(pagination,feedFilter.pagination) &&
                Objects.equals(params,feedFilter.params);

    }

    /**
     * True only when pagination is exactly "older_than_id"; null or any other value gives false.
     */
    public boolean isPaginationSupported() {
        return StringUtils.equals(PARAM_PAGINATION, pagination);
    }


    /**
     * Returns null when params is null or has no "filter_type" key; a key whose value is null also
     * gives null.
     */
    public String getType() {
        return params != null && params.containsKey(KEY_FILTER_TYPE) ? params.get(KEY_FILTER_TYPE) : null;
    }

    /**
     * Zeroes only the local counter; the reset endpoint and method are not used here.
     */
    public void resetCounter() {
        unviewedCount = 0;
        // data binding property id of the counter
        notifyPropertyChanged(152);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is label, pagination, params, endpoint, method. The Parcel constructor
     * must read in that same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(label);
        parcel.writeString(pagination);
        parcel.writeSerializable(params);
        parcel.writeString(resetCountEndpoint);
        parcel.writeString(resetCountMethod);
    }

    public static final Creator<FeedFilter> CREATOR = new Creator<FeedFilter>() {

        @Override
        public FeedFilter createFromParcel(Parcel parcel) {
            return new FeedFilter(parcel);
        }

        @Override
        public FeedFilter[] newArray(int i) {
            return new FeedFilter[i];
        }
    };


    /**
     * Reads fields in the order writeToParcel wrote them. unviewedCount is never parcelled, so a
     * restored filter starts at 0.
     */
    public FeedFilter(Parcel parcel) {
    
        this.label = parcel.readString();
        this.pagination = parcel.readString();
        // Unchecked cast of whatever writeSerializable stored; a null params was written as null
        // and comes back as null.
        this.params = (HashMap<String, String>) parcel.readSerializable();
        this.resetCountEndpoint=parcel.readString();
        this.resetCountMethod=parcel.readString();
        
    }
}
