package unnamed;

/**
 * The app's one performance tracker of the article web pages.
 */
public final class PerformanceTracker {
    private static final PerformanceTracker INSTANCE = new PerformanceTracker();

    private PerformanceTracker() {
    }

    public static PerformanceTracker getInstance() {
        return INSTANCE;
    }
}
