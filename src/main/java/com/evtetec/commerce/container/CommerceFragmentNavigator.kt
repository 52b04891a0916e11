/*
 * Starts the intent from createCommerceIntentWithLocalContext through the fragment for a result,
 * so the result returns to that fragment; requireActivity throws if the fragment is not attached.
 */
package com.evtetec.commerce.container

import androidx.fragment.app.Fragment
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

class CommerceFragmentNavigator(private val fragment: Fragment) : CommerceNavigator {

    override fun newContainer(commerceContainer: CommerceContainer, localDecisionContext: LocalDecisionContext) {
        fragment.startActivityForResult(
            createCommerceIntentWithLocalContext(fragment.requireActivity(), commerceContainer, localDecisionContext),
            28791
        )
    }
}
