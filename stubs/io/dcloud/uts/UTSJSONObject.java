/*
 * Stand-in for the uni-app x runtime's JSON object type that JS arguments arrive as.
 */
package io.dcloud.uts;

public class UTSJSONObject {
}
