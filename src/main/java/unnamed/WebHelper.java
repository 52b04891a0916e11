package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers, error dialogs and reloads of the article web pages.
 */
public class WebHelper {
    /**
     * The browser web view adds the session, time and version headers itself when it loads; a page
     * gets no others.
     */
    public Map<String, String> getHeaders(String description) {
        return new HashMap<>();
    }

    public void showErrorDialog(Activity activity, String description) {
        showErrorDialog(activity, description, null);
    }

    public void showErrorDialog(Activity activity, String description, String reason) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(description)
                .setMessage(reason)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Reloads the page; a web view reloads one way, however long the caller would try.
     */
    public void reload(WebView webView, boolean tryLonger) {
        if (webView != null) {
            webView.reload();
        }
    }
}
