// Stand-in for the minified holder `b` that the code calls in androidx.activity (androidx.activity carries no such
// class unminified): a(builder, value, end) appends the value and the closing character and gives the string.
package androidx.activity;

public final class b {
    private b() {
    }

    public static String a(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
