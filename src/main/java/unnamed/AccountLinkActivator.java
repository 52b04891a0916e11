package unnamed;

/**
 * The host's listeners for the account link screen, set by the host before the screen opens.
 */
public final class AccountLinkActivator {
    public static AccountLinkHost.LifecycleListener lifecycleListener;
    public static AccountLinkHost.DeviceProvider deviceProvider;
}
