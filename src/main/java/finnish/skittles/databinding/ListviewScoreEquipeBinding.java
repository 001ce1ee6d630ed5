/*
 * Gives typed access to the views of the listview_score_equipe layout, whose root is a CardView.
 * Inside it are another CardView, a RecyclerView and three TextViews. inflate builds the tree and
 * calls bind, which can also bind an existing tree. bind looks up five children by id and throws a
 * NullPointerException naming the first missing one. The sixth field, fondJoueur, is not looked up
 * at all: it is the root itself.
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

public final class ListviewScoreEquipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView couleurEquipe;

  /**
   * This is the same object as the root view returned by getRoot, not a separate child.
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

  private ListviewScoreEquipeBinding(@NonNull CardView rootView, @NonNull CardView couleurEquipe,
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
  public static ListviewScoreEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewScoreEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root while still taking the
    // parent's layout params. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listview_score_equipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewScoreEquipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id always holds the id being searched, so a break leaves it at the first missing view. For
    // example, if couleurEquipe and listViewJoueurs are found but textViewGage is not, the message
    // names textViewGage.
    missingId: {
      id = R.id.couleurEquipe;
      CardView couleurEquipe = ViewBindings.findChildViewById(rootView, id);
      if (couleurEquipe == null) {
        break missingId;
      }

      // fondJoueur takes the root directly instead of a lookup, so it can never cause a missing-id
      // error. If the root is not a CardView, this cast throws ClassCastException before any later
      // lookup runs.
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

      // The root is passed twice, once as the root and once as fondJoueur, so both fields refer to
      // the same CardView.
      return new ListviewScoreEquipeBinding((CardView) rootView, couleurEquipe, fondJoueur,
          listViewJoueurs, textViewGage, textViewNomEquipe, totalJoueur);
    }
    // The numeric id is turned into its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
