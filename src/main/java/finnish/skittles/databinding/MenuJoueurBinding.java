/*
 * Gives typed access to the menu_joueur layout: a CardView root holding three ImageButtons and one
 * TextView. Both inflate overloads end in bind, which looks the four children up in a fixed order.
 * It either returns an instance with all fields set or throws with the first missing id's resource
 * name.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class MenuJoueurBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imageButtonEditer;

  @NonNull
  public final ImageButton imageButtonStats;

  @NonNull
  public final ImageButton imageButtonSupprimer;

  @NonNull
  public final TextView textViewNomJoueur;

  private MenuJoueurBinding(@NonNull CardView rootView, @NonNull ImageButton imageButtonEditer,
      @NonNull ImageButton imageButtonStats, @NonNull ImageButton imageButtonSupprimer,
      @NonNull TextView textViewNomJoueur) {
    this.rootView = rootView;
    this.imageButtonEditer = imageButtonEditer;
    this.imageButtonStats = imageButtonStats;
    this.imageButtonSupprimer = imageButtonSupprimer;
    this.textViewNomJoueur = textViewNomJoueur;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuJoueurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuJoueurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout params; any attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.menu_joueur, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuJoueurBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id changes before each lookup so a break leaves it on the failing one. For example, if
      // imageButtonStats is absent after imageButtonEditer was found, id is R.id.imageButtonStats
      // and the last two are skipped.
      id = R.id.imageButtonEditer;
      ImageButton imageButtonEditer = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEditer == null) {
        break missingId;
      }

      id = R.id.imageButtonStats;
      ImageButton imageButtonStats = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonStats == null) {
        break missingId;
      }

      id = R.id.imageButtonSupprimer;
      ImageButton imageButtonSupprimer = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSupprimer == null) {
        break missingId;
      }

      id = R.id.textViewNomJoueur;
      TextView textViewNomJoueur = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomJoueur == null) {
        break missingId;
      }

      // Reached only when all four lookups were non-null; the root is cast to CardView here, after
      // the checks.
      return new MenuJoueurBinding((CardView) rootView, imageButtonEditer, imageButtonStats,
          imageButtonSupprimer, textViewNomJoueur);
    }
    // Only runs after a break, turning the failed numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
