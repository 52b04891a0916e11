/*
 * Provides static string helpers. a joins the prefix, the decimal number and a suffix char, so
 * a("x", 12, ';') gives "x12;". b appends four strings in order to a caller-owned builder.
 */
package androidx.compose.foundation.text;

public final class w2 {
    public static String a(String prefix, int number, char suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static void b(StringBuilder builder, String value1, String value2, String value3, String value4) {
        builder.append(value1);
        builder.append(value2);
        builder.append(value3);
        builder.append(value4);
    }
}
