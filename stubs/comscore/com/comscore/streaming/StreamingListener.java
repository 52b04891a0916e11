// Stand-in for comScore's streaming analytics (com.comscore:android-analytics, not served): the listener told of
// each change of a StreamingAnalytics instance's playback state.
package com.comscore.streaming;

import java.util.Map;

public interface StreamingListener {
    void onStateChanged(int oldState, int newState, Map<String, String> eventLabels);
}
