/*
 * WebView subclass whose three constructors each set initialized to false, and whose onDraw never
 * returns normally: it always ends by throwing.
 */
package com.solrotix.everscroll.web;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.solrotix.everscroll.EverscrollManager;

import unnamed.NullChecks;

public class CustomWebview extends WebView {

    public boolean initialized;


    public CustomWebview(Context context) {
        super(context);
        initialized=false;
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialized=false;
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialized=false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing fails while the data provider is uninitialized.
        if (EverscrollManager.getInstance() != null) {
            // Reached only when an EverscrollManager instance exists; in every case the method
            // then throws a NullPointerException.
            NullChecks.throwUninitializedProperty("dataProvider");
        }
        throw new NullPointerException();
    }

}
