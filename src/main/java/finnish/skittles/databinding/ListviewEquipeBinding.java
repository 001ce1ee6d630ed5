/*
 * Binds the listview_equipe layout, a CardView root with two TextViews, into one object with typed
 * references to them. inflate builds the tree and passes it to bind, and bind can also be used on
 * an existing tree. bind resolves teamName first and then teamplayer, and throws a
 * NullPointerException naming whichever id is missing first.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewEquipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamplayer;

  private ListviewEquipeBinding(@NonNull CardView rootView, @NonNull TextView teamName,
      @NonNull TextView teamplayer) {
    this.rootView = rootView;
    this.teamName = teamName;
    this.teamplayer = teamplayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEquipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEquipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not the parent, is returned while still
    // taking the parent's layout params. Attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listview_equipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEquipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing id for the error
    // message.
    missingId: {
      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamplayer;
      TextView teamplayer = ViewBindings.findChildViewById(rootView, id);
      if (teamplayer == null) {
        break missingId;
      }

      // The cast expects the root to be a CardView; any other root type throws ClassCastException.
      return new ListviewEquipeBinding((CardView) rootView, teamName, teamplayer);
    }
    // The numeric id is turned into its full resource name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
