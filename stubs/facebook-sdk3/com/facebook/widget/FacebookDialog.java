// Stand-in for the Facebook SDK 3 share dialogs (com.facebook.widget.FacebookDialog, not served): no Facebook or
// Messenger app is reachable through it, so a dialog can never be presented.
package com.facebook.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.model.OpenGraphAction;

/**
 * build wraps the builder's action; present starts no activity, unlike the SDK, and only returns a
 * pending call with a fixed request code for UiLifecycleHelper to track.
 */
public class FacebookDialog {

    private static final int DIALOG_REQUEST_CODE = 0xface;

    private final OpenGraphAction action;

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    public static class OpenGraphMessageDialogBuilder {
        private final Activity activity;
        private final OpenGraphAction action;
        private final String previewPropertyName;
        private Fragment fragment;

        public OpenGraphMessageDialogBuilder(Activity activity, OpenGraphAction action, String previewPropertyName) {
            this.activity = activity;
            this.action = action;
            this.previewPropertyName = previewPropertyName;
        }

        public OpenGraphMessageDialogBuilder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public boolean canPresent() {
            return false;
        }

        public FacebookDialog build() {
            return new FacebookDialog(action);
        }
    }

    private FacebookDialog(OpenGraphAction action) {
        this.action = action;
    }

    public PendingCall present() {
        return new PendingCall(DIALOG_REQUEST_CODE);
    }
}
