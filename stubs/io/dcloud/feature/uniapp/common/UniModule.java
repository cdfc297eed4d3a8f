/*
 * Stand-in for the uni-app runtime's module base class (the runtime is not served by any
 * registry). The host creates the module and hands it its instance.
 */
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    /** The host instance that created this module; set by the host before any JS call. */
    public UniSDKInstance mUniSDKInstance;
}
