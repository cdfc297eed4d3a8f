package uts.sdk.modules.todoWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * id, title, isCompleted and priority must never be null. isCompleted defaults to false, and every
 * other field is optional.
 */
open class TodoItem (
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var title: String,
    @JsonNotNull
    var isCompleted: Boolean = false,
    @JsonNotNull
    var priority: Number,
    var dueDate: String? = null,
    var category: String? = null,
    var reward_fanqie: Number? = null,
    var type_num: Number? = null,
    var clock_date: UTSArray<String>? = null,
    var xiguan: Boolean? = null,
    var cost: Number? = null,
    var unit: String? = null,
    var countdown_date: String? = null,
    var countdown_days: Number? = null,
    var is_countdown: Boolean? = null,
) : UTSObject()
