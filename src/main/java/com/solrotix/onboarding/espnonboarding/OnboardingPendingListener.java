/*
 * Callback that carries onboarding extras to a deferred task.
 */
package com.solrotix.onboarding.espnonboarding;

import android.os.Bundle;

public interface OnboardingPendingListener {
    void performPendingTask(Bundle onboardingExtras);
}
