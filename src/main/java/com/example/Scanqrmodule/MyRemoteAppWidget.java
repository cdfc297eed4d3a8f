/*
 * Provides a home-screen widget whose layout, list and buttons are rebuilt per instance, and turns
 * button taps into app launches. updateAppWidget binds the list to MyRemoteService and attaches a
 * shared click template. When ExampleAppWidgetConfigure.loadTitlePref returns a JSON string for
 * the instance, it also sets the title from "title" and wires two buttons that broadcast back to
 * this provider. onReceive handles those broadcasts by building a JSON string with "path", and
 * sometimes "arg" and "type". It writes that string under key "path" in the "my_prefs"
 * SharedPreferences, then starts the app's launch activity, so the store happens before the
 * launch.
 */
package com.example.Scanqrmodule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class MyRemoteAppWidget extends AppWidgetProvider {

    /**
     * Builds and pushes a complete RemoteViews for one instance; it throws JSONException when the
     * stored JSON lacks "title". It is called from onUpdate for each requested ID and from the
     * CLICK_POSITION branch for every placed instance.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) throws JSONException {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.my_remote_widget);

        Intent serviceIntent = new Intent(context,MyRemoteService.class);

        serviceIntent.putExtra("appWidgetId", appWidgetId);
        // Intent.filterEquals ignores extras, so the widget ID is folded into the data URI to keep
        // each instance's service intent distinct instead of matching every other instance's.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.widget_list,serviceIntent);

        Intent intent = new Intent(context, MyRemoteAppWidget.class);
        intent.setAction("CLICK_POSITION");
        intent.putExtra("myId",appWidgetId);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        // Request code 0 is shared by all instances, but the data URI carries the widget ID, so
        // each instance still gets its own PendingIntent. It is mutable so that list rows' fill-in
        // intents can be merged into this template.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        views.setPendingIntentTemplate(R.id.widget_list,pendingIntent);

        System.out.println(appWidgetId+"=================================1");
        // When this returns null, the title keeps the layout's default and neither button gets a
        // click intent.
        String string = ExampleAppWidgetConfigure.loadTitlePref(context, appWidgetId);
        JSONObject jsonObject = null;
        System.out.println(string+"=================================2");
        if (string !=null){

        // 尝试解析JSON数据
        try {
            jsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace(); // 处理JSON解析异常
        }


            views.setTextViewText(R.id.text_title, jsonObject.getString("title"));
            // 创建PendingIntent来处理刷新点击事件

            Intent refreshIntent = new Intent(context, MyRemoteAppWidget.class);
            refreshIntent.setAction("refreshId"); // 自定义一个action来区分广播
            refreshIntent.putExtra("refreshId",appWidgetId); // 传递appWidgetId给onReceive
            // Both buttons use appWidgetId as request code, yet their PendingIntents stay separate
            // because the actions differ ("refreshId" vs "refresh2").
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_MUTABLE);
            views.setOnClickPendingIntent(R.id.button_refresh, refreshPendingIntent);//计时包

            Intent refresh2Intent = new Intent(context, MyRemoteAppWidget.class);
            refresh2Intent.setAction("refresh2"); // 自定义一个action来区分广播
            refresh2Intent.putExtra("refreshId",appWidgetId); // 传递appWidgetId给onReceive
            PendingIntent refresh2PendingIntent = PendingIntent.getBroadcast(context, appWidgetId, refresh2Intent, PendingIntent.FLAG_MUTABLE);
            views.setOnClickPendingIntent(R.id.button_refresh2, refresh2PendingIntent);//代办


        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Wraps the checked JSONException into a RuntimeException, so one instance with bad stored
     * JSON ends the loop for the remaining IDs.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            try {
                updateAppWidget(context, appWidgetManager, appWidgetId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        // This runs when the first instance of this provider is placed, not on each later one.
        Toast.makeText(context, "用户将widget添加桌面了", Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Toast.makeText(context, "用户将widget从桌面移除了", Toast.LENGTH_SHORT).show();
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass is called first so standard widget broadcasts are still routed to
        // onUpdate, onDeleted and the other callbacks; the custom actions below are extra.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action!=null){
        // The branches are separate ifs rather than else-ifs, but the action strings differ, so at
        // most one of them matches a given broadcast.
        if (action.equals("navigateTo_beibao")){

                System.out.println("======================"+"跳转背包");
            String jsonString = null;
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
                // 创建一个JSONObject来存储参数
                JSONObject jsonParams = new JSONObject();

                jsonParams.put("path", "/pages/subPack/beibao");
                // Putting a null value removes the key in org.json, so the stored string holds
                // only "path".
                jsonParams.put("arg", null);

                jsonString = jsonParams.toString();
                System.out.println(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
                // 处理异常
            }
                editor.putString("path", jsonString);
                editor.apply();
                // Every branch that stores a path then opens the app's launch activity;
                // FLAG_ACTIVITY_NEW_TASK is required because a broadcast receiver's context is not
                // an Activity.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.putExtra("key", "value");
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);}
        // Same as the branch above except for the path value.
        if (action.equals("navigateTo_store")){

            System.out.println("======================"+"跳转商店");
            String jsonString = null;
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
                // 创建一个JSONObject来存储参数
                JSONObject jsonParams = new JSONObject();

                jsonParams.put("path", "/pages/subPack/store");
                jsonParams.put("arg", null);

                jsonString = jsonParams.toString();
                System.out.println(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("path", jsonString);
            editor.apply();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.putExtra("key", "value");
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);}

        if (action.equals("refreshId")){

            // If the extra is absent, INVALID_APPWIDGET_ID is what gets passed to loadTitlePref.
            int appWidgetId = intent.getIntExtra("refreshId", AppWidgetManager.INVALID_APPWIDGET_ID);



            System.out.println(intent.getIntExtra("refreshId",0) +"======================666777");
            String string = ExampleAppWidgetConfigure.loadTitlePref(context, appWidgetId);
            System.out.println("======================跳转计时"+context);
            System.out.println("======================跳转计时"+appWidgetId);
            System.out.println("======================跳转计时"+string);

            String jsonString = null;
            try {
                // 创建一个JSONObject来存储参数
                JSONObject jsonParams = new JSONObject();
                // Parses the instance's stored JSON only to copy its "guid" into "arg". A missing
                // key or unparsable text throws JSONException and leaves jsonString null.
                JSONObject jsonObject = new JSONObject(string);
                jsonParams.put("path", "/pages/clock1/clock");
                jsonParams.put("arg",  jsonObject.getString("guid"));
                jsonParams.put("type", "fanqie");
                jsonString = jsonParams.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // If parsing failed, jsonString is still null, and putString with null removes
            // the "path" key.
            editor.putString("path", jsonString);
            editor.apply();



            System.out.println("======================跳转计时");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.putExtra("key", "value");
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
            if (action.equals("refresh2")){

                int appWidgetId = intent.getIntExtra("refreshId", AppWidgetManager.INVALID_APPWIDGET_ID);

                System.out.println(intent.getIntExtra("refreshId",0) +"======================6668883");
                System.out.println("======================跳转待办"+context);
                System.out.println("======================跳转待办"+appWidgetId);
                String string = ExampleAppWidgetConfigure.loadTitlePref(context, appWidgetId);
                System.out.println("======================跳转待办"+string);


        String jsonString = null;
        try {
            // 创建一个JSONObject来存储参数
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonObject = new JSONObject(string);
            jsonParams.put("path", "/pages/index/index");
            jsonParams.put("arg",  jsonObject.getString("guid"));
            jsonParams.put("type", "todo");
            jsonString = jsonParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // 处理异常
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // As in the refreshId branch, a failed parse leaves jsonString null here, so the "path"
        // key is removed.
        editor.putString("path", jsonString);
        editor.apply();





                System.out.println("======================跳转待办");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.putExtra("key", "value");
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
    }}
        // This check sits outside the action-null guard and is still null-safe, because it calls
        // equals on the literal.
        if ("CLICK_POSITION".equals(action)){

            // This reads the ID put on the template intent, or INVALID_APPWIDGET_ID when it is absent.
            int appWidgetId = intent.getIntExtra("myId", AppWidgetManager.INVALID_APPWIDGET_ID);

            System.out.println(intent.getIntExtra("myId",0) +"======================6668884");
            // Prints 0 when the broadcast carries no "CLICK_POSITION" int extra.
            System.out.println(intent.getIntExtra("CLICK_POSITION",0));

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // 更新所有widget实例
            ComponentName componentName = new ComponentName(context, MyRemoteAppWidget.class);
            // Returns the IDs of all placed instances of this provider; when the array is empty
            // the loop does nothing.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            for (int widgetId : appWidgetIds) {
                System.out.println(appWidgetId+"----------------------------------666");
                // Every placed instance, not just the clicked one, is redrawn in full.
                try {
                    updateAppWidget(context, appWidgetManager, widgetId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                System.out.println(appWidgetId+"----------------------------------666666");
            }

    }}

    /**
     * Neither this callback nor onDeleted clears any per-instance data read through loadTitlePref.
     */
    @Override
    public void onDisabled(Context context) {}
}
