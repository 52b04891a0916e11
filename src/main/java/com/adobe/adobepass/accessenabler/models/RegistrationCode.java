package com.adobe.adobepass.accessenabler.models;

import com.google.gson.annotations.SerializedName;

/**
 * The registration code response; callers read the code alone.
 */
public class RegistrationCode {

    public String getCode() {
        return code;
    }

    @SerializedName("code")
    private String code;
}
