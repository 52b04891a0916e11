/*
 * Function0 that holds a subject and a character sequence: classId 0 treats both as Strings for
 * b.a, and any other value treats the subject as a Kotlin Regex and calls its b with 0 and the
 * input.
 */
package com.braze.triggers.managers;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class o implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Serializable subject;
    public final CharSequence input;

    public o(Serializable serializable, CharSequence charSequence, int i) {
        this.classId = i;
        this.subject = serializable;
        this.input = charSequence;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return b.a((String) this.subject, (String) this.input);
            default:
                return ((Regex) this.subject).b(0, this.input);
        }
    }
}
