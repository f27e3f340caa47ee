/*
 * Decides from a version-check response whether to prompt the user to upgrade, and if so shows a
 * frameless, transparent dialog with the release title and description. checkVersion filters the
 * response and passes the values to newInstance, which stores them in the fragment arguments.
 * onViewCreated reads them back and wires two buttons: update opens the download URL, and close is
 * hidden when the upgrade is forced.
 */
package com.peldetra.cpp.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.common.VersionCheckRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.DialogFragmentVersionBinding
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

class VersionDialogFragment: BaseDialogFragment<DialogFragmentVersionBinding>() {

    companion object {
        private const val KEY_POPS_TITLE = "popsTitle"
        private const val KEY_POPS_TITLE_DESC = "popsTitleDesc"
        private const val KEY_DOWNLOAD_URL = "downloadUrl"
        private const val KEY_FORCE_UPGRADE = "forceUpgrade"

        /**
         * Nullable strings go into the bundle unchanged, so onViewCreated may read back null and
         * set empty text. The key constants are the only link between this writer and that reader,
         * so they must stay in step.
         */
        fun newInstance(
            popsTitle: String?,
            popsTitleDesc: String?,
            downloadUrl: String?,
            forceUpgrade: Boolean,
        ): VersionDialogFragment {
            val fragment = VersionDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_POPS_TITLE, popsTitle)
            bundle.putString(KEY_POPS_TITLE_DESC, popsTitleDesc)
            bundle.putString(KEY_DOWNLOAD_URL, downloadUrl)
            bundle.putBoolean(KEY_FORCE_UPGRADE, forceUpgrade)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Shows the dialog only when at least one of the two flags is true, with null counting as
         * false, and the latest version number is non-null and non-empty. For example, popsUpgrade
         * null, forceUpgrade true and versionNo "2" shows a dialog with no close button. The same
         * flags with an empty versionNo show nothing. The fragment is shown under the tag
         * "VersionDialogFragment".
         */
        fun checkVersion(
            context: Context,
            manager: FragmentManager,
            versions: VersionCheckRespBean,
        ) {
            val versionNo = versions.latestVersionInfo?.versionNo
            val isPopsUpgrade = versions.popsUpgrade == true
            val isForceUpgrade = versions.forceUpgrade == true
            if (isPopsUpgrade || isForceUpgrade) {
                if (!versionNo.isNullOrEmpty()) {
                    val popsTitle = versions.latestVersionInfo?.popsTitle
                    val popsTitleDesc = versions.latestVersionInfo?.popsTitleDesc
                    val downloadUrl = versions.latestVersionInfo?.downloadUrl
                    // Still nullable here; the elvis below maps null to false, which matches how
                    // isForceUpgrade was computed.
                    val forceUpgrade = versions.forceUpgrade
                    newInstance(
                        popsTitle,
                        popsTitleDesc,
                        downloadUrl,
                        forceUpgrade ?: false
                    ).show(manager, "VersionDialogFragment")
                }
            }
        }
    }

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentVersionBinding {
        return DialogFragmentVersionBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the frameless transparent theme is set before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popsTitle = arguments().getString(KEY_POPS_TITLE)
        val popsTitleDesc = arguments().getString(KEY_POPS_TITLE_DESC)
        val downloadUrl = arguments().getString(KEY_DOWNLOAD_URL)
        // getBoolean returns false when the key is absent, so a fragment created without
        // newInstance shows the close button.
        val forceUpgrade = arguments().getBoolean(KEY_FORCE_UPGRADE)
        // Dismisses first, then passes the possibly null downloadUrl to RouterHelper.openUrl.
        binding.btnUpdate.setOnClickListenerV2 {
            dismiss()
            RouterHelper.openUrl(context(), downloadUrl)
        }
        binding.btnClose.setOnClickListenerV2 {
            dismiss()
        }
        // GONE removes the close button for forced upgrades, which leaves update as the only
        // button that dismisses the dialog.
        binding.btnClose.visibility = if (forceUpgrade) View.GONE else View.VISIBLE
        binding.tvTitle.text = popsTitle
        binding.tvDesc.text = popsTitleDesc
    }
}
