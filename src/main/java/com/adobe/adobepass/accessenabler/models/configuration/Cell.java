/*
 * Generic Gson-mapped pair of a value and a visible flag from the JSON keys value and visible;
 * both stay null when the keys are absent, and the getters return them unchanged.
 */
package com.adobe.adobepass.accessenabler.models.configuration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cell<T> implements Serializable {

    public T getValue() {
        return value;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @SerializedName("value")
    private T value;

    @SerializedName("visible")
    private Boolean visible;

}
