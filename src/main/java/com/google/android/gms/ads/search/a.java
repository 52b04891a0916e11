/*
 * ViewGroup that measures and centers its first child. onMeasure sizes this view to that child
 * when it is present and not gone, and otherwise to the ad size from getAdSize. The result is
 * raised to the suggested minimums and then fitted to the parent's specs. onLayout then centers
 * the same child in the bounds chosen here, so both methods only ever consider child 0.
 */
package com.google.android.gms.ads.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.internal.client.p;
import com.google.android.gms.ads.internal.util.client.m;

public final class a extends ViewGroup {
  protected a() {
    super(null);
  }
  
  // Centers the first child inside this view.
  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    View child = this.getChildAt(0);
    // Visibility 8 is View.GONE; a missing or gone child is skipped, which leaves the view empty.
    if(child != null && child.getVisibility() != 8) {
      int measuredWidth = child.getMeasuredWidth();
      int measuredHeight = child.getMeasuredHeight();
      // Offsets are relative to this view: a 300-wide view with a 200-wide child gives childLeft
      // 50, and a child wider than the view gets a negative offset.
      int childLeft = (right - left - measuredWidth) / 2;
      int childTop = (bottom - top - measuredHeight) / 2;
      child.layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight);
    }
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    View child = this.getChildAt(0);
    if(child != null && child.getVisibility() != 8) {
      this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    } else {
      // With no usable child, the size comes from the ad size, and stays 0 by 0 if none can be
      // read.
      g adSize = null;
      try {
        // A NullPointerException from getAdSize is logged instead of thrown, so measuring still
        // completes.
        adSize = this.getAdSize();
      }
      catch(NullPointerException e) {
        m.e("Unable to retrieve ad size.", e);
      }

      if(adSize != null) {
        Context context = this.getContext();
        int adWidth = adSize.a;
        // A width of -3 sets width to -1, so the Math.max below picks the suggested minimum width
        // instead whenever that minimum is not negative.
        if(adWidth == -3) {
          width = -1;
        } else if (adWidth != -1) {
          com.google.android.gms.ads.internal.util.client.g util = p.f.a;
          // Any width other than -3 and -1 is converted through g.n with this view's context.
          width = com.google.android.gms.ads.internal.util.client.g.n(context, adWidth);
        } else {
          // A width of -1 takes the full display width in pixels.
          width = context.getResources().getDisplayMetrics().widthPixels;
        }

        height = adSize.a(context);
      }
    }

    // Math.max enforces the minimums, then resolveSize applies the parent's spec: an exact spec of
    // 100 gives 100 whatever the content, an at-most spec caps the size, and an unspecified spec
    // keeps it.
    int maxWidth = Math.max(width, this.getSuggestedMinimumWidth());
    int maxHeight = Math.max(height, this.getSuggestedMinimumHeight());
    this.setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
  }

  public void setAdSize(g adSize) { throw null; }

  public void setAdUnitId(String adUnitId) {
    throw null;
  }

  public String getAdUnitId() {
    throw null;
  }

  public g getAdSize() {
    throw null;
  }
  
  public void setAdListener(d adListener) { throw null; }

  public d getAdListener() {
    throw null;
  }
}
