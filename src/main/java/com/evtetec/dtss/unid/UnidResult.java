package com.evtetec.dtss.unid;

/**
 * Public object to query results for if a Unique DTSS ID exists.
 */
@SuppressWarnings("WeakerAccess")
public class UnidResult {

    public boolean isSuccessful;
    public String unid;

    public UnidResult(boolean isSuccessful, String unid) {
        this.isSuccessful = isSuccessful;
        this.unid = unid;
    }
}
