package com.adobe.adobepass.accessenabler.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One TV provider (MVPD) of the configuration's list: its id and the name shown to the user.
 */
public class Mvpd implements Serializable {

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("displayName")
    private String displayName;
}
