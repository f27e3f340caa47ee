/*
 * Lets the user publish a captured photo or video as a work. It reads the media path, sticker ids
 * and origin from the router bundle, offers up to five random slogans to pick, and shows publish
 * and sticker prices against the account balance. On publish the media is shrunk on the IO
 * dispatcher, uploaded, run through a content-detect step, then published with the chosen slogans,
 * description and tags. Each stage is a view-model call whose LiveData result, observed in
 * onCreate, triggers the next. After a successful publish it may save a watermarked copy to the
 * album and, when opened from the works album with a cup set in WorksAlbumCache, joins that cup
 * before routing to the result screen.
 */
package com.peldetra.cpp.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.championship.CupSloganRespBean
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.ext.EditTextExt.afterTextChanged
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.championship.WorksAlbumCache
import com.peldetra.cpp.databinding.ActivityWorkPublishBinding
import com.peldetra.cpp.databinding.RvItemWorkSloganBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.BitmapUtil
import com.peldetra.cpp.utils.FFmpegCmdUtil
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.staggered
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.FileUtil
import com.peldetra.utils.MediaStoreUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt needs this annotation to supply the view model requested through viewModels() below.
 */
@AndroidEntryPoint
class WorkPublishActivity : Hilt_WorkPublishActivity<ActivityWorkPublishBinding>() {

    /**
     * Runs every network step; results come back only through its LiveData fields observed in
     * onCreate.
     */
    private val workPublishViewModel: WorkPublishViewModel by viewModels()

    /**
     * Decides where to go after publishing: works album (with optional cup entry), home, or just
     * finish.
     */
    private var fromPath: String? = null
    /**
     * Local media file; before upload it is replaced by the scaled or compressed copy, so the
     * later watermark and album save use that copy.
     */
    private var path: String? = null
    /**
     * The sticker count multiplies the per-sticker price, and the list is sent with publish.
     */
    private var stickers: List<Long>? = null
    /**
     * Set only by a detect success; once url is non-empty, the publish button skips upload and
     * calls publish() directly.
     */
    private var url: String? = null
    private var key: String? = null
    /**
     * Chosen tags, passed as JSON to the tag picker and back.
     */
    private var tag = listOf<String>()

    /**
     * Filled by the account response; until it arrives they stay 0, so an early tap fails the
     * balance check.
     */
    private var balanceFish = 0L
    private var balanceSalmon = 0L
    /**
     * Stays false until the account response allows it; while false, the upload branch only shows
     * a system error.
     */
    private var canSubmitWork = false
    /**
     * Set from the price response, only for entries flagged as deducted.
     */
    private var publishCostFish = 0L
    private var publishCostSalmon = 0L
    private var stickerCostFish = 0L
    private var stickerCostSalmon = 0L

    /**
     * Full server list; showSlogans is what the grid shows (selected first, random fill, then an
     * empty refresh item) and selectSlogans holds the picked texts.
     */
    private val slogans = ArrayList<CupSloganRespBean>()
    private val showSlogans = ArrayList<CupSloganRespBean>()
    private val selectSlogans = ArrayList<String>()

    /**
     * Created on first use, so the dialog exists only once loading starts.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onInflateLayout(): ActivityWorkPublishBinding =
        ActivityWorkPublishBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bundle, path, stickers and fromPath stay null.
        val bundle = RouterHelper.getBundle(intent)
        if (bundle != null) {
            path = bundle.getString("path")
            stickers = bundle.getLongArray("stickers")?.toList()
            fromPath = bundle.getString("fromPath")
        }
        binding.titleBar.setLeftClickListener {
            ReportHelper.bg_page_send__back(this)
            finish()
        }
        // Removing the animator makes the insert, remove and change notifications below redraw
        // without item animations.
        binding.recyclerView.itemAnimator = null
        val recyclerView = binding.recyclerView.staggered(2, 0)
        val adapter = SlogansAdapter(showSlogans)
        // A tap hits either the trailing refresh item, which reshuffles, or a slogan, which
        // toggles its selection.
        adapter.setOnItemClickListener { _, position ->
            val max = 5
            // The refresh placeholder is the bean with both slogan and priority null, always
            // appended last.
            if (adapter.getItem(position)?.slogan == null && adapter.getItem(position)?.priority == null) {
                showSlogans.clear()
                val rnd = ArrayList<CupSloganRespBean>()
                slogans.forEach {
                    if (selectSlogans.contains(it.slogan)) {
                        showSlogans.add(it)
                    } else {
                        rnd.add(it)
                    }
                }
                // Selected slogans keep server order, then random ones fill up to the cap.
                // Example: 8 slogans, 2 selected gives min(8,5)-2 = 3 random, so 2 + 3 + refresh.
                showSlogans.addAll(rnd.shuffled().take((if (slogans.size < max) slogans.size else max) - selectSlogans.size))
                showSlogans.add(CupSloganRespBean())
                binding.recyclerView.adapter?.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            // A null slogan maps to "", so it is tracked as an empty string.
            val currentSlogan = adapter.getItem(position)?.slogan ?: ""
            if (selectSlogans.contains(currentSlogan)) {
                // At the cap the refresh item was removed, so deselecting puts it back. Example: 3
                // slogans, all selected, no refresh; deselect one and it returns.
                if (selectSlogans.size == (if (slogans.size < max) slogans.size else max)) {
                    showSlogans.add(CupSloganRespBean())
                    binding.recyclerView.adapter?.notifyItemInserted(showSlogans.size - 1)
                }
                selectSlogans.remove(currentSlogan)
            } else {
                selectSlogans.add(currentSlogan)
                // Reaching the cap leaves nothing to reshuffle, so the last item (refresh) is
                // dropped; the new size equals its old index.
                if (selectSlogans.size == (if (slogans.size < max) slogans.size else max)) {
                    showSlogans.removeLast()
                    binding.recyclerView.adapter?.notifyItemRemoved(showSlogans.size)
                }
            }
            // Redraws the tapped cell so its selected state follows selectSlogans.
            binding.recyclerView.adapter?.notifyItemChanged(position)
        }
        recyclerView.adapter = adapter
        binding.btnPublish.setOnClickListenerV2 {
            ReportHelper.bg_page_send__send(this)
            if (!binding.etDesc.text.isNullOrEmpty()) {
                ReportHelper.bg_page_send__describe(this)
            }
            // Only the fish balance is compared: publish price plus per-sticker price times
            // sticker count. Example: 10 + 2 × 3 = 16 needed.
            if (balanceFish < publishCostFish + (stickerCostFish * (stickers?.size ?: 0))) {
                Toast.makeText(
                    this@WorkPublishActivity,
                    R.string.insufficient_balance,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerV2
            }
            // No detected url yet means the media must be prepared and uploaded first.
            if (url.isNullOrEmpty()) {
                if (canSubmitWork) {
                    loadingDialog.show()
                    // File work runs off the main thread; the upload result arrives through
                    // uploadUiState.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (path?.let { WorksUtil.isMp4(it) } == true) {
                            val size = FileUtil.getFileSize(path!!)
                            // 3 MB is 3,145,728 bytes; larger MP4s are rescaled into scale.<ext>
                            // in the cache folder and path points there.
                            if (size > 1024 * 1024 * 3) {
                                val scalePath =
                                    PathUtil.getPetCachePath(this@WorkPublishActivity) + "/scale." + FileUtil.getFileExtName(
                                        path
                                    )
                                FFmpegCmdUtil.scaleVideo(path!!, scalePath, 720, 720)
                                path = scalePath
                            }
                        } else {
                            // Any non-MP4 file is compressed as an image into compress.<ext>, and
                            // path takes the returned value.
                            path = BitmapUtil.compressByIos(
                                path!!,
                                PathUtil.getPetCachePath(this@WorkPublishActivity) + "/compress." + FileUtil.getFileExtName(
                                    path
                                )
                            )
                        }
                        workPublishViewModel.upload(this@WorkPublishActivity, path!!)
                    }
                } else {
                    Toast.makeText(
                        this@WorkPublishActivity,
                        R.string.system_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Upload and detection already passed, so only the publish request is repeated.
                loadingDialog.show()
                publish()
            }
        }

        binding.etDesc.afterTextChanged {
            checkPublishBtnState()
        }

        // Current tags go out as JSON; the picked tags come back through activityResultLauncher.
        binding.tvTag.setOnClickListenerV2 {
            RouterHelper.toWorkTagsActivity(this, JsonUtil.toJson(tag), activityResultLauncher)
        }

        // The toggled state is read after a successful publish to decide whether to save to the
        // album.
        binding.tvSave.setOnClickListenerV2 {
            binding.tvSave.isSelected = !binding.tvSave.isSelected
            ReportHelper.bg_page_send__savetoalbum(this, binding.tvSave.isSelected)
        }
        // Album saving starts switched on.
        binding.tvSave.isSelected = true

        // Fills canSubmitWork and both balances; accounts that are neither fish nor salmon are
        // ignored.
        workPublishViewModel.userQueryAccountUiStateUiState.observe(this) {
            when (it) {
                is WorkPublishViewModel.UserQueryAccountUiState.Success -> {
                    canSubmitWork = it.userQueryAccountRespBean.canSubmitWork ?: false
                    it.userQueryAccountRespBean.accountList?.forEach { it1 ->
                        if (it1.isFish) {
                            balanceFish = it1.balance
                        } else if (it1.isSalmon) {
                            balanceSalmon = it1.balance
                        }
                    }
                }

                is WorkPublishViewModel.UserQueryAccountUiState.Error -> {

                }

                else -> {}
            }
        }

        // A successful upload hands url and key to the detect step while the loading dialog stays
        // up; a failure closes it.
        workPublishViewModel.uploadUiState.observe(this) {
            when (it) {
                is WorkPublishViewModel.UploadUiState.Success -> {
                    workPublishViewModel.qiniuDetect(it.url, it.key)
                }

                is WorkPublishViewModel.UploadUiState.Error -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, R.string.upload_error, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }

        // A detect success stores url and key, then publishes; both failure states close the
        // dialog. The second report argument marks pass or fail and the third whether the file is
        // MP4.
        workPublishViewModel.qiniuDetectUiState.observe(this) {
            when (it) {
                is WorkPublishViewModel.QiniuDetectUiState.Success -> {
                    url = it.url
                    key = it.key
                    ReportHelper.contentaudit_video_photo(
                        this,
                        true,
                        path?.let { it1 -> WorksUtil.isMp4(it1) } ?: false,
                        true
                    )
                    publish()
                }

                is WorkPublishViewModel.QiniuDetectUiState.Error -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                    ReportHelper.contentaudit_video_photo(
                        this,
                        false,
                        path?.let { it1 -> WorksUtil.isMp4(it1) } ?: false,
                        true
                    )
                }

                is WorkPublishViewModel.QiniuDetectUiState.DetectError -> {
                    loadingDialog.dismiss()
                    // The server message is inserted into the detect failure text.
                    Toast.makeText(
                        this,
                        getString(R.string.detect_failure_tip, it.msg),
                        Toast.LENGTH_SHORT
                    ).show()
                    ReportHelper.contentaudit_video_photo(
                        this,
                        false,
                        path?.let { it1 -> WorksUtil.isMp4(it1) } ?: false,
                        true
                    )
                }

                else -> {}
            }
        }

        // On publish success, optionally saves to the album, then routes by fromPath; on error,
        // shows the message.
        workPublishViewModel.publishUiState.observe(this) {
            when (it) {
                is WorkPublishViewModel.PublishUiState.Success -> {
                    ReportHelper.contentaudit__describe(this, true)
                    // Runs on the main-thread scope; only the FFmpeg watermark step switches to
                    // IO.
                    lifecycleScope.launch {
                        if (binding.tvSave.isSelected) { // 保存至相册
                            // 是否加水印
                            var resultPath = path!!
                            // The watermark preference defaults to on when unset.
                            if (DataStoreUtil.getBooleanSync("WATER_MARK", true)) {
                                val assetsFilePath =
                                    PathUtil.getStickerFilePath(
                                        this@WorkPublishActivity,
                                        "watermark.png"
                                    )
                                // The watermark image is copied from assets into the stickers
                                // folder only if it is not already there.
                                if (!FileUtil.isExists(assetsFilePath)) {
                                    FileUtil.copyAssetsFile(
                                        this@WorkPublishActivity,
                                        "watermark.png",
                                        PathUtil.getStickersPath(this@WorkPublishActivity)
                                    )
                                }
                                // The output keeps the extension of path, so the type check below
                                // still sees MP4 for videos.
                                val watermarkPath =
                                    PathUtil.getPetCachePath(this@WorkPublishActivity) + "/watermark." + FileUtil.getFileExtName(
                                        path
                                    )
                                withContext(Dispatchers.IO) {
                                    FFmpegCmdUtil.addWatermark(
                                        resultPath,
                                        assetsFilePath,
                                        watermarkPath
                                    )
                                }
                                resultPath = watermarkPath
                            }
                            // Chooses video or image album storage from the final file,
                            // watermarked or not.
                            if (WorksUtil.isMP4(resultPath)) {
                                MediaStoreUtil.saveVideoToAlbum(
                                    this@WorkPublishActivity,
                                    resultPath
                                )
                            } else {
                                MediaStoreUtil.saveImageToAlbum(
                                    this@WorkPublishActivity,
                                    resultPath
                                )
                            }
                        }
                        Toast.makeText(
                            this@WorkPublishActivity,
                            R.string.publish_success,
                            Toast.LENGTH_SHORT
                        ).show()
                        if (RouterHelper.isFromWorksAlbum(fromPath)) {
                            // The publish response data is parsed for workNo, needed for joining
                            // the cup.
                            val workNo = JsonUtil.toBean<UserAlbumRespBean>(
                                it.data,
                                UserAlbumRespBean::class.java
                            )?.workNo

                            // Cup entry needs both a cup number and a work number; otherwise it
                            // returns to the works album. The dialog stays up until the cup result
                            // arrives.
                            if (!WorksAlbumCache.cupNo.isNullOrEmpty()) {
                                if (!workNo.isNullOrEmpty()) {
                                    workPublishViewModel.cupTakePart(
                                        WorksAlbumCache.cupNo!!,
                                        workNo,
                                        WorksAlbumCache.costSalmon ?: 0
                                    )
                                } else {
                                    loadingDialog.dismiss()
                                    RouterHelper.backWorksAlbumActivity()
                                    finish()
                                }
                            } else {
                                loadingDialog.dismiss()
                                RouterHelper.backWorksAlbumActivity()
                                finish()
                            }
                        } else {
                            loadingDialog.dismiss()
                            // Coming from home opens the home screen with 4 before finishing;
                            // other origins just finish.
                            if (RouterHelper.isFromHome(fromPath)) {
                                RouterHelper.toHomeActivity(4)
                            }
                            finish()
                        }
                    }
                }

                is WorkPublishViewModel.PublishUiState.Error -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                    // The describe audit is reported as failed only for error code 204700.
                    if (it.code == 204700) {
                        ReportHelper.contentaudit__describe(this, false)
                    }
                }

                else -> {}
            }
        }

        // Both outcomes route to the championship result screen and finish; the
        // insufficient-balance toast appears only when salmon balance is below the cup cost.
        workPublishViewModel.cupTakePartUiState.observe(this) {
            when (it) {
                is WorkPublishViewModel.CupTakePartUiState.Success -> {
                    loadingDialog.dismiss()
                    RouterHelper.toChampionshipJoinResultActivity(
                        true,
                        WorksAlbumCache.recruitEnd,
                        WorksAlbumCache.cupNo,
                        WorksAlbumCache.prizeUrl,
                        true
                    )
                    finish()
                }

                is WorkPublishViewModel.CupTakePartUiState.Error -> {
                    loadingDialog.dismiss()
                    if (balanceSalmon < (WorksAlbumCache.costSalmon ?: 0)) {
                        Toast.makeText(
                            this,
                            R.string.insufficient_balance,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    RouterHelper.toChampionshipJoinResultActivity(
                        false,
                        null,
                        WorksAlbumCache.cupNo,
                        null,
                        true
                    )
                    finish()
                }

                else -> {}
            }
        }

        // For each price list, only deducted fish or salmon entries count; if several match, the
        // last one sets the text and icon.
        workPublishViewModel.cupFetchPointsPriceUiState.observe(this) {
            when (it) {
                is WorkPublishViewModel.CupFetchPointsPriceUiState.Success -> {
                    it.submitWorkPrice?.let { it1 ->
                        for (i in it1) {
                            if (i.isFish && i.isDeduct) {
                                publishCostFish = i.amount ?: 0L
                                binding.tvPublishCoat.text = i.amount.toString()
                                binding.ivPublishCoat.setImageResource(R.drawable.ic_fish)
                            } else if (i.isSalmon && i.isDeduct) {
                                publishCostSalmon = i.amount ?: 0L
                                binding.tvPublishCoat.text = i.amount.toString()
                                binding.ivPublishCoat.setImageResource(R.drawable.ic_salmon)
                            }
                        }
                    }
                    it.useStickerPrice?.let { it1 ->
                        for (i in it1) {
                            if (i.isFish && i.isDeduct) {
                                stickerCostFish = i.amount ?: 0L
                                binding.tvStickerCoat.text =
                                    ((i.amount ?: 0L) * (stickers?.size ?: 0)).toString()
                                binding.ivStickerCoat.setImageResource(R.drawable.ic_fish)
                            } else if (i.isSalmon && i.isDeduct) {
                                stickerCostSalmon = i.amount ?: 0L
                                binding.tvStickerCoat.text =
                                    ((i.amount ?: 0L) * (stickers?.size ?: 0)).toString()
                                binding.ivStickerCoat.setImageResource(R.drawable.ic_salmon)
                            }
                        }
                    }
                }

                is WorkPublishViewModel.CupFetchPointsPriceUiState.Error -> {

                }

                else -> {}
            }
        }

        // A new slogan list resets the selection and shows up to five random slogans plus the
        // refresh item.
        workPublishViewModel.cupSloganUiStateUiState.observe(this) {
            if (it is WorkPublishViewModel.CupSloganUiState.Success) {
                slogans.clear()
                slogans.addAll(it.cupSloganList)
                showSlogans.clear()
                selectSlogans.clear()
                showSlogans.addAll(slogans.shuffled().take(if (slogans.size < 5) slogans.size else 5))
                showSlogans.add(CupSloganRespBean())
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        // Fired once per onCreate; until they answer, prices and balances stay 0 and no slogans
        // are shown.
        workPublishViewModel.cupFetchPointsPrice()
        workPublishViewModel.userQueryAccount()
        workPublishViewModel.cupSlogan()

        checkPublishBtnState()
    }

    /**
     * Sends the selected slogans with the description, if any, as the last entry; url must already
     * be set by detection.
     */
    fun publish() {
        val slogans = ArrayList<String>()
        slogans.addAll(selectSlogans)
        if (!binding.etDesc.text.isNullOrEmpty()) {
            slogans.add(binding.etDesc.text.toString())
        }
        ReportHelper.bg_page_send__slogan(this, slogans.joinToString(","))
        workPublishViewModel.publish(url!!, "", slogans, tag, stickers ?: emptyList(), key)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing or unparsable result becomes an empty tag list.
                tag = JsonUtil.toList(it.data?.getStringExtra("workTag"), String::class.java)
                    ?: emptyList()
                // Example: tags a and b display as #a、#b; an empty list clears the text.
                binding.tvTag.text =
                    if (tag.isEmpty()) "" else "#" + tag.joinToString("、#")
                checkPublishBtnState()
                ReportHelper.bg_page_send__tag(this, JsonUtil.toJson(tag) ?: "")
            }
        }

    /**
     * The button is enabled on every call, whatever the description or tags hold.
     */
    fun checkPublishBtnState() {
        binding.btnPublish.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // The preview loads on each resume and stops in onPause, so playback follows visibility.
        WorksUtil.load(binding.ivCover, binding.videoView, path, false)
    }

    override fun onPause() {
        super.onPause()
        WorksUtil.stop(binding.ivCover, binding.videoView, path, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the result callback together with the activity.
        activityResultLauncher.unregister()
    }

    /**
     * An inner class so binding can read the activity's selectSlogans for the selected state.
     */
    inner class SlogansAdapter(data: List<CupSloganRespBean>) :
        BaseRVAdapter<CupSloganRespBean>(data) {

        override fun onCreate(parent: ViewGroup, viewType: Int): RvItemWorkSloganBinding =
            RvItemWorkSloganBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(
            holder: RVViewHolder<CupSloganRespBean>,
            @SuppressLint("RecyclerView") position: Int
        ) {
            val binding = holder.viewBinding as RvItemWorkSloganBinding
            val item = holder.item
            binding.tvSlogan.text = item.slogan
            // A slogan shows as selected when its text is in selectSlogans.
            binding.tvSlogan.isSelected = selectSlogans.contains(item.slogan)
            // The refresh placeholder shows only the refresh view; every other item shows only its
            // slogan text.
            if (item.slogan == null && item.priority == null) {
                binding.tvRefresh.isVisible = true
                binding.tvSlogan.isVisible = false
            } else {
                binding.tvRefresh.isVisible = false
                binding.tvSlogan.isVisible = true
            }
        }
    }

}
