// Stand-in for androidx.media3.extractor.text.SubtitleParser (media3 is not served): a parser of subtitle data. Only
// its Factory is named, as the type that media source factories take (see MediaSource.Factory).
package androidx.media3.extractor.text;

public interface SubtitleParser {

  /** Makes subtitle parsers. */
  interface Factory {}
}
