/*
 * Wraps the spinner_penalite layout, which is a single TextView with no children; both the root
 * and spinnerTarget refer to that one view.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import finnish.skittles.R;

public final class SpinnerPenaliteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTarget;

  private SpinnerPenaliteBinding(@NonNull TextView rootView, @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    this.spinnerTarget = spinnerTarget;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPenaliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPenaliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_penalite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPenaliteBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check keeps a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, cast once more; a root that is not a TextView throws
    // ClassCastException here.
    TextView spinnerTarget = (TextView) rootView;

    return new SpinnerPenaliteBinding((TextView) rootView, spinnerTarget);
  }
}
