/*
 * Draws a widget showing four totals (all, month, week and day) taken from the JSON string that
 * ScanQrModule.processData saves under "data" in the "targets" file. onUpdate redraws each given
 * id, and updateAppWidget parses the stored string, reads its jifen_data field as nested JSON and
 * fills four text views with the numbers, or "空" when no data is stored.
 */
package com.example.Scanqrmodule;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class mianban extends AppWidgetProvider {

    /**
     * A JSONException from a malformed stored string is rethrown unchecked, stopping the loop for
     * the remaining ids.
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
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) throws JSONException {



        SharedPreferences sharedPreferences = context.getSharedPreferences("targets", Context.MODE_PRIVATE);

        // 从SharedPreferences中获取存储的字符串
        String str = sharedPreferences.getString("data" ,null);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mianban);

        // The counts come from what processData stored; with nothing stored, jifen_data is null.
        JSONObject obj = new JSONObject(str != null ? str : "{'jifen_data':null}");

        // org.json's getString turns a JSON null into the text "null" instead of throwing, so the
        // fallback object still reads here.
        System.out.println("刷新app2222" +  obj.getString("jifen_data"));

        JSONObject jsonObject = null;

        if (obj.getString("jifen_data") != null && obj.getString("jifen_data") != "null") {
            // jifen_data is parsed a second time as its own JSON, e.g.
            // "{\"count_all\":\"12\",...}"; getString also yields an embedded object's JSON text,
            // so either form works.
            jsonObject = new JSONObject(obj.getString("jifen_data"));
        }


        if(jsonObject != null){
            // Each count must be numeric text; "12" becomes 12.0 and is shown as "12.0", while
            // non-numeric text throws NumberFormatException, which nothing here catches.
            double count_all = Double.parseDouble(jsonObject.getString("count_all"));
            double count_month = Double.parseDouble(jsonObject.getString("count_month")) ;
            double count_week = Double.parseDouble(jsonObject.getString("count_week"));
            double count_day = Double.parseDouble(jsonObject.getString("count_day"));

            views.setTextViewText(R.id.jifen_all, count_all + "");
            views.setTextViewText(R.id.jifen_month, count_month + "");
            views.setTextViewText(R.id.jifen_week, count_week + "");
            views.setTextViewText(R.id.jifen_day, count_day + "");
        }else{
            views.setTextViewText(R.id.jifen_all,"空");
            views.setTextViewText(R.id.jifen_month,"空");
            views.setTextViewText(R.id.jifen_week,"空");
            views.setTextViewText(R.id.jifen_day,"空");
        }

        // Pushes the filled view to the widget host for this one id.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
