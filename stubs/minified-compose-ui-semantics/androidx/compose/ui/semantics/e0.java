// Stands in for the minified class androidx.compose.ui.semantics.e0 of a minified build (the file class of the
// semantics property setters, SemanticsPropertiesKt). Only the member that the app's code calls.
package androidx.compose.ui.semantics;

public final class e0 {
    private e0() {
    }

    /** Sets the content description (the spoken description) of the node, as SemanticsPropertyReceiver.contentDescription = value. */
    public static void c(String value, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, value);
    }
}
