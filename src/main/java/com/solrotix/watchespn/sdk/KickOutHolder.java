/*
 * Keeps a list of Long values that starts empty and is open to direct mutation.
 */
package com.solrotix.watchespn.sdk;

import java.util.ArrayList;
import java.util.List;

class KickOutHolder {
    public List<Long> kickOutOccurrences;

    public KickOutHolder() {
        kickOutOccurrences = new ArrayList<>();
    }
}
