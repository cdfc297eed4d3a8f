/*
 * Checks under Robolectric that both Weixin callback activities resolve by their fixed class names
 * inside the app package, are exported, and are still open after a full setup.
 */
package uni.UNIE10F3E5.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Weixin callback activities, as Weixin starts them by their fixed names. */
@RunWith(RobolectricTestRunner.class)
public class WeixinCallbackTest {
    @Test
    public void callbackActivitiesStart() {
        Context context = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> type : java.util.List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Flags 0 resolve the manifest entry; an unresolved name gives null, so the next line
            // fails with a NullPointerException instead of a labelled assertion.
            ResolveInfo info = context.getPackageManager().resolveActivity(
                    new Intent().setClassName("uni.UNIE10F3E5", type.getName()), 0);
            assertTrue(type.getName(), info.activityInfo.exported);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // isFinishing stays false unless a lifecycle step called finish.
            assertFalse(activity.isFinishing());
        }
    }
}
