package com.adobe.adobepass.accessenabler.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The requestor entry of the pass configuration; callers send its id as the requestor of each
 * request.
 */
public class Requestor implements Serializable {

    public String getId() {
        return id;
    }

    @SerializedName("id")
    private String id;
}
