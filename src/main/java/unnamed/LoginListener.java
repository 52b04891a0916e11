package unnamed;

/**
 * A screen that starts the login flow and reads its outcome from the login state when it comes back.
 */
public interface LoginListener {
}
