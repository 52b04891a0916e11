/*
 * Fixes the generic Android MVI cycle host dependencies to the commerce container's intent and
 * view state types, adding nothing else.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.commerce.container.view.CommerceContainerIntent
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies

abstract class CommerceContainerMviCycleHostDependencies :
    AndroidMviCycleHostDependencies<CommerceContainerIntent, CommerceContainerViewState>()
