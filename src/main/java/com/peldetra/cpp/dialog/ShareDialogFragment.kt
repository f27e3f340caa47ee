/*
 * Builds a WeChat share dialog for either joining a championship or voting in it, picked by a
 * boolean in the fragment arguments. The two share buttons report analytics, check that WeChat is
 * installed, then ask the view model to start a join or vote share for the cup number. A LiveData
 * observer carries the flow on. A Success state stores the returned id and requests a share link,
 * and a LinkUrlSuccess state composes a thumbnail from remote images over a bundled background
 * before handing it to SharesUtil. The four suspend builders wrap callback-based ImageLoader loads
 * in suspendCoroutine, so each share waits for its images.
 */
package com.peldetra.cpp.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.DialogFragmentShareBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.shares.SharesUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShareDialogFragment : Hilt_ShareDialogFragment<DialogFragmentShareBinding>() {
    /**
     * Id from the latest Success state; the LinkUrlSuccess branch reads it later to build the
     * mini-program page path, so Success must arrive first.
     */
    private var id: String? = null
    /**
     * Scoped to this fragment, so the state survives configuration changes but not the dialog's
     * dismissal.
     */
    private val shareDialogViewMode: ShareDialogViewMode by viewModels()
    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentShareBinding {
        return DialogFragmentShareBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because the style only applies if set before the dialog is
        // created; no frame plus a transparent theme lets the layout draw its own background.
        setStyle(STYLE_NO_FRAME, R.style.Theme_MengKa_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key reads as false, so arguments built without it fall into vote mode.
        val isShareJoin: Boolean = arguments().getBoolean(KEY_IS_SHARE_JOIN)
        val cupNo: String? = arguments().getString(KEY_CUP_NO)
        val pkNo: String? = arguments().getString(KEY_PK_NO)
        val prizeUrl: String? = arguments().getString(KEY_PRIZE_URL)
        val workUrl: String? = arguments().getString(KEY_WORK_URL)
        val workUrl2: String? = arguments().getString(KEY_WORK_URL2)
        val pgType: String? = arguments().getString(KEY_PG_TYPE)
        // Cancel reports code 0 to the page named by pgType; any other pgType, including null,
        // only sends the popup-level report.
        binding.tvCancel.setOnClickListenerV2 {
            ReportHelper.bg_popup_share__cancel(context())
            when (pgType) {
                "bg_page_result" -> {
                    ReportHelper.bg_page_result__bg_popup_share(context(), 0)
                }

                "bg_pagexqy_championship" -> {
                    ReportHelper.bg_pagexqy_championship__bg_popup_share(context(), 0)
                }

                "bg_pagexqy_result" -> {
                    ReportHelper.bg_pagexqy_result__bg_popup_share(context(), 0)
                }
            }
            dismiss()
        }
        binding.tvShareFriend.setOnClickListenerV2 {
            ReportHelper.bg_popup_share__friend(context())
            // The popup report is sent before this check, but the page-level report and the share
            // request are skipped when WeChat is missing.
            if (!SharesUtil.isWXAppInstalled()) {
                Toast.makeText(
                    context(),
                    R.string.share_wx_not_installed,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListenerV2
            }
            // The friend button reports code 1, and the timeline button reports code 2.
            when (pgType) {
                "bg_page_result" -> {
                    ReportHelper.bg_page_result__bg_popup_share(context(), 1)
                }

                "bg_pagexqy_championship" -> {
                    ReportHelper.bg_pagexqy_championship__bg_popup_share(context(), 1)
                }

                "bg_pagexqy_result" -> {
                    ReportHelper.bg_pagexqy_result__bg_popup_share(context(), 1)
                }
            }
            // With a null cupNo nothing is requested, so the click ends after reporting; pkNo is
            // passed through even when null.
            if (isShareJoin) {
                if (cupNo != null) {
                    shareDialogViewMode.shareTakePart(true, cupNo)
                }
            } else {
                if (cupNo != null) {
                    shareDialogViewMode.shareVote(true, cupNo, pkNo)
                }
            }
        }
        // Timeline share: same flow as the friend button, but passes false as the first argument,
        // which comes back as isShareFriend=false.
        binding.tvShareFriends.setOnClickListenerV2 {
            ReportHelper.bg_popup_share__timeline(context())
            if (!SharesUtil.isWXAppInstalled()) {
                Toast.makeText(
                    context(),
                    R.string.share_wx_not_installed,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListenerV2
            }
            when (pgType) {
                "bg_page_result" -> {
                    ReportHelper.bg_page_result__bg_popup_share(context(), 2)
                }

                "bg_pagexqy_championship" -> {
                    ReportHelper.bg_pagexqy_championship__bg_popup_share(context(), 2)
                }

                "bg_pagexqy_result" -> {
                    ReportHelper.bg_pagexqy_result__bg_popup_share(context(), 2)
                }
            }
            if (isShareJoin) {
                if (cupNo != null) {
                    shareDialogViewMode.shareTakePart(false, cupNo)
                }
            } else {
                if (cupNo != null) {
                    shareDialogViewMode.shareVote(false, cupNo, pkNo)
                }
            }
        }
        // Reacts to each state in turn: null is ignored, Success leads to a link request,
        // LinkUrlSuccess leads to image composition and the share, and Error shows its message.
        shareDialogViewMode.shareDialogUiStateUiState.observe(viewLifecycleOwner) { shareDialogState ->
            if (shareDialogState == null) {
                return@observe
            }
            if (shareDialogState is ShareDialogViewMode.ShareDialogUiState.Success) {
                id = shareDialogState.id
                // The page path here must match the one built for the mini-program share below,
                // since the link and the shared path point at the same page and id.
                if (CAN_SHARE) {
                    shareDialogViewMode.shareGenerateShareLink(
                        shareDialogState.isShareFriend,
                        if (isShareJoin) "pages/championship/game" else "pages/championship/index",
                        shareDialogState.id
                    )
                }
            } else if (shareDialogState is ShareDialogViewMode.ShareDialogUiState.LinkUrlSuccess) {
                val title = resources.getString(
                    if (isShareJoin) R.string.share_join_title else R.string.share_vote_title
                )
                val content = resources.getString(
                    if (isShareJoin) R.string.share_join_desc else R.string.share_vote_desc
                )
                // Bound to the view lifecycle, so composition in progress is cancelled if the
                // dialog's view is destroyed.
                viewLifecycleScope().launch {
                    val bitmap = if (isShareJoin) {
                        if (shareDialogState.isShareFriend) {
                            createShareProgramJoinBitmap(prizeUrl)
                        } else {
                            createShareWebJoinBitmap(prizeUrl)
                        }
                    } else {
                        if (shareDialogState.isShareFriend) {
                            createShareProgramVoteBitmap(workUrl, workUrl2)
                        } else {
                            createShareWebVoteBitmap(workUrl)
                        }
                    }
                    // If any image failed to load, the builder returns null and nothing is shared,
                    // with no message to the user.
                    if (bitmap != null) {
                        if (shareDialogState.isShareFriend) {
                            // With id "42" in join mode this yields
                            // "pages/championship/game?id=42".
                            val pagePath = (if (isShareJoin) {
                                "pages/championship/game"
                            } else {
                                "pages/championship/index"
                            }) + "?id=$id"
                            SharesUtil.shareWXMiniProgram(
                                bitmap,
                                title,
                                content,
                                "MINI_PROGRAM_ORIGINAL_ID",
                                pagePath,
                                shareDialogState.linkUrl ?: "https://share.example"
                            )
                        } else {
                            // A timeline share sends a web link card, not a mini-program card, so
                            // it uses the square 200x200 thumbnails.
                            SharesUtil.shareWXFriendsWeb(
                                bitmap,
                                title,
                                content,
                                shareDialogState.linkUrl ?: ""
                            )
                        }
                    }
                }
            } else if (shareDialogState is ShareDialogViewMode.ShareDialogUiState.Error) {
                // Shows the view model's error text as is.
                Toast.makeText(
                    context(),
                    shareDialogState.msg,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Produces a 200x200 RGB_565 thumbnail (no alpha channel): the vote background fills the
     * canvas, and a 154x154 center crop of the loaded image sits in the middle. It returns null if
     * loading fails.
     */
    suspend fun createShareWebVoteBitmap(workUrl: String?): Bitmap? {
        return suspendCoroutine {
            ImageLoader.loadBitMap(context(), workUrl, 154, 154) { bitmap ->
                if (bitmap != null) {
                    val shareBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565)
                    val canvas = Canvas(shareBitmap)
                    val paint = Paint()
                    val options = BitmapFactory.Options()
                    // Disables density scaling, so the resource decodes at its raw pixel size and
                    // the 0..200 source rect matches real pixels.
                    options.inScaled = false
                    canvas.drawBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_share_web_vote,
                            options
                        ),
                        Rect(0, 0, 200, 200),
                        Rect(0, 0, 200, 200),
                        paint
                    )
                    // Centers the crop: a 200x154 load gives startLeft 23 and startTop 0, so
                    // source (23,0,177,154) maps onto destination (23,23,177,177), leaving a 23 px
                    // margin on every side.
                    val startLeft = (bitmap.width - 154) / 2
                    val startTop = (bitmap.height - 154) / 2
                    canvas.drawBitmap(
                        bitmap,
                        Rect(startLeft, startTop, startLeft + 154, startTop + 154),
                        Rect(23, 23, 177, 177),
                        paint
                    )
                    // Each callback path resumes exactly once, as suspendCoroutine requires; a
                    // second resume would throw.
                    it.resume(shareBitmap)
                } else {
                    it.resume(null)
                }
            }
        }
    }

    /**
     * Same layout as the web vote thumbnail, but with a 137x172 portrait crop drawn at
     * (32,12)-(169,184) over the join background.
     */
    suspend fun createShareWebJoinBitmap(prizeUrl: String?): Bitmap? {
        return suspendCoroutine {
            ImageLoader.loadBitMap(context(), prizeUrl, 137, 172) { bitmap ->
                if (bitmap != null) {
                    val shareBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565)
                    val canvas = Canvas(shareBitmap)
                    val paint = Paint()
                    val options = BitmapFactory.Options()
                    options.inScaled = false
                    canvas.drawBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_share_web_join,
                            options
                        ),
                        Rect(0, 0, 200, 200),
                        Rect(0, 0, 200, 200),
                        paint
                    )
                    // Width and height are centered separately: a 200x172 load gives startLeft 31
                    // and startTop 0.
                    val startLeft = (bitmap.width - 137) / 2
                    val startTop = (bitmap.height - 172) / 2
                    canvas.drawBitmap(
                        bitmap,
                        Rect(startLeft, startTop, startLeft + 137, startTop + 172),
                        Rect(32, 12, 169, 184),
                        paint
                    )
                    it.resume(shareBitmap)
                } else {
                    it.resume(null)
                }
            }
        }
    }

    /**
     * Produces a 250x200 mini-program thumbnail with two 94x94 center crops side by side and a
     * button image between them. Both images must load, or it returns null.
     */
    suspend fun createShareProgramVoteBitmap(workUrl: String?, workUrl2: String?): Bitmap? {
        return suspendCoroutine {
            ImageLoader.loadBitMap(context(), workUrl, 94, 94) { bitmap ->
                if (bitmap != null) {
                    // Loads only after the first image succeeds; either load returning null
                    // resumes with null, so the coroutine never resumes twice.
                    ImageLoader.loadBitMap(context(), workUrl2, 94, 94) { bitmap2 ->
                        if (bitmap2 != null) {
                            val shareBitmap = Bitmap.createBitmap(250, 200, Bitmap.Config.RGB_565)
                            val canvas = Canvas(shareBitmap)
                            val paint = Paint()
                            val options = BitmapFactory.Options()
                            options.inScaled = false
                            canvas.drawBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.ic_share_program_vote,
                                    options
                                ),
                                Rect(0, 0, 250, 200),
                                Rect(0, 0, 250, 200),
                                paint
                            )
                            val startLeft = (bitmap.width - 94) / 2
                            val startTop = (bitmap.height - 94) / 2
                            // The left crop goes to x 19..113 and the right one to x 138..232,
                            // both at y 80..174.
                            canvas.drawBitmap(
                                bitmap,
                                Rect(startLeft, startTop, startLeft + 94, startTop + 94),
                                Rect(
                                    19, 80, 113, 174
                                ),
                                paint
                            )
                            val startLeft2 = (bitmap2.width - 94) / 2
                            val startTop2 = (bitmap2.height - 94) / 2
                            canvas.drawBitmap(
                                bitmap2,
                                Rect(startLeft2, startTop2, startLeft2 + 94, startTop2 + 94),
                                Rect(
                                    138, 80, 232, 174
                                ),
                                paint
                            )
                            // The 88x47 button overlays the gap at x 81..169, so it slightly
                            // covers both crops' inner edges.
                            val btnOptions = BitmapFactory.Options()
                            btnOptions.inScaled = false
                            canvas.drawBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.ic_share_program_vote_btn,
                                    btnOptions
                                ),
                                Rect(0, 0, 88, 47),
                                Rect(81, 102, 169, 149),
                                paint
                            )
                            it.resume(shareBitmap)
                        } else {
                            it.resume(null)
                        }
                    }
                } else {
                    it.resume(null)
                }
            }
        }
    }

    /**
     * 250x200 mini-program thumbnail with one 84x106 portrait crop drawn at (25,79)-(109,185) over
     * the join background.
     */
    suspend fun createShareProgramJoinBitmap(prizeUrl: String?): Bitmap? {
        return suspendCoroutine {
            ImageLoader.loadBitMap(context(), prizeUrl, 84, 106) { bitmap ->
                if (bitmap != null) {
                    val shareBitmap = Bitmap.createBitmap(250, 200, Bitmap.Config.RGB_565)
                    val canvas = Canvas(shareBitmap)
                    val paint = Paint()
                    val options = BitmapFactory.Options()
                    options.inScaled = false
                    canvas.drawBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_share_program_join,
                            options
                        ),
                        Rect(0, 0, 250, 200),
                        Rect(0, 0, 250, 200),
                        paint
                    )
                    val startLeft = (bitmap.width - 84) / 2
                    val startTop = (bitmap.height - 106) / 2
                    canvas.drawBitmap(
                        bitmap,
                        Rect(startLeft, startTop, startLeft + 84, startTop + 106),
                        Rect(
                            25, 79, 109, 185
                        ),
                        paint
                    )
                    it.resume(shareBitmap)
                } else {
                    it.resume(null)
                }
            }
        }
    }

    companion object {
        private const val KEY_IS_SHARE_JOIN = "isShareJoin"
        private const val KEY_CUP_NO = "cupNo"
        private const val KEY_PK_NO = "pkNo"
        private const val KEY_PRIZE_URL = "prizeUrl"
        private const val KEY_WORK_URL = "workUrl"
        private const val KEY_WORK_URL2 = "workUrl2"
        private const val KEY_PG_TYPE = "pgType"
        /**
         * When false, a Success state stores the id but never requests a link, so no share
         * happens.
         */
        const val CAN_SHARE = true
        /**
         * Leaves the pkNo and workUrl keys unset, so they read as null in onViewCreated; prizeUrl
         * feeds both join thumbnail builders.
         */
        fun newInstanceByJoin(
            pgType: String?,
            cupNo: String?,
            prizeUrl: String?
        ): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_SHARE_JOIN, true)
            bundle.putString(KEY_CUP_NO, cupNo)
            bundle.putString(KEY_PRIZE_URL, prizeUrl)
            bundle.putString(KEY_PG_TYPE, pgType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Sets isShareJoin false; workUrl is used by both vote builders, and workUrl2 only by the
         * mini-program one.
         */
        fun newInstanceByVote(
            pgType: String?,
            cupNo: String?,
            pkNo: String?,
            workUrl: String?,
            workUrl2: String?
        ): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_SHARE_JOIN, false)
            bundle.putString(KEY_CUP_NO, cupNo)
            bundle.putString(KEY_PK_NO, pkNo)
            bundle.putString(KEY_WORK_URL, workUrl)
            bundle.putString(KEY_WORK_URL2, workUrl2)
            bundle.putString(KEY_PG_TYPE, pgType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
