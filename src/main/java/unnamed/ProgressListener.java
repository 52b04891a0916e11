package unnamed;

/**
 * Loading progress of a web page.
 */
public interface ProgressListener {
    void onLoadingChanged(boolean loading);

    void onPageLoaded();
}
