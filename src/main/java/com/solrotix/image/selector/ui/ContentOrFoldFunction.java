/*
 * Packs two unrelated two-argument functions into one class, chosen by functionId: id 0 renders
 * the "Back" icon content, and any other id acts as a fold step over coroutine context elements
 * that are instances of g2.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.g2;

public final class ContentOrFoldFunction implements Function2 {

    public final int functionId;

    public ContentOrFoldFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // functionId is fixed at construction, so one instance always runs the same branch.
        switch (this.functionId) {
            case 0: {
                o composer = (o) first;
                if ((((Integer) second).intValue() & 3) == 2 && composer.j()) {
                    composer.G();
                } else {
                    androidx.compose.material3.l1.b(androidx.compose.material.icons.automirrored.filled.a.a(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Counts the thread context elements while folding a coroutine context.
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                if (element instanceof g2) {
                    Integer count;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    } else {
                        count = null;
                    }
                    int countValue;
                    if (count != null) {
                        countValue = count;
                    } else {
                        countValue = 1;
                    }
                    // When the fold starts from 0, the first g2 element replaces the count with
                    // the element itself. A second one finds a non-Integer, treats it as 1 and
                    // yields 2, and a third yields 3. So the result is 0, the lone element, or a
                    // count of at least 2; non-g2 elements leave it unchanged.
                    if (countValue == 0) {
                        first = element;
                    } else {
                        first = countValue + 1;
                    }
                }
                return first;
            }
        }
    }
}
