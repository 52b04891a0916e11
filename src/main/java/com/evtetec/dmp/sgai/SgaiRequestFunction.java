/*
 * Two-argument function with two constructors that fix the kind. The SGAIPlugin constructor
 * selects kind 0, which reports a ServerRequest and a String through
 * SGAIPlugin.reportBeaconFailure. The Function0 constructor selects kind 1, which renders
 * ImageCropperComposablesKt.CropButton with the captured Function0 and returns Unit.
 */
package com.evtetec.dmp.sgai;

import androidx.compose.runtime.e3;

import com.solrotix.image.selector.ui.ImageCropperComposablesKt;

import com.jalnovo.sdk.pqoe.models.ServerRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SgaiRequestFunction implements Function2 {

    public final int kind;
    public final Object target;

    public SgaiRequestFunction(SGAIPlugin sGAIPlugin) {
        kind = 0;
        target = sGAIPlugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                SGAIPlugin sGAIPlugin = (SGAIPlugin) target;
                ServerRequest serverRequest = (ServerRequest) obj;
                String str = (String) obj2;
                return SGAIPlugin.reportBeaconFailure(sGAIPlugin, serverRequest, str);
            default:
                Function0 function0 = (Function0) target;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).intValue();
                ImageCropperComposablesKt.CropButton(function0, composer, e3.e(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int parameter does not affect the kind; this constructor always selects kind 1.
     */
    public SgaiRequestFunction(Function0 function0, int i) {
        kind = 1;
        target = function0;
    }
}
