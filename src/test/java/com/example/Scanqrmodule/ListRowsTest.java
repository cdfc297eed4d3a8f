package com.example.Scanqrmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list rows that the five RemoteViewsServices serve. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Launcher launcher = new Launcher(context);

    /**
     * ISO yyyy-MM-dd date offset from today; negative offsets go back.
     */
    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** A todo item with the fields every list reads, plus the given ones. */
    static String item(String guid, int typeNum, String more) {
        // more is appended after the defaults, so a key such as status can appear twice in the
        // text; the tests expect the value from more to take effect.
        return "{'guid':'" + guid + "','content':'" + guid + "','type_num':" + typeNum + ",'status':false,"
                + "'rank':0,'key':'z','reward_fanqie':0,'unit':'','cost':0,'clock_date':[],'update':'2024-10-20',"
                + "'start':null,'task':null,'addgem':0" + (more.isEmpty() ? "" : "," + more) + "}";
    }

    private void store(String... items) {
        // commit writes synchronously, so the service built next reads the new list.
        context.getSharedPreferences("todoList", Context.MODE_PRIVATE).edit()
                .putString("data", "[" + String.join(",", items) + "]").commit();
    }

    private List<View> rows(Class<?> service, int widgetId, String config) {
        // Stored under the same id that the intent carries as EXTRA_APPWIDGET_ID, which is how the
        // service finds this config.
        ExampleAppWidgetConfigure.saveTitlePref(context, widgetId, config);
        List<View> views = new ArrayList<>();
        // The service is built straight from an explicit intent, with no widget placed.
        for (RemoteViews row : launcher.rows(new Intent(context, service)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))) {
            views.add(launcher.apply(row));
        }
        return views;
    }

    private static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        for (View row : rows) {
            titles.add(Launcher.text(row, R.id.aim_title));
        }
        return titles;
    }

    static int image(View row, int viewId) {
        // The Robolectric shadow reports which drawable resource the row's ImageView was given.
        return shadowOf(((ImageView) row.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myRemoteServiceRowsShowEachItem() {
        // Four items with type_num 1, 3, 2, 5 and rank 0, 3, 1, 2; the icon_0 checks below pair
        // those ranks with g_grey, g_red, g_green and g_orange.
        store(item("a", 1, "'status':'true','addgem':5,'reward_fanqie':5,'reward_target':10,'unit':'次'"),
                item("b", 3, "'rank':3,'task':{'target':100,'cost':50},'unit':'km','today_cost':10,"
                        + "'update':'" + day(0) + "','endDate':'" + day(5) + "'"),
                item("c", 2, "'rank':1,'addgem':1,'clock_date':['" + day(0) + "']"),
                item("d", 5, "'rank':2,'addgem':1,'daoshu_date':'" + day(3) + "','jiezhi_date':'" + day(9) + "'"));
        int id = launcher.place(widget_xuanshang.class);
        List<RemoteViews> rows = launcher.rows(id, R.id.xuanshang_list);
        List<List<String>> shown = new ArrayList<>();
        for (RemoteViews row : rows) {
            shown.add(Launcher.texts(launcher.apply(row)));
        }
        // Rows keep the stored order. For b, 50/100 is task cost against target, 5天 follows
        // endDate five days ahead, and +10 is today_cost with update today. For d, 3天 and the date
        // come from daoshu_date. For a, 5积分/10次 comes from reward_fanqie 5, reward_target 10 and
        // unit 次.
        assertEquals(List.of(
                List.of("待办", "a", "5积分/10次", "计时", "打卡"),
                List.of("计量", "b", "50/100", "5天", "+10", "km", "计时", "打卡"),
                List.of("习惯", "c", "计时", "打卡"),
                List.of("倒数日", "d", "3天", day(3), "计时", "打卡")), shown);
        View a = launcher.apply(rows.get(0));
        View b = launcher.apply(rows.get(1));
        View c = launcher.apply(rows.get(2));
        assertEquals(R.drawable.g_grey, image(a, R.id.icon_0));
        assertEquals(R.drawable.g_red, image(b, R.id.icon_0));
        assertEquals(R.drawable.g_green, image(c, R.id.icon_0));
        assertEquals(R.drawable.g_orange, image(launcher.apply(rows.get(3)), R.id.icon_0));
        assertEquals(R.drawable.duigou3, image(a, R.id.icon_1));
        assertEquals(R.drawable.duigou3, image(c, R.id.icon_1));
        // Task cost 50 against target 100 gives progress 50.
        assertEquals(50, ((ProgressBar) b.findViewById(R.id.processBar)).getProgress());
        // Both buttons of a row carry the item's guid plus a type extra naming the button, 打卡 or
        // 计时.
        assertEquals("b", Launcher.fillInIntent(rows.get(1), R.id.button_daka).getStringExtra("guid"));
        assertEquals("打卡", Launcher.fillInIntent(rows.get(1), R.id.button_daka).getStringExtra("type"));
        assertEquals("计时", Launcher.fillInIntent(rows.get(1), R.id.button_jishi).getStringExtra("type"));
    }

    @Test
    public void myRemoteServiceKeepsWhatEachConfigAsksFor() {
        // The t items differ only in key, addgem or task; the j items in start, jiezhi_date and
        // status, all relative to today.
        store(item("t1", 1, "'key':'k'"),
                item("t2", 2, "'addgem':3"),
                item("t3", 3, "'task':{'target':10,'cost':1}"),
                item("j1", 1, "'start':'" + day(-1) + "','jiezhi_date':'" + day(1) + "'"),
                item("j2", 1, "'start':'" + day(1) + "'"),
                item("j3", 1, "'start':'" + day(-2) + "','jiezhi_date':'" + day(-1) + "'"),
                item("j4", 1, "'status':true,'start':'" + day(-1) + "'"),
                item("j5", 1, "'start':'" + day(0) + "'"));
        assertEquals(List.of("t1"), titles(rows(MyRemoteService.class, 1, "{'key':'k','type':'todo'}")));
        // Key 测试 matches no item, yet richang and xuanshang both list t2 and t3 while leaving out
        // t1 and every j item, all of which are type_num 1.
        assertEquals(List.of("t2", "t3"), titles(rows(MyRemoteService.class, 2, "{'key':'测试','type':'richang'}")));
        assertEquals(List.of("t2", "t3"), titles(rows(MyRemoteService.class, 3, "{'key':'测试','type':'xuanshang'}")));
        List<View> jihua = rows(MyRemoteService.class, 4, "{'key':'测试','type':'jihua'}");
        // j1 started yesterday and ends tomorrow, and j5 starts today; j2 starts tomorrow, j3
        // ended yesterday and j4 is done, so all three are left out.
        assertEquals(List.of("j1", "j5"), titles(jihua));
        // jiezhi_date one day ahead gives 1天.
        assertEquals("1天", Launcher.text(jihua.get(0), R.id.task_days));
        // With no config stored for the widget, no rows are served even though items exist.
        assertEquals(List.of(), titles(rows(MyRemoteService.class, 5, null)));
    }

    @Test
    public void withNoStoredListTheSeededDefaultIsShown() {
        // Nothing was stored, so the service serves its seeded items 早起 and 跑步 and writes the seed
        // back, which the next assert checks.
        assertEquals(List.of("早起", "跑步"), titles(rows(MyRemoteService.class, 1, "{'key':'测试','type':'richang'}")));
        assertNotNull(context.getSharedPreferences("todoList", Context.MODE_PRIVATE).getString("data", null));
    }

    @Test
    public void widgetRemoteServiceServesTheItemsWithATask() {
        store(item("a", 1, ""), item("b", 3, "'task':{'target':10,'cost':1}"));
        int id = launcher.place(widget_mubiao.class);
        List<RemoteViews> rows = launcher.rows(id, R.id.xuanshang_list);
        // Only b has a task, so exactly one row is served.
        assertEquals(1, rows.size());
        assertEquals("b", Launcher.text(launcher.apply(rows.get(0)), R.id.aim_title));
        assertEquals("b", Launcher.fillInIntent(rows.get(0), R.id.button_jishi).getStringExtra("guid"));
    }

    @Test
    public void widgetRemoteService2ShowsGoalProgressAndDaysLeft() {
        // Nothing is stored and no config is needed; row 1 of the seed is 跑步.
        List<View> rows = rows(widget_RemoteService2.class, 1, null);
        View run = rows.get(1);
        assertEquals("计量", Launcher.text(run, R.id.type_name));
        assertEquals("跑步", Launcher.text(run, R.id.aim_title));
        // Worked example: task cost 50 of target 100 with unit km reads 目标50/100km, and the
        // progress bar is 50.
        assertEquals("目标50/100km", Launcher.text(run, R.id.task_aim));
        assertEquals(50, ((ProgressBar) run.findViewById(R.id.progressBar)).getProgress());
        // Days from today to the seed's fixed date; once that date has passed this is negative and
        // the text shows the negative number.
        long daysLeft = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2024-10-20"));
        assertEquals("还有" + daysLeft + "天", Launcher.text(run, R.id.day_text));
        assertEquals("习惯", Launcher.text(rows.get(0), R.id.type_name));
        // The habit row's target reads 0/1.
        assertEquals("目标0/1", Launcher.text(rows.get(0), R.id.task_aim));
    }

    @Test
    public void jobServicesServeTheItemsOfTheConfiguredKey() {
        // c's key is JSON null, which matches neither config.
        store(item("a", 1, "'key':'k'"), item("b", 1, "'key':'z'"), item("c", 1, "'key':null"));
        // Both job services filter by the config's key, one finding a and the other b.
        assertEquals(List.of("a"), titles(rows(widget_RemoteService_job.class, 1, "{'key':'k'}")));
        assertEquals(List.of("b"), titles(rows(widget_RemoteService_job1.class, 2, "{'key':'z'}")));
        // Without a stored config, the job service serves nothing.
        assertEquals(List.of(), titles(rows(widget_RemoteService_job.class, 3, null)));
    }
}
