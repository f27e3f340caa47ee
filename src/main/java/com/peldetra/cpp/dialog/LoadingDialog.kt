/*
 * Displays a non-cancellable loading dialog with a mask and a spinning image. onCreate picks
 * colours from isBlack: a white mask with the black spinner, or a black_60 mask with the white
 * spinner. show() starts the endless rotation at once but keeps the mask and spinner invisible for
 * 200 ms before revealing them. dismiss() cancels the rotation.
 */
package com.peldetra.cpp.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentLoadingBinding
import com.peldetra.share.base.BaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog(context: Context,
                    private val isBlack: Boolean = false
) : BaseDialog(context, R.style.Theme_MengKa_Dialog_Transparent) {

    /**
     * Inflated lazily on first access. onCreate, show() and the animator all share this one
     * instance.
     */
    private val binding by lazy { DialogFragmentLoadingBinding.inflate(layoutInflater) }

    private val animator by lazy {
        // Each cycle turns the image one full turn anticlockwise (0 to -360 degrees) in 1000 ms,
        // then restarts from 0. The interpolator makes each turn decelerate toward its end.
        ObjectAnimator.ofFloat(binding.imageView, View.ROTATION, 0.0f, -360.0f).apply {
            this.duration = 1000
            this.repeatCount = ObjectAnimator.INFINITE
            this.interpolator = LinearOutSlowInInterpolator()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touching outside and pressing back are both ignored, so only an explicit dismiss()
        // closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        if (isBlack) {
            binding.ifvMask.setBackgroundResource(R.color.white)
            binding.imageView.setImageResource(R.drawable.ic_loading_black)
        }else {
            binding.ifvMask.setBackgroundResource(R.color.black_60)
            binding.imageView.setImageResource(R.drawable.ic_loading_white)
        }
    }

    override fun show() {
        super.show()
        // The views are hidden again on every show, so each show waits the full 200 ms before
        // anything becomes visible.
        binding.ifvMask.visibility = View.INVISIBLE
        binding.imageView.visibility = View.INVISIBLE
        // Reveal the mask and spinner only after a short delay
        lifecycleScope.launch {
            delay(200)
            binding.ifvMask.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
        }
        animator.start()
    }

    override fun dismiss() {
        super.dismiss()
        // With INFINITE repeats the animation would otherwise keep running after the dialog is
        // gone.
        animator.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
