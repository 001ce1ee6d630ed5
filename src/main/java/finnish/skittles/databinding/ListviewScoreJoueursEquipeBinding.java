/*
 * Binds the listview_score_joueurs_equipe layout, a LinearLayout root containing an ImageView, a
 * RecyclerView and two TextViews, into an object with typed references to them. inflate builds the
 * tree and then calls bind; bind can also be applied to an existing tree. bind resolves the four
 * children by id in a fixed order and throws a NullPointerException naming the first missing id.
 * An instance exists only if all four are found.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewScoreJoueursEquipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final RecyclerView listViewScores;

  @NonNull
  public final TextView nomJoueur;

  @NonNull
  public final TextView textViewGage;

  private ListviewScoreJoueursEquipeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull RecyclerView listViewScores,
      @NonNull TextView nomJoueur, @NonNull TextView textViewGage) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.listViewScores = listViewScores;
    this.nomJoueur = nomJoueur;
    this.textViewGage = textViewGage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewScoreJoueursEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewScoreJoueursEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root, not the parent, while the
    // parent still supplies layout params. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_score_joueurs_equipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewScoreJoueursEquipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each search, so breaking out leaves it at the first missing view. For
    // example, if imageViewPhoto and listViewScores are found but nomJoueur is not, the message
    // names nomJoueur and textViewGage is never searched.
    missingId: {
      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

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

      // The cast expects a LinearLayout root and throws ClassCastException for any other type,
      // only after all four lookups have succeeded.
      return new ListviewScoreJoueursEquipeBinding((LinearLayout) rootView, imageViewPhoto,
          listViewScores, nomJoueur, textViewGage);
    }
    // The numeric id is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
