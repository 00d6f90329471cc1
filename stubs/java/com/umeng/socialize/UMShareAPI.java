// Stand-in for Umeng's UMShareAPI (sign-in service, not rebuilt): isInstall looks for the platform's
// app on the device; getPlatformInfo answers with the profile that setProfile (a test) handed it,
// else onError. A platform counts as authorized once it has answered.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> PROFILES = new EnumMap<>(SHARE_MEDIA.class);
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void setProfile(SHARE_MEDIA media, Map<String, String> profile) {
        PROFILES.put(media, profile);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA media) {
        return authorized.contains(media);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        authorized.remove(media);
        listener.onComplete(media, 1, null);
    }

    /**
     * Answers at once from the map setProfile fills, where Umeng asks the platform's app; with no
     * profile, onError.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        Map<String, String> profile = PROFILES.get(media);
        if (profile == null) {
            listener.onError(media, 2, new IllegalStateException("no profile from " + media.getName()));
            return;
        }
        authorized.add(media);
        listener.onComplete(media, 2, profile);
    }

    /**
     * Empty, unlike Umeng, where this call carries the platform's answer back to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
