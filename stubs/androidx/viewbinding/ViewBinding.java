/*
 * Stand-in for androidx.viewbinding:viewbinding, which Maven does not serve here: the one member that
 * the generated bindings in finnish.skittles.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
