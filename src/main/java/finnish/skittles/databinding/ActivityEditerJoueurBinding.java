/*
 * Binds R.layout.activity_editer_joueur, a CardView root, to eight required children: a
 * LinearLayout, an EditText, two ImageButtons, an ImageView, a RadioGroup and the two RadioButtons
 * radioFemale and radioMale. The inflate overloads build the tree and call bind. bind looks up
 * every id and stops at the first one missing with a NullPointerException naming it; otherwise it
 * passes all views to the private constructor in field order.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityEditerJoueurBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a LinearLayout. findChildViewById returns an unchecked generic type, so if the view
   * under R.id.buttonImporter is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonImporter;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageButton imageButtonAnnuler;

  @NonNull
  public final ImageButton imageButtonOk;

  @NonNull
  public final ImageView imageViewPlayerPhoto;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * radioGroupSex, radioFemale and radioMale are each looked up from rootView, not through the
   * group, so each one is found wherever it sits among rootView's descendants.
   */
  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final RadioButton radioMale;

  private ActivityEditerJoueurBinding(@NonNull CardView rootView,
      @NonNull LinearLayout buttonImporter, @NonNull EditText editTextName,
      @NonNull ImageButton imageButtonAnnuler, @NonNull ImageButton imageButtonOk,
      @NonNull ImageView imageViewPlayerPhoto, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupSex, @NonNull RadioButton radioMale) {
    this.rootView = rootView;
    this.buttonImporter = buttonImporter;
    this.editTextName = editTextName;
    this.imageButtonAnnuler = imageButtonAnnuler;
    this.imageButtonOk = imageButtonOk;
    this.imageViewPlayerPhoto = imageViewPlayerPhoto;
    this.radioFemale = radioFemale;
    this.radioGroupSex = radioGroupSex;
    this.radioMale = radioMale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditerJoueurBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditerJoueurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_editer_joueur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditerJoueurBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error reported below.
    int id;
    // Lookups follow field order, so with imageViewPlayerPhoto and radioMale both absent the
    // message names imageViewPlayerPhoto.
    missingId: {
      id = R.id.buttonImporter;
      LinearLayout buttonImporter = ViewBindings.findChildViewById(rootView, id);
      if (buttonImporter == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.imageButtonAnnuler;
      ImageButton imageButtonAnnuler = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAnnuler == null) {
        break missingId;
      }

      id = R.id.imageButtonOk;
      ImageButton imageButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonOk == null) {
        break missingId;
      }

      id = R.id.imageViewPlayerPhoto;
      ImageView imageViewPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupSex;
      RadioGroup radioGroupSex = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSex == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even after all eight
      // lookups succeed.
      return new ActivityEditerJoueurBinding((CardView) rootView, buttonImporter, editTextName,
          imageButtonAnnuler, imageButtonOk, imageViewPlayerPhoto, radioFemale, radioGroupSex,
          radioMale);
    }
    // getResourceName resolves the failed id against rootView's resources, and its
    // package:type/entry text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
