/*
 * Package-private callback with a single method, onComplete, which takes no arguments.
 */
package com.solrotix.watchespn.sdk;

interface ProgramChangeCompleteCallback {

    void onComplete();

}
