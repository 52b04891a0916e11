package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * What the paywall screen reports in its paywall analytics event, kept across configuration changes.
 */
public class PaywallAnalyticsState extends ViewModel {
    public String source;
    public String tier;
    public String offerId;
    public String campaign;
    public String placement;
}
