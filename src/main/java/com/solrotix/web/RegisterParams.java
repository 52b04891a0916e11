/*
 * Plain public-field holder for registration values. RED/red and BLUE/blue are distinct fields
 * that differ only in case.
 */
package com.solrotix.web;

public class RegisterParams {
    public String swid;
    public String RED;
    public String red;
    public String blue;
    public String BLUE;
    public String username;
    public String link;
    public String espnAuth;
    public String action;
}
