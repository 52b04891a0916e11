/*
 * Runs JavaScript in a WebView by loading a javascript: URL. One overload reads the script from an
 * asset file, and the other takes the source directly; both log and skip a null argument.
 */
package com.solrotix.fantasy.lm.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

public class JavaScriptUtil {
    private static String TAG = "JavaScriptUtil";
    
    public static void injectJavaScript(String filename, Context context, WebView webView) {
        Log.d(TAG, "injectJavaScript");
        if (filename != null) {
            try {
                AssetManager assets = context.getAssets();
                InputStream inputStream = assets.open(filename);
                if (inputStream != null) {
                    // The buffer is sized from available() and filled by a single read call.
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    inputStream.close();
                    Log.d(TAG, "injecting javascript (" + filename + ")");
                    Log.d(TAG, "injecting javascript [" + new String(buffer) + "]");
                    // Wrapping the script as a block followed by void(0) makes the URL evaluate to
                    // undefined, so the WebView keeps the current page instead of showing the
                    // result.
                    webView.loadUrl("javascript:{" + new String(buffer) + "};void(0);");
                } else {
                    Log.d(TAG, "inputStream is null");
                }
            } catch (IOException e) {
                Log.d(TAG, "IOException", e);
            }
        } else {
            Log.d(TAG, "injectJavascript called with null filename");
        }
    }
    
    public static void injectJavaScript(String message, WebView webView) {
        Log.d(TAG, "injectJavaScript");
        if (message != null) {
            Log.d(TAG, "injecting javascript [" + message + "]");
            webView.loadUrl("javascript:{" + message + "};void(0);");
        } else {
            Log.d(TAG, "injectJavascript called with null message");
        }
    }
}
