/*
 * Lets the user place image and GIF stickers over a photo or video, charges for them in the fish
 * balance, and renders the result with FFmpeg before opening the publish screen. onCreate reads
 * the source path, wires the tabbed sticker pager to the category list, and issues three
 * view-model queries whose observers fill in the balances, the per-sticker and publish costs, and
 * the tabs. Each sticker tap adds a StickerImageView to stickerViews and re-runs checkCostUi. On
 * "next", getMediaWidthRatio must set mParentRatio before getRatioInfo converts on-screen sticker
 * geometry into source-media pixels for the filter graph.
 */
package com.peldetra.cpp.camera

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.peldetra.cpp.R
import com.peldetra.cpp.base.data.model.sticker.StickerCategoryInfoRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerInfo
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityStickerBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.BitmapUtil
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.FileUtil
import com.peldetra.ffmpegsdk.FFmpegSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class StickerActivity : Hilt_StickerActivity<ActivityStickerBinding>() {

    /**
     * Set only when the account or price result arrives; checkCostUi shows the no-fish dialog only
     * after both are true, so zero defaults never trigger it.
     */
    private var isQueryAccount: Boolean = false
    private var isQueryCupFetchPointsPrice: Boolean = false
    /**
     * Balances come from the account query; only balanceFish is compared against costs.
     */
    private var balanceFish: Long = 0
    private var balanceSalmon: Long = 0
    /**
     * Per-sticker cost from useStickerPrice entries that deduct; multiplied by the sticker count
     * in checkCostUi.
     */
    private var costFish: Long = 0
    private var costSalmon: Long = 0
    /**
     * One-off cost for publishing, added once regardless of sticker count.
     */
    private var publishCostFish: Long = 0
    private var publishCostSalmon: Long = 0
    /**
     * Last total computed by checkCostUi, reused by the next-button check.
     */
    private var mCostFishTotal: Long = 0

    override fun onInflateLayout() = ActivityStickerBinding.inflate(layoutInflater)

    /**
     * Both come from the router bundle; path is the media being decorated and is dereferenced with
     * !! later, so it must be present.
     */
    private var path: String? = null
    private var fromPath: String? = null

    private var curView: View? = null
    private val stickerViewModel: StickerViewModel by viewModels()

    private var mediator: TabLayoutMediator? = null

    /**
     * Filled by the category observer and read by both the pager adapter and the tab mediator, so
     * all three must see the same list.
     */
    val tabs: ArrayList<StickerCategoryInfoRespBean> = arrayListOf()
    /**
     * Order matters: sticker at index i becomes FFmpeg input i + 1 and its id goes to
     * stickerIds[i].
     */
    val stickerViews: ArrayList<StickerImageView> = arrayListOf()

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = RouterHelper.getBundle(intent)
        bundle?.run {
            path = getString("path")
            fromPath = getString("fromPath")
        }

        binding.titleBar.setLeftClickListener {
            ReportHelper.bg_page_selectstickers__back(this)
            finish()
        }

        binding.bottomBar.btnAction.setOnClickListenerV2 {
            // Linked sets drop duplicate categories and ids while keeping first-seen order; a
            // missing name or id adds an empty entry once.
            val categoryNames = linkedSetOf<String>()
            val stickerIds = linkedSetOf<String>()
            stickerViews.forEach { stickerView ->
                val stickerInfo = stickerView.stickerInfo
                categoryNames += stickerInfo?.categoryName ?: ""
                stickerIds += stickerInfo?.stickerId?.toString() ?: ""
            }
            ReportHelper.bg_page_selectstickers__next(
                this,
                categoryNames.joinToString(","),
                stickerIds.joinToString(",")
            )
            // With no stickers there is nothing to render or charge, so the original path is
            // forwarded directly.
            if (stickerViews.size > 0) {
                // Repeats the checkCostUi comparison at click time.
                if (mCostFishTotal > balanceFish) {
                    Toast.makeText(
                        this,
                        com.peldetra.cpp.base.R.string.insufficient_balance,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListenerV2
                }

                loadingDialog.show()

                // Reuses the source file's extension so the rendered file keeps the same media
                // type.
                val outputPath =
                    PathUtil.getPetCachePath(this) + "/sticker." + FileUtil.getFileExtName(path)
                lifecycleScope.launch(Dispatchers.IO) {
                    // Must run before the command is built, because getRatioInfo multiplies by the
                    // mParentRatio this sets.
                    getMediaWidthRatio()

                    val stickerIds = LongArray(stickerViews.size)
                    val cmds = ArrayList<String>().apply {
                        add("ffmpeg")
                        add("-i")
                        add(path!!)

                        stickerViews.forEach {
                            val stickerInfo = it.stickerInfo!!
                            // -ignore_loop 0 is an input option, so it must come before the GIF's
                            // own -i; it keeps the GIF looping instead of stopping after one pass.
                            if (stickerInfo.isGif) {
                                add("-ignore_loop")
                                add("0")
                            }
                            add("-i")
                            add(
                                PathUtil.getStickerFilePath(
                                    this@StickerActivity,
                                    stickerInfo.hashName()
                                )
                            )
                        }

                        add("-filter_complex")

                        var format = ""
                        // Builds one chain per sticker: input num is rotated by degree (converted
                        // to radians), with the given fill color for uncovered corners, then
                        // scaled, and labelled [imagenum].
                        stickerViews.forEachIndexed { index, iv ->
                            val scale =
                                getRatioInfo(
                                    iv
                                ).scaleWidth.toString() + ":" + getRatioInfo(
                                    iv
                                ).scaleWidth
                            val rotate =
                                getRatioInfo(
                                    iv
                                ).degree

                            val num = index + 1
                            format += "[$num:v]format=rgba,rotate=$rotate*PI/180:c=0x00000000,scale=$scale[image$num];"
                        }

                        var overlay = ""
                        var ovNum = ""

                        // Chains the overlays: the first lays [image1] on the base [0:v] into
                        // [bg1], each next one lays [imageN+1] on [bgN]; the last has no output
                        // label, so it becomes the output stream. Example with two stickers, the
                        // second a GIF:
                        // [0:v][image1]overlay=L1:T1[bg1];[bg1][image2]overlay=L2:T2:shortest=1.
                        stickerViews.forEachIndexed { index, iv ->
                            ovNum = if (index == 0) {
                                "[0:v]" + "[image" + "1]"
                            } else {
                                "[bg" + index + "]" + "[image" + (index + 1) + "]"
                            }

                            val pos = "${
                                getRatioInfo(
                                    iv
                                ).left
                            }:${
                                getRatioInfo(
                                    iv
                                ).top
                            }"
                            // shortest=1 ends the overlay when the shorter input ends, so a
                            // looping GIF cannot make the output run forever.
                            val shortest= if (iv.isGif()) ":shortest=1" else ""
                            val bg =
                                if (stickerViews.size > 0 && index != stickerViews.size - 1) "[bg${index + 1}]" else ""
                            overlay += "$ovNum" + "overlay=$pos" + "$shortest" + bg
                            if (index != stickerViews.size - 1) {
                                overlay += ";"
                            }
                        }

                        // Sticker ids without a value are recorded as 0 in the array handed to the
                        // publish screen.
                        stickerViews.forEachIndexed { i, iv ->
                            stickerIds[i] = iv.stickerInfo?.stickerId ?: 0
                            iv.printSetting()
                        }

                        // The format chains must precede the overlay chains so every [imageN]
                        // label exists before it is consumed.
                        add("$format$overlay")

                        add("-y")
                        add("${outputPath}")
                    }

                    // 输出到缓存目录的指定文件
                    val ret = FFmpegSDK.runCmd(cmds)
                    withContext(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        // A return code of 0 means success; on any other value the dialog is only
                        // dismissed and the user stays here.
                        if (ret == 0) {
                            RouterHelper.toWorkPublishActivity(
                                outputPath,
                                stickerIds,
                                fromPath
                            )
                        }
                    }
                }
            } else {
                RouterHelper.toWorkPublishActivity(path, longArrayOf(), fromPath)
            }
        }

        binding.bottomBar.btnAction.setText(com.peldetra.cpp.base.R.string.next_step)
        binding.bottomBar.btnAction.isEnabled = true

        // Fragments are built lazily from tabs; a missing category id becomes -1 and a missing
        // name becomes empty.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment =
                StickerFragment.newInstance(
                    tabs[position].categoryId ?: -1,
                    tabs[position].categoryName ?: ""
                )
        }
        mediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = tabs[position].categoryName
        }.apply {
            attach()
        }

        // Every new state clears the tabs first; only Success refills them and tells the adapter
        // the whole range was inserted.
        stickerViewModel.stickerCategoryListQueryUiState.observe(this) {
            tabs.clear()
            when (it) {
                is StickerViewModel.StickerCategoryListQueryUiState.Success -> {
                    it.stickerCategorys?.let { data ->
                        tabs.addAll(data)
                    }
                    binding.viewPager.adapter?.notifyItemRangeInserted(
                        0,
                        tabs.size
                    )
                }

                is StickerViewModel.StickerCategoryListQueryUiState.Error -> {
                }
                else -> {}
            }
        }

        stickerViewModel.userQueryAccountUiStateUiState.observe(this) {
            // A null state is ignored instead of being treated as an error.
            when (val state = it ?: return@observe) {
                is StickerViewModel.UserQueryAccountUiState.Success -> {
                    binding.bottomBar.sivCover.load(
                        state.userQueryAccountRespBean.petHeadImg,
                        com.peldetra.cpp.base.R.drawable.ic_default_cover_user
                    )
                    // 昵称
                    binding.bottomBar.tvTitle.text = state.userQueryAccountRespBean.petNickName
                        ?: getString(com.peldetra.cpp.base.R.string.no_name)

                    // 账户余额
                    state.userQueryAccountRespBean.accountList?.forEach {
                        // Each account entry updates only the fish or the salmon balance and its
                        // label; any other entry is skipped.
                        if (it.isFish) {
                            balanceFish = it.balance
                            binding.bottomBar.tvFish.text =
                                it.balance.toString()
                        } else if (it.isSalmon) {
                            balanceSalmon = it.balance
                            binding.bottomBar.tvSalmon.text =
                                it.balance.toString()
                        }
                    }

                    isQueryAccount = true
                    checkCostUi()
                }

                is StickerViewModel.UserQueryAccountUiState.Error -> {
                }
                else -> {}
            }
        }

        stickerViewModel.cupFetchPointsPriceUiState.observe(this) {
            when (val state = it ?: return@observe) {
                is StickerViewModel.CupFetchPointsPriceUiState.Success -> {
                    // 使用贴纸消耗金额
                    state.useStickerPrice?.forEach {
                        // Only deducting entries count, and a missing amount becomes 0; a fish
                        // cost also switches the cost icon to fish.
                        if (it.isFish && it.isDeduct) {
                            costFish = it.amount ?: 0
                            binding.bottomBar.ivCost.setImageResource(com.peldetra.cpp.base.R.drawable.ic_fish)
                        } else if (it.isSalmon && it.isDeduct) {
                            costSalmon = it.amount ?: 0
                        }
                    }
                    // 发布作品消耗金额
                    state.submitWorkPrice?.forEach {
                        if (it.isFish && it.isDeduct) {
                            publishCostFish = it.amount ?: 0
                        } else if (it.isSalmon && it.isDeduct) {
                            publishCostSalmon = it.amount ?: 0
                        }
                    }

                    isQueryCupFetchPointsPrice = true
                    // Recomputes the total now that costs are known, which may disable the button
                    // or show the dialog.
                    checkCostUi()
                }

                is StickerViewModel.CupFetchPointsPriceUiState.Error -> {
                }
                else -> {}
            }
        }

        // Each tap on a sticker in a fragment arrives here and adds a new sticker view.
        stickerViewModel.clickStickerUiState.observe(this) {
            when (val value = it ?: return@observe) {
                is StickerViewModel.ClickStickerUiState.ClickSticker -> {
                    addImageOrGifSticker(value.stickerInfo)
                }
            }
        }

        // The three queries run in parallel; the observers above cope with results in any order.
        stickerViewModel.stickerCategoryListQuery()
        stickerViewModel.userQueryAccount()
        stickerViewModel.cupFetchPointsPrice()
    }

    /**
     * Defaults used until getMediaWidthRatio reads the real source size.
     */
    private var mCurrentMediaWidth = 1080
    private var mCurrentMediaHeight = 1080
    private var mParentRatio = 1f // 当前路径图片缩放比例
    /**
     * Computes source pixels per on-screen pixel. Example: a 1080-wide video shown in a 360-wide
     * view gives mParentRatio 3.
     */
    fun getMediaWidthRatio() {
        path!!.run {
            if (WorksUtil.isMp4(this)) {
                // Video size comes from stream metadata; the retriever is released in finally even
                // if parsing fails.
                MediaMetadataRetriever().let {
                    try {
                        it.setDataSource(this@StickerActivity, Uri.parse(this@run))

                        mCurrentMediaWidth =
                            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                .toInt()
                        mCurrentMediaHeight =
                            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                .toInt()
                    } finally {
                        it.release()
                    }
                }
            } else {
                // Non-MP4 paths are treated as images and measured via BitmapUtil.
                mCurrentMediaWidth =
                    BitmapUtil.getImageSize(this@run).width
                mCurrentMediaHeight =
                    BitmapUtil.getImageSize(this@run).height
            }
            // Reads the preview view's laid-out width; a zero width would make the ratio infinite.
            mParentRatio = mCurrentMediaWidth / binding.videoView.width.toFloat()
        }
    }

    /**
     * Geometry of one sticker already converted to source-media pixels; degree is passed through
     * unscaled.
     */
    class StickerInfoBean(
        var scaleWidth: Float,
        var degree: Float,
        var left: Float,
        var top: Float
    )

    /**
     * Position is the view's matrix rect plus its offset, times mParentRatio; size is the view
     * scale times mParentRatio times the sticker file's own width. Example: ratio 3, rect left 40,
     * offset 10, scale 0.5, file width 200 gives left 150 and scaleWidth 300. It re-reads the file
     * size on every call.
     */
    fun getRatioInfo(iv: StickerImageView): StickerInfoBean {
        val stickerInfo = iv.stickerInfo!!
        val localPath = PathUtil.getStickerFilePath(this, stickerInfo.hashName())
        val width = BitmapUtil.getImageSize(localPath).width
        val left = (iv.getViewMatrixRect().left + iv.getOffset()) * mParentRatio
        val top = (iv.getViewMatrixRect().top + iv.getOffset()) * mParentRatio

        return StickerInfoBean(
            iv.getScale() * mParentRatio * width,
            iv.getDegree(),
            left,
            top
        )
    }

    /**
     * 添加图片或 GIF 贴纸
     */
    private fun addImageOrGifSticker(stickerInfo: StickerInfo): StickerImageView {
        // Inflated without a parent and attached to flStickers below.
        val iv = View.inflate(this, R.layout.view_sticker_image, null) as StickerImageView
        iv.stickerInfo = stickerInfo
        iv.setPopupMenu()
        // Keeps at most one selected sticker: touching another sticker deselects the current one,
        // a tap without movement on a selected sticker deselects it, and touching an unselected
        // one selects it.
        iv.setOnStickerListener(object : StickerImageView.OnStickerListener {
            override fun onTouchDown() {
                if (curView != iv) {
                    saveViewAndHideRect()
                }
            }

            override fun onTouchUp(actionMove: Boolean) {
                if (!iv.isSelected) {
                    showViewBorder(iv)
                } else {
                    if (!actionMove) {
                        saveViewAndHideRect()
                    }
                }
            }

            override fun onDeleteClicked() {
                deleteImageSticker(iv)
            }
        })
        // GIFs start animating at once; static images are loaded without animation.
        if (stickerInfo.isGif) {
            iv.setImagePath(PathUtil.getStickerFilePath(this, stickerInfo.hashName()), true)
            iv.startGifPlaying()
        } else {
            iv.setImagePath(PathUtil.getStickerFilePath(this, stickerInfo.hashName()), false)
        }
        binding.flStickers.addView(iv)
        stickerViews.add(iv)
        // Recomputes the cost since the sticker count grew.
        checkCostUi()
        return iv
    }

    /**
     * 删除贴纸
     */
    fun deleteImageSticker(iv: StickerImageView) {
        // Stops any GIF animation before the view is dropped, then recomputes the cost for the
        // smaller count.
        iv.stopGifPlaying()
        binding.flStickers.removeView(iv)
        stickerViews.remove(iv)
        checkCostUi()
    }

    private fun showViewBorder(v: View) {
        curView = v
        v.isSelected = true
    }

    /**
     * Clears the current selection if there is one; safe to call with nothing selected.
     */
    private fun saveViewAndHideRect() {
        val v = curView
        if (v != null) {
            v.isSelected = false
            curView = null
        }
    }

    /**
     * Total is costFish times the sticker count plus publishCostFish. Example: costFish 5, three
     * stickers, publishCostFish 10 gives 25; with a balance of 20 the button is disabled and, once
     * both queries have returned, a dialog offers to leave for the home screen.
     */
    fun checkCostUi() {
        mCostFishTotal = costFish * stickerViews.size + publishCostFish
        binding.bottomBar.tvCost.text = mCostFishTotal.toString()

        if (mCostFishTotal > balanceFish) {
            binding.bottomBar.btnAction.isEnabled = false
            if (!isQueryCupFetchPointsPrice || !isQueryAccount) {
                return
            }
            // Runs on every recompute while over budget, so adding another sticker shows the
            // dialog again.
            ColorHeaderDialogFragment.newInstanceByNoFish(this).let { fragment ->
                fragment.setActionBtnClickListener {
                    fragment.dismiss()
                    RouterHelper.toHomeActivity(0)
                }
                fragment.show(supportFragmentManager, "ColorHeaderDialogFragment_newInstanceByNoFish")
            }
        } else {
            binding.bottomBar.btnAction.isEnabled = true
        }
    }

    /**
     * Hands the same views and path to WorksUtil.load on each resume, paired with WorksUtil.stop
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        WorksUtil.load(
            binding.ivCover,
            binding.videoView,
            path,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        WorksUtil.stop(
            binding.ivCover,
            binding.videoView,
            path,
            false
        )
    }

    /**
     * Detaches the mediator before clearing the adapter so the tab layout stops tracking the
     * pager, then stops any GIF still animating.
     */
    override fun onDestroy() {
        mediator?.detach()
        mediator = null
        binding.viewPager.adapter = null

        stickerViews.forEach { v ->
            if (v.isGif()) {
                v.stopGifPlaying()
            }
        }

        super.onDestroy()
    }
}
