package com.solrotix.video;

import android.content.Context;
import android.support.v7.widget.ShareActionProvider;

/**
 * The video player's share action: a ShareActionProvider that also tells a listener when its list
 * of share targets opens or closes, so that the player can keep its controls on screen meanwhile.
 */
public class VideoShareActionProvider extends ShareActionProvider {

    public interface OnSubMenuVisibilityChangedListener {
        void onSubMenuVisibilityChanged(boolean isVisible);
    }

    private OnSubMenuVisibilityChangedListener mOnSubMenuVisibilityChangedListener;

    public VideoShareActionProvider(Context context) {
        super(context);
    }

    public void setOnSubMenuVisibilityChangedListener(OnSubMenuVisibilityChangedListener listener) {
        mOnSubMenuVisibilityChangedListener = listener;
    }

    @Override
    public void subUiVisibilityChanged(boolean isVisible) {
        super.subUiVisibilityChanged(isVisible);
        if (mOnSubMenuVisibilityChangedListener != null) {
            mOnSubMenuVisibilityChangedListener.onSubMenuVisibilityChanged(isVisible);
        }
    }
}
