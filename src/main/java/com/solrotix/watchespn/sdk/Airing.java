/*
 * Models one airing as the airings answer gives it, together with the nested value types it
 * carries, such as source, network, program, tracking, brands, packages and multiview. Public
 * fields and the Parcel constructor fill the data, and the many small accessors turn absent nested
 * objects and nullable Booleans into plain answers: empty strings, null or false, depending on the
 * method. Airing and every nested type are Parcelable, and each reader must consume values in
 * exactly the order its writeToParcel emits them. Multiview holds further Airing objects, so
 * parcelling an airing can recurse into the same read and write code for its sub-airings.
 */
package com.solrotix.watchespn.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Equality and hashing are by value over the fields compared below, with nested objects compared
 * through their own equals, so two airings parsed from the same data compare equal.
 */
public class Airing implements Parcelable {
	public String id;
	public String seriesId;
	public String airingId;
	public String simulcastAiringId;
	public String name;
	public String shortName;
	public String feedName;
	public String feedType;
	public String language;
	/**
	 * Read only through imageUrl(), which yields an empty string when no image is present.
	 */
	private Image image;
	public String description;
	public String type;
	public String startDateTime;
	public String shortDate;
	public String endDateTime;
	public String originalAiringStartDateTime;
	/**
	 * Matched by the canXxxAuth methods as exact, case-sensitive entries, so "DIRECT" matches and
	 * "direct" does not.
	 */
	public List<String> authTypes;
	public String adobeRSS;
	/**
	 * Most playback and measurement answers come from here: sourceUrl, playbackId, the has...
	 * flags, isShieldAuth and sharedAdInventory all return false or an empty string while it is
	 * null.
	 */
	private Source source;
	public String firstPresented;
	private Network network;
	public Sport sport;
	public League league;
	private Links links;
	private Program program;
	private Tracking tracking;
	/**
	 * These nullable Longs go through the parcel as a presence byte (0 for null, 1 for present)
	 * followed by the long only when present.
	 */
	public Long duration;
	public Long broadcastStartOffset;
	public Long eventId;
	public Long gameId;
	public Long seekInSeconds;
	/**
	 * These Boolean fields are tri-state; the public accessors below collapse null to false, so a
	 * missing value reads the same as an explicit false.
	 */
	private Boolean requiresLinearPlayback;
	private Boolean allowStartOver;
	private String tier;
	private Boolean includeSponsor;
	// Whether the airing is blacked out where the device is, as the airings answer gives it.
	private Boolean blackedOut;
	/**
	 * The private fields have no setters in this class, so within it they get values only through
	 * the Parcel constructor.
	 */
	private List<Package> packages;
	private Image purchaseImage;
	private Image pickerImage;
	/**
	 * Only the first entry is consulted by brandId, brandName and brandType.
	 */
	private List<Brand> brands;
	public Boolean isPPV;
	public Boolean isPurchasable;
	public Multiview multiview;
	public Boolean isReAir;
	private Boolean interactiveModeAvailable;
	private String status;

	/**
	 * Leaves every field null, so each accessor then takes its fallback: false, an empty string,
	 * null or id.
	 */
	public Airing() {}

	/**
	 * The read order here must match writeToParcel step by step, and it is not the declaration
	 * order: firstPresented comes before source, and authTypes comes after tracking. Inserting or
	 * moving one read shifts every later value onto the wrong field.
	 */
	public Airing(Parcel in) {
		id = in.readString();
		seriesId = in.readString();
		airingId = in.readString();
		simulcastAiringId = in.readString();
		name = in.readString();
		shortName = in.readString();
		feedName = in.readString();
		feedType = in.readString();
		language = in.readString();
		// writeParcelable writes a null marker for a missing object, so a null nested value comes
		// back as null here rather than as an empty object.
		image = in.readParcelable(Image.class.getClassLoader());
		description = in.readString();
		type = in.readString();
		startDateTime = in.readString();
		shortDate = in.readString();
		endDateTime = in.readString();
		originalAiringStartDateTime = in.readString();
		firstPresented = in.readString();
		source = in.readParcelable(Source.class.getClassLoader());
		network = in.readParcelable(Network.class.getClassLoader());
		sport = in.readParcelable(Sport.class.getClassLoader());
		league = in.readParcelable(League.class.getClassLoader());
		links = in.readParcelable(Links.class.getClassLoader());
		program = in.readParcelable(Program.class.getClassLoader());
		tracking = in.readParcelable(Tracking.class.getClassLoader());
		// Pairs with writeStringList; a null list was written with a null marker and reads back as
		// null, not as an empty list.
		authTypes = in.createStringArrayList();
		adobeRSS = in.readString();
		// Presence byte from writeToParcel: 0 means the Long was null and no long follows, so
		// reading a long here would consume the next field's bytes.
		if (in.readByte() == 0) {
			duration = null;
		} else {
			duration = in.readLong();
		}
		if (in.readByte() == 0) {
			broadcastStartOffset = null;
		} else {
			broadcastStartOffset = in.readLong();
		}
		if (in.readByte() == 0) {
			eventId = null;
		} else {
			eventId = in.readLong();
		}
		if (in.readByte() == 0) {
			gameId = null;
		} else {
			gameId = in.readLong();
		}
		if (in.readByte() == 0) {
			seekInSeconds = null;
		} else {
			seekInSeconds = in.readLong();
		}
		// Tri-state decode: 0 gives null, 1 gives true, and any other byte (the writer uses 2)
		// gives false.
		byte tmpRequiresLinearPlayback = in.readByte();
		requiresLinearPlayback = tmpRequiresLinearPlayback == 0 ? null : tmpRequiresLinearPlayback == 1;
		byte tmpAllowStartOver = in.readByte();
		allowStartOver = tmpAllowStartOver == 0 ? null : tmpAllowStartOver == 1;
		tier = in.readString();
		byte tmpIncludeSponsor = in.readByte();
		includeSponsor = tmpIncludeSponsor == 0 ? null : tmpIncludeSponsor == 1;
		byte tmpBlackedOut = in.readByte();
		blackedOut = tmpBlackedOut == 0 ? null : tmpBlackedOut == 1;
		// Built from the Package creator to match writeTypedList; the same pattern reads brands
		// further down.
		packages = in.createTypedArrayList(Package.CREATOR);
		purchaseImage = in.readParcelable(Image.class.getClassLoader());
		pickerImage = in.readParcelable(Image.class.getClassLoader());
		brands = in.createTypedArrayList(Brand.CREATOR);
		byte tmpIsPPV = in.readByte();
		isPPV = tmpIsPPV == 0 ? null : tmpIsPPV == 1;
		byte tmpIsPurchasable = in.readByte();
		isPurchasable = tmpIsPurchasable == 0 ? null : tmpIsPurchasable == 1;
		// Reading a Multiview reads its sub-airings through Airing.CREATOR, so this constructor
		// can run again, nested, for each of them.
		multiview = in.readParcelable(Multiview.class.getClassLoader());
		byte tmpIsReAir = in.readByte();
		isReAir = tmpIsReAir == 0 ? null : tmpIsReAir == 1;
		byte tmpInteractiveModeAvailable = in.readByte();
		interactiveModeAvailable = tmpInteractiveModeAvailable == 0 ? null : tmpInteractiveModeAvailable == 1;
		status = in.readString();
	}

	/**
	 * Android uses this creator to rebuild airings from a Parcel, including typed lists and arrays
	 * of them.
	 */
	public static final Creator<Airing> CREATOR = new Creator<Airing>() {
		@Override
		public Airing createFromParcel(Parcel in) {
			return new Airing(in);
		}

		@Override
		public Airing[] newArray(int size) {
			return new Airing[size];
		}
	};

	/**
	 * Returns null both when the list is null and when it is empty, so the three brand accessors
	 * need only one null check.
	 */
	private Brand getFirstBrand() {
		if (brands == null || brands.isEmpty()) {
			return null;
		}
		return brands.get(0);
	}

	/**
	 * An exact, case-sensitive comparison against the literal; a missing source or a null
	 * commercialReplacement gives false.
	 */
	private boolean sharedAdInventory() {
		return source != null && TextUtils.equals(source.commercialReplacement, "SHARED INV");
	}

	/**
	 * A null field yields false, so callers cannot tell "absent" from an explicit false.
	 */
	public boolean requiresLinearPlayback() {
		return requiresLinearPlayback != null && requiresLinearPlayback;
	}

	public boolean isSponsored() {
		return includeSponsor != null && includeSponsor;
	}

	public boolean isBlackedOut() {
		return blackedOut != null && blackedOut;
	}

	public boolean allowStartOver() {
		return allowStartOver != null && allowStartOver;
	}

	/**
	 * Unlike most string accessors here, the brand accessors return null rather than an empty
	 * string when there is no brand.
	 */
	public String brandId() {
		Brand brand = getFirstBrand();
		return brand != null ? brand.id : null;
	}

	public String brandName() {
		Brand brand = getFirstBrand();
		return brand != null ? brand.name : null;
	}

	public String brandType() {
		Brand brand = getFirstBrand();
		return brand != null ? brand.type : null;
	}

	/**
	 * The names of the packages that sell this airing, in the airing's order.
	 */
	public Set<String> packages() {
		Set<String> names = new LinkedHashSet<>();
		if (packages != null) {
			for (Package aPackage : packages) {
				names.add(aPackage.name);
			}
		}
		return names;
	}

	/**
	 * authTypes is a List, so contains is a linear scan; a null list gives false for every auth
	 * type.
	 */
	public boolean canDirectAuth() {
		return authTypes != null && authTypes.contains("DIRECT");
	}

	public boolean canIspAuth() {
		return authTypes != null && authTypes.contains("ISP");
	}

	public boolean canMvpdAuth() {
		return authTypes != null && authTypes.contains("MVPD");
	}

	public boolean canOpenAuth() {
		return authTypes != null && authTypes.contains("OPEN");
	}

	// TV Everywhere: signing in through a TV provider, either a pay-TV distributor (MVPD) or an ISP,
	// as the media playlist classes an airing's TVE route.
	public boolean canTveAuth() {
		return canMvpdAuth() || canIspAuth();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Airing airing = (Airing) o;
		return Objects.equals(id, airing.id) &&
				Objects.equals(airingId, airing.airingId) &&
				Objects.equals(simulcastAiringId, airing.simulcastAiringId) &&
				Objects.equals(name, airing.name) &&
				Objects.equals(shortName, airing.shortName) &&
				Objects.equals(feedName, airing.feedName) &&
				Objects.equals(feedType, airing.feedType) &&
				Objects.equals(language, airing.language) &&
				Objects.equals(image, airing.image) &&
				Objects.equals(description, airing.description) &&
				Objects.equals(type, airing.type) &&
				Objects.equals(startDateTime, airing.startDateTime) &&
				Objects.equals(shortDate, airing.shortDate) &&
				Objects.equals(endDateTime, airing.endDateTime) &&
				Objects.equals(originalAiringStartDateTime, airing.originalAiringStartDateTime) &&
				Objects.equals(firstPresented, airing.firstPresented) &&
				Objects.equals(source, airing.source) &&
				Objects.equals(network, airing.network) &&
				Objects.equals(sport, airing.sport) &&
				Objects.equals(league, airing.league) &&
				Objects.equals(links, airing.links) &&
				Objects.equals(program, airing.program) &&
				Objects.equals(tracking, airing.tracking) &&
				Objects.equals(authTypes, airing.authTypes) &&
				Objects.equals(adobeRSS, airing.adobeRSS) &&
				Objects.equals(duration, airing.duration) &&
				Objects.equals(broadcastStartOffset, airing.broadcastStartOffset) &&
				Objects.equals(eventId, airing.eventId) &&
				Objects.equals(gameId, airing.gameId) &&
				Objects.equals(seekInSeconds, airing.seekInSeconds) &&
				Objects.equals(requiresLinearPlayback, airing.requiresLinearPlayback) &&
				Objects.equals(allowStartOver, airing.allowStartOver) &&
				Objects.equals(tier, airing.tier) &&
				Objects.equals(includeSponsor, airing.includeSponsor) &&
				Objects.equals(blackedOut, airing.blackedOut) &&
				Objects.equals(packages, airing.packages) &&
				Objects.equals(purchaseImage, airing.purchaseImage) &&
				Objects.equals(pickerImage, airing.pickerImage) &&
				Objects.equals(brands, airing.brands) &&
				Objects.equals(isPPV, airing.isPPV) &&
				Objects.equals(isPurchasable, airing.isPurchasable) &&
				Objects.equals(isReAir, airing.isReAir) &&
				Objects.equals(status, airing.status);
	}

	/**
	 * Returns null without a multiview, but an empty list when a multiview exists with no airings,
	 * because Multiview starts its list empty.
	 */
	public List<Airing> getMultiviewAirings() {
		return multiview != null ? multiview.airings : null;
	}

	/**
	 * Falls back to an empty string only when network is absent; a network whose type is null
	 * still yields null.
	 */
	public String getNetworkType() {
		return network != null ? network.type : "";
	}

	/**
	 * Both a missing source and a null flag count as false; the next two methods follow the same
	 * pattern for their own flags.
	 */
	public boolean hasEspnId3Heartbeats() {
		if (source != null) {
			Boolean hasEspnId3Heartbeats = source.hasEspnId3Heartbeats;
			if (hasEspnId3Heartbeats != null) {
				return hasEspnId3Heartbeats;
			}
		}
		return false;
	}

	public boolean hasNielsenWatermarks() {
		if (source != null) {
			Boolean hasNielsenWatermarks = source.hasNielsenWatermarks;
			if (hasNielsenWatermarks != null) {
				return hasNielsenWatermarks;
			}
		}
		return false;
	}

	public boolean hasPassThroughAds() {
		if (source != null) {
			Boolean hasPassThroughAds = source.hasPassThroughAds;
			if (hasPassThroughAds != null) {
				return hasPassThroughAds;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, airingId, simulcastAiringId, name, shortName,
				feedName, feedType, language, image, description, type, startDateTime,
				shortDate, endDateTime, originalAiringStartDateTime, firstPresented,
				source, network, sport, league, links, program, tracking, authTypes,
				adobeRSS, duration, broadcastStartOffset, eventId, gameId, seekInSeconds,
				requiresLinearPlayback, allowStartOver, tier, includeSponsor, blackedOut, packages, purchaseImage, pickerImage,
				brands, isPPV, isPurchasable, multiview, status);
	}

	/**
	 * The empty-string fallback covers only a missing image; an image with a null url returns
	 * null.
	 */
	public String imageUrl() {
		return image != null ? image.url : "";
	}

	/**
	 * Declared as a boxed Boolean, but the && expression yields only true or false, so it never
	 * returns null.
	 */
	public Boolean interactiveModeAvailable() {
		return interactiveModeAvailable != null && interactiveModeAvailable;
	}

	/**
	 * Lower-cases the value before comparing, so "Shield" and "SHIELD" both match; a null
	 * authorizationType or a missing source gives false.
	 */
	public boolean isShieldAuth() {
		if (source != null) {
			String authorizationType = source.authorizationType;
			return authorizationType != null &&
					TextUtils.equals(authorizationType.toLowerCase(), "shield");
		}
		return false;
	}

	/**
	 * A missing program or a null isStudio flag both count as false.
	 */
	public boolean isStudio() {
		if (program != null) {
			Boolean isStudio = program.isStudio;
			if (isStudio != null) {
				return isStudio;
			}
		}
		return false;
	}

	public String leagueName() {
		return league != null ? league.name : "";
	}

	/**
	 * Treats the three states LIVE, UPCOMING and OVER as one group; REPLAY, any other value and a
	 * null type all give false.
	 */
	public boolean live() {
		return TextUtils.equals(type, "LIVE") ||
				TextUtils.equals(type, "UPCOMING") ||
				TextUtils.equals(type, "OVER");
	}

	/**
	 * The local variable type shadows the field; replay() still reads the airing's own type field,
	 * not network.type. For example, a network type of "linear" with an airing type of "REPLAY"
	 * gives false.
	 */
	public boolean liveLinearBroadcast() {
		if (network != null) {
			String type = network.type;
			if (type != null && TextUtils.equals(type, "linear") && !replay()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Needs isReAir to be exactly TRUE; a null isReAir counts as not a re-air. Unlike
	 * liveLinearBroadcast, this method ignores the airing type.
	 */
	public boolean liveLinearReAirBroadcast() {
		if (network != null) {
			String type = network.type;
			if (type != null && TextUtils.equals(type, "linear") && Boolean.TRUE.equals(isReAir)) {
				return true;
			}
		}
		return false;
	}

	public String networkId() {
		return network != null ? network.id : "";
	}

	public String networkName() {
		return network != null ? network.name : "";
	}

	/**
	 * Returns "1" if any of the three conditions holds, otherwise "2". With no source,
	 * hasEspnId3Heartbeats() is false, so the result is "1". With heartbeats true, pass-through
	 * ads false and a commercialReplacement other than the shared literal, the result is "2".
	 */
	public String nielsenAdLoadType() {
		return sharedAdInventory() || !hasEspnId3Heartbeats() || hasPassThroughAds() ? "1" : "2";
	}

	/**
	 * Both cross-id accessors return an empty string only when tracking is absent; a null id
	 * inside a present tracking object is returned as null.
	 */
	public String nielsenCrossId1() {
		return tracking != null ? tracking.nielsenCrossId1 : "";
	}

	public String nielsenCrossId2() {
		return tracking != null ? tracking.nielsenCrossId2 : "";
	}

	/**
	 * Collapses the live group onto one label: "UPCOMING" and "OVER" become "LIVE", "REPLAY"
	 * passes through unchanged, and a null type returns null.
	 */
	public String normalizedType() {
		return live() ? "LIVE" : type;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so a source whose url is null counts as not
	 * playable.
	 */
	public boolean playable() {
		return source != null && !TextUtils.isEmpty(sourceUrl());
	}

	/**
	 * The id-based counterpart of playable(): the check is on playbackId rather than the stream
	 * url.
	 */
	public boolean playableById() {
		return source != null && !TextUtils.isEmpty(playbackId());
	}

	public String playbackId() {
		return source != null ? source.playbackId : "";
	}

	public String programCode() {
		return program != null ? program.code : "";
	}

	public boolean replay() {
		return TextUtils.equals(type, "REPLAY");
	}

	/**
	 * Returns null, not an empty string, when links is absent, so callers must null-check the
	 * result.
	 */
	public String shareUrl() {
		return links != null ? links.mobileShare : null;
	}

	public String sourceUrl() {
		return source != null ? source.url : "";
	}

	public String sportCode() {
		return sport != null ? sport.code : "";
	}

	public String sportName() {
		return sport != null ? sport.name : "";
	}

	/**
	 * Prefers a non-empty tracking id and falls back to the airing id. For example, tracking with
	 * trackingId "" returns id, and so does a null tracking object; the result is null if id is
	 * also null.
	 */
	public String trackingId() {
		if (tracking != null && !TextUtils.isEmpty(tracking.trackingId)) {
			return tracking.trackingId;
		}
		return id;
	}

	public boolean upcoming() {
		return TextUtils.equals(type, "UPCOMING");
	}

	public boolean over() {
		return TextUtils.equals(type, "OVER");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(seriesId);
		dest.writeString(airingId);
		dest.writeString(simulcastAiringId);
		dest.writeString(name);
		dest.writeString(shortName);
		dest.writeString(feedName);
		dest.writeString(feedType);
		dest.writeString(language);
		dest.writeParcelable(image, flags);
		dest.writeString(description);
		dest.writeString(type);
		dest.writeString(startDateTime);
		dest.writeString(shortDate);
		dest.writeString(endDateTime);
		dest.writeString(originalAiringStartDateTime);
		dest.writeString(firstPresented);
		dest.writeParcelable(source, flags);
		dest.writeParcelable(network, flags);
		dest.writeParcelable(sport, flags);
		dest.writeParcelable(league, flags);
		dest.writeParcelable(links, flags);
		dest.writeParcelable(program, flags);
		dest.writeParcelable(tracking, flags);
		dest.writeStringList(authTypes);
		dest.writeString(adobeRSS);
		// Writes 0 alone for null, or 1 followed by the long, which is the form the constructor's
		// presence checks expect.
		if (duration == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(duration);
		}
		if (broadcastStartOffset == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(broadcastStartOffset);
		}
		if (eventId == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(eventId);
		}
		if (gameId == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(gameId);
		}
		if (seekInSeconds == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(seekInSeconds);
		}
		// Encodes each tri-state Boolean as one byte: 0 for null, 1 for true, 2 for false.
		dest.writeByte((byte) (requiresLinearPlayback == null ? 0 : requiresLinearPlayback ? 1 : 2));
		dest.writeByte((byte) (allowStartOver == null ? 0 : allowStartOver ? 1 : 2));
		dest.writeString(tier);
		dest.writeByte((byte) (includeSponsor == null ? 0 : includeSponsor ? 1 : 2));
		dest.writeByte((byte) (blackedOut == null ? 0 : blackedOut ? 1 : 2));
		dest.writeTypedList(packages);
		dest.writeParcelable(purchaseImage, flags);
		dest.writeParcelable(pickerImage, flags);
		dest.writeTypedList(brands);
		dest.writeByte((byte) (isPPV == null ? 0 : isPPV ? 1 : 2));
		dest.writeByte((byte) (isPurchasable == null ? 0 : isPurchasable ? 1 : 2));
		// Writes the nested Multiview, which in turn writes its sub-airings through this same
		// method.
		dest.writeParcelable(multiview, flags);
		dest.writeByte((byte) (isReAir == null ? 0 : isReAir ? 1 : 2));
		dest.writeByte((byte) (interactiveModeAvailable == null ? 0 : interactiveModeAvailable ? 1 : 2));
		dest.writeString(status);
	}

	/**
	 * Brand has only the Parcel constructor, so code in this file can create one only from a
	 * Parcel.
	 */
	public static class Brand implements Parcelable {
		public String id;
		public String name;
		public String type;

		public Brand(Parcel in) {
			id = in.readString();
			name = in.readString();
			type = in.readString();
		}

		public static final Creator<Brand> CREATOR = new Creator<Brand>() {
			@Override
			public Brand createFromParcel(Parcel in) {
				return new Brand(in);
			}

			@Override
			public Brand[] newArray(int size) {
				return new Brand[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Brand brand = (Brand) o;
			return Objects.equals(id, brand.id) &&
					Objects.equals(name, brand.name) &&
					Objects.equals(type, brand.type);
		}

		@Override
		public int hashCode() {
			return Objects.hash(id, name, type);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(name);
			dest.writeString(type);
		}
	}

	/**
	 * Holds a single url; the airing uses this one type for image, purchaseImage and pickerImage.
	 */
	public static class Image implements Parcelable {
		public String url;

		public Image(Parcel in) {
			url = in.readString();
		}

		public static final Creator<Image> CREATOR = new Creator<Image>() {
			@Override
			public Image createFromParcel(Parcel in) {
				return new Image(in);
			}

			@Override
			public Image[] newArray(int size) {
				return new Image[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Image image = (Image) o;
			return Objects.equals(url, image.url);
		}

		@Override
		public int hashCode() {
			return Objects.hash(url);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(url);
		}
	}

	/**
	 * Unlike most nested types, League also has a no-argument constructor, so code can build it
	 * directly and assign its public fields.
	 */
	public static class League implements Parcelable {
		public String id;
		public String uid;
		public String name;
		public String abbreviation;
		public String code;
		public String sportwareSlug;

		public League() {}

		public League(Parcel in) {
			id = in.readString();
			uid = in.readString();
			name = in.readString();
			abbreviation = in.readString();
			code = in.readString();
			sportwareSlug = in.readString();
		}

		public static final Creator<League> CREATOR = new Creator<League>() {
			@Override
			public League createFromParcel(Parcel in) {
				return new League(in);
			}

			@Override
			public League[] newArray(int size) {
				return new League[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			League league = (League) o;
			return Objects.equals(id, league.id) &&
					Objects.equals(uid, league.uid) &&
					Objects.equals(name, league.name) &&
					Objects.equals(abbreviation, league.abbreviation) &&
					Objects.equals(code, league.code) &&
					Objects.equals(sportwareSlug, league.sportwareSlug);
		}

		@Override
		public int hashCode() {
			return Objects.hash(id, uid, name, abbreviation, code, sportwareSlug);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(uid);
			dest.writeString(name);
			dest.writeString(abbreviation);
			dest.writeString(code);
			dest.writeString(sportwareSlug);
		}
	}

	/**
	 * Only mobileShare is read by the airing, through shareUrl().
	 */
	public static class Links implements Parcelable {
		public String web;
		public String mobileShare;

		public Links(Parcel in) {
			web = in.readString();
			mobileShare = in.readString();
		}

		public static final Creator<Links> CREATOR = new Creator<Links>() {
			@Override
			public Links createFromParcel(Parcel in) {
				return new Links(in);
			}

			@Override
			public Links[] newArray(int size) {
				return new Links[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Links links = (Links) o;
			return Objects.equals(web, links.web) &&
					Objects.equals(mobileShare, links.mobileShare);
		}

		@Override
		public int hashCode() {
			return Objects.hash(web, mobileShare);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(web);
			dest.writeString(mobileShare);
		}
	}

	/**
	 * Groups several airings under one template; getMultiviewAirings exposes the list.
	 */
	public static class Multiview implements Parcelable {
		public String template;
		/**
		 * Starts as an empty list because readTypedList fills an existing list in place and cannot
		 * accept null.
		 */
		public List<Airing> airings = new ArrayList<>();

		public Multiview() {}

		public Multiview(Parcel in) {
			template = in.readString();
			// Reads the sub-airings with Airing.CREATOR, so deserialization recurses through the
			// Airing constructor.
			in.readTypedList(airings, Airing.CREATOR);
		}

		public static final Creator<Multiview> CREATOR = new Creator<Multiview>() {
			@Override
			public Multiview createFromParcel(Parcel in) {
				return new Multiview(in);
			}

			@Override
			public Multiview[] newArray(int size) {
				return new Multiview[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Multiview multiview = (Multiview) o;
			return Objects.equals(template, multiview.template) &&
					Objects.equals(airings, multiview.airings);
		}

		@Override
		public int hashCode() {
			return Objects.hash(template, airings);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(template);
			dest.writeTypedList(airings);
		}
	}

	/**
	 * The airing reads id, name and type from here, and type is what decides the liveLinear...
	 * checks.
	 */
	public static class Network implements Parcelable {
		public String id;
		public String name;
		public String type;
		public String abbreviation;
		public String shortName;
		public String adobeResource;
		public Boolean isIpAuth;

		public Network(Parcel in) {
			id = in.readString();
			name = in.readString();
			type = in.readString();
			abbreviation = in.readString();
			shortName = in.readString();
			adobeResource = in.readString();
			// Uses the same tri-state byte scheme as Airing: 0 gives null, 1 gives true, anything
			// else gives false.
			byte tmpIsIpAuth = in.readByte();
			isIpAuth = tmpIsIpAuth == 0 ? null : tmpIsIpAuth == 1;
		}

		public static final Creator<Network> CREATOR = new Creator<Network>() {
			@Override
			public Network createFromParcel(Parcel in) {
				return new Network(in);
			}

			@Override
			public Network[] newArray(int size) {
				return new Network[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Network network = (Network) o;
			return Objects.equals(id, network.id) &&
					Objects.equals(name, network.name) &&
					Objects.equals(type, network.type) &&
					Objects.equals(abbreviation, network.abbreviation) &&
					Objects.equals(shortName, network.shortName) &&
					Objects.equals(adobeResource, network.adobeResource) &&
					Objects.equals(isIpAuth, network.isIpAuth);
		}

		@Override
		public int hashCode() {
			return Objects.hash(id, name, type, abbreviation, shortName, adobeResource, isIpAuth);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(name);
			dest.writeString(type);
			dest.writeString(abbreviation);
			dest.writeString(shortName);
			dest.writeString(adobeResource);
			dest.writeByte((byte) (isIpAuth == null ? 0 : isIpAuth ? 1 : 2));
		}
	}

	/**
	 * Only name is carried; Airing.packages() collects these names into a set.
	 */
	public static class Package implements Parcelable {
		public String name;

		public Package(Parcel in) {
			name = in.readString();
		}

		public static final Creator<Package> CREATOR = new Creator<Package>() {
			@Override
			public Package createFromParcel(Parcel in) {
				return new Package(in);
			}

			@Override
			public Package[] newArray(int size) {
				return new Package[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Package aPackage = (Package) o;
			return Objects.equals(name, aPackage.name);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(name);
		}
	}

	/**
	 * isStudio is tri-state in the parcel and read as false when null by Airing.isStudio().
	 */
	public static class Program implements Parcelable {
		public String id;
		public String code;
		public String categoryCode;
		public Boolean isStudio;

		public Program(Parcel in) {
			id = in.readString();
			code = in.readString();
			categoryCode = in.readString();
			byte tmpIsStudio = in.readByte();
			isStudio = tmpIsStudio == 0 ? null : tmpIsStudio == 1;
		}

		public static final Creator<Program> CREATOR = new Creator<Program>() {
			@Override
			public Program createFromParcel(Parcel in) {
				return new Program(in);
			}

			@Override
			public Program[] newArray(int size) {
				return new Program[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Program program = (Program) o;
			return Objects.equals(id, program.id) &&
					Objects.equals(code, program.code) &&
					Objects.equals(categoryCode, program.categoryCode) &&
					Objects.equals(isStudio, program.isStudio);
		}

		@Override
		public int hashCode() {
			return Objects.hash(id, code, categoryCode, isStudio);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(code);
			dest.writeString(categoryCode);
			dest.writeByte((byte) (isStudio == null ? 0 : isStudio ? 1 : 2));
		}
	}

	/**
	 * Several airing answers derive from these fields, including playability, isShieldAuth,
	 * nielsenAdLoadType and the three has... flags.
	 */
	public static class Source implements Parcelable {
		public String url;
		public String authorizationType;
		public Boolean hasPassThroughAds;
		public Boolean hasNielsenWatermarks;
		public Boolean hasEspnId3Heartbeats;
		public String commercialReplacement;
		public String playbackId;

		public Source(Parcel in) {
			url = in.readString();
			authorizationType = in.readString();
			byte tmpHasPassThroughAds = in.readByte();
			hasPassThroughAds = tmpHasPassThroughAds == 0 ? null : tmpHasPassThroughAds == 1;
			byte tmpHasNielsenWatermarks = in.readByte();
			hasNielsenWatermarks = tmpHasNielsenWatermarks == 0 ? null : tmpHasNielsenWatermarks == 1;
			byte tmpHasEspnId3Heartbeats = in.readByte();
			hasEspnId3Heartbeats = tmpHasEspnId3Heartbeats == 0 ? null : tmpHasEspnId3Heartbeats == 1;
			commercialReplacement = in.readString();
			playbackId = in.readString();
		}

		public static final Creator<Source> CREATOR = new Creator<Source>() {
			@Override
			public Source createFromParcel(Parcel in) {
				return new Source(in);
			}

			@Override
			public Source[] newArray(int size) {
				return new Source[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Source source = (Source) o;
			return Objects.equals(url, source.url) &&
					Objects.equals(authorizationType, source.authorizationType) &&
					Objects.equals(hasPassThroughAds, source.hasPassThroughAds) &&
					Objects.equals(hasNielsenWatermarks, source.hasNielsenWatermarks) &&
					Objects.equals(hasEspnId3Heartbeats, source.hasEspnId3Heartbeats) &&
					Objects.equals(commercialReplacement, source.commercialReplacement) &&
					Objects.equals(playbackId, source.playbackId);
		}

		@Override
		public int hashCode() {
			return Objects.hash(url, authorizationType, hasPassThroughAds, hasNielsenWatermarks,
					hasEspnId3Heartbeats, commercialReplacement, playbackId);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(url);
			dest.writeString(authorizationType);
			dest.writeByte((byte) (hasPassThroughAds == null ? 0 : hasPassThroughAds ? 1 : 2));
			dest.writeByte((byte) (hasNielsenWatermarks == null ? 0 : hasNielsenWatermarks ? 1 : 2));
			dest.writeByte((byte) (hasEspnId3Heartbeats == null ? 0 : hasEspnId3Heartbeats ? 1 : 2));
			dest.writeString(commercialReplacement);
			dest.writeString(playbackId);
		}
	}

	/**
	 * Has a no-argument constructor like League, so it can also be built without a Parcel.
	 */
	public static class Sport implements Parcelable {
		public String id;
		public String uid;
		public String name;
		public String abbreviation;
		public String code;

		public Sport() {}

		public Sport(Parcel in) {
			id = in.readString();
			uid = in.readString();
			name = in.readString();
			abbreviation = in.readString();
			code = in.readString();
		}

		public static final Creator<Sport> CREATOR = new Creator<Sport>() {
			@Override
			public Sport createFromParcel(Parcel in) {
				return new Sport(in);
			}

			@Override
			public Sport[] newArray(int size) {
				return new Sport[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Sport sport = (Sport) o;
			return Objects.equals(id, sport.id) &&
					Objects.equals(uid, sport.uid) &&
					Objects.equals(name, sport.name) &&
					Objects.equals(abbreviation, sport.abbreviation) &&
					Objects.equals(code, sport.code);
		}

		@Override
		public int hashCode() {
			return Objects.hash(id, uid, name, abbreviation, code);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(uid);
			dest.writeString(name);
			dest.writeString(abbreviation);
			dest.writeString(code);
		}
	}

	/**
	 * trackingId overrides the airing id in Airing.trackingId() only when it is non-empty.
	 */
	public static class Tracking implements Parcelable {
		public String trackingId;
		public String nielsenCrossId1;
		public String nielsenCrossId2;
		public String comscoreC6;

		public Tracking(Parcel in) {
			trackingId = in.readString();
			nielsenCrossId1 = in.readString();
			nielsenCrossId2 = in.readString();
			comscoreC6 = in.readString();
		}

		public static final Creator<Tracking> CREATOR = new Creator<Tracking>() {
			@Override
			public Tracking createFromParcel(Parcel in) {
				return new Tracking(in);
			}

			@Override
			public Tracking[] newArray(int size) {
				return new Tracking[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Tracking tracking = (Tracking) o;
			return Objects.equals(trackingId, tracking.trackingId) &&
					Objects.equals(nielsenCrossId1, tracking.nielsenCrossId1) &&
					Objects.equals(nielsenCrossId2, tracking.nielsenCrossId2) &&
					Objects.equals(comscoreC6, tracking.comscoreC6);
		}

		@Override
		public int hashCode() {
			return Objects.hash(trackingId, nielsenCrossId1, nielsenCrossId2, comscoreC6);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(trackingId);
			dest.writeString(nielsenCrossId1);
			dest.writeString(nielsenCrossId2);
			dest.writeString(comscoreC6);
		}
	}
}
