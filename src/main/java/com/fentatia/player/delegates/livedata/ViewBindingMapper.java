/*
 * Five callbacks sit behind one Function1, selected by the constructor's selector: text binding on
 * a TextView, a custom-attribute step, a list membership test, component flattening and an
 * onboarding button layer. Each branch casts the captured object and the argument to its own
 * types, so a mismatched pair throws ClassCastException.
 */
package com.fentatia.player.delegates.livedata;

import android.widget.TextView;

import androidx.compose.ui.graphics.v1;

import com.braze.BrazeUser;
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.evtetec.CookieService;
import com.evtetec.commerce.prism.components.CommerceComponentDetail;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.mydisney.view.OnboardingButtonsAnimationStates;
import com.evtetec.mydisney.view.OnboardingView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ViewBindingMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public ViewBindingMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SetTextViewObserver.applyText((TextView) this.captured, (String) obj);
            case 1:
                return RemoveFromCustomAttributeArrayStep.a((StepData) this.captured, (BrazeUser) obj);
            case 2:
                // The argument order flips here: the incoming string is passed first and the
                // captured list second to CookieService.notContainedIn.
                List list = (List) this.captured;
                String it = (String) obj;
                return CookieService.notContainedIn(it, list);
            case 3:
                return ModuleVariantResolver.flattenComponent((ModuleVariantResolver) this.captured, (CommerceComponentDetail) obj);
            default:
                // Reached for selector 4 and for any other value not listed above.
                return OnboardingView.applySignUpButtonLayer((OnboardingButtonsAnimationStates) this.captured, (v1) obj);
        }
    }
}
