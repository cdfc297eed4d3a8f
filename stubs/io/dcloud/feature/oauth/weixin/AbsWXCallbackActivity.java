/*
 * Stand-in for the Weixin sign-in callback activity of the uni-app runtime (sign-in services are
 * not rebuilt here): a plain activity that signs nobody in.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;

public class AbsWXCallbackActivity extends Activity {
}
