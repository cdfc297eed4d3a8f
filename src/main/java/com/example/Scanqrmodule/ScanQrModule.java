package com.example.Scanqrmodule;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanQrModule extends UniModule {
    /**
     * Names the preferences file that getData dumps in full; no other method here reads or writes
     * it.
     */
    private static final String PREFS_NAME = "com.example.android.apis.appwidget.ExampleAppWidgetProvider";
    /**
     * Null until a script-callable method runs; the refresh helpers build their ComponentName and
     * AppWidgetManager from it.
     */
    Context context;


    //格式 {"key":"content"}
    @UniJSMethod
    public void processData(String string,UniJSCallback callback) {
        Context context = mUniSDKInstance.getContext();
        this.context = context;
        try {

            // Missing "key" or malformed input throws JSONException, which skips both the write
            // and the refresh and replies through the catch instead.
            JSONObject data = new JSONObject(string);
            // Stored under "data" in "targets", the same file and key that mianban.updateAppWidget
            // parses as JSON holding jifen_data.
            String newString = data.getString("key");
            // 修改添加到remoteView远程组件中
            SharedPreferences sharedPreferences = context.getSharedPreferences("targets", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit(); // 开启SharedPreferences.Editor编辑模式
            editor.putString("data", newString); // 添加数据//key 键 data 添加的字符串
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // refresh on the next line already reads the new value.
            editor.apply(); // 提交数据
            refresh_widget();

            callback.invoke("处理完成");
        } catch (JSONException e) {
            e.printStackTrace();
            // The error reply uses invokeAndKeepAlive, so the script callback stays registered
            // after this answer.
            callback.invokeAndKeepAlive("参数错误");
        }
    }



    //传输字符串到远程组件中
    @UniJSMethod
    public void processData_todoList(String string,UniJSCallback callback) {
        Context context = mUniSDKInstance.getContext();
        this.context = context;
        try {
            // excute_list is emptied before the input is parsed, so it is cleared even when the
            // input then fails to parse; get_excute answers "空的" afterwards.
            SharedPreferences excutePrefs = context.getSharedPreferences("excute_list", Context.MODE_PRIVATE);
            SharedPreferences.Editor excuteEditor = excutePrefs.edit(); // 开启SharedPreferences.Editor编辑模式
            excuteEditor.clear();// 清空本地数据
            excuteEditor.apply();

            JSONObject data = new JSONObject(string);
            String newString = data.getString("todoList");

            // 修改添加到remoteView远程组件中
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("todoList", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit(); // 开启SharedPreferences.Editor编辑模式
            editor.putString("data", newString); // 添加数据//key 键 data 添加的字符串
            editor.apply(); // 提交数据
            // Three providers are redrawn in turn; a JSONException from refresh_todoWidGet2 lands
            // in the catch below after the data is already stored, so script gets "参数错误".
            refresh_todoWidGet();
            refresh_todoWidGet2();
            refresh_todoWidGet_jihua();
            callback.invoke("处理完成");
        } catch (JSONException e) {
            e.printStackTrace();
            callback.invokeAndKeepAlive("参数错误");
        }
    }



    /**
     * Finds every placed widget_richang instance and redraws each through that class's static
     * updateAppWidget, using the context field.
     */
    public void refresh_todoWidGet(){
        // 修改小部件视图
        ComponentName thisWidget = new ComponentName(context, widget_richang.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        System.out.println("---------------------------------------1");

        // With no instances on any home screen the id array is empty and nothing is drawn.
        if (appWidgetIds.length > 0) {

            for (int appWidgetId : appWidgetIds) {
                widget_richang.updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }


    /**
     * Same lookup and redraw as refresh_todoWidGet, applied to widget_jihua instances.
     */
    public void refresh_todoWidGet_jihua(){
        // 修改小部件视图
        ComponentName thisWidget = new ComponentName(context, widget_jihua.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        System.out.println("---------------------------------------1");

        if (appWidgetIds.length > 0) {

            for (int appWidgetId : appWidgetIds) {
                widget_jihua.updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }




    /**
     * Redraws NewAppWidget instances like refresh_widget, but passes a JSONException on to the
     * caller instead of wrapping it.
     */
    public void refresh_todoWidGet2() throws JSONException {
        // 修改小部件视图
        ComponentName thisWidget = new ComponentName(context, NewAppWidget.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        System.out.println("---------------------------------------1");

        if (appWidgetIds.length > 0) {

            for (int appWidgetId : appWidgetIds) {
                NewAppWidget.updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }


    //刷新NewAppWidget小部件
    public void refresh_widget(){

        // 修改小部件视图
        ComponentName thisWidget = new ComponentName(context, NewAppWidget.class);

        // refresh_widget redraws every placed NewAppWidget instance from the context field.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        System.out.println("---------------------------------------1");

        if (appWidgetIds.length > 0) {

            System.out.println("---------------------------------------2");

            System.out.println(appWidgetIds);
            for (int appWidgetId : appWidgetIds) {
                try {
                    NewAppWidget.updateAppWidget(context, appWidgetManager, appWidgetId);
                } catch (JSONException e) {
                    // Wrapping lets callers skip a throws clause; a parse failure for one widget
                    // ends the loop and propagates as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }

        }
    }

    @UniJSMethod
    public void getData(UniJSCallback uniJSCallback){
        context = mUniSDKInstance.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        if(sharedPreferences.toString() != null){
            StringBuilder stringBuilder = new StringBuilder();

            // Each entry becomes one "key : value" line in map iteration order, e.g. entries a=1
            // and b=true give "a : 1\nb : true\n"; an empty file gives "".
            Map<String, ?> allEntries = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                String value = entry.getValue().toString();
                String key = entry.getKey();
                stringBuilder.append(key + " : " + value + "\n"); // 拼接键值对
            }
            String combinedString = stringBuilder.toString();
            uniJSCallback.invoke(combinedString);
            // The widgets are redrawn after the reply has already been sent.
            refresh_widget();
            return;
        }
        uniJSCallback.invoke("空的");
    }

    //获取已排期的代办事项
    @UniJSMethod
    public void get_excute(UniJSCallback uniJSCallback){
        context = mUniSDKInstance.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("excute_list",Context.MODE_PRIVATE);

        // Returns the raw string saved under "data" in excute_list, or "空的" when nothing is stored
        // there.
        String data = sharedPreferences.getString("data",null);

        if(data != null){

            uniJSCallback.invoke(data);
            refresh_widget();
            return;
        }
        uniJSCallback.invoke("空的");
    }



    @UniJSMethod
    public void initScan(UniJSCallback uniJSCallback){

        context = mUniSDKInstance.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        // An absent path yields the "" default, and that empty string is what the callback
        // receives.
        String path = sharedPreferences.getString("path","");
        if(path!=null){
            uniJSCallback.invoke(path);

        }else{
            uniJSCallback.invoke("空的");
        }
        refresh_widget();
    }


    @UniJSMethod
    public void  clear_pass(){

        // Removes every entry in my_prefs, so a later initScan replies with "".
        context = mUniSDKInstance.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear(); // 清除所有保存的数据
        editor.apply(); // 提交修改

    }

    @UniJSMethod
    public void passData(String json,UniJSCallback callback) {
        context = mUniSDKInstance.getContext();

        SharedPreferences sharedPreferences = context.getSharedPreferences("todolist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("json_data", json);
        editor.apply();

        // Redraws each NewAppWidget with its layout, as processData does.
        refresh_widget();
        callback.invoke("处理完成");


    }

    @UniJSMethod
    public void create_refreshJob(){
        // Delegates to scheduleWidgetRefreshJob, which sets the context itself.
        scheduleWidgetRefreshJob();
    }

    //安排每天刷新一次小部件的任务
    @UniJSMethod
    public void scheduleWidgetRefreshJob() {
        context = mUniSDKInstance.getContext();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        ComponentName serviceComponent = new ComponentName(context, WidgetRefreshJobService.class);
        // Job id 1 is fixed, so scheduling again replaces the existing job instead of adding a
        // second; the period is 24*60*60*1000 = 86,400,000 ms.
        JobInfo.Builder builder = new JobInfo.Builder(1, serviceComponent)
                .setMinimumLatency(0)
                .setPeriodic(24 * 60 * 60* 1000) // 每隔一天触发一次
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);

        JobInfo jobInfo = builder.build();
        // 安排任务
        jobScheduler.schedule(jobInfo);

    }

    //请求将小部件固定到桌面
    @UniJSMethod
    public void someMethod(UniJSCallback uniJSCallback){
        // Asks the launcher to pin a MyRemoteAppWidget. The callback gets whether the launcher
        // was asked; false where pinning is unsupported.
        context = mUniSDKInstance.getContext();
        AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
        // Define the component that provides your widget
        ComponentName myProvider = new ComponentName(context, MyRemoteAppWidget.class);

        Bundle extras = new Bundle();
        // These extras go to the launcher as options for the pinned widget.
        extras.putString("ggg","ggg");

        boolean requested = false;
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            Intent pinnedWidgetCallbackIntent = new Intent(context, MyRemoteAppWidget.class);

            // The system sends this broadcast to MyRemoteAppWidget once the widget is pinned;
            // FLAG_MUTABLE lets it add the new widget id to the intent.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,pinnedWidgetCallbackIntent, PendingIntent.FLAG_MUTABLE);
            requested = appWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
        }
        uniJSCallback.invoke(requested);

    }
}
