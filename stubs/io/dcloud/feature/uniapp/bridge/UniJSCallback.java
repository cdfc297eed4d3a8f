/*
 * Stand-in for the uni-app runtime's JS callback; the runtime (the host) implements it.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /** Answers the JS caller; the callback is released afterwards. */
    void invoke(Object data);

    /** Answers the JS caller and keeps the callback usable for further answers. */
    void invokeAndKeepAlive(Object data);
}
