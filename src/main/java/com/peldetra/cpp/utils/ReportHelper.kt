/*
 * Turns user actions on the app's screens into calls to ReportUtil.onEvent. Each call carries a
 * fixed event id for the screen, plus either a fixed label, a one-entry map, or nothing more.
 * Callers pass a Context and, for some actions, a flag, an Int choice or a string they built
 * themselves; the helper picks the label from these and forwards it. The public camera and
 * content-check helpers only branch on a flag and hand off to private helpers, which make the
 * actual call. Nothing is stored between calls, so the helpers can be called in any order.
 */
package com.peldetra.cpp.utils

import android.content.Context
import com.peldetra.logger.ReportUtil

/**
 * Holds no fields, only functions. The Context goes on to ReportUtil unchanged, and every method
 * returns Unit, so the caller gets nothing back from a report.
 */
object ReportHelper {
    /**
     * 登录页面，同意隐私协议
     * isAgree：是否同意
     */
    fun bg_page_Login__bg_sprivacyagreement(context: Context, isAgree: Boolean) {
        // The flag becomes the value of a one-entry map under the key bg_sprivacyagreement. True
        // gives "同意" and false gives "不同意并退出", so both answers share one key and differ only in
        // value.
        ReportUtil.onEvent(context, "bg_page_Login", mapOf("bg_sprivacyagreement" to if (isAgree) "同意" else "不同意并退出"))
    }

    /**
     * 登录页面，点击登陆
     */
    fun bg_page_Login__login(context: Context) {
        // Sends the action as a plain string label rather than a map. The same "login" label is
        // also sent under bg_page_verificationcode, so only the event id tells the two login taps
        // apart.
        ReportUtil.onEvent(context, "bg_page_Login", "login")
    }

    /**
     * 登录页面，点击手机
     */
    fun bg_page_Login__mobilenumber(context: Context) {
        ReportUtil.onEvent(context, "bg_page_Login", "mobilenumber")
    }

    /**
     * 手机号码，手机号码
     */
    fun bg_page_mobilenumber__phonenumber(context: Context) {
        // The method takes nothing besides the Context, so only the fact that the field was used
        // is reported, never the number itself.
        ReportUtil.onEvent(context, "bg_page_mobilenumber", "phonenumber")
    }

    /**
     * 手机号码，获取验证码
     */
    fun bg_page_mobilenumber__button_verificationcode(context: Context) {
        // Reports the tap only. Whether the code was actually sent is reported separately by
        // bg_page_verificationcode__retrieveagain with its own flag.
        ReportUtil.onEvent(context, "bg_page_mobilenumber", "button_verificationcode")
    }

    /**
     * 输入验证码页面，输入验证码
     * isPass：是否正确
     */
    fun bg_page_verificationcode__Enterverificationcode(context: Context, isPass: Boolean) {
        // True gives "正确" and false gives "不正确". The method does no check of its own, so the
        // caller must pass the outcome of its own check.
        ReportUtil.onEvent(context, "bg_page_verificationcode", mapOf("Enterverificationcode" to if (isPass) "正确" else "不正确"))
    }

    /**
     * 输入验证码页面，重新获取
     * isPass：是否成功
     */
    fun bg_page_verificationcode__retrieveagain(context: Context, isPass: Boolean) {
        // Same shape as the entry check, under the key retrieveagain: true gives "发送成功" and false
        // gives "发送失败".
        ReportUtil.onEvent(context, "bg_page_verificationcode", mapOf("retrieveagain" to if (isPass) "发送成功" else "发送失败"))
    }

    /**
     * 输入验证码页面，登录
     */
    fun bg_page_verificationcode__login(context: Context) {
        ReportUtil.onEvent(context, "bg_page_verificationcode", "login")
    }

    /**
     * 宠物信息填写页面，设置头像
     */
    fun bg_page_petinformation__avatar(context: Context) {
        ReportUtil.onEvent(context, "bg_page_petinformation", "avatar")
    }

    /**
     * 宠物信息填写页面，宠物姓名
     */
    fun bg_page_petinformation__name(context: Context) {
        ReportUtil.onEvent(context, "bg_page_petinformation", "name")
    }

    /**
     * 宠物信息填写页面，完成
     */
    fun bg_page_petinformation__done(context: Context) {
        // Reports only the tap on done; no pet data goes with the event.
        ReportUtil.onEvent(context, "bg_page_petinformation", "done")
    }

    /**
     * 新手引导，打招呼
     * isKnow：点击了知道了，还是跳过
     */
    fun bg_noviceguidance__bg_sayhi(context: Context, isKnow: Boolean) {
        // True maps to "我知道了" and false to "跳过". Any other way of closing the guide still has to
        // be reported as one of these two.
        ReportUtil.onEvent(context, "bg_noviceguidance", mapOf("bg_sayhi" to if (isKnow) "我知道了" else "跳过"))
    }

    /**
     * 新手引导，点击头像
     */
    fun bg_noviceguidance__clickphoto(context: Context) {
        ReportUtil.onEvent(context, "bg_noviceguidance", "clickphoto")
    }

    /**
     * 新手引导，奖励
     */
    fun bg_noviceguidance__bg_jiangli(context: Context) {
        // These guide steps carry no value, so each step is told apart only by its label under the
        // shared bg_noviceguidance id.
        ReportUtil.onEvent(context, "bg_noviceguidance", "bg_jiangli")
    }

    /**
     * 新手引导，参赛
     */
    fun bg_noviceguidance__bg_cansai(context: Context) {
        ReportUtil.onEvent(context, "bg_noviceguidance", "bg_cansai")
    }

    /**
     * 新手引导，参赛详情
     */
    fun bg_noviceguidance__bg_cansaixq(context: Context) {
        ReportUtil.onEvent(context, "bg_noviceguidance", "bg_cansaixq")
    }

    /**
     * 新手引导，非支持比赛
     */
    fun bg_noviceguidance__bg_nocompetition(context: Context) {
        ReportUtil.onEvent(context, "bg_noviceguidance", "bg_nocompetition")
    }

    /**
     * 比赛内拍摄页面（区分视频、拍照），前后摄像头切换
     */
    fun bg_page_camera__mirror(context: Context, isRecord: Boolean, isFront: Boolean) {
        // isRecord picks the page: true goes to the videoshooting helper, false to the
        // photohooting one, and isFront is passed on unchanged. For example, isRecord=false and
        // isFront=true reports "mirror" with "反" under bg_page_photohooting.
        if (isRecord) bg_page_videoshooting__mirror(context, isFront) else bg_page_photohooting__mirror(context, isFront)
    }

    /**
     * 比赛内拍摄页面（区分视频、拍照），闪光灯
     */
    fun bg_page_camera__flashlamp(context: Context, isRecord: Boolean, isOpen: Boolean) {
        // Routes the same way as the mirror dispatcher. isOpen ends up as "开" for true or "关" for
        // false under the key flashlamp on the chosen page.
        if (isRecord) bg_page_videoshooting__flashlamp(context, isOpen) else bg_page_photohooting__flashlamp(context, isOpen)
    }

    /**
     * 比赛内拍摄页面（区分视频、拍照），返回
     */
    fun bg_page_camera__back(context: Context, isRecord: Boolean) {
        // Only the event id differs between the two branches; both send the plain label back.
        if (isRecord) bg_page_videoshooting__back(context) else bg_page_photohooting__back(context)
    }

    /**
     * 比赛内拍摄页面（区分视频、拍照），视频标签跳转的相册，图片标签跳转的 相册
     */
    fun bg_page_camera__album(context: Context, isRecord: Boolean) {
        // Only the event id differs between the two branches; both send the plain label album.
        if (isRecord) bg_page_videoshooting__album(context) else bg_page_photohooting__album(context)
    }

    /**
     * 视频拍摄页面，开关
     */
    fun bg_page_videoshooting__button_shooting(context: Context, isOpen: Boolean) {
        // This is public, unlike the other videoshooting helpers, so callers use it directly
        // rather than through a camera dispatcher. True gives "开" and false gives "关" under
        // button_shooting.
        ReportUtil.onEvent(context, "bg_page_videoshooting", mapOf("button_shooting" to if (isOpen) "开" else "关"))
    }

    /**
     * 视频拍摄页面，前后摄像头切换
     *     isFront，是后置摄像头，说明要切换的是前置(true)
     */
    private fun bg_page_videoshooting__mirror(context: Context, isFront: Boolean) {
        // Reachable only through bg_page_camera__mirror. True gives "反" and false gives "正".
        ReportUtil.onEvent(context, "bg_page_videoshooting", mapOf("mirror" to if (isFront) "反" else "正"))
    }

    /**
     * 视频拍摄页面，闪光灯
     */
    private fun bg_page_videoshooting__flashlamp(context: Context, isOpen: Boolean) {
        // Reachable only through bg_page_camera__flashlamp.
        ReportUtil.onEvent(context, "bg_page_videoshooting", mapOf("flashlamp" to if (isOpen) "开" else "关"))
    }

    /**
     * 视频拍摄页面，左上角返回
     */
    private fun bg_page_videoshooting__back(context: Context) {
        // Reachable only through bg_page_camera__back.
        ReportUtil.onEvent(context, "bg_page_videoshooting", "back")
    }

    /**
     * 视频拍摄页面，相册
     */
    private fun bg_page_videoshooting__album(context: Context) {
        // Reachable only through bg_page_camera__album.
        ReportUtil.onEvent(context, "bg_page_videoshooting", "album")
    }

    /**
     * 视频编辑页面，下一步
     */
    fun bg_page_videoedit__next(context: Context) {
        ReportUtil.onEvent(context, "bg_page_videoedit", "next")
    }

    /**
     * 视频编辑页面，播放/暂停
     */
    fun bg_page_videoedit__play(context: Context) {
        // One label covers both play and pause, so the event does not say which of the two the tap
        // did.
        ReportUtil.onEvent(context, "bg_page_videoedit", "play")
    }

    /**
     * 拍照页面，拍照
     */
    fun bg_page_photohooting__button_shooting(context: Context) {
        // Public and without a flag, unlike the video shutter helper, which also reports an on/off
        // state.
        ReportUtil.onEvent(context, "bg_page_photohooting", "button_shooting")
    }

    /**
     * 拍照页面，前后摄像头切换
     *     isFront，是后置摄像头，说明要切换的是前置(true)
     */
    private fun bg_page_photohooting__mirror(context: Context, isFront: Boolean) {
        // Same labels as the video mirror helper, but under bg_page_photohooting; reachable only
        // through bg_page_camera__mirror.
        ReportUtil.onEvent(context, "bg_page_photohooting", mapOf("mirror" to if (isFront) "反" else "正"))
    }

    /**
     * 拍照页面，闪光灯
     */
    private fun bg_page_photohooting__flashlamp(context: Context, isOpen: Boolean) {
        // Reachable only through bg_page_camera__flashlamp with isRecord false.
        ReportUtil.onEvent(context, "bg_page_photohooting", mapOf("flashlamp" to if (isOpen) "开" else "关"))
    }

    /**
     * 拍照页面，左上角返回
     */
    private fun bg_page_photohooting__back(context: Context) {
        // Reachable only through bg_page_camera__back with isRecord false.
        ReportUtil.onEvent(context, "bg_page_photohooting", "back")
    }

    /**
     * 拍照页面，相册
     */
    private fun bg_page_photohooting__album(context: Context) {
        // Reachable only through bg_page_camera__album with isRecord false.
        ReportUtil.onEvent(context, "bg_page_photohooting", "album")
    }

    /**
     * 从相册或者聊天会话跳转到贴纸编辑页的照片选择页面，点击附近拍摄
     */
    fun bg_page_selectphoto__near(context: Context) {
        ReportUtil.onEvent(context, "bg_page_selectphoto", "near")
    }

    /**
     * 从相册或者聊天会话跳转到贴纸编辑页的照片选择页面，视频/照片切换
     */
    fun bg_page_selectphoto__button_All(context: Context) {
        // Sent as its own label, distinct from button_video and button_photo below, so the toggle
        // and the two filters are counted separately.
        ReportUtil.onEvent(context, "bg_page_selectphoto", "button_All")
    }

    /**
     * 从相册或者聊天会话跳转到贴纸编辑页的照片选择页面，视频
     */
    fun bg_page_selectphoto__button_video(context: Context) {
        ReportUtil.onEvent(context, "bg_page_selectphoto", "button_video")
    }

    /**
     * 从相册或者聊天会话跳转到贴纸编辑页的照片选择页面，照片
     */
    fun bg_page_selectphoto__button_photo(context: Context) {
        ReportUtil.onEvent(context, "bg_page_selectphoto", "button_photo")
    }

    /**
     * 从相册或者聊天会话跳转到贴纸编辑页的照片选择页面，返回
     */
    fun bg_page_selectphoto__back(context: Context) {
        ReportUtil.onEvent(context, "bg_page_selectphoto", "back")
    }

    /**
     * Reached only through bg_page_contentaudit_video_photo when isMp4 is true. True gives "通过"
     * and false gives "不通过", with no page suffix.
     */
    private fun bg_page_contentaudit_video(context: Context, hasPet: Boolean) {
        ReportUtil.onEvent(context, "bg_page_contentaudit", mapOf("video" to if (hasPet) "通过" else "不通过"))
    }

    // 检测页 / 头像
    private fun bg_page_contentaudit_photo(context: Context, hasPet: Boolean, isDetect: Boolean) {
        // Because the infix to binds more loosely than +, the map value is the pass label joined
        // to the page suffix. For example, hasPet=false and isDetect=true give "不通过-检测页", while
        // hasPet=true and isDetect=false give "通过-头像".
        ReportUtil.onEvent(context, "bg_page_contentaudit", mapOf("photo" to (if (hasPet) "通过" else "不通过") + if (isDetect) "-检测页" else "-头像"))
    }

    /**
     * 聊天会话及头像上传 检测
     * isPass：true宠物，false非宠物
     * isDetect：true检测页，false头像
     */
    fun bg_page_contentaudit_video_photo(context: Context, isPass: Boolean, isMp4: Boolean, isDetect: Boolean) {
        // isMp4 chooses the key. True sends "video" and drops isDetect; false sends "photo" with
        // isDetect deciding the suffix. So a video result never carries a page.
        if (isMp4) bg_page_contentaudit_video(context, isPass) else bg_page_contentaudit_photo(context, isPass, isDetect)
    }

    /**
     * 选择贴纸页面，下一步
     */
    fun bg_page_selectstickers__next(context: Context, stickerCategoryNames: String, stickerIds: String) {
        // One call makes two reports under the same event id: first the plain next label, then a
        // map holding the category names and ids exactly as given. Callers with several stickers
        // must join them into one string each before calling.
        ReportUtil.onEvent(context, "bg_page_selectstickers", "next")
        ReportUtil.onEvent(context, "bg_page_selectstickers", mapOf("stickers_class" to stickerCategoryNames, "贴纸idstickers_id" to stickerIds))
    }

    /**
     * 选择贴纸页面，左上角返回
     */
    fun bg_page_selectstickers__back(context: Context) {
        ReportUtil.onEvent(context, "bg_page_selectstickers", "back")
    }

    /**
     * 发布页面，编辑描述
     */
    fun bg_page_send__describe(context: Context) {
        ReportUtil.onEvent(context, "bg_page_send", "describe")
    }

    /**
     * 发布页面，标签
     */
    fun bg_page_send__tag(context: Context, tag: String) {
        // The caller's tag text is itself the map value, so each distinct tag shows up as a
        // distinct value under the key tag.
        ReportUtil.onEvent(context, "bg_page_send", mapOf("tag" to tag))
    }

    /**
     * 发布页面，保存到相册
     */
    fun bg_page_send__savetoalbum(context: Context, isSave: Boolean) {
        // True gives "保存" and false gives "不保存".
        ReportUtil.onEvent(context, "bg_page_send", mapOf("savetoalbum" to if (isSave) "保存" else "不保存"))
    }

    /**
     * 发布页面，发布按钮
     */
    fun bg_page_send__send(context: Context) {
        ReportUtil.onEvent(context, "bg_page_send", "send")
    }

    /**
     * 发布页面，左上角返回
     */
    fun bg_page_send__back(context: Context) {
        ReportUtil.onEvent(context, "bg_page_send", "back")

    }

    /**
     * Reached only through contentaudit_video_photo. It uses the event id contentaudit, not the
     * bg_page_contentaudit id used by the detection helpers above.
     */
    private fun contentaudit__video(context: Context, isPass: Boolean) {
        ReportUtil.onEvent(context, "contentaudit", mapOf("video" to if (isPass) "通过" else "不通过"))
    }

    // 发布页， 包括头像
    private fun contentaudit__photo(context: Context, isPass: Boolean, isPublish: Boolean) {
        // Joined the same way as the detection variant. For example, isPass=true and
        // isPublish=true give "通过-发布页", and isPass=false with isPublish=false gives "不通过-头像".
        ReportUtil.onEvent(context, "contentaudit", mapOf("photo" to (if (isPass) "通过" else "不通过") + if (isPublish) "-发布页" else "-头像"))
    }

    /**
     * 发布页面，进入内容审核页面-描述
     * isPass：true通过，false不通过
     */
    fun contentaudit__describe(context: Context, isPass: Boolean) {
        // Kept apart from the video/photo dispatcher because a description check has no media type
        // or page to choose between.
        ReportUtil.onEvent(context, "contentaudit", mapOf("describe" to if (isPass) "通过" else "不通过"))
    }

    /**
     * 聊天会话及头像上传 审核
     * isPass：true通过，false不通过
     * isPublish：true是发布页，false是头像
     */
    fun contentaudit_video_photo(context: Context, isPass: Boolean, isMp4: Boolean, isPublish: Boolean) {
        // When isMp4 is true, isPublish is ignored and the video key is sent. When it is false,
        // the photo key is sent with the page suffix taken from isPublish.
        if (isMp4) contentaudit__video(context, isPass) else contentaudit__photo(context, isPass, isPublish)
    }

    /**
     * 参赛页面，参赛结果
     * isSuccess：true成功，false失败
     */
    fun bg_page_participation__result(context: Context, isSuccess: Boolean) {
        // True gives "成功" and false gives "失败" under the key result.
        ReportUtil.onEvent(context, "bg_page_participation", mapOf("result" to if (isSuccess) "成功" else "失败"))
    }

    /**
     * 主界面，点击评委
     */
    fun primarytab__marking(context: Context) {
        // The four main tabs share the event id primarytab and differ only in label.
        ReportUtil.onEvent(context, "primarytab", "marking")
    }

    /**
     * 主界面，点击比赛
     */
    fun primarytab__battle(context: Context) {
        ReportUtil.onEvent(context, "primarytab", "battle")
    }

    /**
     * 主界面，点击拍摄
     */
    fun primarytab__shooting(context: Context) {
        ReportUtil.onEvent(context, "primarytab", "shooting")
    }

    /**
     * 主界面，点击个人中心
     */
    fun primarytab__personal(context: Context) {
        ReportUtil.onEvent(context, "primarytab", "personal")
    }

    /**
     * 比赛列表页面，点击参赛
     * @param cupNameId cup名称-cup id
     */
    fun bg_page_championship__join(context: Context, cupNameId: String) {
        // cupNameId is sent exactly as given as the value of join, so the caller must build the
        // name-and-id text.
        ReportUtil.onEvent(context, "bg_page_championship", mapOf("join" to cupNameId))
    }

    /**
     * 比赛列表页面，点击详情（进行中）
     * @param cupNameId cup名称-cup id
     */
    fun bg_page_championship__playing(context: Context, cupNameId: String) {
        // Same pattern as join: the caller's text becomes the value, here under the key playing.
        ReportUtil.onEvent(context, "bg_page_championship", mapOf("playing" to cupNameId))
    }

    /**
     * 比赛列表页面，点击详情（已结束）
     * @param cupNameId cup名称-cup id
     */
    fun bg_page_championship__end(context: Context, cupNameId: String) {
        // Same pattern, under the key end, for contests that have finished.
        ReportUtil.onEvent(context, "bg_page_championship", mapOf("end" to cupNameId))
    }

    /**
     * 比赛列表详情页面，参与
     * @param cupNameId cup名称-cup id
     */
    fun bg_pagexqy_championship__join(context: Context, cupNameId: String) {
        // Same key join as on the list page, but under bg_pagexqy_championship, so joins from the
        // list and from the detail page stay apart.
        ReportUtil.onEvent(context, "bg_pagexqy_championship", mapOf("join" to cupNameId))
    }

    /**
     * 比赛列表详情页面，赛程安排
     */
    fun bg_pagexqy_championship__schedule(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_championship", "schedule")
    }

    /**
     * 比赛列表详情页面，奖励
     */
    fun bg_pagexqy_championship__award(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_championship", "award")
    }

    /**
     * 比赛结束页面，查看结果（已结束）
     */
    fun bg_page_result__check_result(context: Context) {
        ReportUtil.onEvent(context, "bg_page_result", "check_result")
    }

    /**
     * 比赛详情（进行中），查看中签页
     */
    fun bg_pagexqy_result__popup_win(context: Context) {
        // The win and lose views are separate labels under one event id rather than one key with
        // two values.
        ReportUtil.onEvent(context, "bg_pagexqy_result", "popup_win")
    }

    /**
     * 比赛详情（进行中），查看未中签页
     */
    fun bg_pagexqy_result__popup_losed(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_result", "popup_losed")
    }

    /**
     * 比赛详情（进行中），查看未中签页 地址
     */
    fun bg_pagexqy_result_address(context: Context) {
        // Unlike its neighbours, this method name has a single underscore before address, but the
        // label sent is still the plain string address.
        ReportUtil.onEvent(context, "bg_pagexqy_result", "address")
    }

    /**
     * 比赛详情（进行中），查看未中签页 去参与其他赛事
     */
    fun bg_pagexqy_result__joinothersgame(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_result", "joinothersgame")
    }

    /**
     * 比赛详情（进行中），查看未中签页 他们的相册
     */
    fun bg_pagexqy_result__othersalbum(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_result", "othersalbum")
    }

    /**
     * 评委导览页面，去评委
     */
    fun bg_page_marking__marking(context: Context) {
        // Shares the label marking with the main tab and the result page; only the event id
        // bg_page_marking separates them.
        ReportUtil.onEvent(context, "bg_page_marking", "marking")
    }

    /**
     * 评委导览页面，放大
     */
    fun bg_page_marking__enlargement(context: Context) {
        ReportUtil.onEvent(context, "bg_page_marking", "enlargement")
    }

    /**
     * 查看中签页，领奖
     */
    fun bg_page_winner__popup_award(context: Context) {
        // The three popup actions here are plain labels under bg_page_winner, with no contest id
        // attached.
        ReportUtil.onEvent(context, "bg_page_winner", "popup_award")
    }

    /**
     * 查看中签页，完赛（已结束）
     */
    fun bg_page_winner__popup_finish(context: Context) {
        ReportUtil.onEvent(context, "bg_page_winner", "popup_finish")
    }

    /**
     * 查看中签页，用完
     */
    fun bg_page_winner__popup_useup(context: Context) {
        ReportUtil.onEvent(context, "bg_page_winner", "popup_useup")
    }

    /**
     * 个人中心，相册弹窗
     */
    fun bg_page_personal__popup_album(context: Context) {
        // The personal page popups are plain labels. The choices made inside the cups and award
        // popups are reported by the map helpers further down.
        ReportUtil.onEvent(context, "bg_page_personal", "popup_album")
    }

    /**
     * 个人中心，奖杯弹窗
     */
    fun bg_page_personal__popup_cups(context: Context) {
        ReportUtil.onEvent(context, "bg_page_personal", "popup_cups")
    }

    /**
     * 个人中心，奖章墙弹窗
     */
    fun bg_page_personal__popup_award(context: Context) {
        ReportUtil.onEvent(context, "bg_page_personal", "popup_award")
    }

    /**
     * 单张赛事图片详情，删除
     */
    fun bg_pagexqy_photo__delete(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_photo", "delete")
    }

    /**
     * 单张赛事图片详情，删除|确认
     */
    fun bg_pagexqy_photo__popup_delete(context: Context, isSure: Boolean) {
        // The delete tap above is its own event; this one reports only the choice in the confirm
        // popup, with true giving "确认" and false giving "取消".
        ReportUtil.onEvent(context, "bg_pagexqy_photo", mapOf("popup_delete" to if (isSure) "确认" else "取消"))
    }

    /**
     * 单张赛事图片详情，返回
     */
    fun bg_pagexqy_photo__back(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_photo", "back")
    }

    /**
     * 他们的相册
     */
    fun bg_page_othersalbum(context: Context) {
        // Calls the overload that takes only an event id, so no label or map goes with this page.
        ReportUtil.onEvent(context, "bg_page_othersalbum")
    }

    /**
     * 他们的相册详情页
     */
    fun bg_pagexqy_othersalbum(context: Context) {
        // Like the album page above, this sends an event id with nothing else.
        ReportUtil.onEvent(context, "bg_pagexqy_othersalbum")
    }

    /**
     * 通用设置，头像
     */
    fun bg_page_general__avatar(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "avatar")
    }

    /**
     * 通用设置，名称
     */
    fun bg_page_general__name(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "name")
    }

    /**
     * 通用设置，手机号码
     */
    fun bg_page_general__phonenumber(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "phonenumber")
    }

    /**
     * 通用设置，水印
     */
    fun bg_page_general__mark(context: Context, isOpen: Boolean) {
        // Unlike the other toggles, the value carries its own prefix: true gives "水印-开" and false
        // gives "水印-关".
        ReportUtil.onEvent(context, "bg_page_general", mapOf("mark" to if (isOpen) "水印-开" else "水印-关"))
    }

    /**
     * 通用设置，快门音效
     */
    fun bg_page_general__shuttersound(context: Context, isOpen: Boolean) {
        // Uses the bare "开" and "关" values, without the prefix used by the watermark toggle.
        ReportUtil.onEvent(context, "bg_page_general", mapOf("shuttersound" to if (isOpen) "开" else "关"))
    }

    /**
     * 通用设置，图标
     */
    fun bg_page_general__icon(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", mapOf("icon" to "图标名称+id"))
    }

    /**
     * 通用设置，意见反馈
     */
    fun bg_page_general__feedback(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "feedback")
    }

    /**
     * 通用设置，给应用评分
     */
    fun bg_page_general__encourage(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "encourage")
    }

    /**
     * 通用设置，关于我们
     */
    fun bg_page_general__aboutus(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "aboutus")
    }

    /**
     * 通用设置，清除缓存
     */
    fun bg_page_general__clearcache(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "clearcache")
    }

    /**
     * 通用设置，退出登录
     */
    fun bg_page_general__logout(context: Context) {
        // Reports only the tap; nothing here waits for or reflects the outcome of logging out.
        ReportUtil.onEvent(context, "bg_page_general", "logout")
    }

    /**
     * 通用设置，返回
     */
    fun bg_page_general__back(context: Context) {
        ReportUtil.onEvent(context, "bg_page_general", "back")
    }

    /**
     * 开启推送提醒
     */
    fun bg_page_message__bg_openpush(context: Context, isOpen: Boolean) {
        // True gives "去开启" and false gives "关闭" under bg_openpush.
        ReportUtil.onEvent(context, "bg_page_message", mapOf("bg_openpush" to if (isOpen) "去开启" else "关闭"))
    }

    /**
     * 消息页面，消息
     */
    fun bg_page_message__message(context: Context) {
        ReportUtil.onEvent(context, "bg_page_message", "message")
    }

    /**
     * 比赛至详情页，分享助力
     */
    fun bg_pagexqy_championship__share_vote(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_championship", "share_vote")
    }

    /**
     * 比赛至详情页，分享弹窗选择，点击了分享
     * type：取消、微信好友、朋友圈
     */
    fun bg_pagexqy_championship__bg_popup_share(context: Context, type: Int) {
        // type picks the value through a chain of ifs: 0 gives "取消", 1 gives "微信好友", 2 gives
        // "朋友圈", and any other number, negative or larger, falls through to the final branch. For
        // example, type=1 reports bg_popup_share with "微信好友".
        ReportUtil.onEvent(context, "bg_pagexqy_championship", mapOf("bg_popup_share" to if (type == 0) "取消" else if (type == 1) "微信好友" else if (type == 2) "朋友圈" else ""))
    }

    /**
     * 比赛详情页面，分享助力
     */
    fun bg_page_result__share_vote(context: Context) {
        // The two share actions on this page are separate labels; the channel picked afterwards
        // goes through bg_page_result__bg_popup_share.
        ReportUtil.onEvent(context, "bg_page_result", "share_vote")
    }

    /**
     * 比赛详情页面，分享比赛
     */
    fun bg_page_result__share_tourney(context: Context) {
        ReportUtil.onEvent(context, "bg_page_result", "share_tourney")
    }

    /**
     * 比赛详情页面，分享弹窗选择，点击了分享
     * type：取消、微信好友、朋友圈
     */
    fun bg_page_result__bg_popup_share(context: Context, type: Int) {
        // Uses the same 0/1/2 chain as the detail page helper, but under the bg_page_result event
        // id.
        ReportUtil.onEvent(context, "bg_page_result", mapOf("bg_popup_share" to if (type == 0) "取消" else if (type == 1) "微信好友" else if (type == 2) "朋友圈" else ""))
    }

    /**
     * 比赛详情页面，成为评委
     */
    fun bg_page_result__marking(context: Context) {
        ReportUtil.onEvent(context, "bg_page_result", "marking")
    }

    /**
     * 比赛详情页面，参加比赛
     */
    fun bg_page_result__tourney(context: Context) {
        ReportUtil.onEvent(context, "bg_page_result", "tourney")
    }

    /**
     * 比赛单张照片详情页-分享助力
     */
    fun bg_pagexqy_result__share_vote(context: Context) {
        ReportUtil.onEvent(context, "bg_pagexqy_result", "share_vote")
    }

    /**
     * 比赛单张照片详情页分享弹窗选择，点击了分享
     * type：取消、微信好友、朋友圈
     */
    fun bg_pagexqy_result__bg_popup_share(context: Context, type: Int) {
        // Uses the same 0/1/2 chain again, under bg_pagexqy_result. Numbers outside that range
        // take the last branch here too.
        ReportUtil.onEvent(context, "bg_pagexqy_result", mapOf("bg_popup_share" to if (type == 0) "取消" else if (type == 1) "微信好友" else if (type == 2) "朋友圈" else ""))
    }

    /**
     * 报名成功页，分享比赛
     */
    fun bg_page_championshipsucceed__share_tourney(context: Context) {
        ReportUtil.onEvent(context, "bg_page_championshipsucceed", "share_tourney")
    }

    /**
     * 报名成功页，完成
     */
    fun bg_page_championshipsucceed__finished(context: Context) {
        // Together with share_tourney, these are the only two labels under
        // bg_page_championshipsucceed.
        ReportUtil.onEvent(context, "bg_page_championshipsucceed", "finished")
    }

    /**
     * 分享到微信好友
     */
    fun bg_popup_share__friend(context: Context) {
        // Unlike the three bg_popup_share map helpers, these use bg_popup_share as the event id
        // itself and send a plain label.
        ReportUtil.onEvent(context, "bg_popup_share", "friend")
    }

    /**
     * 分享到微信朋友圈
     */
    fun bg_popup_share__timeline(context: Context) {
        ReportUtil.onEvent(context, "bg_popup_share", "timeline")
    }

    /**
     * 取消分享
     */
    fun bg_popup_share__cancel(context: Context) {
        // The cancel choice here is a plain label, while the page-specific share helpers express
        // cancel as type 0.
        ReportUtil.onEvent(context, "bg_popup_share", "cancel")
    }

    /**
     * 发布页标语
     * @param slogans 标语
     */
    fun bg_page_send__slogan(context: Context, slogans: String) {
        // The slogan text is forwarded unchanged as the value of the key slogan.
        ReportUtil.onEvent(context, "bg_page_send", mapOf("slogan" to slogans))
    }

    /**
     * 个人中心弹窗-cup弹窗点击了去参加还是去评委（isJoin：参加，false：评委）
     */
    fun bg_page_personal__bg_cups(context: Context, isJoin: Boolean) {
        // True gives "去参加比赛" and false gives "去当评委".
        ReportUtil.onEvent(context, "bg_page_personal", mapOf("bg_cups" to if (isJoin) "去参加比赛" else "去当评委"))
    }

    /**
     * 个人中心弹窗-award弹窗点击了去参加还是去评委（isJoin：参加，false：评委）
     */
    fun bg_page_personal__bg_award(context: Context, isJoin: Boolean) {
        // Same two values as the cups popup, under the key bg_award instead of bg_cups.
        ReportUtil.onEvent(context, "bg_page_personal", mapOf("bg_award" to if (isJoin) "去参加比赛" else "去当评委"))
    }

    /**
     * 评委页面，用户
     */
    fun bg_page_marking__user(context: Context) {
        // Shares bg_page_marking with the guide page helpers above and adds the plain label user.
        ReportUtil.onEvent(context, "bg_page_marking", "user")
    }
}
