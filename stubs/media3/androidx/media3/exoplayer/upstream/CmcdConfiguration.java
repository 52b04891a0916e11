// Stand-in for androidx.media3.exoplayer.upstream.CmcdConfiguration (media3 is not served): the Common Media Client
// Data settings of a media item, and the factory that gives them. The code names the types only (its factories
// take a CMCD factory and keep none), so no settings are held here.
package androidx.media3.exoplayer.upstream;

public final class CmcdConfiguration {

  private CmcdConfiguration() {}

  /** Gives the CMCD settings of media items. */
  public interface Factory {}
}
