/*
 * Shows a frameless, transparent guide dialog with one OK button that dismisses it and then runs a
 * caller-supplied callback. The callback sits in actionCallback, set directly or through
 * setActionBtnClickListener, and only takes effect if it is set before the tap. It is a plain
 * field rather than an argument, so it does not survive the fragment being recreated.
 */
package com.peldetra.cpp.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentGuideChampionshipBinding
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

class GuideChampionshipDialogFragment : BaseDialogFragment<DialogFragmentGuideChampionshipBinding>() {

    companion object {

        fun newInstance(): GuideChampionshipDialogFragment {
            return GuideChampionshipDialogFragment()
        }
    }

    var actionCallback: (() -> Unit)? = null

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentGuideChampionshipBinding {
        return DialogFragmentGuideChampionshipBinding.inflate(inflater, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismiss comes before the callback, so the callback runs after this dialog has started
        // closing. A null callback makes the button only close the dialog.
        binding.btnOk.setOnClickListenerV2 {
            dismiss()
            actionCallback?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Equivalent to assigning actionCallback; passing null removes the action.
     */
    fun setActionBtnClickListener(callback: (() -> Unit)?) {
        actionCallback = callback
    }
}
