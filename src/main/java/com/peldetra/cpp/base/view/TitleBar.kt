/*
 * A reusable title bar that inflates its own layout through view binding, with a title text
 * between a left and a right image button. Construction inflates the layout first and then applies
 * the optional XML attributes. Each styling attribute is applied only when it is present, so the
 * inflated layout's defaults stay otherwise. The public methods after construction are thin
 * wrappers over the bound views, for the title, click handling, selected and enabled state, and
 * visibility.
 */
package com.peldetra.cpp.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.databinding.LayoutTitleBarBinding
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

/**
 * 描述：公用的标题栏
 */
class TitleBar : ConstraintLayout {
    /**
     * This is assigned in init during each constructor, so it is ready before any public method
     * runs.
     */
    lateinit var binding: LayoutTitleBarBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // The layout is inflated directly into this view, which is why binding must exist before
        // attributes are applied to its children.
        binding = LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
        // Load attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, 0)
        // The title is set even when the attribute is absent, and then becomes null and shows
        // empty.
        binding.tvTitleBarTitle.text = a.getString(R.styleable.TitleBar_titleText)
        if (a.hasValue(R.styleable.TitleBar_titleColor)) {
            binding.tvTitleBarTitle.setTextColor(a.getColor(R.styleable.TitleBar_titleColor, resources.getColor(android.R.color.black, null)))
        }
        if (a.hasValue(R.styleable.TitleBar_titleSize)) {
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it twice.
            binding.tvTitleBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBar_titleSize, 18f))
        }
        if (a.hasValue(R.styleable.TitleBar_titleStyle)) {
            // A value of 1 means bold, and any other value means normal.
            if (a.getInteger(R.styleable.TitleBar_titleStyle, 1) == 1) {
                binding.tvTitleBarTitle.setTypeface(null, Typeface.BOLD)
            } else {
                binding.tvTitleBarTitle.setTypeface(null, Typeface.NORMAL)
            }
        }
        // Giving a drawable also makes the button visible, so each button shows only when XML
        // supplies its icon or showLeft/showRight is called.
        if (a.hasValue(R.styleable.TitleBar_leftDrawable)) {
            binding.ibTitleBarLeft.setImageDrawable(a.getDrawable(R.styleable.TitleBar_leftDrawable))
            binding.ibTitleBarLeft.visibility = View.VISIBLE
        }
        if (a.hasValue(R.styleable.TitleBar_rightDrawable)) {
            binding.ibTitleBarRight.setImageDrawable(a.getDrawable(R.styleable.TitleBar_rightDrawable))
            binding.ibTitleBarRight.visibility = View.VISIBLE
        }

        a.recycle()
    }

    fun setTitle(title: String?) {
        binding.tvTitleBarTitle.text = title
    }

    fun setLeftClickListener(listener: OnClickListener?) {
        binding.ibTitleBarLeft.setOnClickListenerV2(true, listener)
    }

    fun setRightClickListener(listener: OnClickListener?) {
        binding.ibTitleBarRight.setOnClickListenerV2(true, listener)
    }

    /**
     * This reads and writes the right button's selected state directly, for example to drive a
     * state-list drawable.
     */
    var rightIsSelected: Boolean
        get() = binding.ibTitleBarRight.isSelected
        set(isSelected) {
            binding.ibTitleBarRight.isSelected = isSelected
        }

    var rightIsEnabled: Boolean
        get() = binding.ibTitleBarRight.isEnabled
        set(isEnabled) {
            binding.ibTitleBarRight.isEnabled = isEnabled
        }

    /**
     * INVISIBLE keeps the button's space, so the layout of the title does not shift when the
     * button is hidden.
     */
    fun hideLeft() {
        binding.ibTitleBarLeft.visibility = View.INVISIBLE
    }

    fun showLeft() {
        binding.ibTitleBarLeft.visibility = View.VISIBLE
    }

    fun hideRight() {
        binding.ibTitleBarRight.visibility = View.INVISIBLE
    }

    fun showRight() {
        binding.ibTitleBarRight.visibility = View.VISIBLE
    }
}
