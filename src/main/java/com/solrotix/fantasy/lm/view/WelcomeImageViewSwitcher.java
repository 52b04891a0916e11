package com.solrotix.fantasy.lm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.solrotix.fantasy.lm.util.RandomArrayGenerator;

import java.util.ArrayList;

/**
 * The welcome screen's photos (its child views), shown one after the other while started. The login
 * page's list shows them in a random order, drawn anew each time it is set; otherwise they come in
 * their layout order.
 */
public class WelcomeImageViewSwitcher extends ViewFlipper {

    private ArrayList<Integer> mOrder = new ArrayList<Integer>();
    private int mPosition;

    public WelcomeImageViewSwitcher(Context context) {
        super(context);
    }

    public WelcomeImageViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginPhotoList(boolean loginPhotoList) {
        mOrder = new ArrayList<Integer>();
        if (loginPhotoList) {
            mOrder.addAll(RandomArrayGenerator.getArray(getChildCount()));
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                mOrder.add(i);
            }
        }
        mPosition = 0;
        if (!mOrder.isEmpty()) {
            setDisplayedChild(mOrder.get(0));
        }
    }

    @Override
    public void showNext() {
        if (mOrder.size() == getChildCount() && !mOrder.isEmpty()) {
            mPosition = (mPosition + 1) % mOrder.size();
            setDisplayedChild(mOrder.get(mPosition));
        } else {
            super.showNext();
        }
    }

    public void start() {
        startFlipping();
    }

    public void stop() {
        stopFlipping();
    }
}
