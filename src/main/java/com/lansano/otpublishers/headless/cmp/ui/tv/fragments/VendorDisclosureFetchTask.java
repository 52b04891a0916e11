/*
 * Handles a finished disclosure request. It parses the response body as JSON, passes it with the
 * fragment's vendor template to buildVendorDetails, gives the result to the menu adapter if one
 * exists, and sets the fragment's fetchState to 1.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvMenuAdapter;

import org.json.JSONObject;

public final class VendorDisclosureFetchTask implements Runnable {
    public final retrofit2.Response response;
    public final VendorDetailTVFragment fragment;

    public VendorDisclosureFetchTask(retrofit2.Response response, VendorDetailTVFragment vendorFragment) {
        this.response = response;
        this.fragment = vendorFragment;
    }

    @Override
    public final void run() {
        String result;
        retrofit2.Response disclosureResponse = this.response;
        VendorDetailTVFragment fragment = this.fragment;

        try {
            result = (String) disclosureResponse.body();
            // A null body, as Retrofit returns for an unsuccessful response, leaves fetchState and
            // the adapter unchanged.
            if (result != null) {
                JSONObject vendorResponse = new JSONObject(result);
                JSONObject vendorDetails = fragment.buildVendorDetails(fragment.vendorTemplate, vendorResponse);
                TvMenuAdapter menuAdapter = fragment.menuAdapter;
                if (menuAdapter != null) {
                    menuAdapter.vendorDetails = vendorDetails;
                }
                fragment.fetchState = 1;
            }
        } catch (Exception exception) {
            ErrorLogger.log("Error while fetching IAB Vendor Disclosure details:  ", exception.getMessage(), "TV Vendor");
        }
    }
}
