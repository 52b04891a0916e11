package unnamed;

/**
 * An activity that shows the loading progress of the web page it hosts.
 */
public interface ProgressHost {
    /**
     * @param visibility a View visibility constant
     */
    void setProgressVisibility(int visibility);
}
