// Stand-in for a minified name of androidx.databinding:viewbinding that generated bindings implement:
// the served ViewBinding interface (getRoot) under that name.
package androidx.viewbinding;

public interface a_2 extends ViewBinding {
}
