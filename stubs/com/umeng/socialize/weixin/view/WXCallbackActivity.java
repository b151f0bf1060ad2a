// Stand-in for the share SDK's WeChat callback page: a plain Activity that WeChat's answer intents open.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Unlike the share SDK's, which handles WeChat's answer, this does nothing.
 */
public class WXCallbackActivity extends Activity {
}
