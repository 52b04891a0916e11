// Stand-in for a minified name of com.google.android.play:age-signals (not served): the check's result, read by
// AgeSignalsService as e() = user status, a() = lower age bound, b() = upper age bound (each may be absent).
package com.google.android.play.agesignals;

public final class b {
    private final Integer userStatus;
    private final Integer ageLower;
    private final Integer ageUpper;

    public b(Integer userStatus, Integer ageLower, Integer ageUpper) {
        this.userStatus = userStatus;
        this.ageLower = ageLower;
        this.ageUpper = ageUpper;
    }

    public Integer e() {
        return userStatus;
    }

    public Integer a() {
        return ageLower;
    }

    public Integer b() {
        return ageUpper;
    }
}
