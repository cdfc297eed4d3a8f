package uts.sdk.modules.todoWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * success is never null and defaults to false; error stays null when unset.
 */
open class SyncResult (
    @JsonNotNull
    var success: Boolean = false,
    var error: String? = null,
) : UTSObject()
