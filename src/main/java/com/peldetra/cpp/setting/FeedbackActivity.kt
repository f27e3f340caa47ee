/*
 * Collects feedback text and a phone number, and enables publishing only when both pass
 * checkPublishState. Publishing sends both fields with the app version name to FeedbackViewModel.
 * The activity then reacts to the observed UI state: it shows a loading dialog while loading,
 * shows a toast and finishes on success, and shows the error message on failure.
 */
package com.peldetra.cpp.setting

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.ext.EditTextExt.afterTextChanged
import com.peldetra.cpp.databinding.ActivityFeedbackBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.setting.FeedbackViewModel.FeedbackUiState
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {

    private val feedbackViewModel by viewModels<FeedbackViewModel>()
    /**
     * The dialog is created on first use, and that first use can be a dismiss, since every
     * non-loading state calls dismiss.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    override fun onInflateLayout(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.setLeftClickListener {
            finish()
        }

        binding.etFeedback.afterTextChanged {
            // The counter shows the current length, so 57 characters display as 57/200.
            binding.tvCount.text = "${it.length}/200"
            // Both field listeners recheck the button, because its state depends on both fields.
            checkPublishState()
        }

        binding.etPhone.afterTextChanged {
            checkPublishState()
        }

        binding.btnPublish.setOnClickListenerV2 {
            // Field text is read at tap time, so it reflects the latest edits.
            feedbackViewModel.feedbackSubmit(
                binding.etPhone.text.toString(),
                binding.etFeedback.text.toString(),
                AppUtil.getVersionName(this)
            )
        }


        feedbackViewModel.feedbackUiState.observe(this) { uiState ->
            uiState ?: return@observe
            if (uiState is FeedbackUiState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }

            if (uiState is FeedbackUiState.Success) {
                Toast.makeText(
                    this,
                    getString(R.string.submit_success),
                    Toast.LENGTH_SHORT
                ).show()
                // The toast is shown before finish, so it still appears after the screen closes.
                finish()
            }

            if (uiState is FeedbackUiState.Error) {
                Toast.makeText(
                    this,
                    uiState.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * The button is enabled only for non-empty feedback and a phone of exactly 11 characters. Any
     * characters count, not just digits, so an 11-character phone enables it while a 10-character
     * one does not.
     */
    private fun checkPublishState() {
        val feedback = binding.etFeedback.text.toString()
        val phone = binding.etPhone.text.toString()
        if (feedback.isEmpty()) {
            binding.btnPublish.isEnabled = false
            return
        }
        if (phone.length != 11) {
            binding.btnPublish.isEnabled = false
            return
        }
        binding.btnPublish.isEnabled = true
    }
}
