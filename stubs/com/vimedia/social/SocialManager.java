// Stand-in for the vimedia social SDK (com.vimedia.social.SocialManager): a share agent counts as installed when its app's
// package is, and a share hands the image to that app as Android shares an image.
package com.vimedia.social;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

import java.io.File;
import java.util.Map;

public class SocialManager {
    /** The share agent the app checks for (1): WeChat, whose manager the share goes with. */
    private static final int AGENT_WECHAT = 1;

    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() { return INSTANCE; }

    public boolean isSupportSocialAgent(int agent) {
        String agentPackage = agentPackage(agent);
        if (agentPackage == null) return false;
        try {
            ActivityThread.currentApplication().getPackageManager().getPackageInfo(agentPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends the image at {@code imagePath} to the agent's app through the app's file provider. */
    public void share(Map<String, String> params) {
        Context context = ActivityThread.currentApplication();
        Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".adsfileprovider",
                new File(params.get("imagePath")));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .setPackage(agentPackage(AGENT_WECHAT))
                .putExtra(Intent.EXTRA_STREAM, image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String agentPackage(int agent) {
        return agent == AGENT_WECHAT ? ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME : null;
    }
}
