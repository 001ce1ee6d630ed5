/*
 * Gives typed access to the menu_photo layout: a CardView root with two ImageButtons,
 * imageButtonCharger and imageButtonPrendre. Both inflate overloads end in bind, which finds the
 * two in that order. It either returns an instance with both set or throws with the first missing
 * one's resource name.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class MenuPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imageButtonCharger;

  @NonNull
  public final ImageButton imageButtonPrendre;

  private MenuPhotoBinding(@NonNull CardView rootView, @NonNull ImageButton imageButtonCharger,
      @NonNull ImageButton imageButtonPrendre) {
    this.rootView = rootView;
    this.imageButtonCharger = imageButtonCharger;
    this.imageButtonPrendre = imageButtonPrendre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params; addView below attaches when asked and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.menu_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right one. For example, if
      // imageButtonCharger is present but imageButtonPrendre is not, the message names
      // imageButtonPrendre.
      id = R.id.imageButtonCharger;
      ImageButton imageButtonCharger = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCharger == null) {
        break missingId;
      }

      id = R.id.imageButtonPrendre;
      ImageButton imageButtonPrendre = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrendre == null) {
        break missingId;
      }

      // The CardView cast happens only after both children were found.
      return new MenuPhotoBinding((CardView) rootView, imageButtonCharger, imageButtonPrendre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
