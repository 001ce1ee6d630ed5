/*
 * A centered, title-less dialog that only inflates a fixed legend layout for the team-ranking
 * icons. It has no buttons and closes on a back press or a touch outside it.
 */
package finnish.skittles.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import finnish.skittles.R;

// menu expliquant la signification des icônes accollées aux noms (classement des équipes)

public class MenuLegendeClassement extends DialogFragment {

    /**
     * The arguments Bundle stays empty. The factory only keeps the same creation pattern as the
     * other menus.
     */
    public static MenuLegendeClassement newInstance() {
        MenuLegendeClassement fragment = new MenuLegendeClassement();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public MenuLegendeClassement() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fenetre);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // When the fragment is embedded rather than shown as a dialog, getDialog is null and no
        // animation is set.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window is centred, and its soft input state asks for the keyboard to be
        // visible.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.menu_legende_classement, container, false);
    }
}
