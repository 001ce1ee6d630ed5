package finnish.skittles.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import finnish.skittles.R;
import finnish.skittles.game.Joueur;
import finnish.skittles.ihm.CustomDialog;
import finnish.skittles.sqlite.BddJoueurs;

/**
 * Shows one player's stats and lets them be reset. It returns the player's id with RESULT_OK if
 * the stats were erased, and RESULT_CANCELED otherwise.
 */
public class ActivityStatsJoueur extends MesActivity {
    private ImageView ivPhoto;
    private TextView tvNom, tvStats;
    private ImageButton btErase, btAnnuler;
    private Joueur leJoueur;

    /**
     * Stays RESULT_CANCELED until the stats are erased, when it is set as the result, so that it
     * is sent back however the activity is closed.
     */
    int retour = RESULT_CANCELED;
    BddJoueurs bddJoueurs;

    @Override
    public void initIHM() {
        setContentView(R.layout.activity_stats_joueur);
        // Touching outside does not close the window, so it closes by btAnnuler or the back key.
        setFinishOnTouchOutside(false);

        //Imageview :
        ivPhoto = findViewById(R.id.imageViewPhoto);
        tvNom = findViewById(R.id.textViewNom);
        tvStats = findViewById(R.id.textViewStats);
        btErase = findViewById(R.id.imageButtonEffacer);
        btAnnuler = findViewById(R.id.imageButtonAnnuler);

    }


    @Override
    public void initVariable(Bundle savedInstanceState) {
        //Recuperation du joueur :
        bddJoueurs = new BddJoueurs(this);
        // A missing extra gives -1. finish() does not stop onCreate, so initAffichage and
        // initActions still run and must cope with a null player.
        leJoueur = bddJoueurs.getJoueur(getIntent().getIntExtra(EXTRA_ID_JOUEUR, -1));
        if (leJoueur == null)
            finish();
    }

    @Override
    public void initAffichage() {
        // Joueur introuvable : l'activité est déjà en cours de fermeture
        if (leJoueur == null)
            return;

        //On indique la photo du joueur
        if (leJoueur.getBmp() != null) {
            ivPhoto.setImageBitmap(leJoueur.getBmp());
        } else { //Photo par défaut (sexe 0 : femme) :
            if (leJoueur.getSexe() == Joueur.SEXE_FEMME) {
                ivPhoto.setImageResource(R.drawable.ic_femme);
            } else {
                ivPhoto.setImageResource(R.drawable.ic_homme);
            }
        }

        //Nom du joueur :
        tvNom.setText(leJoueur.getNom());

        // Couleur du nom selon le sexe :
        if (leJoueur.getSexe() == Joueur.SEXE_FEMME) {
            tvNom.setTextColor(ContextCompat.getColor(this, R.color.md_pink_700));
        } else {
            tvNom.setTextColor(ContextCompat.getColor(this, R.color.md_blue_700));
        }

        //On affiche les stats :
        tvStats.setText(statsToString());
    }

    //Actions :
    @Override
    public void initActions() {
        btErase.setOnClickListener(v -> {
            CustomDialog.Builder dialog = new CustomDialog.Builder(this);
            dialog.setMessage(getString(R.string.question_supprimer_stats).replace("%1$", leJoueur.getNom()));
            dialog.setCancelable(true);
            // The reset happens in memory first, is then written to the database, and only then
            // shown, so the screen matches what was stored.
            dialog.setPositiveButton((d, s) -> {
                //On supprime les stats, et on les reset à 0
                leJoueur.deleteStat();
                //Mise à jour en BDD :
                bddJoueurs.updateStatsJoueur(leJoueur);

                //Puis on affiche les stats à 0
                tvStats.setText(statsToString());
                retour = RESULT_OK;
                setResult(retour, new Intent().putExtra(MesActivity.EXTRA_ID_JOUEUR, leJoueur.getID()));
            });
            dialog.show();
        });

        btAnnuler.setOnClickListener(v -> {
            //On retourne à l'activité précédente :
            Intent i = new Intent();
            i.putExtra(MesActivity.EXTRA_ID_JOUEUR, leJoueur.getID());
            setResult(retour, i);
            finish();
        });
    }


    /**
     * Builds five lines (played, won, lost, average, percent missed) joined by retour_a_la_ligne,
     * with no separator after the last one.
     */
    public String statsToString () {
        String texte = "";
        texte += getString(R.string.stats_joue).replace("%1$", String.valueOf(leJoueur.getMatchJoue()));
        texte += getString(R.string.retour_a_la_ligne);
        texte += getString(R.string.stats_gagne).replace("%1$", String.valueOf(leJoueur.getMatchGagne()));
        texte += getString(R.string.retour_a_la_ligne);
        texte += getString(R.string.stats_perdu).replace("%1$", String.valueOf(leJoueur.getMatchPerdu()));
        texte += getString(R.string.retour_a_la_ligne);
        texte += getString(R.string.stats_moyenne).replace("%1$", String.valueOf(leJoueur.getScoreMoy()));
        texte += getString(R.string.retour_a_la_ligne);
        texte += getString(R.string.stats_pourcent_rate).replace("%1$", String.valueOf(leJoueur.getPourcentageTirRate()));

        return texte;
    }
}
