/*
 * Wraps the new-game screen layout: its root LinearLayout, previous and next image buttons, a
 * TextSwitcher, a ViewFlipper, and three included sub-layouts, each held as its own binding
 * object. Both inflate methods end in bind, which searches for each child by ID in a fixed order.
 * For an included layout, bind finds that layout's root view and hands it to the layout's own
 * bind. The root view is stored twice, as rootView and as vueJoueurs. The first ID that bind
 * cannot find ends it with a NullPointerException naming that ID.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityNouvellePartieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonPrecedent;

  @NonNull
  public final ImageButton imageButtonSuivant;

  /**
   * A binding object rather than a plain view; the included layout's own children are reached
   * through its fields.
   */
  @NonNull
  public final VueEquipesBinding layoutEquipes;

  @NonNull
  public final VueJoueursBinding layoutJoueurs;

  @NonNull
  public final VueReglesBinding layoutRegles;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout vueJoueurs;

  private ActivityNouvellePartieBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonPrecedent, @NonNull ImageButton imageButtonSuivant,
      @NonNull VueEquipesBinding layoutEquipes, @NonNull VueJoueursBinding layoutJoueurs,
      @NonNull VueReglesBinding layoutRegles, @NonNull TextSwitcher textSwitcher,
      @NonNull ViewFlipper viewFlipper, @NonNull LinearLayout vueJoueurs) {
    this.rootView = rootView;
    this.imageButtonPrecedent = imageButtonPrecedent;
    this.imageButtonSuivant = imageButtonSuivant;
    this.layoutEquipes = layoutEquipes;
    this.layoutJoueurs = layoutJoueurs;
    this.layoutRegles = layoutRegles;
    this.textSwitcher = textSwitcher;
    this.viewFlipper = viewFlipper;
    this.vueJoueurs = vueJoueurs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNouvellePartieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNouvellePartieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here; attaching is done separately, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nouvelle_partie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNouvellePartieBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups follow field order, with id updated before each search. If both layout_joueurs and
    // textSwitcher were absent, the message would name layout_joueurs.
    missingId: {
      id = R.id.imageButtonPrecedent;
      ImageButton imageButtonPrecedent = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrecedent == null) {
        break missingId;
      }

      id = R.id.imageButtonSuivant;
      ImageButton imageButtonSuivant = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSuivant == null) {
        break missingId;
      }

      id = R.id.layout_equipes;
      View layoutEquipes = ViewBindings.findChildViewById(rootView, id);
      if (layoutEquipes == null) {
        break missingId;
      }
      // The included layout's bind runs only once its root has been found. Anything that bind
      // throws leaves this method at once, without reaching the message below.
      VueEquipesBinding binding_layoutEquipes = VueEquipesBinding.bind(layoutEquipes);

      id = R.id.layout_joueurs;
      View layoutJoueurs = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoueurs == null) {
        break missingId;
      }
      VueJoueursBinding binding_layoutJoueurs = VueJoueursBinding.bind(layoutJoueurs);

      id = R.id.layout_regles;
      View layoutRegles = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegles == null) {
        break missingId;
      }
      VueReglesBinding binding_layoutRegles = VueReglesBinding.bind(layoutRegles);

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is reused for this field instead of being searched for, so the cast below and
      // this one must both succeed.
      LinearLayout vueJoueurs = (LinearLayout) rootView;

      return new ActivityNouvellePartieBinding((LinearLayout) rootView, imageButtonPrecedent,
          imageButtonSuivant, binding_layoutEquipes, binding_layoutJoueurs, binding_layoutRegles,
          textSwitcher, viewFlipper, vueJoueurs);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
