package unnamed;

import java.util.Comparator;

/**
 * Orders the paywalls of a bundle by their {@code order} field, lowest first; a paywall without
 * an order comes last. Both bundle models (billing's and http's) sort their paywalls with it when
 * they are unparcelled.
 */
public final class PaywallComparator implements Comparator<Object> {
    private static final Comparator<Integer> ORDER = Comparator.nullsLast(Comparator.naturalOrder());

    /** The bundle whose paywalls this sorts. */
    private final Object bundle;

    public PaywallComparator(com.solrotix.billing.models.packages.Bundle bundle) {
        this.bundle = bundle;
    }

    public PaywallComparator(com.solrotix.http.models.packages.Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int compare(Object first, Object second) {
        return ORDER.compare(orderOf(first), orderOf(second));
    }

    private static Integer orderOf(Object paywall) {
        if (paywall instanceof com.solrotix.billing.models.packages.Paywall) {
            return ((com.solrotix.billing.models.packages.Paywall) paywall).order;
        }
        if (paywall instanceof com.solrotix.http.models.packages.Paywall) {
            return ((com.solrotix.http.models.packages.Paywall) paywall).order;
        }
        return null;
    }
}
