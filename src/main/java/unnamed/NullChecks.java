package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks the Rx helpers and views here call, handed on to RxJava's and Kotlin's own.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Returns the object, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T requireNonNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    /**
     * Throws the error Kotlin throws when a lateinit property is read before it is set.
     */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
