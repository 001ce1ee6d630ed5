/*
 * Wraps the results screen layout: a root LinearLayout, a rematch LinearLayout, a comments
 * container, legend and back image buttons, two RecyclerViews, and a RadioGroup with two
 * RadioButtons. Both inflate methods end in bind, which finds all nine children by ID in
 * declaration order before building the object. Because construction happens only after every
 * lookup succeeds, none of the public fields is ever null. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name. The two RecyclerViews are handed over
 * bare, so adapters and layout managers must be set up by whoever uses this binding.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityResultatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonRevanche;

  @NonNull
  public final LinearLayout commentaires;

  @NonNull
  public final ImageButton imageButtonLegende;

  @NonNull
  public final ImageButton imageButtonPrecedent;

  @NonNull
  public final RecyclerView listViewCommentaires;

  @NonNull
  public final RecyclerView listViewResultats;

  @NonNull
  public final RadioGroup radioGroupAffichage;

  @NonNull
  public final RadioButton radioScores;

  @NonNull
  public final RadioButton radioStats;

  /**
   * Private, so the only way to get an instance is through bind, directly or through an inflate
   * method.
   */
  private ActivityResultatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonRevanche, @NonNull LinearLayout commentaires,
      @NonNull ImageButton imageButtonLegende, @NonNull ImageButton imageButtonPrecedent,
      @NonNull RecyclerView listViewCommentaires, @NonNull RecyclerView listViewResultats,
      @NonNull RadioGroup radioGroupAffichage, @NonNull RadioButton radioScores,
      @NonNull RadioButton radioStats) {
    this.rootView = rootView;
    this.buttonRevanche = buttonRevanche;
    this.commentaires = commentaires;
    this.imageButtonLegende = imageButtonLegende;
    this.imageButtonPrecedent = imageButtonPrecedent;
    this.listViewCommentaires = listViewCommentaires;
    this.listViewResultats = listViewResultats;
    this.radioGroupAffichage = radioGroupAffichage;
    this.radioScores = radioScores;
    this.radioStats = radioStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent is added to only when attachToParent is
    // true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.activity_resultats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultatsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before searching, so the break leaves id on the failing view. For
    // example, if radioGroupAffichage is found but radioScores is not, the break happens with id
    // set to R.id.radioScores, and the message names radioScores.
    missingId: {
      id = R.id.buttonRevanche;
      LinearLayout buttonRevanche = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevanche == null) {
        break missingId;
      }

      id = R.id.commentaires;
      LinearLayout commentaires = ViewBindings.findChildViewById(rootView, id);
      if (commentaires == null) {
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

      id = R.id.listViewCommentaires;
      RecyclerView listViewCommentaires = ViewBindings.findChildViewById(rootView, id);
      if (listViewCommentaires == null) {
        break missingId;
      }

      id = R.id.listViewResultats;
      RecyclerView listViewResultats = ViewBindings.findChildViewById(rootView, id);
      if (listViewResultats == null) {
        break missingId;
      }

      id = R.id.radioGroupAffichage;
      RadioGroup radioGroupAffichage = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAffichage == null) {
        break missingId;
      }

      // The radio buttons are looked up from the root like every other view, not through the
      // RadioGroup, so they count as separate requirements.
      id = R.id.radioScores;
      RadioButton radioScores = ViewBindings.findChildViewById(rootView, id);
      if (radioScores == null) {
        break missingId;
      }

      id = R.id.radioStats;
      RadioButton radioStats = ViewBindings.findChildViewById(rootView, id);
      if (radioStats == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityResultatsBinding((LinearLayout) rootView, buttonRevanche, commentaires,
          imageButtonLegende, imageButtonPrecedent, listViewCommentaires, listViewResultats,
          radioGroupAffichage, radioScores, radioStats);
    }
    // Reached only through a break. Resolves the stored ID to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
