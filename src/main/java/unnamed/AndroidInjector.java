package unnamed;

/**
 * The name under which the injector subcomponents here extend dagger-android's: an injector here is
 * a served {@link dagger.android.AndroidInjector}, and its factory a served
 * {@link dagger.android.AndroidInjector.Factory}.
 */
public interface AndroidInjector<T> extends dagger.android.AndroidInjector<T> {

    interface Factory<T> extends dagger.android.AndroidInjector.Factory<T> {
    }
}
