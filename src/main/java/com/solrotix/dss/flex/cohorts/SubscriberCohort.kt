package com.solrotix.dss.flex.cohorts

/**
 * Predefined subscriber cohorts, each identified by its [type] string.
 */
public enum class SubscriberCohort(val type: String) {
    /**
     * A cohort that indicates that a subscriber's billing is on hold.
     */
    BILLING_ON_HOLD("billing_on_hold"),

    /**
     * A cohort that indicates that a subscriber is a wholesale user.
     */
    IS_WHOLESALE_USER("wholesale_user"),

    /**
     * A cohort that indicates that a subscriber is a wholesale user of a Multichannel Video Programming
     * Distributor (MVPD).
     */
    IS_WHOLESALE_MVPD_USER("wholesale_mvpd_user"),

    /**
     * A cohort that indicates that a subscriber's device is unlinked.
     */
    DEVICE_UNLINKED("device_unlinked")
}
