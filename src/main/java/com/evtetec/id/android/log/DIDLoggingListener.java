/*
 * Callback reporting whether a logging attempt succeeded or failed unexpectedly.
 */
package com.evtetec.id.android.log;

interface DIDLoggingListener {

    void loggingAttemptSuccessful();
    void loggingAttemptUnexpectedFailure();

}
