/*
 * Stand-in for androidx.viewbinding:viewbinding, which Maven does not serve here: the lookup that the
 * generated bindings in finnish.skittles.databinding call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The first view with this id among the root's children and their descendants, or null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup groupe = (ViewGroup) rootView;
        for (int i = 0; i < groupe.getChildCount(); i++) {
            View enfant = groupe.getChildAt(i);
            View vue = enfant.getId() == id ? enfant : findChildViewById(enfant, id);
            if (vue != null) {
                return (T) vue;
            }
        }
        return null;
    }
}
