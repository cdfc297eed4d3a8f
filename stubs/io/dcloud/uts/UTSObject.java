/*
 * Stand-in for the uni-app x runtime's base of UTS object types.
 */
package io.dcloud.uts;

public class UTSObject {
}
