package com.example.Scanqrmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home-screen launcher's part under Robolectric: it places widgets, forwards their taps and
 * binds the list services that their adapter intents name.
 */
final class Launcher {
    final Context context;
    final AppWidgetManager manager;
    private int nextId = 100;

    Launcher(Context context) {
        this.context = context;
        manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        // Every redraw makes a new view, so that a test sees which widgets were redrawn.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
    }

    /** Binds a new instance of the provider and sends what the system sends: ENABLED for its first one, then UPDATE. */
    int place(ComponentName provider) {
        boolean first = manager.getAppWidgetIds(provider).length == 0;
        int id = nextId++;
        manager.bindAppWidgetIdIfAllowed(id, provider);
        if (first) {
            deliver(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        }
        update(provider, id);
        return id;
    }

    /** The system's update of one placed instance. */
    void update(ComponentName provider, int id) {
        deliver(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
    }

    int place(Class<?> provider) {
        return place(new ComponentName(context, provider));
    }

    /**
     * Hands a system broadcast to a new instance of the provider, as the system does. (Robolectric
     * would hand an APPWIDGET_UPDATE to every receiver whose filter names it, whatever its target.)
     */
    void deliver(ComponentName provider, Intent intent) {
        try {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(provider.getClassName())
                    .getDeclaredConstructor().newInstance();
            receiver.onReceive(context, intent.setComponent(provider));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    View view(int id) {
        return shadowOf(manager).getViewFor(id);
    }

    static String text(View root, int viewId) {
        return ((TextView) root.findViewById(viewId)).getText().toString();
    }

    /** Taps a view of the placed widget: its click PendingIntent goes out. */
    void tap(int id, int viewId) {
        view(id).findViewById(viewId).performClick();
        idle();
    }

    /** The rows that the service named by the list's adapter intent serves, as the launcher asks for them. */
    List<RemoteViews> rows(int id, int listId) {
        RemoteViewsAdapter adapter = ReflectionHelpers.getField(view(id).findViewById(listId), "mRemoteAdapter");
        return rows(adapter.getRemoteViewsServiceIntent());
    }

    /** Binds the RemoteViewsService that the intent names and asks its factory for every row. */
    List<RemoteViews> rows(Intent intent) {
        RemoteViewsService service;
        try {
            service = Robolectric.buildService(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(RemoteViewsService.class),
                    intent).create().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        List<RemoteViews> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            rows.add(factory.getViewAt(i));
        }
        return rows;
    }

    View apply(RemoteViews row) {
        return row.apply(context, new FrameLayout(context));
    }

    /** Taps a button of a list row: its fill-in intent is merged into the list's template and sent. */
    void tapRow(int id, int listId, RemoteViews row, int buttonId) {
        send((PendingIntent) view(id).findViewById(listId).getTag(), fillInIntent(row, buttonId));
    }

    void send(PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    static Intent fillInIntent(RemoteViews row, int viewId) {
        for (Object action : (List<?>) ReflectionHelpers.getField(row, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")
                    && (int) ReflectionHelpers.getField(action, "mViewId") == viewId) {
                return ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
            }
        }
        throw new AssertionError("no fill-in intent on view " + viewId);
    }

    /** The texts a view shows, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
