/*
 * Asks the user for a rating, either through the Play in-app review API or by opening a store
 * link. openInAppReview first requests a ReviewInfo, and only when that request succeeds hands it
 * to launchReviewFlow. If either stage fails, onErrorListener receives a message with that task's
 * exception text. When the launch task succeeds, onCompletionListener is called. openPlayStore
 * works on its own and uses the url given to the constructor.
 */
package com.evtetec.navigation.review

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

public class GooglePlayNavigator(private val reviewManager: ReviewManager, private val url: String) {

    public fun openInAppReview(
        activity: Activity,
        onCompletionListener: () -> Unit,
        onErrorListener: (String) -> Unit
    ) {
        val flowTask = reviewManager.requestReviewFlow()
        flowTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Reading the result is done only on this success branch, after the request task
                // has completed.
                val reviewInfo = flowTask.result
                launchReviewFlowActivity(
                    activity,
                    reviewInfo,
                    onCompletionListener,
                    onErrorListener
                )
            } else {
                onErrorListener.invoke("Flow request failed: ${flowTask.exception}")
            }
        }
    }

    private fun launchReviewFlowActivity(
        activity: Activity,
        reviewInfo: ReviewInfo,
        onCompletionListener: () -> Unit,
        onErrorListener: (String) -> Unit
    ) {
        val completeTask = reviewManager.launchReviewFlow(activity, reviewInfo)
        completeTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onCompletionListener.invoke()
            } else {
                onErrorListener.invoke("Launch activity request failed: ${task.exception}")
            }
        }
    }

    public fun openPlayStore(activity: Activity) {
        if (url.isNotBlank() && url.startsWith("market://")) {
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }
    }
}
