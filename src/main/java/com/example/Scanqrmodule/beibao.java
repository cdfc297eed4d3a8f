package com.example.Scanqrmodule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class beibao extends AppWidgetProvider {


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so that standard widget broadcasts still reach onUpdate,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);

        String action = intent.getAction();

        // Broadcasts may carry no action, so null is checked first. This branch only records a
        // marker in "MyPrefs".
        if (action != null && action.equals("navigateTo_beibao")) {
            System.out.println("======================跳转背包");

            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // 存储字符串
            editor.putString("name", "beibao");

            // 存储整数
            editor.putInt("age", 30);

            // 存储布尔值
            editor.putBoolean("married", false);

            // 提交修改
            editor.apply();
        }

    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.beibao);

        //跳转小组件
        Intent jumpIntent = new Intent(context, NewAppWidget.class);
        jumpIntent.setAction("navigateTo_beibao");

        // The button's explicit intent targets NewAppWidget, so the click broadcast goes there and
        // not to this class. Request code 0 with the same intent gives every beibao instance one
        // shared PendingIntent, which carries no widget id.
        PendingIntent changePendingIntent = PendingIntent.getBroadcast(context, 0, jumpIntent, PendingIntent.FLAG_MUTABLE);


        // Instruct the widget manager to update the widget
        //更新组件 跳转
        views.setOnClickPendingIntent(R.id.jump_to_app_button, changePendingIntent);
        // Replaces the whole view of this widget id.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
