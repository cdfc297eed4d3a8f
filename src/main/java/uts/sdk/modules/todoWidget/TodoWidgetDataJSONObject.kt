package uts.sdk.modules.todoWidget

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Each field is lateinit, so reading one before it is assigned throws.
 */
open class TodoWidgetDataJSONObject : UTSJSONObject() {
    lateinit var todos: UTSArray<TodoItem>
    lateinit var totalCount: Number
    lateinit var completedCount: Number
    lateinit var todayCount: Number
    lateinit var lastUpdateTime: String
}
