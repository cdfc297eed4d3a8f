/*
 * Stand-in for androidx.viewbinding (served only outside the registries reached here).
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
