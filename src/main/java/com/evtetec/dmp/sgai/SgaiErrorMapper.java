/*
 * One-argument function with no captured target; only the kind code decides which static call
 * receives the argument. Kind 0 logs a Throwable through SGAIPlugin.logInterstitialCancelError.
 * Kind 1 passes a ServiceException to DefaultErrorManager.handleServiceException.
 */
package com.evtetec.dmp.sgai;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.internal.session.DefaultExperimentsManager;
import com.jalnovo.sdk.service.ServiceException;

import kotlin.jvm.functions.Function1;

public final class SgaiErrorMapper implements Function1 {

    public final int kind;

    public SgaiErrorMapper(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                return SGAIPlugin.logInterstitialCancelError(th);
            case 1:
                ServiceException serviceException = (ServiceException) obj;
                return DefaultErrorManager.handleServiceException(serviceException);
            // Every other kind treats the argument as Services and returns
            // DefaultExperimentsManager.experimentsFromServices.
            default:
                Services services = (Services) obj;
                return DefaultExperimentsManager.experimentsFromServices(services);
        }
    }
}
