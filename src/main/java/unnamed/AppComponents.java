package unnamed;

/**
 * The components that the older billing screens look up statically: the account manager and the
 * localization, set by the host when it sets those screens up.
 */
public final class AppComponents {
    public static AccountManager accountManager;
    public static Localization localization;
}
