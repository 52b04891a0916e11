/*
 * Obtains a platform identifier token from the Amazon SSOEnabler. The constructor registers
 * SSOEnablerCallbackImpl, whose methods copy bundle values into the outer fields and wake any
 * waiter on syncSSOEnabler. getPlatformIdentifierToken starts the async request on a new thread
 * that waits for a non-empty token or the failure flag. The caller's wait is bounded by a timed
 * get, after which the token field is returned.
 */
package com.adobe.adobepass.accessenabler.api.utils.amazon;

import android.os.Bundle;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.amazon.ottssotokenlib.SSOEnabler;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Instrumented
public class AmazonPlatformIdentifierService implements PlatformIdentifierService{

    private static final String LOG_TAG = AmazonPlatformIdentifierService.class.getName();
    /**
     * The timed get reads this value in seconds.
     */
    private static final long AMAZON_SSO_TIMEOUT = 10000;
    private static AmazonPlatformIdentifierService instance = null;

    SSOEnabler ssoEnabler;

    private String platformIdentifierToken;
    private String platformIdentifierSSOStatus;
    private String platformIdentifierErrorDescription;
    private String platformIdentifierErrorCode;
    /**
     * Reset at the start of each request, so a failure left over from an earlier call does not end
     * the next wait at once.
     */
    private boolean platformIdentifierRequestFailed;



    SSOEnabler.SSOEnablerCallback ssoEnablerCallback;

    Object syncSSOEnabler;

    /**
     * The callback is registered here, before any request is made, so responses are written into
     * this instance's fields.
     */
    private AmazonPlatformIdentifierService() {
        ssoEnabler = SSOEnabler.getInstance(AccessEnabler.getContext());
        ssoEnablerCallback = new SSOEnablerCallbackImpl();
        ssoEnabler.setSSOEnablerCallback(ssoEnablerCallback);

        syncSSOEnabler = new Object();
    }

    public static AmazonPlatformIdentifierService getInstance() {
        if (instance == null) {
            instance = new AmazonPlatformIdentifierService();
        }

        return instance;
    }

    @Override
    public String getPlatformIdentifierToken() {
        // Asks for the token asynchronously, then waits on syncSSOEnabler until a non-empty token
        // arrives. A failure callback also wakes the loop and ends it.
        FutureTask<String> platformTokenFuture  = new FutureTask<String>(new Runnable() {
            @Override
            public void run() {
                synchronized (syncSSOEnabler) {
                    platformIdentifierRequestFailed = false;
                }
                // Issued outside the lock. If a callback arrives before the loop starts, the loop
                // condition is already met and wait is never entered.
                ssoEnabler.getSSOTokenAsync();
                synchronized (syncSSOEnabler) {
                // The token is never cleared, so after one success, later calls leave the loop at
                // once with the earlier token.
                while(!platformIdentifierRequestFailed && (platformIdentifierToken == null || platformIdentifierToken.isEmpty())){
                    try {
                        syncSSOEnabler.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                        return;
                    }
                }
                }
            }

        }, null);
        try {
            // The task runs on its own thread, so the timed get bounds the wait.
            new Thread(platformTokenFuture).start();
            platformTokenFuture.get(AMAZON_SSO_TIMEOUT, TimeUnit.SECONDS);
            // A failure callback also completes the task normally, so this message is logged after
            // failures too.
            LogInstrumentation.d(LOG_TAG, "Platform : token received");
        }  catch (InterruptedException e) {
            // cancel(true) interrupts the task thread, which then leaves its wait through the
            // InterruptedException branch.
            platformTokenFuture.cancel(true);
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }  catch (ExecutionException | TimeoutException e) {
            platformTokenFuture.cancel(true);
            e.printStackTrace();
        }
        // The task was built from a Runnable with a null result, so the token is read from the
        // field. After a timeout or failure, that field may be null or hold a token from an
        // earlier call.
        return platformIdentifierToken;
    }

    @Instrumented
    public class SSOEnablerCallbackImpl extends SSOEnabler.SSOEnablerCallback {

        private static final String PLATFORM_IDENTIFIER_TOKEN = "SSOToken";

        private static final String PLATFORM_IDENTIFIER_STATUS = "request_status";
        private static final String PLATFORM_IDENTIFIER_ERROR_DESCRIPTION = "ErrorDescription";
        private static final String PLATFORM_IDENTIFIER_ERROR_CODE = "ErrorCode";

        private SSOEnablerCallbackImpl() {
            super();
        }

        /**
         * The token field is left untouched. The flag is set and waiters are woken under the lock,
         * so the waiting loop sees the change.
         */
        public void getSSOTokenFailure(Bundle bundle) {
            platformIdentifierSSOStatus = bundle.getString(PLATFORM_IDENTIFIER_STATUS);
            platformIdentifierErrorCode = bundle.getString(PLATFORM_IDENTIFIER_ERROR_CODE);
            platformIdentifierErrorDescription = bundle.getString(PLATFORM_IDENTIFIER_ERROR_DESCRIPTION);
            LogInstrumentation.i(LOG_TAG, "Error Code :" + platformIdentifierErrorCode + "Error Description :" + platformIdentifierErrorDescription);
            synchronized (syncSSOEnabler){
                platformIdentifierRequestFailed = true;
                syncSSOEnabler.notifyAll();
            }
        }

        /**
         * Bundle.getString returns null for a missing key. A null or empty token still wakes the
         * waiter, which then goes back to waiting.
         */
        public void getSSOTokenSuccess(Bundle bundle) {
            platformIdentifierSSOStatus = bundle.getString(PLATFORM_IDENTIFIER_STATUS);
            platformIdentifierToken = bundle.getString(PLATFORM_IDENTIFIER_TOKEN);
            LogInstrumentation.d(LOG_TAG, "SSO token received");
            synchronized (syncSSOEnabler){
                syncSSOEnabler.notifyAll();
            }
        }
    }
}
