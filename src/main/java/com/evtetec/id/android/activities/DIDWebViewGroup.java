package com.evtetec.id.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Treats the FrameLayout as a stack whose top is child index 0, and switches system UI between
 * full screen and normal as the soft keyboard appears and hides.
 */
@DIDInternalElement
class DIDWebViewGroup {

    /**
     * A visible-frame shortfall above this share of the root view height counts as a soft
     * keyboard; smaller gaps such as a navigation bar do not.
     */
    private static final float SOFT_KBD_TO_SCREEN_RATIO = 0.15F;

    private FrameLayout webViewGroup;
    private boolean showCloseButton = false;

    protected DIDWebViewGroup(FrameLayout wvg) {
        webViewGroup = wvg;
        // tell SDK to use software rendering on old android version
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            webViewGroup.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        addSoftKeyboardListener();
    }

    private void addSoftKeyboardListener() {

        // Runs on every layout pass, so the keyboard check and the nav bar layout are re-evaluated
        // each time the window resizes.
        webViewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                webViewGroup.getWindowVisibleDisplayFrame(r);

                int screenHeight = webViewGroup.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;



                // Example: on a 2000 px root view the threshold is 300 px, so a 120 px button bar
                // is ignored while an 800 px keyboard leaves full screen.
                boolean isKeyboardShown = keypadHeight > screenHeight * SOFT_KBD_TO_SCREEN_RATIO;

                if (isKeyboardShown) {
                    exitFullScreen();
                } else {
                    layoutNavigationUI();
                }
            }
        });
    }

    /**
     * View a webview (without removing it) at top of the stack.
     */
    protected View peek() {
        DIDLogger.i("PRELOAD_INFO", "top web view being looked at.");
        if(webViewGroup == null) {
            return null;
        }

        // Index 0 is the top because push inserts at 0; returns null when the group is empty.
        return webViewGroup.getChildAt(0);
    }

    /**
     * Add a webview to the top of stack
     */
    protected void push(View wv) {
        DIDLogger.i("PRELOAD_INFO", "pushing web view.");

        if(webViewGroup == null) {
            return;
        }

        try {
            // addView throws when the view already has a parent, so the view is detached from that
            // parent and the insert retried.
            webViewGroup.addView(wv, 0);
        } catch(Exception e) {
            // the view has already assigned to a parent
            if(wv.getParent() != null) {
                ViewGroup wvParent = (ViewGroup)wv.getParent();
                wvParent.removeView(wv);
            }

            webViewGroup.addView(wv, 0);
        }
    }

    /**
     * remove the top web view
     */
    protected void pop() {
        DIDLogger.i("PRELOAD_INFO", "popping a webview");
        if(webViewGroup == null) {
            return;
        }
        // Throws if the group has no children; callers check peek() first.
        webViewGroup.removeViewAt(0);

        // setup next top visible web view
        View topWebView = webViewGroup.getChildAt(0);

        if(topWebView != null) {
            topWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * re-add a web view (by reference). The web view becomes top of stack.
     */
    protected void restoreWebView(View wv) {
        DIDLogger.i("PRELOAD_INFO", "restoring a webview");
        if(webViewGroup == null) {
            return;
        }

        // Leaves exactly one child, so the stack holds only the restored view afterwards.
        webViewGroup.removeAllViews();
        webViewGroup.addView(wv);
        webViewGroup.invalidate();
    }

    /**
     * Hide every web view in the group
     */
    protected void hideAll() {
        DIDLogger.i("PRELOAD_INFO", "hiding all webviews");

        if(webViewGroup == null) {
            return;
        }

        int currentCount = webViewGroup.getChildCount();

        for(int i = 0; i < currentCount; i++) {
            View v = webViewGroup.getChildAt(i);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * change top visible web view a state (visible or gone)
     */
    protected void setTopWebViewState(int s) {
        if(webViewGroup == null) {
            return;
        }

        // we only need to worry about top web view
        View topWebView = webViewGroup.getChildAt(0);

        if(topWebView != null) {
            topWebView.setVisibility(s);
            // The container takes the same state, so GONE hides the whole group, not only the top
            // view.
            webViewGroup.setVisibility(s);
        }
    }

    protected int count() {
        // Unlike the other methods this has no null check on the group.
        return webViewGroup.getChildCount();
    }

    /**
     * Allows Close button to appear in full screen mode.
     */
    @SuppressLint("NewApi")
    protected void setNavigationUI(Context context, boolean isNativeClose) {

        // Stored before layout so that layoutNavigationUI and later keyboard-driven layouts see
        // the new choice.
        showCloseButton = isNativeClose;

        if(DIDUtils.isContextAlive(context)) {
            layoutNavigationUI();
        }
    }

    private void exitFullScreen() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webViewGroup.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        else {
            webViewGroup.setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        }

        // make sure the top webView is in correct position
        setTopWebViewMargin(0);
    }

    private void enterFullScreen() {
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;

        // tell sdk use this when possible (to avoid flicker when webView redrawn)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions = uiOptions |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        else {
            uiOptions = uiOptions |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // keep the navigation hidden while the user interacts
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        // lay out content behind the navigation bar
        uiOptions = uiOptions | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        // With the status bar still showing, the top margin keeps content from sitting under it.
        if(!DIDSessionConfig.isStatusBarHidden()) {

            //move webView down if not full screen
            setTopWebViewMargin(getStatusBarHeight());
        }

        webViewGroup.setSystemUiVisibility(uiOptions);
    }

    private void layoutNavigationUI() {
        // Reads current flags so only a real change of state triggers a switch, avoiding repeated
        // system UI updates on each layout pass.
        boolean showNavBar = (webViewGroup.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;

        // A native close button needs the navigation visible, so full screen is left; without it,
        // full screen is entered.
        if(!showNavBar && showCloseButton) {
            exitFullScreen();
        }
        else if(showNavBar && !showCloseButton) {
            enterFullScreen();
        }
    }

    private void setTopWebViewMargin(int margin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewGroup.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, 0);
        webViewGroup.setLayoutParams(layoutParams);
    }

    private int getStatusBarHeight() {
        int result = 0;
        Resources res = webViewGroup.getResources();

        // Returns 0 when the platform has no such dimension, which leaves no margin.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
