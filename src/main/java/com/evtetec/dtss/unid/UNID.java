package com.evtetec.dtss.unid;

/**
 * A UNID value together with the code of the {@link Reason} that decided it. The value is null
 * when the reason doesn't allow the UNID to be exposed, or when there is no session.
 */
public class UNID {

    public final String value;
    public final String reason;

    public UNID(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public String getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
