// Stand-in for com.adobe.adobepass.accessenabler.models.MetadataKey (Adobe Pass AccessEnabler SDK, not served):
// which metadata is asked for (the key number) and its name/value arguments, such as "resource_id".
package com.adobe.adobepass.accessenabler.models;

import android.util.Pair;

import java.util.ArrayList;

public class MetadataKey {
    private final int key;
    private final ArrayList<Pair<String, String>> arguments = new ArrayList<>();

    public MetadataKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void addArgument(Pair<String, String> argument) {
        arguments.add(argument);
    }

    /** The arguments as text, "name=value" pairs joined by ", ", so a caller can look for a metadata name. */
    public String getArgumentsAsString() {
        StringBuilder text = new StringBuilder();
        for (Pair<String, String> argument : arguments) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(argument.first).append('=').append(argument.second);
        }
        return text.toString();
    }
}
