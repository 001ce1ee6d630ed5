/*
 * Gives typed access to the views of the listview_stats_joueurs layout, whose root is a CardView.
 * Both inflate overloads end in bind, which looks up eleven required child ids in a fixed order.
 * It either returns an instance with every field filled or throws, naming the first id it could
 * not find. All fields are final and set once in the private constructor, so an instance stays
 * tied to the view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewStatsJoueursBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root to CardView and passes it for both constructor
   * parameters.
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
  public final TextView textViewMoyenne;

  @NonNull
  public final TextView textViewNbTir;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewTotalJoueur;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout viewScores;

  @NonNull
  public final LinearLayout viewStats;

  private ListviewStatsJoueursBinding(@NonNull CardView rootView, @NonNull CardView fondJoueur,
      @NonNull ImageView imageViewPhoto, @NonNull RecyclerView listViewScores,
      @NonNull TextView nomJoueur, @NonNull TextView textViewGage, @NonNull TextView textViewMoyenne,
      @NonNull TextView textViewNbTir, @NonNull TextView textViewRate,
      @NonNull TextView textViewTotalJoueur, @NonNull TextView total,
      @NonNull LinearLayout viewScores, @NonNull LinearLayout viewStats) {
    this.rootView = rootView;
    this.fondJoueur = fondJoueur;
    this.imageViewPhoto = imageViewPhoto;
    this.listViewScores = listViewScores;
    this.nomJoueur = nomJoueur;
    this.textViewGage = textViewGage;
    this.textViewMoyenne = textViewMoyenne;
    this.textViewNbTir = textViewNbTir;
    this.textViewRate = textViewRate;
    this.textViewTotalJoueur = textViewTotalJoueur;
    this.total = total;
    this.viewScores = viewScores;
    this.viewStats = viewStats;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewStatsJoueursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewStatsJoueursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params here; the attach,
    // if requested, is done by the next lines.
    View root = inflater.inflate(R.layout.listview_stats_joueurs, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewStatsJoueursBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view error.
      CardView fondJoueur = (CardView) rootView;

      // Each id is stored before its lookup so that, after a break, id still holds the one that
      // failed. For example, if imageViewPhoto and listViewScores are found but nomJoueur is not,
      // id ends as R.id.nomJoueur and the eight later ids are never checked.
      id = R.id.imageViewPhoto;
      // findChildViewById returns null when no view under rootView has the id; the declared
      // variable type sets the widget class expected.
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

      id = R.id.textViewMoyenne;
      TextView textViewMoyenne = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoyenne == null) {
        break missingId;
      }

      id = R.id.textViewNbTir;
      TextView textViewNbTir = ViewBindings.findChildViewById(rootView, id);
      if (textViewNbTir == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewTotalJoueur;
      TextView textViewTotalJoueur = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalJoueur == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.viewScores;
      LinearLayout viewScores = ViewBindings.findChildViewById(rootView, id);
      if (viewScores == null) {
        break missingId;
      }

      id = R.id.viewStats;
      LinearLayout viewStats = ViewBindings.findChildViewById(rootView, id);
      if (viewStats == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ListviewStatsJoueursBinding((CardView) rootView, fondJoueur, imageViewPhoto,
          listViewScores, nomJoueur, textViewGage, textViewMoyenne, textViewNbTir, textViewRate,
          textViewTotalJoueur, total, viewScores, viewStats);
    }
    // Runs only after a break; turns the numeric id of the failed lookup into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
