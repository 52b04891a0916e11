package unnamed;

/**
 * The null checks the generated factories here call, handed on to Dagger's own.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Returns the reference, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
