package unnamed;

/**
 * Base of the helpers that an article detail screen hands its callbacks to.
 */
public abstract class DetailCallback {
}
