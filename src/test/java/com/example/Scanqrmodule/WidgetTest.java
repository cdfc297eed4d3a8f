package com.example.Scanqrmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AbsListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The widgets as the launcher places them and forwards their taps. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Launcher launcher = new Launcher(context);

    /** W1: every provider the manifest declares, placed, shows its layout with its click intents and list adapter. */
    @Test
    public void everyDeclaredProviderRendersItsLayout() {
        Map<String, int[]> shows = new HashMap<>();
        shows.put("NewAppWidget", new int[]{R.id.button_refresh, R.id.button_refresh2, R.id.xuanshang_refresh, R.id.widget_list});
        shows.put("NewAppWidget2", new int[]{R.id.appwidget_text});
        shows.put("MyRemoteAppWidget", new int[]{R.id.widget_list});
        shows.put("beibao", new int[]{R.id.jump_to_app_button});
        shows.put("mianban", new int[]{R.id.jifen_all, R.id.jifen_day, R.id.jifen_month, R.id.jifen_week});
        for (String list : new String[]{"widget_richang", "widget_jihua", "widget_xuanshang", "widget_mubiao"}) {
            shows.put(list, new int[]{R.id.xuanshang_refresh, R.id.xuanshang_list});
        }
        List<ResolveInfo> providers = context.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        assertEquals(shows.size(), providers.size());
        for (ResolveInfo info : providers) {
            assertNotNull(info.activityInfo.name, info.activityInfo.metaData.get(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            String name = info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1);
            View view = launcher.view(launcher.place(new ComponentName(context, info.activityInfo.name)));
            for (int viewId : shows.get(name)) {
                View shown = view.findViewById(viewId);
                assertNotNull(name, shown);
                assertTrue(name, shown instanceof AbsListView
                        ? ReflectionHelpers.getField(shown, "mRemoteAdapter") != null
                        : shown.hasOnClickListeners() || Launcher.text(view, viewId).length() > 0);
            }
        }
    }
}
