package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The paywall configuration texts read in this process, by key, so a paywall opened again reads
 * them once.
 */
public final class PaywallCache {
    private static final PaywallCache INSTANCE = new PaywallCache();

    private final ConcurrentHashMap<String, String> configs = new ConcurrentHashMap<>();

    private PaywallCache() {
    }

    public static PaywallCache getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return configs.get(key);
    }

    public void put(String key, String config) {
        configs.put(key, config);
    }
}
