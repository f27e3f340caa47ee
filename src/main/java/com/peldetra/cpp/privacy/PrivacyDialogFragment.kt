/*
 * Shows a privacy consent dialog that cannot be cancelled, so its agree and exit buttons are the
 * only ways to act, and they report true or false through actionCallback. After the view is
 * created, initSpanText builds the footer text from string resources and turns two phrases in it
 * into links that open web pages through RouterHelper. onDestroyView undoes that linking when the
 * view goes away.
 */
package com.peldetra.cpp.privacy

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.DialogFragmentPrivacyBinding
import com.peldetra.cpp.utils.PrivacyUtil
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

class PrivacyDialogFragment : BaseDialogFragment<DialogFragmentPrivacyBinding>() {


    /**
     * Gets true from the agree button and false from the exit button. While it is null, taps do
     * nothing, and nothing in this class dismisses the dialog.
     */
    var actionCallback: ((Boolean) -> Unit)? = null
    /**
     * Kept as a field so onDestroyView can strip the spans that initSpanText attached.
     */
    private var spannableString: SpannableStringBuilder? = null

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPrivacyBinding = DialogFragmentPrivacyBinding.inflate(inflater, container,false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate. The
        // theme gives a frameless, transparent window.
        setStyle(STYLE_NO_FRAME,R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog.
        setCancelable(false)
        binding.btnAgree.setOnClickListenerV2 { actionCallback?.invoke(true) }
        binding.btnExit.setOnClickListenerV2 { actionCallback?.invoke(false) }
        // Errors are swallowed, so the dialog still shows, with the layout's own text, if a link
        // phrase cannot be placed.
        try {
            initSpanText()
        }catch (e:Exception){
            // failures while building the link text are ignored
        }
    }

    /**
     * Has the same effect as assigning actionCallback directly.
     */
    fun setActionBtnClickListener(callback: ((Boolean) -> Unit)?) {
        actionCallback = callback
    }

    private fun initSpanText() {
        val floorStr = resources.getString(R.string.agreement_floor)
        spannableString = SpannableStringBuilder.valueOf(floorStr)
        val hotspot2 = resources.getString(R.string.agreement_hotspot)
        // Each span covers the first occurrence of its phrase in floorStr. For example, a phrase
        // starting at index 12 with length 6 covers indices 12 to 17. If the phrase is absent,
        // indexOf returns -1 and setSpan throws before the text is assigned.
        var highlightIndexStart = floorStr.indexOf(hotspot2)
        spannableString?.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the agreement page with a second URL from PrivacyUtil and the
                    // agreement title.
                    RouterHelper.toWebViewActivity(
                        PrivacyUtil.getAgreementUrl(context()),
                        PrivacyUtil.getUserErrorUrl(context()),
                        resources.getString(
                            R.string.agreement
                        )
                    )
                }

                // Draws the link in c_fc553e without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(
                        R.color.c_fc553e,
                        null
                    )
                    ds.isUnderlineText = false
                }
            },
            highlightIndexStart,
            highlightIndexStart + hotspot2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val hotspot3 = resources.getString(R.string.privacy_hotspot)
        highlightIndexStart = floorStr.indexOf(hotspot3)
        spannableString?.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterHelper.toWebViewActivity(
                        PrivacyUtil.getPrivacyUrl(context()),
                        PrivacyUtil.getPrivacyErrorUrl(context()),
                        resources.getString(
                            R.string.privacy
                        )
                    )
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(
                        R.color.c_fc553e,
                        null
                    )
                    ds.isUnderlineText = false
                }
            },
            highlightIndexStart,
            highlightIndexStart + hotspot3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans would render but ignore taps.
        binding.tvFloor.movementMethod = LinkMovementMethod.getInstance()
        binding.tvFloor.text = spannableString
    }

    override fun onDestroyView() {
        // The anonymous spans capture this fragment. They and the movement method are detached
        // here, before super.onDestroyView runs.
        spannableString?.clearSpans()
        binding.tvFloor.text = ""
        binding.tvFloor.movementMethod = null
        super.onDestroyView()
    }


    companion object {
        fun newInstance(): PrivacyDialogFragment {
            return PrivacyDialogFragment()
        }
    }
}
