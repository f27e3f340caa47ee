/*
 * Collects the app's screen navigation in one object: most functions take a page's arguments, pick
 * its path from RouterPath, attach each argument as a named extra on RouterUtil's builder and
 * finish with navigation(). A few functions instead build plain Android intents for the store
 * listing, the system app-details screen and external links. The isFrom* checks compare a fromPath
 * string with RouterPath constants so a page can tell which screen opened it. The extra key
 * strings form the contract with the target pages, so renaming one here means renaming it wherever
 * it is read.
 */
package com.peldetra.cpp.base.router

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity

import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.json.JsonUtil
import com.peldetra.router.RouterUtil

/**
 * 路由工具
 */
object RouterHelper {

    /**
     * Hands the intent to RouterUtil and returns whatever bundle it extracts, possibly null, so a
     * page reads its arguments through the same router layer that sent them.
     */
    fun getBundle(intent: Intent): Bundle? {
        return RouterUtil.getBundle(intent)
    }

    /**
     * 关于开源许可页面
     */
    fun toAboutLicenseActivity() {
        RouterUtil.build(RouterPath.AboutLicenseActivity)
                .navigation()
    }

    /**
     * web比赛说明页面
     */
    fun toWebViewActivity(url: String, errorUrl: String? = null, titleName: String? = null) {
        // errorUrl and titleName default to null and are still attached under their keys, so the
        // web page has to handle absent values.
        RouterUtil.build(RouterPath.WebViewActivity)
                .withString("url", url)
                .withString("errorUrl", errorUrl)
                .withString("titleName", titleName)
                .navigation()
    }

    /**
     * 登录页面
     */
    fun toLoginActivity() {
        // Together the three flags ask Android to start Login in a fresh task after clearing the
        // current one, so Back cannot return to screens opened before it.
        RouterUtil.build(RouterPath.LoginActivity)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
    }

    /**
     * 验证码页面
     */
    fun toLoginCheckCodeActivity(phoneNumber: String, signFactor: String?) {
        RouterUtil.build(RouterPath.LoginCheckCodeActivity)
                .withString("phoneNumber", phoneNumber)
                .withString("signFactor", signFactor)
                .navigation()
    }

    /**
     * 注册或者完善个人资料页面
     */
    fun toLoginRegisterActivity(petInfo: PetInfo? = null) {
        // The pet info travels as a JSON string from JsonUtil rather than as an object, so the
        // receiving page must parse it back into a matching type.
        RouterUtil.build(RouterPath.LoginRegisterActivity)
            .withString("petInfo", JsonUtil.toJson(petInfo))
            .navigation()
    }

    /**
     * 个人资料页面回显事件
     */
    fun backLoginRegisterActivity(imgPath: String) {
        // Reuses the register route with only an imgPath extra and no petInfo, so that page must
        // handle either extra arriving alone.
        RouterUtil.build(RouterPath.LoginRegisterActivity)
            .withString("imgPath", imgPath)
            .navigation()
    }

    /**
     * 裁剪头像页面
     * @param imgPath (String)
     */
    fun toLoginClipHeadImageActivity(imgPath: String) {
        RouterUtil.build(RouterPath.LoginClipHeadImageActivity)
            .withString("imgPath", imgPath)
            .navigation()
    }

    /**
     * 主页面
     */
    fun toHomeActivity(fromPath: Int = -1) {
        // Uses the same task-clearing flags as toLoginActivity so Home becomes the root; fromPath
        // stays -1 when the caller gives no origin, and unlike the isFrom* checks below it is an
        // Int.
        RouterUtil.build(RouterPath.HomeActivity)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withInt("fromPath", fromPath)
            .navigation()
    }

    /**
     * 冠名赛详情页面
     * @param cupInfo String?
     */
    fun toChampionshipDetailsActivity(cupInfo: String?) {
        RouterUtil.build(RouterPath.ChampionshipDetailsActivity)
                .withString("cupInfo", cupInfo)
                .navigation()
    }

    /**
     * 我的作品页面
     * @param cupNo String?
     * @param recruitEnd String?
     * @param costSalmon Long
     * @param prizeUrl String?
     */
    fun toWorksAlbumActivity(cupNo: String?, recruitEnd: String?, costSalmon: Long, prizeUrl: String?) {
        RouterUtil.build(RouterPath.WorksAlbumActivity)
                .withString("cupNo", cupNo)
                .withString("recruitEnd", recruitEnd)
                .withLong("costSalmon", costSalmon)
                .withString("prizeUrl", prizeUrl)
                .navigation()
    }

    /**
     * 我的作品页面
     */
    fun backWorksAlbumActivity() {
        // Opens the album route with no extras, so the page must not depend on cupNo, recruitEnd,
        // costSalmon or prizeUrl being present.
        RouterUtil.build(RouterPath.WorksAlbumActivity)
                .navigation()
    }

    /**
     * 上传作品，报名成功页面
     * @param isSuccess Boolean
     * @param recruitEnd String?
     * @param cupNo String?
     * @param prizeUrl String?
     * @param isBackHome Boolean
     */
    fun toChampionshipJoinResultActivity(isSuccess: Boolean, recruitEnd: String?, cupNo: String? = null,
                                         prizeUrl: String? = null, isBackHome: Boolean = false) {
        // Only isSuccess and recruitEnd are required; cupNo and prizeUrl default to null and
        // isBackHome to false, and all five extras are attached every time.
        RouterUtil.build(RouterPath.ChampionshipJoinResultActivity)
                .withBoolean("isSuccess", isSuccess)
                .withString("recruitEnd", recruitEnd)
                .withString("cupNo", cupNo)
                .withString("prizeUrl", prizeUrl)
                .withBoolean("isBackHome", isBackHome)
                .navigation()
    }

    /**
     * 冠名赛记录详情页面
     * @param userPkHistoryBean String?
     * @param pkResultsIndex Int
     * @return Unit
     */
    fun toChampionshipRecordDetailsActivity(userPkHistoryBean: String?, pkResultsIndex: Int) {
        RouterUtil.build(RouterPath.ChampionshipRecordDetailsActivity)
                .withString("userPkHistoryBean", userPkHistoryBean)
                .withInt("pkResultsIndex", pkResultsIndex)
                .navigation()
    }

    /**
     * 输入收货地址页面
     * @param cupNo String?
     */
    fun toInputReceiverAddressActivity(cupNo: String?) {
        RouterUtil.build(RouterPath.InputReceiverAddressActivity)
                .withString("cupNo", cupNo)
                .navigation()
    }

    /**
     * 预览作品
     * @param workUrl String?
     * @param cid String?
     * @param nickName String?
     */
    fun toPreviewWorkActivity(workUrl: String?, cid: String? = null, nickName: String? = null) {
        RouterUtil.build(RouterPath.PreviewWorkActivity)
                .withString("workUrl", workUrl)
                .withString("cid", cid)
                .withString("nickName", nickName)
                .navigation()
    }

    /**
     * 预览作品
     * @param workUrl String?
     * @param cid String?
     * @param nickName String?
     * @param activity FragmentActivity
     * @param view View
     */
    fun toPreviewWorkActivity(workUrl: String?, cid: String?, nickName: String?, activity: FragmentActivity, view: View) {
        // The shared-element transition pairs the given view with the one named CoverView in the
        // preview page; that page needs the same transition name or the animation has nothing to
        // match.
        val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "CoverView")
        RouterUtil.build(RouterPath.PreviewWorkActivity)
                .withActivityOptionsCompat(activityOptionsCompat)
                .withString("workUrl", workUrl)
                .withString("cid", cid)
                .withString("nickName", nickName)
                .navigation(activity)
    }

    /**
     * 作品详情页面
     * @param userAlbumRespBean String?
     * @param cid String?
     */
    fun toMyPhotoDetailsActivity(userAlbumRespBean: String?, cid: String? = null) {
        RouterUtil.build(RouterPath.MyPhotoDetailsActivity)
                .withString("userAlbumRespBean", userAlbumRespBean)
                .withString("cid", cid)
                .navigation()
    }

    /**
     * 查看别人作品
     * @param cid String
     */
    fun toPersonalWorksActivity(cid: String?, nickName: String? = null) {
        RouterUtil.build(RouterPath.PersonalWorksActivity)
            .withString("cid", cid)
            .withString("nickName", nickName)
            .navigation()
    }

    /**
     * 设置页面
     */
    fun toSettingsActivity() {
        RouterUtil.build(RouterPath.SettingsActivity)
                .navigation()
    }

    /**
     * 意见反馈
     */
    fun toFeedbackActivity() {
        RouterUtil.build(RouterPath.FeedbackActivity)
                .navigation()
    }

    /**
     * 关于页面
     */
    fun toAboutActivity() {
        RouterUtil.build(RouterPath.AboutActivity)
                .navigation()
    }

    /**
     * 跳转市场
     */
    fun toAppMarket(context: Context) {
        // The market scheme with this app's own package name opens its listing in whichever store
        // app handles the link.
        val uri = Uri.parse("market://details?id=${context.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is required when context is not an Activity, such as an application context.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no store app is installed, the exception is swallowed and the call does nothing.
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the market link.
        }
    }

    /**
     * 拍摄视频
     * @param fromPath String?
     * @param activity FragmentActivity
     */
    fun toShootActivity(fromPath: String?, activity: FragmentActivity) {
        // The two anim resources are the entering and outgoing transitions; this route and the
        // other withAnim route both pass an activity to navigation.
        RouterUtil.build(RouterPath.CameraActivity)
                .withString("fromPath", fromPath)
                .withAnim(R.anim.anim_push_up_in_no_alpha, R.anim.anim_alpha)
                .navigation(activity)
    }

    /**
     * 选择相册视频
     * @param fromPath String?
     */
    fun toAlbumActivity(fromPath: String?) {
        RouterUtil.build(RouterPath.AlbumActivity)
                .withString("fromPath", fromPath)
                .navigation()
    }

    /**
     * 贴纸页面
     * @param path String?
     * @param fromPath String?
     */
    fun toStickerActivity(path: String?, fromPath: String? = null) {
        RouterUtil.build(RouterPath.StickerActivity)
                .withString("path", path)
                .withString("fromPath", fromPath)
                .navigation()
    }

    /**
     * 编辑发布页面
     * @param path String?
     * @param stickers LongArray
     * @param fromPath String?
     */
    fun toWorkPublishActivity(path: String?, stickers: LongArray, fromPath: String? = null) {
        // Sticker ids travel as a LongArray extra; an empty array is still sent.
        RouterUtil.build(RouterPath.WorkPublishActivity)
                .withString("path", path)
                .withLongArray("stickers", stickers)
                .withString("fromPath", fromPath)
                .navigation()
    }

    /**
     * 作品标签页面
     * @param mContext FragmentActivity?
     * @param workTag String?
     * @param launcher ActivityResultLauncher<Intent>
     */
    fun toWorkTagsActivity(mContext: FragmentActivity?, workTag: String?, launcher: ActivityResultLauncher<Intent>) {
        // Started through the given launcher so the tags page can return a result to the caller's
        // registered callback; mContext may be null.
        RouterUtil.build(RouterPath.WorkTagsActivity)
                .withString("workTag", workTag)
                .navigation(mContext, launcher)
    }

    /**
     * 本地宠物检测页面
     */
    fun toLocalDetectionActivity(path: String?, fromPath: String? = null) {
        RouterUtil.build(RouterPath.LocalDetectionActivity)
                .withString("path", path)
                .withString("fromPath", fromPath)
                .navigation()
    }

    /**
     * 视频裁剪页面
     */
    fun toVideoTrimActivity(path: String?, fromPath: String? = null) {
        RouterUtil.build(RouterPath.VideoTrimActivity)
                .withString("path", path)
                .withString("fromPath", fromPath)
                .navigation()
    }

    /**
     * 消息列表页面
     */
    fun toMessageCenterActivity() {
        RouterUtil.build(RouterPath.MessageCenterActivity)
                .navigation()
    }

    /**
     * 判断动作是否来自主页面
     * @param fromPath String?
     * @return Boolean
     */
    fun isFromHome(fromPath: String?): Boolean {
        // Every isFrom* check is a plain string equality against a RouterPath constant, so a null
        // fromPath always yields false.
        return fromPath == RouterPath.HomeActivity
    }

    fun isFromLogin(fromPath: String?): Boolean {
        // Matches the register page's path, not LoginActivity's, so only callers that pass
        // LoginRegisterActivity get true.
        return fromPath == RouterPath.LoginRegisterActivity
    }

    /**
     * 判断动作是否来自自己作品页面
     * @param fromPath String?
     * @return Boolean
     */
    fun isFromWorksAlbum(fromPath: String?): Boolean {
        return fromPath == RouterPath.WorksAlbumActivity
    }

    /**
     * 判断动作是否来自作品发布页面
     * @param fromPath String?
     * @return Boolean
     */
    fun isFromWorkPublish(fromPath: String?): Boolean {
        return fromPath == RouterPath.WorkPublishActivity
    }

    fun isFromChampionshipDetailsActivity(fromPath: String?): Boolean {
        return fromPath == RouterPath.ChampionshipDetailsActivity
    }

    fun isFromStickerActivity(fromPath: String?): Boolean {
        return fromPath == RouterPath.StickerActivity
    }

    /**
     * 打开应用设置界面
     * @param context Context
     */
    fun toAppSetting(context: Context) {
        val intent = Intent()
        // Sets the app-details settings action from its raw string with a package URI for this
        // app, so the system screen for this app opens.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * 裁剪头像
     * @param fromPath String?
     * @param activity FragmentActivity
     */
    fun toLoginClipHeadImageActivity(fromPath: String?, activity: FragmentActivity) {
        // Shares the clip route with the imgPath overload above but sends fromPath instead, and
        // needs an activity for its slide-up animation.
        RouterUtil.build(RouterPath.LoginClipHeadImageActivity)
                .withString("fromPath", fromPath)
                .withAnim(R.anim.anim_push_up_in_no_alpha, R.anim.anim_alpha)
                .navigation(activity)
    }

    /**
     * 打开链接
     * @param context Context
     * @param url String?
     */
    fun openUrl(context: Context?, url: String?) {
        // Returns early unless url is non-empty, matches Patterns.WEB_URL and also passes
        // URLUtil.isValidUrl; text that fits only one of the two checks is ignored silently.
        if (url.isNullOrEmpty() || !Patterns.WEB_URL.matcher(url).matches() || !URLUtil.isValidUrl(url)) return

        // A null context also ends the call without error, as does a missing browser through the
        // caught exception.
        context?.apply {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles the link.
            }
        }
    }
}
