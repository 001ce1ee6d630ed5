/*
 * Shows the rules of the current game read-only by reusing the rules layout with its editing
 * controls hidden or disabled. It reads the shared Jeu instance and fills the target and overshoot
 * scores into disabled text fields, with their seek bars hidden. The zap, second-zap and penalty
 * options are each shown checked and disabled when active, or hidden when not. For penalties it
 * also shows the chosen per-player or per-team scope and a text for the penalty type. Nothing is
 * written back to Jeu.
 */
package finnish.skittles.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import finnish.skittles.R;
import finnish.skittles.game.Jeu;

//menu affichant les règles de la partie en cours

public class MenuRegles extends DialogFragment {

    public static MenuRegles newInstance() {
        MenuRegles fragment = new MenuRegles();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public MenuRegles() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fenetre);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

        getDialog().setCanceledOnTouchOutside(true);

        View v = inflater.inflate(R.layout.vue_regles, container, false);

        // Every value below is read from this instance once, when the view is created. Settings
        // changed later show only after the dialog is opened again.
        Jeu jeu = Jeu.getInstance(getActivity());

        // The seek bar is hidden so only the number remains, and disabling the text field stops it
        // being edited. The sb and et variables are then reused for the overshoot score.
        View sb = v.findViewById(R.id.seekBarCible);
        sb.setVisibility(View.GONE);
        EditText et = v.findViewById(R.id.editTextCible);
        et.setText(String.valueOf(jeu.getScoreCible()));
        et.setEnabled(false);

        sb = v.findViewById(R.id.seekBarChute);
        sb.setVisibility(View.GONE);
        et = v.findViewById(R.id.editTextChute);
        et.setText(String.valueOf(jeu.getScoreDepasse()));
        et.setEnabled(false);

        CheckBox cb1 = v.findViewById(R.id.checkBoxZap);
        CheckBox cb2 = v.findViewById(R.id.checkBoxZap2);
        v.findViewById(R.id.buttonWikiZap).setVisibility(View.GONE);
        v.findViewById(R.id.buttonWikiZap2).setVisibility(View.GONE);

        // Inside this branch isModeZap() is true, so the checkbox is checked, and msg_zap is
        // appended to its label on a new line.
        if (jeu.isModeZap()) {
            cb1.setChecked(jeu.isModeZap());
            cb1.append("\n" + getResources().getString(R.string.msg_zap));
            cb1.setEnabled(false);
        } else {
            cb1.setVisibility(View.GONE);
        }

        if (jeu.isModeZap2()) {
            cb2.setChecked(jeu.isModeZap2());
            // Each "%1$" marker in msg_zap_2 is replaced by the overshoot score. For example, with
            // getScoreDepasse() returning 25, the marker becomes "25".
            cb2.append("\n" + getResources().getString(R.string.msg_zap_2).replace("%1$", String.valueOf(jeu.getScoreDepasse())));
            cb2.setEnabled(false);
        } else {
            cb2.setVisibility(View.GONE);
        }

        CheckBox cb = v.findViewById(R.id.checkBoxPenalite);

        if (jeu.isWithPenalite()) {
            cb.setChecked(jeu.isWithPenalite());
            cb.setEnabled(false);

            // The plus and minus buttons are hidden, and the value from getNbTirRate is shown as
            // plain text instead.
            v.findViewById(R.id.buttonPlusRate).setVisibility(View.GONE);
            v.findViewById(R.id.buttonMoinsRate).setVisibility(View.GONE);

            TextView tv = v.findViewById(R.id.textViewNbPenalite);
            tv.setText(String.valueOf(jeu.getNbTirRate()));

            // Only the selected scope stays visible, checked and disabled; the other radio button
            // is set to GONE.
            if (jeu.isPenaliteParJoueur()) {
                ((RadioGroup) v.findViewById(R.id.radioGroupPenalite)).check(R.id.radioPenParJoueur);
                v.findViewById(R.id.radioPenParJoueur).setEnabled(false);
                v.findViewById(R.id.radioPenParEquipe).setVisibility(View.GONE);
            } else {
                ((RadioGroup) v.findViewById(R.id.radioGroupPenalite)).check(R.id.radioPenParEquipe);
                v.findViewById(R.id.radioPenParEquipe).setEnabled(false);
                v.findViewById(R.id.radioPenParJoueur).setVisibility(View.GONE);
            }

            // The type spinner is hidden, and the chosen type is appended as text under
            // textViewTypePenalite.
            v.findViewById(R.id.spinnerPenalite).setVisibility(View.GONE);
            TextView textViewType = v.findViewById(R.id.textViewTypePenalite);

            // PEN_GAGE splits on the gage type into penalite1 or penalite2. A type or gage value
            // not listed appends nothing.
            switch (jeu.getTypePenalite()) {
                case Jeu.PEN_ELIMINATION:
                    textViewType.append("\n" + getResources().getString(R.string.penalite0));
                    break;
                case Jeu.PEN_GAGE:
                    switch (jeu.getTypeGage()) {
                        case Jeu.GAGE_CHANGE_MAIN:
                            textViewType.append("\n" + getResources().getString(R.string.penalite1));
                            break;
                        case Jeu.GAGE_YEUX_FERME:
                            textViewType.append("\n" + getResources().getString(R.string.penalite2));
                            break;
                    }
                    break;
                case Jeu.PEN_PERTE_POINT:
                    textViewType.append("\n" + getResources().getString(R.string.penalite3));
                    break;
            }
        } else {
            // Without penalties, both the checkbox and the whole penalty section are hidden.
            cb.setVisibility(View.GONE);
            v.findViewById(R.id.penalite).setVisibility(View.GONE);
        }

        return v;
    }
}
