// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsCollector (media3 is not served): collects a player's
// analytics events and hands them to the listeners added to it.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;

public interface AnalyticsCollector extends Player.Listener {

  void addListener(AnalyticsListener listener);

  void removeListener(AnalyticsListener listener);
}
