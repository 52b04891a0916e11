// Stand-in for the MelsaLix analytics SDK's com.melsalix.sdk.listeners.DataPostedListener (not served): told after
// each hit whether it was posted.
package com.melsalix.sdk.listeners;

public interface DataPostedListener {

    void onDataPosted(boolean success, String message);
}
