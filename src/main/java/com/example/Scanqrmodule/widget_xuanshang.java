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

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an AppWidgetProvider, this receives the system's widget lifecycle broadcasts and also the
 * custom broadcasts built in updateAppWidget.
 */
public class widget_xuanshang extends AppWidgetProvider {

    /**
     * Called for each batch of widget ids the system wants redrawn. Every id gets a fresh config
     * and full view rebuild, so a previously saved config for that id is replaced.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 更新小部件
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            System.out.println("保存悬赏卡片配置信息-----------------1" + appWidgetId);

            // A config JSON is built per widget and stored as a string. If building it throws, str
            // stays null and null is what gets saved.
            JSONObject jsonObject = new JSONObject();
            String str = null;
            try {
                jsonObject.put("title", "测试");
                // With org.json, putting a null value removes the key, so "guid" is absent from
                // the resulting string rather than stored as null.
                jsonObject.put("guid", null);
                jsonObject.put("key", "测试");
                jsonObject.put("type", "xuanshang");
                Random random = new Random();
                // nextInt(101) gives 0 to 100 inclusive, so uid is random and not unique across
                // widgets.
                int randomNumber = random.nextInt(101);
                jsonObject.put("uid", randomNumber);
                str = jsonObject.toString();
                System.out.println(str);
            } catch (Exception e) {
                e.printStackTrace(); // 记录异常信息
            }

            // Saved under this widget id before the redraw, so anything reading the config while
            // building the views already sees it.
            ExampleAppWidgetConfigure.saveTitlePref(context, appWidgetId, str);

            System.out.println("保存悬赏卡片配置信息-----------------2");
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }



    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled. Custom actions fall through to the checks below.
        super.onReceive(context, intent);

        String action = intent.getAction();
        System.out.println("活动======================" + action);
        // Every branch below calls equals on action, so this null check must keep enclosing them.
        if (action != null) {
            // These are separate if statements rather than an else chain. Since each compares one
            // fixed string, at most one of them matches a given broadcast.
            if (ACTION_REFRESH.equals(intent.getAction())) {
                System.out.println("闹钟触发刷新桌面小部件--------------------------init");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                // This action redraws NewAppWidget instances, not this class, using that class's
                // static updater.
                ComponentName componentName = new ComponentName(context, NewAppWidget.class);
                int ids[] = appWidgetManager.getAppWidgetIds(componentName);

                for (int appWidgetId : ids) {
                    System.out.println(appWidgetId + "======================6668882");


                    try {
                        NewAppWidget.updateAppWidget(context, appWidgetManager, appWidgetId);
                    } catch (JSONException e) {
                        // NewAppWidget.updateAppWidget declares JSONException. It is rethrown
                        // unchecked here, so a JSON failure aborts onReceive for the remaining
                        // widget ids.
                        throw new RuntimeException(e);
                    }

                }
            }

            // Sent by other widget classes or app code to redraw every placed widget_jihua
            // instance.
            if(action.equals("refresh_jihua")){

                System.out.println("======================刷新计划");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                ComponentName componentName = new ComponentName(context, widget_jihua.class);
                int ids[] = appWidgetManager.getAppWidgetIds(componentName);
                for (int appWidgetId : ids) {
                    System.out.println(appWidgetId + "======================6668881");
                    widget_jihua.updateAppWidget(context, appWidgetManager, appWidgetId);


                }
            }

            if(action.equals("refresh_richang")){

                System.out.println("======================刷新日常");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                ComponentName componentName = new ComponentName(context, widget_richang.class);
                int ids[] = appWidgetManager.getAppWidgetIds(componentName);
                for (int appWidgetId : ids) {
                    System.out.println(appWidgetId + "======================6668881");
                    widget_richang.updateAppWidget(context, appWidgetManager, appWidgetId);


                }
            }


            // This is the action set on the refresh button in updateAppWidget. It redraws all
            // instances of this widget, not only the one clicked.
            if(action.equals("refresh_xuanshang")){

                System.out.println("======================刷新悬赏");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                ComponentName componentName = new ComponentName(context, widget_xuanshang.class);
                int ids[] = appWidgetManager.getAppWidgetIds(componentName);
                for (int appWidgetId : ids) {
                    System.out.println(appWidgetId + "======================6668881");
                    widget_xuanshang.updateAppWidget(context, appWidgetManager, appWidgetId);


                }
            }




            // Does the same NewAppWidget refresh as ACTION_REFRESH, reached through a different
            // action string.
            if(action.equals("refresh_mubiao")){

                System.out.println("======================刷新目标");
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                ComponentName componentName = new ComponentName(context, NewAppWidget.class);
                int ids[] = appWidgetManager.getAppWidgetIds(componentName);
                for (int appWidgetId : ids) {
                    System.out.println(appWidgetId + "======================6668881");
                    try {
                        NewAppWidget.updateAppWidget(context, appWidgetManager, appWidgetId);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }


                }
            }

            // Fired by a list item. Its fill-in intent is merged into the click template from
            // updateAppWidget, and that merge supplies the "guid" and "type" extras read here.
            if(action.equals("CLICK_ITEM")){
                String uid = intent.getStringExtra("guid");
                String type_name = intent.getStringExtra("type");

                System.out.println("======================点击按钮"+uid);
                System.out.println("======================类型"+type_name);






                if(type_name.equals("计时")){

                    String pathJson = null;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("path","/pages/clock1/clock");

                        jsonObject.put("arg",uid);
                        jsonObject.put("type","fanqie_todo");

                        pathJson = jsonObject.toString();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The path JSON goes into my_prefs before the app starts, so the launched app
                    // can find it on startup. If building the JSON failed, null is stored.
                    SharedPreferences myPrefs = context.getSharedPreferences("my_prefs",Context.MODE_PRIVATE);
                    SharedPreferences.Editor pathEditor = myPrefs.edit();
                    pathEditor.putString("path", pathJson);
                    pathEditor.apply();

                    System.out.println("======================跳转计时");
                    // getLaunchIntentForPackage returns this app's launcher activity intent.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.putExtra("key", "value"); // 添加一些额外的数据
                    // FLAG_ACTIVITY_NEW_TASK is needed because a BroadcastReceiver context has no
                    // activity task to start into.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);




                }

                if(type_name.equals("打卡")) {





                    SharedPreferences todoPrefs = context.getSharedPreferences("todoList", Context.MODE_PRIVATE);
                    SharedPreferences excutePrefs = context.getSharedPreferences("excute_list", Context.MODE_PRIVATE);

                    // excute_list holds the history of check-in records. It is loaded first so
                    // that new records are appended to it.
                    String jsonString = excutePrefs.getString("data", null);

                    List<Map<String, String>> excutelist = new ArrayList<>();

                    if (jsonString != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(jsonString);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // 创建 Map<String, String> 并填充数据
                                Map<String, String> stringMap = new HashMap<>();
                                stringMap.put("date", jsonObject.getString("date"));
                                stringMap.put("guid", jsonObject.getString("guid"));
                                stringMap.put("date_time", jsonObject.getString("date_time"));
                                stringMap.put("cost", jsonObject.getString("cost"));
                                // Each reloaded record has click_status forced to "yes", and any
                                // other fields a stored record had are dropped, because the whole
                                // list is rewritten below.
                                stringMap.put("click_status", "yes");
                                // 添加 Map 到 List
                                excutelist.add(stringMap);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // 获取保存的数据
                    String todoData = todoPrefs.getString("data", null);
                    if (todoData != null) {
                        try {

                            Calendar calendar = Calendar.getInstance();
                            // Formats the date as yyyy-MM-dd. A Calendar.MONTH of 0 becomes "01"
                            // through the +1 and the %02d padding. The same value is compared
                            // against clock_date entries, so the format must match what is stored
                            // there.
                            String todaytime = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1 // 月份从0开始，所以加1
                                    , calendar.get(Calendar.DAY_OF_MONTH));

                            String todayDateTime = String.format("%04d-%02d-%02d %02d:%02d:%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1 // 月份从0开始，所以加1
                                    , calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));


                            JSONArray jsonArray = new JSONArray(todoData);
                            // hasChanges is declared once for the whole loop, not per item. It
                            // ends up reflecting the last matching item processed.
                            boolean hasChanges = false;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                System.out.println(i + "-------------------------888");
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // "update" is set on every item, not only the matched one, but it
                                // is persisted only when the array is written back.
                                jsonObject.put("update", todaytime);


                                // Every item whose guid equals the clicked guid is processed. The
                                // branches that follow depend on its numeric type_num.
                                if (jsonObject.getString("guid").equals(uid)) {
                                    // type_num 1 is a toggle. A "true" status flips to "false" and
                                    // is saved at once. Any other value flips to "true" and is
                                    // saved with a new record through hasChanges.
                                    if (jsonObject.get("type_num").toString().equals("1")) {

                                        System.out.println("打卡成功-------------------------！" + jsonObject.get("status").toString());

                                        // 检查当前状态并更新
                                        if (jsonObject.get("status").toString().equals("true")) {
                                            jsonObject.put("status", "false");
                                            System.out.println("打卡成功-------------------------2！");
                                            hasChanges = false;
                                            // An uncheck adds no record, but its status is saved.
                                            todoPrefs.edit().putString("data", jsonArray.toString()).apply();
                                        } else {
                                            System.out.println("打卡成功-------------------------2！");
                                            jsonObject.put("status", "true");


                                            // 设置标志表示数据发生变化
                                            hasChanges = true;
                                        }

                                    }

                                    // type_num 2 allows one check-in per day. Today's date is
                                    // appended to clock_date only if it is not already present, so
                                    // a second click on the same day changes nothing.
                                    if (jsonObject.get("type_num").toString().equals("2")) {

                                        JSONArray clock_date = jsonObject.getJSONArray("clock_date");

                                        List<String> jsonList = new ArrayList<>();

                                        for (int i1 = 0; i1 < clock_date.length(); i1++) {
                                            jsonList.add(clock_date.getString(i1));
                                        }
                                        if (jsonList.contains(todaytime)) {
                                            hasChanges = false;
                                        } else {
                                            jsonList.add(todaytime);
                                            JSONArray updatedArray = new JSONArray();
                                            for (String items : jsonList) {
                                                updatedArray.put(items);
                                            }
                                            jsonObject.put("clock_date", updatedArray);
                                            // When a linked task object exists, its cost is raised
                                            // by 1 per daily check-in. For example, a task cost of
                                            // 4.0 becomes 5.0.
                                            if (!jsonObject.isNull("task")) {

                                                // task is read as a string and parsed, so it works
                                                // whether it was stored as a nested object or as
                                                // JSON text. It is then put back as an object.
                                                JSONObject taskjsonobj = new JSONObject(jsonObject.getString("task"));
                                                double oldcost = taskjsonobj.getDouble("cost");
                                                double newcost = oldcost + 1;
                                                System.out.println("悬赏任务打卡完成-------------------------！" + newcost);
                                                taskjsonobj.put("cost", newcost);
                                                jsonObject.put("task", taskjsonobj);

                                            }
                                            System.out.println("打卡成功-------------------------2！" + jsonList);


                                            // 设置标志表示数据发生变化
                                            hasChanges = true;
                                        }
                                    }
                                    // type_num 3 adds 10 on every click, with no once-per-day
                                    // limit. It adds to cost, today_cost and any linked task's
                                    // cost.
                                    if (jsonObject.get("type_num").toString().equals("3")) {
                                        String today_cost_jsonstr = "0";


                                        // A missing or null today_cost counts as 0. For example,
                                        // cost "25" with no today_cost gives cost 35.0 and
                                        // today_cost 10.0.
                                        if (!jsonObject.isNull("today_cost")) {
                                            today_cost_jsonstr = jsonObject.getString("today_cost");

                                        }









                                        // cost must hold a parseable number. Double.parseDouble
                                        // throws NumberFormatException, which is not caught by the
                                        // JSONException handler.
                                        double cost_numbers = Double.parseDouble(jsonObject.getString("cost")) + 10;
                                        double today_cost_number = Double.parseDouble(today_cost_jsonstr) + 10 ;


                                        System.out.println("打卡成功-------------------------！" + cost_numbers);

                                        if (!jsonObject.isNull("task")) {

                                            JSONObject taskjsonobj = new JSONObject(jsonObject.getString("task"));
                                            double oldcost = taskjsonobj.getDouble("cost");
                                            double newcost = oldcost + 10;
                                            System.out.println("悬赏任务打卡完成-------------------------！" + newcost);
                                            taskjsonobj.put("cost", newcost);
                                            jsonObject.put("task", taskjsonobj);

                                        }


                                        // Both values are stored as doubles, so a later read
                                        // through getString returns text such as "35.0".
                                        jsonObject.put("today_cost", today_cost_number);
                                        jsonObject.put("cost", cost_numbers);


                                        // 设置标志表示数据发生变化
                                        hasChanges = true;
                                    }


                                    // A record is added for each matching item while hasChanges is
                                    // true. Its cost is always "10", whatever type_num adjusted
                                    // the counters.
                                    if(hasChanges){
                                        Map<String, String> stringMap = new HashMap<>();
                                        stringMap.put("date",todaytime );
                                        stringMap.put("date_time", todayDateTime);
                                        stringMap.put("guid", uid);
                                        stringMap.put("cost", "10");
                                        excutelist.add(stringMap);
                                    }
                                }
                            }

                            // 数据有变化时写回待办列表
                            if (hasChanges) {
                                SharedPreferences.Editor todoEditor = todoPrefs.edit();
                                todoEditor.putString("data", jsonArray.toString());
                                todoEditor.apply();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // fastjson serialises the list of maps into a JSON array string. It
                        // replaces the stored history even when no record was added.
                        String excuteJson = JSON.toJSONString(excutelist);
                        System.out.println(excuteJson);
                        SharedPreferences.Editor excuteEditor = excutePrefs.edit();
                        excuteEditor.putString("data", excuteJson);
                        excuteEditor.apply();


                    }

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                    ComponentName componentName = new ComponentName(context, NewAppWidget.class);
                    int ids[] = appWidgetManager.getAppWidgetIds(componentName);

                    for (int appWidgetId : ids) {
                        System.out.println(appWidgetId + "======================6668882");


                        try {
                            NewAppWidget.updateAppWidget(context, appWidgetManager, appWidgetId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }


                    // The same AppWidgetManager instance is reused for the widget_richang lookup.
                    ComponentName richangComponent = new ComponentName(context, widget_richang.class);
                    int richangIds[] = appWidgetManager.getAppWidgetIds(richangComponent);
                    for (int appWidgetId : richangIds) {
                        System.out.println(appWidgetId + "======================6668882");

                        widget_richang.updateAppWidget(context, appWidgetManager, appWidgetId);
                    }


                }

                // This block runs for every CLICK_ITEM, whatever the type, and redraws this widget
                // class and widget_jihua.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                ComponentName xuanshangComponent = new ComponentName(context, widget_xuanshang.class);
                int[] xuanshangIds = appWidgetManager.getAppWidgetIds(xuanshangComponent);
                for(int appWidgetId : xuanshangIds){
                    System.out.println(appWidgetId+"======================666888");
                    updateAppWidget(context, appWidgetManager, appWidgetId);

                }


                ComponentName jihuaComponent = new ComponentName(context, widget_jihua.class);
                int[] jihuaIds = appWidgetManager.getAppWidgetIds(jihuaComponent);
                for(int appWidgetId : jihuaIds){
                    System.out.println(appWidgetId+"======================666888");
                    widget_jihua.updateAppWidget(context, appWidgetManager, appWidgetId);

                }




            }


        }


    }


    @Override
    public void onEnabled(Context context) {
        // 当第一个小部件添加时调用
    }

    @Override
    public void onDisabled(Context context) {
        // 当最后一个小部件移除时调用
    }




    /**
     * The action compared in onReceive to trigger a NewAppWidget refresh.
     */
    private static final String ACTION_REFRESH = "com.yourpackage.ACTION_REFRESH";

    /**
     * Rebuilds one widget's RemoteViews: a remote list adapter, a refresh button and a click
     * template. It then pushes them and asks the list to reload its data.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // 创建RemoteViews对象
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_xuanshang);

        // 设置ListView的远程数据源
        Intent intent = new Intent(context, MyRemoteService.class);

        System.out.println(appWidgetId + "======================88888888888889999");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent equality ignores extras but compares data. Encoding the intent, with its widget
        // id, into its own data URI makes each widget's adapter intent distinct, so the system
        // binds a separate list factory per widget.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));



        Intent refreshIntent = new Intent(context, widget_xuanshang.class);
        refreshIntent.setAction("refresh_xuanshang");
        // The refresh PendingIntent uses appWidgetId as its request code, so each widget gets its
        // own PendingIntent instead of overwriting a shared one.
        refreshIntent.putExtra("refresh_xuanshang", appWidgetId);
        // get instance of PendingIntent which start the broadcast
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetId,
                refreshIntent, PendingIntent.FLAG_MUTABLE);
        views.setOnClickPendingIntent(R.id.xuanshang_refresh, refreshPendingIntent);


        // MyRemoteService supplies the list rows for this widget id.
        views.setRemoteAdapter(R.id.xuanshang_list, intent);

        // 设置ListView的点击响应
        Intent clickIntent = new Intent(context, widget_xuanshang.class);
        clickIntent.setAction("CLICK_ITEM");
        // Request code 0 is shared by every widget, which is harmless because the template carries
        // no per-widget extras. FLAG_MUTABLE lets each row's fill-in intent add its guid and type
        // extras when clicked.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_MUTABLE);
        views.setPendingIntentTemplate(R.id.xuanshang_list, clickPendingIntent);

        // 更新小部件
        appWidgetManager.updateAppWidget(appWidgetId, views);
        // Forces the list factory to reload its data, because updateAppWidget alone may reuse
        // cached rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.xuanshang_list);
    }
}
