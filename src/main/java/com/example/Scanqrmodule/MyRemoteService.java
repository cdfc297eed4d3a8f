package com.example.Scanqrmodule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRemoteService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        System.out.println("=======================================1");
        System.out.println("=======================================2");
        // Reads the widget id that the host put on the binding intent; if it is absent, the
        // factory is built with INVALID_APPWIDGET_ID and loads the configuration saved under that
        // id.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // Each call creates a new factory bound to one widget id, so the cached lists belong to
        // one widget instance.
        return new MyRemoteViewsFactory(this,appWidgetId);
    }
    /**
     * Loads and renders rows for the single widget id it was created with: the system calls
     * onCreate once, then onDataSetChanged whenever the widget's data is marked changed, and
     * getCount and getViewAt read whatever the last load stored.
     */
    public static class MyRemoteViewsFactory implements RemoteViewsFactory {
        public static int widgetId;
        /**
         * Static, so one list is shared by every factory in the process; onDestroy clears it.
         */
        static List<String> data = new ArrayList<>();
        /**
         * Keyed by widget id, but it only ever holds the entry for appWidgetId; each load replaces
         * the previous list rather than merging with it.
         */
        private Map<Integer, List<Map<String, Object>>> widgetIdToDataListMap = new HashMap<>();
        private int appWidgetId;
        private Context context;




        public MyRemoteViewsFactory(Context context, int appWidgetId) {
            this.appWidgetId = appWidgetId;
            this.context = context;
        }



        /**
         * A JSONException from a malformed widget configuration is rethrown unchecked, since
         * onCreate cannot declare checked exceptions.
         */
        @Override
        public void onCreate() {
            // 在onCreate时初始化widgetId的数据
            try {
                initData();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        private void initData() throws JSONException {
            List<Map<String, Object>> dataList = loadDataForWidget(appWidgetId);
            widgetIdToDataListMap.put(appWidgetId, dataList);
        }

        /**
         * Rebuilds the list from preferences so that entries saved elsewhere appear after the next
         * refresh; a JSONException is rethrown unchecked, as in onCreate.
         */
        @Override
        public void onDataSetChanged() {
            // 当数据集发生变化时重新加载数据
            List<Map<String, Object>> newDataList;
            try {
                newDataList = loadDataForWidget(appWidgetId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            widgetIdToDataListMap.put(appWidgetId, newDataList);
            System.out.println("=======================================111");
            System.out.println(widgetIdToDataListMap);
            System.out.println("=======================================222");
        }

        // 从SharedPreferences加载并按小组件配置筛选数据
        private List<Map<String, Object>> loadDataForWidget(int appWidgetId) throws JSONException {
            // Today's date is built as yyyy-MM-dd and later parsed with the same pattern, so every
            // comparison below is made at midnight in the default time zone and ignores the time
            // of day.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // 注意：月份需要加1，因为Calendar中的月份是从0开始计数的
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String formattedDate = String.format("%04d-%02d-%02d", year, month, day);

            System.out.println(appWidgetId+"===========================================kkk");
            // The saved configuration must be a JSON object with fields key and type; if none is
            // stored, both stay null, so no entry matches by key and none of the type flags below
            // can be set.
            String jsonStr = ExampleAppWidgetConfigure.loadTitlePref(context, appWidgetId);

            String key = null;
            String type = null;
            if (jsonStr != null){
                JSONObject jsonObject = new JSONObject(jsonStr);
                System.out.println("=======================================666");
                System.out.println(jsonObject);
                System.out.println("=======================================888");

                key = jsonObject.getString("key");
                type = jsonObject.getString("type");
            }
            List<Map<String, Object>> dataList = new ArrayList<>();





            SharedPreferences todoPrefs = context.getSharedPreferences("todoList", Context.MODE_PRIVATE);
            // All entries are stored as one JSON array string under "data".
            String restoredData = todoPrefs.getString("data", null);

            // 首次运行时写入的默认数据
            String jsonString ="[{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':null,'pingji':null,'tag':null,'tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':true,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':null,'shunyan':null,'content':'早起','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:47:51','end_time':null,'rank':2,'desc':'早起','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':2,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'3cf76945-813f-4930-ab64-29d0712a84ae','addgem':111,'last':null,'qingdan':null,'jiliang':null,'cost':0,'unit':'','task':null,'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'},{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':'666','pingji':null,'tag':'ToDo','tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':null,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':'','shunyan':false,'content':'跑步','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:42:23','end_time':null,'rank':1,'desc':'跑步','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':3,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'87a5b157-fe94-4a45-92c1-b9af2acaab69','addgem':100,'last':null,'qingdan':null,'jiliang':true,'cost':0,'unit':'km','task':{'target':'100','cost':50},'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'}]";


            // Seeds the default array only when nothing has been saved yet; the seed uses
            // single-quoted strings, which the org.json tokenizer accepts.
            if (restoredData == null){
                SharedPreferences.Editor seedEditor = todoPrefs.edit();
                seedEditor.putString("data", jsonString);
                seedEditor.apply();
                restoredData = jsonString;
            }
            SharedPreferences.Editor editor = todoPrefs.edit();
            editor.putString("data", restoredData);
            editor.apply();


            if ( restoredData!= null) {
                try {
                    // A JSONException anywhere in this loop jumps to the catch below, so the
                    // entries after the bad one are skipped and the rows already collected are
                    // returned. Causes include a missing type_num, rank, status, update or
                    // clock_date, or a clock_date that is not an array.
                    JSONArray jsonArray = new JSONArray(restoredData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        boolean richang = false;
                        boolean xuanshang = false;
                        boolean jihua = false;
                        System.out.println(type+"-------------------------key9999999999999999999999999999888");

                        // The richang flag is set for both configured types. With type richang, an
                        // entry is kept unless its type_num is 1. With type xuanshang, an entry is
                        // kept when task is non-null or addgem is above zero. type_num is compared
                        // as text, because getString turns a stored number 2 into "2".
                        if (( "richang".equals(type)&& !jsonObject.getString("type_num").equals("1") )|| (("xuanshang".equals(type)&& !jsonObject.isNull("task")&& !jsonObject.optString("task").equals("null")) ||("xuanshang".equals(type)&& jsonObject.optString("addgem")!=null&& jsonObject.optInt("addgem")>0))){

                            richang = true;

                        }




                        // For type jihua, only entries with a start date and status false are
                        // checked, and getBoolean needs status to be a boolean or the text true or
                        // false. An entry is kept when start is today or earlier and, if
                        // jiezhi_date is set, jiezhi_date is today or later, so both ends of the
                        // range are inclusive.
                        if ("jihua".equals(type)&& (!jsonObject.isNull("start") && !jsonObject.getBoolean("status"))  ) {

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                            Date d = sdf.parse(formattedDate);

                            Date d2 = sdf.parse(jsonObject.getString("start"));
                            // result is negative, zero or positive as start falls before, on or
                            // after today.
                            int result = d2.compareTo(d);

                            if (jsonObject.isNull("jiezhi_date")&& result <= 0){
                                jihua = true;
                            }

                            if (!jsonObject.isNull("jiezhi_date") ){
                                Date d3 = sdf.parse(jsonObject.getString("jiezhi_date"));
                                int result2 = d3.compareTo(d);
                                System.out.println("-------------------------123456789"+"  "+result2);
                                System.out.println("-------------------------123456789"+"  "+result);
if (result<=0 && result2>=0){
    jihua = true;
}
                            }




                        }

                        // && binds tighter than ||, so an entry is kept either when its type_num
                        // is 1 to 5 and its key equals the configured key, or when any flag is
                        // true, whatever its type_num or key.
                        if(( jsonObject.getString("type_num").equals("1") || jsonObject.getString("type_num").equals("2") || jsonObject.getString("type_num").equals("3") || jsonObject.getString("type_num").equals("4") || jsonObject.getString("type_num").equals("5"))   && ( !jsonObject.isNull("key") && jsonObject.getString("key").equals(key)) || richang || xuanshang ||jihua  ){

                            System.out.println(i+"-------------------------55555555"+jsonObject.optString("task"));
                            System.out.println(i+"-------------------------"+"888");

                            // The day counts below are whole days from today. When an entry has a
                            // jiezhi_date and also a task with an endDate, the endDate count is
                            // written second and replaces the first under task_days.
                            long task_days = 0;


                            Map<String, Object> dataMap = new HashMap<>();


                            if (!jsonObject.isNull("jiezhi_date")  ){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                Date d = sdf.parse(jsonObject.getString("jiezhi_date"));
                                Date d2 = sdf.parse(formattedDate);

                                long diff = d.getTime() - d2.getTime();
                                // This is whole days from today to the target date, rounded so
                                // that a daylight-saving hour costs no day. For example, 2024-10-25
                                // minus 2024-10-20 gives 432000000 ms, which is 5 days. Past dates
                                // give negative values.
                                task_days = Math.round(diff / (1000.0 * 60 * 60 * 24));
                                dataMap.put("task_days", task_days);


                            }

                            if (!jsonObject.isNull("task") && !jsonObject.isNull("endDate") ){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                Date d = sdf.parse(jsonObject.getString("endDate"));
                                Date d2 = sdf.parse(formattedDate);

                                long diff = d.getTime() - d2.getTime();
                                task_days = Math.round(diff / (1000.0 * 60 * 60 * 24));
                                dataMap.put("task_days", task_days);


                            }


                            // The countdown is stored under end_date, not task_days, together with
                            // the raw daoshu_date text; getViewAt reads both only for type_num 5.
                            if (!jsonObject.isNull("daoshu_date")  ){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                Date d = sdf.parse(jsonObject.getString("daoshu_date"));
                                Date d2 = sdf.parse(formattedDate);

                                long diff = d.getTime() - d2.getTime();
                                task_days = Math.round(diff / (1000.0 * 60 * 60 * 24));
                                dataMap.put("daoshu_date", jsonObject.getString("daoshu_date"));
                                dataMap.put("end_date", task_days);


                            }



                            // type_num, content, guid, cost and unit are copied only when present
                            // and non-null; getViewAt calls toString on content and guid, so it
                            // expects every kept entry to have them.
                            if (!jsonObject.isNull("type_num")  ){
                                dataMap.put("type_num", jsonObject.getString("type_num"));

                            }

                            if (!jsonObject.isNull("content")  ){
                                dataMap.put("content", jsonObject.optString("content"));

                            }

                            if (!jsonObject.isNull("guid")  ){
                                dataMap.put("guid", jsonObject.getString("guid"));

                            }

                            if (!jsonObject.isNull("cost") ){
                                dataMap.put("cost", jsonObject.getString("cost"));
                            }


                            if (!jsonObject.isNull("unit") ){
                                dataMap.put("unit", jsonObject.getString("unit"));
                            }





                            // Builds the reward text from a non-empty reward_fanqie other than
                            // "0". For example, reward_fanqie 5 with reward_target 10 and unit km
                            // gives 5, the points suffix, a slash and 10km; without reward_target
                            // it is just 5 and the suffix.
                            if (!jsonObject.isNull("reward_fanqie") && !jsonObject.getString("reward_fanqie").equals("") && !jsonObject.getString("reward_fanqie").equals("0")  ){
                                dataMap.put("reward_fanqie", jsonObject.getString("reward_fanqie")+"积分");
                                if (!jsonObject.isNull("reward_target")){
                                    dataMap.put("reward_fanqie", jsonObject.getString("reward_fanqie")+"积分/"+ jsonObject.getString("reward_target")+jsonObject.getString("unit"));
                                }
                            }else {
                                // Stores an explicit null so that the null test in getViewAt hides
                                // the reward view.
                                dataMap.put("reward_fanqie", null);
                            }


                            // Kept as a JSONArray object; getViewAt turns it back into text with
                            // toString and parses it again.
                            dataMap.put("clock_date", jsonObject.getJSONArray("clock_date"));

                            if (!jsonObject.isNull("today_cost")   ){
                                dataMap.put("today_cost", jsonObject.getString("today_cost"));
                            }else {
                                dataMap.put("today_cost", 0);
                            }
                            // today_cost counts only if the entry was last updated today. A stored
                            // value is replaced by 0 when update parses to a different day, and a
                            // missing today_cost is 0 either way. getString throws if update is
                            // absent.
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

                            if (jsonObject.getString("update") != null ){
                                if (!sdf2.parse(formattedDate).equals(sdf2.parse(jsonObject.getString("update")))){
                                    dataMap.put("today_cost", 0);
                                }
                            }

                            // rank and status are required, since getString throws on a missing
                            // key. It renders booleans as true or false, which getViewAt compares
                            // as text.
                            dataMap.put("rank", jsonObject.getString("rank"));
                            dataMap.put("status", jsonObject.getString("status"));

                            // The task object is kept as its JSON text and parsed again for each
                            // row in getViewAt to read target and cost.
                            if (!jsonObject.isNull("task")  && jsonObject.optString("task") !=null && !jsonObject.optString("task").equals("null") ){
                                dataMap.put("task", jsonObject.getString("task"));

                            }



                            dataList.add(dataMap);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }


            }


            return dataList;

        }















        @Override
        public void onDestroy() {
            // Clears only the shared static list; the per-instance map of rows is left as it is.
            data.clear();
        }

        @Override
        public int getCount() {
            // Returns 0 before the first load, because a missing key falls back to an empty list.
            return widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList()).size();
        }

        @Override
        public RemoteViews getViewAt(int i) {
            System.out.println(i+"-------------------------"+"888");
            System.out.println(appWidgetId+"-------------------------"+"999");
            List<Map<String, Object>> dataList = widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList());
            if (i >= 0 && i < dataList.size()) {
                Map<String, Object> item = dataList.get(i);
                // 创建一个随机数生成器
                Random rand = new Random();
                 // The status text is a new random number from 0 to 100 on every render, not a
                 // value taken from the entry.
                 String randomNumberString= ""+rand.nextInt(101);
                RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_item);
                rv.setTextViewText(R.id.status, randomNumberString);
                rv.setTextViewText(R.id.aim_title, item.get("content").toString());
// Ranks 0 to 3 each pick one of four icons; any other rank leaves the layout's default image in
// icon_0.
if (item.get("rank").toString().equals("0")){
    rv.setImageViewResource(R.id.icon_0, R.drawable.g_grey);

}
				if (item.get("rank").toString().equals("1")){
					rv.setImageViewResource(R.id.icon_0, R.drawable.g_green);

				}
				if (item.get("rank").toString().equals("2")){
					rv.setImageViewResource(R.id.icon_0, R.drawable.g_orange);

				}
				if (item.get("rank").toString().equals("3")){
					rv.setImageViewResource(R.id.icon_0, R.drawable.g_red);

				}
                // Every optional view starts hidden, so each branch below only has to show the
                // views it fills.
                rv.setViewVisibility(R.id.end_date, View.GONE);
                rv.setViewVisibility(R.id.task_name, View.GONE);
                rv.setViewVisibility(R.id.task_days, View.GONE);
                rv.setViewVisibility(R.id.daoshu_date, View.GONE);
                rv.setViewVisibility(R.id.reward_fanqie, View.GONE);
                rv.setViewVisibility(R.id.cost_unit, View.GONE);
                rv.setViewVisibility(R.id.cost_value, View.GONE);
                rv.setViewVisibility(R.id.processBar, View.GONE);

                // reward_fanqie is null when loadDataForWidget found no reward, so the view is
                // shown only for a built reward string.
                if (item.get("reward_fanqie")!=null && !"".equals(item.get("reward_fanqie")) &&  !item.get("reward_fanqie").toString().equals("0积分")){
                    rv.setViewVisibility(R.id.reward_fanqie, View.VISIBLE);
                    rv.setTextViewText(R.id.reward_fanqie, item.get("reward_fanqie").toString());

                }

                // task_days is negative for past dates and is shown as it is, with the day suffix.
                if (item.get("task_days")!=null  ){
                    rv.setTextViewText(R.id.task_days, item.get("task_days").toString()+"天");
                    rv.setViewVisibility(R.id.task_days, View.VISIBLE);


                }
                // When task parses with both target and cost, the row shows cost/target and a
                // progress bar in percent, and the reward text is hidden again in favour of the
                // bar.
                if (item.get("task")!=null  ){
                    JSONObject jsonObject = null;
                    try {

                        jsonObject = new JSONObject(item.get("task").toString());

                        if (!jsonObject.isNull("target") && !jsonObject.isNull("cost")  ){
                            int target = jsonObject.getInt("target");
                            int surplus =  jsonObject.getInt("cost");
                            // The percent is truncated: cost 50 of target 100 gives 50, and cost 1
                            // of target 3 gives 33. getInt also accepts a target stored as the
                            // string "100". With target 0, the double division gives infinity or
                            // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                            int percentage = (int) ((double) surplus / target * 100);
                            System.out.println(percentage + "比率1"+"======================" + surplus);
                            System.out.println(percentage + "比率2"+"======================" + target);
                            System.out.println(percentage+"比率3"+"======================");
                            String surplus_text = surplus+"/"+target;

                            rv.setTextViewText(R.id.task_name, surplus_text);
                            rv.setViewVisibility(R.id.task_name, View.VISIBLE);
                            rv.setProgressBar(R.id.processBar,100, percentage,false);
                            rv.setViewVisibility(R.id.reward_fanqie, View.GONE);
                            rv.setViewVisibility(R.id.processBar, View.VISIBLE);
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // The bar is shown whenever task exists, even when target or cost is null and
                    // no progress was set.
                    rv.setViewVisibility(R.id.processBar, View.VISIBLE);


                }






                System.out.println(item.get("type_num").toString()+"-------------------------类型num");
                // For type_num 1, icon_1 shows one image when status is the text false and the
                // other image for any other status.
                if (item.get("type_num").toString().equals("1")){
                    rv.setTextViewText(R.id.type_name,"待办");
                    rv.setTextColor(R.id.type_name,Color.BLACK);
                    System.out.println(item.get("status").toString()+"-------------------------状态");
                    if (item.get("status").toString().equals("false")){


                        rv.setViewVisibility(R.id.icon_1, View.VISIBLE);
                        rv.setImageViewResource(R.id.icon_1, R.drawable.duigou33);
                    }else{
                        rv.setViewVisibility(R.id.icon_1, View.VISIBLE);
                        rv.setImageViewResource(R.id.icon_1, R.drawable.duigou3);
                    }
                }
                // type_num 5 hides task_days and shows the countdown days and date. Both values
                // exist only when loadDataForWidget saw a daoshu_date; otherwise toString on the
                // missing end_date throws.
                if (item.get("type_num").toString().equals("5")){
                    rv.setTextViewText(R.id.type_name,"倒数日");
                    rv.setTextColor(R.id.type_name,Color.BLACK);
                    rv.setViewVisibility(R.id.icon_1,View.GONE);
					rv.setViewVisibility(R.id.task_days,View.GONE);

                    System.out.println(item.get("status").toString()+"-------------------------状态");



                    rv.setViewVisibility(R.id.daoshu_date, View.VISIBLE);
                    rv.setViewVisibility(R.id.end_date, View.VISIBLE);
                    rv.setTextViewText(R.id.end_date, item.get("end_date").toString()+"天");
                    rv.setTextViewText(R.id.daoshu_date, item.get("daoshu_date").toString());


                }
                // For type_num 2, the check icon depends on whether today's date, built in the
                // same zero-padded yyyy-MM-dd form, appears in clock_date. The match is on exact
                // text, so stored dates must use that form.
                if (item.get("type_num").toString().equals("2")){
                    rv.setTextViewText(R.id.type_name,"习惯");
                    rv.setTextColor(R.id.type_name,Color.parseColor("#F09B59"));

                    if (item.get("clock_date")!=null){
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1; // 注意：月份需要加1，因为Calendar中的月份是从0开始计数的
                        int day = calendar.get(Calendar.DAY_OF_MONTH);

                        String targetDate = String.format("%04d-%02d-%02d", year, month, day);

                        System.out.println("clock_date-------------------------"+item.get("clock_date"));
                        try {
                            JSONArray jsonArray = new JSONArray(item.get("clock_date").toString());

// 获取元素个数
                            int length = jsonArray.length();

// 创建一个字符串数组
                            String[] stringArray = new String[length];

// 遍历JSONArray并存储到字符串数组中
                            for (int index = 0; index < length; index++) {
                                stringArray[index] = jsonArray.getString(index);
                            }


                            // 使用Arrays.asList()将数组转换为List
                            List<String> dateList = Arrays.asList(stringArray);
                            System.out.println("clock_date-------------------------"+dateList.size());
                            // 检查列表中是否包含特定日期
                            if (dateList.contains(targetDate)) {


                                rv.setViewVisibility(R.id.icon_1, View.VISIBLE);
                                rv.setImageViewResource(R.id.icon_1, R.drawable.duigou3);
                                System.out.println(targetDate + " 在dateList中存在。");

                            } else {
                                rv.setViewVisibility(R.id.icon_1, View.VISIBLE);
                                rv.setImageViewResource(R.id.icon_1, R.drawable.duigou33);
                                System.out.println(targetDate + " 在dateList中不存在。");

                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }



                    }




                }
                // type_num 3 shows today_cost with a leading plus sign, and the unit; the entry
                // must have had a unit, or toString on null throws.
                if (item.get("type_num").toString().equals("3")){
                    rv.setTextViewText(R.id.type_name,"计量");
                    rv.setTextColor(R.id.type_name,Color.BLUE);
                    rv.setViewVisibility(R.id.icon_1, View.GONE);
                    rv.setViewVisibility(R.id.cost_unit, View.VISIBLE);
                    rv.setViewVisibility(R.id.cost_value, View.VISIBLE);
                    rv.setTextViewText(R.id.cost_value,"+"+item.get("today_cost").toString());
                    rv.setTextViewText(R.id.cost_unit, item.get("unit").toString());


                }


                // 设置点击事件

                Intent jishiIntent = new Intent(context, widget_richang.class);
                // Fill-in intents are merged into the pending intent template set on the
                // collection view. Both buttons target widget_richang with the entry's guid and
                // differ only in the type extra.
                jishiIntent.putExtra("guid",item.get("guid").toString());
                jishiIntent.putExtra("type","计时");
                System.out.println(item.get("guid").toString()+"---------------------------|");
                rv.setOnClickFillInIntent(R.id.button_jishi, jishiIntent);

                Intent dakaIntent = new Intent(context, widget_richang.class);
                dakaIntent.putExtra("guid",item.get("guid").toString());
                dakaIntent.putExtra("type","打卡");
                System.out.println(item.get("guid").toString()+"---------------------------|");
                rv.setOnClickFillInIntent(R.id.button_daka, dakaIntent);














                return rv;
            }
            // Positions outside the cached list get null instead of a row.
            return null;
        }

        @Override
        public RemoteViews getLoadingView() {
            System.out.println("-------------------------"+"888");

            // 返回null表示使用默认的加载视图
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // 返回1表示所有项目都使用相同的视图类型
            return 1;
        }

        /**
         * Ids are the row positions.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
