package com.peldetra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for WeChat, another program on the phone: the package com.tencent.mm, signed with the certificate the
 * WeChat OpenSDK compares and declaring the OpenSDK level it reads, and its entry activity, which takes the message
 * the SDK sends (SendMessageToWX) and tells what it got: the scene, the mini program's path and the web page's URL,
 * and the title.
 */
final class WeChat {
    private WeChat() {
    }

    /** Installs WeChat on the phone. */
    static void install(Application app) {
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        application.metaData = new Bundle();
        application.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        ActivityInfo entry = new ActivityInfo();
        entry.packageName = application.packageName;
        entry.name = MMessageActV2.MM_MSG_ENTRY_CLASS_NAME;
        entry.exported = true;
        entry.applicationInfo = application;
        PackageInfo info = new PackageInfo();
        info.packageName = application.packageName;
        info.applicationInfo = application;
        info.activities = new ActivityInfo[]{entry};
        Class<?> comm = ReflectionHelpers.loadClass(WeChat.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm");
        info.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(comm, "WX_APP_SIGNATURE"))};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** What WeChat got, if the intent starts its entry activity; null for any other intent. */
    static String receive(Intent intent) {
        if (!new ComponentName(MMessageActV2.MM_ENTRY_PACKAGE_NAME, MMessageActV2.MM_MSG_ENTRY_CLASS_NAME).equals(intent.getComponent())) {
            return null;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
        String scene = req.scene == SendMessageToWX.Req.WXSceneSession ? "session"
                : req.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "scene " + req.scene;
        String link = req.message.mediaObject instanceof WXMiniProgramObject
                ? ((WXMiniProgramObject) req.message.mediaObject).path + " " + ((WXMiniProgramObject) req.message.mediaObject).webpageUrl
                : ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        return "WeChat got: " + scene + " " + link + " \"" + req.message.title + "\"";
    }
}
