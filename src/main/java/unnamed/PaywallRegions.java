package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The regions in which each package is sold, as the paywall configuration lists them.
 */
public class PaywallRegions {
    public Map<String, List<String>> regions;
}
