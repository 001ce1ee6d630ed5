/*
 * Runs one game screen. Thirteen buttons tagged "0" to "12" choose the pending score, stored as
 * scoreTemp in the shared Jeu instance, and the next and previous buttons commit or undo a turn.
 * The button for the pending score is kept disabled so the choice shows; code that changes
 * scoreTemp re-enables the old button first. After a turn, the score list is refreshed, the next
 * and previous buttons and the next-player label are updated, and the event code returned by Jeu
 * becomes a dialog. End-of-game dialogs lead to finDePartie, which opens the results screen; its
 * result either closes this screen or restarts with the teams re-sorted.
 */
package finnish.skittles.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.adapter.AdapterJeuScoresEquipes;
import finnish.skittles.adapter.AdapterJeuScoresJoueurs;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.ihm.CustomDialog;
import finnish.skittles.menu.MenuJeu;
import finnish.skittles.menu.MenuRegles;
import finnish.skittles.sqlite.BddJoueurs;

import java.util.Collections;

public class ActivityJeu extends MesActivity {

    /**
     * Game state from Jeu.getInstance. Every handler reads and changes it, and both adapters are
     * built on it.
     */
    private Jeu partie;
    private BddJoueurs bddJoueurs;

    private RecyclerView lvScores;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Declared as the base RecyclerView.Adapter so that either the team adapter or the player
     * adapter can be held. The handlers only call notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter monAdapter;

    private TextView tvProchainJoueur;
    private TextView tvProchaineEquipe;

    private ImageButton btSuivant;
    private ImageButton btPrecedent;
    private ImageButton btMenu;

    /**
     * bt0 to bt12 match scores 0 to 12. setBoutonState picks one of them by score value.
     */
    private ImageButton bt0;
    private ImageButton bt1;
    private ImageButton bt2;
    private ImageButton bt3;
    private ImageButton bt4;
    private ImageButton bt5;
    private ImageButton bt6;
    private ImageButton bt7;
    private ImageButton bt8;
    private ImageButton bt9;
    private ImageButton bt10;
    private ImageButton bt11;
    private ImageButton bt12;

    @Override
    public void initIHM() {

        // Slides in from the right. quitterPartie plays the mirror animation on the way out.
        overridePendingTransition(R.anim.entre_a_droite, R.anim.sort_a_gauche);

        setContentView(R.layout.activity_jeu);

        lvScores = findViewById(R.id.listViewScores);
        tvProchainJoueur = findViewById(R.id.textViewProchainJoueur);
        tvProchaineEquipe = findViewById(R.id.textViewProchaineEquipe);
        bt0 = findViewById(R.id.imageButton0);
        bt1 = findViewById(R.id.imageButton1);
        bt2 = findViewById(R.id.imageButton2);
        bt3 = findViewById(R.id.imageButton3);
        bt4 = findViewById(R.id.imageButton4);
        bt5 = findViewById(R.id.imageButton5);
        bt6 = findViewById(R.id.imageButton6);
        bt7 = findViewById(R.id.imageButton7);
        bt8 = findViewById(R.id.imageButton8);
        bt9 = findViewById(R.id.imageButton9);
        bt10 = findViewById(R.id.imageButton10);
        bt11 = findViewById(R.id.imageButton11);
        bt12 = findViewById(R.id.imageButton12);
        btSuivant = findViewById(R.id.imageButtonSuivant);
        btPrecedent = findViewById(R.id.imageButtonPrecedent);
        btMenu = findViewById(R.id.imageButtonMenu);


    }

    @Override
    public void initVariable(Bundle savedInstanceState) {

        partie = Jeu.getInstance(this);

        bddJoueurs = new BddJoueurs(this);

        mLayoutManager = new LinearLayoutManager(this);

        // The list type is fixed once here, from the game mode at the time this runs.
        if (partie.isParEquipe()) {
            monAdapter = new AdapterJeuScoresEquipes(this, partie);
        }
        else {
            monAdapter = new AdapterJeuScoresJoueurs(this, partie);
        }

    }

    @Override
    public void initActions() {

    }

    @Override
    public void initAffichage() {

        // Uses lvScores from initIHM and monAdapter from initVariable, so both must have run
        // before this method.
        lvScores.setLayoutManager(mLayoutManager);
        lvScores.setAdapter(monAdapter);

        initProchainJoueur();

        checkBoutonPrecedentSuivant();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onClickScore(View view) {

        // Views without a tag are ignored. A tag must be a String holding an integer, or the cast
        // or parseInt throws. For example, the tag "7" makes 7 the pending score.
        if (view.getTag() != null) {

            changeScoreTemp(Integer.parseInt((String) view.getTag()));

            checkBoutonPrecedentSuivant();

            monAdapter.notifyDataSetChanged();
        }
    }

    public void onClickSuivant(View view) {

        // Re-enables the button of the current pending score before the turn, because tourSuivant
        // may change scoreTemp.
        setBoutonState(partie.getScoreTemp(), true);

        int evt = partie.tourSuivant();

        // Disables the button of whatever score is pending after the turn.
        setBoutonState(partie.getScoreTemp(), false);

        monAdapter.notifyDataSetChanged();

        // Passes the next team's id to the list as an item position.
        lvScores.smoothScrollToPosition(partie.getNextTeamId());

        checkBoutonPrecedentSuivant();

        initProchainJoueur();

        // Shown last, once the list and labels are updated. The getPrevious accessors then
        // describe the thrower of the turn just played.
        showEvt(evt);

    }

    /**
     * Same re-enable, change, disable order as onClickSuivant, but with no scroll and no event
     * dialog.
     */
    public void onClickPrecedent(View view) {

        setBoutonState(partie.getScoreTemp(), true);

        partie.tourPrecedent();

        setBoutonState(partie.getScoreTemp(), false);

        monAdapter.notifyDataSetChanged();

        checkBoutonPrecedentSuivant();

        initProchainJoueur();

    }

    public void onClickMenu(View view) {

        // The menu is told whether ending the game is allowed right now.
        MenuJeu.newInstance(partie.finPartieAutorise()).show(getSupportFragmentManager(), "menu");

    }

    public void checkBoutonPrecedentSuivant() {

        // INVISIBLE keeps the button's space in the layout. onBackPressed reads this same
        // visibility to decide whether to undo.
        if (partie.tourSuivantAutorise()) {
            btSuivant.setVisibility(View.VISIBLE);
        }
        else {
            btSuivant.setVisibility(View.INVISIBLE);
        }

        if (partie.tourPrecedentAutorise()) {
            btPrecedent.setVisibility(View.VISIBLE);
        }
        else {
            btPrecedent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For example, with scoreTemp 3, tapping 7 enables bt3, sets scoreTemp to 7, then disables
     * bt7.
     */
    public void changeScoreTemp(int score) {

        setBoutonState(partie.getScoreTemp(),true);

        partie.setScoreTemp(score);

        setBoutonState(score, false);

    }

    public void setBoutonState(int numBouton, boolean newState) {

        // Any value outside 0 to 12 matches no case and changes nothing.
        switch (numBouton) {

            case 0:
                bt0.setEnabled(newState);
                break;

            case 1:
                bt1.setEnabled(newState);
                break;

            case 2:
                bt2.setEnabled(newState);
                break;

            case 3:
                bt3.setEnabled(newState);
                break;

            case 4:
                bt4.setEnabled(newState);
                break;

            case 5:
                bt5.setEnabled(newState);
                break;

            case 6:
                bt6.setEnabled(newState);
                break;

            case 7:
                bt7.setEnabled(newState);
                break;

            case 8:
                bt8.setEnabled(newState);
                break;

            case 9:
                bt9.setEnabled(newState);
                break;

            case 10:
                bt10.setEnabled(newState);
                break;

            case 11:
                bt11.setEnabled(newState);
                break;

            case 12:
                bt12.setEnabled(newState);
                break;
        }
    }

    public void initProchainJoueur() {

        // A sex value other than these two leaves whatever colour the label already had.
        switch (partie.getNextPlayerSexe()) {

            case Joueur.SEXE_FEMME:
                tvProchainJoueur.setTextColor(ContextCompat.getColor(this, R.color.md_pink_700));
                break;

            case Joueur.SEXE_HOMME:
                tvProchainJoueur.setTextColor(ContextCompat.getColor(this, R.color.md_blue_700));
                break;

        }

        tvProchainJoueur.setText(partie.getNextPlayerName());

        if (partie.isParEquipe()) {

            tvProchaineEquipe.setVisibility(View.VISIBLE);

            tvProchaineEquipe.setTextColor(partie.getNextTeamColor());
            // Wraps the team name in brackets: the team "Rouge" gives "(Rouge)".
            tvProchaineEquipe.setText("(%)".replace("%", partie.getNextTeamName()));
        }

        else {

            // GONE removes the team label's space entirely in single-player mode.
            tvProchaineEquipe.setVisibility(View.GONE);

        }
    }

    public void checkFinPartie() {

        // With one team left, the positive button does nothing, so play goes on. The negative
        // button ends the game. The dialog cannot be cancelled, so one of the two must be chosen.
        if (partie.getNbEquipeRestante() == 1) {

            CustomDialog.Builder builder = new CustomDialog.Builder(this);

            // The remaining team is named through getNextTeamName.
            builder.setMessage(getString(R.string.msg_reste_1).replace("%1$", partie.getNextTeamName()));
            builder.setImageId(R.drawable.ic_fin);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finDePartie();
                }
            });
            builder.setCancelable(false);
            builder.show();

        }

        // With no team left, ending the game is the only button. The dialog is cancellable, so
        // dismissing it keeps this screen open.
        if (partie.getNbEquipeRestante() == 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);

            builder.setMessage(getString(R.string.msg_fin_partie));
            builder.setImageId(R.drawable.ic_fin);
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    finDePartie();

                }
            });
            builder.setCancelable(true);
            builder.show();

        }


    }

    public void finDePartie() {


        // Each call adds one to the stored game count. ActivityMenuPrincipal reads that count to
        // decide when to ask for a rating.
        SharedPreferences mesPreferences = getSharedPreferences(PARAMETRES, MODE_PRIVATE);

        // PARAMETRE_NB_PARTIE holds the number of finished games
        int nbPartie = mesPreferences.getInt(PARAMETRE_NB_PARTIE, 0) + 1;

        SharedPreferences.Editor editor = mesPreferences.edit();

        editor.putInt(PARAMETRE_NB_PARTIE, nbPartie);

        // apply writes to disk asynchronously; the new value can be read from these preferences
        // straight away.
        editor.apply();


        // The game is closed before the results screen starts. Its answer comes back in
        // onActivityResult under INTENT_RESULTAT.
        partie.fin();

        startActivityForResult( new Intent(this, ActivityResultats.class), INTENT_RESULTAT);
    }

    public void recommencerPartie() {

        // Re-enables the pending score's button before reset, which may change scoreTemp.
        setBoutonState(partie.getScoreTemp(), true);

        partie.reset();

        monAdapter.notifyDataSetChanged();

        checkBoutonPrecedentSuivant();
        initProchainJoueur();
    }

    public void quitterPartie() {

        // Tells the caller the game was left without finishing.
        setResult(RESULT_CANCELED);
        finish();

        // Runs after finish so the exit slides out in the reverse direction of the entry in
        // initIHM.
        overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
    }

    public void afficherRegles() { MenuRegles.newInstance().show(getSupportFragmentManager(), "regles"); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any child result of RESULT_OK closes this screen with
        // RESULT_OK as well.
        if (resultCode==RESULT_OK) {

            this.setResult(RESULT_OK);
            finish();
        }

        else if (resultCode==RESULT_REVANCHE) {

            // Teams are sorted in reverse of their natural ordering before the rematch, which
            // relies on their compareTo.
            Collections.sort(partie.lesEquipes, Collections.reverseOrder());
            recommencerPartie();
        }

    }

    /**
     * Each EVT_ code of Jeu shows one dialog. Any other code shows nothing. Placeholders such as
     * "%1$" are replaced as plain text by String.replace, not by String.format.
     */
    public void showEvt(int numEvt) {

        CustomDialog.Builder builder;

        switch (numEvt) {

            // Positive keeps playing and then checks how many teams remain. Negative ends the game
            // at once. %2$ takes the target score.
            case Jeu.EVT_VICTOIRE:

                builder = new CustomDialog.Builder(this);

                builder.setMessage(getString(R.string.msg_victoire).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getScoreCible())));
                builder.setCancelable(false);
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        checkFinPartie();
                    }
                });
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finDePartie();

                    }
                });
                builder.setImageId(R.drawable.ic_fini);
                builder.show();

                break;

            // Fills in the player, the target and the score they fell to. No button listener is
            // set.
            case Jeu.EVT_DEPASSEMENT:

                builder = new CustomDialog.Builder(this);

                builder.setMessage(getString(R.string.msg_chute).replace("%1$", partie.getPreviousPlayerName())
                        .replace("%2$", String.valueOf(partie.getScoreCible()))
                        .replace("%3$", String.valueOf(partie.getScoreDepasse())));
                builder.setImageId(R.drawable.ic_bombe);
                builder.setCancelable(false);
                builder.show();

                break;

            case Jeu.EVT_ELIMINATION_JOUEUR:

                builder = new CustomDialog.Builder(this);

                // The message joins two strings: the missed-throw count, then the elimination
                // notice, both naming the player.
                builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                        + getString(R.string.msg_elimination).replace("%1$", partie.getPreviousPlayerName()));
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        checkFinPartie();
                    }
                });
                builder.setImageId(R.drawable.ic_elimine);
                builder.setCancelable(false);
                builder.show();
                break;

            // Both placeholders take the team name here, unlike EVT_ELIMINATION_JOUEUR, which names
            // the player.
            case Jeu.EVT_ELIMINATION_EQUIPE:

                builder = new CustomDialog.Builder(this);

                builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousTeamName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                        + getString(R.string.msg_elimination).replace("%1$", partie.getPreviousTeamName()));

                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        checkFinPartie();
                    }
                });
                builder.setImageId(R.drawable.ic_elimine);
                builder.setCancelable(false);
                builder.show();
                break;

            case Jeu.EVT_GAGE:

                builder = new CustomDialog.Builder(this);

                // Only the two GAGE_ types set a message and image. Any other value shows the
                // dialog with neither.
                if (partie.isPenaliteParJoueur()) {

                    if (partie.getTypeGage() == Jeu.GAGE_CHANGE_MAIN) {
                        builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                                + getString(R.string.msg_gage_main).replace("%1$", partie.getPreviousPlayerName()));
                        builder.setImageId(R.drawable.ic_main);
                    }
                    if (partie.getTypeGage() == Jeu.GAGE_YEUX_FERME) {
                        builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                                + getString(R.string.msg_gage_yeux).replace("%1$", partie.getPreviousPlayerName()));
                        builder.setImageId(R.drawable.ic_yeux);
                    }
                }

                else {

                    if (partie.getTypeGage() == Jeu.GAGE_CHANGE_MAIN) {
                        builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                                + getString(R.string.msg_gage_main).replace("%1$", partie.getPreviousTeamName()));
                        builder.setImageId(R.drawable.ic_main);
                    }
                    if (partie.getTypeGage() == Jeu.GAGE_YEUX_FERME) {
                        builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                                + getString(R.string.msg_gage_yeux).replace("%1$", partie.getPreviousTeamName()));
                        builder.setImageId(R.drawable.ic_yeux);
                    }
                }

                builder.setCancelable(false);
                builder.show();
                break;

            case Jeu.EVT_PERTE_DE_POINT:

                builder = new CustomDialog.Builder(this);

                // In team mode the lost point is charged to the team, otherwise to the player.
                if (partie.isParEquipe()) {
                    builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                            + getString(R.string.msg_perte_point).replace("%1$", partie.getPreviousTeamName()));
                }

                else {
                    builder.setMessage(getString(R.string.msg_tir_rate).replace("%1$", partie.getPreviousPlayerName()).replace("%2$", String.valueOf(partie.getNbTirRate()))
                            + getString(R.string.msg_perte_point).replace("%1$", partie.getPreviousPlayerName()));
                }

                // The button's listener does nothing, so the game just goes on.
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setImageId(R.drawable.ic_0);
                builder.setCancelable(false);
                builder.show();
                break;

            // EVT_ZAP reports the zapped player's score as "0". EVT_ZAP_2 uses getScoreDepasse
            // instead. When getNbZappe is 0, both show nothing.
            case Jeu.EVT_ZAP:
                if (partie.getNbZappe() > 0) {
                    builder = new CustomDialog.Builder(this);
                    // More than one zapped player picks the plural text. getNomZappe goes into %1$
                    // and the zapping player into %2$.
                    if (partie.getNbZappe() > 1) {
                        builder.setMessage(getString(R.string.msg_zap_plusieurs).replace("%1$", partie.getNomZappe()).replace("%2$", partie.getPreviousPlayerName()).replace("%3$", "0"));
                    } else {
                        builder.setMessage(getString(R.string.msg_zap_un).replace("%1$", partie.getNomZappe()).replace("%2$", partie.getPreviousPlayerName()).replace("%3$", "0"));
                    }
                    builder.setImageId(R.drawable.ic_zap);
                    builder.setCancelable(false);
                    builder.show();
                }

                break;

            case Jeu.EVT_ZAP_2:
                if (partie.getNbZappe() > 0) {
                    builder = new CustomDialog.Builder(this);
                    if (partie.getNbZappe() > 1) {
                        builder.setMessage(getString(R.string.msg_zap_plusieurs).replace("%1$", partie.getNomZappe()).replace("%2$", partie.getPreviousPlayerName()).replace("%3$", String.valueOf(partie.getScoreDepasse())));
                    } else {
                        builder.setMessage(getString(R.string.msg_zap_un).replace("%1$", partie.getNomZappe()).replace("%2$", partie.getPreviousPlayerName()).replace("%3$", String.valueOf(partie.getScoreDepasse())));
                    }
                    builder.setImageId(R.drawable.ic_zap);
                    builder.setCancelable(false);
                    builder.show();
                }

                break;

            // Same dialog as the no-team-left case in checkFinPartie.
            case Jeu.EVT_FIN_PARTIE:

                builder = new CustomDialog.Builder(this);

                builder.setMessage(getString(R.string.msg_fin_partie));
                builder.setImageId(R.drawable.ic_fin);
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finDePartie();

                    }
                });
                builder.setCancelable(true);
                builder.show();
                break;

        }

    }

    @Override
    public void onBackPressed() {

        // Without the nonRoot flag, this moves the task back only when this activity is the root
        // of its task; otherwise nothing moves. The activity is never finished from here.
        moveTaskToBack(false);

        // Back also undoes the last turn whenever undo is allowed. For example, after three turns
        // one Back press returns to turn three's pending state.
        if (btPrecedent.getVisibility() == View.VISIBLE) {
            btPrecedent.performClick();
        }

    }

}
