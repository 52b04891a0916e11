/*
 * Connects the commerce container's result, view-state and side-effect factories to the shared
 * Android MVI view model. The model starts from a default CommerceContainerViewState. Thrown
 * errors go to exceptionHandler, and breadcrumbs go to breadCrumber.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.view.CommerceContainerIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class CommerceContainerViewModel(
    resultFactory: CommerceContainerResultFactory,
    viewStateFactory: CommerceContainerViewStateFactory,
    sideEffectFactory: CommerceContainerSideEffectFactory,
    exceptionHandler: (throwable: Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<CommerceContainerIntent, CommerceContainerResult, CommerceContainerViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = CommerceContainerViewState(),
    sideEffectFactory = sideEffectFactory,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)
