package com.solrotix.nativefb;

/**
 * The account cookies and token that the Facebook connect service gives back for a linked account.
 */
public class EspnNativeFbCredentials {

    private String mBlue;
    private String mRed;
    private String mSwid;
    private String mEspnAuth;

    public String getBlue() {
        return mBlue;
    }

    public void setBlue(String blue) {
        mBlue = blue;
    }

    public String getRed() {
        return mRed;
    }

    public void setRed(String red) {
        mRed = red;
    }

    public String getSwid() {
        return mSwid;
    }

    public void setSwid(String swid) {
        mSwid = swid;
    }

    public String getEspnAuth() {
        return mEspnAuth;
    }

    public void setEspnAuth(String espnAuth) {
        mEspnAuth = espnAuth;
    }
}
