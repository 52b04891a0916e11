/*
 * Routes tracker events to one Nielsen SDK instance and filters repeats. The instance is chosen at
 * construction as the regular or ePlus one, according to the provider's isEPlusContent. The
 * shorter sendEvent overloads fill unused fields with an empty JSONObject, a 0 playhead or an
 * empty ID3 string. The full overload then uses the event type and the last forwarded event to
 * decide whether to call makeNielsenCall, which maps each event to one SDK method. A null
 * instance, caused by missing consent or configuration, makes every send do nothing.
 */
package com.solrotix.watchespn.sdk;

import com.solrotix.logging.Logger;

import java.util.Objects;

import org.json.JSONObject;

public class NielsenTrackingManager {

  private static final String TAG = Logger.tagFor(NielsenTrackingManager.class);

  private final NielsenAppSdk appSdk;
  private NielsenDataProvider nielsenDataProvider;
  /**
   * The last event forwarded to the SDK, used to suppress repeats; playhead events never update
   * it.
   */
  private NielsenEvent lastEvent = NielsenEvent.DEFAULT;

  public NielsenTrackingManager(NielsenInstanceManager nielsenInstanceManager,
      NielsenDataProvider nielsenDataProvider) {
    // Chosen once, so later consent changes in the instance manager do not reach this manager.
    appSdk = nielsenDataProvider.isEPlusContent() ? nielsenInstanceManager.getAppSdkEPlus() : nielsenInstanceManager.getAppSdk();
    this.nielsenDataProvider = nielsenDataProvider;
  }

  public void sendEvent(NielsenEvent events) {
    sendEvent(events, new JSONObject(), 0L, "");
  }

  public void sendEvent(NielsenEvent event, JSONObject data) {
    sendEvent(event, data, 0L, "");
  }

  public void sendEvent(NielsenEvent events, Long playHead) {
    sendEvent(events, new JSONObject(), playHead, "");
  }

  public void sendEvent(NielsenEvent events, String id3) {
    sendEvent(events, new JSONObject(), 0L, id3);
  }

  public void sendEvent(NielsenEvent event, JSONObject data, Long playHead, String id3) {
    if (appSdk != null) {
      NielsenEventData eventData = new NielsenEventData(event, data, playHead, id3);
      switch (event) {
        case AD_PLAY_HEAD:
        case CONTENT_PLAY_HEAD:
          makeNielsenCall(eventData);
          break;
        // Consecutive duplicates are dropped: CONTENT_METADATA, then a playhead update, then
        // CONTENT_METADATA forwards only the first, while a PLAY, AD_METADATA, ID3 or STOP in
        // between lets the second through.
        case CONTENT_METADATA:
        case END:
          if (event != lastEvent) {
            makeNielsenCall(eventData);
            lastEvent = event;
          }
          break;
        case AD_METADATA:
        case ID3:
        case PLAY:
          makeNielsenCall(eventData);
          lastEvent = event;
          break;
        // STOP is dropped right after END or another STOP, so end followed by stop or pause
        // reaches the SDK as end only.
        case STOP:
          if (lastEvent != NielsenEvent.END && event != lastEvent) {
            makeNielsenCall(eventData);
            lastEvent = event;
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Each forwarded event maps to one SDK call: playhead events set the position, metadata events
   * load the data, and PLAY, ID3, STOP and END call their matching methods.
   */
  private void makeNielsenCall(final NielsenEventData eventData) {
    switch (eventData.getEvent()) {
      case AD_PLAY_HEAD:
      case CONTENT_PLAY_HEAD:
        appSdk.setPlayheadPosition(eventData.getPlayHead());
        eventData.getEvent().name();
        eventData.getPlayHead();
        break;
      case CONTENT_METADATA:
      case AD_METADATA:
        appSdk.loadMetadata(eventData.getData());
        eventData.getEvent().name();
        Objects.toString(eventData.getData());
        break;
      case PLAY:
        nielsenDataProvider.isEPlusContent();
        Objects.toString(nielsenDataProvider.trackingType());
        appSdk.getAppId();
        appSdk.play(eventData.getData());
        eventData.getEvent().name();
        Objects.toString(eventData.getData());
        break;
      case ID3:
        appSdk.sendID3(eventData.getId3Tag());
        eventData.getEvent().name();
        eventData.getId3Tag();
        break;
      case STOP:
        appSdk.stop();
        eventData.getEvent().name();
        break;
      case END:
        appSdk.end();
        eventData.getEvent().name();
        break;
      case DEFAULT:
        //not a valid event
        break;
    }
  }
}
