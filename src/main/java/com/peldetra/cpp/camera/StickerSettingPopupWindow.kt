/*
 * Shows a small popup with a single delete action, placed next to a rectangle inside an anchor
 * view. The constructor fixes the size and uses the binding root as content. Tapping delete
 * dismisses the popup first, then notifies the optional listener. show places the popup above the
 * rectangle when it fits there, below when it fits there, and otherwise over the anchor's vertical
 * middle. Each placement swaps the background drawable and the top or bottom padding view.
 */
package com.peldetra.cpp.camera

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.peldetra.cpp.databinding.DialogStickerSettingBinding
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.SizeUtil

class StickerSettingPopupWindow(
    private val context: Context,
    settingListener: OnStickerSettingListener?
) : PopupWindow(context) {

    interface OnStickerSettingListener {
        fun onDeleteClicked()
    }

    /**
     * The binding is inflated lazily on first access, which happens in init.
     */
    private val dialogBinding by lazy {
        DialogStickerSettingBinding.inflate(LayoutInflater.from(context))
    }

    init {
        with(this) {
            isOutsideTouchable = true

            width = SizeUtil.dp2pxInt(126)
            height =
                1 * SizeUtil.dp2pxInt(44) + SizeUtil.dp2pxInt(6)// 仅有一个 item，高度为 44 + 6(view.padding)

            contentView = dialogBinding.root
            // The window's own background is cleared because the content root sets its own
            // drawable in show.
            setBackgroundDrawable(null)

            dialogBinding.tvDelete.setOnClickListenerV2 { _view ->
                dismiss()
                settingListener?.onDeleteClicked()
            }
        }
    }

    /**
     * viewRect is compared against anchor.height, so it is in the anchor's coordinates. Because
     * showAsDropDown offsets from the anchor's bottom-left corner, every y offset is negative, and
     * x centres the popup on the rectangle.
     */
    fun show(anchor: View, viewRect: RectF) {
        println("viewRect:$viewRect")
        // Above: with anchor height 1000, top 400 and popup height 138, yoff = -(1000-400+138)-10
        // = -748. The popup then spans 252 to 390, ending 10px above the rectangle.
        if (viewRect.top >= height) {
            println("= ${viewRect.top} $height")
            println("${viewRect.centerX().toInt() - width / 2} ${viewRect.top}")
            dialogBinding.root.apply {
                setBackgroundResource(com.peldetra.cpp.base.R.drawable.ic_bg_menu_down)
                dialogBinding.vPaddingTop.visibility = View.GONE
                dialogBinding.vPaddingBottom.visibility = View.VISIBLE
            }

            showAsDropDown(
                anchor,
                viewRect.centerX().toInt() - width / 2,
                -(anchor.height - viewRect.top + height).toInt() - 10
            )
        } else if (anchor.height - viewRect.bottom >= height) {
            // Below: with anchor height 1000 and bottom 700, yoff = -300+10 = -290, so the popup
            // starts at 710, 10px under the rectangle.
            println("== ${anchor.height - viewRect.bottom} $height")
            println("${viewRect.centerX().toInt() - width / 2} ${viewRect.bottom + height}")
            dialogBinding.root.apply {
                setBackgroundResource(com.peldetra.cpp.base.R.drawable.ic_bg_menu_up)
                dialogBinding.vPaddingTop.visibility = View.VISIBLE
                dialogBinding.vPaddingBottom.visibility = View.GONE
            }

            showAsDropDown(
                anchor,
                viewRect.centerX().toInt() - width / 2,
                -(anchor.height - viewRect.bottom).toInt() + 10
            )

        } else {
            // Neither side fits: with anchor height 1000 and popup height 138, yoff = -(500+69)-10
            // = -579. The popup spans 421 to 559, centred 10px above the anchor's middle.
            dialogBinding.root.apply {
                setBackgroundResource(com.peldetra.cpp.base.R.drawable.ic_bg_menu_down)
                dialogBinding.vPaddingTop.visibility = View.GONE
                dialogBinding.vPaddingBottom.visibility = View.VISIBLE

            }
            showAsDropDown(
                anchor,
                viewRect.centerX().toInt() - width / 2,
                -(anchor.height / 2 + height / 2) - 10
            )
        }
    }
}
