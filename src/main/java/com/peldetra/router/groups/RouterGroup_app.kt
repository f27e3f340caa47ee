/*
 * Registers the app's screens with the router. Each private constant is a path of the form
 * "/app/<ActivityName>", and loadRouterMetas maps each path to a RouterMeta naming the Activity
 * class, the same path and the "app" group. Every call builds a new map and new RouterMeta
 * objects, so a change a caller makes to a returned entry does not carry into later calls. The
 * type argument is left out, so every entry gets the default ACTIVITY.
 */
package com.peldetra.router.groups

import com.peldetra.cpp.camera.AlbumActivity
import com.peldetra.cpp.camera.CameraActivity
import com.peldetra.cpp.camera.LocalDetectionActivity
import com.peldetra.cpp.camera.StickerActivity
import com.peldetra.cpp.camera.VideoTrimActivity
import com.peldetra.cpp.camera.WorkPublishActivity
import com.peldetra.cpp.camera.WorkTagsActivity
import com.peldetra.cpp.championship.ChampionshipDetailsActivity
import com.peldetra.cpp.championship.ChampionshipJoinResultActivity
import com.peldetra.cpp.championship.ChampionshipRecordDetailsActivity
import com.peldetra.cpp.championship.InputReceiverAddressActivity
import com.peldetra.cpp.championship.WorksAlbumActivity
import com.peldetra.cpp.home.HomeActivity
import com.peldetra.cpp.login.LoginActivity
import com.peldetra.cpp.login.LoginCheckCodeActivity
import com.peldetra.cpp.login.LoginClipHeadImageActivity
import com.peldetra.cpp.login.LoginRegisterActivity
import com.peldetra.cpp.msg.MessageCenterActivity
import com.peldetra.cpp.my.MyPhotoDetailsActivity
import com.peldetra.cpp.my.PersonalWorksActivity
import com.peldetra.cpp.review.PreviewWorkActivity
import com.peldetra.cpp.setting.AboutActivity
import com.peldetra.cpp.setting.AboutLicenseActivity
import com.peldetra.cpp.setting.FeedbackActivity
import com.peldetra.cpp.setting.SettingsActivity
import com.peldetra.router.core.IRouterGroup
import com.peldetra.router.core.RouterMeta

/**
 * 路由表组
 */
object RouterGroup_app : IRouterGroup {

    /**
     * app group
     */
    private const val GROUP = "app"

    /**
     * 登录
     */
    private const val LoginActivity = "/${GROUP}/LoginActivity"

    /**
     * Each path is a string template on GROUP, so changing GROUP renames every path in this table
     * at once; this one evaluates to "/app/LoginCheckCodeActivity".
     */
    private const val LoginCheckCodeActivity = "/${GROUP}/LoginCheckCodeActivity"

    private const val LoginRegisterActivity = "/${GROUP}/LoginRegisterActivity"

    private const val LoginClipHeadImageActivity = "/${GROUP}/LoginClipHeadImageActivity"

    /**
     * 首页
     */
    private const val HomeActivity = "/${GROUP}/HomeActivity"

    /**
     * A path only names a class; the class bound to it is decided by the pair in loadRouterMetas.
     * This path maps to com.peldetra.cpp.review.PreviewWorkActivity, whose package differs from
     * those of its neighbours.
     */
    private const val PreviewWorkActivity = "/${GROUP}/PreviewWorkActivity"

    private const val ChampionshipDetailsActivity = "/${GROUP}/ChampionshipDetailsActivity"

    private const val ChampionshipRecordDetailsActivity = "/${GROUP}/ChampionshipRecordDetailsActivity"

    private const val ChampionshipJoinResultActivity = "/${GROUP}/ChampionshipJoinResultActivity"

    private const val InputReceiverAddressActivity = "/${GROUP}/InputReceiverAddressActivity"

    private const val WorksAlbumActivity = "/${GROUP}/WorksAlbumActivity"

    private const val MyPhotoDetailsActivity = "/${GROUP}/MyPhotoDetailsActivity"

    private const val PersonalWorksActivity = "/${GROUP}/PersonalWorksActivity"

    private const val SettingsActivity = "/${GROUP}/SettingsActivity"

    private const val FeedbackActivity = "/${GROUP}/FeedbackActivity"

    private const val AboutActivity = "/${GROUP}/AboutActivity"

    private const val AboutLicenseActivity = "/${GROUP}/AboutLicenseActivity"

    /**
     * Each constant shares its name with an imported Activity class. Inside this object the bare
     * name resolves to the String constant, which is why the map below spells out the full package
     * of each class.
     */
    private const val CameraActivity = "/${GROUP}/CameraActivity"
    /**
     * Adding a screen takes both a constant here and a matching pair in loadRouterMetas; a
     * constant without a pair is never put into the map.
     */
    private const val AlbumActivity =  "/${GROUP}/AlbumActivity"

    private const val StickerActivity =  "/${GROUP}/StickerActivity"

    private const val WorkPublishActivity =  "/${GROUP}/WorkPublishActivity"

    private const val WorkTagsActivity =  "/${GROUP}/WorkTagsActivity"

    private const val LocalDetectionActivity =  "/${GROUP}/LocalDetectionActivity"

    private const val VideoTrimActivity =  "/${GROUP}/VideoTrimActivity"

    /**
     * Last path in the table. Its pair is also last in loadRouterMetas, so iterating the returned
     * map yields it last.
     */
    private const val MessageCenterActivity =  "/${GROUP}/MessageCenterActivity"

    /**
     * Keys and RouterMeta paths come from the same constant, so the entry found under a path
     * reports that same path from getPath. mapOf keeps listing order, and if two constants ever
     * held the same string, the later pair would silently replace the earlier one, leaving only
     * one of them in the map.
     */
    override fun loadRouterMetas(): Map<String, RouterMeta> {
        // Every RouterMeta here uses the four-argument constructor with type omitted, which gives
        // RouterType.ACTIVITY. The group passed matches the "/app/" prefix of its key.
        return mapOf(
            LoginActivity to RouterMeta(com.peldetra.cpp.login.LoginActivity::class.java,LoginActivity,GROUP),
            LoginCheckCodeActivity to RouterMeta(com.peldetra.cpp.login.LoginCheckCodeActivity::class.java,LoginCheckCodeActivity,GROUP),
            LoginRegisterActivity to RouterMeta(com.peldetra.cpp.login.LoginRegisterActivity::class.java,LoginRegisterActivity,GROUP),
            LoginClipHeadImageActivity to RouterMeta(com.peldetra.cpp.login.LoginClipHeadImageActivity::class.java,LoginClipHeadImageActivity,GROUP),

            HomeActivity to RouterMeta(com.peldetra.cpp.home.HomeActivity::class.java,HomeActivity,GROUP),
            PreviewWorkActivity to RouterMeta(com.peldetra.cpp.review.PreviewWorkActivity::class.java,PreviewWorkActivity,GROUP),
            ChampionshipDetailsActivity to RouterMeta(com.peldetra.cpp.championship.ChampionshipDetailsActivity::class.java,ChampionshipDetailsActivity,GROUP),
            ChampionshipRecordDetailsActivity to RouterMeta(com.peldetra.cpp.championship.ChampionshipRecordDetailsActivity::class.java,ChampionshipRecordDetailsActivity,GROUP),
            ChampionshipJoinResultActivity to RouterMeta(com.peldetra.cpp.championship.ChampionshipJoinResultActivity::class.java,ChampionshipJoinResultActivity,GROUP),
            InputReceiverAddressActivity to RouterMeta(com.peldetra.cpp.championship.InputReceiverAddressActivity::class.java,InputReceiverAddressActivity,GROUP),
            WorksAlbumActivity to RouterMeta(com.peldetra.cpp.championship.WorksAlbumActivity::class.java,WorksAlbumActivity,GROUP),
            MyPhotoDetailsActivity to RouterMeta(com.peldetra.cpp.my.MyPhotoDetailsActivity::class.java,MyPhotoDetailsActivity,GROUP),
            PersonalWorksActivity to RouterMeta(com.peldetra.cpp.my.PersonalWorksActivity::class.java,PersonalWorksActivity,GROUP),
            SettingsActivity to RouterMeta(com.peldetra.cpp.setting.SettingsActivity::class.java,SettingsActivity,GROUP),
            FeedbackActivity to RouterMeta(com.peldetra.cpp.setting.FeedbackActivity::class.java,FeedbackActivity,GROUP),
            AboutActivity to RouterMeta(com.peldetra.cpp.setting.AboutActivity::class.java,AboutActivity,GROUP),
            AboutLicenseActivity to RouterMeta(com.peldetra.cpp.setting.AboutLicenseActivity::class.java,AboutLicenseActivity,GROUP),
            CameraActivity to RouterMeta(com.peldetra.cpp.camera.CameraActivity::class.java,CameraActivity,GROUP),
            AlbumActivity to RouterMeta(com.peldetra.cpp.camera.AlbumActivity::class.java,AlbumActivity,GROUP),
            StickerActivity to RouterMeta(com.peldetra.cpp.camera.StickerActivity::class.java,StickerActivity,GROUP),
            WorkPublishActivity to RouterMeta(com.peldetra.cpp.camera.WorkPublishActivity::class.java,WorkPublishActivity,GROUP),
            WorkTagsActivity to RouterMeta(com.peldetra.cpp.camera.WorkTagsActivity::class.java,WorkTagsActivity,GROUP),
            LocalDetectionActivity to RouterMeta(com.peldetra.cpp.camera.LocalDetectionActivity::class.java,LocalDetectionActivity,GROUP),
            VideoTrimActivity to RouterMeta(com.peldetra.cpp.camera.VideoTrimActivity::class.java,VideoTrimActivity,GROUP),
            MessageCenterActivity to RouterMeta(com.peldetra.cpp.msg.MessageCenterActivity::class.java,MessageCenterActivity,GROUP),

        )
    }
}
