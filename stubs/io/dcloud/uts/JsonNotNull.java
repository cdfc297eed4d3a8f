/*
 * Stand-in for the uni-app x runtime's marker of fields that JSON must never leave null.
 */
package io.dcloud.uts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNotNull {
}
