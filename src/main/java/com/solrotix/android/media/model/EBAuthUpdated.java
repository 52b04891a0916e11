package com.solrotix.android.media.model;

/**
 * EventBus indicating that auth has been updated
 */
public class EBAuthUpdated {
}
