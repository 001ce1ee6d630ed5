/*
 * Wraps one player grid cell, a CardView holding a played CheckBox, a background LinearLayout, a
 * photo and name and statistics TextViews. Both inflate methods end in bind, which takes the root
 * as cadre before any search and then finds the five children by ID in order. The object is
 * constructed only once all of them are found. The first missing child ends bind with a
 * NullPointerException naming its resource.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class GridviewJoueurBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final CardView cadre;

  @NonNull
  public final CheckBox checkBoxJoue;

  @NonNull
  public final LinearLayout fond;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textViewNom;

  @NonNull
  public final TextView textViewStats;

  private GridviewJoueurBinding(@NonNull CardView rootView, @NonNull CardView cadre,
      @NonNull CheckBox checkBoxJoue, @NonNull LinearLayout fond, @NonNull ImageView imageViewPhoto,
      @NonNull TextView textViewNom, @NonNull TextView textViewStats) {
    this.rootView = rootView;
    this.cadre = cadre;
    this.checkBoxJoue = checkBoxJoue;
    this.fond = fond;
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
  public static GridviewJoueurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell stays detached until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewJoueurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only lends layout parameters. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.gridview_joueur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewJoueurBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast happens first, so a root of another type fails with ClassCastException before any
      // child lookup.
      CardView cadre = (CardView) rootView;

      // id is set before each search. If fond is absent, the break leaves id at R.id.fond, and
      // later lookups never run.
      id = R.id.checkBoxJoue;
      CheckBox checkBoxJoue = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxJoue == null) {
        break missingId;
      }

      id = R.id.fond;
      LinearLayout fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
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

      return new GridviewJoueurBinding((CardView) rootView, cadre, checkBoxJoue, fond, imageViewPhoto,
          textViewNom, textViewStats);
    }
    // Reached only through a break. Looks up the name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
