package com.fentatia.dyna_ui.view.support

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fentatia.dyna_ui.model.JsonUtil

/**
 * Provides convenience methods for animating a {@link View} in and out.
 */
interface AutoInOutSupport {
  /**
   * Simply animates this view to bring it to view. Left or right direction depends on
   * whether this view implements {@link DirectionControl} or not.
   */
  fun autoIn()

  /**
   * Simply hides this view, but makes it animate away. Left or right direction depends on
   * whether this view implements {@link DirectionControl} or not.
   */
  fun autoOut()

  /**
   * If the receiving View isn't visible, it is brought in; if the View is visible, it is
   * animated out.
   */
  fun toggleAutoOutAnimation()

  /**
   * If implemented, indicates to the implementor that the view direction of motion should be
   * left or right depending on the value of <code>isOutLeft()</code>.
   */
  interface DirectionControl {
    fun isOutLeft(): Boolean
    fun setOutIsLeft(outIsLeft: Boolean)

    object Deserializer {
      fun deserialize(jsonElement: Map<*, *>?, def: Boolean): Boolean {
        return if (jsonElement != null) JsonUtil.getBlnFromJsonObject(jsonElement, "outIsLeft", def) else def
      }
    }
  }

  /**
   * If implemented, indicates to the implementor that the view's visibility should be
   * set to <code>View.GONE</code> according to whether <code>useGoneForOut</code> is true or false.
   */
  interface GoneVsInvisibleControl {
    fun useGoneForOut(): Boolean
    fun setUseGoneForOut(useGoneForOut: Boolean)

    object Deserializer {
      fun deserialize(jsonElement: Map<*, *>?, def: Boolean): Boolean {
        return if (jsonElement != null) JsonUtil.getBlnFromJsonObject(jsonElement, "goneIsOut", def) else def
      }
    }
  }

  /**
   * This class contains the implementation details.
   */
  object Helper {
    enum class Mode {
      IN,
      OUT,
      TOGGLE
    }

    private const val DEF_IN_OUT_DURATION = 200L

    @JvmStatic
    fun autoInOutImpl(currentCandidate: View?, mode: Mode) {
      var mode = mode
      if (currentCandidate != null) {
        // Views that don't implement DirectionControl go out to the left by default.
        val outLeft = if (currentCandidate is AutoInOutSupport.DirectionControl) currentCandidate.isOutLeft() else true
        // Views that don't implement GoneVsInvisibleControl become GONE by default, so they give
        // up their layout space.
        val useGone = if (currentCandidate is AutoInOutSupport.GoneVsInvisibleControl) currentCandidate.useGoneForOut() else true

        if (mode == Mode.TOGGLE) {
          val visibility = currentCandidate.visibility
          // The animation direction comes from current visibility: INVISIBLE or GONE brings the
          // view in, and VISIBLE sends it out.
          mode = if (visibility == View.INVISIBLE || visibility == View.GONE) Mode.IN else Mode.OUT
        }

        val anim: Animation
        when (mode) {
          Mode.OUT -> {
            // Out and in use opposite flags for the same outLeft value, so a view comes in from
            // the side it went out on.
            anim = AnimationUtils.makeOutAnimation(currentCandidate.context, !outLeft)

            val goneIsOut = useGone

            anim.setAnimationListener(object : Animation.AnimationListener {
              override fun onAnimationStart(animation: Animation) {

              }

              override fun onAnimationEnd(animation: Animation) {
                //furtherly, it should be invisible or gone, according to goneIsOut
                currentCandidate.visibility = if (goneIsOut) View.GONE else View.INVISIBLE
              }

              override fun onAnimationRepeat(animation: Animation) {

              }
            })
          }

          else -> {
            // Mode.IN and a resolved TOGGLE both land here.
            anim = AnimationUtils.makeInAnimation(currentCandidate.context, outLeft)

            anim.setAnimationListener(object : Animation.AnimationListener {
              override fun onAnimationStart(animation: Animation) {

              }

              override fun onAnimationEnd(animation: Animation) {
                //furtherly, it should be visible
                currentCandidate.visibility = View.VISIBLE
              }

              override fun onAnimationRepeat(animation: Animation) {

              }
            })
          }
        }

        anim.duration = DEF_IN_OUT_DURATION
        // fillAfter keeps the final frame after the animation ends, so the view stays at its end
        // position.
        anim.fillAfter = true
        currentCandidate.startAnimation(anim)
      }
    }


  }
}
