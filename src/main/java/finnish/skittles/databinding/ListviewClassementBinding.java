/*
 * Holds typed references to the eight named children of the listview_classement layout, whose root
 * is a LinearLayout: one CardView and seven TextViews. inflate builds the view tree from the
 * layout and hands it to bind. bind can also be called on an existing tree; it resolves each child
 * by id in a fixed order and creates the instance only once all of them are found. The child
 * fields are public and final, so code holding a binding reads the views directly, while getRoot
 * exposes the private root so it can be placed in a container.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ListviewClassementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView fond;

  @NonNull
  public final TextView textViewGagne;

  @NonNull
  public final TextView textViewJoue;

  @NonNull
  public final TextView textViewMoy;

  @NonNull
  public final TextView textViewNom;

  @NonNull
  public final TextView textViewPerdu;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final TextView textViewRate;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument is non-null.
   */
  private ListviewClassementBinding(@NonNull LinearLayout rootView, @NonNull CardView fond,
      @NonNull TextView textViewGagne, @NonNull TextView textViewJoue, @NonNull TextView textViewMoy,
      @NonNull TextView textViewNom, @NonNull TextView textViewPerdu,
      @NonNull TextView textViewPosition, @NonNull TextView textViewRate) {
    this.rootView = rootView;
    this.fond = fond;
    this.textViewGagne = textViewGagne;
    this.textViewJoue = textViewJoue;
    this.textViewMoy = textViewMoy;
    this.textViewNom = textViewNom;
    this.textViewPerdu = textViewPerdu;
    this.textViewPosition = textViewPosition;
    this.textViewRate = textViewRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewClassementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewClassementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params and still
    // returns the inflated root rather than the parent. Attaching is done by hand below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_classement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewClassementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order below, and id always holds the id being searched, so a failed
    // lookup leaves id at the first missing view. For example, if fond is found but textViewGagne
    // is not, the error names textViewGagne and the six lookups after it never run.
    missingId: {
      id = R.id.fond;
      CardView fond = ViewBindings.findChildViewById(rootView, id);
      if (fond == null) {
        break missingId;
      }

      id = R.id.textViewGagne;
      TextView textViewGagne = ViewBindings.findChildViewById(rootView, id);
      if (textViewGagne == null) {
        break missingId;
      }

      id = R.id.textViewJoue;
      TextView textViewJoue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJoue == null) {
        break missingId;
      }

      id = R.id.textViewMoy;
      TextView textViewMoy = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoy == null) {
        break missingId;
      }

      id = R.id.textViewNom;
      TextView textViewNom = ViewBindings.findChildViewById(rootView, id);
      if (textViewNom == null) {
        break missingId;
      }

      id = R.id.textViewPerdu;
      TextView textViewPerdu = ViewBindings.findChildViewById(rootView, id);
      if (textViewPerdu == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewPosition == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // after all eight lookups have succeeded.
      return new ListviewClassementBinding((LinearLayout) rootView, fond, textViewGagne,
          textViewJoue, textViewMoy, textViewNom, textViewPerdu, textViewPosition, textViewRate);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
