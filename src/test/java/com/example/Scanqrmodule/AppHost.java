package com.example.Scanqrmodule;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RemoteViews;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric with its own manifest and resources, doing the hosts' part: as
 * the launcher it places one instance of each widget provider the manifest declares; as the uni-app
 * runtime it creates ScanQrModule and, given a todo-list JSON file, calls processData_todoList.
 * Then it prints what every placed widget shows, list rows included.
 */
public class AppHost {

    public static void main(String[] args) {
        System.setProperty("apphost.todo", args.length > 0 ? args[0] : "");
        // Exit code 0 only when the single test passed, so any exception in start ends the process
        // with 1.
        System.exit(new JUnitCore().run(Run.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            // Under another runner the property may be unset; start treats the resulting null the
            // same as an empty path.
            AppHost.start(System.getProperty("apphost.todo"), System.out);
        }
    }

    static void start(String todoFile, PrintStream out) throws IOException, JSONException {
        Context context = RuntimeEnvironment.getApplication();
        Launcher launcher = new Launcher(context);
        Map<Integer, ComponentName> placed = new LinkedHashMap<>();
        // Restricting the query to this package finds only this app's receivers whose manifest
        // filter names APPWIDGET_UPDATE.
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()), 0)) {
            ComponentName provider = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // Keyed by the id the launcher assigned; LinkedHashMap keeps the query order, so
            // widgets print in placement order.
            placed.put(launcher.place(provider), provider);
        }

        ScanQrModule module = new ScanQrModule();
        // An SDK instance over the Robolectric application is attached before any module method is
        // called, as ScanQrModuleTest also does in its @Before.
        module.mUniSDKInstance = new UniSDKInstance(context);
        if (todoFile != null && !todoFile.isEmpty()) {
            String todoList = new String(Files.readAllBytes(Paths.get(todoFile)), StandardCharsets.UTF_8);
            String args = new JSONObject().put("todoList", todoList).toString();
            module.processData_todoList(args, new UniJSCallback() {
                @Override
                public void invoke(Object data) {
                    out.println("processData_todoList: " + data);
                }

                @Override
                public void invokeAndKeepAlive(Object data) {
                    invoke(data);
                }
            });
            // Runs the broadcasts and redraws that the call queued, so the views printed below
            // already show the new list.
            Launcher.idle();
        }

        for (Map.Entry<Integer, ComponentName> widget : placed.entrySet()) {
            int id = widget.getKey();
            // Launcher recreates a view on every update, so this is the widget's latest drawing.
            View view = launcher.view(id);
            out.println(widget.getValue().getShortClassName() + " #" + id + ": " + Launcher.texts(view));
            // Only a widget whose layout holds one of the known list ids gets rows printed; the
            // rest print just their texts.
            AdapterView<?> list = findList(view);
            if (list != null) {
                // Each row comes from the service named by the list's adapter intent, is applied
                // into a fresh view and printed indented under its widget.
                for (RemoteViews row : launcher.rows(id, list.getId())) {
                    out.println("    " + Launcher.texts(launcher.apply(row)));
                }
            }
        }
    }

    private static AdapterView<?> findList(View view) {
        // The ids are tried in order, so a layout containing both yields widget_list.
        for (int listId : new int[]{R.id.widget_list, R.id.xuanshang_list}) {
            View list = view.findViewById(listId);
            if (list != null) {
                return (AdapterView<?>) list;
            }
        }
        return null;
    }
}
