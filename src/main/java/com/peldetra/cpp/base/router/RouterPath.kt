/*
 * Holds the route strings that RouterHelper passes to RouterUtil and compares in its isFrom*
 * checks, plus the tab indices of the home page. Each path is a plain string constant, so a typo
 * or rename changes which page a route reaches and which origin a check recognizes.
 */
package com.peldetra.cpp.base.router

/**
 * 路由地址
 */
object RouterPath {

    /**
     * Private group segment reused by every path below except the web view; changing it moves all
     * those routes at once.
     */
    private const val appGroup = "app"
    const val AboutLicenseActivity = "/$appGroup/AboutLicenseActivity"// 关于开源许可页面
    /**
     * Lives under its own webview group rather than appGroup, so renaming appGroup leaves this
     * route unchanged.
     */
    const val WebViewActivity = "/webview/WebViewActivity"// web比赛说明页面
    const val LoginActivity = "/$appGroup/LoginActivity"// 登录页面
    const val LoginCheckCodeActivity = "/$appGroup/LoginCheckCodeActivity"// 验证码页面
    const val LoginRegisterActivity = "/$appGroup/LoginRegisterActivity"// 注册或者完善个人资料页面
    const val LoginClipHeadImageActivity = "/$appGroup/LoginClipHeadImageActivity"// 裁剪头像页面
    const val HomeActivity = "/$appGroup/HomeActivity"// 主页面
    const val ChampionshipDetailsActivity = "/$appGroup/ChampionshipDetailsActivity"// 冠名赛详情页面
    const val WorksAlbumActivity = "/$appGroup/WorksAlbumActivity"// 我的作品页面
    const val ChampionshipJoinResultActivity = "/$appGroup/ChampionshipJoinResultActivity"// 上传作品，报名成功页面
    const val ChampionshipRecordDetailsActivity = "/$appGroup/ChampionshipRecordDetailsActivity"// 冠名赛记录详情页面
    const val InputReceiverAddressActivity = "/$appGroup/InputReceiverAddressActivity"// 输入收货地址页面
    const val PreviewWorkActivity = "/$appGroup/PreviewWorkActivity"// 预览作品
    const val MyPhotoDetailsActivity = "/$appGroup/MyPhotoDetailsActivity"// 作品详情页面
    const val PersonalWorksActivity = "/$appGroup/PersonalWorksActivity"// 查看别人作品
    const val SettingsActivity = "/$appGroup/SettingsActivity"// 设置页面
    const val FeedbackActivity = "/$appGroup/FeedbackActivity"// 意见反馈
    const val AboutActivity = "/$appGroup/AboutActivity"// 关于页面
    const val CameraActivity = "/$appGroup/CameraActivity"// 拍摄视频
    const val AlbumActivity = "/$appGroup/AlbumActivity"// 选择相册视频
    const val StickerActivity = "/$appGroup/StickerActivity"// 贴纸页面
    const val WorkPublishActivity = "/$appGroup/WorkPublishActivity"// 编辑发布页面
    const val WorkTagsActivity = "/$appGroup/WorkTagsActivity"// 作品标签页面
    const val LocalDetectionActivity = "/$appGroup/LocalDetectionActivity"// 本地宠物检测页面
    const val VideoTrimActivity = "/$appGroup/VideoTrimActivity"// 视频裁剪页面
    const val MessageCenterActivity = "/$appGroup/MessageCenterActivity"// 消息列表页面
    /**
     * The five home indices count up from 0: Review 0, DailyCup 1, Championship 2, Shoot 3, Mine
     * 4; inserting one shifts every index after it.
     */
    const val HomeActivity_fragmentReview = 0// 首页视频点评fragment索引
    const val HomeActivity_fragmentDailyCup = HomeActivity_fragmentReview + 1// 首页每日杯fragment索引
    const val HomeActivity_fragmentChampionship = HomeActivity_fragmentDailyCup + 1// 首页冠名赛fragment索引
    const val HomeActivity_fragmentShoot = HomeActivity_fragmentChampionship + 1// 首页拍摄fragment索引
    /**
     * Mine is 3 + 1 = 4, the highest index.
     */
    const val HomeActivity_fragmentMine = HomeActivity_fragmentShoot + 1// 首页我的fragment索引

}
