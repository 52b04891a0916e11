package unnamed;

/**
 * Posted when an article page failed to load.
 */
public class ErrorEvent {
}
