/*
 * Image view that, when its XML attributes name a vector drawable animator, builds the animated
 * drawable, shows it and starts it during construction. A callback registered before starting
 * receives the view, the loop flag and the drawable.
 */
package com.melrolio.ui.widgets.animation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.melrolio.ui.widgets.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import unnamed.AnimatedImageViewCallback
import unnamed.AnimationEvent

open class AnimatedImageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

  /**
   * Serialized so emissions from several threads reach subscribers one at a time.
   */
  val animationEvents: Subject<AnimationEvent> = PublishSubject.create<AnimationEvent>().toSerialized()
  var loopAnimation = false
    private set
  var animatorResId = 0
    private set

  init {
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView)

    loopAnimation =
      typedArray.getBoolean(R.styleable.AnimatedImageView_loopAnimation, false)
    animatorResId =
      typedArray.getResourceId(R.styleable.AnimatedImageView_vectorDrawableAnimator, 0)
    // 0 is the default passed to getResourceId, meaning no animator attribute was given.
    if (animatorResId != 0) {
      val avd = AnimatedVectorDrawableCompat.create(this.context, animatorResId)
      if (avd != null) {
        avd.registerAnimationCallback(AnimatedImageViewCallback(this, loopAnimation, avd))
        setImageDrawable(avd)
        avd.start()
      }
    }

    typedArray.recycle()

  }
}
