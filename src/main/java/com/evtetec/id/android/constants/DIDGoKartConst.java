/*
 * Key strings for the goKart block, its marketing permission lists and their status.
 */
package com.evtetec.id.android.constants;

public interface DIDGoKartConst {
    String GO_KART_KEY = "goKart";
    String MARKETING_PERMISSIONS_KEY = "marketingPermissions";
    String LISTS_KEY = "lists";
    String STATUS_KEY = "status";
}
