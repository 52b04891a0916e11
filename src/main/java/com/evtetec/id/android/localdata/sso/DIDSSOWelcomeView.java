package com.evtetec.id.android.localdata.sso;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.id.android.DIDProfile;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.R;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * DIDSSOWelcomeView. This control will show a welcome message popup.
 */
@DIDInternalElement
/*package*/ class DIDSSOWelcomeView {
    /**
     * First text message line for your welcome message. When a custom message text is configured, use customized text instead.
     */
    private String welcomeLine1;
    /**
     * Second text message line with more detail for your welcome message. Only set when a custom message text is configured.
     */
    private String welcomeLine2;

    /**
     * An instance of the context.
     */
    private Context mContext;

    /**
     * An instance of the guests' profile.
     */
    private DIDProfile mProfile;

    /**
     * DIDSSOWelcomeView Constructor
     * @param context A context
     * @param profile Profile information of the guest.
     */
    protected DIDSSOWelcomeView(Context context, DIDProfile profile){
        // The message text is built once, here in the constructor, so any later profile change is
        // not shown.
        mContext = context;
        mProfile = profile;
        createWelcomeMessage();
    }

    /**
     * This is where we change greeting text to reflect if the user has a firstname.
     */
    private void createWelcomeMessage(){
        welcomeLine1 = mContext.getResources().getString(R.string.did_sso_greeting);
        DIDLocalizationAndConfigManager localManager = DIDLocalizationAndConfigManager.getInstance();

        // Fallback order: configured SSO_WELCOME_FIRSTNAME with its placeholder filled in, else
        // the greeting resource with the first name appended straight after it.
        if (mProfile.hasFirstName()) {
            if (localManager.hasMessageText("SSO_WELCOME_FIRSTNAME")) {
                welcomeLine1 = localManager.getMessage("SSO_WELCOME_FIRSTNAME").replace("{{ firstName }}", mProfile.getFirstName());
            } else {
                welcomeLine1 += mProfile.getFirstName();
            }
        }
        else {
            // Without a first name, the default greeting is used unless a configured fallback text
            // replaces it.
            welcomeLine1 = mContext.getResources().getString(R.string.did_sso_greeting_default);

            if (localManager.hasMessageText("SSO_WELCOME_FALLBACK")) {
                welcomeLine1 = localManager.getMessage("SSO_WELCOME_FALLBACK");
            }
        }

        String emailOrUsername = "";
        // Adults and teens show their email, children show their username, and any other age band
        // shows neither.
        boolean displayEmail = mProfile.getAgeBand().equalsIgnoreCase("ADULT") || mProfile.getAgeBand().equalsIgnoreCase("TEEN");

        if (displayEmail && mProfile.hasEmail()) {
            emailOrUsername = mProfile.getEmail();
        }
        else {
            if (mProfile.getAgeBand().equalsIgnoreCase("CHILD") && mProfile.hasUsername()) {
                emailOrUsername = mProfile.getUsername();
            }
        }

        // The second line is set only if configured text exists and there is an email or username;
        // otherwise it stays null.
        if (localManager.hasMessageText("SSO_EMAIL_OR_USERNAME") && !DIDUtils.isNullOrEmpty(emailOrUsername)) {
            welcomeLine2 = localManager.getMessage("SSO_EMAIL_OR_USERNAME");
            welcomeLine2 = welcomeLine2.replace("{{ emailOrUsername }}", emailOrUsername);
        }
    }

    /**
     * showWelcomeMessage. Method for showing the welcome message
     */
    protected void showWelcomeMessage() {
        Toast welcomeToastView = createWelcomeView();
        welcomeToastView.show();
    }

    /**
     * Creates the view that allows for attaching the welcome message in.
     * @return Toast This is the toast view that gets returned to the show method.
     */
    private Toast createWelcomeView(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since it becomes the toast's custom view.
        View welcomeView = inflater.inflate(R.layout.did_sso_welcome_toast, null);

        // Find the text views and fill in the welcome lines
        TextView greetingText = (TextView) welcomeView.findViewById(R.id.did_greeting_textView);
        TextView emailText = (TextView) welcomeView.findViewById(R.id.did_email_textView);
        greetingText.setText(welcomeLine1);

        // A null or empty second line hides the email view entirely rather than showing a blank
        // line.
        if (DIDUtils.isNullOrEmpty(welcomeLine2)) {
            emailText.setVisibility(View.GONE);
        }
        else {
            emailText.setText(welcomeLine2);
            emailText.setVisibility(View.VISIBLE);
        }

    	Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(welcomeView);

        return toast;
	}
}
