/*
 * Navigates by launching CommerceContainerActivity from the held activity, passing the container
 * and the local decision context as intent extras.
 */
package com.evtetec.commerce.container

import android.app.Activity
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

class CommerceActivityNavigator(private val activity: Activity) : CommerceNavigator {
  override fun newContainer(commerceContainer: CommerceContainer, localDecisionContext: LocalDecisionContext) {
    activity.startActivity(createCommerceIntentWithLocalContext(activity, commerceContainer, localDecisionContext))
  }
}
