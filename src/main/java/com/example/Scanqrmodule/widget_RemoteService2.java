/*
 * Supplies the rows of a second app-widget collection from a fixed JSON array built into the code
 * rather than from storage. The service creates one factory per bind. The factory parses the array
 * with Gson and caches the list under its widget id in onCreate, and again in onDataSetChanged.
 * getViewAt turns each row into a widget_item2 layout showing content, a label chosen from
 * type_num, a goal text and progress bar from the nested task, the days left until endDate, and
 * addgem. Gson reads every number as a Double, so numeric fields are parsed back through Double
 * and then cast to int.
 */
package com.example.Scanqrmodule;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class widget_RemoteService2 extends RemoteViewsService{

    public static class MyRemoteViewsFactory implements  RemoteViewsFactory{

       private  int appWidgetId; // 当前小部件的ID
        private final Context context;

        public static int widgetId;
        /**
         * This list is static and shared by every factory instance; the rows are not taken from
         * it.
         */
        static List<String> data = new ArrayList<>();

        public MyRemoteViewsFactory(Context context, int appWidgetId) {
            this.appWidgetId = appWidgetId;
            this.context = context;
        }

        /**
         * Only this factory's own appWidgetId is ever stored, so the map holds at most one list.
         */
        private Map<Integer, List<Map<String, Object>>> widgetIdToDataListMap = new HashMap<>();



        @Override
        public void onCreate() {
            //创建时初始化数据
            try {
                // Nothing in loadDataForWidget raises JSONException, so this catch only satisfies
                // the declaration.
                initData();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        private void initData() throws JSONException {
            List<Map<String, Object>> data = loadDataForWidget(this.appWidgetId);
            widgetIdToDataListMap.put(this.appWidgetId, data);
        }




        @Override
        public void onDataSetChanged() {

            List<Map<String, Object>> newData = null;
            try {
                // The same literal is parsed again, so the rows are identical after every reload.
                newData = loadDataForWidget(appWidgetId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            widgetIdToDataListMap.put(appWidgetId, newData);
            System.out.println("=======================================188");

            System.out.println( widgetIdToDataListMap);

            System.out.println("=======================================288");
            //当调用notifyAppWidgetViewDataChanged方法时，重新请求数据
        }

        //加载数据
        private List<Map<String, Object>> loadDataForWidget(int widgetId) throws JSONException {
            List<Map<String, Object>> data_list = new ArrayList<>();


            Gson gson = new Gson();
            String json = "[{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':null,'pingji':null,'tag':null,'tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':true,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':null,'shunyan':null,'content':'早起','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:47:51','end_time':null,'rank':1,'desc':'早起','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':2,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'3cf76945-813f-4930-ab64-29d0712a84ae','addgem':111,'last':null,'qingdan':null,'jiliang':null,'cost':0,'unit':'','task':{'target':'1','cost':0},'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'},{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':'666','pingji':null,'tag':'ToDo','tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':null,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':'','shunyan':false,'content':'跑步','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:42:23','end_time':null,'rank':1,'desc':'跑步','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':3,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'87a5b157-fe94-4a45-92c1-b9af2acaab69','addgem':100,'last':null,'qingdan':null,'jiliang':true,'cost':0,'unit':'km','task':{'target':'100','cost':50},'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'}]";
            // Gson's fromJson reads leniently, which accepts the single quotes; numbers become
            // Double, nested objects become maps and JSON null becomes a null value.
            List<Map<String, Object>> data = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>(){}.getType());
            for (Map<String, Object> jsonObject : data) {

            // Both literal entries carry a task object, so both pass and the list has two rows; a
            // null task would make toString throw NullPointerException here.
            if (jsonObject.get("task").toString() != null) {

                // Whole Gson maps are kept, so getViewAt can read any field, such as type_num,
                // unit and endDate.
                data_list.add(jsonObject);


            }}
            return data_list;


        }

        @Override
	  public void onDestroy() {
            data.clear();
        }

        @Override
        public int getCount() {
            return widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList()).size();
        }




        @SuppressLint("SetTextI18n")
        @Override
        public RemoteViews getViewAt(int i) {



            System.out.println(i+"-------------------------888");
            System.out.println(appWidgetId+"-------------------------999");
            List<Map<String, Object>> maps = widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList());
            if (i >= 0 && i < maps.size()) {
                Map<String,Object> map = maps.get(i);        // 拿到数据
                // 获取并使用当前条目的数据，例如显示在布局中


                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_item2);  //获取布局
                Intent intent = new Intent();
                // This Intent holds only the row position and is later set as the fill-in for
                // R.id.item.
                intent.putExtra("CLICK_POSITION", i);  // 添加一个额外的信息来标识被点击的项
                remoteViews.setTextViewText(R.id.aim_title, map.get("content").toString());
                //  赋值type
                String type;
                // type_num arrives as a Double, so 2.0 becomes the text "2.0", which parses and
                // casts to 2 and picks the second label; any value outside 1 to 3 leaves type
                // null.
                int type_case = (int) Double.parseDouble(map.get("type_num").toString());


                switch (type_case) {
                    case 1 -> type = "事项";
                    case 2 -> type = "习惯";
                    case 3 -> type = "计量";
                    default -> type = null;
                }


                //赋值目标cost/target
        JSONObject task ;
                try {
                    // The task value is a Gson map whose text looks like {target=100, cost=50.0};
                    // org.json accepts '=' as a key separator and unquoted values, so this parses
                    // into an object with target 100 and cost 50.0.
                    task = new JSONObject(map.get("task").toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }


                //赋值fanqie
                String fanqie = (int) Double.parseDouble(map.get("reward_fanqie").toString()) + "积分";


                //赋值单位
                // The first literal entry has an empty unit, so its goal text ends at the target.
                // The second ends in "km".
                String tmp_unit = map.get("unit").toString();
                String task_content= null;
                try {
                    // For the second entry, cost 50.0 casts to 50 and target prints as 100, giving
                    // 目标50/100km; the first entry gives 目标0/1.
                    task_content = "目标" + (int) Double.parseDouble(task.get("cost").toString()) + "/" + task.get("target").toString() + tmp_unit;
                    // Cost divided by target, times 100, cut to an int: 50/100 gives 50 and 0/1
                    // gives 0; a target of 0 yields Infinity or NaN, which the cast turns into
                    // Integer.MAX_VALUE or 0.
                    int task_perc = (int) ((Double.parseDouble(task.get("cost").toString())/Double.parseDouble(task.get("target").toString()))*100);
                    remoteViews.setTextViewText(R.id.task_aim, task_content);
                    // Max is 100, so the percent maps straight onto the bar, which is drawn as
                    // determinate.
                    remoteViews.setProgressBar(R.id.progressBar,100,task_perc,false);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                //赋值时间
                // endDate must match yyyy-MM-dd, or parsing throws. The day count is negative once
                // the date has passed, so an entry that ended yesterday shows "还有-1天".
                LocalDate date = LocalDate.parse(map.get("endDate").toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                System.out.println(date+"-------------------------888");
                LocalDate currentDate = LocalDate.now();
                // Whole days are counted from today to endDate, so an endDate three days ahead
                // gives 还有3天 and one equal to today gives 还有0天.
                String task_time ="还有"+ ChronoUnit.DAYS.between(currentDate, date)+"天";
                remoteViews.setTextViewText(R.id.day_text, task_time);
                System.out.println(task_time+"-------------------------888");






                // A null type from the default branch is passed through as the text.
                remoteViews.setTextViewText(R.id.type_name, type);


                // addgem is a Gson Double, so it is cast to int like the cost: 111.0 shows as "111".
                remoteViews.setTextViewText(R.id.item,  String.valueOf((int) Double.parseDouble(map.get("addgem").toString())));
                remoteViews.setOnClickFillInIntent(R.id.item, intent);

                return remoteViews;
            }else {
                return  null;
            }






        }

        @Override
        public RemoteViews getLoadingView() {
            System.out.println("-------------------------888");


            // Returning null lets the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int i) {
            // The id is the row position; with hasStableIds true, the host treats a row at the
            // same position as the same item across reloads.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }


    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // 获取AppWidgetId，传递给内部类
        System.out.println("=======================================1");
        System.out.println("=======================================2");
        // A missing extra gives INVALID_APPWIDGET_ID, which is 0, and rows are then cached under 0.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Each call builds a new factory with its own cache, and the service itself serves as the
        // context for layouts.
        return new MyRemoteViewsFactory(this, appWidgetId);
    }


}
