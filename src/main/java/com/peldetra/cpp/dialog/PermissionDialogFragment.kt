/*
 * Shows a dialog that asks for camera, microphone and album access, one row at a time, and closes
 * itself once PermissionUtil reports all three granted. checkPermissions decides whether the
 * dialog is needed and adds it under TAG. Row taps go through request. Its grant and denial
 * callbacks, like onResume, end in updateUi, which refreshes the row icons and dismisses the
 * dialog when nothing is missing.
 */
package com.peldetra.cpp.dialog

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentPermissionBinding
import com.peldetra.permission.PermissionUtil
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

/**
 * 拍摄所需权限（相机、麦克风、相册），每项单独申请，全部授予后关闭
 */
class PermissionDialogFragment : BaseDialogFragment<DialogFragmentPermissionBinding>() {

    companion object {
        private const val TAG = "PermissionDialogFragment"

        private val CAMERA = arrayOf(Manifest.permission.CAMERA)
        private val MIC = arrayOf(Manifest.permission.RECORD_AUDIO)
        /**
         * The album set depends on the running API level: on 33 and above it holds the two media
         * read permissions, below that the single storage read permission.
         */
        private val ALBUM = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        /**
         * 返回 true 表示仍缺权限，此时弹出本对话框
         */
        fun checkPermissions(activity: FragmentActivity, fm: FragmentManager): Boolean {
            // Returns false without touching the fragment manager when PermissionUtil reports the
            // joined camera, mic and album arrays as granted.
            if (PermissionUtil.isGranted(activity, CAMERA + MIC + ALBUM)) return false
            // A dialog already registered under TAG is left in place, so repeated calls while it
            // is open show nothing new yet still return true.
            if (fm.findFragmentByTag(TAG) == null) {
                PermissionDialogFragment().show(fm, TAG)
            }
            return true
        }
    }

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPermissionBinding {
        return DialogFragmentPermissionBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListenerV2 { dismiss() }
        binding.flCamera.setOnClickListenerV2 { request(CAMERA) }
        binding.flMic.setOnClickListenerV2 { request(MIC) }
        binding.flAlbum.setOnClickListenerV2 { request(ALBUM) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up grants made while away from this screen, such as after
        // startPermissionActivity, and can dismiss the dialog at once.
        updateUi()
    }

    private fun request(permissions: Array<String>) {
        // Tapping a row whose permissions are already granted does nothing.
        if (PermissionUtil.isGranted(context(), permissions)) return
        PermissionUtil.request(this, permissions, object : PermissionUtil.OnPermissionListener {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                updateUi()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                // Only a permanent denial while still attached leads to startPermissionActivity;
                // any denial still refreshes the icons.
                if (doNotAskAgain && isAdded) {
                    PermissionUtil.startPermissionActivity(this@PermissionDialogFragment, permissions)
                }
                updateUi()
            }
        })
    }

    private fun updateUi() {
        // Guards the binding and context() use for calls that come in while the fragment is
        // detached or has no view.
        if (!isAdded || view == null) return
        val camera = PermissionUtil.isGranted(context(), CAMERA)
        val mic = PermissionUtil.isGranted(context(), MIC)
        val album = PermissionUtil.isGranted(context(), ALBUM)
        binding.ivCamera.isSelected = camera
        binding.ivMic.isSelected = mic
        binding.ivAlbum.isSelected = album
        if (camera && mic && album) {
            // The state-loss variant avoids the exception dismiss() throws if this runs after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
    }
}
