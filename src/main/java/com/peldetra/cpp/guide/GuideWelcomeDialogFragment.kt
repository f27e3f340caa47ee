/*
 * Shows a frameless, non-cancelable welcome dialog whose title is formatted with a nickname from
 * the fragment arguments, and passes the user's choice to one Boolean callback. newInstance stores
 * the nickname, onCreate sets the transparent style before any view exists, and onViewCreated
 * reads the nickname back and wires both buttons.
 */
package com.peldetra.cpp.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentGuideWelcomeBinding
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

class GuideWelcomeDialogFragment : BaseDialogFragment<DialogFragmentGuideWelcomeBinding>() {

    companion object {

        private const val KEY_NICK_NANME = "nickName"

        /**
         * The nickname goes into the arguments Bundle so it survives fragment recreation; a null
         * nickname is allowed.
         */
        fun newInstance(nickName: String?): GuideWelcomeDialogFragment {
            val fragment = GuideWelcomeDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_NICK_NANME, nickName)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * This is a plain field and is not kept in the arguments, so it is lost on recreation and must
     * be set again. It receives true from the confirm button and false from the skip text.
     */
    var actionCallback: ((Boolean) -> Unit)? = null

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentGuideWelcomeBinding {
        return DialogFragmentGuideWelcomeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        val nickName=arguments().getString(KEY_NICK_NANME)
        binding.tvTitle.text=getString(R.string.guide_welcome_tip,nickName)
        // The handlers only invoke the callback and do not dismiss the dialog themselves.
        binding.btnKnow.setOnClickListenerV2 {
            actionCallback?.invoke(true)
        }
        binding.tvSkip.setOnClickListenerV2 {
            actionCallback?.invoke(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setActionBtnClickListener(callback:((Boolean)->Unit)?){
        this.actionCallback=callback
    }
}
