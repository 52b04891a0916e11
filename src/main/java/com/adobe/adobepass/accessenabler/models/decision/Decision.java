/*
 * Authorization result for one resource id; the constructor fills the id and flag, while the error
 * status is left null unless other code in this package sets it.
 */
package com.adobe.adobepass.accessenabler.models.decision;

import com.adobe.adobepass.accessenabler.models.status.Status;

public class Decision {
    public Decision(String id, Boolean authorized) {

        this.id = id;
        this.authorized = authorized;
    }

    public Status getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public Boolean isAuthorized() {
        return authorized;
    }

    Status error;
    String id;
    Boolean authorized;

}
