/*
 * Sets up a planned-items list widget. On each update it saves a generated config JSON for every
 * widget id and then builds that widget's views. The views get a list backed by MyRemoteService, a
 * refresh button and a click template, and both pending intents are broadcast to widget_xuanshang.
 * The final data-changed notification makes the list's factory reload after the new config is
 * saved.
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

public class widget_jihua extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 循环更新每个传入的appWidgetId
        for (int appWidgetId : appWidgetIds) {
            System.out.println("保存悬赏卡片配置信息-----------------1");

            String title = null;
            try {
            // The config has fixed title, key and type, with uid set to a random number from 0 to
            // 100. The null guid leaves that key out of the serialized JSON.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("title","测试");
                jsonObject.put("guid",null);
                jsonObject.put("key","测试");
                jsonObject.put("type","jihua");
                Random random = new Random();
                int randomNumber = random.nextInt(100 + 1);
                jsonObject.put("uid",randomNumber);
                title =jsonObject.toString();
                System.out.println(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If building the JSON fails, title is still null and null is saved as the config.
            ExampleAppWidgetConfigure.saveTitlePref(context, appWidgetId, title);
            System.out.println("保存悬赏卡片配置信息-----------------2");
            // 更新当前的小部件
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatch is what calls onUpdate for update broadcasts. The refresh and
        // item-click broadcasts built below target widget_xuanshang, not this class.
        super.onReceive(context, intent);
        String action = intent.getAction();
        System.out.println("活动======================"+action);
    }

    @Override
    public void onEnabled(Context context) {
        // 当你的小部件第一次被创建时
    }

    @Override
    public void onDisabled(Context context) {
        // 当最后一个小部件被移除时
    }

   /**
    * Rebuilds one widget's views and pushes them, then triggers a list reload.
    */
   static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {


        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_jihua);
          // 初始化远程服务
        Intent intentService = new Intent(context, MyRemoteService.class);
       System.out.println(appWidgetId+"======================88888888888889999");
        intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intents that differ only in extras compare equal. Putting the intent's own URI form into
        // its data keeps each widget's adapter intent distinct, so each widget gets its own
        // factory.
        intentService.setData(Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME)));
        // 为刷新按钮设置点击事件
        Intent refreshIntent = new Intent(context, widget_xuanshang.class);
        refreshIntent.setAction("refresh_jihua");
        refreshIntent.putExtra("refresh_jihua", appWidgetId);
        // Using appWidgetId as the request code gives each widget its own PendingIntent. Otherwise
        // a shared one could keep another widget's "refresh_jihua" extra.
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_MUTABLE);
        rv.setOnClickPendingIntent(R.id.xuanshang_refresh, refreshPendingIntent);
        rv.setRemoteAdapter(R.id.xuanshang_list, intentService);
        Intent clickItemIntent = new Intent(context, widget_xuanshang.class);
        clickItemIntent.setAction("CLICK_ITEM"); // 设置一个唯一的action

        // FLAG_MUTABLE lets each row's fill-in intent be merged into this template. Every widget
        // shares request code 0, so rows must supply their own details in the fill-in.
        PendingIntent clickItemPendingIntent = PendingIntent.getBroadcast(context, 0, clickItemIntent, PendingIntent.FLAG_MUTABLE);
         rv.setPendingIntentTemplate(R.id.xuanshang_list, clickItemPendingIntent);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, rv);

        // Prompts the list factory's onDataSetChanged, so rows are reloaded against the config
        // saved just before this call.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.xuanshang_list);

    }
}
