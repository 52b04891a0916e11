package com.solrotix.widgets.utilities;

import android.net.Uri;
import android.text.TextUtils;

import com.solrotix.widgets.utilities.CombinerSettings.CombinerUrlQueryParam;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class used to retrieve correction formatted URLs that work with Combiner.
 */
public class CombinerUtils {

  /**
   * The hosts that specify the CDN we should use to determine which URLs needs to be wrapped in the CDN's combiner.
   */
  public static final String[] cdnHosts = new String[] {
          "a.cdn.example",
          "a3.cdn.example",
          "secure.cdn.example",
  };

  /**
   * Sets the key/value pair on the specified uri if the value doesn't exist, otherwise replaces the existing parts with the
   * key/value pair.
   */
  public static Uri setQueryParam(Uri uri, String key, String value) {
    // The existing value is swapped by a regex on the raw string so the other parameters keep
    // their order and encoding; key is placed in the pattern unescaped.
    if (uri.getQueryParameterNames().contains(key)) {
      StringBuilder builder = new StringBuilder(""),
              pattern = builder.append("\\b")
              .append(key)
              .append("=.*?(&|$)");

      builder = new StringBuilder("");
      return Uri.parse(uri.toString().replaceFirst(pattern.toString(), builder
              .append(key)
              .append("=")
              .append(value)
              .append("$1")
              .toString()));
    }
    else {
      // Absent key: appended at the end, leaving existing parameters as they are.
      return uri.buildUpon()
              .appendQueryParameter(key, value)
              .build();
    }
  }

  /**
   * Builds the image's CDN/combiner url given the specified imageUrl.
   */
  public static Uri buildImageUrl(String imageUrl) {
    return Uri.parse("http://a.cdn.example")
            .buildUpon()
            .appendPath("combiner")
            .appendPath("i")
            .appendQueryParameter(CombinerUrlQueryParam.PARAM_IMG.getQueryParamString(), imageUrl)
            .build();
  }

  /**
   * Get a scaled Combiner URI for the given url and width and height.
   *
   * @param url  The url to get the scaled url for.
   * @param width  The width to constrain the url to.
   * @param height  The height to constrain the url to.
   * @param combinerSettings  All other settings available to the combiner api.
   * @param constrainSize  Whether or not to add the width and height to a combiner url.
   * @param highQuality  Whether to use the default quality instead of the low quality of 40.
   * @param preserveAspectRatio  Whether to scale the height by the aspect ratio when the width is capped.
   *
   * @return The scaled url, or the url itself if it is neither a combiner nor a stitcher url.
   */
  public static String buildScaledUrl(
          String url,
          int width,
          int height,
          CombinerSettings combinerSettings,
          boolean constrainSize,
          boolean highQuality,
          boolean preserveAspectRatio) {

    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    Uri uriValue = null;

    // Handle our CDNs
    if (Arrays.asList(cdnHosts).contains(host) && !isCombinerUrl(uri)) {
      // Wrap the path in a combiner url on the same host
      String path = uri.getPath();
      // The original query is dropped; only the path is passed on as img, so query values such as
      // timestamp on a CDN host are lost here.
      uriValue = uri.buildUpon().path("")
              .appendPath("combiner")
              .appendPath("i")
              .clearQuery()
              .appendQueryParameter(CombinerUrlQueryParam.PARAM_IMG.getQueryParamString(), path).build();
    }
    else if ("assets.sports.example".equalsIgnoreCase(host) || "assets.portal.example".equalsIgnoreCase(host) || "www.sports.example".equalsIgnoreCase(host)) {
      // Wrap the path in a combiner url on the default CDN host
      uriValue = buildImageUrl(uri.getPath());
    }
    else if ("media.video-cdn.sports.example".equalsIgnoreCase(host)) {
      // This host's paths are prefixed with "/media" before wrapping, so "/x.jpg" becomes
      // img=/media/x.jpg.
      uriValue = buildImageUrl((new StringBuilder("/media")).append(uri.getPath()).toString());
    }
    else {
      boolean isSecureCdnHost = (uri.getHost() != null && uri.getHost().contains("secure.cdn.example"));

      if (isSecureCdnHost) {
        // Replace scheme
        url = uri.toString().replace("https", "http");

        // Replace host
        boolean isSecureHost = uri.getHost() == null ? false : uri.getHost().startsWith("secure.cdn.example");
        // Hosts starting with the secure name map to a.cdn.example; hosts that only contain it, as
        // a subdomain such as "x.secure.cdn.example", have that part replaced by cdn.example.
        String newHost = isSecureHost ? "a.cdn.example" : "cdn.example";
        url = url.replace("secure.cdn.example", newHost);

        uriValue = Uri.parse(url);
      } else {
        uriValue = uri;
      }

    }

    /*
     *  First check if the URI passed in was null if not then we know we can process the URL in the
     *  rest of the function.
     */
    if (uriValue != null) {
      // Check if the resized URL is a combines url, otherwise check if it is our stitcher url
      if (isCombinerUrl(uriValue)) {
        // With no settings given, the defaults (transparent, border scale) apply.
        if (combinerSettings == null) {
          combinerSettings = new CombinerSettings();
        }

        boolean widthAdded = false;
        if (constrainSize) {
          float ratio = -1;
          if (width > 1) {
            // Widths over 2000 are capped; the original width/height ratio is kept so height can
            // be scaled to match. Example: 4000x1000 gives ratio 4, width 2000, height 500.
            if (width > 2000) {
              if (height > 1) {
                ratio = (float) width / height;
              }

              width = 2000;
            }

            combinerSettings.params.put(CombinerUrlQueryParam.PARAM_WIDTH, String.valueOf(width));
            widthAdded = true;
          }
          // Height is capped at 2000 after any ratio scaling, so the aspect ratio is lost if the
          // scaled height still exceeds it.
          if (combinerSettings.constrainHeight && height > 1) {
            if (ratio > 0 && preserveAspectRatio) {
              height = (int) (width / ratio);
            }

            if (height > 2000) {
              height = 2000;
            }

            combinerSettings.params.put(CombinerUrlQueryParam.PARAM_HEIGHT, String.valueOf(height));
          } else if (widthAdded) {
            // "-1" is the removal marker read in the merge loop below, dropping any h already on
            // the URL.
            combinerSettings.params.put(CombinerUrlQueryParam.PARAM_HEIGHT, String.valueOf(Integer.valueOf("-1")));
          }
        }

        // Default CDN JPEG quality
        int quality = 80;
        if (!highQuality) {
          quality = 40;
        } else if (quality > 100) { // quality was set incorrectly
          quality = 100;
        } else if (quality < 20) { // quality was set incorrectly
          quality = 20;
        }
        combinerSettings.params.put(CombinerUrlQueryParam.PARAM_QUALITY, String.valueOf(quality));

        // Read from uriValue, so a timestamp survives only when the incoming query was kept.
        String timestampValue = uriValue.getQueryParameter(CombinerUrlQueryParam.PARAM_TIMESTAMP.getQueryParamString());
        if (timestampValue != null) {
          combinerSettings.params.put(CombinerUrlQueryParam.PARAM_TIMESTAMP, timestampValue);
        }

        String urlString = uriValue.toString();
        if (!TextUtils.isEmpty(urlString)) {
          Map<CombinerUrlQueryParam, String> incomingQueryParams = new LinkedHashMap<>();
          Uri incomingUrl = Uri.parse(urlString);

          // Only parameters named in CombinerUrlQueryParam are carried over; any other query
          // parameter on the URL is dropped by clearQuery below.
          for (CombinerUrlQueryParam key : CombinerUrlQueryParam.values()) {
            String queryParamValue = incomingUrl.getQueryParameter(key.getQueryParamString());
            if (queryParamValue != null) {
              incomingQueryParams.put(key, queryParamValue);
            }
          }
          Uri.Builder urlBuilder = incomingUrl.buildUpon();
          Map<CombinerUrlQueryParam, String> mergedQueryParams = new LinkedHashMap<>();

          for (Map.Entry<CombinerUrlQueryParam, String> entry : incomingQueryParams.entrySet()) {
            mergedQueryParams.put(entry.getKey(), entry.getValue());
          }

          // Iterate over the combinerSettings query params and put them in our mergedQueryParams map.
          // If the value is -1 then we remove the key.
          for (Map.Entry<CombinerUrlQueryParam, String> entry : combinerSettings.params.entrySet()) {
            if ("-1".equals(entry.getValue())) {
              mergedQueryParams.remove(entry.getKey());
            }
            else {
              mergedQueryParams.put(entry.getKey(), entry.getValue());
            }
          }

          // Empty out the existing query params
          urlBuilder.clearQuery();

          // Add all the non-null query params and their values to the URL
          for (Map.Entry<CombinerUrlQueryParam, String> entry : mergedQueryParams.entrySet()) {
            urlBuilder.appendQueryParameter(entry.getKey().getQueryParamString(), entry.getValue());
          }

          Uri urlUri = urlBuilder.build();
          if (urlUri != null) {
            urlString = urlUri.toString();
          }

        }

        // Settings were written into the passed CombinerSettings, so a reused instance keeps w, h
        // and quality from this call.
        return urlString;
      }
      else {
        // See if our newly parsed URL is the stitcher URL.
        String path = uri.getPath();
        // Tested on the original uri's path, not on uriValue, which differs when a secure host was
        // rewritten.
        boolean isStitcherUrl = (path != null && path.contains("stitcher/artwork/collections"));

        if (isStitcherUrl) {
          // Width and height go in as given, with no 2000 cap and no constrainSize check.
          uriValue = setQueryParam(uriValue, StitcherUrlQueryParam.PARAM_WIDTH.toString(), String.valueOf(width));
          uriValue = setQueryParam(uriValue, StitcherUrlQueryParam.PARAM_HEIGHT.toString(), String.valueOf(height));

          if (!highQuality) {
            uriValue = setQueryParam(uriValue, StitcherUrlQueryParam.PARAM_QUALITY.toString(), "0.4");
          } else {
            // Default CDN JPEG quality as a fraction
            uriValue = setQueryParam(uriValue, StitcherUrlQueryParam.PARAM_QUALITY.toString(), String.valueOf(80 / 100f));
          }

          return uriValue.toString();
        }

        // It's not stitcher
        return uriValue.toString();
      }
    }

    // Reached only when uriValue is null, which none of the branches above leaves it.
    return url;
  }

  public static boolean isCombinerUrl(Uri parsed) {
    String path = parsed.getPath();
    // Substring match, so any path containing "combiner/i", such as "/combiner/images", counts.
    return path != null && path.contains("combiner/i");
  }

  /**
   * Defining the parameters the stitcher image service supports.
   */
  public enum StitcherUrlQueryParam {
    PARAM_WIDTH("width"),
    PARAM_HEIGHT("height"),
    PARAM_QUALITY("quality");

    public String param;

    StitcherUrlQueryParam(String param) {
      this.param = param;
    }

    @Override
    public String toString() {
      return this.param;
    }
  }
}
