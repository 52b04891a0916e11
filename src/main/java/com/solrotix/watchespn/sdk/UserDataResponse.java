/*
 * Models a nested user, authentication and ISP response. ipAuthenticated is true only when every
 * level is present and the ISP name is non-empty. imageHref is not checked.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

@SuppressWarnings("WeakerAccess")
class UserDataResponse {

    public User user;

    public UserDataResponse() {}

    public boolean ipAuthenticated() {
        return user != null && user.authentication != null && user.authentication.isp != null && !TextUtils.isEmpty(user.authentication.isp.name);
    }

    public static class User {
        Authentication authentication;
    }

    public static class Authentication {
        public Isp isp;
    }

    public static class Isp {
        public String name;
        public String imageHref;
    }
}
