/*
 * Collects the string keys under which the app reads and writes its local flags and records.
 * Keeping them in one object means every caller uses the same spelling. Each value is identical to
 * its constant's name.
 */
package com.peldetra.cpp.base

/**
 * Every value here must stay distinct, because two constants that share a string would address the
 * same entry. If a value changes, reads that use the new string no longer find entries written
 * under the old one.
 */
object DataStoreConstant {

    // 登录信息
    const val LOGIN_INFO = "LOGIN_INFO"

    // 隐私政策权限
    const val PRIVACY_PERMISSION = "PRIVACY_PERMISSION"

    // 明确拒绝此权限 next not ask
    const val HAS_NOT_ASK_AGAIN_PERMISSION = "HAS_NOT_ASK_AGAIN_PERMISSION"

    // 通知权限提示关闭时间
    const val NOTIFICATION_TIP_CLOSE_TIME = "NOTIFICATION_TIP_CLOSE_TIME"

    // 本地存储的Pk小纪录key
    const val PK_RECORDS_CODE = "PK_RECORDS_CODE"

    // 拍摄界面，拍摄音效
    const val SHOOTING_SOUND = "SHOOTING_SOUND"

    // 水印
    const val WATER_MARK = "WATER_MARK"

    // 是否展示newPKer请点击引导
    const val CHECK_SHOW_GUIDE_DAILY_VOTE_TASK = "CHECK_SHOW_GUIDE_DAILY_VOTE_TASK"

    // 是否展示newPKer请点击引导
    const val CHECK_SHOW_GUIDE_DAILY_VOTE_TASK_TEASE = "CHECK_SHOW_GUIDE_DAILY_VOTE_TASK_TEASE"

    // 是否展示报名"PAPET全球宠物狗狗奥运会"引导
    const val CHECK_SHOW_GUIDE_CHAMPIONSHIP_JOIN = "CHECK_SHOW_GUIDE_CHAMPIONSHIP_JOIN"

    // 是否展示报名"PAPET全球宠物狗狗奥运会"弹窗
    const val CHECK_SHOW_CHAMPIONSHIP_JOIN = "CHECK_SHOW_CHAMPIONSHIP_JOIN"

    // 关闭"PAPET全球宠物狗狗奥运会"Tip提示
    const val TIP_CLOSE_JOIN_CHAMPIONSHIP = "TIP_CLOSE_JOIN_CHAMPIONSHIP"

    // 隐藏首页"每日杯赛"弹窗提示标记
    const val TIP_CLOSE_JOIN_DAILY_CUP = "TIP_CLOSE_JOIN_DAILY_CUP"

    // 隐藏首页"上传作品到该页面"弹窗提示标记
    const val TIP_CLOSE_UPLOAD_WORK = "TIP_CLOSE_UPLOAD_WORK"

    // 是否展示评价引导
    const val CHECK_SHOW_REVIEW_GUIDE = "CHECK_SHOW_REVIEW_GUIDE"
}
