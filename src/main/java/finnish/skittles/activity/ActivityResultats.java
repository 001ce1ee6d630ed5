/*
 * Shows the outcome of a game in one of two modes, chosen by whether the intent carries a game id.
 * Without an id, the game just played is read from Jeu. On first creation, that game is saved
 * along with each player's updated stats. It is then summarised in generated comments, and a
 * rematch button is shown. With an id, a stored result is loaded and only the ranking is shown.
 * MesActivity calls initIHM, initVariable, initAffichage and initActions in that order, so views
 * exist before adapters are attached and listeners wired.
 */
package finnish.skittles.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.adapter.AdapterCommentaires;
import finnish.skittles.adapter.AdapterResultatsEquipes;
import finnish.skittles.adapter.AdapterResultatsJoueurs;
import finnish.skittles.game.Commentaire;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;
import finnish.skittles.menu.MenuLegendeResultats;
import finnish.skittles.sqlite.BddJoueurs;

import java.util.ArrayList;
import java.util.Random;

public class ActivityResultats extends MesActivity {
    public static final int AFFICHAGE_STATS = 0;
    public static final int AFFICHAGE_SCORES = 1;
    /**
     * Values of mode: MODE_FIN_PARTIE when the intent has no game id, MODE_HISTO when it has one.
     */
    public static final int MODE_FIN_PARTIE = 0;
    public static final int MODE_HISTO = 1;

    RecyclerView lvResultats, lvCommentaires;
    ImageButton btPrecedent, btLegende;
    LinearLayout btRevanche;
    RadioGroup rgAffichage;

    private int typeAffichage;

    int mode;
    ArrayList<Commentaire> lesCommentaires;

    // BDD :
    private BddJoueurs bddJoueurs;

    // Variable necessaire à l'entrée dans l'activité :
    private Resultats partie;
    /**
     * Each adapter and layout manager pair is built in initVariable and attached in initAffichage.
     * The comment pair stays null in MODE_HISTO.
     */
    private RecyclerView.Adapter monAdapterResultat;
    private RecyclerView.LayoutManager mLayoutManagerResultat;
    private RecyclerView.Adapter monAdapterCommentaire;
    private RecyclerView.LayoutManager mLayoutManagerCommentaire;

    @Override
    public void initIHM() {
        overridePendingTransition(R.anim.entre_a_droite, R.anim.sort_a_gauche);
        setContentView(R.layout.activity_resultats);

        //Lien avec les composants de la vue :
        btPrecedent = findViewById(R.id.imageButtonPrecedent);
        btLegende = findViewById(R.id.imageButtonLegende);
        rgAffichage = findViewById(R.id.radioGroupAffichage);
        lvResultats = findViewById(R.id.listViewResultats);
        lvCommentaires = findViewById(R.id.listViewCommentaires);
        btRevanche = findViewById(R.id.buttonRevanche);
    }


    @Override
    public void initVariable(Bundle savedInstanceState) {
        //BDD :
        bddJoueurs = new BddJoueurs(this);

        //On définit l'affichage par défaut :
        typeAffichage = AFFICHAGE_STATS;

        // -1 means no stored game was requested, which selects the end-of-game mode. Any other
        // value is looked up as a saved result.
        int idExtra = getIntent().getIntExtra(EXTRA_ID_PARTIE, -1);

        if (idExtra == -1) {
            mode = MODE_FIN_PARTIE;
            // Récupération du résultat de la partie :
            partie = new Resultats(Jeu.getInstance(this));
            // The result is inserted and the player stats updated when the activity is first
            // created in this mode, not when it is re-created, before the comments are built from
            // the same partie.
            if (savedInstanceState == null) {
                bddJoueurs.insertResultat(partie);
                majStatsJoueur();
            }

            mLayoutManagerResultat = new LinearLayoutManager(this);

            // Comments are rebuilt from partie on every creation in this mode, including
            // re-creations, so the list itself is never saved.
            this.genererCommentaires();
            mLayoutManagerCommentaire = new LinearLayoutManager(this);
            monAdapterCommentaire = new AdapterCommentaires(this, this.lesCommentaires);
        }
        else {
            mode = MODE_HISTO;
            // History mode only reads the result by its id and writes nothing to the database.
            partie = bddJoueurs.getResultat(idExtra);
            mLayoutManagerResultat = new LinearLayoutManager(this);
        }

        // The listener in initActions casts monAdapterResultat back to the class picked here, so
        // both isParEquipe checks must stay in step.
        if (partie.isParEquipe()) {
            //Adapter des résultats par équipes :
            monAdapterResultat = new AdapterResultatsEquipes(this, partie, typeAffichage);
        } else {
            monAdapterResultat = new AdapterResultatsJoueurs(this, partie, typeAffichage);
        }
    }

    @Override
    public void initAffichage() {
        lvResultats.setLayoutManager(mLayoutManagerResultat);
        lvResultats.setAdapter(monAdapterResultat);

        // In history mode no comment adapter exists, so the comments block and the rematch button
        // are hidden instead.
        if (mode == MODE_FIN_PARTIE) {
            lvCommentaires.setLayoutManager(mLayoutManagerCommentaire);
            lvCommentaires.setAdapter(monAdapterCommentaire);
        }
        else {
            findViewById(R.id.commentaires).setVisibility(View.GONE);
            btRevanche.setVisibility(View.GONE);
        }
    }


    // Gestion des actions utilisateurs
    @Override
    public void initActions() {
        // Both exit buttons hand a result code to the caller: RESULT_OK for back, RESULT_REVANCHE
        // (3) to ask for a rematch.
        btPrecedent.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
        });

        btLegende.setOnClickListener(v -> MenuLegendeResultats.newInstance()
                .show(getSupportFragmentManager(), "menu"));

        btRevanche.setOnClickListener(v -> {
            setResult(RESULT_REVANCHE);
            finish();
            overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
        });

        rgAffichage.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioScores)
                typeAffichage = AFFICHAGE_SCORES;
            else
                typeAffichage = AFFICHAGE_STATS;
            /* Le changement du type d'affichage doit se répercuter à toutes les vues :
             * -> Le "mode" des adapters sont modifiés
             * -> La totalité des vues sont mises à jour (notifyDataSetChanged)
             */
            if (partie.isParEquipe()) {
                ((AdapterResultatsEquipes) monAdapterResultat).setTypeAffichage(typeAffichage);
            } else {
                ((AdapterResultatsJoueurs) monAdapterResultat).setTypeAffichage(typeAffichage);
            }
            monAdapterResultat.notifyDataSetChanged();
        });
    }

    /**
     * The back key is routed through btPrecedent so it returns RESULT_OK with the same exit
     * animation. moveTaskToBack(false) only acts when this activity is the root of its task.
     */
    public void onBackPressed() {
        this.moveTaskToBack(false);
        btPrecedent.performClick();
    }

    /**
     * Génère les commentaires de fin de partie à partir des résultats
     */
    public void genererCommentaires() {
        // Builds a fresh list of four comments in a fixed order: duration, winner, most efficient,
        // least efficient. Each replaces the literal text "%1$" in its string resource with a
        // value from partie.
        this.lesCommentaires = new ArrayList<>();
        Resources res = this.getResources();
        Commentaire com;
        //Durée du match :
        com = new Commentaire(
                R.drawable.ic_chrono,
                res.getString(R.string.resumeDureePartie).replace("%1$", (partie.getDureeDeJeuEnMinutes())));

        this.lesCommentaires.add(com);
        //Gagnant ?
        com = new Commentaire(
                R.drawable.ic_victoire,
                res.getString(R.string.resumeGagnant).replace("%1$", (partie.getVainqueur())));

        this.lesCommentaires.add(com);
        //Le plus efficace ?
        com = new Commentaire(
                R.drawable.ic_superman,
                res.getString(R.string.resumePlusEfficace0).replace("%1$", (partie.getNomJoueurLePlusFort())));

        this.lesCommentaires.add(com);
        //La moins efficace
        com = new Commentaire(
                R.drawable.ic_fantome,
                res.getString(R.string.resumeMoinsEfficace0).replace("%1$", (partie.getNomJoueurLePlusNul())));

        this.lesCommentaires.add(com);
    }

    /**
     * Picks one entry of a string-array resource at random. An empty array makes nextInt throw
     * IllegalArgumentException.
     */
    String getRandomText(int idStringArray) {
        String[] commentaires = getResources().getStringArray(idStringArray);
        int rand = new Random().nextInt(commentaires.length);

        return commentaires[rand];
    }

    /**
     * saveStatsJoueur gets true only for the team at index 0 of classement. Each member of every
     * team is then written back through updateStatsJoueur.
     */
    public void majStatsJoueur() {
        for (Equipe eq: partie.classement) {
            // Si l'équipe est à la place 0, elle a gagné :
            eq.saveStatsJoueur(partie.classement.indexOf(eq) == 0);

            for (Joueur jr : eq.getMembres()) {
                bddJoueurs.updateStatsJoueur(jr);
            }
        }
    }
}
