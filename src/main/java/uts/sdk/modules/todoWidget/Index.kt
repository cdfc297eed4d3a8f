package uts.sdk.modules.todoWidget

import io.dcloud.uts.UTSArray

/**
 * 同步待办事项数据到桌面小组件（Android平台暂不支持，始终返回失败）
 */
fun syncTodoToWidget(todoData: TodoWidgetData): SyncResult {
	return SyncResult(success = false, error = "Android平台暂不支持此功能")
}

/**
 * 更新待办事项数据（Android平台暂不支持，始终返回失败）
 */
fun updateTodoData(todoData: TodoWidgetData): SyncResult {
	return SyncResult(success = false, error = "Android平台暂不支持此功能")
}

/**
 * 获取待办事项数据（Android平台始终返回 null）
 */
fun getTodoData(): TodoWidgetData? {
	return null
}

/**
 * 打卡操作（Android平台暂不支持，始终返回失败）
 */
fun checkInTodo(todoId: String): CheckInResult {
	return CheckInResult(success = false, error = "Android平台暂不支持此功能")
}

/**
 * 切换待办完成状态（Android平台暂不支持，始终返回失败）
 */
fun toggleTodoStatus(todoId: String, isCompleted: Boolean): CheckInResult {
	return CheckInResult(success = false, error = "Android平台暂不支持此功能")
}

/**
 * 获取所有待办formId列表（Android平台始终返回空列表）
 */
fun getAllTodoFormIds(): UTSArray<String> {
	// A new empty array is built on each call, so a caller that adds to it does not change what
	// later calls return.
	return UTSArray()
}

/**
 * 注册待办formId（Android平台暂不支持，始终返回失败）
 */
fun registerTodoFormId(formId: String): SyncResult {
	return SyncResult(success = false, error = "Android平台暂不支持此功能")
}

/**
 * 移除待办formId（Android平台暂不支持，始终返回失败）
 */
fun unregisterTodoFormId(formId: String): SyncResult {
	return SyncResult(success = false, error = "Android平台暂不支持此功能")
}

/**
 * 同步待办事项数据到桌面小组件（JS API）
 */
fun syncTodoToWidgetByJs(todoData: TodoWidgetDataJSONObject): SyncResult {
	val data: TodoWidgetData = TodoWidgetData(
		todos = todoData.todos,
		totalCount = todoData.totalCount,
		completedCount = todoData.completedCount,
		todayCount = todoData.todayCount,
		lastUpdateTime = todoData.lastUpdateTime,)
	return syncTodoToWidget(data)
}

/**
 * 获取待办事项数据（JS API）
 */
fun getTodoDataByJs(): TodoWidgetData? {
	return getTodoData()
}

/**
 * 更新待办事项数据（JS API）
 */
fun updateTodoDataByJs(todoData: TodoWidgetDataJSONObject): SyncResult {
	val data: TodoWidgetData = TodoWidgetData(
		todos = todoData.todos,
		totalCount = todoData.totalCount,
		completedCount = todoData.completedCount,
		todayCount = todoData.todayCount,
		lastUpdateTime = todoData.lastUpdateTime,)
	return updateTodoData(data)
}

/**
 * 打卡操作（JS API）
 */
fun checkInTodoByJs(todoId: String): CheckInResult {
	return checkInTodo(todoId)
}

/**
 * 切换待办完成状态（JS API）
 */
fun toggleTodoStatusByJs(todoId: String, isCompleted: Boolean): CheckInResult {
	return toggleTodoStatus(todoId, isCompleted)
}

/**
 * 获取所有待办formId列表（JS API）
 */
fun getAllTodoFormIdsByJs(): UTSArray<String> {
	return getAllTodoFormIds()
}

/**
 * 注册待办formId（JS API）
 */
fun registerTodoFormIdByJs(formId: String): SyncResult {
	return registerTodoFormId(formId)
}

/**
 * 移除待办formId（JS API）
 */
fun unregisterTodoFormIdByJs(formId: String): SyncResult {
	return unregisterTodoFormId(formId)
}
