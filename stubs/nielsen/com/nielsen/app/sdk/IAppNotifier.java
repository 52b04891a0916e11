// Stand-in for Nielsen's App SDK (com.nielsen.app.sdk, not served): the listener of the SDK's events.
package com.nielsen.app.sdk;

public interface IAppNotifier {

    void onAppSdkEvent(long timestamp, int eventCode, String description);
}
