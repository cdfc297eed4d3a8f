/*
 * Stand-in for the uni-app x runtime's array type: a plain list.
 */
package io.dcloud.uts;

import java.util.ArrayList;

public class UTSArray<E> extends ArrayList<E> {
}
