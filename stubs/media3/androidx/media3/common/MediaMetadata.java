// Stand-in for androidx.media3.common.MediaMetadata (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.MediaMetadata and hands on
// to it.
package androidx.media3.common;

public final class MediaMetadata {
  public static final int MEDIA_TYPE_MIXED = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_MIXED;
  public static final int MEDIA_TYPE_MUSIC = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_MUSIC;
  public static final int MEDIA_TYPE_AUDIO_BOOK_CHAPTER = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_AUDIO_BOOK_CHAPTER;
  public static final int MEDIA_TYPE_PODCAST_EPISODE = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE;
  public static final int MEDIA_TYPE_RADIO_STATION = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_RADIO_STATION;
  public static final int MEDIA_TYPE_NEWS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_NEWS;
  public static final int MEDIA_TYPE_VIDEO = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_VIDEO;
  public static final int MEDIA_TYPE_TRAILER = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_TRAILER;
  public static final int MEDIA_TYPE_MOVIE = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_MOVIE;
  public static final int MEDIA_TYPE_TV_SHOW = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_TV_SHOW;
  public static final int MEDIA_TYPE_ALBUM = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_ALBUM;
  public static final int MEDIA_TYPE_ARTIST = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_ARTIST;
  public static final int MEDIA_TYPE_GENRE = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_GENRE;
  public static final int MEDIA_TYPE_PLAYLIST = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_PLAYLIST;
  public static final int MEDIA_TYPE_YEAR = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_YEAR;
  public static final int MEDIA_TYPE_AUDIO_BOOK = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_AUDIO_BOOK;
  public static final int MEDIA_TYPE_PODCAST = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_PODCAST;
  public static final int MEDIA_TYPE_TV_CHANNEL = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_TV_CHANNEL;
  public static final int MEDIA_TYPE_TV_SERIES = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_TV_SERIES;
  public static final int MEDIA_TYPE_TV_SEASON = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_TV_SEASON;
  public static final int MEDIA_TYPE_FOLDER_MIXED = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_MIXED;
  public static final int MEDIA_TYPE_FOLDER_ALBUMS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_ALBUMS;
  public static final int MEDIA_TYPE_FOLDER_ARTISTS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_ARTISTS;
  public static final int MEDIA_TYPE_FOLDER_GENRES = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_GENRES;
  public static final int MEDIA_TYPE_FOLDER_PLAYLISTS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_PLAYLISTS;
  public static final int MEDIA_TYPE_FOLDER_YEARS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_YEARS;
  public static final int MEDIA_TYPE_FOLDER_AUDIO_BOOKS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_AUDIO_BOOKS;
  public static final int MEDIA_TYPE_FOLDER_PODCASTS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_PODCASTS;
  public static final int MEDIA_TYPE_FOLDER_TV_CHANNELS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_TV_CHANNELS;
  public static final int MEDIA_TYPE_FOLDER_TV_SERIES = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_TV_SERIES;
  public static final int MEDIA_TYPE_FOLDER_TV_SHOWS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_TV_SHOWS;
  public static final int MEDIA_TYPE_FOLDER_RADIO_STATIONS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS;
  public static final int MEDIA_TYPE_FOLDER_NEWS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_NEWS;
  public static final int MEDIA_TYPE_FOLDER_VIDEOS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_VIDEOS;
  public static final int MEDIA_TYPE_FOLDER_TRAILERS = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_TRAILERS;
  public static final int MEDIA_TYPE_FOLDER_MOVIES = com.google.android.exoplayer2.MediaMetadata.MEDIA_TYPE_FOLDER_MOVIES;
  public static final int FOLDER_TYPE_NONE = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_NONE;
  public static final int FOLDER_TYPE_MIXED = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_MIXED;
  public static final int FOLDER_TYPE_TITLES = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_TITLES;
  public static final int FOLDER_TYPE_ALBUMS = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_ALBUMS;
  public static final int FOLDER_TYPE_ARTISTS = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_ARTISTS;
  public static final int FOLDER_TYPE_GENRES = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_GENRES;
  public static final int FOLDER_TYPE_PLAYLISTS = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_PLAYLISTS;
  public static final int FOLDER_TYPE_YEARS = com.google.android.exoplayer2.MediaMetadata.FOLDER_TYPE_YEARS;
  public static final int PICTURE_TYPE_OTHER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_OTHER;
  public static final int PICTURE_TYPE_FILE_ICON = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_FILE_ICON;
  public static final int PICTURE_TYPE_FILE_ICON_OTHER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_FILE_ICON_OTHER;
  public static final int PICTURE_TYPE_FRONT_COVER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_FRONT_COVER;
  public static final int PICTURE_TYPE_BACK_COVER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_BACK_COVER;
  public static final int PICTURE_TYPE_LEAFLET_PAGE = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_LEAFLET_PAGE;
  public static final int PICTURE_TYPE_MEDIA = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_MEDIA;
  public static final int PICTURE_TYPE_LEAD_ARTIST_PERFORMER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_LEAD_ARTIST_PERFORMER;
  public static final int PICTURE_TYPE_ARTIST_PERFORMER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_ARTIST_PERFORMER;
  public static final int PICTURE_TYPE_CONDUCTOR = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_CONDUCTOR;
  public static final int PICTURE_TYPE_BAND_ORCHESTRA = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_BAND_ORCHESTRA;
  public static final int PICTURE_TYPE_COMPOSER = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_COMPOSER;
  public static final int PICTURE_TYPE_LYRICIST = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_LYRICIST;
  public static final int PICTURE_TYPE_RECORDING_LOCATION = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_RECORDING_LOCATION;
  public static final int PICTURE_TYPE_DURING_RECORDING = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_DURING_RECORDING;
  public static final int PICTURE_TYPE_DURING_PERFORMANCE = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_DURING_PERFORMANCE;
  public static final int PICTURE_TYPE_MOVIE_VIDEO_SCREEN_CAPTURE = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_MOVIE_VIDEO_SCREEN_CAPTURE;
  public static final int PICTURE_TYPE_A_BRIGHT_COLORED_FISH = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_A_BRIGHT_COLORED_FISH;
  public static final int PICTURE_TYPE_ILLUSTRATION = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_ILLUSTRATION;
  public static final int PICTURE_TYPE_BAND_ARTIST_LOGO = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_BAND_ARTIST_LOGO;
  public static final int PICTURE_TYPE_PUBLISHER_STUDIO_LOGO = com.google.android.exoplayer2.MediaMetadata.PICTURE_TYPE_PUBLISHER_STUDIO_LOGO;
  public static final androidx.media3.common.MediaMetadata EMPTY = androidx.media3.common.MediaMetadata.fromExo(com.google.android.exoplayer2.MediaMetadata.EMPTY);
  /**
   * Unlike media3, this stub has no userRating or overallRating fields, and its Builder has no
   * setters for them, so rating values set on the wrapped ExoPlayer object are not visible through
   * this class.
   */
  public final java.lang.CharSequence title;
  public final java.lang.CharSequence artist;
  public final java.lang.CharSequence albumTitle;
  public final java.lang.CharSequence albumArtist;
  public final java.lang.CharSequence displayTitle;
  public final java.lang.CharSequence subtitle;
  public final java.lang.CharSequence description;
  public final byte[] artworkData;
  public final java.lang.Integer artworkDataType;
  public final android.net.Uri artworkUri;
  public final java.lang.Integer trackNumber;
  public final java.lang.Integer totalTrackCount;
  public final java.lang.Integer folderType;
  public final java.lang.Boolean isBrowsable;
  public final java.lang.Boolean isPlayable;
  public final java.lang.Integer year;
  public final java.lang.Integer recordingYear;
  public final java.lang.Integer recordingMonth;
  public final java.lang.Integer recordingDay;
  public final java.lang.Integer releaseYear;
  public final java.lang.Integer releaseMonth;
  public final java.lang.Integer releaseDay;
  public final java.lang.CharSequence writer;
  public final java.lang.CharSequence composer;
  public final java.lang.CharSequence conductor;
  public final java.lang.Integer discNumber;
  public final java.lang.Integer totalDiscCount;
  public final java.lang.CharSequence genre;
  public final java.lang.CharSequence compilation;
  public final java.lang.CharSequence station;
  public final java.lang.Integer mediaType;
  public final android.os.Bundle extras;

  /**
   * The wrapped ExoPlayer object is what equals, hashCode, toString and buildUpon use, while the
   * public fields are copies of its field values taken once in the constructor.
   */
  private final com.google.android.exoplayer2.MediaMetadata exo;

  private MediaMetadata(com.google.android.exoplayer2.MediaMetadata exo) {
    this.exo = exo;
    this.title = exo.title;
    this.artist = exo.artist;
    this.albumTitle = exo.albumTitle;
    this.albumArtist = exo.albumArtist;
    this.displayTitle = exo.displayTitle;
    this.subtitle = exo.subtitle;
    this.description = exo.description;
    this.artworkData = exo.artworkData;
    this.artworkDataType = exo.artworkDataType;
    this.artworkUri = exo.artworkUri;
    this.trackNumber = exo.trackNumber;
    this.totalTrackCount = exo.totalTrackCount;
    this.folderType = exo.folderType;
    this.isBrowsable = exo.isBrowsable;
    this.isPlayable = exo.isPlayable;
    this.year = exo.year;
    this.recordingYear = exo.recordingYear;
    this.recordingMonth = exo.recordingMonth;
    this.recordingDay = exo.recordingDay;
    this.releaseYear = exo.releaseYear;
    this.releaseMonth = exo.releaseMonth;
    this.releaseDay = exo.releaseDay;
    this.writer = exo.writer;
    this.composer = exo.composer;
    this.conductor = exo.conductor;
    this.discNumber = exo.discNumber;
    this.totalDiscCount = exo.totalDiscCount;
    this.genre = exo.genre;
    this.compilation = exo.compilation;
    this.station = exo.station;
    this.mediaType = exo.mediaType;
    this.extras = exo.extras;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static MediaMetadata fromExo(com.google.android.exoplayer2.MediaMetadata exo) {
    return exo == null ? null : new MediaMetadata(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.MediaMetadata toExo(MediaMetadata value) {
    return value == null ? null : value.exo;
  }

  /**
   * In this stub the new Builder starts from the wrapped object's own ExoPlayer builder, so
   * anything held there but not exposed as a field here is carried into the rebuilt value.
   */
  public Builder buildUpon() {
    return new Builder(exo.buildUpon());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaMetadata && exo.equals(((MediaMetadata) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

  public static final class Builder {
  
    private final com.google.android.exoplayer2.MediaMetadata.Builder exo;
  
    protected Builder(com.google.android.exoplayer2.MediaMetadata.Builder exo) {
      this.exo = exo;
    }
  
    public Builder() {
      this(new com.google.android.exoplayer2.MediaMetadata.Builder());
    }
  
    public Builder setTitle(java.lang.CharSequence a0) {
      exo.setTitle(a0);
      return this;
    }
  
    public Builder setArtist(java.lang.CharSequence a0) {
      exo.setArtist(a0);
      return this;
    }
  
    public Builder setAlbumTitle(java.lang.CharSequence a0) {
      exo.setAlbumTitle(a0);
      return this;
    }
  
    public Builder setAlbumArtist(java.lang.CharSequence a0) {
      exo.setAlbumArtist(a0);
      return this;
    }
  
    public Builder setDisplayTitle(java.lang.CharSequence a0) {
      exo.setDisplayTitle(a0);
      return this;
    }
  
    public Builder setSubtitle(java.lang.CharSequence a0) {
      exo.setSubtitle(a0);
      return this;
    }
  
    public Builder setDescription(java.lang.CharSequence a0) {
      exo.setDescription(a0);
      return this;
    }
  
    public Builder setArtworkData(byte[] a0) {
      exo.setArtworkData(a0);
      return this;
    }
  
    public Builder setArtworkData(byte[] a0, java.lang.Integer a1) {
      exo.setArtworkData(a0, a1);
      return this;
    }
  
    public Builder maybeSetArtworkData(byte[] a0, int a1) {
      exo.maybeSetArtworkData(a0, a1);
      return this;
    }
  
    public Builder setArtworkUri(android.net.Uri a0) {
      exo.setArtworkUri(a0);
      return this;
    }
  
    public Builder setTrackNumber(java.lang.Integer a0) {
      exo.setTrackNumber(a0);
      return this;
    }
  
    public Builder setTotalTrackCount(java.lang.Integer a0) {
      exo.setTotalTrackCount(a0);
      return this;
    }
  
    public Builder setFolderType(java.lang.Integer a0) {
      exo.setFolderType(a0);
      return this;
    }
  
    public Builder setIsBrowsable(java.lang.Boolean a0) {
      exo.setIsBrowsable(a0);
      return this;
    }
  
    public Builder setIsPlayable(java.lang.Boolean a0) {
      exo.setIsPlayable(a0);
      return this;
    }
  
    public Builder setYear(java.lang.Integer a0) {
      exo.setYear(a0);
      return this;
    }
  
    public Builder setRecordingYear(java.lang.Integer a0) {
      exo.setRecordingYear(a0);
      return this;
    }
  
    public Builder setRecordingMonth(java.lang.Integer a0) {
      exo.setRecordingMonth(a0);
      return this;
    }
  
    public Builder setRecordingDay(java.lang.Integer a0) {
      exo.setRecordingDay(a0);
      return this;
    }
  
    public Builder setReleaseYear(java.lang.Integer a0) {
      exo.setReleaseYear(a0);
      return this;
    }
  
    public Builder setReleaseMonth(java.lang.Integer a0) {
      exo.setReleaseMonth(a0);
      return this;
    }
  
    public Builder setReleaseDay(java.lang.Integer a0) {
      exo.setReleaseDay(a0);
      return this;
    }
  
    public Builder setWriter(java.lang.CharSequence a0) {
      exo.setWriter(a0);
      return this;
    }
  
    public Builder setComposer(java.lang.CharSequence a0) {
      exo.setComposer(a0);
      return this;
    }
  
    public Builder setConductor(java.lang.CharSequence a0) {
      exo.setConductor(a0);
      return this;
    }
  
    public Builder setDiscNumber(java.lang.Integer a0) {
      exo.setDiscNumber(a0);
      return this;
    }
  
    public Builder setTotalDiscCount(java.lang.Integer a0) {
      exo.setTotalDiscCount(a0);
      return this;
    }
  
    public Builder setGenre(java.lang.CharSequence a0) {
      exo.setGenre(a0);
      return this;
    }
  
    public Builder setCompilation(java.lang.CharSequence a0) {
      exo.setCompilation(a0);
      return this;
    }
  
    public Builder setStation(java.lang.CharSequence a0) {
      exo.setStation(a0);
      return this;
    }
  
    public Builder setMediaType(java.lang.Integer a0) {
      exo.setMediaType(a0);
      return this;
    }
  
    public Builder setExtras(android.os.Bundle a0) {
      exo.setExtras(a0);
      return this;
    }
  
    public Builder populateFromMetadata(androidx.media3.common.Metadata a0) {
      exo.populateFromMetadata(androidx.media3.common.Metadata.toExo(a0));
      return this;
    }
  
    public Builder populateFromMetadata(java.util.List<androidx.media3.common.Metadata> a0) {
      // Each entry is converted by toExo and the result is copied into an ImmutableList; the
      // media3 method takes the list as is, with no conversion step.
      exo.populateFromMetadata(com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Lists.transform(a0, androidx.media3.common.Metadata::toExo)));
      return this;
    }
  
    public Builder populate(androidx.media3.common.MediaMetadata a0) {
      exo.populate(androidx.media3.common.MediaMetadata.toExo(a0));
      return this;
    }
  
    public androidx.media3.common.MediaMetadata build() {
      return androidx.media3.common.MediaMetadata.fromExo(exo.build());
    }
  
  }
}
