/*
 * Carries ad-request settings in final fields: boolean flags, consent and privacy strings, the
 * player size and an optional string map. Values are gathered in the nested Builder; the private
 * constructor reads them through the Builder's static getters and builds a "WxH" size string only
 * when both dimensions were set. As a Parcelable, writeToParcel and the Parcel constructor must
 * write and read the fields in exactly the same order. Booleans travel as single bytes, and the
 * map travels as a count followed by key/value strings, with -1 marking a null map.
 */
package com.solrotix.watchespn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdvertisingData implements Parcelable {
   /**
    * Android's Parcelable machinery finds this static CREATOR to rebuild instances.
    * createFromParcel goes through the public (int, Parcel) constructor, whose int argument is
    * ignored.
    */
   public static final Creator<AdvertisingData> CREATOR = new Creator<AdvertisingData>() {
      @Override
      public AdvertisingData createFromParcel(Parcel parcel) {
         return new AdvertisingData(0, parcel);
      }

      @Override
      public AdvertisingData[] newArray(int size) {
         return new AdvertisingData[size];
      }
   };
   /**
    * May be null: the Builder leaves it null unless additionalValues(...) is called, and a
    * parcelled count of -1 restores null.
    */
   final HashMap<String, String> additionalValues;
   final String addtlConsent;
   final String consentMode;
   final boolean devEnvironment;
   final String fcap;
   final String hip;
   final boolean isAutoPlay;
   final boolean isMute;
   final String ppid;
   final String rdp;
   final String tcString;
   final String usPrivacy;
   /**
    * Either "WxH" (width 640 and height 360 give "640x360") or null when either dimension was
    * never set. In the null case, width and height are both stored as 0.
    */
   final String videoPlayerSize;
   final int videoPlayerHeight;
   final int videoPlayerWidth;

   /**
    * Copies every Builder field through the Builder's static getters, then derives the three size
    * fields from the two dimensions.
    */
   private AdvertisingData(AdvertisingData.Builder builder) {
      this.devEnvironment = AdvertisingData.Builder.getDevEnvironment(builder);
      this.ppid = AdvertisingData.Builder.getPpid(builder);
      this.fcap = AdvertisingData.Builder.getFcap(builder);
      this.isAutoPlay = AdvertisingData.Builder.getIsAutoPlay(builder);
      this.isMute = AdvertisingData.Builder.getIsMute(builder);
      this.additionalValues = AdvertisingData.Builder.getAdditionalValues(builder);
      this.hip = AdvertisingData.Builder.getHip(builder);
      this.rdp = AdvertisingData.Builder.getRdp(builder);
      this.usPrivacy = AdvertisingData.Builder.getUsPrivacy(builder);
      this.tcString = AdvertisingData.Builder.getTcString(builder);
      this.addtlConsent = AdvertisingData.Builder.getAddtlConsent(builder);
      this.consentMode = AdvertisingData.Builder.getConsentMode(builder);
      // Integer.MIN_VALUE is the Builder's unset marker. With width 640 and height 360 the result
      // is "640x360", 360 and 640. If only the width was set, the size, height and width end up as
      // null, 0 and 0, so a half-specified size is dropped.
      if(AdvertisingData.Builder.getVideoPlayerWidth(builder) != Integer.MIN_VALUE && AdvertisingData.Builder.getVideoPlayerHeight(builder) != Integer.MIN_VALUE) {
         this.videoPlayerSize = AdvertisingData.Builder.getVideoPlayerWidth(builder) + "x" + AdvertisingData.Builder.getVideoPlayerHeight(builder);
         this.videoPlayerHeight = AdvertisingData.Builder.getVideoPlayerHeight(builder);
         this.videoPlayerWidth = AdvertisingData.Builder.getVideoPlayerWidth(builder);
      } else {
         this.videoPlayerSize = null;
         this.videoPlayerHeight = 0;
         this.videoPlayerWidth = 0;
      }

   }

   /**
    * Public route used by Builder.build(); the int argument is ignored and only selects this
    * overload.
    */
   public AdvertisingData(AdvertisingData.Builder builder, int unused) {
      this(builder);
   }

   /**
    * Reads in the exact order writeToParcel writes: the three leading flags with ppid and fcap
    * between them, then the size string, width, height, the six privacy strings and finally the
    * map. Changing the order on one side alone shifts every later read.
    */
   private AdvertisingData(Parcel parcel) {
      boolean flag;
      // Any nonzero byte reads as true; writeToParcel itself only writes 0 or 1.
      if(parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.devEnvironment = flag;
      this.ppid = parcel.readString();
      this.fcap = parcel.readString();
      if(parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isAutoPlay = flag;
      if(parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isMute = flag;
      // The size string is taken as written rather than rebuilt from width and height, so a null
      // size parcelled with 0 and 0 comes back unchanged.
      this.videoPlayerSize = parcel.readString();
      this.videoPlayerWidth = parcel.readInt();
      this.videoPlayerHeight = parcel.readInt();
      this.hip = parcel.readString();
      this.rdp = parcel.readString();
      this.usPrivacy = parcel.readString();
      this.tcString = parcel.readString();
      this.addtlConsent = parcel.readString();
      this.consentMode = parcel.readString();
      // A count of -1 is writeToParcel's null-map marker; any negative count yields null, while 0
      // yields an empty map. For a count of 2, the next four strings are read as key, value, key,
      // value.
      int count = parcel.readInt();
      if(count >= 0) {
         this.additionalValues = new HashMap<>(count);

         for(int index = 0; index < count; ++index) {
            // The key is read before the value because Java evaluates arguments left to right. If
            // a key repeats, the later value replaces the earlier one.
            this.additionalValues.put(parcel.readString(), parcel.readString());
         }
      } else {
         this.additionalValues = null;
      }

   }

   /**
    * Public route used by CREATOR; the int argument is ignored.
    */
   public AdvertisingData(int unused, Parcel parcel) {
      this(parcel);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      byte devEnvironmentByte;
      if(this.devEnvironment) {
         devEnvironmentByte = 1;
      } else {
         devEnvironmentByte = 0;
      }

      parcel.writeByte(devEnvironmentByte);
      parcel.writeString(this.ppid);
      parcel.writeString(this.fcap);
      byte autoPlayByte;
      if(this.isAutoPlay) {
         autoPlayByte = 1;
      } else {
         autoPlayByte = 0;
      }

      parcel.writeByte(autoPlayByte);
      byte muteByte;
      if(this.isMute) {
         muteByte = 1;
      } else {
         muteByte = 0;
      }

      parcel.writeByte(muteByte);
      parcel.writeString(this.videoPlayerSize);
      parcel.writeInt(this.videoPlayerWidth);
      parcel.writeInt(this.videoPlayerHeight);
      parcel.writeString(this.hip);
      parcel.writeString(this.rdp);
      parcel.writeString(this.usPrivacy);
      parcel.writeString(this.tcString);
      parcel.writeString(this.addtlConsent);
      parcel.writeString(this.consentMode);
      // A null map is written as -1 so the reader can restore null rather than an empty map.
      // Otherwise the size comes first, followed by each key and its value in the map's iteration
      // order.
      if(this.additionalValues != null) {
         parcel.writeInt(this.additionalValues.size());
         Iterator<Map.Entry<String, String>> iterator = this.additionalValues.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
         }
      } else {
         parcel.writeInt(-1);
      }

   }

   /**
    * Mutable collector for AdvertisingData. Strings and the map start as null, flags as false, and
    * both dimensions as Integer.MIN_VALUE, which the outer constructor treats as unset. Every
    * setter returns this for chaining.
    */
   public static class Builder {
      private HashMap<String, String> additionalValues = null;
      private String addtlConsent = null;
      private String consentMode = null;
      private boolean devEnvironment = false;
      private String fcap = null;
      private String hip = null;
      private boolean isAutoPlay = false;
      private boolean isMute = false;
      private String ppid = null;
      private String rdp = null;
      private String tcString = null;
      private String usPrivacy = null;
      /**
       * Because Integer.MIN_VALUE means unset, passing that exact value to a dimension setter also
       * counts as unset.
       */
      private int videoPlayerHeight = Integer.MIN_VALUE;
      private int videoPlayerWidth = Integer.MIN_VALUE;

      /**
       * The static getters let the outer constructor read the private fields. This one returns the
       * Builder's own map, which the outer constructor stores without copying.
       */
      public static HashMap getAdditionalValues(AdvertisingData.Builder builder) {
         return builder.additionalValues;
      }

      public static String getAddtlConsent(AdvertisingData.Builder builder) {
         return builder.addtlConsent;
      }

      public static String getConsentMode(AdvertisingData.Builder builder) {
         return builder.consentMode;
      }

      public static boolean getDevEnvironment(AdvertisingData.Builder builder) {
         return builder.devEnvironment;
      }

      public static String getFcap(AdvertisingData.Builder builder) {
         return builder.fcap;
      }

      public static String getHip(AdvertisingData.Builder builder) {
         return builder.hip;
      }

      public static boolean getIsAutoPlay(AdvertisingData.Builder builder) {
         return builder.isAutoPlay;
      }

      public static boolean getIsMute(AdvertisingData.Builder builder) {
         return builder.isMute;
      }

      public static String getPpid(AdvertisingData.Builder builder) {
         return builder.ppid;
      }

      public static String getRdp(AdvertisingData.Builder builder) {
         return builder.rdp;
      }

      public static String getTcString(AdvertisingData.Builder builder) {
         return builder.tcString;
      }

      public static String getUsPrivacy(AdvertisingData.Builder builder) {
         return builder.usPrivacy;
      }

      public static int getVideoPlayerHeight(AdvertisingData.Builder builder) {
         return builder.videoPlayerHeight;
      }

      public static int getVideoPlayerWidth(AdvertisingData.Builder builder) {
         return builder.videoPlayerWidth;
      }

      /**
       * Copies the given map into a new HashMap, so later changes to the caller's map do not reach
       * this Builder. A null argument throws NullPointerException from the HashMap copy
       * constructor.
       */
      public AdvertisingData.Builder additionalValues(Map<String, String> map) {
         this.additionalValues = new HashMap<>(map);
         return this;
      }

      public AdvertisingData.Builder addtlConsent(String addtlConsent) {
         this.addtlConsent = addtlConsent;
         return this;
      }

      public AdvertisingData.Builder autoPlay(boolean isAutoPlay) {
         this.isAutoPlay = isAutoPlay;
         return this;
      }

      /**
       * Each call creates a new AdvertisingData from the Builder's current values.
       */
      public AdvertisingData build() {
         return new AdvertisingData(this, 0);
      }

      public AdvertisingData.Builder consentMode(String consentMode) {
         this.consentMode = consentMode;
         return this;
      }

      public AdvertisingData.Builder devEnvironment(boolean devEnvironment) {
         this.devEnvironment = devEnvironment;
         return this;
      }

      public AdvertisingData.Builder fcap(String fcap) {
         this.fcap = fcap;
         return this;
      }

      public AdvertisingData.Builder hip(String hip) {
         this.hip = hip;
         return this;
      }

      public AdvertisingData.Builder mute(boolean isMute) {
         this.isMute = isMute;
         return this;
      }

      public AdvertisingData.Builder ppid(String ppid) {
         this.ppid = ppid;
         return this;
      }

      public AdvertisingData.Builder rdp(String rdp) {
         this.rdp = rdp;
         return this;
      }

      public AdvertisingData.Builder tcString(String tcString) {
         this.tcString = tcString;
         return this;
      }

      public AdvertisingData.Builder usPrivacy(String usPrivacy) {
         this.usPrivacy = usPrivacy;
         return this;
      }

      /**
       * No range check is made: zero or negative values are kept and appear in the size string.
       * For example, width 0 and height -1 give "0x-1"; only Integer.MIN_VALUE counts as unset.
       */
      public AdvertisingData.Builder videoPlayerHeight(int videoPlayerHeight) {
         this.videoPlayerHeight = videoPlayerHeight;
         return this;
      }

      public AdvertisingData.Builder videoPlayerWidth(int videoPlayerWidth) {
         this.videoPlayerWidth = videoPlayerWidth;
         return this;
      }
   }
}
