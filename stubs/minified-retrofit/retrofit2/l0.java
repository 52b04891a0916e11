// Stands in for Retrofit's Response under the minified name that the consent SDK's code calls it by
// (retrofit2.l0): the served retrofit2.Response (a) and its body (b), read from that response.
package retrofit2;

public final class l0<T> {
    public final Response<T> a;
    public final T b;

    public l0(Response<T> response) {
        this.a = response;
        this.b = response.body();
    }
}
