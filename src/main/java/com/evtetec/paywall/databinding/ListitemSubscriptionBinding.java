/*
 * Binds the subscription list-item layout, whose root is a CardView, to typed fields for its
 * action text, background frame, description text and logo image. bind looks up the four children
 * in order and throws on the first one that is missing. inflate creates the layout and passes it
 * to bind, attaching it to a parent only when asked.
 */
package com.evtetec.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.paywall.R;

public final class ListitemSubscriptionBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView subscriptionAction;

    public final FrameLayout subscriptionBackground;

    public final TextView subscriptionDescription;

    public final ImageView subscriptionLogo;

    private ListitemSubscriptionBinding(CardView rootView, TextView subscriptionAction,
            FrameLayout subscriptionBackground, TextView subscriptionDescription,
            ImageView subscriptionLogo) {
        this.rootView = rootView;
        this.subscriptionAction = subscriptionAction;
        this.subscriptionBackground = subscriptionBackground;
        this.subscriptionDescription = subscriptionDescription;
        this.subscriptionLogo = subscriptionLogo;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * i tracks the id being looked up, so a null result reports exactly that id. For example, a
     * layout without subscription_description passes the first two checks and then fails with that
     * id in the message. A root that is not a CardView fails with ClassCastException when the
     * binding is constructed.
     */
    public static ListitemSubscriptionBinding bind(View rootView) {
        int i = R.id.subscription_action;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.subscription_background;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                i = R.id.subscription_description;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = R.id.subscription_logo;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        return new ListitemSubscriptionBinding((CardView) rootView, textView, frameLayout, textView2, imageView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListitemSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToParent false and added afterwards, so the item root, not
     * the parent, is what reaches bind. Passing attachToParent true with a null parent throws
     * NullPointerException.
     */
    public static ListitemSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
