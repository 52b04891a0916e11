/*
 * Builds the intents that open CommerceContainerActivity. Each builder stores its payload under
 * one of the shared extra keys: one carries CommerceArguments, one a container with an optional
 * extra bundle, and one a container with a local decision context.
 */
@file:JvmName("CommerceContainerActivityKt")

package com.evtetec.commerce.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

fun Context.createCommerceIntent(
  arguments: CommerceArguments,
  launchAsNewTask: Boolean = false
) = Intent(this, CommerceContainerActivity::class.java).apply {
  putExtra(ARGUMENTS_COMMERCE, arguments)

  // NEW_TASK with CLEAR_TASK starts the screen in a fresh task and clears the activities already
  // in it. The flags are assigned, so they replace rather than add to any earlier flags.
  if (launchAsNewTask) {
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
  }
}

internal fun createCommerceContainerIntent(
  context: Context,
  commerceContainer: CommerceContainer,
  extraBundle: Bundle? = null
) = Intent(context, CommerceContainerActivity::class.java).apply {
  putExtra(ARGUMENT_CONTAINER, commerceContainer)

  // The bundle is merged after the container is stored, so a bundle key equal to
  // ARGUMENT_CONTAINER would replace the container.
  extraBundle?.let { bundle ->
    putExtras(bundle)
  }
}

internal fun createCommerceIntentWithLocalContext(
  context: Context,
  commerceContainer: CommerceContainer,
  localDecisionContext: LocalDecisionContext
) = Intent(context, CommerceContainerActivity::class.java).apply {
  putExtra(ARGUMENT_CONTAINER, commerceContainer)
  putExtra(ARGUMENT_DECISION_CONTEXT, localDecisionContext)
}

internal const val ARGUMENT_CONTAINER = "ARGUMENT_CONTAINER"
internal const val ARGUMENT_DECISION_CONTEXT = "ARGUMENT_DECISION_CONTEXT"
internal const val ARGUMENTS_COMMERCE = "ARGUMENTS_COMMERCE"
internal const val REQUEST_CODE_COMMERCE = 28791
