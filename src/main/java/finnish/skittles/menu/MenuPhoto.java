/*
 * A centered dialog that lets ActivityEditerJoueur either take a new photo or load an existing
 * one. Each button calls prendrePhoto or choisirPhoto on the host, then closes the dialog. The
 * take-photo button is removed when the device reports no camera, which leaves only the load
 * button.
 */
package finnish.skittles.menu;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityEditerJoueur;

public class MenuPhoto extends DialogFragment {

    public static MenuPhoto newInstance() {
        MenuPhoto fragment = new MenuPhoto();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public MenuPhoto() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fenetre);
        setCancelable(true);
    }


    @Override
    public void onStart() {
        super.onStart();
        requireDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

        requireDialog().setCanceledOnTouchOutside(true);

        View v = inflater.inflate(R.layout.menu_photo, container, false);

        ImageButton buttonPrendre = v.findViewById(R.id.imageButtonPrendre);
        ImageButton buttonCharger = v.findViewById(R.id.imageButtonCharger);

        // GONE removes the button from the layout. Its listener is still attached below, but it
        // cannot be clicked while the button is hidden.
        if (!hasCamera()) {
            buttonPrendre.setVisibility(View.GONE);
        }

        // The cast requires the host to be ActivityEditerJoueur; any other host throws
        // ClassCastException on click.
        buttonPrendre.setOnClickListener(v1 -> {
            ((ActivityEditerJoueur) requireActivity()).prendrePhoto();
            dismiss();
        });

        buttonCharger.setOnClickListener(v1 -> {
            ((ActivityEditerJoueur) requireActivity()).choisirPhoto();
            dismiss();
        });

        return v;
    }

    /**
     * FEATURE_CAMERA_ANY is true for a front, back or external camera, so a device with only a
     * front camera still shows the take-photo button.
     */
    public boolean hasCamera() {
        return requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
