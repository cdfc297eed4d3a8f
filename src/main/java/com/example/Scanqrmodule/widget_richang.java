/*
 * For each instance, onUpdate builds a small JSON config and saves it through
 * ExampleAppWidgetConfigure.saveTitlePref before redrawing. The config holds a title, a key, type
 * "richang" and a random uid. updateAppWidget then binds the list to MyRemoteService with an
 * adapter intent unique to that widget id, and sets refresh and row-click broadcasts on the views.
 * onReceive adds nothing beyond the base dispatch and a log line.
 */
package com.example.Scanqrmodule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.Random;

import org.json.JSONObject;

/**
 * On each update, stores a per-widget JSON config through ExampleAppWidgetConfigure and binds the
 * list to MyRemoteService. Refresh and row clicks are delivered to widget_xuanshang, not to this
 * class.
 */
public class widget_richang extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager
            , int[] appWidgetIds) {
        // The config is saved before the views are bound, so it already exists when the list is
        // first told to reload.
        for (int appWidgetId : appWidgetIds) {
            System.out.println("保存悬赏卡片配置信息-----------------1");
            Random random = new Random();
            String title = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("title", "测试");
                // org.json removes a key that is put with null, so guid is absent from the saved
                // JSON rather than stored as null.
                jsonObject.put("guid", null);
                jsonObject.put("key", "测试");
                jsonObject.put("type", "richang");
                // nextInt(101) gives 0 to 100 inclusive, so two instances can get the same uid.
                jsonObject.put("uid", random.nextInt(101));
                title = jsonObject.toString();
                System.out.println(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ExampleAppWidgetConfigure.saveTitlePref(context, appWidgetId, title);
            System.out.println("保存悬赏卡片配置信息-----------------2");
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Beyond the base dispatch to onUpdate and the lifecycle callbacks, no action is handled
        // here.
        super.onReceive(context, intent);
        String action = intent.getAction();
        System.out.println("活动======================" + action);

    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_richang);
        Intent intent = new Intent(context, MyRemoteService.class);
        System.out.println(appWidgetId + "======================88888888888889999");
        intent.putExtra("appWidgetId", appWidgetId);
        // Intent equality ignores extras, so the id is also folded into the data URI. This keeps
        // each instance's adapter intent distinct.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        Intent refresh = new Intent(context, widget_xuanshang.class);
        refresh.setAction("refresh_richang");
        refresh.putExtra("refresh_richang", appWidgetId);
        // Using the widget id as the request code keeps each instance's refresh PendingIntent
        // separate.
        final PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context,
                appWidgetId, refresh, PendingIntent.FLAG_MUTABLE);
        views.setOnClickPendingIntent(R.id.xuanshang_refresh, refreshPendingIntent);
        views.setRemoteAdapter(R.id.xuanshang_list, intent);

        // 创建一个广播 Intent，用于接收点击事件
        Intent clickIntent = new Intent(context, widget_xuanshang.class);
        // One template with request code 0 is shared by all instances. It is mutable so row
        // fill-in extras can be merged in.
        clickIntent.setAction("CLICK_ITEM");
        // 创建一个 PendingIntent 包装广播 Intent
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_MUTABLE);
        // 将点击事件与 PendingIntent 关联
        views.setPendingIntentTemplate(R.id.xuanshang_list, clickPendingIntent);


        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Makes the adapter reload its rows after the views are replaced.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.xuanshang_list);
    }

    @Override
    public void onDisabled(Context context) {
        // 当该 Widget 的最后一个实例被删除时调用
    }

    @Override
    public void onEnabled(Context context) {
        // 当该 Widget 的第一个实例被创建时调用
    }
}
