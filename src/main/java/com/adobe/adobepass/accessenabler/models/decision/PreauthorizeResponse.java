/*
 * Pairs a list of decisions with a status; both setters return this so a response can be built in
 * one chained expression, and getStatus returns the field named error that setStatus fills.
 */
package com.adobe.adobepass.accessenabler.models.decision;

import com.adobe.adobepass.accessenabler.models.status.Status;

import java.util.ArrayList;

public class PreauthorizeResponse {

    public ArrayList<Decision> getResources() {
        return resources;
    }

    public Status getStatus () { return error; }

    public PreauthorizeResponse setDecisions(ArrayList<Decision> resources) {
        this.resources = resources;
        return this;
    }

    public PreauthorizeResponse setStatus (Status status) {
        this.error = status;
        return this;
    }

    ArrayList<Decision> resources;
    Status error;

}
