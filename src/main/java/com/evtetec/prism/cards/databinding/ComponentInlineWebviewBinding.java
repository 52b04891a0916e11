/*
 * Binds component_inline_webview: a NestedScrollView root containing a MaterialCardView, a
 * ConstraintLayout, a progress bar and an InnerScrollableWebView. bind first casts the root, then
 * finds the other four views by id in a fixed order, breaking to a NullPointerException that names
 * the first missing id. The root object is stored twice, as the private rootView returned by
 * getRoot and as the public nestedScrollWebviewComponent.
 */
package com.evtetec.prism.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.R;
import com.evtetec.prism.cards.ui.InnerScrollableWebView;
import com.google.android.material.card.MaterialCardView;

public final class ComponentInlineWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as the private root, so either reference reaches the one scrolling container.
   */
  @NonNull
  public final NestedScrollView nestedScrollWebviewComponent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The cast in bind requires the view found under webView to be an InnerScrollableWebView or a
   * subclass; a plain WebView there throws ClassCastException.
   */
  @NonNull
  public final InnerScrollableWebView webView;

  @NonNull
  public final MaterialCardView webViewCardParent;

  @NonNull
  public final ConstraintLayout webViewComponent;

  private ComponentInlineWebviewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollWebviewComponent, @NonNull ProgressBar progressBar,
      @NonNull InnerScrollableWebView webView, @NonNull MaterialCardView webViewCardParent,
      @NonNull ConstraintLayout webViewComponent) {
    this.rootView = rootView;
    this.nestedScrollWebviewComponent = nestedScrollWebviewComponent;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webViewCardParent = webViewCardParent;
    this.webViewComponent = webViewComponent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInlineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInlineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_inline_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInlineWebviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-null root that is not a NestedScrollView throws
    // ClassCastException here; casting null does not throw, so a null root passes this line.
    NestedScrollView nestedScrollWebviewComponent = (NestedScrollView) rootView;

    int id;
    missingId: {
      // A NestedScrollView holds a single direct child and the search covers that child and its
      // subtree, so all four ids must lie there.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      InnerScrollableWebView webView = (InnerScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewCardParent;
      MaterialCardView webViewCardParent = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (webViewCardParent == null) {
        break missingId;
      }

      // The lookup uses the resource id web_view_component, while the field keeps the name
      // webViewComponent.
      id = R.id.web_view_component;
      ConstraintLayout webViewComponent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewComponent == null) {
        break missingId;
      }

      return new ComponentInlineWebviewBinding(
              nestedScrollWebviewComponent, nestedScrollWebviewComponent, progressBar, webView,
              webViewCardParent, webViewComponent);
    }
    // For a null root every lookup returns null, so the failure surfaces here as a
    // NullPointerException from calling getResources on null; otherwise this yields the name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
