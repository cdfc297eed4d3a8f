/*
 * Runs as the job that ScanQrModule.scheduleWidgetRefreshJob schedules, redrawing every placed
 * NewAppWidget each time it starts. The work runs synchronously inside onStartJob, so the job is
 * reported finished as soon as that returns.
 */
package com.example.Scanqrmodule;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import org.json.JSONException;

public class WidgetRefreshJobService extends JobService {

	@Override
	public boolean onStartJob(JobParameters params) {
		// 执行定时刷新任务
		try {
			// A JSONException from any widget is rethrown unchecked, ending this run.
			refreshWidget();
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		// 返回 false 表示任务已经完成，不需要继续执行异步操作
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// 返回 false 表示任务不需要重新调度
		return false;
	}

	/**
	 * Uses the service itself as the Context for looking up and redrawing widgets.
	 */
	private void refreshWidget() throws JSONException {
		System.out.println("刷新桌面小部件");

		// 修改小部件视图
		ComponentName thisWidget = new ComponentName(WidgetRefreshJobService.this, NewAppWidget.class);

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetRefreshJobService.this);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		System.out.println("---------------------------------------1");

		if (appWidgetIds.length > 0) {

			for (int appWidgetId : appWidgetIds) {
				NewAppWidget.updateAppWidget(this, appWidgetManager, appWidgetId);
			}
		}
	}
}
