/*
 * Holds a serializable name and value pair whose name is fixed at construction while the value can
 * be replaced later. The one-argument constructor leaves the value null until setValue is called.
 */
package com.solrotix.analytics.data;

import java.io.Serializable;

public class NameValuePair implements Serializable {
    private static final long serialVersionUID = -5757651597646159472L;
    private final String mName;
    private String mValue;

    public NameValuePair(String name, String value) {
        this.mName = name;
        this.mValue = value;
    }

    public NameValuePair(String name) {
        this.mName = name;
    }

    public String getName() {
        return this.mName;
    }

    public String getValue() {
        return this.mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }
}
