package com.example.Scanqrmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import io.dcloud.feature.uniapp.UniSDKInstance;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The widgets as the launcher places them and forwards their taps. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Launcher launcher = new Launcher(context);

    /** Every provider the manifest declares, placed, shows its layout with its click intents and list adapter. */
    @Test
    public void everyDeclaredProviderRendersItsLayout() {
        // Expected views by provider simple name; the size check below makes this map the complete
        // provider list.
        Map<String, int[]> shows = new HashMap<>();
        shows.put("NewAppWidget", new int[]{R.id.button_refresh, R.id.button_refresh2, R.id.xuanshang_refresh, R.id.widget_list});
        shows.put("NewAppWidget2", new int[]{R.id.appwidget_text});
        shows.put("MyRemoteAppWidget", new int[]{R.id.widget_list});
        shows.put("beibao", new int[]{R.id.jump_to_app_button});
        shows.put("mianban", new int[]{R.id.jifen_all, R.id.jifen_day, R.id.jifen_month, R.id.jifen_week});
        for (String list : new String[]{"widget_richang", "widget_jihua", "widget_xuanshang", "widget_mubiao"}) {
            shows.put(list, new int[]{R.id.xuanshang_refresh, R.id.xuanshang_list});
        }
        List<ResolveInfo> providers = context.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        // One entry per declared provider, so a provider added to the manifest without an entry
        // here fails.
        assertEquals(shows.size(), providers.size());
        for (ResolveInfo info : providers) {
            // Each provider must carry appwidget-provider metadata.
            assertNotNull(info.activityInfo.name, info.activityInfo.metaData.get(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            String name = info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1);
            View view = launcher.view(launcher.place(new ComponentName(context, info.activityInfo.name)));
            for (int viewId : shows.get(name)) {
                View shown = view.findViewById(viewId);
                assertNotNull(name, shown);
                // A list passes when an adapter was set on it; any other view passes with a click
                // handler or non-empty text.
                assertTrue(name, shown instanceof AbsListView
                        ? ReflectionHelpers.getField(shown, "mRemoteAdapter") != null
                        : shown.hasOnClickListeners() || Launcher.text(view, viewId).length() > 0);
            }
        }
    }

    /**
     * a is type_num 1; b is type_num 2 with task cost 2 of 10; c is type_num 3 with cost 5,
     * today_cost 1 and task cost 50 of 100.
     */
    private static final String TODO = "[" + ListRowsTest.item("a", 1, "'addgem':1") + ","
            + ListRowsTest.item("b", 2, "'addgem':1,'task':{'target':10,'cost':2}") + ","
            + ListRowsTest.item("c", 3, "'addgem':1,'cost':5,'today_cost':1,'task':{'target':100,'cost':50}") + "]";

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The tap left this page path in my_prefs and started the app's launch activity in a new task. */
    private void assertOpened(String path) {
        // A null path means the key must be absent.
        assertEquals(path, prefs("my_prefs").getString("path", null));
        // getNextStartedActivity consumes the started intent, so each check sees only its own
        // tap's launch.
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent(),
                started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Cleared so the next check in the same test sees only the next tap's path.
        prefs("my_prefs").edit().clear().commit();
    }

    private void send(Class<?> receiver, String action, int refreshId) {
        // An explicit broadcast reaches only that receiver; refreshId carries a widget id, 0 where
        // none is needed.
        context.sendBroadcast(new Intent(context, receiver).setAction(action).putExtra("refreshId", refreshId));
        Launcher.idle();
    }

    private static final String CLOCK = "{\"path\":\"\\/pages\\/clock1\\/clock\",\"arg\":\"g1\",\"type\":\"fanqie\"}";
    private static final String TODO_PAGE = "{\"path\":\"\\/pages\\/index\\/index\",\"arg\":\"g1\",\"type\":\"todo\"}";
    private static final String BEIBAO = "{\"path\":\"\\/pages\\/subPack\\/beibao\"}";
    private static final String STORE = "{\"path\":\"\\/pages\\/subPack\\/store\"}";
    private static final String CONFIG = "{'title':'标题','guid':'g1','key':'k','type':'todo'}";

    /** The navigation taps of NewAppWidget and MyRemoteAppWidget open their pages. */
    @Test
    public void navigationTapsOpenTheirPages() {
        // Both providers must answer the same taps and broadcasts with the same pages.
        for (Class<?> provider : new Class<?>[]{NewAppWidget.class, MyRemoteAppWidget.class}) {
            int id = launcher.place(provider);
            ExampleAppWidgetConfigure.saveTitlePref(context, id, CONFIG);
            // The update after saving the config lets the buttons' intents use it.
            launcher.update(new ComponentName(context, provider), id);
            launcher.tap(id, R.id.button_refresh);
            assertOpened(CLOCK);
            send(provider, "refresh2", id);
            assertOpened(TODO_PAGE);
            send(provider, "navigateTo_beibao", 0);
            assertOpened(BEIBAO);
            send(provider, "navigateTo_store", 0);
            assertOpened(STORE);
        }
        int beibao = launcher.place(beibao.class);
        launcher.tap(beibao, R.id.jump_to_app_button);
        assertOpened(BEIBAO);
    }

    /** A row's 计时 button opens the timer for its item. */
    @Test
    public void rowTimerTapsOpenTheTimer() {
        prefs("todoList").edit().putString("data", TODO).commit();
        for (Class<?> provider : new Class<?>[]{widget_xuanshang.class, widget_mubiao.class}) {
            int id = launcher.place(provider);
            // Rows are fetched again after the tap, and the guid is read from row 0's own fill-in
            // intent, so the expected path names whichever item each provider lists first.
            launcher.tapRow(id, R.id.xuanshang_list, launcher.rows(id, R.id.xuanshang_list).get(0), R.id.button_jishi);
            String guid = Launcher.fillInIntent(launcher.rows(id, R.id.xuanshang_list).get(0), R.id.button_jishi).getStringExtra("guid");
            assertOpened("{\"path\":\"\\/pages\\/clock1\\/clock\",\"arg\":\"" + guid + "\",\"type\":\"fanqie_todo\"}");
        }
    }

    @Test
    public void aConfigWithoutGuidRemovesThePathAndStillOpensTheApp() {
        prefs("my_prefs").edit().putString("path", "old").commit();
        ExampleAppWidgetConfigure.saveTitlePref(context, 7, "{'title':'t'}");
        // The config has no guid: the old path is removed rather than kept, and the launch
        // activity still starts.
        send(NewAppWidget.class, "refreshId", 7);
        assertOpened(null);
    }

    private JSONObject stored(int index) throws JSONException {
        return new JSONArray(prefs("todoList").getString("data", null)).getJSONObject(index);
    }

    private JSONArray records() throws JSONException {
        return new JSONArray(prefs("excute_list").getString("data", "[]"));
    }

    /** A row's 打卡 in widget_xuanshang updates its item by type, records it and redraws. */
    @Test
    public void xuanshangCheckInUpdatesTheItemByTypeAndRecordsIt() throws Exception {
        prefs("todoList").edit().putString("data", TODO).commit();
        int id = launcher.place(widget_xuanshang.class);
        int richang = launcher.place(widget_richang.class);
        String today = ListRowsTest.day(0);
        // Rows are fetched again for every tap because each check-in changes the stored list; each
        // tap must also redraw widget_richang.
        for (int row = 0; row < 3; row++) {
            View before = launcher.view(richang);
            launcher.tapRow(id, R.id.xuanshang_list, launcher.rows(id, R.id.xuanshang_list).get(row), R.id.button_daka);
            assertNotSame(before, launcher.view(richang));
        }
        // status is written as the string "true", not a boolean.
        assertEquals("true", stored(0).getString("status"));
        assertEquals(today, stored(1).getJSONArray("clock_date").getString(0));
        // Worked example: b's task cost goes from 2 to 3, one per check-in.
        assertEquals(3, stored(1).getJSONObject("task").getInt("cost"));
        // Worked example for c: cost 5 to 15, today_cost 1 to 11 and task cost 50 to 60, each up
        // by 10, which is also the record's cost.
        assertEquals(15, stored(2).getInt("cost"));
        assertEquals(11, stored(2).getInt("today_cost"));
        assertEquals(60, stored(2).getJSONObject("task").getInt("cost"));
        JSONArray records = records();
        assertEquals(3, records.length());
        JSONObject record = records.getJSONObject(2);
        assertEquals("c", record.getString("guid"));
        // The record's cost is stored as the string "10".
        assertEquals("10", record.getString("cost"));
        assertEquals(today, record.getString("date"));
        // date_time begins with the same ISO date followed by a space.
        assertTrue(record.getString("date_time").startsWith(today + " "));
        // the rows show the new state: a and b are ticked
        View a = launcher.apply(launcher.rows(id, R.id.xuanshang_list).get(0));
        assertEquals(R.drawable.duigou3, ListRowsTest.image(a, R.id.icon_1));

        // a done item is unchecked, and a habit already checked in today stores nothing more; neither is recorded
        for (int row = 0; row < 2; row++) {
            launcher.tapRow(id, R.id.xuanshang_list, launcher.rows(id, R.id.xuanshang_list).get(row), R.id.button_daka);
        }
        // Compared as the string "false", matching the string "true" written earlier.
        assertEquals("false", stored(0).getString("status"));
        assertEquals(1, stored(1).getJSONArray("clock_date").length());
        assertEquals(3, records().length());
    }

    /** A row's 打卡 in widget_mubiao appends its record and redraws. */
    @Test
    public void mubiaoCheckInAppendsARecord() throws Exception {
        prefs("todoList").edit().putString("data", TODO).commit();
        prefs("excute_list").edit().putString("data",
                "[{'date':'2024-10-20','date_time':'2024-10-20 8:0:0','guid':'x','cost':'10'}]").commit();
        int id = launcher.place(widget_mubiao.class);
        View before = launcher.view(id);
        // widget_mubiao lists only items with a task, b then c, so row 1 is c and its record cost
        // is 10.
        launcher.tapRow(id, R.id.xuanshang_list, launcher.rows(id, R.id.xuanshang_list).get(1), R.id.button_daka);
        assertNotSame(before, launcher.view(id));
        JSONArray records = records();
        assertEquals(2, records.length());
        assertEquals("x", records.getJSONObject(0).getString("guid"));
        assertEquals("c", records.getJSONObject(1).getString("guid"));
        assertEquals("10", records.getJSONObject(1).getString("cost"));
        LocalDate today = LocalDate.now();
        // Unlike widget_xuanshang's ISO date, this date has no zero padding: month 3, day 7 gives
        // year-3-7.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(),
                records.getJSONObject(1).getString("date"));
    }

    /** Which placed widgets the action redraws. */
    private Set<Integer> redrawnBy(Runnable action, int... ids) {
        Map<Integer, View> before = new HashMap<>();
        for (int id : ids) {
            before.put(id, launcher.view(id));
        }
        action.run();
        Set<Integer> redrawn = new TreeSet<>();
        for (int id : ids) {
            // Identity comparison: an id the action did not update keeps its old view object.
            if (before.get(id) != launcher.view(id)) {
                redrawn.add(id);
            }
        }
        return redrawn;
    }

    /** Each refresh tap and broadcast redraws the widgets it names. */
    @Test
    public void refreshesRedrawTheWidgetsTheyName() {
        int app = launcher.place(NewAppWidget.class);
        int app2 = launcher.place(NewAppWidget.class);
        int richang = launcher.place(widget_richang.class);
        int jihua = launcher.place(widget_jihua.class);
        int xuanshang = launcher.place(widget_xuanshang.class);
        int mubiao = launcher.place(widget_mubiao.class);
        int mubiao2 = launcher.place(widget_mubiao.class);
        int[] all = {app, app2, richang, jihua, xuanshang, mubiao, mubiao2};
        // mubiao's refresh redraws both widget_mubiao instances and nothing else.
        assertEquals(Set.of(mubiao, mubiao2), redrawnBy(() -> launcher.tap(mubiao, R.id.xuanshang_refresh), all));
        // NewAppWidget's xuanshang_refresh redraws both NewAppWidget instances, whichever one was
        // tapped.
        assertEquals(Set.of(app, app2), redrawnBy(() -> launcher.tap(app, R.id.xuanshang_refresh), all));
        assertEquals(Set.of(app, app2), redrawnBy(() -> send(NewAppWidget.class, "refresh3", app), all));
        // refresh_mubiao sent to widget_xuanshang redraws the NewAppWidget instances, not
        // widget_mubiao.
        assertEquals(Set.of(app, app2), redrawnBy(() -> send(widget_xuanshang.class, "refresh_mubiao", app), all));
        // The redrawn NewAppWidget still holds its list.
        assertNotNull(launcher.view(app).findViewById(R.id.widget_list));
        assertEquals(Set.of(richang), redrawnBy(() -> launcher.tap(richang, R.id.xuanshang_refresh), all));
        assertEquals(Set.of(jihua), redrawnBy(() -> launcher.tap(jihua, R.id.xuanshang_refresh), all));
        assertEquals(Set.of(xuanshang), redrawnBy(() -> launcher.tap(xuanshang, R.id.xuanshang_refresh), all));

        // After the taps above, the next scheduled alarm's PendingIntent targets widget_xuanshang;
        // sending it by hand must redraw the NewAppWidget instances.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(widget_xuanshang.class.getName(), fired.getComponent().getClassName());
        assertEquals(Set.of(app, app2), redrawnBy(() -> launcher.send(alarm.operation, null), all));
    }

    /** The mianban widget shows the points that processData stored, 空 while none is stored. */
    @Test
    public void mianbanShowsTheStoredPoints() {
        // Field order pairs with counts 7, 3, 5 and 1: all, week, month, day.
        int[] fields = {R.id.jifen_all, R.id.jifen_week, R.id.jifen_month, R.id.jifen_day};
        View empty = launcher.view(launcher.place(mianban.class));
        for (int field : fields) {
            assertEquals("空", Launcher.text(empty, field));
        }
        ScanQrModule module = new ScanQrModule();
        module.mUniSDKInstance = new UniSDKInstance(context);
        // The key value is a JSON string holding JSON text with jifen_data, hence the doubled
        // escaping.
        module.processData("{\"key\":\"{\\\"jifen_data\\\":{\\\"count_all\\\":7,\\\"count_week\\\":3,"
                + "\\\"count_month\\\":5,\\\"count_day\\\":1}}\"}", new ScanQrModuleTest.Callback());
        // A new instance is placed so its first drawing reads the stored points.
        View shown = launcher.view(launcher.place(mianban.class));
        // Counts show as doubles: 7 becomes 7.0.
        String[] counts = {"7.0", "3.0", "5.0", "1.0"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(counts[i], Launcher.text(shown, fields[i]));
        }
    }

    /** NewAppWidget2's text; MyRemoteAppWidget's toasts and its CLICK_POSITION redraw. */
    @Test
    public void newAppWidget2TextAndMyRemoteAppWidgetToastsAndRowTaps() {
        assertEquals("小组件", Launcher.text(launcher.view(launcher.place(NewAppWidget2.class)), R.id.appwidget_text));

        ComponentName provider = new ComponentName(context, MyRemoteAppWidget.class);
        prefs("todoList").edit().putString("data", "[" + ListRowsTest.item("a", 1, "'key':'k'") + "]").commit();
        int id = launcher.place(provider);
        // The toast comes when the first instance is placed; the second placement adds none, so
        // the count stays 1.
        assertEquals("用户将widget添加桌面了", ShadowToast.getTextOfLatestToast());
        int other = launcher.place(provider);
        assertEquals(1, ShadowToast.shownToastCount());
        ExampleAppWidgetConfigure.saveTitlePref(context, id, CONFIG);
        launcher.update(provider, id);
        assertEquals("标题", Launcher.text(launcher.view(id), R.id.text_title));

        RemoteViews row = launcher.rows(id, R.id.widget_list).get(0);
        // Tapping a row's 打卡 redraws both instances, not only the tapped one.
        assertEquals(Set.of(id, other),
                redrawnBy(() -> launcher.tapRow(id, R.id.widget_list, row, R.id.button_daka), id, other));
        // The redraw keeps the title from the saved config.
        assertEquals("标题", Launcher.text(launcher.view(id), R.id.text_title));

        // A DELETED broadcast for the second instance shows the removal toast.
        launcher.deliver(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, other));
        assertEquals("用户将widget从桌面移除了", ShadowToast.getTextOfLatestToast());
    }
}
