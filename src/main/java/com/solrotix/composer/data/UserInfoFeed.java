/*
 * Plain record of basic profile values for one user.
 */
package com.solrotix.composer.data;

public class UserInfoFeed {
    public String isPremium;
    public String gender;
    public int age;
    public String username;
    public String firstName;
}
