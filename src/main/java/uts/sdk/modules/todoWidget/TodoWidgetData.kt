package uts.sdk.modules.todoWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class TodoWidgetData (
    @JsonNotNull
    var todos: UTSArray<TodoItem>,
    @JsonNotNull
    var totalCount: Number,
    @JsonNotNull
    var completedCount: Number,
    @JsonNotNull
    var todayCount: Number,
    @JsonNotNull
    var lastUpdateTime: String,
) : UTSObject()
