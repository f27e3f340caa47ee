/*
 * Shows a frameless, transparent guide dialog whose only behaviour is an OK button that closes it.
 * Unlike the other guide dialogs it holds no callback, so nothing outside the class is told about
 * the tap. newInstance takes no parameters and sets no arguments.
 */
package com.peldetra.cpp.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentGuideChampionshipJoinBinding
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

class GuideChampionshipJoinDialogFragment : BaseDialogFragment<DialogFragmentGuideChampionshipJoinBinding>() {

    companion object {

        fun newInstance(): GuideChampionshipJoinDialogFragment {
            return GuideChampionshipJoinDialogFragment()
        }
    }

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentGuideChampionshipJoinBinding {
        return DialogFragmentGuideChampionshipJoinBinding.inflate(inflater, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tap only dismisses; no further action is taken.
        binding.btnOk.setOnClickListenerV2 {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
