package com.evtetec.id.android.localdata.sso;

import android.accounts.AccountAuthenticatorActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.evtetec.id.android.R;

/**
 * This Activity is launched if the user tries to add a Disney ID Account; no account is added and a warning is shown instead.
 */
public class DIDSSOWarningActivity extends AccountAuthenticatorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toast is shown and the activity finishes at once, so the account is never added and
        // no authenticator result is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.did_sso_warning_layout);

        CharSequence usernameText = getResources().getString(R.string.did_sso_add_account_warning);

        // Display the overlay that the Warning has been fired.
        Toast.makeText(this, usernameText, Toast.LENGTH_LONG).show();

        // Close this activity right away.
        finish();
    }

}
