// Stand-in for androidx.media3.ui.SubtitleView (media3 is not served): a frame that holds the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.ui.SubtitleView (a final class) filling it, and hands each call on to it, taking the
// media3 caption style. a() and b() are the minified names under which callers reach setUserDefaultStyle() and
// setUserDefaultTextSize().
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class SubtitleView extends FrameLayout {
  public static final int VIEW_TYPE_CANVAS = com.google.android.exoplayer2.ui.SubtitleView.VIEW_TYPE_CANVAS;
  public static final int VIEW_TYPE_WEB = com.google.android.exoplayer2.ui.SubtitleView.VIEW_TYPE_WEB;

  private final com.google.android.exoplayer2.ui.SubtitleView exo;

  public SubtitleView(Context context) {
    this(context, null);
  }

  public SubtitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    exo = new com.google.android.exoplayer2.ui.SubtitleView(context, attrs);
    addView(exo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void setViewType(int viewType) {
    exo.setViewType(viewType);
  }

  public void setApplyEmbeddedStyles(boolean applyEmbeddedStyles) {
    exo.setApplyEmbeddedStyles(applyEmbeddedStyles);
  }

  public void setApplyEmbeddedFontSizes(boolean applyEmbeddedFontSizes) {
    exo.setApplyEmbeddedFontSizes(applyEmbeddedFontSizes);
  }

  public void setStyle(androidx.media3.ui.CaptionStyleCompat style) {
    exo.setStyle(androidx.media3.ui.CaptionStyleCompat.toExo(style));
  }

  public void setCues(@Nullable List<androidx.media3.common.text.Cue> cues) {
    List<com.google.android.exoplayer2.text.Cue> exoCues = new ArrayList<>();
    if (cues != null) {
      for (androidx.media3.common.text.Cue cue : cues) {
        exoCues.add(androidx.media3.common.text.Cue.toExo(cue));
      }
    }
    exo.setCues(exoCues);
  }

  /** setUserDefaultStyle() under its minified name. */
  public void a() {
    exo.setUserDefaultStyle();
  }

  /** setUserDefaultTextSize() under its minified name. */
  public void b() {
    exo.setUserDefaultTextSize();
  }
}
