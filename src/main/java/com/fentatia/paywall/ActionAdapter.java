/*
 * Wires each paywall view to behaviour according to its item's action. Purchase buttons and
 * restore items are handed to an ActionAdapterListener. View items with an href, and items with
 * any other action, get click listeners from the presenter view, with the item stored as the
 * view's tag for those handlers. When the presenter view supplies a focus listener, every view
 * passed in becomes focusable, and the first purchase item seen takes focus once.
 */
package com.fentatia.paywall;

import android.view.View;

import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.presentation.PaywallPresenterView;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.item.PaywallButtonView;

public class ActionAdapter implements PaywallActionAdapter {

    public final PaywallPresenterView presenterView;
    public final ActionAdapterListener listener;
    /**
     * Set after the first purchase item requests focus so later purchase items don't take it; it
     * is never reset, so one adapter hands out that initial focus only once.
     */
    public boolean focused;

    public ActionAdapter(PaywallPresenterView presenterView, ActionAdapterListener listener) {
        this.presenterView = presenterView;
        this.listener = listener;
    }

    @Override
    public void attachAction(View view, PaywallItem paywallItem) {
        switch (paywallItem.getAction()) {
            case purchase:
                if (paywallItem.getItemType() == PaywallItem.Type.button) {
                    PaywallButtonView button = (PaywallButtonView) view;
                    // The button starts invisible before the listener sets it up with its product;
                    // purchase items that are not buttons get no click handling here.
                    button.setVisibility(View.INVISIBLE);
                    listener.setupPurchaseButton(button, (PaywallButton) paywallItem);
                }
                break;
            case restore:
                listener.setupRestoreButton(view, paywallItem);
                break;
            case view:
                // View items without an href get no click listener at all.
                if (paywallItem.getHref() != null) {
                    view.setTag(paywallItem);
                    view.setOnClickListener(presenterView.getHrefClickListener());
                }
                break;
            default:
                view.setTag(paywallItem);
                view.setOnClickListener(presenterView.getDefaultClickListener());
        }
        // This local hides the listener field; it is the presenter view's focus listener, and a
        // null value skips all focus handling for the view.
        View.OnFocusChangeListener listener = presenterView.getChildFocusChangeListener();
        if (listener != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            if (paywallItem.getAction() == PaywallAction.purchase && !focused) {
                view.requestFocus();
                focused = true;
            }
            view.setOnFocusChangeListener(listener);
        }
    }

    public interface ActionAdapterListener {
        void setupPurchaseButton(PaywallButtonView button, PaywallButton paywallItem);
        void setupRestoreButton(View view, PaywallItem paywallItem);
    }
}
