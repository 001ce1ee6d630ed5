/*
 * Binds R.layout.activity_historique, a LinearLayout root, to five required views: two
 * LinearLayout panels, an AutofitRecyclerView, an ImageButton and a ProgressBar. Either inflate
 * overload produces the tree and forwards its root to bind. bind checks each id in order and
 * throws on the first one missing; on success the private constructor stores the views in final
 * fields.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;
import finnish.skittles.ihm.AutofitRecyclerView;

public final class ActivityHistoriqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aucunHisto;

  @NonNull
  public final LinearLayout chargement;

  /**
   * Typed as the app's AutofitRecyclerView rather than a plain RecyclerView. The view under
   * R.id.gridViewDate must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutofitRecyclerView gridViewDate;

  @NonNull
  public final ImageButton imageButtonPrecedent;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityHistoriqueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aucunHisto, @NonNull LinearLayout chargement,
      @NonNull AutofitRecyclerView gridViewDate, @NonNull ImageButton imageButtonPrecedent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aucunHisto = aucunHisto;
    this.chargement = chargement;
    this.gridViewDate = gridViewDate;
    this.imageButtonPrecedent = imageButtonPrecedent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoriqueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoriqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // LinearLayout. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_historique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoriqueBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error reported below.
    int id;
    // With both chargement and progressBar absent, the message names chargement, because it is
    // checked first.
    missingId: {
      id = R.id.aucunHisto;
      LinearLayout aucunHisto = ViewBindings.findChildViewById(rootView, id);
      if (aucunHisto == null) {
        break missingId;
      }

      id = R.id.chargement;
      LinearLayout chargement = ViewBindings.findChildViewById(rootView, id);
      if (chargement == null) {
        break missingId;
      }

      id = R.id.gridViewDate;
      AutofitRecyclerView gridViewDate = ViewBindings.findChildViewById(rootView, id);
      if (gridViewDate == null) {
        break missingId;
      }

      id = R.id.imageButtonPrecedent;
      ImageButton imageButtonPrecedent = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrecedent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new ActivityHistoriqueBinding((LinearLayout) rootView, aucunHisto, chargement,
          gridViewDate, imageButtonPrecedent, progressBar);
    }
    // id holds the lookup that failed, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
