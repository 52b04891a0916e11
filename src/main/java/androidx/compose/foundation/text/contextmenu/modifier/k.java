/*
 * Single-argument function with two selector-chosen behaviours. Selector 0 visits a node. A node
 * of type a has its field o handed to the stored handler j, and a node of type d makes the stored
 * callback run with null. Any other node type throws IllegalStateException, and each completed
 * visit returns true. Any other selector passes the stored view and Boolean, with the incoming
 * event, to purchaseEventsWithOffer.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import androidx.compose.ui.node.t2;

import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.purchase.PurchaseEvent;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class k implements Function1 {
    public final int a;
    public final Object b;
    public final Serializable c;

    /**
     * The Serializable argument is stored in c and the trailing Object in b, so callers must pass
     * them in that order.
     */
    public k(int i, Serializable serializable, Object obj) {
        this.a = i;
        this.b = obj;
        this.c = serializable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                j contextMenuActionHandler = (j) this.b;
                _a callback = (_a) this.c;
                t2 node = (t2) obj;
                if (node instanceof a) {
                    contextMenuActionHandler.invoke(((a) node).o);
                } else {
                    if (!(node instanceof d)) {
                        throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    }
                    callback.invoke(null);
                }
                return Boolean.TRUE;
            default:
                return CommerceContainerView.purchaseEventsWithOffer((CommerceContainerView) this.b, (Boolean) this.c, (PurchaseEvent) obj);
        }
    }
}
