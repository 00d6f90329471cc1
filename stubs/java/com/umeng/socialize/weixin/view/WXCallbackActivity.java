// Stand-in for Umeng's WeChat callback screen (sign-in service, not rebuilt).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
