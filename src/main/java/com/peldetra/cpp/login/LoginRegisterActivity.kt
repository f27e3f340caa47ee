/*
 * Collects a pet's avatar photo, nickname and type, then saves them through
 * LoginRegisterViewModel, either adding a new pet or editing the one passed in as JSON under
 * "petInfo". A photo arrives through onNewIntent and goes through toNext and detect, where an
 * on-device pet check may run before the image is compressed and shown. Tapping finish uploads a
 * local image, waits for the view model's qiniuDetect result and only then calls submit; an image
 * whose url is already known goes straight to submit. The fields url, imgPath and petType carry
 * state between these steps, and the LiveData observers registered in onCreate trigger each next
 * step.
 */
package com.peldetra.cpp.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.ext.EditTextExt.afterTextChanged
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityLoginRegisterBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.BitmapUtil
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.imageloader.ImageLoader.loadNoCache
import com.peldetra.json.JsonUtil
import com.peldetra.mlkit.MLKitUtil
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.FileUtil
import com.peldetra.utils.SizeUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginRegisterActivity :
    Hilt_LoginRegisterActivity<ActivityLoginRegisterBinding>() {
    private val loginRegisterViewModel: LoginRegisterViewModel by viewModels()
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Kept so onDestroy can detach the same watcher from the nickname field.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Remote address of the avatar; null or empty means imgPath still has to be uploaded before
     * submit.
     */
    private var url: String? = null
    /**
     * Path of the chosen avatar: a local file after a new photo, or the existing head image URL
     * when editing.
     */
    var imgPath: String? = null
    /**
     * Non-null only when editing an existing pet; it decides back handling, the title bar's left
     * button and whether saving opens the home screen.
     */
    private var petInfo: PetInfo? = null
    private var petType: Int? = null
    /**
     * Starts true and is replaced once cupFetchPointsPrice answers, so a photo checked before that
     * answer is always run through the pet check.
     */
    private var needAiDetect = true
    /**
     * Counts retries the user asked for after a failed pet check; see detect for how it ends the
     * loop.
     */
    var detectErrorCount = 0

    override fun onInflateLayout(): ActivityLoginRegisterBinding {
        return ActivityLoginRegisterBinding.inflate(layoutInflater)
    }

    /**
     * A photo picked or shot after toShootActivity comes back here with an "imgPath" extra; url is
     * cleared so the finish button uploads this new file instead of reusing the old address.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        imgPath = intent?.getStringExtra("imgPath")
        url = null
        if (imgPath != null) {
            toNext()
        }
    }

    /**
     * detect runs in lifecycleScope on the main thread; the 200 ms delay suspends first so the
     * loading dialog can draw before the bitmap is decoded.
     */
    fun toNext() {
        lifecycleScope.launch {
            loadingDialog.show()
            delay(200)
            detect()
        }
    }

    private suspend fun detect() {
        // With the pet check turned off, the image is only compressed, shown and validated.
        if (!needAiDetect) {
            val compressPath = PathUtil.getPetCachePath(this)
            val compressFilePath = "$compressPath/compress.${FileUtil.getFileExtName(imgPath)}"
            imgPath = BitmapUtil.compressByIos(imgPath!!, compressFilePath)
            binding.ifvCover.loadNoCache(imgPath)
            checkSubmitEnable()
            loadingDialog.dismiss()
            return
        }
        val bitmap = BitmapFactory.decodeFile(imgPath)
        val isPet = MLKitUtil.detectPet(bitmap)
        ReportHelper.bg_page_contentaudit_video_photo(this, isPet, false, false)
        // Worked case: the check fails with the count at 0, 1 and 2, and each ACTION_1 retry
        // raises it, so the fourth attempt (count 3) is accepted whatever MLKit says and the count
        // goes back to 0.
        if (isPet || detectErrorCount > 2) {
            detectErrorCount = 0
            val compressPath = PathUtil.getPetCachePath(this)
            val compressFilePath = "$compressPath/compress.${FileUtil.getFileExtName(imgPath)}"
            // imgPath is replaced by the compressed file's path, so the upload later sends the
            // compressed copy.
            imgPath = BitmapUtil.compressByIos(imgPath!!, compressFilePath)
            binding.ifvCover.loadNoCache(imgPath)
            checkSubmitEnable()
        } else {
            ColorHeaderDialogFragment.newInstanceByDetect(this).apply {
                setActionBtnClickListener { btnType ->
                    when (btnType) {
                        ColorHeaderDialogFragment.BtnType.ACTION_2 -> {
                            // ACTION_2 drops the photo and restores the camera placeholder,
                            // leaving the user to pick another.
                            dismiss()
                            imgPath = null
                            this@LoginRegisterActivity.binding.ifvCover.setImageResource(R.drawable.ic_cover_camera)
                            checkSubmitEnable()
                        }
                        ColorHeaderDialogFragment.BtnType.ACTION_1 -> {
                            dismiss()
                            // ACTION_1 re-runs detect on the same image, which counts toward the
                            // limit above.
                            detectErrorCount++
                            toNext()
                        }
                        else -> {}
                    }
                }
            }.show(
                supportFragmentManager,
                "ColorHeaderDialogFragment_newInstanceByDetect"
            )
        }
        // Reached right after the dialog is shown too, so the loading spinner never stays up
        // behind it.
        loadingDialog.dismiss()
    }

    /**
     * While adding a first pet (petInfo null) the back key does nothing, so the screen can only be
     * left by saving.
     */
    override fun onBackPressed() {
        if (petInfo != null) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Editing mode: url and imgPath both start as the saved head image, so finishing without a
        // new photo skips the upload.
        RouterHelper.getBundle(intent)?.getString("petInfo")?.let {
            this.petInfo = JsonUtil.toBean(it, PetInfo::class.java)
            url = petInfo?.headImg
            imgPath = petInfo?.headImg
            binding.ifvCover.load(
                url,
                R.drawable.ic_cover_camera
            )
            binding.etNickname.setText(petInfo?.nickName)
            selectPetType(petInfo?.petType)
        }
        binding.titleBar.setLeftClickListener {
            finish()
        }
        if (petInfo != null) {
            binding.titleBar.showLeft()
        } else {
            binding.titleBar.hideLeft()
        }
        binding.ifvCover.setOnClickListenerV2 {
            RouterHelper.toShootActivity("/app/LoginRegisterActivity", this)
            ReportHelper.bg_page_petinformation__avatar(this)
        }
        textWatcher = binding.etNickname.afterTextChanged {
            checkSubmitEnable()
        }
        binding.etNickname.requestFocus()
        binding.etNickname.setOnClickListenerV2 {
            ReportHelper.bg_page_petinformation__name(this)
        }

        binding.tvCat.setOnClickListenerV2 { selectPetType(1) }
        binding.tvDog.setOnClickListenerV2 { selectPetType(2) }
        binding.tvOther.setOnClickListenerV2 { selectPetType(3) }
        binding.btnFinish.setOnClickListenerV2 {
            // The button can be enabled without a photo, since checkSubmitEnable does not look at
            // imgPath, so the image is checked here.
            if (imgPath.isNullOrEmpty()) {
                Toast.makeText(this, R.string.add_pet_header_tip, Toast.LENGTH_SHORT).show()
                return@setOnClickListenerV2
            }
            loadingDialog.show()
            if (url.isNullOrEmpty()) {
                loginRegisterViewModel.upload(this, imgPath!!)
            } else {
                submit()
            }
        }
        loginRegisterViewModel.uploadUiState.observe(this) {
            when (it) {
                is LoginRegisterViewModel.UploadUiState.Error -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
                is LoginRegisterViewModel.UploadUiState.Success -> {
                    // An upload alone is not enough; the uploaded key must pass qiniuDetect before
                    // the pet is saved.
                    loginRegisterViewModel.qiniuDetect(it.url, it.key)
                }
                null -> {}
                else -> {}
            }
        }
        loginRegisterViewModel.qiniuDetectUiState.observe(this) {
            when (it) {
                is LoginRegisterViewModel.QiniuDetectUiState.Success -> {
                    // Storing the checked url means a later tap on finish goes straight to submit
                    // without uploading again.
                    url = it.url
                    ReportHelper.contentaudit_video_photo(this, true, false, false)
                    submit()
                }
                is LoginRegisterViewModel.QiniuDetectUiState.Error -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                    ReportHelper.contentaudit_video_photo(this, false, false, false)
                }
                is LoginRegisterViewModel.QiniuDetectUiState.DetectError -> {
                    loadingDialog.dismiss()
                    Toast.makeText(
                        this,
                        getString(R.string.detect_failure_tip, it.msg),
                        Toast.LENGTH_SHORT
                    ).show()
                    ReportHelper.contentaudit_video_photo(this, false, false, false)
                }
                null -> {}
                else -> {}
            }
        }
        loginRegisterViewModel.userModifyOrAddPetUiState.observe(this) {
            when (it) {
                is LoginRegisterViewModel.UserModifyOrAddPetUiState.Error -> {
                    loadingDialog.dismiss()
                    // Error code 204700 shows the add_pet_nickname_tip string instead of the
                    // server's message.
                    if (it.code == 204700) {
                        Toast.makeText(this, R.string.add_pet_nickname_tip, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                    }
                }
                is LoginRegisterViewModel.UserModifyOrAddPetUiState.Success -> {
                    loadingDialog.dismiss()
                    ReportHelper.bg_page_petinformation__done(this)
                    // A newly added pet opens the home screen before this screen closes; an edit
                    // only closes it.
                    if (petInfo == null) {
                        RouterHelper.toHomeActivity()
                    }
                    finish()
                }
                null -> {}
            }
        }

        loginRegisterViewModel.cupFetchPointsPriceUiState.observe(this) {
            when (it) {
                is LoginRegisterViewModel.CupFetchPointsPriceUiState.Success -> {
                    // A missing flag keeps the pet check on.
                    needAiDetect = it.aiRecognitionFlag ?: true
                }
                else -> {}
            }
        }
        loginRegisterViewModel.cupFetchPointsPrice()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    // Shifts the layout up so the finish button stays above the soft keyboard
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: with the visible frame ending at 1500 px, the button ending at 1600 px and
        // dp2px(15) at 45 px, the root moves up by 100 + 45 = 145 px.
        binding.root.translationY = if (rect.bottom < binding.btnFinish.bottom) {
            -(binding.btnFinish.bottom - rect.bottom + SizeUtil.dp2px(15)).toFloat()
        } else {
            0f
        }
    }

    private val defaultUrl = "https://cdn.example/app/ic_cover_user.png"
    private val defaultUrl_cat = "https://cdn.example/app/ic_cover_cat.png"
    private val defaultUrl_dog = "https://cdn.example/app/ic_cover_dog.png"
    private val defaultUrl_other = "https://cdn.example/app/ic_cover_other.png"

    /**
     * Only 1, 2 and 3 highlight a button; null or any other value clears all three and keeps
     * finish disabled.
     */
    private fun selectPetType(type: Int?) {
        this.petType = type
        binding.tvCat.isSelected = type == 1
        binding.tvDog.isSelected = type == 2
        binding.tvOther.isSelected = type == 3
        checkSubmitEnable()
    }

    /**
     * The fallback type 3 is used only if petType is null, which the finish button's enable rule
     * normally prevents.
     */
    fun submit() {
        loginRegisterViewModel.userModifyOrAddPet(
            binding.etNickname.text.toString(),
            url,
            petType ?: 3
        )
    }

    /**
     * Finish needs a non-empty nickname and a chosen type; the photo is checked on click instead.
     */
    fun checkSubmitEnable() {
        binding.btnFinish.isEnabled = binding.etNickname.text.isNotEmpty() && petType != null
    }

    /**
     * Both listeners are removed before the views go away, using the references saved when they
     * were added.
     */
    override fun onDestroy() {
        binding.etNickname.removeTextChangedListener(textWatcher)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDestroy()
    }
}
