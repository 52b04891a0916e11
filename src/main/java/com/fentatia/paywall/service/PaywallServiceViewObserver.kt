/*
 * Watches view-creation events and, for each purchase or restore action in a view's model, hands
 * the view and model to the service's setup method for that kind of control: buttons and cards for
 * purchase, buttons for restore.
 */
package com.fentatia.paywall.service

import com.fentatia.dyna_ui.model.DynaUiAction
import com.fentatia.dyna_ui.model.group.TvCardModel
import com.fentatia.dyna_ui.model.item.ButtonModel
import com.fentatia.dyna_ui.view.ViewCreatedEvent
import com.fentatia.dyna_ui.view.group.DynaCardView
import com.fentatia.dyna_ui.view.item.DynaButtonView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Sets up purchase and restore buttons for created views based on their actions.
 */
class PaywallServiceViewObserver(private val paywallService: PaywallService) : Observer<ViewCreatedEvent> {

    override fun onComplete() {}

    /**
     * Stream errors are reported as Unexpected service events rather than rethrown.
     */
    override fun onError(e: Throwable) {
        paywallService.serviceEvents.onNext(ServiceEvent.Error(ErrorType.Unexpected, e.message, e))
    }

    override fun onSubscribe(d: Disposable) {}

    /**
     * A model that lists a matching action more than once triggers setup once for each occurrence.
     * Purchase views that are neither button nor card views are ignored, while restore casts the
     * view to a button view without a type check.
     */
    override fun onNext(t: ViewCreatedEvent) {
        val view = t.view
        val m: List<DynaUiAction?>? = t.model.multistepActions
        if (m != null && !m.isEmpty()) {
            for (action in m) {
                when (action) {
                    DynaUiAction.purchase -> {
                        if (view is DynaButtonView) {
                            paywallService.setupPurchaseButton(t.view as DynaButtonView, t.model as ButtonModel)
                        } else if (view is DynaCardView) {
                            paywallService.setupCardButton(t.view as DynaCardView, t.model as TvCardModel)
                        }
                    }
                    DynaUiAction.restore ->
                        paywallService.setupRestoreButton(t.view as DynaButtonView, t.model)
                    else -> {}
                }
            }
        }
    }
}
