package com.evtetec.player.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Records where in the app playback was started, as a sealed set of Parcelable locations. Story
 * and WebVal each carry one string. The other four are singletons with no data: each writes a
 * placeholder int that its creator reads back and discards before returning the same instance.
 */
sealed class PlayLocation : Parcelable {
  /**
   * The sport defaults to "", but a null value can still be passed in and survives parceling.
   */
  data class Story(val sport: String? = "") : PlayLocation() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // writeString accepts null, so a null sport is written and then read back as null.
      dest.writeString(sport)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Story> {
        // readString returns a nullable String, which matches Story's nullable sport.
        override fun createFromParcel(parcel: Parcel) = Story(parcel.readString())

        override fun newArray(size: Int): Array<Story?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class WebVal(val location: String) : PlayLocation() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(location)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<WebVal> {
        // The !! throws if the parcel holds a null string here, because location is non-null.
        override fun createFromParcel(parcel: Parcel) = WebVal(parcel.readString()!!)

        override fun newArray(size: Int): Array<WebVal?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  object PushNotification : PlayLocation() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The written 1 carries no meaning and exists only so the creator has one int to consume.
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PushNotification> {
      override fun createFromParcel(parcel: Parcel): PushNotification {
        // The int is read only to keep the parcel position in step with writeToParcel; its value
        // is ignored.
        parcel.readInt()
        return PushNotification
      }

      override fun newArray(size: Int): Array<PushNotification?> {
        return arrayOfNulls(size)
      }
    }
  }

  object PlayerCard : PlayLocation() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlayerCard> {
      // Returns the single PlayerCard object, so unparceling preserves identity.
      override fun createFromParcel(parcel: Parcel): PlayerCard {
        parcel.readInt()
        return PlayerCard
      }

      override fun newArray(size: Int): Array<PlayerCard?> {
        return arrayOfNulls(size)
      }
    }
  }

  object Playlist : PlayLocation() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Playlist> {
      // Same placeholder read as the other singleton locations, and it returns the shared Playlist
      // instance.
      override fun createFromParcel(parcel: Parcel): Playlist {
        parcel.readInt()
        return Playlist

      }
      override fun newArray(size: Int): Array<Playlist?> {
        return arrayOfNulls(size)
      }
    }
  }

  object NewsFeed : PlayLocation() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NewsFeed> {
      // Consumes the int that writeToParcel wrote, then returns NewsFeed itself.
      override fun createFromParcel(parcel: Parcel): NewsFeed {
        parcel.readInt()
        return NewsFeed
      }

      override fun newArray(size: Int): Array<NewsFeed?> {
        return arrayOfNulls(size)
      }
    }
  }
}
