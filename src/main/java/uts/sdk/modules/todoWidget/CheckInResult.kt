package uts.sdk.modules.todoWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * success is never null and defaults to false; the other fields stay null when unset.
 */
open class CheckInResult (
    @JsonNotNull
    var success: Boolean = false,
    var message: String? = null,
    var error: String? = null,
    var todoItem: TodoItem? = null,
) : UTSObject()
