/*
 * Builds the player-controls scene. The modifier is combined, through a function in
 * androidx.compose.ui.input.pointer, with a PlayerControlsPointerInput made from three click
 * callbacks. A ConstraintLayout scene object is derived from the captured state's string value.
 * One state holder and one l2 slot are kept across passes. All of these, with nine h slots and
 * their flags, go to androidx.constraintlayout.compose.u0.b. Each held value comes from
 * composer.y() and is replaced through composer.r() only under its condition.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.animation.core.r2;
import androidx.compose.runtime.a2;
import androidx.compose.runtime.e2;
import androidx.compose.runtime.internal.h;
import androidx.compose.runtime.m2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.o$a$a;
import androidx.compose.runtime.u4;
import androidx.compose.ui.k;
import androidx.compose.ui.node.l2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SceneLayoutLambda implements Function2 {
    public final k $modifier;
    public final h $slot1;
    public final h $slot2;
    public final h $slot3;
    public final h $slot4;
    public final h $slot5;
    public final h $slot6;
    public final h $slot7;
    public final h $slot8;
    public final h $slot9;
    public final Function0 $actionA;
    public final Function0 $actionB;
    public final Function0 $actionC;
    public final boolean $isVisible;
    /**
     * Declared u4 although the constructor takes an a2. Only getValue() is used, and its result is
     * cast to String.
     */
    public final u4 $scene;
    public final boolean $slot1Enabled;
    public final PlayerControlsScene $controlsScene;
    public final boolean $slot5Visible;
    public final boolean $slot6Enabled;
    public final boolean $slot9Visible;
    public final boolean $slot9Enabled;

    public SceneLayoutLambda(k modifier, Function0 actionA, Function0 actionB, Function0 actionC, PlayerControlsScene controlsScene, a2 scene, boolean isVisible, boolean slot1Enabled, h slot1, boolean slot5Visible, h slot2, h slot3, h slot4, h slot5, boolean slot6Enabled, h slot6, boolean slot9Visible, h slot7, h slot8, boolean slot9Enabled, h slot9) {
        this.$modifier = modifier;
        this.$actionA = actionA;
        this.$actionB = actionB;
        this.$actionC = actionC;
        this.$controlsScene = controlsScene;
        this.$scene = scene;
        this.$isVisible = isVisible;
        this.$slot1Enabled = slot1Enabled;
        this.$slot1 = slot1;
        this.$slot5Visible = slot5Visible;
        this.$slot2 = slot2;
        this.$slot3 = slot3;
        this.$slot4 = slot4;
        this.$slot5 = slot5;
        this.$slot6Enabled = slot6Enabled;
        this.$slot6 = slot6;
        this.$slot9Visible = slot9Visible;
        this.$slot7 = slot7;
        this.$slot8 = slot8;
        this.$slot9Enabled = slot9Enabled;
        this.$slot9 = slot9;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        // If the incoming int's low two bits equal 2 (for example 6 & 3 = 2) and composer.j() is
        // true, only composer.G() runs. Other values, such as 3 or 0, take the full path.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            Unit actions = Unit.INSTANCE;
            k modifier = this.$modifier;
            Function0 onClickPrev = this.$actionA;
            // The three checks use | rather than ||, so composer.N runs for all three callbacks on
            // every pass, even after one reports a change.
            boolean prevChanged = composer.N(onClickPrev);
            Function0 onClickRewind = this.$actionB;
            boolean prevOrRewindChanged = prevChanged | composer.N(onClickRewind);
            Function0 onClickReplay = this.$actionC;
            boolean anyActionChanged = prevOrRewindChanged | composer.N(onClickReplay);
            Object rememberedValue = composer.y();
            o$a$a emptyValue = o.a.a;
            // A new PlayerControlsPointerInput replaces the held one when any callback check is
            // true or y() returned the o.a.a marker. Otherwise the earlier instance is reused.
            if (anyActionChanged || rememberedValue == emptyValue) {
                rememberedValue = new PlayerControlsPointerInput(onClickPrev, onClickRewind, onClickReplay, null);
                composer.r(rememberedValue);
            }
            // The held object is cast to Function2 and passed with Unit.INSTANCE as the second
            // argument, so that argument never differs between passes.
            k modifierThen = androidx.compose.ui.input.pointer.r0.b(modifier, actions, (Function2) rememberedValue);

            // recreated whenever the state's string value changes
            String titleName = (String) this.$scene.getValue();
            boolean sceneValueChanged = composer.N(titleName);
            Object sceneFactory = composer.y();

            // Same pattern as the pointer input, but keyed by one value: a new c0 is made from
            // titleName only when the string changed or the marker came back.
            if (sceneValueChanged || sceneFactory == emptyValue) {
                sceneFactory = new androidx.constraintlayout.compose.c0(titleName);
                composer.r(sceneFactory);
            }
            androidx.constraintlayout.compose.c0 sceneName = (androidx.constraintlayout.compose.c0) sceneFactory;

            PlayerControlsScene controlsScene = this.$controlsScene;
            // The layout name comes from the PlayerControlsScene, while sceneName comes from the
            // state string; both go to u0.b as its first two arguments.
            String layoutName = controlsScene.getSceneName();
            r2 animationList = androidx.compose.animation.core.o.d(0, 7, null);
            androidx.constraintlayout.compose.z layoutLambda = androidx.constraintlayout.compose.z.a;
            // Fields are copied to differently named locals and passed to ConstraintLayoutContent
            // in this order. For example, $slot9Visible becomes isActionVisible and $slot9Enabled
            // becomes titleVisible.
            final boolean isTitleVisible = this.$isVisible;
            final boolean isComponentVisible = this.$slot1Enabled;
            final h onSetComponent = this.$slot1;
            final boolean isCardVisible = this.$slot5Visible;
            final h titleL = this.$slot2;
            final h onHideTitle = this.$slot3;
            final h onShowTitle = this.$slot4;
            final h onSetTitle = this.$slot5;
            final boolean isCheckVisible = this.$slot6Enabled;
            final h titleLeading = this.$slot6;
            final boolean isActionVisible = this.$slot9Visible;
            final h titleA = this.$slot7;
            final h titleB = this.$slot8;
            final boolean titleVisible = this.$slot9Enabled;
            final h titleC = this.$slot9;

            Object sceneState = composer.y();
            // This holder has no change check: it is built only when y() returns the marker,
            // holding Unit and e2.a, and is otherwise reused.
            if (sceneState == emptyValue) {
                m2 state = new m2<>(actions, e2.a);
                composer.r(state);
                sceneState = state;
            }
            a2 progressL = (a2) sceneState;

            Object progressHolder = composer.y();
            if (progressHolder == emptyValue) {
                // The new l2's field a starts as androidx.constraintlayout.compose.d.Unknown. Like
                // the state above, it is created only on the marker.
                l2 slotRef = new l2();
                slotRef.a = androidx.constraintlayout.compose.d.Unknown;
                composer.r(slotRef);
                progressHolder = slotRef;
            }
            l2 progressLayoutSlot = (l2) progressHolder;

            // progressL and progressLayoutSlot go both to u0.b and into ConstraintLayoutContent,
            // so the layout call and its content share the same instances. The content is wrapped
            // by internal.i.c with a fixed int and the composer.
            androidx.constraintlayout.compose.u0.b(sceneName, layoutName, animationList, modifierThen, progressL, progressLayoutSlot, layoutLambda,
                    androidx.compose.runtime.internal.i.c(1064705982, new ConstraintLayoutContent(progressL, layoutLambda, progressLayoutSlot, isTitleVisible, controlsScene, isComponentVisible, onSetComponent, isCardVisible, titleL, onHideTitle, onShowTitle, onSetTitle, isCheckVisible, titleLeading, isActionVisible, titleA, titleB, titleVisible, titleC), composer),
                    composer, 146801024);
        }
        return Unit.INSTANCE;
    }
}
