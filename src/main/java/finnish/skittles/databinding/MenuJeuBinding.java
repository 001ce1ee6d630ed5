/*
 * Gives typed access to the four LinearLayout children of the menu_jeu layout, whose root is a
 * CardView. Both inflate overloads funnel into bind, which checks buttonFin, buttonQuitter,
 * buttonRecommencer and buttonRegles in that order. Unless all of them exist, it throws, naming
 * the first absent one.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class MenuJeuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonFin;

  @NonNull
  public final LinearLayout buttonQuitter;

  @NonNull
  public final LinearLayout buttonRecommencer;

  @NonNull
  public final LinearLayout buttonRegles;

  private MenuJeuBinding(@NonNull CardView rootView, @NonNull LinearLayout buttonFin,
      @NonNull LinearLayout buttonQuitter, @NonNull LinearLayout buttonRecommencer,
      @NonNull LinearLayout buttonRegles) {
    this.rootView = rootView;
    this.buttonFin = buttonFin;
    this.buttonQuitter = buttonQuitter;
    this.buttonRecommencer = buttonRecommencer;
    this.buttonRegles = buttonRegles;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuJeuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuJeuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.menu_jeu, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuJeuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets a break report the right view. For example,
      // with buttonQuitter absent, id ends as R.id.buttonQuitter and the last two checks never
      // run.
      id = R.id.buttonFin;
      LinearLayout buttonFin = ViewBindings.findChildViewById(rootView, id);
      if (buttonFin == null) {
        break missingId;
      }

      id = R.id.buttonQuitter;
      LinearLayout buttonQuitter = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuitter == null) {
        break missingId;
      }

      id = R.id.buttonRecommencer;
      LinearLayout buttonRecommencer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecommencer == null) {
        break missingId;
      }

      id = R.id.buttonRegles;
      LinearLayout buttonRegles = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegles == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a non-CardView root is only detected once
      // every child was found.
      return new MenuJeuBinding((CardView) rootView, buttonFin, buttonQuitter, buttonRecommencer,
          buttonRegles);
    }
    // Runs only after a break, naming the failed id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
