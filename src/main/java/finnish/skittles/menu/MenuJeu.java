/*
 * A centered in-game dialog that offers four actions on the hosting game activity: quit, end the
 * game, restart and show the rules. Each button casts the host to ActivityJeu, calls the matching
 * method on it and then closes the dialog, so this dialog may only be shown from that activity.
 * The end-game button is hidden when newInstance receives false. That flag is kept in the fragment
 * arguments, so it is still there when the framework re-creates the fragment.
 */
package finnish.skittles.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityJeu;

// menu s'affichant à la demande de l'utilisateur au cours du jeu

public class MenuJeu extends DialogFragment {
    public static final String ARG_FIN_POSSIBLE = "finPossible";

    /**
     * Build the dialog through this factory rather than the constructor. onCreateView reads
     * ARG_FIN_POSSIBLE from getArguments(), and a fragment created without arguments fails there.
     */
    public static MenuJeu newInstance(boolean finPossible) {
        MenuJeu fragment = new MenuJeu();

        Bundle args = new Bundle();
        args.putBoolean(ARG_FIN_POSSIBLE, finPossible);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The constructor takes no arguments so the framework can re-create the fragment. It sets a
     * title-less style and lets a back press cancel the dialog.
     */
    public MenuJeu() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fenetre);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is embedded instead of shown as a dialog, and
        // the check skips the animation in that case.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window's attributes object is changed in place. Unlike the check in onStart,
        // this code assumes the fragment is shown as a dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

        getDialog().setCanceledOnTouchOutside(true);

        View v = inflater.inflate(R.layout.menu_jeu, container, false);

        LinearLayout buttonQuitter = v.findViewById(R.id.buttonQuitter);
        buttonQuitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityJeu) requireActivity()).quitterPartie();
                dismiss();
            }
        });

        LinearLayout buttonFin = v.findViewById(R.id.buttonFin);
        buttonFin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityJeu) requireActivity()).finDePartie();
                dismiss();
            }
        });

        // With newInstance(false), the button is set to GONE rather than INVISIBLE, so it takes no
        // space and the other buttons close up around it.
        boolean finPossible = getArguments().getBoolean(ARG_FIN_POSSIBLE);
        if (!finPossible)
            buttonFin.setVisibility(View.GONE);

        LinearLayout buttonRecommencer = v.findViewById(R.id.buttonRecommencer);
        buttonRecommencer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityJeu) requireActivity()).recommencerPartie();
                dismiss();
            }
        });

        LinearLayout buttonRegles = v.findViewById(R.id.buttonRegles);
        buttonRegles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityJeu) requireActivity()).afficherRegles();
                dismiss();
            }
        });

        return v;
    }
}
