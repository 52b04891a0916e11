/*
 * Holds the core details nested in a sport or team: default league, college, logos and the
 * isNational flag.
 */
package com.solrotix.fan.data;

public class FanCoreData {

  public DefaultLeague defaultLeague;
  public College college;
  public Logo[] logos;
  public boolean isNational;

  public static class DefaultLeague {
    public String groupId;
    public String name;
    public String alternateName;
    public String shortAlternateName;
    public String abbreviation;
  }

  public static class College {
    /**
     * Java allows $ in field names, so this maps a JSON key spelled $ref as is.
     */
    public String $ref;
    public String id;
    public String shortName;
    public String name;
    public String mascot;
  }

  public static class Logo {
    public String alt;
    public String width;
    public String height;
    public String[] rel;
    public String href;
  }
}
