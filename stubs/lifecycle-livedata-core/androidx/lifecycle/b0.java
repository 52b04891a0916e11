// Stands in for the minified androidx.lifecycle.b0 of the app's build: MutableLiveData, as the player's delegates
// call it (new b0(), new b0(initial), k(value) to set the value, d() to read it), handing on to
// androidx.lifecycle.MutableLiveData.
package androidx.lifecycle;

public class b0<T> extends MutableLiveData<T> {

    public b0() {
        super();
    }

    public b0(T value) {
        super(value);
    }

    /** Sets the value and dispatches it to the active observers. */
    public void k(T value) {
        setValue(value);
    }

    /** The current value, or null when none was set. */
    public T d() {
        return getValue();
    }
}
