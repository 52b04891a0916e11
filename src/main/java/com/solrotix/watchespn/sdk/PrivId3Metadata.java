/*
 * Holds one private ID3 frame's owner and payload, decoding byte payloads as UTF-8. It classifies
 * the frame purely by its owner string: as a heartbeat, a watermark or a transition.
 */
package com.solrotix.watchespn.sdk;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class PrivId3Metadata {
  private static final String TAG_WATERMARK = "www.nielsen.com";
  private static final String TAG_TRANSITION = "com.solrotix.authnet.transition";

  public final String owner;
  public final String privateData;

  /**
   * Decodes the bytes as UTF-8 and then delegates to the String constructor. A null array throws
   * before delegation.
   */
  public PrivId3Metadata(String owner, byte[] privateData) {
    this(owner, new String(privateData, StandardCharsets.UTF_8));
  }

  /**
   * Matches the owner case-insensitively against the supplied list. A null owner yields false
   * without reading the list.
   */
  public boolean isHeartbeat(List<String> validHeartbeatOwners) {
    if (owner != null) {
      for (String heartbeat : validHeartbeatOwners) {
        if (owner.equalsIgnoreCase(heartbeat)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Unlike the other two checks, this one is a case-sensitive prefix match, so an owner with extra
   * text after the tag still counts.
   */
  public boolean isNeilsen() {
    return owner != null && owner.startsWith(TAG_WATERMARK);
  }

  public boolean isTransition() {
    return owner != null && owner.equalsIgnoreCase(TAG_TRANSITION);
  }

  public PrivId3Metadata(String owner, String privateData) {
    this.owner = owner;
    this.privateData = privateData;
  }
}
