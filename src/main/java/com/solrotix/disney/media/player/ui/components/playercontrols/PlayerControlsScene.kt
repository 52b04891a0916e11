package com.solrotix.disney.media.player.ui.components.playercontrols

/**
 * Represents a layout scene for player controls.
 *
 * @property sceneName The name of the scene.
 */
public enum class PlayerControlsScene(
    public val sceneName: String
) {

    /** Show the seek bar and the message. */
    SeekbarWithMessage("seekbarWithMessage"),

    /** Show only the ad. */
    AdOnly("adOnly"),

    /** Show the main controls together with the ad. */
    ControlsWithAd("controlsWithAd"),

    /** Show only the main controls. */
    ControlsOnly("controlsOnly"),

    /** Do not show any controls. */
    AllHidden("allHidden"),

    /** Show the casting scene. */
    Casting("casting"),

    /** Show only the seek bar. */
    SeekbarOnly("seekbarOnly"),

    /**
     * Each sceneName must match a scene name in the motion scene JSON; renaming one on only one
     * side breaks the lookup.
     */
    LeftQuickSkip("leftQuickSkip"),

    RightQuickSkip("rightQuickSkip"),

    CastingWithAd("castingWithAd");

    /**
     * The empty companion exists so extension functions can be declared on PlayerControlsScene
     * itself.
     */
    public companion object;
}
