/*
 * Image view that works as a pull-down lever. A touch records its starting y, dragging down steps
 * through 31 frames, and release reports either a completed pull or a plain release. touchDownY
 * and joyIndex carry state between events, so a gesture is expected in down, move, up order.
 * Results go to the callback set through setActionBtnClickListener.
 */
package com.peldetra.cpp.daily

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.peldetra.cpp.base.R

class JoyStickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class BtnType {
        ACTION_DOWN, ACTION_UP, ACTION_DONE
    }

    private var touchDownY = 0f
    var actionCallback: ((BtnType) -> Unit)? = null

    private val joystickIcons = listOf(
        R.drawable.ic_joystick_1, R.drawable.ic_joystick_2, R.drawable.ic_joystick_3, R.drawable.ic_joystick_4,
        R.drawable.ic_joystick_5, R.drawable.ic_joystick_6, R.drawable.ic_joystick_7, R.drawable.ic_joystick_8,
        R.drawable.ic_joystick_9, R.drawable.ic_joystick_10, R.drawable.ic_joystick_11, R.drawable.ic_joystick_12,
        R.drawable.ic_joystick_13, R.drawable.ic_joystick_14, R.drawable.ic_joystick_15, R.drawable.ic_joystick_16,
        R.drawable.ic_joystick_17, R.drawable.ic_joystick_18, R.drawable.ic_joystick_19, R.drawable.ic_joystick_20,
        R.drawable.ic_joystick_21, R.drawable.ic_joystick_22, R.drawable.ic_joystick_23, R.drawable.ic_joystick_24,
        R.drawable.ic_joystick_25, R.drawable.ic_joystick_26, R.drawable.ic_joystick_27, R.drawable.ic_joystick_28,
        R.drawable.ic_joystick_29, R.drawable.ic_joystick_30, R.drawable.ic_joystick_31
        )

    private var joyIndex = 0

    init {
        setImageResource(joystickIcons[0])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false, so it receives no further events of the gesture and never
        // invokes the callback.
        if (!isEnabled) return false

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                actionCallback?.invoke(BtnType.ACTION_DOWN)
            }

            MotionEvent.ACTION_MOVE -> {
                // Each 10 pixels of downward drag moves one frame, and upward drag goes negative
                // and clamps to frame 0. For example, a 250-pixel drag gives index 25, and 400
                // pixels clamps to 30.
                joyIndex = ((event.y - touchDownY) / 10).toInt().coerceIn(0, joystickIcons.size - 1)
                setImageResource(joystickIcons[joyIndex])
            }

            MotionEvent.ACTION_CANCEL -> {
                joyIndex = 0
                setImageResource(joystickIcons[0])
            }

            MotionEvent.ACTION_UP -> {
                // Releasing on one of the last three frames counts as a completed pull
                if (joystickIcons.size - 3 <= joyIndex && joyIndex < joystickIcons.size) {
                    actionCallback?.invoke(BtnType.ACTION_DONE)
                } else {
                    actionCallback?.invoke(BtnType.ACTION_UP)
                }
                // Resetting here means the next gesture starts on the first frame, and an UP with
                // no moves in between reports ACTION_UP.
                joyIndex = 0
                setImageResource(joystickIcons[0])
            }
        }
        // Returning true for every action, including unhandled ones, keeps the rest of the gesture
        // coming to this view.
        return true
    }

    fun setActionBtnClickListener(callback: ((BtnType) -> Unit)?) {
        this.actionCallback = callback
    }
}
