/*
 * Declares no members of its own; all behavior comes from the inherited Weixin payment callback
 * activity.
 */
package uni.UNIE10F3E5.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
