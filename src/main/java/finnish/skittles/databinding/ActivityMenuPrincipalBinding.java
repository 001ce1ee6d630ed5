/*
 * Wraps the main-menu layout with typed references to its root LinearLayout, four LinearLayout
 * buttons, a GridLayout and an info ImageButton. Both inflate methods end in bind, and a caller
 * can also pass an already inflated view to bind directly. bind looks up each child by ID and
 * calls the private constructor only once all six are found, so every public field of an instance
 * refers to a real view.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityMenuPrincipalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boutonApropos;

  @NonNull
  public final LinearLayout boutonClassement;

  @NonNull
  public final LinearLayout boutonHistorique;

  @NonNull
  public final LinearLayout boutonJouer;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageButton imageButtonInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityMenuPrincipalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boutonApropos, @NonNull LinearLayout boutonClassement,
      @NonNull LinearLayout boutonHistorique, @NonNull LinearLayout boutonJouer,
      @NonNull GridLayout gridLayout, @NonNull ImageButton imageButtonInfo) {
    this.rootView = rootView;
    this.boutonApropos = boutonApropos;
    this.boutonClassement = boutonClassement;
    this.boutonHistorique = boutonHistorique;
    this.boutonJouer = boutonJouer;
    this.gridLayout = gridLayout;
    this.imageButtonInfo = imageButtonInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach by itself, so a given parent only supplies layout
    // parameters and the attaching happens just below; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_menu_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is set before each search, so at a break it still holds the ID that failed. The checks
    // run in field order, so when several views are absent only the earliest is reported.
    missingId: {
      id = R.id.boutonApropos;
      LinearLayout boutonApropos = ViewBindings.findChildViewById(rootView, id);
      if (boutonApropos == null) {
        break missingId;
      }

      id = R.id.boutonClassement;
      LinearLayout boutonClassement = ViewBindings.findChildViewById(rootView, id);
      if (boutonClassement == null) {
        break missingId;
      }

      id = R.id.boutonHistorique;
      LinearLayout boutonHistorique = ViewBindings.findChildViewById(rootView, id);
      if (boutonHistorique == null) {
        break missingId;
      }

      id = R.id.boutonJouer;
      LinearLayout boutonJouer = ViewBindings.findChildViewById(rootView, id);
      if (boutonJouer == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imageButtonInfo;
      ImageButton imageButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonInfo == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, even after all six lookups succeed.
      return new ActivityMenuPrincipalBinding((LinearLayout) rootView, boutonApropos,
          boutonClassement, boutonHistorique, boutonJouer, gridLayout, imageButtonInfo);
    }
    // Reached only through a break. Converts the numeric ID into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
