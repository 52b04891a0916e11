// Stands in for the minified dagger.android.support.d of the app's build: the fragment that injects itself when it
// is attached, handing on to dagger-android's DaggerFragment.
package dagger.android.support;

public abstract class d extends DaggerFragment {
}
