/*
 * Composable content that passes a back-arrow vector, with a content description looked up through
 * the StringHelper, to p4.b, unless the skip path is taken.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.material.p4;

import com.evtetec.helper.app.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackArrowLambda implements Function2 {
    public final StringHelper stringHelper;

    public BackArrowLambda(StringHelper stringHelper) {
        this.stringHelper = stringHelper;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        // For example, flags of 6 give 6 & 3 = 2; in that case, if j() is true, only G() runs and
        // no string is looked up.
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composerImpl.j()) {
            composerImpl.G();
        } else {
            androidx.compose.ui.graphics.vector.d arrowBackVectorID = androidx.compose.material.icons.automirrored.filled.a.a();

            // The text is fetched through the StringHelper on every call that is not skipped, so a
            // change of locale or resource is seen on the next call.
            String arrowBackContentDescription = stringHelper.retrieve(com.solrotix.fantasy.lm.football.R.string.toolbar_back_arrow_content_description);

            // The vector and the looked-up text go first; the base modifier object and the
            // trailing numbers are passed unchanged.
            p4.b(arrowBackVectorID, arrowBackContentDescription, androidx.compose.ui.k.a.a, 0L, composerImpl, 0, 8);
        }

        return Unit.a;
    }
}
