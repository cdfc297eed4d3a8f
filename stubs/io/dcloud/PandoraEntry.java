/*
 * Stand-in for the uni-app runtime's entry activity, the app's launcher activity (the runtime
 * itself is not rebuilt here): a plain activity that the widgets' taps start.
 */
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
