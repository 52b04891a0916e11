/*
 * Orders BifEntry objects by delegating to BifEntryList.compareEntries; both arguments must be
 * BifEntry objects, or the casts throw.
 */
package com.evtetec.dmp.trickplay.bif;

import java.util.Comparator;

public final class BifEntryComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        BifEntry firstEntry = (BifEntry)first;
        BifEntry secondEntry = (BifEntry)second;
        return BifEntryList.compareEntries(firstEntry, secondEntry);
    }
}
