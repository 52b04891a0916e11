// Stand-in for the minified interface d of dagger.internal (dagger 2.50, served; the app's minified
// build names it so): Dagger's Factory, the type that every generated factory implements.
package dagger.internal;

public interface d<T> extends Factory<T> {
}
