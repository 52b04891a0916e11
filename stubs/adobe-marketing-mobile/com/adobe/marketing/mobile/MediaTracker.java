// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the Media extension's
// tracker of one media session (session start and end, play, pause, events, playhead and quality updates).
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {

    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void trackPlay();

    void trackPause();

    void trackComplete();

    void trackSessionEnd();

    void trackError(String errorId);

    void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> data);

    void updateCurrentPlayhead(double time);

    void updateQoEObject(Map<String, Object> qoeObject);
}
