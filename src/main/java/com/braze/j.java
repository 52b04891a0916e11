package com.braze;

public abstract class j {
    // Delegates to the shared two-string helper.
    public static String a(String a, String b){
        // Arguments are passed in order; the result is the helper's result.
        return androidx.constraintlayout.core.motion.a.a(a, b);
    }

}
