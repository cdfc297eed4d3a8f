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

public class widget_RemoteService_job extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {


       System.out.println("=======================================1" );

        System.out.println("=======================================2" );

        // The widget id arrives as an extra on the adapter intent. If it is absent, the factory is
        // built for INVALID_APPWIDGET_ID (0) and loads all its data for that id.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
       return new MyRemoteViewsFactory(this,appWidgetId);
    }

    /**
     * Holds a single widget's rows in memory. The host calls onCreate once, then onDataSetChanged
     * on each refresh, and reads rows through getCount and getViewAt.
     */
    public static class MyRemoteViewsFactory implements RemoteViewsFactory {
        static List<String> data=new ArrayList<>();
        public static int widgetId ;
        private int appWidgetId;
        private Context context;

        /**
         * Only ever holds one entry, keyed by this factory's own appWidgetId. Readers use an
         * empty-list default, so before onCreate getCount returns 0 and getViewAt returns null.
         */
        private Map<Integer, List<Map<String, Object>>> widgetIdToDataListMap = new HashMap<>();


        public MyRemoteViewsFactory(Context context, int appWidgetId){
            this.appWidgetId=appWidgetId;
            this.context=context;

        }

        /**
         * A saved config that lacks "key" makes loadDataForWidget throw JSONException. It is
         * rethrown unchecked here, so the factory fails to start instead of showing an empty list.
         */
        @Override
        public void onCreate() {
            try {
                initData();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

        private void initData() throws JSONException {
            // 初始化或获取与特定 widget ID 相关的数据
            List<Map<String, Object>> dataList = loadDataForWidget(appWidgetId);
            widgetIdToDataListMap.put(appWidgetId, dataList);
        }



            @Override
            public void onDataSetChanged() {

                List<Map<String, Object>> newDataList = null;
                try {
                    newDataList = loadDataForWidget(appWidgetId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                widgetIdToDataListMap.put(appWidgetId, newDataList);
                System.out.println("=======================================111" );
                System.out.println(widgetIdToDataListMap);
                System.out.println("=======================================222" );


            }

        private List<Map<String, Object>> loadDataForWidget(int appWidgetId) throws JSONException {
            System.out.println("加载widgetId"+"-------------------------"+appWidgetId);
            String json_data = ExampleAppWidgetConfigure.loadTitlePref(context, appWidgetId);
            System.out.println("加载json_data"+"-------------------------"+json_data);
            // With no saved config the key stays null. equals(null) is false for every entry, so
            // the result is an empty list and the widget shows no rows.
            String key = null;
            if (json_data != null) {
                JSONObject obj = new JSONObject(json_data);

                // getString throws when "key" is missing or null. That exception is not caught in
                // this method and reaches the caller.
                key = obj.getString("key");
            }
            List<Map<String, Object>> dataList = new ArrayList<>();
            SharedPreferences prefs = context.getSharedPreferences("todoList", Context.MODE_PRIVATE);
              String restoredData = prefs.getString("data", null);
             // On first use the preference is empty, so a two-entry default array is written and
             // read back for the parse below. Both seeded entries have key 'fanqie', so only a
             // widget configured with that key lists them.
             if(restoredData==null){
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putString("data", "[{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':null,'pingji':null,'tag':null,'tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':true,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':null,'shunyan':null,'content':'早起','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:47:51','end_time':null,'rank':1,'desc':'早起','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':2,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'3cf76945-813f-4930-ab64-29d0712a84ae','addgem':111,'last':null,'qingdan':null,'jiliang':null,'cost':0,'unit':'','task':null,'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'},{'lixi':null,'zijob_guid':null,'zijob_rank':null,'target':'ToDo','pass_count':null,'surplus':null,'all_cost':'666','pingji':null,'tag':'ToDo','tag_date':null,'qingdan_list':null,'tag2':null,'allcost':0,'xiguan':null,'show_log':true,'icon':'0','t_icon':'0','method':0,'todotimes':1,'click_times':0,'reward_fanqie':0,'reward_target':'','shunyan':false,'content':'跑步','start':null,'end':'2024-10-20','start_time':'2024-10-20 01:42:23','end_time':null,'rank':1,'desc':'跑步','rank_color':'green','color':'cyan','status':false,'key':'fanqie','type_num':3,'type':2,'clock_date':[],'clock_list':[],'repeat':false,'force':null,'todoTime':null,'todoCost':0,'create_time':'2024-10-20','update':'2024-10-20','guid':'87a5b157-fe94-4a45-92c1-b9af2acaab69','addgem':100,'last':null,'qingdan':null,'jiliang':true,'cost':0,'unit':'km','task':{'target':'100','cost':50},'click_type':null,'click_all':null,'click_ini':null,'gemDate':'2024-10-20','importanceStar':3,'reward_item':null,'endDate':'2024-10-20','task_moshi':'2'}]");
                  editor.apply();
                  restoredData = prefs.getString("data", null);
              }


            if(restoredData!=null) {

                // Any JSONException in parsing is caught here, including a matching entry that
                // lacks "guid", "cost" or "reward_fanqie". Entries already added stay in the list,
                // so one bad entry drops only itself and those after it.
                try {
                    JSONArray jsonArray = new JSONArray(restoredData);

                    // 遍历JSONArray并提取数据
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The isNull test skips entries whose "key" is absent or JSON null, where
                        // getString would throw. Only an exact, case-sensitive match is kept.
                        if(!jsonObject.isNull("key")&&jsonObject.getString("key").equals(key)){
                            System.out.println(i+"-------------------------"+"55555555"+jsonObject.optString("task"));
                            System.out.println(i+"-------------------------"+"888");
                            // Only four fields are copied. getString turns numbers into text, so
                            // cost 0 is stored as "0". optString gives "" for a missing content,
                            // so getViewAt never calls toString on a null title.
                            Map<String, Object> item = new HashMap<>();
                            item.put("content",jsonObject.optString("content"));
                            item.put("guid",jsonObject.getString("guid"));
                            item.put("cost",jsonObject.getString("cost"));
                            item.put("reward_fanqie",jsonObject.getString("reward_fanqie"));
                            dataList.add(item);}

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return dataList; // 这应该是基于 widget ID 的数据列表
        }


        @Override
        public void onDestroy() {
            data.clear();
        }

        @Override
        public int getCount() {
            // Counts the rows cached by the last onCreate or onDataSetChanged, not the preferences
            // themselves, so a write is not reflected until the next refresh.
            return widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList()).size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            System.out.println(position+"-------------------------"+"888");
            System.out.println(appWidgetId+"-------------------------"+"999");

            // 获取与当前 widget ID 关联的数据列表
            List<Map<String, Object>> dataList = widgetIdToDataListMap.getOrDefault(appWidgetId, Collections.emptyList());

            // 检查 position 是否有效
            if (position < 0 || position >= dataList.size()) {
                // Covers a position outside the cached list, for example when the list shrank
                // between the host's getCount and this call.
                return null; // 或者返回一个错误视图
            }

            Map<String, Object> dataItem = dataList.get(position);
            // 创建 RemoteViews 实例
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_item);
              // 设置小部件项的文本

             rv.setTextViewText(R.id.aim_title, dataItem.get("content").toString());
             if(dataItem.get("cost")!=null){
                rv.setTextViewText(R.id.cost, dataItem.get("cost").toString());}
            // The two intents carry the same guid and differ only in the "type" extra. The host
            // merges each into the list's pending-intent template, so the receiver tells a tap on
            // button_jishi from one on button_daka by that extra.
            Intent aIntent = new Intent(context, widget_richang.class);
            aIntent.putExtra("guid", dataItem.get("guid").toString());
            aIntent.putExtra("type", "计时");
            System.out.println(dataItem.get("guid").toString()+"---------------------------|");
            rv.setOnClickFillInIntent(R.id.button_jishi, aIntent);

            Intent bIntent = new Intent(context, widget_richang.class);
            bIntent.putExtra("guid", dataItem.get("guid").toString());
            bIntent.putExtra("type", "打卡");
            System.out.println(dataItem.get("guid").toString() + "---------------------------|");
            rv.setOnClickFillInIntent(R.id.button_daka, bIntent);






            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            System.out.println("-------------------------"+"888");
            // Returning null makes the host use its default loading view while rows are built.
            return null; // 或者返回一个加载视图
        }

        @Override
        public int getViewTypeCount() {
            return 1; // 假设每个项只有一种类型
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }}
