/*
 * Receives a source image path through the intent extra "imgPath" and shows it in the clip view
 * once that view has been laid out. The title bar's right action crops the image, writes the crop
 * as JPEG at quality 90 into a "head.<ext>" file under the cache path, and passes that path to
 * RouterHelper.backLoginRegisterActivity. The left action finishes without returning anything.
 * imgPath is set when the image is loaded and read again when the crop is saved, to pick the file
 * extension.
 */
package com.peldetra.cpp.login

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityLoginClipHeadImageBinding
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.utils.FileUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.OutputStream

@AndroidEntryPoint
class LoginClipHeadImageActivity : Hilt_LoginClipHeadImageActivity<ActivityLoginClipHeadImageBinding>() {


    /**
     * Filled from the intent in initSetImage; generateUriAndReturn reuses it to choose the output
     * file's extension.
     */
    private var imgPath: String? = null

    override fun onInflateLayout(): ActivityLoginClipHeadImageBinding {
        return ActivityLoginClipHeadImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clipViewLayout1 = binding.clipViewLayout
        clipViewLayout1.setClipType(1)
        binding.titleBar.setRightClickListener { generateUriAndReturn() }
        binding.titleBar.setLeftClickListener { finish() }


        // Deferred with post so the image is set only after the clip view has been attached and
        // laid out; the clip type is applied again inside.
        binding.clipViewLayout.post(Runnable {
            val clipViewLayout = binding.clipViewLayout
            clipViewLayout.setClipType(1)
            //设置图片资源
            initSetImage()
        })
    }

    /**
     * 初始化设置图片
     */
    private fun initSetImage() {
        imgPath = intent?.getStringExtra("imgPath")
        // A missing or empty extra leaves the clip view without an image.
        if (!imgPath.isNullOrEmpty()) {
            binding.clipViewLayout.setImageSrc(imgPath)
        }

    }


    /**
     * 裁剪并生成Uri，进行返回
     */
    private fun generateUriAndReturn() {
        //调用返回剪切图
        val imgBitmap = binding.clipViewLayout.clip() ?: return
        // The path is the cache path plus "/head." plus the source extension, so a source ending
        // in .png gives .../head.png; the same name is used for every crop.
        val photoPath = PathUtil.getPetCachePath(this) + "/head." + FileUtil.getFileExtName(imgPath)
        val uri = Uri.fromFile(File(photoPath))
        uri?.let {
            var outputStream: OutputStream? = null
            try {
                // openOutputStream may return null; nothing is written then and no path is
                // returned.
                outputStream = contentResolver.openOutputStream(it) ?: return
                // If compress reports failure, the method ends without returning a path, and the
                // finally block still closes the stream.
                if (!imgBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) return
            } catch (e: IOException) {
                // A failure while opening or writing is only logged, and the previous screen gets
                // no path.
                Log.e(LoginClipHeadImageActivity::class.java.simpleName, "Cannot open file: $uri", e)
                return
            } finally {
                // A failed close is printed and stops the return below.
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
            }
            // Runs only after the image was written and closed.
            RouterHelper.backLoginRegisterActivity(photoPath)
        }
    }

}
