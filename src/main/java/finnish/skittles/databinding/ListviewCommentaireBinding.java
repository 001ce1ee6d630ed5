/*
 * Binds the listview_commentaire layout, a LinearLayout root holding an ImageView and a TextView,
 * into one object with typed references to both children. An instance is made either by inflate,
 * which builds the view tree and then calls bind, or by calling bind directly on an existing tree.
 * bind searches the root's descendants for each id in turn and throws a NullPointerException
 * naming the first id it cannot find.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewCommentaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewImage;

  @NonNull
  public final TextView textViewCommentaire;

  private ListviewCommentaireBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewImage, @NonNull TextView textViewCommentaire) {
    this.rootView = rootView;
    this.imageViewImage = imageViewImage;
    this.textViewCommentaire = textViewCommentaire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCommentaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCommentaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the call returns the
    // inflated root and not the parent. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_commentaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCommentaireBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so breaking out leaves it at the missing view's id. For
    // example, if the image is found but the TextView is not, the message names
    // textViewCommentaire.
    missingId: {
      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.textViewCommentaire;
      TextView textViewCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentaire == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListviewCommentaireBinding((LinearLayout) rootView, imageViewImage,
          textViewCommentaire);
    }
    // The numeric id is turned into its full resource name so the error identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
