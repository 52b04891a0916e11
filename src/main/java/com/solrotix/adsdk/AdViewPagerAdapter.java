/*
 * Builds one ViewPager page per AdComponent in the given list. A page is a full-size,
 * center-cropped image of the component's bitmap, and a tap on it passes the component's
 * click-through URL and browser flag to the AdView's handleUriAction. A plain error TextView is
 * used instead when the position has no component or the creative is not loaded. Each page view is
 * added to the pager when created, removed when destroyed, and serves as its own page key.
 */
package com.solrotix.adsdk;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class AdViewPagerAdapter extends PagerAdapter {

	private final AdView mAdView;
	private final Context mContext;
	private final List<AdComponent> mAdComponentList;
	private final int mChildGravity;
	
	public AdViewPagerAdapter(Context context, AdView ad, List<AdComponent> adList, int childGravity) {
		mContext = context;
		mAdComponentList = adList;
		mAdView = ad;
		mChildGravity = childGravity;
	}
	
	@Override
    public Object instantiateItem(View container, int position) {
		// A null list or a position at or past the list size falls through to the error view.
		if (mAdComponentList != null && mAdComponentList.size() > position) {
	        final AdComponent ad = mAdComponentList.get(position);
	
	        // A component whose creative has not loaded also gets the error view rather than an
	        // empty image.
	        if (ad.isCreativeLoaded()) {
		        final ImageView ib = new ImageView(mContext);
		        ib.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The captured final component means each page's tap opens that page's own
						// URL, not one read when the tap happens.
						mAdView.handleUriAction(ad.getClickThroughUrl(), ad.shouldOpenInNativeBrowser());
					}
				});
		        
		        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
		                ViewGroup.LayoutParams.MATCH_PARENT,
		                ViewGroup.LayoutParams.MATCH_PARENT);
		        
		        ib.setLayoutParams(layoutParams);
		        
		        ib.setScaleType(ImageView.ScaleType.CENTER_CROP);
		        
		        // Now set the bitmap data
		        ib.setImageBitmap(ad.getBitmap());
		        ((ViewPager) container).addView(ib);
		        
		        return ib;
	        }
		}
		
		TextView errorView = new TextView(mContext);
		errorView.setText("Unable to load ad data.");
		((ViewPager) container).addView(errorView);
		
		return errorView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Only the two view types this adapter creates are removed; any other object is ignored.
        if (object instanceof ImageView) {
        	((ViewPager) container).removeView((ImageView) object);
        } else if (object instanceof TextView) {
        	((ViewPager) container).removeView((TextView) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object and the view are the same instance, because instantiateItem returns the
        // very view it added.
        return view.equals(object);
    }

	@Override
	public int getCount() {
		return mAdComponentList.size();
	}
}
