/*
 * Binds R.layout.activity_jeu, a LinearLayout root, to nineteen required views: thirteen numbered
 * ImageButtons imageButton0 to imageButton12, three more ImageButtons (imageButtonMenu,
 * imageButtonPrecedent, imageButtonSuivant), a RecyclerView and two TextViews. The inflate
 * overloads create the tree and pass its root to bind. bind resolves every id in turn and throws a
 * NullPointerException naming the first one absent. On success all nineteen views go to the
 * private constructor and are held in final fields, so the binding is fixed once built.
 */
package finnish.skittles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finnish.skittles.R;

public final class ActivityJeuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered buttons are separate fields with no indexed accessor in this class, so code that
   * needs them by number must map each index to its field itself.
   */
  @NonNull
  public final ImageButton imageButton0;

  @NonNull
  public final ImageButton imageButton1;

  /**
   * imageButton10 to imageButton12 sit between imageButton1 and imageButton2 here, in the
   * constructor and in bind, because the names are sorted as text, not by number.
   */
  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ImageButton imageButton12;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final ImageButton imageButton9;

  @NonNull
  public final ImageButton imageButtonMenu;

  @NonNull
  public final ImageButton imageButtonPrecedent;

  @NonNull
  public final ImageButton imageButtonSuivant;

  @NonNull
  public final RecyclerView listViewScores;

  @NonNull
  public final TextView textViewProchainJoueur;

  @NonNull
  public final TextView textViewProchaineEquipe;

  /**
   * Parameter order follows the text-sorted field order. Since all thirteen numbered parameters
   * are ImageButton, swapping two at a call site would still compile. The constructor is private,
   * and bind is the only call in this class.
   */
  private ActivityJeuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton0,
      @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton10,
      @NonNull ImageButton imageButton11, @NonNull ImageButton imageButton12,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton4, @NonNull ImageButton imageButton5,
      @NonNull ImageButton imageButton6, @NonNull ImageButton imageButton7,
      @NonNull ImageButton imageButton8, @NonNull ImageButton imageButton9,
      @NonNull ImageButton imageButtonMenu, @NonNull ImageButton imageButtonPrecedent,
      @NonNull ImageButton imageButtonSuivant, @NonNull RecyclerView listViewScores,
      @NonNull TextView textViewProchainJoueur, @NonNull TextView textViewProchaineEquipe) {
    this.rootView = rootView;
    this.imageButton0 = imageButton0;
    this.imageButton1 = imageButton1;
    this.imageButton10 = imageButton10;
    this.imageButton11 = imageButton11;
    this.imageButton12 = imageButton12;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.imageButtonMenu = imageButtonMenu;
    this.imageButtonPrecedent = imageButtonPrecedent;
    this.imageButtonSuivant = imageButtonSuivant;
    this.listViewScores = listViewScores;
    this.textViewProchainJoueur = textViewProchainJoueur;
    this.textViewProchaineEquipe = textViewProchaineEquipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJeuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJeuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToRoot false makes inflate return the
    // layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_jeu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJeuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error reported below.
    int id;
    // Ids are checked in text-sorted order. For example, with both imageButton2 and imageButton11
    // absent, the message names imageButton11, because it is checked before imageButton2.
    missingId: {
      id = R.id.imageButton0;
      ImageButton imageButton0 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton0 == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton10;
      ImageButton imageButton10 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton11;
      ImageButton imageButton11 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton11 == null) {
        break missingId;
      }

      id = R.id.imageButton12;
      ImageButton imageButton12 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton12 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      ImageButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      ImageButton imageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.imageButton6;
      ImageButton imageButton6 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton6 == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      ImageButton imageButton7 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.imageButton8;
      ImageButton imageButton8 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton8 == null) {
        break missingId;
      }

      id = R.id.imageButton9;
      ImageButton imageButton9 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton9 == null) {
        break missingId;
      }

      id = R.id.imageButtonMenu;
      ImageButton imageButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenu == null) {
        break missingId;
      }

      id = R.id.imageButtonPrecedent;
      ImageButton imageButtonPrecedent = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPrecedent == null) {
        break missingId;
      }

      id = R.id.imageButtonSuivant;
      ImageButton imageButtonSuivant = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSuivant == null) {
        break missingId;
      }

      id = R.id.listViewScores;
      // listViewScores is typed as RecyclerView. findChildViewById returns an unchecked generic
      // type, so a view of another class under this id throws ClassCastException on this line,
      // before the null check.
      RecyclerView listViewScores = ViewBindings.findChildViewById(rootView, id);
      if (listViewScores == null) {
        break missingId;
      }

      id = R.id.textViewProchainJoueur;
      TextView textViewProchainJoueur = ViewBindings.findChildViewById(rootView, id);
      if (textViewProchainJoueur == null) {
        break missingId;
      }

      id = R.id.textViewProchaineEquipe;
      TextView textViewProchaineEquipe = ViewBindings.findChildViewById(rootView, id);
      if (textViewProchaineEquipe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // nineteen lookups succeed.
      return new ActivityJeuBinding((LinearLayout) rootView, imageButton0, imageButton1,
          imageButton10, imageButton11, imageButton12, imageButton2, imageButton3, imageButton4,
          imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageButtonMenu,
          imageButtonPrecedent, imageButtonSuivant, listViewScores, textViewProchainJoueur,
          textViewProchaineEquipe);
    }
    // Reached only through a break, so id is the lookup that returned null, and getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
