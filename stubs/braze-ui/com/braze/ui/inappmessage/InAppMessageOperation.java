// Stand-in for Braze's android-sdk-ui (not served): what the in-app message manager does with a message.
package com.braze.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW,
    DISPLAY_LATER,
    DISCARD
}
