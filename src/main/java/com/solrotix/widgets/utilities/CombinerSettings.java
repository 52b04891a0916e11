package com.solrotix.widgets.utilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class CombinerSettings {

  /**
   * Here are the possible values of the query parameter {@link CombinerUrlQueryParam#PARAM_SCALE} for the combiner service.
   * If there are more that are necessary, please add them here.
   */
  public enum ScaleType {
    /**
     * Each constant carries the literal value sent for the scale query parameter; getParam returns
     * it unchanged.
     */
    CROP("crop"),
    STRETCH("stretch"),
    BORDER("border");
  
    public String mParam;
    ScaleType(String param) { this.mParam = param; }
    public String getParam() { return mParam; }
  }

  /**
   * Represents the query parameters without the "&" used to access the header images from the image server(s).
   *
   * Any query parameters that are added here should also be reflected in the following methods in the corresponding manner:
   *   {@code CombinerUrlQueryParam#getQueryParamString()};
   *   {@code CombinerUtils#buildScaledUrl()};
   */
  public enum CombinerUrlQueryParam {
    PARAM_HEIGHT("h"),
    PARAM_WIDTH("w"),
    PARAM_SCALE("scale"),
    PARAM_TYPE("type"),
    PARAM_FORMAT("format"),
    PARAM_BORDER("border"),
    PARAM_TRANSPARENT("transparent"),
    PARAM_MODE("mode"),
    PARAM_ACCURACY("accuracy"),
    PARAM_BACKGROUND("background"),
    PARAM_IMG("img"),
    PARAM_GRAY_SCALE("grayscale"),
    PARAM_MOVE_Y("y"),
    PARAM_LOCATION("location"),
    PARAM_TIMESTAMP("timestamp"),

    /**
     * Higher the quality makes for better images, but will use more data to load the image.
     * Default: 80
     */
    PARAM_QUALITY("cquality");

    public String mParam;

    CombinerUrlQueryParam(String param) {
      this.mParam = param;
    }

    public final String getQueryParamString() { return mParam; }
  }

  /**
   * Insertion order is kept, and buildScaledUrl appends settings after the URL's own parameters in
   * this order; a value of "-1" removes that parameter rather than being sent.
   */
  public final Map<CombinerUrlQueryParam, String> params;
  /**
   * When false, buildScaledUrl never sends the given height, and sends "-1" for it when a width
   * was added, which strips any height already on the URL.
   */
  public boolean constrainHeight = true;

  public CombinerSettings() {
    params = new LinkedHashMap<>();

    // Make all images have transparent backgrounds by default, works for both transparent and qualified images.
    params.put(CombinerUrlQueryParam.PARAM_TRANSPARENT, String.valueOf(true));

    // Make all images be border scaled by default
    params.put(CombinerUrlQueryParam.PARAM_SCALE, ScaleType.BORDER.getParam());
  }

  /**
   * Values of {@link CombinerUrlQueryParam#PARAM_LOCATION}: where in the image the combiner keeps the
   * part it crops to.
   */
  public enum LocationType {
    CENTER("center");

    public final String mParam;
    LocationType(String param) { this.mParam = param; }
    public String getParam() { return mParam; }
  }

  /**
   * Values of {@link CombinerUrlQueryParam#PARAM_MODE}: how the combiner transforms the image to the
   * requested size.
   */
  public enum TransformationMode {
    SCALE("scale");

    public final String mParam;
    TransformationMode(String param) { this.mParam = param; }
    public String getParam() { return mParam; }
  }

  private int width;
  private int height;

  /** Settings with the defaults: transparent background, border scaling. */
  public static CombinerSettings createNew() {
    return new CombinerSettings();
  }

  /** Anchors a cropped image at its top: the crop's vertical offset is 0. */
  public void setMoveYTop() {
    params.put(CombinerUrlQueryParam.PARAM_MOVE_Y, String.valueOf(0));
  }

  public ScaleType getScaleType() {
    String value = params.get(CombinerUrlQueryParam.PARAM_SCALE);
    for (ScaleType type : ScaleType.values()) {
      if (type.getParam().equals(value)) {
        return type;
      }
    }
    return null;
  }

  public void setScaleType(ScaleType scaleType) {
    params.put(CombinerUrlQueryParam.PARAM_SCALE, scaleType.getParam());
  }

  public LocationType getLocation() {
    String value = params.get(CombinerUrlQueryParam.PARAM_LOCATION);
    for (LocationType type : LocationType.values()) {
      if (type.getParam().equals(value)) {
        return type;
      }
    }
    return null;
  }

  public void setLocation(LocationType location) {
    params.put(CombinerUrlQueryParam.PARAM_LOCATION, location.getParam());
  }

  public TransformationMode getTransformationMode() {
    String value = params.get(CombinerUrlQueryParam.PARAM_MODE);
    for (TransformationMode mode : TransformationMode.values()) {
      if (mode.getParam().equals(value)) {
        return mode;
      }
    }
    return null;
  }

  public void setTransformationMode(TransformationMode mode) {
    params.put(CombinerUrlQueryParam.PARAM_MODE, mode.getParam());
  }

  /** The requested width in pixels; 0 (unset) leaves it to the view's size. */
  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
    if (width > 0) {
      params.put(CombinerUrlQueryParam.PARAM_WIDTH, String.valueOf(width));
    }
  }

  /** The requested height in pixels; 0 (unset) leaves it to the view's size. */
  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
    if (height > 0) {
      params.put(CombinerUrlQueryParam.PARAM_HEIGHT, String.valueOf(height));
    }
  }
}
