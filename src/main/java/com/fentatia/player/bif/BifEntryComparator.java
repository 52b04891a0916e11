/*
 * Orders BifEntry items by delegating every comparison to BifEntryList.compareEntries, so the
 * sorting rule lives there.
 */
package com.fentatia.player.bif;

import java.util.Comparator;

public final class BifEntryComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return BifEntryList.compareEntries((BifEntry) first, (BifEntry) second);
    }
}
