/*
 * Shows a non-cancelable guide overlay that plays two PAG animations from assets. Any tap on its
 * root view is reported through actionCallback. Nothing in this class dismisses the dialog, so the
 * callback set via setActionBtnClickListener is the caller's only way to close or advance it.
 */
package com.peldetra.cpp.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentGuideReviewBinding
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

class GuideReviewDialogFragment : BaseDialogFragment<DialogFragmentGuideReviewBinding>() {

    companion object {

        fun newInstance(): GuideReviewDialogFragment {
            return GuideReviewDialogFragment()
        }
    }

    var actionCallback: (() -> Unit)? = null

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentGuideReviewBinding {
        return DialogFragmentGuideReviewBinding.inflate(inflater, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, back presses and outside touches do not close the overlay, so
        // leaving it depends entirely on the callback.
        isCancelable = false
        // For each animation, the path and a repeat count of -1 are set before play starts.
        binding.pagClick.setPath("assets://hand_click.pag")
        binding.pagClick.setRepeatCount(-1)
        binding.pagClick.play()
        binding.pagDoubleClick.setPath("assets://hand_dclick.pag")
        binding.pagDoubleClick.setRepeatCount(-1)
        binding.pagDoubleClick.play()
        // The listener is on the root, so a tap anywhere on the overlay fires it. Unlike the other
        // guides it does not dismiss first, and with a null callback a tap does nothing.
        binding.root.setOnClickListenerV2 {
            actionCallback?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setActionBtnClickListener(callback: (() -> Unit)?) {
        actionCallback = callback
    }
}
