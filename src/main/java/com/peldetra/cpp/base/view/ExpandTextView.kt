/*
 * Shows text cut to a line limit and toggles a separate expand view depending on whether the text
 * overflows. After the view has been laid out, setSourceText lays the text out again with no line
 * limit to count its real lines. If there are more lines than the limit, it rewrites the last
 * visible line so it ends in "..." with extra room and shows the expand view. Otherwise it hides
 * that view.
 */
package com.peldetra.cpp.base.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.peldetra.utils.SizeUtil

/**
 * 描述：控制文字显示展开与收起的控件
 */
class ExpandTextView : AppCompatTextView {
    private val ellipsizeText: String = "..."

    private var expandBtn: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setSourceText(source: String?, expandView: View, maxLinesCount: Int = Int.MAX_VALUE) {
        maxLines = maxLinesCount
        text = source
        expandBtn = expandView
        // The code is posted so it runs after layout, when measuredWidth holds the real width.
        post {
            // This layout has no line limit, so lineCount is the full line count of the text at
            // the view's content width.
            val mLayout = StaticLayout(text, paint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
            if (maxLines != Int.MAX_VALUE && mLayout.lineCount > maxLines) {
                expandBtn?.visibility = View.VISIBLE
                // The reserved width is the width of "..." plus 20dp of extra room.
                val ellipsizeWidth = paint.measureText(ellipsizeText) + SizeUtil.dp2px(20)
                val lineStart = mLayout.getLineStart(maxLines - 1)
                val lineEnd = mLayout.getLineEnd(maxLines - 1)
                val resultStr = text.subSequence(lineStart, lineEnd).toString()
                // Find where the last line must be cut to leave room for the ellipsis
                var subPosition = 0
                // This scans backwards for the shortest tail of the last line that is at least as
                // wide as the reserved width, then cuts it off. If no tail is that wide,
                // subPosition stays 0 and the whole line becomes just "...".
                for (i in resultStr.length - 1 downTo 0) {
                    val lastStr = resultStr.substring(i, resultStr.length)
                    val textWidth = paint.measureText(lastStr)
                    if (textWidth >= ellipsizeWidth) {
                        subPosition = i
                        break
                    }
                }
                val subStr = resultStr.substring(0, subPosition)
                val result = subStr + ellipsizeText
                // The new text is every line before the last visible one, followed by the
                // shortened last line.
                text = text?.subSequence(0, lineStart)?.toString() + result
            } else {
                expandBtn?.visibility = View.GONE
            }
        }
    }
}
