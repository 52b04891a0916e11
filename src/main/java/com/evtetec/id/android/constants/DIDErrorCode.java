package com.evtetec.id.android.constants;

/**
 * Negative codes follow the Android WebViewClient error constants, so values from the WebView can
 * be compared directly. ERROR_NO_INTERNET is positive and lies in a different range, so it cannot
 * be confused with them.
 */
public interface DIDErrorCode {
    int ERROR_INTERNAL = -1;                    // The internal state of the System Webview has become corrupted
    int ERROR_HOST_LOOKUP = -2;                 // An error occurred while trying to lookup a host
    int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;     // The scheme of the www-authenticate is not supported.
    int ERROR_AUTHENTICATION = -4;              // User authentication failed on server
    int ERROR_PROXY_AUTHENTICATION = -5;        // User authentication failed on proxy
    int ERROR_CONNECT = -6;                     // Failed to connect to the server
    int ERROR_IO = -7;                          // The server or proxy hung up while the Webview was reading data
    int ERROR_TIMEOUT = -8;                     // The connection to the server timed out
    int ERROR_REDIRECT_LOOP = -9;               // Too many redirects
    int ERROR_UNSUPPORTED_SCHEME = -10;         // Unsupported URI scheme
    int ERROR_FAILED_SSL_HANDSHAKE = -11;       // SSL handshake failed
    int ERROR_BAD_URL = -12;                    // Malformed URL
    int ERROR_FILE = -13;                       // Generic file error
    int ERROR_FILE_NOT_FOUND = -14;             // File not found
    int ERROR_TOO_MANY_REQUESTS = -15;          // Too many requests are being processed
    int ERROR_NO_INTERNET = 7;                      // Android system error code that indicates the Internet is not connected
}
