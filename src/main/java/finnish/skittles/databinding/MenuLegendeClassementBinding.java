/*
 * Wraps the menu_legende_classement layout, whose only bound view is its CardView root. bind
 * checks no child ids, so it fails only on a null root or one that is not a CardView.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import finnish.skittles.R;

public final class MenuLegendeClassementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private MenuLegendeClassementBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLegendeClassementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLegendeClassementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_legende_classement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLegendeClassementBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this explicit check is what stops a null root from being stored;
    // the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuLegendeClassementBinding((CardView) rootView);
  }
}
