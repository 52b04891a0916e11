package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Runs a script in a web view, on the thread it is posted to, and hands its result to the callback.
 */
public class ScriptRunnable implements Runnable {
    private final String script;
    private final WebView webView;
    private final ValueCallback<String> callback;

    public ScriptRunnable(String script, WebView webView, ValueCallback<String> callback) {
        this.script = script;
        this.webView = webView;
        this.callback = callback;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, callback);
    }
}
