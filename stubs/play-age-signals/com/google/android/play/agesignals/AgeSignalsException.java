// Stand-in for com.google.android.play:age-signals (not served): the API's failure, an ApiException whose status
// code is the Age Signals error code (AgeSignalsError reads statusCode).
package com.google.android.play.agesignals;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class AgeSignalsException extends ApiException {
    public AgeSignalsException(int errorCode) {
        super(new Status(errorCode, "Age Signals API error: " + errorCode));
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
