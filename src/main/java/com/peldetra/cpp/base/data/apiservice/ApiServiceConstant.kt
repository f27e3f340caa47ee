/*
 * Defines the request paths and the shared header used by the app's Retrofit service interfaces.
 * Each path is built by putting BASE in front of a feature segment. Every member is a const val,
 * so the concatenation is folded at compile time. That is what lets the interfaces pass these
 * values to @GET, @POST and @Headers, which only accept compile-time constants. The constants are
 * grouped by feature, such as common, user, PK, cup, share and sticker, matching the service
 * interfaces that reference them.
 */
package com.peldetra.cpp.base.data.apiservice

object ApiServiceConstant {

    /**
     * 接口统一前缀
     */
    private const val BASE = "/ipet"

    /**
     * 统一请求头
     */
    const val Headers = "Content-Type:application/json;charset=utf-8"


    /****************************** common ***********************************************/

    /**
     * APP版本是否有更新
     */
    const val checkVersion = BASE + "/common/version/check"

    /**
     * 获取上传OBS的签名信息
     */
    const val getQiniuSign = BASE + "/common/obs/getQiniuSign"

    /**
     * OBS请求签名
     */
    const val obsQnGetSign = BASE + "/common/obs/qn/getSign"

    /****************************** user ***********************************************/

    /**
     * 验证码登陆(验证码登陆,新用户注册)
     */
    const val login = BASE + "/validate/login"

    /**
     * 发送验证码
     */
    const val generateOTP = BASE + "/validate/generateOTP"

    /**
     * 退出登录
     */
    const val logout = BASE + "/validate/logout"

    /**
     * 获取个人信息
     */
    const val userQueryAccount = BASE + "/user/query/account"

    /**
     * 获取他人信息
     */
    const val userQueryOtherAccount = BASE + "/user/query/other/account"

    /**
     * 用户专辑
     */
    const val userAlbum = BASE + "/user/album"

    /**
     * 用户作品
     */
    const val userSubmitWork = BASE + "/user/submit/work"

    /**
     * 用户删除作品
     */
    const val userDeleteWork = BASE + "/user/delete/work"

    /**
     * 用户专辑详情
     */
    const val userAlbumDetail = BASE + "/user/album/detail"

    /**
     * 跳过引导
     */
    const val userSkipGuide = BASE + "/user/skip/guide"

    /**
     * 修改宠物信息以及添加宠物
     */
    const val userModifyOrAddPet = BASE + "/user/modifyOrAddPet"

    /**
     * 修改用户个人信息
     */
    const val userModifyAccount = BASE + "/user/modify/account"

    /**
     * 待领取奖品
     */
    const val userPrize = BASE + "/user/prize"

    /**
     * 用户奖牌列表
     */
    const val userMedal = BASE + "/user/medal"

    /**
     * token刷新
     */
    const val refreshToken = BASE + "/validate/token/refresh"

    /**
     * 删除七牛云文件
     */
    const val userQiniuFileDelete = BASE + "/user/qiniu/file/delete"

    /**
     * 历史PK记录
     */
    const val userPkHistory = BASE + "/user/pk/history"

    /**
     * pk记录详情
     */
    const val userPkDetail = BASE + "/user/pk/detail"

    /**
     * 获取验证码类型
     */
    const val validateTypeQuery = BASE + "/validate/validateType/query"

    /****************************** mall ***********************************************/


    /**
     * 地址
     */
    const val mailCommonAreaAll = "/mall/common/area/all"

    /*******************************   PK  ***********************************************/

    /**
     * pk推荐
     */
    const val pkRecommend = BASE + "/pk/recommend"

    /**
     * pk打call
     */
    const val pkVote = BASE + "/pk/vote"

    /**
     * newPKer任务
     */
    const val validateNewMember = BASE + "/validate/newMember"

    /**
     * 新人任务领取
     */
    const val pkNewMemberVote = BASE + "/pk/newMember/vote"


    /*******************************   Gift  ***********************************************/

    /**
     * 发送宠物优惠券
     */
    const val giftGive = BASE + "/gift/give"

    /**
     * 领取宠物优惠券
     */
    const val giftReceive = BASE + "/gift/receive"


    /*******************************   DailyTask  ***********************************************/

    /**
     * 获取当天任务(今日作品)
     */
    const val getCurrentDayTask = BASE + "/dailyTask/getCurrentDayTask"


    /**
     * 首页消息提示
     */
    const val messageCenterUnread = BASE + "/message/center/unread"

    /**
     * 消息列表
     */
    const val messageCenterList = BASE + "/message/center/list"



    /*******************************   dailyCup  ***********************************************/

    /**
     * 每日杯赛配置查询
     */
    const val dailyCupQueryConfig = BASE + "/daily/cup/queryConfig"

    /**
     * 每日杯赛-报名-自我介绍 判断是否为编辑
     */
    const val dailyCupStartInfoOrDetail = BASE + "/daily/cup/startInfoOrDetail"

    /**
     * 每日杯赛-报名-自我介绍
     */
    const val dailyCupTakePart = BASE + "/daily/cup/takePart"

    /*******************************   share  ***********************************************/


    /**
     * 分享参与
     */
    const val shareTakePart = BASE + "/share/takePart"

    /**
     * 分享打call
     */
    const val shareVote = BASE + "/share/vote"

    /**
     * 生成分享链接
     */
    const val shareGenerateShareLink = BASE + "/share/generateShareLink"


    /*******************************   cup  ***********************************************/

    /**
     * 主页页面
     */
    const val cupMainPage= BASE + "/cup/main/page"

    /**
     * BANNER 文案
     */
    const val cupSlogan= BASE + "/cup/slogan"

    /**
     * 热门标签
     */
    const val cupTag= BASE + "/cup/tag"

    /**
     * 推荐杯赛
     */
    const val cupRecommend= BASE + "/cup/recommend"

    /**
     * 杯赛详情
     */
    const val cupDetail= BASE + "/cup/detail"

    /**
     * 获取报名pack积分价格
     */
    const val cupFetchPointsPrice= BASE + "/cup/fetchPointsPrice"

    /**
     * 报名杯赛
     */
    const val cupTakePart= BASE + "/cup/takePart"

    /**
     * 添加参赛冠军信息
     */
    const val cupAddChampionInfo= BASE + "/cup/add/champion/info"

    /**
     * 按状态查询杯赛
     */
    const val cupListByStatus= BASE + "/cup/list/byStatus"

    /*******************************   feedback  ***********************************************/

    /**
     * 投诉、建议&bug反馈
     */
    const val feedbackSubmit= BASE + "/feedback/submit"

    /*******************************   sticker  ***********************************************/

    /**
     * 贴纸分类列表查询
     */
    const val stickerCategoryListQuery= BASE + "/sticker/category/list/query"

    /**
     * 贴纸列表查询
     */
    const val stickerListQuery= BASE + "/sticker/list/query"
}
