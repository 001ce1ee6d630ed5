/*
 * Gives typed access to the seven child views of the vue_equipes layout, whose root must be a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * child by ID and either returns an instance with every field set or throws a NullPointerException
 * naming the first ID it could not find. The private constructor is reached only from bind, so no
 * instance exists with a null field.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class VueEquipesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageButtonEquipesAleatoire;

  @NonNull
  public final ImageButton imageButtonMoinsEquipe;

  @NonNull
  public final ImageButton imageButtonPlusEquipe;

  @NonNull
  public final ListView listViewEquipes;

  @NonNull
  public final ListView listViewJoueurs;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewNbEquipes;

  /**
   * Private, so bind is the only way in; every argument has already been checked for null there.
   */
  private VueEquipesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageButtonEquipesAleatoire, @NonNull ImageButton imageButtonMoinsEquipe,
      @NonNull ImageButton imageButtonPlusEquipe, @NonNull ListView listViewEquipes,
      @NonNull ListView listViewJoueurs, @NonNull TextView textView2,
      @NonNull TextView textViewNbEquipes) {
    this.rootView = rootView;
    this.imageButtonEquipesAleatoire = imageButtonEquipesAleatoire;
    this.imageButtonMoinsEquipe = imageButtonMoinsEquipe;
    this.imageButtonPlusEquipe = imageButtonPlusEquipe;
    this.listViewEquipes = listViewEquipes;
    this.listViewJoueurs = listViewJoueurs;
    this.textView2 = textView2;
    this.textViewNbEquipes = textViewNbEquipes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VueEquipesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container; use the
    // three-argument overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VueEquipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters; attaching is left to the
    // next step so the root is added at most once.
    View root = inflater.inflate(R.layout.vue_equipes, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VueEquipesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if imageButtonEquipesAleatoire and textView2 are both
      // absent, only imageButtonEquipesAleatoire is reported.
      id = R.id.imageButtonEquipesAleatoire;
      LinearLayout imageButtonEquipesAleatoire = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEquipesAleatoire == null) {
        break missingId;
      }

      id = R.id.imageButtonMoinsEquipe;
      ImageButton imageButtonMoinsEquipe = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMoinsEquipe == null) {
        break missingId;
      }

      id = R.id.imageButtonPlusEquipe;
      ImageButton imageButtonPlusEquipe = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlusEquipe == null) {
        break missingId;
      }

      id = R.id.listViewEquipes;
      ListView listViewEquipes = ViewBindings.findChildViewById(rootView, id);
      if (listViewEquipes == null) {
        break missingId;
      }

      id = R.id.listViewJoueurs;
      ListView listViewJoueurs = ViewBindings.findChildViewById(rootView, id);
      if (listViewJoueurs == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewNbEquipes;
      TextView textViewNbEquipes = ViewBindings.findChildViewById(rootView, id);
      if (textViewNbEquipes == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when all seven children were found.
      return new VueEquipesBinding((LinearLayout) rootView, imageButtonEquipesAleatoire,
          imageButtonMoinsEquipe, imageButtonPlusEquipe, listViewEquipes, listViewJoueurs,
          textView2, textViewNbEquipes);
    }
    // Turns the numeric ID left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
