package com.example.Scanqrmodule;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class widget_mubiao extends AppWidgetProvider {
    /**
     * The framework passes the ids that need redrawing, and each one goes through the same
     * updateAppWidget path the broadcasts use.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager
            , int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first so standard widget broadcasts still reach onUpdate and the lifecycle
        // callbacks. The custom actions below are then matched on the same intent, and any other
        // action does nothing more.
        super.onReceive(context, intent);
        String action = intent.getAction();
        System.out.println("活动======================" + action);
        if (action != null) {

            // Sent by the refresh button wired in updateAppWidget. It redraws every instance of
            // this provider, not only the one whose id rides in the "refresh" extra.
            if (action.equals("refresh")) {
                System.out.println("======================刷新页面");
                AppWidgetManager appWidgetManager =
                        AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new
                        ComponentName(context, widget_mubiao.class));
                for (int appWidgetId : appWidgetIds) {
                    System.out.println(appWidgetId + "======================6668889");
                    updateAppWidget(context, appWidgetManager, appWidgetId);
                }
            }
            if (action.equals("CLICK_ITEM")) {
                // These extras are not set on the click template itself; they arrive merged in
                // from the fill-in intent of the tapped row.
                String guid = intent.getStringExtra("guid");
                String type = intent.getStringExtra("type");
                System.out.println("======================点击按钮" + guid);
                System.out.println("======================类型" + type);
                // The route is saved to prefs rather than put in the launch intent, so whatever
                // reads "my_prefs"/"path" after launch decides which page opens.
                if (type.equals("计时")) {
                    String jsonString = null;
                    try {
                        // 创建一个 JSONObject 对象
                        JSONObject jsonObject = new JSONObject();
                        // 向 JSONObject 中添加键值对
                        jsonObject.put("path", "/pages/clock1/clock");
                        jsonObject.put("arg", guid);
                        jsonObject.put("type", "fanqie_todo");

                        // 将 JSONObject 转换为 JSON 字符串
                        jsonString = jsonObject.toString();
                    } catch (JSONException e) {
                        // If building fails, jsonString stays null and null is what gets written
                        // under "path".
                        e.printStackTrace();
                    }
                    // 获取 SharedPreferences 实例
                    SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                    // 获取 Editor 对象以修改 SharedPreferences
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // 存储 JSON 字符串
                    editor.putString("path", jsonString);
                    // 提交更改
                    editor.apply();
                    System.out.println("======================跳转计时");
                    // The launcher intent for this package opens the app's entry activity.
                    // NEW_TASK is needed because a receiver context has no activity task to start
                    // into.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.putExtra("key", "value");
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);


                }
                if (type.equals("打卡")) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("todoList", Context.MODE_PRIVATE);
                    SharedPreferences excutePrefs = context.getSharedPreferences("excute_list", Context.MODE_PRIVATE);
                    String data = excutePrefs.getString("data", null);
                    // Log entries are rebuilt as flat string maps holding only date, guid,
                    // date_time and cost, so any other field of a stored entry is dropped when the
                    // log is rewritten below.
                    List<Map<String, String>> excuteList = new ArrayList<>();
                    if (data != null) {
                        try {
                            // 将 JSON 字符串转换为 JSONArray
                            JSONArray jsonArray = new JSONArray(data);
                            // 遍历 JSONArray
                            for (int i = 0; i < jsonArray.length()
                                    ; i++) {
                                // 获取每个对象
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // 提取所需的键值对
                                Map<String, String> map = new HashMap<>();
                                map.put("date", jsonObject.getString("date"));
                                map.put("guid", jsonObject.getString("guid"));
                                map.put("date_time", jsonObject.getString("date_time"));
                                map.put("cost", jsonObject.getString("cost"));
                                excuteList.add(map);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String todolist = sharedPreferences.getString("data", null);
                    if (todolist != null) {
                        try {
                            // 将 JSON 字符串转换为 JSONArray
                            JSONArray jsonArray = new JSONArray(todolist);
                            // 遍历 JSONArray
                            for (int i = 0; i < jsonArray.length()
                                    ; i++) {
                                System.out.println(i + "-------------------------888");
                                // 获取每个对象
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("guid").equals(guid)) {
                                    // 检查 cost 是否为空
                                    if (!jsonObject.isNull("cost")) {
                                        jsonObject.put("cost", Double.parseDouble(jsonObject.getString("cost")));
                                    }
                                    Map<String, String> map = new HashMap<>();
                                    //获取当前时间
                                    Calendar calendar = Calendar.getInstance();
                                    // 获取年份
                                    int year = calendar.get(Calendar.YEAR);
                                    // 获取月份，注意 Calendar 的月份是从 0 开始的
                                    int month = calendar.get(Calendar.MONTH) + 1;
                                    // 获取日期
                                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                                    // 获取小时
                                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                    // 获取分钟
                                    int minute = calendar.get(Calendar.MINUTE);
                                    // 获取秒
                                    int second = calendar.get(Calendar.SECOND);

                                    // Fields are not zero-padded: year Y, month 3, day 9 at
                                    // 8:05:03 gives "Y-3-9" and "Y-3-9 8:5:3".
                                    map.put("date", year + "-" + month + "-" + day);
                                    map.put("date_time", year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second);
                                    map.put("guid", guid);
                                    map.put("cost", "10");

                                    excuteList.add(map);


                                }
                            }
                            // 保存更新后的 JSONArray
                            String todojson = jsonArray.toString();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("data", todojson);
                            editor.apply();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String excuteJson = JSON.toJSONString(excuteList);
                        System.out.println(excuteJson);
                        SharedPreferences.Editor editor = excutePrefs.edit();
                        editor.putString("data", excuteJson);
                        editor.apply();
                    }
                    // Redraws all instances so their list reloads from the changed prefs.
                    AppWidgetManager appWidgetManager =
                            AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new
                            ComponentName(context, widget_mubiao.class));
                    for (int appWidgetId : appWidgetIds) {
                        System.out.println(appWidgetId + "======================66688810");
                        updateAppWidget(context, appWidgetManager, appWidgetId);
                    }

                }
            }

        }
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // The view tree is rebuilt from scratch on each call, so an update replaces everything
        // previously set for this id.
        RemoteViews  views = new RemoteViews(context.getPackageName(),R.layout.widget_xuanshang);
        Intent intent = new Intent(context, widget_RemoteService.class);
        Intent refresh = new Intent(context, widget_mubiao.class);
        refresh.setAction("refresh");
        refresh.putExtra("refresh", appWidgetId);
        // The widget id as request code keeps each instance's refresh PendingIntent distinct.
        final PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context,
                appWidgetId, refresh, PendingIntent.FLAG_MUTABLE);
        views.setOnClickPendingIntent(R.id.xuanshang_refresh, refreshPendingIntent);
        // The adapter intent carries no widget id or data, so every instance binds an identical
        // intent to widget_RemoteService.
        views.setRemoteAdapter(R.id.xuanshang_list, intent);
        // 创建一个广播 Intent，用于接收点击事件
        Intent clickIntent = new Intent(context, widget_mubiao.class);
        // One template, with request code 0, is shared by every instance. It is mutable so the row
        // fill-in extras guid and type can be merged in at click time.
        clickIntent.setAction("CLICK_ITEM");
        // 创建一个 PendingIntent 包装广播 Intent
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_MUTABLE);
        // 将点击事件与 PendingIntent 关联
        views.setPendingIntentTemplate(R.id.xuanshang_list, clickPendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Makes the list's adapter reload its rows. Replacing the views alone would leave the old
        // rows showing after a refresh or check-in.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,R.id.xuanshang_list);
    }

    /**
     * No state is held between broadcasts, so nothing is set up or released here.
     */
    @Override
    public void onDisabled(Context context) {
        // 当该 Widget 的最后一个实例被删除时调用
    }

    @Override
    public void onEnabled(Context context) {
        // 当该 Widget 的第一个实例被创建时调用
    }
}
