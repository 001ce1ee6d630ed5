/*
 * Confirmation dialog that deletes one player, found in the database by the id in the intent
 * extra. Ok deletes the row and returns RESULT_OK with that id; Annuler returns RESULT_CANCELED.
 * When no player matches, initVariable finishes the activity, so initAffichage returns early on
 * the null player.
 */
package finnish.skittles.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import finnish.skittles.R;
import finnish.skittles.game.Joueur;
import finnish.skittles.sqlite.BddJoueurs;

public class ActivitySupprimerJoueur extends MesActivity {
    private TextView tvText;
    private ImageButton btOk, btAnnuler;
    private Joueur leJoueur;
    BddJoueurs bddJoueurs;

    @Override
    public void initIHM() {
        //Afficher en dialog :
        setContentView(R.layout.custom_dialog);
        // Touching outside does not dismiss it, so it closes only through its buttons or the back
        // key.
        setFinishOnTouchOutside(false);
        // The shared custom_dialog layout's image is hidden because this dialog shows text only.
        findViewById(R.id.imageView).setVisibility(View.GONE);

        //Récupération du textView
        tvText = findViewById(R.id.textViewText);
        btOk = findViewById(R.id.imageButtonOk);
        btAnnuler = findViewById(R.id.imageButtonAnnuler);
    }


    @Override
    public void initVariable(Bundle savedInstanceState) {
        //Recuperation du joueur :
        bddJoueurs = new BddJoueurs(this);
        // A missing extra yields -1, which is looked up like any other id.
        leJoueur = bddJoueurs.getJoueur(getIntent().getIntExtra(EXTRA_ID_JOUEUR, -1));
        if (leJoueur == null)
            finish();
    }

    @Override
    public void initAffichage() {
        // Joueur introuvable : l'activité est déjà en cours de fermeture
        if (leJoueur == null)
            return;
        tvText.setText(getString(R.string.question_supprimer_joueur).replace("%1$", leJoueur.getNom()));
    }

    //Actions :
    @Override
    public void initActions() {
        btOk.setOnClickListener(view -> {
            // On supprime le joueur de la base de données
            bddJoueurs.supprimerJoueur(leJoueur.getID());
            //Resultat et fermeture de l'activité
            Intent i = new Intent();
            i.putExtra(MesActivity.EXTRA_ID_JOUEUR, leJoueur.getID());
            setResult(RESULT_OK, i);
            finish();
        });

        btAnnuler.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
