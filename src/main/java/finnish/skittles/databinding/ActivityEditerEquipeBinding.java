/*
 * Binds R.layout.activity_editer_equipe, whose root is a CardView rather than a LinearLayout, to
 * four required children: an EditText, two ImageButtons and a Spinner. inflate builds the tree and
 * passes its root to bind. bind finds each child by id and throws on the first one absent;
 * otherwise it hands all of them to the private constructor.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityEditerEquipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageButton imageButtonAnnuler;

  @NonNull
  public final ImageButton imageButtonOk;

  @NonNull
  public final Spinner spinnerCouleurs;

  private ActivityEditerEquipeBinding(@NonNull CardView rootView,
      @NonNull EditText editTextName, @NonNull ImageButton imageButtonAnnuler,
      @NonNull ImageButton imageButtonOk, @NonNull Spinner spinnerCouleurs) {
    this.rootView = rootView;
    this.editTextName = editTextName;
    this.imageButtonAnnuler = imageButtonAnnuler;
    this.imageButtonOk = imageButtonOk;
    this.spinnerCouleurs = spinnerCouleurs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditerEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditerEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_editer_equipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditerEquipeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error reported below.
    int id;
    // Ids are checked in field order, so with both imageButtonOk and spinnerCouleurs absent the
    // message names imageButtonOk.
    missingId: {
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

      id = R.id.spinnerCouleurs;
      Spinner spinnerCouleurs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCouleurs == null) {
        break missingId;
      }

      // The cast is to CardView, so a tree whose root is another type throws ClassCastException
      // here, after all four lookups have passed.
      return new ActivityEditerEquipeBinding((CardView) rootView, editTextName, imageButtonAnnuler,
          imageButtonOk, spinnerCouleurs);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
