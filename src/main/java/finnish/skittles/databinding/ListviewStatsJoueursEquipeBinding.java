/*
 * Gives typed access to the views of the listview_stats_joueurs_equipe layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up ten required child ids in
 * order. It returns an instance only when all are present, otherwise it throws with the first
 * missing id's name. Fields are final and set once by the private constructor.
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

public final class ListviewStatsJoueursEquipeBinding implements ViewBinding {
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

  @NonNull
  public final TextView textViewMoyenne;

  @NonNull
  public final TextView textViewNbTir;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewTotalJoueur;

  @NonNull
  public final LinearLayout viewScores;

  @NonNull
  public final LinearLayout viewStats;

  private ListviewStatsJoueursEquipeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull RecyclerView listViewScores,
      @NonNull TextView nomJoueur, @NonNull TextView textViewGage, @NonNull TextView textViewMoyenne,
      @NonNull TextView textViewNbTir, @NonNull TextView textViewRate,
      @NonNull TextView textViewTotalJoueur, @NonNull LinearLayout viewScores,
      @NonNull LinearLayout viewStats) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.listViewScores = listViewScores;
    this.nomJoueur = nomJoueur;
    this.textViewGage = textViewGage;
    this.textViewMoyenne = textViewMoyenne;
    this.textViewNbTir = textViewNbTir;
    this.textViewRate = textViewRate;
    this.textViewTotalJoueur = textViewTotalJoueur;
    this.viewScores = viewScores;
    this.viewStats = viewStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewStatsJoueursEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewStatsJoueursEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; parent, when given, is used only for
    // layout params, and attaching is left to the following lines.
    View root = inflater.inflate(R.layout.listview_stats_joueurs_equipe, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated roots go through bind too, so a layout lacking a required id fails right at
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ListviewStatsJoueursEquipeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is written before every lookup so that a break leaves it naming the failed view. For
      // example, if only textViewGage is absent, id ends as R.id.textViewGage after three
      // successful lookups.
      id = R.id.imageViewPhoto;
      // The lookup returns null when no view under rootView has this id; the variable's declared
      // type sets the expected widget class.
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

      // The root is cast only here, after all ten lookups succeeded, so a root that is not a
      // LinearLayout throws ClassCastException only once every child is present.
      return new ListviewStatsJoueursEquipeBinding((LinearLayout) rootView, imageViewPhoto,
          listViewScores, nomJoueur, textViewGage, textViewMoyenne, textViewNbTir, textViewRate,
          textViewTotalJoueur, viewScores, viewStats);
    }
    // Reached only through a break; converts the failed numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
