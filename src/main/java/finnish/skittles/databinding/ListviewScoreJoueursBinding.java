/*
 * Binds the listview_score_joueurs layout, whose root is a CardView holding an ImageView, a
 * RecyclerView and three TextViews, into one object with typed references to them. inflate builds
 * the tree and delegates to bind, which also accepts an existing tree. bind checks that the root
 * is a CardView before anything else, then resolves four children by id in order, throwing a
 * NullPointerException that names the first missing one. The fondJoueur field is the root itself,
 * not a child.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewScoreJoueursBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final CardView fondJoueur;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final RecyclerView listViewScores;

  @NonNull
  public final TextView nomJoueur;

  @NonNull
  public final TextView textViewGage;

  @NonNull
  public final TextView totalJoueur;

  private ListviewScoreJoueursBinding(@NonNull CardView rootView, @NonNull CardView fondJoueur,
      @NonNull ImageView imageViewPhoto, @NonNull RecyclerView listViewScores,
      @NonNull TextView nomJoueur, @NonNull TextView textViewGage, @NonNull TextView totalJoueur) {
    this.rootView = rootView;
    this.fondJoueur = fondJoueur;
    this.imageViewPhoto = imageViewPhoto;
    this.listViewScores = listViewScores;
    this.nomJoueur = nomJoueur;
    this.textViewGage = textViewGage;
    this.totalJoueur = totalJoueur;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewScoreJoueursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewScoreJoueursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root is returned while still taking the parent's
    // layout params. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listview_score_joueurs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewScoreJoueursBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException at once, before any view id is checked. fondJoueur and the root are the
      // same object.
      CardView fondJoueur = (CardView) rootView;

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a failed search leaves id at the first missing
      // view. For example, if the photo is found but listViewScores is not, the message names
      // listViewScores.
      id = R.id.listViewScores;
      RecyclerView listViewScores = ViewBindings.findChildViewById(rootView, id);
      if (listViewScores == null) {
        break missingId;
      }

      id = R.id.nomJoueur;
      TextView nomJoueur = ViewBindings.findChildViewById(rootView, id);
      if (nomJoueur == null) {
        break missingId;
      }

      id = R.id.textViewGage;
      TextView textViewGage = ViewBindings.findChildViewById(rootView, id);
      if (textViewGage == null) {
        break missingId;
      }

      id = R.id.totalJoueur;
      TextView totalJoueur = ViewBindings.findChildViewById(rootView, id);
      if (totalJoueur == null) {
        break missingId;
      }

      // The root is passed as both the root and fondJoueur, so the binding holds one CardView
      // under two names.
      return new ListviewScoreJoueursBinding((CardView) rootView, fondJoueur, imageViewPhoto,
          listViewScores, nomJoueur, textViewGage, totalJoueur);
    }
    // The numeric id is turned into its full resource name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
