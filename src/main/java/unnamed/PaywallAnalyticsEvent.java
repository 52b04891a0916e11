/*
 * An immutable telemetry event with the five offer fields that PaywallAnalyticsState keeps. They
 * are fixed at construction and may be null.
 */
package unnamed;

import com.evtetec.telx.TelxEvent;

/**
 * What the user was offered on the older Java paywall screen.
 */
public final class PaywallAnalyticsEvent implements TelxEvent {
    public final String source;
    public final String tier;
    public final String offerId;
    public final String campaign;
    public final String placement;

    /**
     * The five parameters share one type, so argument order alone maps values to fields.
     */
    public PaywallAnalyticsEvent(String source, String tier, String offerId, String campaign, String placement) {
        this.source = source;
        this.tier = tier;
        this.offerId = offerId;
        this.campaign = campaign;
        this.placement = placement;
    }
}
