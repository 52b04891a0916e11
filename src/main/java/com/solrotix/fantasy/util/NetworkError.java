/*
 * Lists the loading and connectivity failures the app can report. Each constant bundles a code
 * shown to the user, a string resource for the message, an analytics label, and flags that
 * NetworkStatusCheck.showNetworkError reads. Those flags decide whether the event is tracked, how
 * the app reacts (0 updates the loading text, 1 reloads, anything else opens the error dialog) and
 * which links the dialog offers.
 */
package com.solrotix.fantasy.util;

import com.solrotix.fantasy.lm.R;

@SuppressWarnings("unused")
public enum NetworkError {

    /**
     * Action 2 means the blocking error dialog. P1 is also what onPostExecute shows for any failed
     * test that is not bad data or no data.
     */
    P1("P1", R.string.network_error_p1, "Timeout Error", true, 2, false, true), // timeout
    P3_1("P3_1", R.string.network_error_p3, "No Internet", true, 2, false, false), // no internet
    P3_2("P3_2", R.string.network_error_p3, "No Internet", true, 2, false, false), // no internet

    /**
     * P5_1 is the only constant that skips analytics, and its action 0 only swaps the loading
     * text, so no dialog appears.
     */
    P5_1("P5.1", R.string.network_error_p5_1, "cacheDidFinishLoad", false, 0, false, false), // cache
    P5_2("P5.2", R.string.network_error_p5_2, "cacheDidFinishLoad (soft)", true, 0, false, false), // cache
    P5_3("P5.3", R.string.network_error_p5_3, "cacheDidFinishLoad (hard)", true, 2, false, false), // cache

    /**
     * Action 1 asks for a soft reload instead of a dialog, and only while no error dialog is
     * showing.
     */
    P6_1("P6.1", R.string.network_error_p6_1, "appwrapDidFinishLoad (soft)", true, 1, false, false), // app
    P6_2("P6.2", R.string.network_error_p6_2, "appwrapDidFinishLoad (hard)", true, 2, false, false), // app

    P7_1("P7.1", R.string.network_error_p7_1, "javascriptDidFinishLoad (soft)", true, 1, false, false), // javascript
    P7_2("P7.2", R.string.network_error_p7_2, "javascriptDidFinishLoad (hard)", true, 2, false, false), // javascript

    /**
     * Both data errors get the Settings button and the help link, while P1 gets only the help link
     * and P3_1 and P3_2 get neither.
     */
    P8("P8", R.string.network_error_p8, "Incorrect Data", true, 2, true, true), // data error

    P9("P9", R.string.network_error_p9, "No Data", true, 2, true, true); // data error


    /**
     * This code is printed in the dialog's error_code view and sent to analytics as the error
     * identifier; the P5 to P7 codes use a dot where their constant names use an underscore.
     */
    private String identifier;
    private int messageId;
    private String logMessage;
    private boolean reportToAnalytics;
    /**
     * 0, 1 or any other value, matched by the if/else chain in showNetworkError.
     */
    private int action;
    private boolean linkToSettings;
    private boolean linkToHelp;

    NetworkError(String identifier, int messageId, String logMessage, boolean reportToAnalytics, int action, boolean linkToSettings, boolean linkToHelp) {

        this.identifier = identifier;
        this.messageId = messageId;
        this.logMessage = logMessage;
        this.reportToAnalytics = reportToAnalytics;
        this.action = action;
        this.linkToSettings = linkToSettings;
        this.linkToHelp = linkToHelp;
    }

    public String getIdentifier() {

        return identifier;
    }

    public int getMessageId() {

        return messageId;
    }

    public boolean shouldReportToAnalytics() {

        return reportToAnalytics;
    }

    public boolean shouldLinkToSettings() {

        return linkToSettings;
    }

    public boolean shouldLinkToHelp() {

        return linkToHelp;
    }

    public int getAction() {

        return action;
    }

    public String getLogMessage() {

        return logMessage;
    }
}
