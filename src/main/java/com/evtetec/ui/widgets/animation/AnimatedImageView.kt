/*
 * An image view that loads an animated vector drawable named by an XML attribute. It starts the
 * animation when attached and reports start, completion and loop restarts as AnimationEvent values
 * through an RxJava subject. Attaching registers the callback and starts the drawable. Each end is
 * posted to the view's queue, which then emits completion or restarts and emits looping. Detaching
 * clears the callbacks again.
 */
package com.evtetec.ui.widgets.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.evtetec.common.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A PublishSubject gives subscribers only the events emitted after they subscribe.
     */
    internal val animationIntentSubject: PublishSubject<AnimationEvent> = PublishSubject.create()

    var loopAnimation = false
        private set
    var animatorResId = 0
        private set

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView)

        loopAnimation = a.getBoolean(R.styleable.AnimatedImageView_loopAnimation, false)
        animatorResId =
            a.getResourceId(R.styleable.AnimatedImageView_vectorDrawableAnimator, 0)
        setAnimatedVectorDrawable(animatorResId)

        a.recycle()
    }

    private fun setAnimatedVectorDrawable(animatorResId: Int) {
        // 0 means the attribute was absent, so the current image stays.
        if (animatorResId == 0) return
        // create can return null, and then no drawable is set.
        AnimatedVectorDrawableCompat.create(context, animatorResId)?.let {
            setImageDrawable(it)
        }
    }

    private fun handleAnimationEnd(
        view: AnimatedImageView,
        animated: AnimatedVectorDrawableCompat
    ) {
        if (!view.loopAnimation) {
            view.animationIntentSubject.onNext(AnimationEvent.AnimationComplete)
        } else {
            // Restarts before emitting looping, so subscribers see it after the new run has begun.
            animated.start()
            view.animationIntentSubject.onNext(AnimationEvent.AnimationLooping)
        }
    }

    /**
     * hide() exposes only the Observable, so callers cannot push events into the subject.
     */
    fun animationEvents(): Observable<AnimationEvent> = animationIntentSubject.hide()

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the drawable is not an AnimatedVectorDrawableCompat, nothing is registered or
        // started.
        val animated = drawable as? AnimatedVectorDrawableCompat
        animated?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable?) {
                super.onAnimationStart(drawable)
                animationIntentSubject.onNext(AnimationEvent.AnimationStarted)
            }

            override fun onAnimationEnd(drawable: Drawable?) {
                // Handled on a later pass of the view's queue, outside the drawable's own end
                // callback.
                post { handleAnimationEnd(this@AnimatedImageView, animated) }
            }
        })
        // Each attach registers a new callback; the clear on detach keeps them from piling up.
        animated?.start()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ((drawable) as? AnimatedVectorDrawableCompat)?.run {
            clearAnimationCallbacks()
        }
    }
}
