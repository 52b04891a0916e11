package com.evtetec.id.android.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * WebViewClient for the lightbox WebView that sends mailto links to an email screen and PDF links
 * to the web viewer, and reports page load completion.
 */
class DIDLightBoxActivity$3$1 extends WebViewClient {

    private static JoinPoint.StaticPart pageStartedStaticPart;
    private static JoinPoint.StaticPart pageFinishedStaticPart;

    final DIDLightBoxActivity$3 owner;

    static {
        initStaticParts();
    }

    // Join point descriptions used by TraceAspect.
    private static void initStaticParts() {
        Factory factory = new Factory("DIDLightBoxActivity.java", DIDLightBoxActivity$3$1.class);
        pageStartedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPageStarted", "com.evtetec.id.android.activities.DIDLightBoxActivity$3$1",
                "android.webkit.WebView:java.lang.String:android.graphics.Bitmap", "view:url:facIcon", "", "void"), 532);
        pageFinishedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPageFinished", "com.evtetec.id.android.activities.DIDLightBoxActivity$3$1",
                "android.webkit.WebView:java.lang.String", "view:url", "", "void"), 544);
    }

    DIDLightBoxActivity$3$1(final DIDLightBoxActivity$3 caller) {
        super();
        owner = caller;
    }

    /**
     * Returns true only when the url was handed off to another activity, so the WebView must not
     * load it; null or any other url returns false.
     */
    private boolean processedExternalUrl(final String url) {
        if (url == null) {
            return false;
        }

        // Locale.US keeps the prefix and suffix checks stable under locales whose case rules
        // differ, such as Turkish dotted i.
        final String lowerCaseUrl = url.toLowerCase(Locale.US);

        if (lowerCaseUrl.startsWith("mailto:")) {
            // The original url, not the lowercased copy, is parsed so the address, subject and
            // body keep their case.
            final MailTo mt = MailTo.parse(url);
            // Show email screen.
            Intent emailIntent = owner.emailIntent(owner.lightBoxActivity.mContext, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
            owner.lightBoxActivity.mContext.startActivity(emailIntent);
            return true;
        } else if (lowerCaseUrl.endsWith(".pdf")) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
            // The url is encoded, so any '&' or '#' it holds stays part of the url parameter.
            urlBuilder.append(Uri.encode(url));
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlBuilder.toString()));
            owner.lightBoxActivity.mContext.startActivity(pdfIntent);
            return true;
        }
        return false;
    }

    /**
     * Give the host application a chance to take over the control when a new url
     * is about to be loaded in the current WebView. Conditionally proxy externally loaded content
     * in the Google Docs viewer when a user clicks on a PDF.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DIDLogger.d(DIDLightBoxActivity.TAG, "shouldOverrideUrlLoading() " + url);
        // Returning false lets the WebView load the url itself.
        return processedExternalUrl(url);
    }

    static final void onPageStartedBody(DIDLightBoxActivity$3$1 client, WebView view, String url, Bitmap facIcon,
            JoinPoint joinPoint) {
        DIDLogger.d(DIDLightBoxActivity.TAG, "onPageStarted() " + url);
        // From KitKat on, the same check also runs when a page starts; the result is ignored and
        // the page keeps loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            client.processedExternalUrl(url);
        }
    }

    /**
     * Notify the host application that a page has started loading. This method
     * is called once for each main frame load so a page with iframes or
     * framesets will call onPageStarted one time for the main frame. This also
     * means that onPageStarted will not be called when the contents of an
     * embedded frame changes, i.e. clicking a link whose target is an iframe.
     */
    @Override
    @DIDTrace
    public void onPageStarted(WebView view, String url, Bitmap facIcon) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pageStartedStaticPart, this, this, new Object[]{view, url, facIcon});
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] closureState = {this, view, url, facIcon, joinPoint};
            // The aspect runs the closure, which calls onPageStartedBody; the 69648 flags must
            // match what the closure expects.
            aspect.weaveJoinPoint(new DIDLightBoxActivity$3$1$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onPageFinishedBody(DIDLightBoxActivity$3$1 client, WebView view, String url, JoinPoint joinPoint) {
        // Notify webViewStateHandler that our Webpage has loaded.
        Message msg = new Message();
        // The webViewStateHandler reads what 8 as "page loaded"; both sides must agree on the
        // value.
        msg.what = 8;
        client.owner.lightBoxActivity.webViewStateHandler.sendMessage(msg);
    }

    /**
     * Notify the host application that a page has finished loading. This method
     * is called only for main frame. When onPageFinished() is called, the
     * rendering picture may not be updated yet.
     */
    @Override
    @DIDTrace
    public void onPageFinished(WebView view, String url) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pageFinishedStaticPart, this, this, view, url);
            TraceAspect aspect = TraceAspect.aspectOf();
            Object[] closureState = {this, view, url, joinPoint};
            // The aspect runs the closure, which calls onPageFinishedBody; nothing reaches the
            // handler unless the aspect proceeds.
            aspect.weaveJoinPoint(new DIDLightBoxActivity$3$1$AjcClosure3(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
