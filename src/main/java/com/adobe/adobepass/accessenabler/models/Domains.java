/*
 * Gson-mapped holder for the list under the JSON key "domain"; getDomains returns the stored list
 * itself, which is null when the key was absent.
 */
package com.adobe.adobepass.accessenabler.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Domains implements Serializable {

    @SerializedName("domain")
    private ArrayList<Domain> domain;

    public ArrayList<Domain> getDomains() {
        return domain;
    }

    public void setDomain(ArrayList<Domain> domain) {
        this.domain = domain;
    }

}
