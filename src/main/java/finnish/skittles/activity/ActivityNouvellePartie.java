/*
 * A three-step wizard that sets up a new game: pick the players, optionally split them into teams,
 * then set the rules, and finally launch ActivityJeu. A ViewFlipper holds the three pages, and
 * vueAffiche records which one is showing; onClickSuivant and onClickPrecedent move both together
 * and skip the team page when the game is not played in teams. Each choice is written straight
 * into the Jeu returned by Jeu.nouvellePartie, and the team adapters read from that same Jeu.
 * Players are loaded by a background task into joueursDispo, results from child activities keep
 * that list current, and returning from the game also closes this screen.
 */
package finnish.skittles.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import finnish.skittles.R;
import finnish.skittles.adapter.AdapterChoixEquipe;
import finnish.skittles.adapter.AdapterEquipes;
import finnish.skittles.adapter.AdapterJoueurs;
import finnish.skittles.databinding.ActivityNouvellePartieBinding;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.ihm.CustomDialog;
import finnish.skittles.menu.MenuJoueur;
import finnish.skittles.sqlite.BddJoueurs;

import java.util.ArrayList;

public class ActivityNouvellePartie extends MesActivity {
	/**
	 * Page indices in the ViewFlipper's child order; navigation depends on the team page sitting
	 * between players and rules.
	 */
	public static final int VUE_JOUEUR = 0;
	public static final int VUE_EQUIPE = 1;
	public static final int VUE_REGLES = 2;

	ActivityNouvellePartieBinding binding;
	/**
	 * Must stay in step with the ViewFlipper's displayed child: each change to it is paired with
	 * the same number of showNext/showPrevious calls, two when the team page is skipped.
	 */
	private int               vueAffiche;
	private Jeu               nouvellePartie;
	private AdapterChoixEquipe adapterChoixEquipe;
	private AdapterEquipes    adapterEquipes;
	private AdapterJoueurs    adapterJoueur;
	/**
	 * Kept so onDestroy can cancel the loading task if the screen closes before it finishes.
	 */
	protected AsyncTask       thread;
	private   BddJoueurs      bddJoueurs;
	/** ArrayList des joueurs trouves dans la bdd **/
	protected ArrayList<Joueur> joueursDispo;

	/* Animations */
    Animation in1, out1, in2, out2;
    /**
     * Set 1 (enter from left, leave to the right) is used by onClickPrecedent and set 2 by
     * onClickSuivant, separately for the flipper and the title switcher.
     */
    Animation inText1, outText1, inText2, outText2;

    /**
     * Initialisation des composants de l'IHM
     */
    @Override
    public void initIHM(){
        // Transition for arriving on this screen; the mirrored pair is used when it closes in
        // onClickPrecedent and onActivityResult.
        this.overridePendingTransition(R.anim.entre_a_droite, R.anim.sort_a_gauche);
        binding = ActivityNouvellePartieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The factory builds the TextViews that the TextSwitcher alternates between when the title
        // changes.
        binding.textSwitcher.setFactory(() -> {
            TextView titre = new TextView(this);
            titre.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            titre.setGravity(Gravity.CENTER);
            // getDimensionPixelSize already returns pixels, so the size is set in PX units to
            // avoid scaling it a second time.
            titre.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.taille_texte_titre));
            // getColor with a Theme argument exists only from API 23 (M); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                titre.setTextColor(getResources().getColor(R.color.md_white_1000, this.getTheme()));
            else
                titre.setTextColor(getResources().getColor(R.color.md_white_1000));
            return titre;
        });
    }

    /**
     * Initialisation des variables
     */
    @Override
    public void initVariable(final Bundle parameters){
        bddJoueurs = new BddJoueurs(this);
        nouvellePartie = Jeu.nouvellePartie(this);
        in1 = AnimationUtils.loadAnimation(this, R.anim.entre_a_gauche);
        out1 = AnimationUtils.loadAnimation(this, R.anim.sort_a_droite);
        in2 = AnimationUtils.loadAnimation(this, R.anim.entre_a_droite);
        out2 = AnimationUtils.loadAnimation(this, R.anim.sort_a_gauche);
        inText1 = AnimationUtils.loadAnimation(this, R.anim.entre_a_gauche);
        outText1 = AnimationUtils.loadAnimation(this, R.anim.sort_a_droite);
        inText2 = AnimationUtils.loadAnimation(this, R.anim.entre_a_droite);
        outText2 = AnimationUtils.loadAnimation(this, R.anim.sort_a_gauche);
        vueAffiche = VUE_JOUEUR;
        // Runs on the thread pool; joueursDispo and adapterJoueur stay null until doInBackground
        // has run, so code touching them assumes loading has finished.
        thread = new ChargerJoueurs().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Both team adapters share nouvellePartie, so after the game's teams change only
        // notifyDataSetChanged is needed.
        adapterChoixEquipe = new AdapterChoixEquipe(this, nouvellePartie);
        adapterEquipes = new AdapterEquipes(this, nouvellePartie);
    }

    /**
     * Initialisation des différents composants graphiques
     */
    @Override
    public void initAffichage(){
        binding.textSwitcher.setText(this.getString(R.string.qui_joue));
        checkBoutonSuivant();
        //Layout equipe :
        binding.layoutEquipes.listViewEquipes.setAdapter(adapterEquipes);
        binding.layoutEquipes.listViewJoueurs.setAdapter(adapterChoixEquipe);
        binding.layoutEquipes.textViewNbEquipes.setText(String.valueOf(nouvellePartie.nombreEquipe()));
        checkBoutonsPlusMoinsEquipe();
        // Layout règles
        binding.layoutRegles.editTextCible.setText(String.valueOf(nouvellePartie.getScoreCible()));
        // La barre commence à un score cible de 20
        binding.layoutRegles.seekBarCible.setProgress(nouvellePartie.getScoreCible()-20);
        // Progress 0..80 maps to a target score of 20..100; for example, a target of 50 is stored
        // as progress 30.
        binding.layoutRegles.seekBarCible.setMax(80);
        binding.layoutRegles.editTextChute.setText(String.valueOf(nouvellePartie.getScoreDepasse()));
        binding.layoutRegles.seekBarChute.setProgress(nouvellePartie.getScoreDepasse());
        // The value on this bar is kept below the target score, so the maximum is target-1; for
        // example, target 50 gives a maximum of 49.
        binding.layoutRegles.seekBarChute.setMax(nouvellePartie.getScoreCible()-1);
        binding.layoutRegles.checkBoxZap.setChecked(nouvellePartie.isModeZap());
        binding.layoutRegles.checkBoxZap2.setChecked(nouvellePartie.isModeZap2());
        binding.layoutRegles.checkBoxPenalite.setChecked(nouvellePartie.isWithPenalite());
        binding.layoutRegles.textViewNbPenalite.setText(String.valueOf(nouvellePartie.getNbTirRate()));
        // Selects the radio button that matches the game's current per-player or per-team penalty
        // setting.
        binding.layoutRegles.radioGroupPenalite.check(nouvellePartie.isPenaliteParJoueur() ?
                binding.layoutRegles.radioPenParJoueur.getId() :
                binding.layoutRegles.radioPenParEquipe.getId());
        // Liste des pénalités à afficher pour le jeu
        String[] listePenalites = {
          getString(R.string.penalite0),
          getString(R.string.penalite1),
          getString(R.string.penalite2),
          getString(R.string.penalite3)
        };
        // On ajoute le contenu au Spinner
        ArrayAdapter<String> adapter = new ArrayAdapter(this,
                                                        R.layout.spinner_penalite,
                                                        listePenalites);
        // The entry order here must match the positions handled by the spinner listener in
        // initActions.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.layoutRegles.spinnerPenalite.setAdapter(adapter);
    }

    /**
     * Initialisation des différentes actions
     */
    @Override
    public void initActions(){
        // Tapping a player moves them to another team inside the game; both team lists are
        // refreshed, and the Next button is rechecked because team completeness may have changed.
        binding.layoutEquipes.listViewJoueurs.setOnItemClickListener((parent, view, position, id) -> {
            Joueur selectedJoueur = nouvellePartie.getJoueur(position);
            nouvellePartie.changerEquipe(selectedJoueur);
            adapterChoixEquipe.notifyDataSetChanged();
            adapterEquipes.notifyDataSetChanged();
            checkBoutonSuivant();
        });
        binding.layoutEquipes.listViewEquipes.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ActivityNouvellePartie.this, ActivityEditerEquipe.class);
            // The list position is passed as the team id for ActivityEditerEquipe; the return is
            // handled under INTENT_MODIFIER_EQUIPE.
            intent.putExtra(MesActivity.EXTRA_ID_EQUIPE, position);
            startActivityForResult(intent, INTENT_MODIFIER_EQUIPE);
        });
        binding.layoutRegles.seekBarCible.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same offset of 20 as in initAffichage; for example, progress 30 sets the target
                // to 50 and caps the other bar at 49.
                nouvellePartie.setScoreCible(progress+20);
                binding.layoutRegles.editTextCible.setText(String.valueOf(progress+20));
                // progress+19 equals the new target minus 1, which keeps the rule that the second
                // value stays below the target.
                binding.layoutRegles.seekBarChute.setMax(progress+19);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

        });
        binding.layoutRegles.seekBarChute.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                nouvellePartie.setScoreDepasse(progress);
                binding.layoutRegles.editTextChute.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

        });
        // The two zap modes cannot both be on; unchecking the other box fires its own listener
        // with false, which updates Jeu in turn.
        binding.layoutRegles.checkBoxZap.setOnCheckedChangeListener((buttonView, isChecked) -> {
            nouvellePartie.setModeZap(isChecked);
            if(isChecked && nouvellePartie.isModeZap2())
                binding.layoutRegles.checkBoxZap2.setChecked(false);
        });
        binding.layoutRegles.checkBoxZap2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            nouvellePartie.setModeZap2(isChecked);
            if(isChecked && nouvellePartie.isModeZap())
                binding.layoutRegles.checkBoxZap.setChecked(false);
        });
        // The penalty details panel appears only while penalties are on, and the
        // per-player/per-team choice only for team games.
        binding.layoutRegles.checkBoxPenalite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Checking penalties resets the type to elimination.
                nouvellePartie.setTypePenalite(Jeu.PEN_ELIMINATION);
                // Resets the spinner to its first entry so that it matches the elimination type
                // just set.
                binding.layoutRegles.spinnerPenalite.setSelection(0);
                binding.layoutRegles.penalite.setVisibility(View.VISIBLE);
                if(nouvellePartie.isParEquipe())
                    binding.layoutRegles.radioGroupPenalite.setVisibility(View.VISIBLE);
                else
                    binding.layoutRegles.radioGroupPenalite.setVisibility(View.GONE);
            } else {
                nouvellePartie.setTypePenalite(Jeu.PEN_AUCUNE);
                binding.layoutRegles.penalite.setVisibility(View.GONE);
            }
        });
        //Par joueur ou par équipe
        binding.layoutRegles.radioGroupPenalite.setOnCheckedChangeListener((group, checkedId) ->
                nouvellePartie.setPenaliteParJoueur(checkedId == binding.layoutRegles.radioPenParJoueur.getId())
        );
        binding.layoutRegles.spinnerPenalite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of listePenalites: elimination, the two forfeits,
                // then loss of points.
                switch (position){
                    case 0:
                        nouvellePartie.setTypePenalite(Jeu.PEN_ELIMINATION);
                        break;
                    case 1:
                        nouvellePartie.setTypePenalite(Jeu.PEN_GAGE);
                        nouvellePartie.setTypeGage(Jeu.GAGE_CHANGE_MAIN);
                        break;
                    case 2:
                        nouvellePartie.setTypePenalite(Jeu.PEN_GAGE);
                        nouvellePartie.setTypeGage(Jeu.GAGE_YEUX_FERME);
                        break;
                    case 3 :
                        nouvellePartie.setTypePenalite(Jeu.PEN_PERTE_POINT);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
		
	}

    /**
     * Reaction du bouton precedent
     * @param view vue
     */
    public void onClickPrecedent(View view) {
        // Backward animations are set before any flip so that every branch below slides the same
        // way.
        binding.viewFlipper.setInAnimation(in1);
        binding.viewFlipper.setOutAnimation(out1);
        binding.textSwitcher.setInAnimation(inText1);
        binding.textSwitcher.setOutAnimation(outText1);
        switch (vueAffiche) {
            case VUE_REGLES:
                // Mirrors onClickSuivant: a team game came through the team page, so one step back
                // is enough; otherwise the team page was skipped and two flips are needed.
                if (nouvellePartie.isParEquipe()) {
                    vueAffiche = VUE_EQUIPE;
                    binding.textSwitcher.setText(this.getString(R.string.equipes));
                    binding.viewFlipper.showPrevious();
                } else {
                    vueAffiche = VUE_JOUEUR;
                    binding.textSwitcher.setText(this.getString(R.string.qui_joue));
                    binding.viewFlipper.showPrevious();
                    binding.viewFlipper.showPrevious();
                }
                break;
            case VUE_EQUIPE:
                vueAffiche = VUE_JOUEUR;
                binding.textSwitcher.setText(this.getString(R.string.qui_joue));
                binding.viewFlipper.showPrevious();
                break;
            // Back on the first page closes the wizard, using the mirrored exit transition.
            case VUE_JOUEUR:
                this.finish();
                this.overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
                break;
        }
        checkBoutonSuivant();
    }

    /**
     * Reaction du bouton suivant
     * @param view vue
     */
    public void onClickSuivant(View view) {
        // Forward animations are set before any flip so that every branch slides the same way.
        binding.viewFlipper.setInAnimation(in2);
        binding.viewFlipper.setOutAnimation(out2);
        binding.textSwitcher.setInAnimation(inText2);
        binding.textSwitcher.setOutAnimation(outText2);
        switch (vueAffiche){
            case VUE_JOUEUR:
                // With three or more players the user is asked about teams; with two, teams are
                // not offered and the rules page opens directly.
                if (nouvellePartie.getNbJoueurs() > 2) {
                    //Creation d'une CustomDialog
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setMessage(this.getString(R.string.question_equipe));
                    builder.setCancelable(true);
                    builder.setPositiveButton((dialog, which) -> {
                        // Team buttons are rechecked here because the player count may have
                        // changed since initAffichage.
                        checkBoutonsPlusMoinsEquipe();
                        vueAffiche = VUE_EQUIPE;
                        nouvellePartie.setParEquipe(true);
                        binding.layoutRegles.radioGroupPenalite.setVisibility(View.VISIBLE);
                        binding.textSwitcher.setText(ActivityNouvellePartie.this.getString(R.string.equipes));
                        binding.viewFlipper.showNext();
                        // Needed inside the callback because the dialog returns at once, so the
                        // call at the end of the method runs before the user answers.
                        checkBoutonSuivant();
                    });
                    builder.setNegativeButton((dialog, which) -> {
                        vueAffiche = VUE_REGLES;
                        nouvellePartie.setParEquipe(false);
                        // Checking the per-team radio fires the group listener, which sets
                        // penaliteParJoueur to false before the group is hidden.
                        binding.layoutRegles.radioPenParEquipe.setChecked(true);
                        binding.layoutRegles.radioGroupPenalite.setVisibility(View.GONE);
                        binding.textSwitcher.setText(ActivityNouvellePartie.this.getString(R.string.regles));
                        binding.viewFlipper.showNext();
                        // Two flips skip the team page and land on the rules page.
                        binding.viewFlipper.showNext();
                    });
                    builder.show();
                }
                else {
                    // Same as the dialog's negative branch: no teams, per-team radio checked,
                    // rules page reached in two flips.
                    vueAffiche = VUE_REGLES;
                    nouvellePartie.setParEquipe(false);
                    binding.layoutRegles.radioPenParEquipe.setChecked(true);
                    binding.layoutRegles.radioGroupPenalite.setVisibility(View.GONE);
                    binding.textSwitcher.setText(this.getString(R.string.regles));
                    binding.viewFlipper.showNext();
                    binding.viewFlipper.showNext();
                }
                break;
            case VUE_EQUIPE:
                vueAffiche = VUE_REGLES;
                binding.textSwitcher.setText(this.getString(R.string.regles));
                binding.viewFlipper.showNext();
                break;
            case VUE_REGLES:
                //Creation d'une CustomDialog
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage(this.getString(R.string.question_ordre_jeu));
                builder.setCancelable(true);
                // Both answers initialise the game and open ActivityJeu; only this one also
                // shuffles the play order first.
                builder.setPositiveButton((dialog, which) -> {
                    nouvellePartie.initPartie();
                    nouvellePartie.melangerOrdreDejeu();
                    Intent intent = new Intent(ActivityNouvellePartie.this, ActivityJeu.class);
                    joueursDispo.clear();
                    // The return under INTENT_JOUER is handled in onActivityResult, which closes
                    // this screen whatever the result code.
                    startActivityForResult(intent, INTENT_JOUER);
                });
                builder.setNegativeButton((dialog, which) -> {
                    nouvellePartie.initPartie();
                    Intent intent = new Intent(ActivityNouvellePartie.this, ActivityJeu.class);
                    joueursDispo.clear();
                    startActivityForResult(intent, INTENT_JOUER);
                });
                builder.show();
                break;
        }
        checkBoutonSuivant();
    }

    /**
     *  Reactions du bouton ajout d'un joueur
     * @param view vue
     */
    public void onClickAjouterJoueur(View view) {
        // MODE_NOUVEAU opens the editor for a new player; the new id comes back under
        // INTENT_NOUVEAU_JOUEUR.
        Intent intent = new Intent(ActivityNouvellePartie.this, ActivityEditerJoueur.class);
        intent.putExtra(MesActivity.EXTRA_MODE, MODE_NOUVEAU);
        startActivityForResult(intent, INTENT_NOUVEAU_JOUEUR);
    }

    /**
     * Wiki sur le tour de zap
     * @param view vue
     */
    public void onClickWikiZap(View view) {
        //Creation d'une CustomDialog
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(this.getString(R.string.msg_zap));
        builder.setImageId(R.drawable.ic_zap);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Wiki sur le zap 2
     * @param view vue
     */
    public void onClickWikiZap2(View view) {
        //Creation d'une CustomDialog
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Replaces the literal "%1$" token in the message with the current scoreDepasse value;
        // String.format is not used here.
        builder.setMessage(this.getString(R.string.msg_zap_2).replace("%1$", String.valueOf(nouvellePartie.getScoreDepasse())));
        builder.setImageId(R.drawable.ic_zap);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Ajout d'une équipe
     * @param view vue
     */
    public void onClickPlusEquipe(View view){
        // After the team count changes, the label, both lists and the plus/minus and Next buttons
        // are all refreshed.
        nouvellePartie.ajouterUneEquipe();
        binding.layoutEquipes.textViewNbEquipes.setText(String.valueOf(nouvellePartie.nombreEquipe()));
        adapterEquipes.notifyDataSetChanged();
        adapterChoixEquipe.notifyDataSetChanged();
        checkBoutonsPlusMoinsEquipe();
        checkBoutonSuivant();
    }

    /**
     * Suppression d'une équipe
     * @param view vue
     */
    public void onClickMoinsEquipe(View view){
        // Same refresh sequence as onClickPlusEquipe, after removing a team.
        nouvellePartie.supprimerUneEquipe();
        binding.layoutEquipes.textViewNbEquipes.setText(String.valueOf(nouvellePartie.nombreEquipe()));
        adapterEquipes.notifyDataSetChanged();
        adapterChoixEquipe.notifyDataSetChanged();
        checkBoutonsPlusMoinsEquipe();
        checkBoutonSuivant();
    }

    /**
     * Ajout d'un tir raté
     * @param view vue
     */
    public void onClickPlusRate(View view) {
        // No bound is checked here; checkBoutonsPlusMoinsTirRate hides the plus button at 8 and
        // the minus button at 1.
        nouvellePartie.setNbTirRate(nouvellePartie.getNbTirRate()+1);
        binding.layoutRegles.textViewNbPenalite.setText(String.valueOf(nouvellePartie.getNbTirRate()));
        checkBoutonsPlusMoinsTirRate();
    }

    /**
     * Suppression d'un tir raté
     * @param view vue
     */
    public void onClickMoinsRate(View view) {
        nouvellePartie.setNbTirRate(nouvellePartie.getNbTirRate()-1);
        binding.layoutRegles.textViewNbPenalite.setText(String.valueOf(nouvellePartie.getNbTirRate()));
        checkBoutonsPlusMoinsTirRate();
    }

    /**
     * Genere les equipes aleatoirement
     * @param view vue
     */
	public void onClickEquipesAleatoire(View view){
        // Both lists are refreshed, and Next is rechecked because the random split may complete
        // the teams.
        nouvellePartie.genererEquipesAleatoires();
        adapterEquipes.notifyDataSetChanged();
        adapterChoixEquipe.notifyDataSetChanged();
        checkBoutonSuivant();
	}

    /**
     * Reaction au click sur le nom d'un joueur
     * @param posJoueur position du joueur
     */
    public void onClickJoueur(int posJoueur) {
        // Toggles the player in or out of the game; the Joueur's own jouer flag records the state
        // that the grid adapter displays.
        Joueur selectedJoueur = joueursDispo.get(posJoueur);
        if(!selectedJoueur.jouer()){
            nouvellePartie.ajouterJoueur(selectedJoueur);
            selectedJoueur.vaJouer(true);
        }
        else{
            nouvellePartie.supprimerJoueur(selectedJoueur);
            selectedJoueur.vaJouer(false);
        }
        // Next is rechecked because it is shown on this page only when at least 2 players are
        // selected.
        adapterJoueur.notifyDataSetChanged();
        checkBoutonSuivant();
    }

    /**
     * Reaction du click long sur un joueur
     * @param posJoueur position du joueur
     */
    public void onLongClickJoueur(int posJoueur, int X, int Y){
        // X and Y are passed to MenuJoueur along with the player; the menu is shown as a fragment
        // tagged "menu".
        Joueur j = joueursDispo.get(posJoueur);
        MenuJoueur.newInstance(j, X, Y).show(getSupportFragmentManager(), "menu");
    }

	/**
	 * Classe qui permet de charger les joueurs auprès de la bdd
	 */
	class ChargerJoueurs extends AsyncTask<Void, Void, Void>{
		
		@Override
        protected void onPreExecute() {
            // Shows only the loading indicator while the database is read.
            binding.layoutJoueurs.chargement.setVisibility(View.VISIBLE);
            binding.layoutJoueurs.aucunJoueur.setVisibility(View.GONE);
            binding.layoutJoueurs.gridViewJoueurs.setVisibility(View.GONE);
        }
        
        @Override
        protected void onPostExecute(Void result) {
            // The adapter is attached here because doInBackground creates it only once the list is
            // loaded.
            binding.layoutJoueurs.gridViewJoueurs.setAdapter(adapterJoueur);
            
            binding.layoutJoueurs.chargement.setVisibility(View.GONE);
            // An empty result shows the aucunJoueur view in place of the grid.
            binding.layoutJoueurs.gridViewJoueurs.setVisibility(joueursDispo.isEmpty() ? View.GONE : View.VISIBLE);
            binding.layoutJoueurs.aucunJoueur.setVisibility(joueursDispo.isEmpty() ? View.VISIBLE : View.GONE);
        }
        
        @Override
        protected Void doInBackground(Void... params){
            // Runs on a worker thread and only assigns fields; all view changes wait for
            // onPostExecute on the main thread.
            joueursDispo = bddJoueurs.getJoueurs();
            adapterJoueur = new AdapterJoueurs(ActivityNouvellePartie.this, joueursDispo);

            return null;
        }
	}

    /**
     * Regarde si le bouton suivant doit être affiché ou non
     */
	public void checkBoutonSuivant(){
		// On the player page 2 players are enough; on the later pages a team game needs
		// equipesFaites, and a non-team game needs at least 2 players.
		switch (vueAffiche) {
			case VUE_JOUEUR:
				if (nouvellePartie.getNbJoueurs() < 2)
                    binding.imageButtonSuivant.setVisibility(View.INVISIBLE);
				else
                    binding.imageButtonSuivant.setVisibility(View.VISIBLE);
				break;
			case VUE_EQUIPE:
			case VUE_REGLES:
                if ((nouvellePartie.isParEquipe() && nouvellePartie.equipesFaites()) ||
                        (!nouvellePartie.isParEquipe() && nouvellePartie.getNbJoueurs() >= 2))
                    binding.imageButtonSuivant.setVisibility(View.VISIBLE);
                else
                    binding.imageButtonSuivant.setVisibility(View.INVISIBLE);
				break;
		}
	}

    /**
     * Vérifie si les boutons plus/moins doivent être affichés ou non pour ajouter ou retirer une équipe
     */
	public void checkBoutonsPlusMoinsEquipe(){
        //Check du bouton plus
        binding.layoutEquipes.imageButtonPlusEquipe.setVisibility(
                nouvellePartie.nombreEquipe() < 8 && nouvellePartie.nombreEquipe() < nouvellePartie.getNbJoueurs()-1 ?
                        View.VISIBLE : View.GONE
        );
		//Check du bouton moins
        binding.layoutEquipes.imageButtonMoinsEquipe.setVisibility(nouvellePartie.nombreEquipe() <= 2 ?
                View.GONE : View.VISIBLE);
	}

    /**
     * Vérifie si les boutons plus/moins doivent être affichés ou non pour ajouter ou supprimer un tir raté
     */
    public void checkBoutonsPlusMoinsTirRate() {
        // Plus hides once the count reaches 8 and minus once it falls to 1, so button clicks keep
        // it within 1..8.
        binding.layoutRegles.buttonPlusRate.setVisibility(
                nouvellePartie.getNbTirRate() >= 8 ?
                        View.INVISIBLE :
                        View.VISIBLE
        );
        binding.layoutRegles.buttonMoinsRate.setVisibility(
                nouvellePartie.getNbTirRate() > 1 ?
                        View.VISIBLE :
                        View.INVISIBLE
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child edits are applied only when the child returned RESULT_OK.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case INTENT_NOUVEAU_JOUEUR:
                    // A missing id falls back to -1; the null check skips the update when no
                    // player is found.
                    Joueur j = bddJoueurs.getJoueur(data.getIntExtra(MesActivity.EXTRA_ID_JOUEUR, -1));
                    if (j != null) {
                        joueursDispo.add(j);
                        // The first player added to an empty list swaps the empty-state view for
                        // the grid.
                        if(joueursDispo.size() == 1){
                            binding.layoutJoueurs.aucunJoueur.setVisibility(View.GONE);
                            binding.layoutJoueurs.gridViewJoueurs.setVisibility(View.VISIBLE);
                        }
                        adapterJoueur.notifyDataSetChanged();
                    }
                    break;
                case INTENT_MODIFIER_JOUEUR:
                case INTENT_STATS_JOUEUR:
                    int idJoueur = data.getIntExtra(MesActivity.EXTRA_ID_JOUEUR, -1);
                    // The matching Joueur is refreshed in place from the database, so the adapter
                    // keeps the same object.
                    for (Joueur joueur : joueursDispo) {
                        if (joueur.getID() == idJoueur) {
                            bddJoueurs.refreshJoueur(joueur);
                            break;
                        }
                    }
                    adapterJoueur.notifyDataSetChanged();
                    break;
                case INTENT_SUPPRIMER_JOUEUR:
                    int idJ = data.getIntExtra(MesActivity.EXTRA_ID_JOUEUR, -1);
                    for (Joueur joueur : joueursDispo) {
                        if (joueur.getID() == idJ) {
                            // Removing inside the for-each loop is followed at once by break, so
                            // the iterator is never advanced after the list changes.
                            joueursDispo.remove(joueur);
                            // The player is also removed from the game, so Next is rechecked in
                            // case fewer than 2 remain.
                            nouvellePartie.supprimerJoueur(joueur);
                            checkBoutonSuivant();
                            break;
                        }
                    }
                    adapterJoueur.notifyDataSetChanged();
                    break;
                case INTENT_MODIFIER_EQUIPE:
                    adapterChoixEquipe.notifyDataSetChanged();
                    adapterEquipes.notifyDataSetChanged();
                    break;
            }
        }
        // Checked whatever the result code: any return from the game closes this screen and
        // reports RESULT_OK to the caller.
        if(requestCode == INTENT_JOUER) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
        }
    }
	
	@Override
    protected void onDestroy() {
        // cancel(true) stops the loading task, interrupting it if it is still running, when the
        // activity is destroyed.
        if (thread != null) thread.cancel(true);
        super.onDestroy();
    }
	
	@Override
    public void onBackPressed() {
        // With false, the task moves to the background only if this activity is at its root; then
        // the Previous button's click is run as the Back action.
        moveTaskToBack(false);
        binding.imageButtonPrecedent.performClick();
    }
}
