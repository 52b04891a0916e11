/*
 * Empty final type that serves as the payload returned by the provider in b.java.
 */
package com.google.android.gms.ads.nonagon.util.logging.csi;

public final class a {
}
