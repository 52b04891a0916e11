package unnamed;

/**
 * A screen change held back until a prompt is done: started once the prompt closes, cancelled when it goes
 * away first.
 */
public interface PendingTransition {
    void start();

    void cancel();
}
