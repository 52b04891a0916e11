// Stand-in for the minified class e of dagger.internal (dagger 2.50, served; the app's minified build
// calls it under this name): the bound instances of Dagger's generated components, handed on to
// InstanceFactory.
package dagger.internal;

public final class e {
    private e() {
    }

    /** A factory that gives the instance, which must not be null. */
    public static <T> Factory<T> a(T instance) {
        return InstanceFactory.create(instance);
    }

    /** A factory that gives the instance, which may be null. */
    public static <T> Factory<T> b(T instance) {
        return InstanceFactory.createNullable(instance);
    }
}
