/*
 * Contract for views that resize and scale video: resize mode, requested and active aspect ratios,
 * the view's own ratio, scale factor, and zoom in and out.
 */
package com.fentatia.player;

public interface Scalable {
   void setResizeMode(int mode);

   void setAspectRatio(float ratio);

   float getActiveAspectRatio();

   void setScale(float scale);

   void setActiveAspectRatio(float ratio);

   float getViewAspectRatio();

   void zoomIn();

   void zoomOut();
}
