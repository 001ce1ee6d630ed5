/*
 * Wraps the view tree of R.layout.activity_a_propos, whose root is a LinearLayout, and exposes its
 * one required child, the ImageButton with id imageButtonPrecedent. Both inflate overloads end in
 * bind, and bind can also be called on a tree that is already inflated. bind looks the child up
 * and throws if it is absent, so any binding it returns holds a non-null view.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityAProposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonPrecedent;

  private ActivityAProposBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonPrecedent) {
    this.rootView = rootView;
    this.imageButtonPrecedent = imageButtonPrecedent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAProposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAProposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the next step, so setting attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_a_propos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAProposBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error reported below.
    int id;
    missingId: {
      id = R.id.imageButtonPrecedent;
      ImageButton imageButtonPrecedent = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrecedent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even when the
      // child was found.
      return new ActivityAProposBinding((LinearLayout) rootView, imageButtonPrecedent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
