/*
 * Gson-mapped wrapper whose only field takes the array under the JSON key "mvpd"; the getter
 * returns it unchanged, possibly null.
 */
package com.adobe.adobepass.accessenabler.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Mvpds {


        @SerializedName("mvpd")
        private ArrayList<Mvpd> mvpd;

        public ArrayList<Mvpd> getMvpd() {
            return mvpd;
        }

        public void setMvpd(ArrayList<Mvpd> mvpd) {
            this.mvpd = mvpd;
        }

}
