/*
 * Completion callback that stores a navigator, an activity, an earlier task and two callbacks,
 * then passes them along with the completed task to a single static handler on
 * GooglePlayNavigator.
 */
package com.evtetec.navigation.review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands the finished review task back to the navigator together with the original request state.
 */
public final class ReviewFlowListener implements OnCompleteListener {

    public final GooglePlayNavigator navigator;

    public final Activity activity;
    public final Task task;
    public final Function0 onSuccess;
    public final Function1 onError;

    /**
     * The task is the last constructor argument but the third argument in the forwarded call, so
     * keep both orders in mind when adding parameters.
     */
    public ReviewFlowListener(GooglePlayNavigator googlePlayNavigator, Activity activity, Function0 function0, Function1 function1, Task task) {
        this.navigator = googlePlayNavigator;
        this.activity = activity;
        this.task = task;
        this.onSuccess = function0;
        this.onError = function1;
    }

    @Override
    public final void onComplete(Task completedTask) {
        // Two tasks are passed: the one stored at construction and the one this callback receives.
        GooglePlayNavigator.handleOpenInAppReviewResult(this.navigator, this.activity, this.task, this.onSuccess, this.onError, completedTask);
    }
}
