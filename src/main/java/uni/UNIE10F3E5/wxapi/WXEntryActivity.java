/*
 * Declares no members of its own; all behavior comes from the inherited Weixin OAuth callback
 * activity.
 */
package uni.UNIE10F3E5.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
