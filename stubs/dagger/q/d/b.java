// Stand-in for the minified interface q.d.b (dagger 2.50, served; the app's minified build names it
// so): Dagger's Factory, the type that the generated factories implement.
package q.d;

public interface b<T> extends dagger.internal.Factory<T> {
}
