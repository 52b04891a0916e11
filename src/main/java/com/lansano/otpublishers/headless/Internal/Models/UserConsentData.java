/*
 * Public mutable holder for a name, a type and a JSON groups array.
 */
package com.lansano.otpublishers.headless.Internal.Models;

import org.json.JSONArray;

public final class UserConsentData {
    public String name;
    public String type;
    public JSONArray groups;
}
