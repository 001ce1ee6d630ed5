/*
 * Binds the listview_scores layout, whose root is a single ImageView with no children. inflate
 * builds the view and passes it to bind. bind checks for null and then exposes the view both as
 * the root and as the score field.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import finnish.skittles.R;

public final class ListviewScoresBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same ImageView as the root; the layout has no other view.
   */
  @NonNull
  public final ImageView score;

  private ListviewScoresBinding(@NonNull ImageView rootView, @NonNull ImageView score) {
    this.rootView = rootView;
    this.score = score;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the ImageView itself is returned while still taking the
    // parent's layout params. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listview_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewScoresBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail on a null root, and the casts below accept
    // null. Without this check, a null root would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here. Otherwise score and getRoot
    // return the same object.
    ImageView score = (ImageView) rootView;

    return new ListviewScoresBinding((ImageView) rootView, score);
  }
}
