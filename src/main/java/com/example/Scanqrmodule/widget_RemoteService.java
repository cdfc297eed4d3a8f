package com.example.Scanqrmodule;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class widget_RemoteService extends RemoteViewsService{

    public static class MyRemoteViewsFactory implements  RemoteViewsFactory{

       private  int appWidgetId; // 当前小部件的ID
        private Context context;
        public static int widgetId;
        /**
         * This list is static, so every factory instance of this class shares it; the rows shown
         * are not read from it.
         */
        static List<String> data = new ArrayList<>();

        public MyRemoteViewsFactory(Context context, int appWidgetId) {
            this.appWidgetId = appWidgetId;
            this.context = context;
        }

        /**
         * Each factory only ever stores under its own appWidgetId, so this map holds at most one
         * list; getCount and getViewAt fall back to an empty list when nothing is stored.
         */
        private Map<Integer, List<Map<String, Object>>> widgetIdToDataListMap = new HashMap<>();



        @Override
        public void onCreate() {
            //创建时初始化数据
            try {
                // loadDataForWidget catches its own JSON errors, so this wrapper only satisfies
                // the declared checked exception.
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
                // Preferences are read again, so entries saved since the last load appear; the new
                // list replaces the old one rather than merging with it.
                newData = loadDataForWidget(appWidgetId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            widgetIdToDataListMap.put(appWidgetId, newData);
            System.out.println("=======================================1");

            System.out.println( widgetIdToDataListMap);

            System.out.println("=======================================2");
            //当调用notifyAppWidgetViewDataChanged方法时，重新请求数据
        }

     //加载数据
        private List<Map<String, Object>> loadDataForWidget(int widgetId) throws JSONException {
            List<Map<String, Object>> data_list = new ArrayList<>();

            // The default below is written to this same file and key, so it is seeded only on the
            // first read that finds no "data" value.
            SharedPreferences sharedPreferences  = context.getSharedPreferences("todoList", Context.MODE_PRIVATE);
            String jsonData = sharedPreferences.getString("data", null);
            if (jsonData==null) {
                // 没有保存的数据时写入默认数据
                SharedPreferences.Editor editor = sharedPreferences.edit();

                jsonData = "[{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':null,'pingji':null,'tag':null,'tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':true,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':null,'shunyan':null,'content':'早起','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:47:51','end_time':null,'rank':1,'desc':'早起','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':2,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'3cf76945-813f-4930-ab64-29d0712a84ae','addgem':111,'last':null,'qingdan':null,'jiliang':null,'cost':0,'unit':'','task':null,'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'},{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':'666','pingji':null,'tag':'ToDo','tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':null,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':'','shunyan':false,'content':'跑步','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:42:23','end_time':null,'rank':1,'desc':'跑步','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':3,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'87a5b157-fe94-4a45-92c1-b9af2acaab69','addgem':100,'last':null,'qingdan':null,'jiliang':true,'cost':0,'unit':'km','task':{'target':'100','cost':50},'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'}]";

                editor.putString("data", jsonData);
                editor.apply();}


            if (jsonData != null) {
                JSONArray jsonArray = null;

                try {
                    jsonArray = new JSONArray(jsonData);



                // Worked through on the default data: the first entry has task null and is
                // skipped, and the second has a task object and is kept, so the list ends with one
                // row.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // 只保留有task的条目
                    if (jsonObject.optString("task") != null && !"null".equals(jsonObject.optString("task"))) {


                        System.out.println(i+"-------------------------55555555"+jsonObject.optString("task"));


                        System.out.println(i+"-------------------------888");


                        Map<String, Object> item = new HashMap<>();

                        item.put("content",jsonObject.optString("content"));
                        // getString turns numbers into text, so a cost of 0 is stored as "0", but
                        // it throws when a key is missing.
                        item.put("guid",jsonObject.getString("guid"));
                        item.put("cost",jsonObject.getString("cost"));
                        item.put("reward_fanqie",jsonObject.getString("reward_fanqie"));
                        data_list.add(item);


                    }
                }
                } catch (JSONException e) {
                    // Any parse or missing-key error ends the whole loop, so rows collected before
                    // it are kept and the rest are dropped; the caller never sees the exception.
                    e.printStackTrace();
                }

            }
            return data_list;


        }

        @Override
        public void onDestroy() {
            data.clear();
        }

        @Override
        public int getCount() {
            // Counts the cached list, not storage, so the count changes only after onCreate or
            // onDataSetChanged reloads it.
            return widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList()).size();
        }




        @Override
        public RemoteViews getViewAt(int i) {



            System.out.println(i+"-------------------------888");
            System.out.println(appWidgetId+"-------------------------999");
            List<Map<String, Object>> maps = widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList());
            // An index outside the cached list returns null instead of throwing.
            if (i >= 0 && i < maps.size()) {
                Map<String,Object> map = maps.get(i);        // 拿到数据
                // 获取并使用当前条目的数据，例如显示在布局中

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_item);  //获取布局
                remoteViews.setTextViewText(R.id.aim_title, map.get("content").toString());
                if (map.get("cost")!=null){remoteViews.setTextViewText(R.id.cost, map.get("cost").toString());}

                // Fill-in intents only take effect when merged into a pending-intent template set
                // on the collection view; this one adds the row's guid and a type extra.
                Intent intent = new Intent(context, widget_richang.class);
                intent.putExtra("guid", map.get("guid").toString());
                intent.putExtra("type", "计时");
                System.out.println( map.get("guid").toString()+"---------------------------|");
                remoteViews.setOnClickFillInIntent(R.id.button_jishi, intent);


                // A fresh Intent is built because RemoteViews keeps the Intent it was given, so
                // changing the first one would give both buttons the second type.
                intent = new Intent(context, widget_richang.class);
                intent.putExtra("guid", map.get("guid").toString());
                intent.putExtra("type", "打卡");
                System.out.println( map.get("guid").toString()+"---------------------------|");
                remoteViews.setOnClickFillInIntent(R.id.button_daka, intent);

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
        // context for preferences and layouts.
        return new MyRemoteViewsFactory(this, appWidgetId);
    }


}
