package unnamed;

/**
 * Injects the older Java paywall screen through the injector that the host set in PaywallDependencies.
 */
public final class Injector {
    private Injector() {
    }

    public static void inject(Object target) {
        PaywallDependencies.component.inject(target);
    }
}
