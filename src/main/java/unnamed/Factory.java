package unnamed;

/**
 * The name under which the generated factories here implement Dagger's factory: a factory here is
 * a served {@link dagger.internal.Factory}.
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
