/*
 * Gives typed access to the views of the listview_stats_equipe layout, whose root is a CardView
 * containing another CardView, a RecyclerView and three TextViews. inflate builds the tree and
 * calls bind, which also binds an existing tree. bind looks up five children by id in a fixed
 * order and throws a NullPointerException naming the first missing one. The fondJoueur field is
 * not looked up; it is the root itself.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewStatsEquipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView couleurEquipe;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView fondJoueur;

  @NonNull
  public final RecyclerView listViewJoueurs;

  @NonNull
  public final TextView textViewGage;

  @NonNull
  public final TextView textViewNomEquipe;

  @NonNull
  public final TextView totalJoueur;

  private ListviewStatsEquipeBinding(@NonNull CardView rootView, @NonNull CardView couleurEquipe,
      @NonNull CardView fondJoueur, @NonNull RecyclerView listViewJoueurs,
      @NonNull TextView textViewGage, @NonNull TextView textViewNomEquipe,
      @NonNull TextView totalJoueur) {
    this.rootView = rootView;
    this.couleurEquipe = couleurEquipe;
    this.fondJoueur = fondJoueur;
    this.listViewJoueurs = listViewJoueurs;
    this.textViewGage = textViewGage;
    this.textViewNomEquipe = textViewNomEquipe;
    this.totalJoueur = totalJoueur;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewStatsEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewStatsEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not the parent, is returned while still
    // taking the parent's layout params. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_stats_equipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewStatsEquipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id always holds the id being searched, so a break leaves it at the first missing view. For
    // example, if couleurEquipe is found but listViewJoueurs is not, the message names
    // listViewJoueurs and the three lookups after it never run.
    missingId: {
      id = R.id.couleurEquipe;
      CardView couleurEquipe = ViewBindings.findChildViewById(rootView, id);
      if (couleurEquipe == null) {
        break missingId;
      }

      // fondJoueur takes the root without a lookup, so it cannot cause a missing-id error. If the
      // root is not a CardView, this cast throws ClassCastException before the remaining lookups
      // run.
      CardView fondJoueur = (CardView) rootView;

      id = R.id.listViewJoueurs;
      RecyclerView listViewJoueurs = ViewBindings.findChildViewById(rootView, id);
      if (listViewJoueurs == null) {
        break missingId;
      }

      id = R.id.textViewGage;
      TextView textViewGage = ViewBindings.findChildViewById(rootView, id);
      if (textViewGage == null) {
        break missingId;
      }

      id = R.id.textViewNomEquipe;
      TextView textViewNomEquipe = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomEquipe == null) {
        break missingId;
      }

      id = R.id.totalJoueur;
      TextView totalJoueur = ViewBindings.findChildViewById(rootView, id);
      if (totalJoueur == null) {
        break missingId;
      }

      // The root is passed as both the root and fondJoueur, so both fields hold the same CardView.
      return new ListviewStatsEquipeBinding((CardView) rootView, couleurEquipe, fondJoueur,
          listViewJoueurs, textViewGage, textViewNomEquipe, totalJoueur);
    }
    // The numeric id is turned into its full resource name so the error identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
