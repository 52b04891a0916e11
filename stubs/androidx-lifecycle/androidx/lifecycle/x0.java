// Stands in for the minified androidx.lifecycle.x0 of the app's build: the ViewModel base class, handing on to
// androidx.lifecycle.ViewModel.
package androidx.lifecycle;

public abstract class x0 extends ViewModel {

    public x0() {
        super();
    }
}
