// Stand-in for Braze's android-sdk-ui (not served): the listener asked before an in-app message is displayed.
package com.braze.ui.inappmessage.listeners;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.InAppMessageOperation;

public interface IInAppMessageManagerListener {

    InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage);
}
