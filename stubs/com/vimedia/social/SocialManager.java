// Stand-in for the vimedia social SDK (com.vimedia.social.SocialManager): no share agent is installed, so nothing is shared.
package com.vimedia.social;

import java.util.Map;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() { return INSTANCE; }

    public boolean isSupportSocialAgent(int agent) { return false; }

    public void share(Map<String, String> params) {
    }
}
