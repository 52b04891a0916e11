/*
 * Plain holder for a preference type's id, name, code, deletable flag and maxAllowed count.
 */
package com.solrotix.fan.data;

public class FanType {
    public int id;
    public String name;
    public String code;
    public boolean isDeletable;
    public int maxAllowed;
}
