// Stand-in for a minified name of com.google.android.play:review: the ReviewManager over a review service
// (j). Each call hands on to the ReviewManager that the served ReviewManagerFactory creates for j's context.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class g implements ReviewManager {
    private final ReviewManager manager;

    public g(j service) {
        this.manager = ReviewManagerFactory.create(service.context);
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return manager.launchReviewFlow(activity, reviewInfo);
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return manager.requestReviewFlow();
    }
}
