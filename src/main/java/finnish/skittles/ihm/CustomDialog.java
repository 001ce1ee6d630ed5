/*
 * A dialog built from a custom layout with a message, an optional image and OK/cancel image
 * buttons. The nested builder collects these settings, then create inflates the layout, wires each
 * button to call its listener before dismissing, and hides the parts that have no content. show is
 * create followed by displaying the dialog.
 */
package finnish.skittles.ihm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import finnish.skittles.R;

public class CustomDialog extends Dialog {

  /**
   * Both constructors make the window background transparent, so only the inflated layout's own
   * drawing is visible.
   */
  public CustomDialog(Context context, int theme) {
    super(context, theme);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public CustomDialog(Context context) {
    super(context);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * Helper class for creating a custom dialog
   */
  public static class Builder {
    private Context context;
    private String message;
    /**
     * -1 means no image resource was chosen.
     */
    private int imageId = -1;
    private Bitmap bmp;
    private OnClickListener positiveButtonClickListener, negativeButtonClickListener;

    /**
     * Defaults to false, so unless setCancelable(true) is called, neither the back key nor a touch
     * outside the dialog closes it.
     */
    private boolean cancelable;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * The dialog is created before the click handlers so they can pass it to the listeners and
     * dismiss it.
     */
    public CustomDialog create() {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // instantiate the dialog with the custom Theme
      final CustomDialog dialog = new CustomDialog(context, R.style.fenetre);
      View layout = inflater.inflate(R.layout.custom_dialog, null);

      // Without a positive listener the OK button is removed from the layout, leaving an
      // information dialog.
      if (positiveButtonClickListener != null) {
        layout.findViewById(R.id.imageButtonOk).setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
          }
        });
      } else {
        // Si pas de bouton ok disponible
        layout.findViewById(R.id.imageButtonOk).setVisibility(View.GONE); // on enleve le bouton en cas de dialog d'information (non bloquant)
      }

      // The cancel button is always shown and always dismisses; a negative listener, if any, runs
      // first with BUTTON_NEGATIVE.
      if (negativeButtonClickListener != null) {
        layout.findViewById(R.id.imageButtonAnnuler).setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
          }
        });
      } else {
        layout.findViewById(R.id.imageButtonAnnuler).setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
      }

      if (message != null) {
        ((TextView) layout.findViewById(R.id.textViewText)).setText(message);
      }

      // A bitmap takes precedence over a resource id; with neither, the image view is removed.
      if (bmp != null) {
        ((ImageView) layout.findViewById(R.id.imageView)).setImageBitmap(bmp);
      } else if (imageId != -1) {
        ((ImageView) layout.findViewById(R.id.imageView)).setImageResource(imageId);
      } else {
        layout.findViewById(R.id.imageView).setVisibility(View.GONE); // on enleve l'image en cas d'image manquante (dialog light)
      }

      dialog.setContentView(layout);
      // The same flag governs both the back key and touches outside the dialog.
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      return dialog;
    }

    /**
     * Returns the dialog already on screen, so the caller can dismiss it later.
     */
    public CustomDialog show() {
      CustomDialog d = create();
      d.show();
      return d;
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot be chained.
     */
    public void setCancelable(boolean b) {
      this.cancelable = b;
    }

    /**
     * Set the positive button listener
     */
    public Builder setPositiveButton(OnClickListener listener) {
      this.positiveButtonClickListener = listener;
      return this;
    }

    /**
     * Set the negative button listener
     */
    public Builder setNegativeButton(OnClickListener listener) {
      this.negativeButtonClickListener = listener;
      return this;
    }

    public Builder setImage(android.content.DialogInterface.OnClickListener onClickListener) {
      this.negativeButtonClickListener = onClickListener;
      return this;
    }

    public Builder setImage(Bitmap bmp) {
      this.bmp = bmp;
      return this;
    }

    /**
     * Only used when no bitmap was set.
     */
    public Builder setImageId(int imageId) {
      this.imageId = imageId;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }
  }
}
