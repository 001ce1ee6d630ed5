/*
 * Gives typed access to the five child views of the vue_joueurs layout, one of them the project's
 * AutofitRecyclerView. The inflate overloads build the layout and hand its root to bind. bind
 * looks up each child by ID in a fixed order and either returns a fully populated instance or
 * throws a NullPointerException naming the first absent ID. Every field is final and set once by
 * the private constructor.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;
import finnish.skittles.ihm.AutofitRecyclerView;

public final class VueJoueursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aucunJoueur;

  @NonNull
  public final LinearLayout chargement;

  @NonNull
  public final AutofitRecyclerView gridViewJoueurs;

  @NonNull
  public final ImageButton imageButtonAjoutJoueur;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private VueJoueursBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aucunJoueur,
      @NonNull LinearLayout chargement, @NonNull AutofitRecyclerView gridViewJoueurs,
      @NonNull ImageButton imageButtonAjoutJoueur, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aucunJoueur = aucunJoueur;
    this.chargement = chargement;
    this.gridViewJoueurs = gridViewJoueurs;
    this.imageButtonAjoutJoueur = imageButtonAjoutJoueur;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view passed to bind, not a child found by ID.
    return rootView;
  }

  @NonNull
  public static VueJoueursBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VueJoueursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here; attaching happens below so it is done once.
    View root = inflater.inflate(R.layout.vue_joueurs, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VueJoueursBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order matters for the message: if chargement and progressBar are both missing, the
      // exception names chargement.
      id = R.id.aucunJoueur;
      LinearLayout aucunJoueur = ViewBindings.findChildViewById(rootView, id);
      if (aucunJoueur == null) {
        break missingId;
      }

      id = R.id.chargement;
      LinearLayout chargement = ViewBindings.findChildViewById(rootView, id);
      if (chargement == null) {
        break missingId;
      }

      id = R.id.gridViewJoueurs;
      // The generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException here instead of reaching the null check.
      AutofitRecyclerView gridViewJoueurs = ViewBindings.findChildViewById(rootView, id);
      if (gridViewJoueurs == null) {
        break missingId;
      }

      id = R.id.imageButtonAjoutJoueur;
      ImageButton imageButtonAjoutJoueur = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAjoutJoueur == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast fails after all five lookups succeed.
      return new VueJoueursBinding((LinearLayout) rootView, aucunJoueur, chargement,
          gridViewJoueurs, imageButtonAjoutJoueur, progressBar);
    }
    // The resource name replaces the bare integer so the message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
