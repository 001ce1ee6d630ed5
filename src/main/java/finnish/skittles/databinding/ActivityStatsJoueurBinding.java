/*
 * Wraps the player statistics card layout, whose root is a CardView holding cancel and delete
 * image buttons, a photo ImageView, and name and statistics TextViews. Both inflate methods end in
 * bind, which finds the five children by ID in order and constructs the object only once all are
 * present. The first absent child stops bind with a NullPointerException naming its resource.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityStatsJoueurBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imageButtonAnnuler;

  @NonNull
  public final ImageButton imageButtonEffacer;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textViewNom;

  @NonNull
  public final TextView textViewStats;

  /**
   * Called only from bind, after every child has been found.
   */
  private ActivityStatsJoueurBinding(@NonNull CardView rootView,
      @NonNull ImageButton imageButtonAnnuler, @NonNull ImageButton imageButtonEffacer,
      @NonNull ImageView imageViewPhoto, @NonNull TextView textViewNom,
      @NonNull TextView textViewStats) {
    this.rootView = rootView;
    this.imageButtonAnnuler = imageButtonAnnuler;
    this.imageButtonEffacer = imageButtonEffacer;
    this.imageViewPhoto = imageViewPhoto;
    this.textViewNom = textViewNom;
    this.textViewStats = textViewStats;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsJoueurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsJoueurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters during inflation. Attaching is a
    // separate step, taken only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_stats_joueur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsJoueurBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id changes before each search. If imageViewPhoto and textViewNom were both missing, the
    // break would leave id on imageViewPhoto, the earlier of the two.
    missingId: {
      id = R.id.imageButtonAnnuler;
      ImageButton imageButtonAnnuler = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAnnuler == null) {
        break missingId;
      }

      id = R.id.imageButtonEffacer;
      ImageButton imageButtonEffacer = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEffacer == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.textViewNom;
      TextView textViewNom = ViewBindings.findChildViewById(rootView, id);
      if (textViewNom == null) {
        break missingId;
      }

      id = R.id.textViewStats;
      TextView textViewStats = ViewBindings.findChildViewById(rootView, id);
      if (textViewStats == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here.
      return new ActivityStatsJoueurBinding((CardView) rootView, imageButtonAnnuler,
          imageButtonEffacer, imageViewPhoto, textViewNom, textViewStats);
    }
    // Reached only through a break. Looks up the name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
