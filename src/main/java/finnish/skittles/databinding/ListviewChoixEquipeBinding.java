/*
 * Wraps the listview_choix_equipe layout in an object that holds direct references to its views.
 * The layout's root is a CardView containing a Button and a TextView. Callers get an instance in
 * one of two ways: inflate builds the tree from the layout and passes it to bind, or bind is
 * called on a tree that already exists. bind looks up each child by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewChoixEquipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonTeam;

  @NonNull
  public final TextView textViewNom;

  private ListviewChoixEquipeBinding(@NonNull CardView rootView, @NonNull Button buttonTeam,
      @NonNull TextView textViewNom) {
    this.rootView = rootView;
    this.buttonTeam = buttonTeam;
    this.textViewNom = textViewNom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChoixEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChoixEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed but attachToRoot is forced to false. The root therefore takes the
    // parent's layout params, and the call returns the inflated root rather than the parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listview_choix_equipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChoixEquipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup first stores its id in id. If a lookup breaks out, id therefore holds the first
    // missing id.
    missingId: {
      id = R.id.buttonTeam;
      Button buttonTeam = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeam == null) {
        break missingId;
      }

      id = R.id.textViewNom;
      TextView textViewNom = ViewBindings.findChildViewById(rootView, id);
      if (textViewNom == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CardView; a root of any other type throws
      // ClassCastException here.
      return new ListviewChoixEquipeBinding((CardView) rootView, buttonTeam, textViewNom);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
