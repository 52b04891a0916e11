/*
 * Binds the views of the commerce_carousel_article_view layout. Its CardView root is also exposed
 * as carouselArticleContent and holds a body image, divider, logo, subtitle and title. inflate
 * creates the tree and passes it to bind. bind checks the children in a fixed order and throws on
 * the first one missing, so a binding exists only when all five children are present.
 */
package com.evtetec.libCommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evtetec.libCommerce.R;

public final class CommerceCarouselArticleViewBinding implements ViewBinding {
  public final ImageView articleBodyImage;
  public final CardView carouselArticleContent;
  public final View divider;
  public final ImageView logo;
  public final TextView subTitle;
  public final TextView title;
  public final CardView rootView;

  public CommerceCarouselArticleViewBinding(
      CardView rootView,
      ImageView articleBodyImage,
      CardView carouselArticleContent,
      View divider,
      ImageView logo,
      TextView subTitle,
      TextView title) {
    this.rootView = rootView;
    this.articleBodyImage = articleBodyImage;
    this.carouselArticleContent = carouselArticleContent;
    this.divider = divider;
    this.logo = logo;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return this.rootView;
  }

  /**
   * Lookups run in the order articleBodyImage, divider, logo, subTitle, title. id is reassigned
   * before each lookup, so on failure it names the first absent view. For example, a missing logo
   * yields a message with the logo resource name even if title is missing too.
   */
  public static CommerceCarouselArticleViewBinding bind(View rootView) {
    int id = R.id.articleBodyImage;
    ImageView articleBodyImage = rootView.findViewById(id);
    if (articleBodyImage != null) {
      // The CardView cast happens only after articleBodyImage is found. A non-CardView root with
      // no body image therefore fails with the missing-view message rather than a cast error.
      CardView carouselArticleContent = (CardView)rootView;
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider != null) {
        id = R.id.logo;
        ImageView logo = rootView.findViewById(id);
        if (logo != null) {
          id = R.id.subTitle;
          TextView subTitle = rootView.findViewById(id);
          if (subTitle != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
              return new CommerceCarouselArticleViewBinding((CardView)rootView, articleBodyImage, carouselArticleContent, divider, logo, subTitle, title);
            }
          }
        }
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static CommerceCarouselArticleViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup)null, false);
  }

  public static CommerceCarouselArticleViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.commerce_carousel_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
