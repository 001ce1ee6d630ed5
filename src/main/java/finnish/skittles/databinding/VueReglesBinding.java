/*
 * Resolves the twenty child views of the vue_regles layout, whose root is a CardView, into public
 * final fields. Callers get an instance from inflate, which builds the layout and delegates to
 * bind, or from bind called on a view already inflated from that layout. bind checks each ID in
 * turn and stops at the first absent one with a NullPointerException carrying its resource name,
 * so a returned instance has no null field. The binding only holds references; nothing here reads
 * or links the values of the check boxes, radio buttons, seek bars, edit texts or spinner.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class VueReglesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind was called on, not something
   * found by ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton buttonMoinsRate;

  @NonNull
  public final ImageButton buttonPlusRate;

  @NonNull
  public final ImageButton buttonWikiZap;

  @NonNull
  public final ImageButton buttonWikiZap2;

  @NonNull
  public final CheckBox checkBoxPenalite;

  @NonNull
  public final CheckBox checkBoxZap;

  @NonNull
  public final CheckBox checkBoxZap2;

  @NonNull
  public final EditText editTextChute;

  @NonNull
  public final EditText editTextCible;

  @NonNull
  public final LinearLayout fondSpinner;

  @NonNull
  public final LinearLayout penalite;

  @NonNull
  public final RadioGroup radioGroupPenalite;

  /**
   * radioPenParEquipe and radioPenParJoueur are found from rootView like every other view, not
   * through radioGroupPenalite, so nothing here ties them to that group.
   */
  @NonNull
  public final RadioButton radioPenParEquipe;

  @NonNull
  public final RadioButton radioPenParJoueur;

  /**
   * scrollView is a child found by ID; the root stays the CardView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBarChute;

  @NonNull
  public final SeekBar seekBarCible;

  @NonNull
  public final Spinner spinnerPenalite;

  @NonNull
  public final TextView textViewNbPenalite;

  @NonNull
  public final TextView textViewTypePenalite;

  /**
   * Arguments follow the same order as bind's lookups; with four ImageButtons, three CheckBoxes
   * and several pairs of other same-typed views, swapping two arguments still compiles but leaves
   * fields pointing at the wrong widgets.
   */
  private VueReglesBinding(@NonNull CardView rootView, @NonNull ImageButton buttonMoinsRate,
      @NonNull ImageButton buttonPlusRate, @NonNull ImageButton buttonWikiZap,
      @NonNull ImageButton buttonWikiZap2, @NonNull CheckBox checkBoxPenalite,
      @NonNull CheckBox checkBoxZap, @NonNull CheckBox checkBoxZap2, @NonNull EditText editTextChute,
      @NonNull EditText editTextCible, @NonNull LinearLayout fondSpinner,
      @NonNull LinearLayout penalite, @NonNull RadioGroup radioGroupPenalite,
      @NonNull RadioButton radioPenParEquipe, @NonNull RadioButton radioPenParJoueur,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBarChute, @NonNull SeekBar seekBarCible,
      @NonNull Spinner spinnerPenalite, @NonNull TextView textViewNbPenalite,
      @NonNull TextView textViewTypePenalite) {
    this.rootView = rootView;
    this.buttonMoinsRate = buttonMoinsRate;
    this.buttonPlusRate = buttonPlusRate;
    this.buttonWikiZap = buttonWikiZap;
    this.buttonWikiZap2 = buttonWikiZap2;
    this.checkBoxPenalite = checkBoxPenalite;
    this.checkBoxZap = checkBoxZap;
    this.checkBoxZap2 = checkBoxZap2;
    this.editTextChute = editTextChute;
    this.editTextCible = editTextCible;
    this.fondSpinner = fondSpinner;
    this.penalite = penalite;
    this.radioGroupPenalite = radioGroupPenalite;
    this.radioPenParEquipe = radioPenParEquipe;
    this.radioPenParJoueur = radioPenParJoueur;
    this.scrollView = scrollView;
    this.seekBarChute = seekBarChute;
    this.seekBarCible = seekBarCible;
    this.spinnerPenalite = spinnerPenalite;
    this.textViewNbPenalite = textViewNbPenalite;
    this.textViewTypePenalite = textViewTypePenalite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VueReglesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VueReglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attaching is done afterwards so the root is
    // added once.
    View root = inflater.inflate(R.layout.vue_regles, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VueReglesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup searches the whole tree under rootView, so views nested inside scrollView or
    // penalite are found the same way as direct children.
    missingId: {
      // Lookups follow this order: if checkBoxZap2 and seekBarCible are both absent, id stays at
      // checkBoxZap2 and only that name is reported.
      id = R.id.buttonMoinsRate;
      ImageButton buttonMoinsRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoinsRate == null) {
        break missingId;
      }

      id = R.id.buttonPlusRate;
      ImageButton buttonPlusRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusRate == null) {
        break missingId;
      }

      id = R.id.buttonWikiZap;
      ImageButton buttonWikiZap = ViewBindings.findChildViewById(rootView, id);
      if (buttonWikiZap == null) {
        break missingId;
      }

      id = R.id.buttonWikiZap2;
      ImageButton buttonWikiZap2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonWikiZap2 == null) {
        break missingId;
      }

      id = R.id.checkBoxPenalite;
      CheckBox checkBoxPenalite = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPenalite == null) {
        break missingId;
      }

      id = R.id.checkBoxZap;
      CheckBox checkBoxZap = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxZap == null) {
        break missingId;
      }

      id = R.id.checkBoxZap2;
      CheckBox checkBoxZap2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxZap2 == null) {
        break missingId;
      }

      id = R.id.editTextChute;
      EditText editTextChute = ViewBindings.findChildViewById(rootView, id);
      if (editTextChute == null) {
        break missingId;
      }

      id = R.id.editTextCible;
      EditText editTextCible = ViewBindings.findChildViewById(rootView, id);
      if (editTextCible == null) {
        break missingId;
      }

      id = R.id.fondSpinner;
      LinearLayout fondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fondSpinner == null) {
        break missingId;
      }

      id = R.id.penalite;
      LinearLayout penalite = ViewBindings.findChildViewById(rootView, id);
      if (penalite == null) {
        break missingId;
      }

      id = R.id.radioGroupPenalite;
      // A view of the wrong class under this ID throws ClassCastException on assignment, while an
      // absent ID reaches the null check; the two cases fail differently.
      RadioGroup radioGroupPenalite = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPenalite == null) {
        break missingId;
      }

      id = R.id.radioPenParEquipe;
      RadioButton radioPenParEquipe = ViewBindings.findChildViewById(rootView, id);
      if (radioPenParEquipe == null) {
        break missingId;
      }

      id = R.id.radioPenParJoueur;
      RadioButton radioPenParJoueur = ViewBindings.findChildViewById(rootView, id);
      if (radioPenParJoueur == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBarChute;
      SeekBar seekBarChute = ViewBindings.findChildViewById(rootView, id);
      if (seekBarChute == null) {
        break missingId;
      }

      id = R.id.seekBarCible;
      SeekBar seekBarCible = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCible == null) {
        break missingId;
      }

      id = R.id.spinnerPenalite;
      // spinnerPenalite and fondSpinner are bound separately; whether one contains the other does
      // not affect the lookup.
      Spinner spinnerPenalite = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPenalite == null) {
        break missingId;
      }

      id = R.id.textViewNbPenalite;
      TextView textViewNbPenalite = ViewBindings.findChildViewById(rootView, id);
      if (textViewNbPenalite == null) {
        break missingId;
      }

      id = R.id.textViewTypePenalite;
      TextView textViewTypePenalite = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypePenalite == null) {
        break missingId;
      }

      // rootView must itself be a CardView; any other root type throws ClassCastException here
      // even after all twenty lookups succeed.
      return new VueReglesBinding((CardView) rootView, buttonMoinsRate, buttonPlusRate,
          buttonWikiZap, buttonWikiZap2, checkBoxPenalite, checkBoxZap, checkBoxZap2, editTextChute,
          editTextCible, fondSpinner, penalite, radioGroupPenalite, radioPenParEquipe,
          radioPenParJoueur, scrollView, seekBarChute, seekBarCible, spinnerPenalite,
          textViewNbPenalite, textViewTypePenalite);
    }
    // getResourceName gives the name in package:type/entry form, so a missing editTextCible
    // produces a message ending in id/editTextCible.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
