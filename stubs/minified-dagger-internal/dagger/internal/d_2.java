// Stand-in for a minified name of dagger.internal (dagger 2.50, served) that some of the app's generated
// factories implement: Dagger's Factory under that name.
package dagger.internal;

public interface d_2<T> extends Factory<T> {
}
