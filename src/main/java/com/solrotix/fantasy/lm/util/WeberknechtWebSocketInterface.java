/*
 * Lets page JavaScript open, use and close one Weberknecht WebSocket through methods exposed as a
 * JavaScript interface. getWebSocketClient builds and connects the socket and installs a handler
 * that forwards open, error, message and close events to the page as
 * javascript:WebSocketInterface.publish(event, data) URLs loaded in the WebView. Events are posted
 * through a Handler, so the WebView calls run on that Handler's thread. send and close act on the
 * socket from the last getWebSocketClient call, so that call must come first.
 */
package com.solrotix.fantasy.lm.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.solrotix.fantasy.lm.view.MainWebView;

import de.roderick.weberknecht.WebSocket;
import de.roderick.weberknecht.WebSocketEventHandler;
import de.roderick.weberknecht.WebSocketException;
import de.roderick.weberknecht.WebSocketMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

public class WeberknechtWebSocketInterface {
    Context mContext;
    private static String TAG = "WebSocketInterface";
    private WebSocket mClient;
    
	public static final String EXTRA_KEY_TITLE = "title";
	public static final String EXTRA_KEY_URL = "url";
	
	private MainWebView mWebView;
    
    /**
     * Bound to the looper of the thread that constructs this object, which is where every posted
     * publish call runs; WebView methods must be called on its UI thread.
     */
    private Handler handler = new Handler();

    /** Instantiate the interface and set the context */
    public WeberknechtWebSocketInterface(Context c, MainWebView webView) {
        mContext = c;
        mWebView = webView;
    }
    
    @JavascriptInterface
    public WebSocket getWebSocketClient(String urlString){
		Log.d(TAG, "getWebSocketClient ["+URI.create(urlString).toString()+"]");
		Log.d(TAG, "Path ["+URI.create(urlString).getPath()+"]");
		Log.d(TAG, "Query ["+URI.create(urlString).getQuery()+"]");
		
		// Each call replaces mClient, so a socket opened by an earlier call can no longer be
		// reached through send or close.
		mClient = new WebSocket(URI.create(urlString));
		mClient.setEventHandler(new WebSocketEventHandler(){
			
			@Override
			public void onOpen() {
				handler.post(new Runnable() {
			         public void run() {
			        	Log.d(TAG, "Connected!");
			        	mWebView.loadUrl("javascript:WebSocketInterface.publish(\"open\", \"\");");
			         }
			     });
			}

			@Override
			public void onPing() {
			}

			@Override
			public void onPong() {
			}

			@Override
			public void onError(final IOException e) {
				Log.e(TAG, "Error!", e);
				handler.post(new Runnable() {
			         public void run() {
			        	 mWebView.loadUrl("javascript:WebSocketInterface.publish(\"error\", \"\");");
			        }
			     });
			}

			@Override
			public void onMessage(final WebSocketMessage message) {
				handler.post(new Runnable() {
			         public void run() {
			        	try {
							if(message != null){
								String messageString = message.getText();
								// Percent-encoding keeps quotes and line breaks in the text from
								// ending the JavaScript string literal; URLEncoder writes spaces
								// as "+", which become "%20", so a b"c becomes a%20b%22c.
								String messageEncoded = URLEncoder.encode(messageString, "UTF-8").replaceAll("\\+", "%20");
								
								Log.d(TAG, String.format("Got string message! %s", messageString));
								Log.d(TAG, "Calling [javascript:WebSocketInterface.publish(\"message\", \""+messageEncoded+"\")]");
								mWebView.loadUrl("javascript:WebSocketInterface.publish(\"message\", \""+messageEncoded+"\")");
							}
						} catch (UnsupportedEncodingException e) {
							Log.d(TAG, "Cound not URLEncode message");
						}
			        }
			     });
			}

			@Override
			public void onClose() {
				Log.d(TAG, String.format("Disconnected!"));
				handler.post(new Runnable() {
			         public void run() {
			        	 mWebView.loadUrl("javascript:WebSocketInterface.publish(\"close\", \"\");");
			        }
			     });
			}
		});
		try {
			mClient.connect();
		} catch (WebSocketException e) {
			// A failed connect is reported to the page as an error event, and the unconnected
			// socket is still returned.
			Log.d(TAG, "Connect error", e);
			handler.post(new Runnable() {
				public void run() {
					mWebView.loadUrl("javascript:WebSocketInterface.publish(\"error\", \"\");");
				}
			});
		}
				
		return mClient;
	}
    
	@JavascriptInterface
	public void send(String message){
		Log.d(TAG, "send ["+message+"]");
		// Runs on the JavaScript bridge thread and sends straight through the socket without
		// posting to the handler.
		mClient.send(message);
	}
    
	@JavascriptInterface
	public void close(){
		Log.d(TAG, "close");
		mClient.close();
		Log.d(TAG, "closed");
	}
}
