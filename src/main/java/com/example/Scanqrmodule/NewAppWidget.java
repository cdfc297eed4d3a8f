/*
 * Turns taps on a home-screen widget into in-app navigation and rebuilds the widget's views.
 * updateAppWidget builds the layout for one widget id. It attaches a list adapter service, a click
 * template for list items, and three buttons that broadcast custom actions back to onReceive. Most
 * of those actions build a small JSON object with a page path, an optional argument and a type.
 * The JSON is saved under "path" in the "my_prefs" SharedPreferences, and then the app's launcher
 * activity is started. The refresh actions, and onUpdate, run updateAppWidget again. onUpdate also
 * schedules a repeating alarm broadcast.
 */
package com.example.Scanqrmodule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {
    /**
     * Action string set on the alarm broadcast that setAlarmForNextMidnight sends to
     * widget_xuanshang.
     */
    private static final String ACTION_REFRESH = "com.yourpackage.ACTION_REFRESH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the standard widget broadcasts first, such as update, enable and
        // disable, and routes them to onUpdate and the other callbacks. The custom action strings
        // below do nothing in the base class.
        super.onReceive(context, intent);

        System.out.println("======================测试");
        String action = intent.getAction();

        System.out.println("活动======================" + action);
        // This null check guards only the first five actions. The later checks call equals on the
        // literal, so a null action simply matches none of them.
        if (action != null) {
            // Each action string is distinct, so at most one of these independent if blocks runs
            // per broadcast.
            if(action.equals("navigateTo_beibao")){
                System.out.println("======================跳转背包");
                SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // 创建JSON对象
                JSONObject json = null;
                String jsonString = null;
                try {
                    json = new JSONObject();
                    json.put("path", "/pages/subPack/beibao");
                    // In Android's org.json, putting a null value removes the key. The stored JSON
                    // therefore has only "path", and no "arg" entry.
                    json.put("arg", null);
                    // 转换为字符串
                    jsonString = json.toString();
                    System.out.println(jsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If building the JSON failed, jsonString is still null here. Passing null to
                // putString removes the "path" entry instead of storing a value.
                editor.putString("path",jsonString);
                editor.apply();
                System.out.println("======================跳转背包");
                // apply() updates the in-memory preferences at once, so the new "path" can already
                // be read in this process when the launched activity starts. The disk write may
                // finish later.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.putExtra("key", "value"); // 传递额外的数据
                // A BroadcastReceiver context is not an Activity, so starting an activity from
                // here needs FLAG_ACTIVITY_NEW_TASK.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
            //跳转商店
            if(action.equals("navigateTo_store")){
                System.out.println("======================跳转商店");
                SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // 创建JSON对象
                JSONObject json = null;
                String jsonString = null;
                try {
                    json = new JSONObject();
                    json.put("path", "/pages/subPack/store");
                    json.put("arg", null);
                    // 转换为字符串
                    jsonString = json.toString();
                    System.out.println(jsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editor.putString("path",jsonString);
                editor.apply();
                System.out.println("======================跳转商店");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.putExtra("key", "value"); // 传递额外的数据
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
            // Sent by button_refresh with the widget id in the "refreshId" extra. The stored
            // preference for that id is read as JSON, and its "guid" becomes the argument.
            if(action.equals("refreshId")){
                System.out.println("======================跳转计时"+context);
                /*获取当前组件的id*/
                int myId = intent.getIntExtra("refreshId", AppWidgetManager.INVALID_APPWIDGET_ID);
                System.out.println(intent.getIntExtra("refreshId", 0) + "======================666777");
                /*加载此id存储的数据*/
                String value = ExampleAppWidgetConfigure.loadTitlePref(context, myId);
                System.out.println("======================跳转计时"+context);
                System.out.println("======================跳转计时"+myId);
                System.out.println("======================跳转计时"+value);
                // 创建JSON对象
                JSONObject json = null;
                try {
                    json = new JSONObject();
                    // Example: the stored value {"title":"Read","guid":"g1"} produces
                    // {"path":"/pages/clock1/clock","arg":"g1","type":"fanqie"}. A missing "guid"
                    // or text that is not JSON throws JSONException.
                    JSONObject jsonObject = new JSONObject(value);
                    json.put("path", "/pages/clock1/clock");
                    json.put("arg", jsonObject.getString("guid"));
                    json.put("type","fanqie");
                    // 转换为字符串
                    String jsonString = json.toString();
                    value = jsonString;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure value becomes null, so the putString below removes
                    // "path". The app is still launched afterwards.
                    value = null;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("path",value);
                editor.apply();
                System.out.println("======================跳转计时");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.putExtra("key", "value"); // 传递额外的数据
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
            if(action.equals("refresh2")){
               /*获取当前项id*/
                int myId = intent.getIntExtra("refreshId", AppWidgetManager.INVALID_APPWIDGET_ID);
                System.out.println(intent.getIntExtra("refreshId", 0) + "======================6668885");
                System.out.println("======================跳转待办"+context);
                System.out.println("======================跳转待办"+myId);
                String value = ExampleAppWidgetConfigure.loadTitlePref(context, myId);
                System.out.println("======================跳转待办"+value);
                // 创建JSON对象
                JSONObject json = null;
                try {
                    json = new JSONObject();
                    // The "guid" must be present in the stored JSON, or the catch below clears
                    // "path".
                    JSONObject jsonObject = new JSONObject(value);
                    json.put("path", "/pages/index/index");
                    json.put("arg",jsonObject.getString("guid"));
                    json.put("type","todo");
                    // 转换为字符串
                    String jsonString = json.toString();

                    value = jsonString;
                } catch (JSONException e) {
                    e.printStackTrace();
                    value = null;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("path",value);
                editor.apply();
                System.out.println("======================跳转待办");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.putExtra("key", "value"); // 传递额外的数据
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
            // Rebuilds every instance of this provider, not only the one that sent the broadcast.
            if(action.equals("refresh3")){
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                ComponentName cn = new ComponentName(context, NewAppWidget.class);
                int[] appWidgetIds = mgr.getAppWidgetIds(cn);
                for (int appWidgetId : appWidgetIds) {
                    System.out.println(appWidgetId + "======================6668886");
                    try {
                        updateAppWidget(context, mgr, appWidgetId);
                    } catch (JSONException e) {
                        // A JSONException from a stored title is rethrown unchecked, so the
                        // broadcast ends with an exception and the remaining widgets are skipped.
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        // Only logs the "myId" and "CLICK_POSITION" extras. It does no navigation and writes no
        // preferences.
        if("CLICK_POSITION".equals(action)){
            System.out.println(intent.getIntExtra("myId", 0) + "======================6668887");
            System.out.println(intent.getIntExtra("CLICK_POSITION", 0));
        }




        // 检查广播是否是你自己发送的
        if ("refresh_mubiao".equals(action)) {
            System.out.println("======================刷新页面2");
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context, NewAppWidget.class);
            // Sent by the xuanshang_refresh button. Its "refresh_mubiao" extra holds the tapped
            // id, but every instance returned by getAppWidgetIds is rebuilt.
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);
            for (int appWidgetId : appWidgetIds) {
                System.out.println(appWidgetId + "======================6668881");
                try {
                    updateAppWidget(context, mgr, appWidgetId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

        }

        // List-item clicks carry "guid" and "type" extras. These extras are filled into the
        // template PendingIntent that updateAppWidget sets on widget_list.
        if("CLICK_ITEM".equals(action)){
            String value = intent.getStringExtra("guid");
            String type = intent.getStringExtra("type");
            System.out.println("======================点击按钮"+value);
            System.out.println("======================类型"+type);

           // Only the type "计时" leads to navigation. Any other non-null type is ignored after
           // logging.
           if(type.equals("计时")) {
               JSONObject json = null;
               try {
                   json = new JSONObject();
                   json.put("path", "/pages/clock1/clock");
                   json.put("arg", value);
                   json.put("type", "fanqie_todo");
                   // 转换为字符串
                   String jsonString = json.toString();
                   value = jsonString;
               } catch (JSONException e) {
                   e.printStackTrace();
                   value = null;
               }
               SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
               SharedPreferences.Editor editor = sharedPreferences.edit();
               editor.putString("path", value);
               editor.apply();
               System.out.println("======================跳转计时666");
               Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
               launchIntent.putExtra("key", "value"); // 传递额外的数据
               launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(launchIntent);
           }

        }


    }
    /**
     * Builds a Calendar set to 01:07, but the alarm below is scheduled from the current time.
     */
    private void setAlarmForNextMidnight(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 1); // 设置小时为1点
        calendar.set(Calendar.MINUTE, 7); // 设置分钟为7
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Intent refreshIntent = new Intent(context, widget_xuanshang.class).setAction(ACTION_REFRESH);
        // Request code 0 with the same component and action gives the same PendingIntent on each
        // call. Calling setRepeating with it replaces the earlier alarm instead of adding a new
        // one.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE );

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 每十秒重复一次
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 10*1000, broadcast);
        System.out.println("======================设置闹钟");
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Runs on every update broadcast, so each periodic or manual update schedules the alarm
        // again.
        setAlarmForNextMidnight(context);

        for (int appWidgetId : appWidgetIds) {
            System.out.println(appWidgetId + "======================666888999");
            try {
                updateAppWidget(context, appWidgetManager, appWidgetId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Throws JSONException when the stored preference parses but has no "title".
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int id) throws JSONException {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);


        Intent intentService = new Intent(context, MyRemoteService.class);
        // Intent equality ignores extras. The setData call that follows puts the whole intent, id
        // included, into its URI, so each widget id gets its own adapter intent and is not given
        // another widget's list.
        intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // 确保每个 Intent 都是唯一的
        intentService.setData(Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.widget_list,intentService);

        Intent intent = new Intent(context, widget_xuanshang.class);
        intent.setAction("CLICK_ITEM");

        // The template must be mutable so each list item's fill-in intent can add its extras. One
        // shared template with request code 0 serves all widgets.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
        );

        // Fill-in clicks from list rows broadcast "CLICK_ITEM" to widget_xuanshang rather than to
        // this provider.
        views.setPendingIntentTemplate(R.id.widget_list, pendingIntent);

        //刷新目标事件处理
        Intent refreshMubiaoIntent = new Intent(context, NewAppWidget.class);
        refreshMubiaoIntent.setAction("refresh_mubiao");
        refreshMubiaoIntent.putExtra("refresh_mubiao", id);
        // The widget id is the request code, and the three button intents differ by action.
        // PendingIntents therefore stay distinct per widget and per button, and one widget's
        // extras never overwrite another's.
        PendingIntent refreshMubiaoPendingIntent = PendingIntent.getBroadcast(context, id, refreshMubiaoIntent, PendingIntent.FLAG_MUTABLE);
        views.setOnClickPendingIntent(R.id.xuanshang_refresh, refreshMubiaoPendingIntent);

        Intent refreshIdIntent = new Intent(context, NewAppWidget.class);
        refreshIdIntent.setAction("refreshId");
        refreshIdIntent.putExtra("refreshId", id);
        PendingIntent refreshIdPendingIntent = PendingIntent.getBroadcast(context, id, refreshIdIntent, PendingIntent.FLAG_MUTABLE);
        views.setOnClickPendingIntent(R.id.button_refresh,refreshIdPendingIntent);



        Intent refresh2Intent = new Intent(context, NewAppWidget.class);
        refresh2Intent.setAction("refresh2");
        refresh2Intent.putExtra("refreshId", id);
        PendingIntent refresh2PendingIntent = PendingIntent.getBroadcast(context, id, refresh2Intent, PendingIntent.FLAG_MUTABLE);
        views.setOnClickPendingIntent(R.id.button_refresh2,refresh2PendingIntent);

        System.out.println(id + "=================================1");
        // A null result keeps the title from the layout.
        String titlePrefix = ExampleAppWidgetConfigure.loadTitlePref(context, id);
        System.out.println(titlePrefix + "=================================2");
        // The stored preference is JSON. The "title" key is shown here, and the refresh actions
        // read "guid" from the same value.
        if (titlePrefix != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(titlePrefix);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            views.setTextViewText(R.id.text_title, jsonObject.getString("title"));
        }

        // This tells the list's remote adapter to fetch its items again. The full view update is
        // then pushed for this id.
        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.widget_list);
        appWidgetManager.updateAppWidget(id, views);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
