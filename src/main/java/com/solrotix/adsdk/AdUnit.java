/*
 * Holds an ordered list of ad components and settings read from the inherited attribute map, and
 * classifies itself by the type of its first component. Interaction type, orientation and
 * animation direction are each read from the map on first request and cached in a field. An
 * unrecognised or missing value leaves the "unknown" default in place, so the next call reads the
 * map again. While the map is null, the cached value is returned unchanged. A caller-set index
 * picks which component getCurrentAdComponent returns, and two flags record whether the unit was
 * expanded and whether its orientation was tracked.
 */
package com.solrotix.adsdk;

import android.content.res.Configuration;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

class AdUnit extends AdXMLObject implements Serializable
{
  /**
   * Keys looked up in the attribute map returned by getAttributeMap.
   */
  private final static String ATTRIBUTE_INTERACTION_TYPE = "interactionType";
  private final static String ATTRIBUTE_ORIENTATION = "orientation";
  private final static String ATTRIBUTE_ANIMATION_DIRECTION = "animationDirection";

  /**
   * Values returned by getType; they are derived from component types and are not the component
   * type codes themselves.
   */
  public static final int TYPE_UNKNOWN = -1;
  public static final int TYPE_IMAGE = 0; // Bitmap
  public static final int TYPE_JS = 1; // Multiple components of a single JS ad
  public static final int TYPE_SINGLE_JS = 2; // Single-component JS ad

  // Serialization
  private static final long serialVersionUID = -4274798711449618763L;

  /**
   * The UNKNOWN defaults mark these as not yet resolved, which is what triggers a map lookup in
   * the getters.
   */
  private AdInteractionType mInteractionType = AdInteractionType.INTERACTION_TYPE_UNKNOWN;
  private AdAnimationDirection mAnimationDirection = AdAnimationDirection.ANIMATION_DIRECTION_UNKNOWN;
  /**
   * 0 means not yet resolved; once matched it holds Configuration.ORIENTATION_LANDSCAPE or
   * ORIENTATION_PORTRAIT.
   */
  private int mOrientation;
  /**
   * Starts at 0 and must be a valid index into mAdComponentList when getCurrentAdComponent runs,
   * or ArrayList.get throws IndexOutOfBoundsException.
   */
  private int mAdComponentListIndex;

  // Keep track if the user expanded this ad Unit
  private boolean mWasExpanded;

  // Keep track if we have tracked orientation only once for this ad
  private boolean mWasOrientationTracked;

  private final ArrayList<AdComponent> mAdComponentList = new ArrayList<AdComponent>();

  public AdUnit()
  {
  }

  /**
   * Only the first component decides the result. For example, a first component of type 1 gives
   * TYPE_SINGLE_JS in a list of one and TYPE_JS in a list of three, while type 0 gives TYPE_IMAGE.
   * An empty list, a null first entry or any other type code gives TYPE_UNKNOWN.
   */
  public int getType()
  {
    // Check if this Ad Unit is a JS type or an Image type
    if (mAdComponentList != null && !mAdComponentList.isEmpty() && mAdComponentList.get(0) != null)
    {
      switch (mAdComponentList.get(0).getType())
      {
        case 1:
        {
          // JS component.
          if (mAdComponentList.size() == 1)
          {
            // Might be a landing ad - single component JS ad
            return TYPE_SINGLE_JS;
          }

          return TYPE_JS;
        }

        case 0:
        {
          // Bitmap.
          return TYPE_IMAGE;
        }
      }
    }

    return TYPE_UNKNOWN;
  }

  public AdInteractionType getInteractionType()
  {
    HashMap<String, Object> hashMap = getAttributeMap();
    if (hashMap == null)
    {
      return mInteractionType;
    }

    if (mInteractionType == AdInteractionType.INTERACTION_TYPE_UNKNOWN)
    {
      // A missing key makes String.valueOf return the text "null", which matches no case, so the
      // field stays UNKNOWN.
      String value = String.valueOf(hashMap.get(ATTRIBUTE_INTERACTION_TYPE));

      if (value.equalsIgnoreCase("landing"))
      {
        // Landing ad
        mInteractionType = AdInteractionType.INTERACTION_TYPE_LANDING;
      }
      else if (value.equalsIgnoreCase("expand"))
      {
        // Regular ad should be expandable
        mInteractionType = AdInteractionType.INTERACTION_TYPE_EXPAND;
      }
      else if (value.equalsIgnoreCase("swipe"))
      {
        // Swipe ad should be expandable swipeable
        mInteractionType = AdInteractionType.INTERACTION_TYPE_EXPAND_SWIPE;
      }
    }

    return mInteractionType;
  }

  public int getOrientation()
  {
    HashMap<String, Object> hashMap = getAttributeMap();
    if (hashMap == null)
    {
      return mOrientation;
    }

    // 0 is treated as unresolved, so a map value other than "landscape" or "portrait" keeps 0 and
    // is re-read on the next call.
    if (mOrientation == 0)
    {
      String value = String.valueOf(hashMap.get(ATTRIBUTE_ORIENTATION));
      
      if (value.equalsIgnoreCase("landscape"))
      {
        mOrientation = Configuration.ORIENTATION_LANDSCAPE;
      }
      else if (value.equalsIgnoreCase("portrait"))
      {
        mOrientation = Configuration.ORIENTATION_PORTRAIT;
      }
    }

    return mOrientation;
  }
  
  /**
   * A non-empty animationTag takes precedence over the map and its result is not cached. Only the
   * map-derived direction is stored in mAdAnimationDirection.
   */
  public AdAnimationDirection getAnimationDirection(String animationTag)
  {
    HashMap<String, Object> hashMap = getAttributeMap();
    if (TextUtils.isEmpty(animationTag) == false)
    {
      // Use the given tag
      return getAnimationDirectionInternal(animationTag);
    }

    if (hashMap == null)
    {
      return mAnimationDirection;
    }

    if (mAnimationDirection == AdAnimationDirection.ANIMATION_DIRECTION_UNKNOWN)
    {
      String value = String.valueOf(hashMap.get(ATTRIBUTE_ANIMATION_DIRECTION));
      mAnimationDirection = getAnimationDirectionInternal(value);
    }

    return mAnimationDirection;
  }
  
  /**
   * Matching ignores case, so "left" and "LEFT" both give ANIMATION_DIRECTION_LEFT. Null or any
   * other text gives UNKNOWN.
   */
  private AdAnimationDirection getAnimationDirectionInternal(String animationTag)
  {
    if (animationTag == null)
    {
      return AdAnimationDirection.ANIMATION_DIRECTION_UNKNOWN;
    }
    
    if (animationTag.equalsIgnoreCase("UP"))
    {
      return AdAnimationDirection.ANIMATION_DIRECTION_UP;
    }

    if (animationTag.equalsIgnoreCase("DOWN"))
    {
      return AdAnimationDirection.ANIMATION_DIRECTION_DOWN;
    }

    if (animationTag.equalsIgnoreCase("LEFT"))
    {
      return AdAnimationDirection.ANIMATION_DIRECTION_LEFT;
    }

    if (animationTag.equalsIgnoreCase("RIGHT"))
    {
      return AdAnimationDirection.ANIMATION_DIRECTION_RIGHT;
    }
    else
    {
      return AdAnimationDirection.ANIMATION_DIRECTION_UNKNOWN;
    }
  }

  /**
   * Returns the live list, so changes made through it affect getType and the index-based getters.
   */
  public ArrayList<AdComponent> getAdComponents()
  {
    return mAdComponentList;
  }

  public AdComponent getAdComponentAt(int index)
  {
    return mAdComponentList.get(index);
  }
  
  public AdComponent getCurrentAdComponent()
  {
    return mAdComponentList.get(mAdComponentListIndex);
  }
  
  public void setCurrentAdComponent(int index)
  {
    mAdComponentListIndex = index;
  }

  /**
   * The order of adding sets each component's index, and the first one added decides getType.
   */
  public void addAdComponent(final AdComponent adComponent)
  {
    mAdComponentList.add(adComponent);
  }

  @Override
  public void clearData()
  {
    for (AdComponent component: mAdComponentList)
    {
      component.clearData();
    }

    mAdComponentList.clear();
  }

  /**
   * These flags change only through their setters and are not derived from the components.
   */
  boolean wasExpanded()
  {
    return mWasExpanded;
  }

  void setExpanded(boolean expanded)
  {
    mWasExpanded = expanded;
  }

  boolean wasOrientationTracked()
  {
    return mWasOrientationTracked;
  }

  void setOrientationTracked(boolean tracked)
  {
    mWasOrientationTracked = tracked;
  }
}
