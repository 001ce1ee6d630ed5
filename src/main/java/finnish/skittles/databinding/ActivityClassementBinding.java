/*
 * Binds the R.layout.activity_classement tree, a LinearLayout root holding eleven required views:
 * five CardView buttons, two LinearLayout panels, two ImageButtons, a RecyclerView and a
 * ProgressBar. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * each id in turn and either builds the binding or throws, naming the first id it could not find.
 * Fields are final and set once in the private constructor, so a binding is a fixed snapshot of
 * the views found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityClassementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not CardView like the buttons. If the view under this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout aucunJoueur;

  @NonNull
  public final CardView buttonDefaite;

  @NonNull
  public final CardView buttonJoue;

  @NonNull
  public final CardView buttonMoyenne;

  @NonNull
  public final CardView buttonRate;

  @NonNull
  public final CardView buttonVictoire;

  @NonNull
  public final LinearLayout chargement;

  @NonNull
  public final ImageButton imageButtonLegende;

  @NonNull
  public final ImageButton imageButtonPrecedent;

  @NonNull
  public final RecyclerView listViewJoueurs;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityClassementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aucunJoueur, @NonNull CardView buttonDefaite,
      @NonNull CardView buttonJoue, @NonNull CardView buttonMoyenne, @NonNull CardView buttonRate,
      @NonNull CardView buttonVictoire, @NonNull LinearLayout chargement,
      @NonNull ImageButton imageButtonLegende, @NonNull ImageButton imageButtonPrecedent,
      @NonNull RecyclerView listViewJoueurs, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aucunJoueur = aucunJoueur;
    this.buttonDefaite = buttonDefaite;
    this.buttonJoue = buttonJoue;
    this.buttonMoyenne = buttonMoyenne;
    this.buttonRate = buttonRate;
    this.buttonVictoire = buttonVictoire;
    this.chargement = chargement;
    this.imageButtonLegende = imageButtonLegende;
    this.imageButtonPrecedent = imageButtonPrecedent;
    this.listViewJoueurs = listViewJoueurs;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. bind
    // needs that root because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_classement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error reported below.
    int id;
    // Lookups run in the order below, so when several ids are absent the message names the
    // earliest. For example, with both buttonJoue and progressBar gone it reports buttonJoue.
    missingId: {
      id = R.id.aucunJoueur;
      LinearLayout aucunJoueur = ViewBindings.findChildViewById(rootView, id);
      if (aucunJoueur == null) {
        break missingId;
      }

      id = R.id.buttonDefaite;
      CardView buttonDefaite = ViewBindings.findChildViewById(rootView, id);
      if (buttonDefaite == null) {
        break missingId;
      }

      id = R.id.buttonJoue;
      CardView buttonJoue = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoue == null) {
        break missingId;
      }

      id = R.id.buttonMoyenne;
      CardView buttonMoyenne = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoyenne == null) {
        break missingId;
      }

      id = R.id.buttonRate;
      CardView buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.buttonVictoire;
      CardView buttonVictoire = ViewBindings.findChildViewById(rootView, id);
      if (buttonVictoire == null) {
        break missingId;
      }

      id = R.id.chargement;
      LinearLayout chargement = ViewBindings.findChildViewById(rootView, id);
      if (chargement == null) {
        break missingId;
      }

      id = R.id.imageButtonLegende;
      ImageButton imageButtonLegende = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLegende == null) {
        break missingId;
      }

      id = R.id.imageButtonPrecedent;
      ImageButton imageButtonPrecedent = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrecedent == null) {
        break missingId;
      }

      id = R.id.listViewJoueurs;
      // findChildViewById returns an unchecked generic type, so a view of another class under this
      // id throws ClassCastException on this line, before the null check runs.
      RecyclerView listViewJoueurs = ViewBindings.findChildViewById(rootView, id);
      if (listViewJoueurs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // LinearLayout, even when every child was found.
      return new ActivityClassementBinding((LinearLayout) rootView, aucunJoueur, buttonDefaite,
          buttonJoue, buttonMoyenne, buttonRate, buttonVictoire, chargement, imageButtonLegende,
          imageButtonPrecedent, listViewJoueurs, progressBar);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
