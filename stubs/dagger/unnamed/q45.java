// Stand-in for the minified interface unnamed.q45 (dagger 2.50, served; the app's minified build
// names it so): Dagger's Factory, the type that the generated factories implement.
package unnamed;

public interface q45<T> extends dagger.internal.Factory<T> {
}
