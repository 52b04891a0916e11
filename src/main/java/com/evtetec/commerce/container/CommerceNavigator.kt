package com.evtetec.commerce.container

import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

/**
 * An interface describing functions that must be implemented to navigate to different [CommerceContainer]s
 */
interface CommerceNavigator {

    /**
     * Navigates to a new instance of [CommerceContainerActivity] with a [CommerceContainer] and [LocalDecisionContext]
     *
     * @param commerceContainer the new container to navigate to
     * @param localDecisionContext local data to the container
     */
    fun newContainer(commerceContainer: CommerceContainer, localDecisionContext: LocalDecisionContext)
}
