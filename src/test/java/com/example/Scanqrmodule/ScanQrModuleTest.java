package com.example.Scanqrmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The module's JS methods as the uni-app runtime calls them. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrModuleTest {
    /**
     * Single-quoted JSON fits inside the double-quoted argument without escaping; the tests expect
     * it stored exactly as given.
     */
    static final String TODO = "[{'guid':'a1','content':'读书','type_num':1,'status':false,'key':'k','rank':0,"
            + "'reward_fanqie':0,'unit':'','cost':0,'clock_date':[],'update':'2024-10-20','addgem':5}]";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new Launcher per test instance, so widget ids restart at 100 in every test.
     */
    private final Launcher launcher = new Launcher(context);
    private final ScanQrModule module = new ScanQrModule();
    private final Callback callback = new Callback();

    /** The runtime's callback: what was answered, and whether it was kept alive. */
    static class Callback implements UniJSCallback {
        final List<Object> answers = new ArrayList<>();
        final List<Object> keptAlive = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            keptAlive.add(data);
        }
    }

    @Before
    public void createModule() {
        module.mUniSDKInstance = new UniSDKInstance(context);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void processDataStoresTheValueAndRedrawsNewAppWidgets() {
        int id = launcher.place(NewAppWidget.class);
        // The config is saved after placement, so its title can show only if processData redraws
        // NewAppWidget.
        ExampleAppWidgetConfigure.saveTitlePref(context, id, "{'title':'新标题','guid':'g1'}");
        // The key's value is itself a string, expected verbatim under data in targets.
        module.processData("{\"key\":\"{'jifen_data':null}\"}", callback);
        assertEquals(List.of("处理完成"), callback.answers);
        assertEquals("{'jifen_data':null}", prefs("targets").getString("data", null));
        assertEquals("新标题", Launcher.text(launcher.view(id), R.id.text_title));
    }

    @Test
    public void badArgumentsAnswer参数错误AndKeepTheCallback() {
        // Seeded with an empty list so the final assert can see it removed even though every call
        // fails.
        prefs("excute_list").edit().putString("data", "[]").commit();
        module.processData("not json", callback);
        module.processData("{\"other\":1}", callback);
        module.processData_todoList("{\"todoList\":", callback);
        module.processData_todoList("{}", callback);
        assertEquals(List.of("参数错误", "参数错误", "参数错误", "参数错误"), callback.keptAlive);
        assertTrue(callback.answers.isEmpty());
        assertNull(prefs("targets").getString("data", null));
        assertNull(prefs("todoList").getString("data", null));
        // the old records are cleared before the argument is read
        assertNull(prefs("excute_list").getString("data", null));
    }

    @Test
    public void processDataTodoListStoresTheListAndRedrawsItsWidgets() {
        int richang = launcher.place(widget_richang.class);
        int newAppWidget = launcher.place(NewAppWidget.class);
        int jihua = launcher.place(widget_jihua.class);
        // Launcher makes a new view on each update, so a different object afterwards shows the
        // widget was redrawn.
        View[] before = {launcher.view(richang), launcher.view(newAppWidget), launcher.view(jihua)};
        prefs("excute_list").edit().putString("data", "[]").commit();
        module.processData_todoList("{\"todoList\":\"" + TODO + "\"}", callback);
        assertEquals(List.of("处理完成"), callback.answers);
        assertEquals(TODO, prefs("todoList").getString("data", null));
        // Storing a new list removes the stored check-in records.
        assertNull(prefs("excute_list").getString("data", null));
        assertNotSame(before[0], launcher.view(richang));
        assertNotSame(before[1], launcher.view(newAppWidget));
        assertNotSame(before[2], launcher.view(jihua));
    }

    @Test
    public void getDataListsTheWidgetConfigs() {
        int id = launcher.place(widget_richang.class);
        module.getData(callback);
        String lines = (String) callback.answers.get(0);
        // Placing one widget_richang stores one config, answered as a single prefix_<id> : <json>
        // line.
        assertEquals(1, lines.split("\n").length);
        assertTrue(lines, lines.startsWith("prefix_" + id + " : {"));
        assertTrue(lines, lines.contains("\"type\":\"richang\""));
    }

    @Test
    public void getExcuteAnswersTheCheckInRecords() {
        // answers fills in order: processData_todoList's 处理完成, get_excute before any check-in,
        // then get_excute after tapping 打卡 on row 0.
        int id = launcher.place(widget_xuanshang.class);
        module.processData_todoList("{\"todoList\":\"" + TODO + "\"}", callback);
        module.get_excute(callback);
        launcher.tapRow(id, R.id.xuanshang_list, launcher.rows(id, R.id.xuanshang_list).get(0), R.id.button_daka);
        module.get_excute(callback);
        // With no records, get_excute answers 空的.
        assertEquals("空的", callback.answers.get(1));
        String records = (String) callback.answers.get(2);
        assertTrue(records, records.startsWith("[{") && records.contains("\"guid\":\"a1\""));
    }

    @Test
    public void initScanAnswersThePathATapLeftUntilClearPass() {
        // The broadcast leaves the store path behind; initScan answers it once, and after
        // clear_pass answers an empty string.
        context.sendBroadcast(new Intent(context, NewAppWidget.class).setAction("navigateTo_store"));
        Launcher.idle();
        module.initScan(callback);
        module.clear_pass();
        module.initScan(callback);
        // The escaped slashes are how org.json writes / inside strings.
        assertEquals(List.of("{\"path\":\"\\/pages\\/subPack\\/store\"}", ""), callback.answers);
    }

    @Test
    public void passDataStoresTheJsonAndRedrawsNewAppWidgetsWithTheirLayout() throws Exception {
        int id = launcher.place(NewAppWidget.class);
        ExampleAppWidgetConfigure.saveTitlePref(context, id, "{'title':'标题'}");
        // Redraws id directly so its title shows the saved config before passData runs.
        NewAppWidget.updateAppWidget(context, launcher.manager, id);
        // Placing a second instance sends an update for the new id only.
        launcher.place(NewAppWidget.class);
        assertEquals("标题", Launcher.text(launcher.view(id), R.id.text_title));
        module.passData("{\"a\":1}", callback);
        assertEquals("{\"a\":1}", prefs("todolist").getString("json_data", null));
        assertEquals(List.of("处理完成"), callback.answers);
        assertEquals("标题", Launcher.text(launcher.view(id), R.id.text_title));
        // After the redraw the refresh button still has its click handler.
        assertTrue(launcher.view(id).findViewById(R.id.button_refresh).hasOnClickListeners());
    }

    @Test
    public void refreshJobIsScheduledDailyAndRedrawsNewAppWidgets() {
        int id = launcher.place(NewAppWidget.class);
        module.create_refreshJob();
        // Job id 1 is where create_refreshJob's job is expected.
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(1);
        assertTrue(job.isPeriodic());
        // 24 hours in milliseconds, 86,400,000, which fits in an int.
        assertEquals(24 * 60 * 60 * 1000, job.getIntervalMillis());
        assertEquals(WidgetRefreshJobService.class.getName(), job.getService().getClassName());
        View before = launcher.view(id);
        // onStartJob returns false with null parameters, and the NewAppWidget view is new
        // afterwards.
        assertTrue(!Robolectric.setupService(WidgetRefreshJobService.class).onStartJob(null));
        assertNotSame(before, launcher.view(id));
    }

    @Test
    public void someMethodPinsAMyRemoteAppWidgetWhereTheLauncherSupportsIt() {
        ComponentName provider = new ComponentName(context, MyRemoteAppWidget.class);
        // Without pin support the call answers false and pins nothing; once support is on, it
        // answers true and one instance appears after the looper drains.
        module.someMethod(callback);
        assertEquals(0, launcher.manager.getAppWidgetIds(provider).length);
        shadowOf(launcher.manager).setRequestPinAppWidgetSupported(true);
        module.someMethod(callback);
        Launcher.idle();
        assertEquals(1, launcher.manager.getAppWidgetIds(provider).length);
        assertEquals(List.of(false, true), callback.answers);
        // Android refuses a PendingIntent without FLAG_MUTABLE or FLAG_IMMUTABLE for apps targeting S and above.
        PendingIntent success = PendingIntent.getBroadcast(context, 0, new Intent(context, MyRemoteAppWidget.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // FLAG_NO_CREATE returns the PendingIntent already made for MyRemoteAppWidget without
        // creating one, and its flags must include one of the two mutability flags.
        assertTrue((shadowOf(success).getFlags() & (PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_IMMUTABLE)) != 0);
    }
}
