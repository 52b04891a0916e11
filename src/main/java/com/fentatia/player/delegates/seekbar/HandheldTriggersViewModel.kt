package com.fentatia.player.delegates.seekbar

import android.view.InputDevice
import android.view.MotionEvent

/**
 * Reads a game controller's triggers as seek commands: pressing the right trigger fast-forwards,
 * pressing the left one rewinds, and letting go of the trigger that started the movement confirms
 * the position reached. A trigger counts as pressed past half of its travel; motion that changes
 * neither trigger's state, or that doesn't come from a joystick, is no command.
 */
class HandheldTriggersViewModel {

    enum class Command {
        FastForward,
        Rewind,
        Confirm,
        None
    }

    var leftTriggerPressed = false
        private set
    var rightTriggerPressed = false
        private set

    fun onMotionEvent(event: MotionEvent): Command {
        if (event.source and InputDevice.SOURCE_JOYSTICK != InputDevice.SOURCE_JOYSTICK ||
            event.action != MotionEvent.ACTION_MOVE
        ) {
            return Command.None
        }
        val left = event.getAxisValue(MotionEvent.AXIS_LTRIGGER) > PRESSED_THRESHOLD
        val right = event.getAxisValue(MotionEvent.AXIS_RTRIGGER) > PRESSED_THRESHOLD
        val command = when {
            right && !rightTriggerPressed -> Command.FastForward
            left && !leftTriggerPressed -> Command.Rewind
            (rightTriggerPressed && !right) || (leftTriggerPressed && !left) -> Command.Confirm
            else -> Command.None
        }
        leftTriggerPressed = left
        rightTriggerPressed = right
        return command
    }

    companion object {
        /** Half of a trigger's travel, which runs from 0 (released) to 1 (fully pressed). */
        private const val PRESSED_THRESHOLD = 0.5f
    }
}
