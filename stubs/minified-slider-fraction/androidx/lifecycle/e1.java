// Stands in for the minified class androidx.lifecycle.e1 of a minified build: a file class into which the
// minifier merged, among others, the slider's calcFraction. Only the member that the app's code calls.
package androidx.lifecycle;

public final class e1 {
    private e1() {
    }

    /**
     * The fraction from 0 to 1 at which pos lies between a and b, clamped to 0..1; 0 when a equals b (an
     * empty range), as the slider's calcFraction gives it.
     */
    public static float h(float a, float b, float pos) {
        float fraction = b - a == 0f ? 0f : (pos - a) / (b - a);
        return Math.max(0f, Math.min(1f, fraction));
    }
}
