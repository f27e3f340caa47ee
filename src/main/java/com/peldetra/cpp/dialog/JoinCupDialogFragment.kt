/*
 * Shows a frameless, transparent dialog offering two ways to join a cup, one image per choice.
 * Tapping either image first dismisses the dialog and then passes the choice to actionCallback:
 * true for the daily cup, false for the championship. The caller must set the callback before a
 * tap, either directly or through setActionBtnClickListener. If it is still null, the tap only
 * closes the dialog.
 */
package com.peldetra.cpp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentJoinCupBinding
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JoinCupDialogFragment: Hilt_JoinCupDialogFragment<DialogFragmentJoinCupBinding>() {

    companion object {
        fun newInstance(): JoinCupDialogFragment {
            return JoinCupDialogFragment()
        }
    }

    /**
     * This is held only on this instance, so a fragment the system recreates starts with it null
     * until a caller sets it again.
     */
    var actionCallback: ((
        isChooseDailyCup:Boolean    //是否选择日常赛
    ) -> Unit)? = null

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?
    ): DialogFragmentJoinCupBinding =
        DialogFragmentJoinCupBinding.inflate(inflater, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateDialog builds the dialog, so the no-frame style
        // and transparent theme are applied to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivJoinChampionship.setOnClickListenerV2 {
            // The dialog is closed before the callback runs, so the handler sees it already
            // dismissing.
            dismiss()
            actionCallback?.invoke(false)
        }

        binding.ivJoinDailyCup.setOnClickListenerV2 {
            dismiss()
            actionCallback?.invoke(true)
        }
    }

    /**
     * 参赛按钮点击事件
     */
    fun setActionBtnClickListener(callback: ((isChooseDailyCup:Boolean)->Unit)?) {
        // This has the same effect as assigning actionCallback; passing null removes any reaction
        // to the taps.
        actionCallback = callback
    }

}
