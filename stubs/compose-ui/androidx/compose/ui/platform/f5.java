// Stands in for the minified androidx.compose.ui.platform.f5 of the app's build (ViewCompositionStrategy): a.a_4 is
// the strategy that disposes the composition when the view tree's lifecycle owner is destroyed.
package androidx.compose.ui.platform;

public final class f5 {

    private f5() {
    }

    public static final class a {

        public static final ViewCompositionStrategy a_4 = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

        private a() {
        }
    }
}
