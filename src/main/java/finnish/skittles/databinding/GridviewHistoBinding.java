/*
 * Wraps one history grid cell, a CardView holding six TextViews for duration, hour, day, weekday,
 * month and player count. Both inflate methods end in bind, which treats the root as the cadre
 * field and then finds each TextView by ID in order. The object is built only when all six
 * TextViews exist; otherwise a NullPointerException names the first missing one.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class GridviewHistoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind uses the root for this field instead of searching for it.
   */
  @NonNull
  public final CardView cadre;

  @NonNull
  public final TextView textViewDuree;

  @NonNull
  public final TextView textViewHeure;

  @NonNull
  public final TextView textViewJour;

  @NonNull
  public final TextView textViewJourSemaine;

  @NonNull
  public final TextView textViewMois;

  @NonNull
  public final TextView textViewNbJoueur;

  /**
   * Only bind calls this, with the root passed for both rootView and cadre.
   */
  private GridviewHistoBinding(@NonNull CardView rootView, @NonNull CardView cadre,
      @NonNull TextView textViewDuree, @NonNull TextView textViewHeure,
      @NonNull TextView textViewJour, @NonNull TextView textViewJourSemaine,
      @NonNull TextView textViewMois, @NonNull TextView textViewNbJoueur) {
    this.rootView = rootView;
    this.cadre = cadre;
    this.textViewDuree = textViewDuree;
    this.textViewHeure = textViewHeure;
    this.textViewJour = textViewJour;
    this.textViewJourSemaine = textViewJourSemaine;
    this.textViewMois = textViewMois;
    this.textViewNbJoueur = textViewNbJoueur;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewHistoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewHistoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the parent is used for layout parameters only. Attaching
    // happens below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gridview_histo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewHistoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every TextView is present.
      CardView cadre = (CardView) rootView;

      // Each search first stores its ID in id. With textViewHeure and textViewMois both absent,
      // the break leaves id on textViewHeure.
      id = R.id.textViewDuree;
      TextView textViewDuree = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuree == null) {
        break missingId;
      }

      id = R.id.textViewHeure;
      TextView textViewHeure = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeure == null) {
        break missingId;
      }

      id = R.id.textViewJour;
      TextView textViewJour = ViewBindings.findChildViewById(rootView, id);
      if (textViewJour == null) {
        break missingId;
      }

      id = R.id.textViewJourSemaine;
      TextView textViewJourSemaine = ViewBindings.findChildViewById(rootView, id);
      if (textViewJourSemaine == null) {
        break missingId;
      }

      id = R.id.textViewMois;
      TextView textViewMois = ViewBindings.findChildViewById(rootView, id);
      if (textViewMois == null) {
        break missingId;
      }

      id = R.id.textViewNbJoueur;
      TextView textViewNbJoueur = ViewBindings.findChildViewById(rootView, id);
      if (textViewNbJoueur == null) {
        break missingId;
      }

      return new GridviewHistoBinding((CardView) rootView, cadre, textViewDuree, textViewHeure,
          textViewJour, textViewJourSemaine, textViewMois, textViewNbJoueur);
    }
    // Reached only through a break. Resolves the stored ID to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
