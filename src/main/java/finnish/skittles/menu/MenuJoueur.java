/*
 * A small popup of actions for one player, placed at screen coordinates given by the caller.
 * newInstance copies the player's id, sex and name, plus x and y, into the arguments. onCreateView
 * reads them back to position the window from its top-left corner, colour the name and wire three
 * icon buttons. Each button starts the edit, stats or delete activity for that id with its own
 * request code, then closes the popup.
 */
package finnish.skittles.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityEditerJoueur;
import finnish.skittles.activity.ActivityStatsJoueur;
import finnish.skittles.activity.ActivitySupprimerJoueur;
import finnish.skittles.activity.MesActivity;
import finnish.skittles.game.Joueur;

public class MenuJoueur extends DialogFragment {
    /**
     * These argument keys are shared by newInstance and onCreateView. The popup keeps copies of
     * the player's fields, not the Joueur object.
     */
    public static final String ARG_ID = "id";
    public static final String ARG_SEXE = "sexe";
    public static final String ARG_NOM = "nom";
    public static final String ARG_X = "x";
    public static final String ARG_Y = "y";

    /**
     * x and y become window offsets with top-left gravity. For example, x = 120 and y = 300 put
     * the popup's top-left corner 120 px from the start edge and 300 px from the top.
     */
    public static MenuJoueur newInstance(Joueur j, int x, int y) {
        MenuJoueur fragment = new MenuJoueur();

        Bundle args = new Bundle();
        args.putInt(ARG_ID, j.getID());
        args.putInt(ARG_SEXE, j.getSexe());
        args.putString(ARG_NOM, j.getNom());
        args.putInt(ARG_X, x);
        args.putInt(ARG_Y, y);
        fragment.setArguments(args);

        return fragment;
    }

    public MenuJoueur() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fenetre);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_scale);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // id is final so that the three click listeners below can capture it.
        final int id = getArguments().getInt(ARG_ID);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // START | TOP makes params.x and params.y measure from the start and top edges. Without
        // it, they would be offsets from the centre.
        params.gravity = Gravity.START | Gravity.TOP;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        params.x = getArguments().getInt(ARG_X);
        params.y = getArguments().getInt(ARG_Y);

        getDialog().setCanceledOnTouchOutside(true);

        View v = inflater.inflate(R.layout.menu_joueur, container, false);

        TextView tv = v.findViewById(R.id.textViewNomJoueur);
        ImageButton buttonEditer = v.findViewById(R.id.imageButtonEditer);
        ImageButton buttonStats = v.findViewById(R.id.imageButtonStats);
        ImageButton buttonSupprimer = v.findViewById(R.id.imageButtonSupprimer);

        int sexe = getArguments().getInt(ARG_SEXE);
        String nom = getArguments().getString(ARG_NOM);
        tv.setText(nom);
        // A sexe equal to SEXE_FEMME gets pink; every other value, including a missing one, gets
        // blue.
        if (sexe == Joueur.SEXE_FEMME)
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_pink_700));
        else
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_blue_700));

        buttonEditer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityEditerJoueur.class);
                // The edit screen receives the mode extra together with the player id, while the
                // stats and delete screens receive only the id.
                intent.putExtra(MesActivity.EXTRA_MODE, MesActivity.MODE_MODIFICATION);
                intent.putExtra(MesActivity.EXTRA_ID_JOUEUR, id);
                // Started from the activity, not the fragment, so the result reaches the activity
                // after this dialog is dismissed. The request codes tell the edit, stats and delete
                // results apart.
                getActivity().startActivityForResult(intent, MesActivity.INTENT_MODIFIER_JOUEUR);
                dismiss();
            }
        });

        buttonStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityStatsJoueur.class);
                intent.putExtra(MesActivity.EXTRA_ID_JOUEUR, id);
                getActivity().startActivityForResult(intent, MesActivity.INTENT_STATS_JOUEUR);
                dismiss();
            }
        });

        buttonSupprimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), ActivitySupprimerJoueur.class);
                intent.putExtra(MesActivity.EXTRA_ID_JOUEUR, id);
                getActivity().startActivityForResult(intent, MesActivity.INTENT_SUPPRIMER_JOUEUR);
                dismiss();
            }
        });

        return v;
    }
}
