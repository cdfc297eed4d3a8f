/*
 * Stand-in for the Weixin pay callback activity of the uni-app runtime (pay services are not
 * rebuilt here): a plain activity that never reports a payment as made.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;

public class AbsWXPayCallbackActivity extends Activity {
}
