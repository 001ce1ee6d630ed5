/*
 * A centered, title-less dialog that shows a fixed legend layout for the icons next to names in
 * the detailed results. Unlike the ranking legend, it reaches its dialog through requireDialog, so
 * it must always be shown as a dialog.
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

// menu expliquant la signification des icônes près des noms (vue résultats détaillés)

public class MenuLegendeResultats extends DialogFragment {

    /**
     * The arguments Bundle is empty because the layout needs no data.
     */
    public static MenuLegendeResultats newInstance() {
        MenuLegendeResultats fragment = new MenuLegendeResultats();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public MenuLegendeResultats() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fenetre);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws IllegalStateException instead of returning null, so using this
        // fragment embedded fails here.
        requireDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

        // With this setting, a touch outside the window closes the legend as well as a back press.
        requireDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.menu_legende_resultats, container, false);
    }
}
