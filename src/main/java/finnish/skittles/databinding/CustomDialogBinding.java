/*
 * Wraps a dialog layout: a root LinearLayout, cancel and OK image buttons, an ImageView and a text
 * view. Both inflate methods end in bind, which finds the four children in order and builds the
 * object only when all are present, otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonAnnuler;

  @NonNull
  public final ImageButton imageButtonOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewText;

  /**
   * Reachable only from bind, so every field holds a view that was found.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonAnnuler, @NonNull ImageButton imageButtonOk,
      @NonNull ImageView imageView, @NonNull TextView textViewText) {
    this.rootView = rootView;
    this.imageButtonAnnuler = imageButtonAnnuler;
    this.imageButtonOk = imageButtonOk;
    this.imageView = imageView;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached, so the caller decides where the dialog
    // content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. When attachToParent is true, the root is added below,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookup order is annuler, ok, image, text, and id tracks the current one, so the reported
    // name is the earliest view that is absent.
    missingId: {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewText;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CustomDialogBinding((LinearLayout) rootView, imageButtonAnnuler, imageButtonOk,
          imageView, textViewText);
    }
    // Reached only through a break. Turns the stored ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
