/*
 * Adds fixed padding around every RecyclerView item, given in dp and converted once to pixels. The
 * convenience constructors repeat one value for all sides, or one value for left and right and
 * another for top and bottom.
 */
package com.peldetra.cpp.base.view

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @param leftSpace   代表Item项左边的偏移量，dp
 * @param rightSpace  代表Item项右边的偏移量，dp
 * @param topSpace    代表Item项顶部的偏移量，dp
 * @param bottomSpace 代表Item项底部的偏移量，dp
 */
class SpaceItemDecoration(leftSpace: Number, rightSpace: Number, topSpace: Number, bottomSpace: Number) : RecyclerView.ItemDecoration() {

    /**
     * 都是相同间距
     */
    constructor(space: Number) : this(space, space, space, space)

    /**
     * 左右与上下相同间距
     */
    constructor(leftRightSpace: Number, topBottomSpace: Number) : this(
        leftRightSpace,
        leftRightSpace,
        topBottomSpace,
        topBottomSpace
    )

    /**
     * Each side is converted with the system display metrics and truncated to Int. For example,
     * 8dp at density 2.75 gives 22px.
     */
    private val leftSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, leftSpace.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    private val rightSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, rightSpace.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    private val topSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, topSpace.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    private val bottomSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, bottomSpace.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * Every item gets the same four offsets, whatever its position. So the gap between two
     * neighbouring items is the sum of the facing offsets, such as rightSpace plus leftSpace,
     * while the outer edges get only one offset.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = leftSpace
        outRect.right = rightSpace
        outRect.bottom = bottomSpace
        outRect.top = topSpace
    }

}
