/*
 * Shows the detail page for one album work. The router bundle supplies a JSON bean, which fills
 * the description and tags and, for an mp4 url, a looping video. The view model is then asked for
 * details, and its result replaces the description, tags and url, fills the score figures and sets
 * up two horizontally scrolling slogan rows. The title bar's right action opens a delete
 * confirmation; a successful delete closes the page and an error shows a toast. The url field is
 * shared by onCreate, the detail observer and onResume/onPause, so a url taken from the detail is
 * only passed to WorksUtil at the next resume or pause.
 */
package com.peldetra.cpp.my

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.peldetra.cpp.R
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.databinding.ActivityMyPhotoDetailsBinding
import com.peldetra.cpp.databinding.ViewDanmuBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.json.JsonUtil
import com.peldetra.router.RouterUtil
import com.peldetra.utils.SizeUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPhotoDetailsActivity : Hilt_MyPhotoDetailsActivity<ActivityMyPhotoDetailsBinding>() {

    /**
     * Set from the bundle bean, then overwritten by a successful detail result; onResume and
     * onPause hand it to WorksUtil.
     */
    private var url: String? = null

    /**
     * Used for both the detail request and the delete request; orEmpty() sends an empty string
     * when the bean had no work number.
     */
    private var workNo: String? = null

    /**
     * When non-empty, the delete action is hidden; it is passed to the detail request as-is, so it
     * may be null.
     */
    private var cid: String? = null

    private val minePhotosDetailViewModel by viewModels<MinePhotosDetailViewModel>()

    /**
     * Both animators repeat forever, so they are kept in fields for onDestroy to cancel.
     */
    private var danmuAnimator1: ObjectAnimator? = null
    private var danmuAnimator2: ObjectAnimator? = null

    override fun onInflateLayout(): ActivityMyPhotoDetailsBinding =
        ActivityMyPhotoDetailsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setLeftClickListener {
            ReportHelper.bg_pagexqy_photo__back(this)
            finish()
        }
        binding.titleBar.setRightClickListener {
            ReportHelper.bg_pagexqy_photo__delete(this)
            val newInstanceByDeleteWork = ColorHeaderDialogFragment.newInstanceByDeleteWork(this)
            // ACTION_1 confirms and starts the delete, ACTION_2 only closes the dialog, and any
            // other button type is ignored. The delete result arrives through
            // userDeleteWorkUiState below.
            newInstanceByDeleteWork.setActionBtnClickListener {
                when (it) {
                    ColorHeaderDialogFragment.BtnType.ACTION_1 -> {
                        ReportHelper.bg_pagexqy_photo__popup_delete(this, true)
                        newInstanceByDeleteWork.dismiss()
                        minePhotosDetailViewModel.userDeleteWork(workNo.orEmpty())
                    }

                    ColorHeaderDialogFragment.BtnType.ACTION_2 -> {
                        ReportHelper.bg_pagexqy_photo__popup_delete(this, false)
                        newInstanceByDeleteWork.dismiss()
                    }

                    else -> {}
                }
            }
            newInstanceByDeleteWork.show(
                supportFragmentManager,
                "ColorHeaderDialogFragment_newInstanceByDeleteWork"
            )
        }

        // If no bundle is returned, nothing is filled in and no detail request is made, but the
        // observers below are still registered.
        RouterUtil.getBundle(intent)?.apply {
            val bean = JsonUtil.toBean(getString("userAlbumRespBean"), UserAlbumRespBean::class.java)
            cid = getString("cid")
            if (!cid.isNullOrEmpty()) {
                binding.titleBar.hideRight()
            }
            url = bean?.url
            workNo = bean?.workNo
            binding.tvDesc.text = bean?.desc
            // Bean tags are shown without a prefix; detail tags later replace them with a "#"
            // prefix.
            bean?.tags?.forEach {
                val textView =
                    layoutInflater.inflate(R.layout.view_tag, binding.flTags, false) as TextView
                textView.text = it
                binding.flTags.addView(textView)
            }

            // Returns false when the bean or its url is null; otherwise WorksUtil.isMp4 decides.
            fun isVideo(): Boolean {
                return bean?.url?.let { WorksUtil.isMp4(it) } == true
            }

            if (isVideo()) {
                // The listener receives the player once it is prepared, and looping is switched on
                // there.
                binding.videoView.setOnPreparedListener {
                    it.isLooping = true
                }
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.setVideoPath(bean?.url)
                binding.videoView.start()
            }

            // Called after workNo is read from the bean, so the request uses that value.
            minePhotosDetailViewModel.userAlbumDetail(workNo.orEmpty(), cid)
        }
        // Null and any state other than Success are ignored.
        minePhotosDetailViewModel.userAlbumDetailUiState.observe(this) {
            when (it) {
                null -> {}
                is MinePhotosDetailViewModel.UserAlbumDetailUiState.Success -> {
                    url = it.userAlbumDetail.url
                    binding.tvDesc.text = it.userAlbumDetail.desc
                    // Missing values are shown as 0.
                    binding.tvCompositeScoreValue.text =
                        "${it.userAlbumDetail.score ?: 0L}"
                    binding.tvRatingOrderValue.text = "${it.userAlbumDetail.pkCount ?: 0L}"
                    // winRate is taken as a fraction and truncated, e.g. 0.456 × 100 = 45.6, which
                    // is shown as "45%".
                    binding.tvWinRateValue.text =
                        "${((it.userAlbumDetail.winRate ?: 0.0) * 100).toInt()}%"
                    binding.tvGiftValue.text = "${it.userAlbumDetail.prizeCount ?: 0L}"
                    it.userAlbumDetail.tags?.apply {
                        // Clears the bean tags before adding the detail tags; if the detail has no
                        // tag list, the bean tags stay.
                        binding.flTags.removeAllViews()
                        this.forEach {
                            val textView = layoutInflater.inflate(
                                R.layout.view_tag,
                                binding.flTags,
                                false
                            ) as TextView
                            textView.text = "#$it"
                            binding.flTags.addView(textView)
                        }
                    }
                    it.userAlbumDetail.slogans?.apply {
                        if (this.isNotEmpty()) {
                            // The first three slogans go to the upper row, the rest to the lower one
                            this.forEachIndexed { index, s ->
                                if (index < 3) {
                                    // The row width is the measured text width plus dp2px(45),
                                    // e.g. a 120 px text with dp2px(45) returning 135 gives 255
                                    // px.
                                    val viewDanmuBinding = ViewDanmuBinding.inflate(
                                        layoutInflater,
                                        binding.llDanmu1,
                                        false
                                    )
                                    viewDanmuBinding.tvDanmu.text = s
                                    binding.llDanmu1.addView(
                                        viewDanmuBinding.root,
                                        (viewDanmuBinding.tvDanmu.paint.measureText(s) + SizeUtil.dp2px(45)).toInt(),
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                } else {
                                    // Index 3 and later go to the lower row, so five slogans give
                                    // three above and two below.
                                    val viewDanmuBinding = ViewDanmuBinding.inflate(
                                        layoutInflater,
                                        binding.llDanmu2,
                                        false
                                    )
                                    viewDanmuBinding.tvDanmu.text = s
                                    binding.llDanmu2.addView(
                                        viewDanmuBinding.root,
                                        (viewDanmuBinding.tvDanmu.paint.measureText(s) + SizeUtil.dp2px(45)).toInt(),
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                }
                            }
                            // Both rows are made visible even when the lower row is empty, for
                            // example with only two slogans.
                            binding.llDanmu1.visibility = View.VISIBLE
                            binding.llDanmu2.visibility = View.VISIBLE
                            // Posting waits for layout so measuredWidth holds the row's real
                            // width. The row slides from 0 to -(screen width + row width), e.g.
                            // 1080 + 700 gives -1780 px, over 5 s; a repeatCount of -1 repeats it
                            // without end.
                            binding.llDanmu1.post {
                                danmuAnimator1 = ObjectAnimator.ofFloat(
                                    binding.llDanmu1,
                                    View.TRANSLATION_X,
                                    0f,
                                    -(SizeUtil.getScreenWidthReal(this@MyPhotoDetailsActivity) + binding.llDanmu1.measuredWidth).toFloat()
                                )
                                danmuAnimator1?.duration = 5000
                                danmuAnimator1?.repeatCount = -1
                                danmuAnimator1?.start()
                            }
                            binding.llDanmu2.post {
                                danmuAnimator2 = ObjectAnimator.ofFloat(
                                    binding.llDanmu2,
                                    View.TRANSLATION_X,
                                    0f,
                                    -(SizeUtil.getScreenWidthReal(this@MyPhotoDetailsActivity) + binding.llDanmu2.measuredWidth).toFloat()
                                )
                                danmuAnimator2?.duration = 5000
                                danmuAnimator2?.repeatCount = -1
                                // The lower row starts one second after the upper one, so the two
                                // rows scroll offset from each other.
                                danmuAnimator2?.startDelay = 1000
                                danmuAnimator2?.start()
                            }
                        }
                    }
                }

                else -> {}
            }

        }
        // Success closes the page, and Error shows its message as a short toast.
        minePhotosDetailViewModel.userDeleteWorkUiState.observe(this) {
            when (it) {
                null -> {}
                is MinePhotosDetailViewModel.UserDeleteWorkUiState.Success -> {
                    finish()
                }

                is MinePhotosDetailViewModel.UserDeleteWorkUiState.Error -> {
                    Toast.makeText(
                        this,
                        it.msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes the current url, which is either the bean's or a newer one from the detail
        // result, to WorksUtil for the cover and video.
        WorksUtil.load(binding.ivCover, binding.videoView, url)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume, with the same views and url.
        WorksUtil.stop(binding.ivCover, binding.videoView, url)
    }

    override fun onDestroy() {
        // Cancels the repeating animators before the activity is torn down.
        danmuAnimator1?.cancel()
        danmuAnimator2?.cancel()
        super.onDestroy()
    }
}
