/*
 * Robolectric tests of player management on the new game screen. Each test launches
 * ActivityNouvellePartie and waits for it to load. It then opens ActivityEditerJoueur or
 * ActivitySupprimerJoueur from the add button or the long-press player menu. rendre hands the
 * finished activity's result back before the grid, the database and the Jeu singleton are checked.
 * A blank or already used name is shown to be refused by a toast while the editor stays open.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.activity.ActivityEditerJoueur;
import finnish.skittles.activity.ActivityNouvellePartie;
import finnish.skittles.activity.ActivitySupprimerJoueur;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.sqlite.BddJoueurs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 5 and 7: create, edit and delete a player from the new game screen. */
public class JoueursTest extends Ecrans {

    private ActivityNouvellePartie nouvellePartie() {
        ActivityNouvellePartie ecran = lancer(ActivityNouvellePartie.class);
        attendreChargement(ecran);
        return ecran;
    }

    private RecyclerView grille(ActivityNouvellePartie ecran) {
        return ecran.findViewById(R.id.gridViewJoueurs);
    }

    private void valider(ActivityEditerJoueur edition, String nom) {
        EditText champ = edition.findViewById(R.id.editTextName);
        champ.setText(nom);
        // This only fills the field and presses OK; the caller checks with isFinishing whether the
        // editor closed.
        clic(edition, R.id.imageButtonOk);
    }

    /** Long press on a player, then a button of the player menu. */
    private void menuJoueur(ActivityNouvellePartie ecran, int position, int bouton) {
        // A long press opens the player menu; a plain click is used elsewhere to select players
        // for the game.
        ligne(grille(ecran), position).performLongClick();
        idle();
        View menu = ((androidx.fragment.app.DialogFragment) ecran.getSupportFragmentManager().findFragmentByTag("menu")).getView();
        clic(menu.findViewById(bouton));
    }

    @Test
    public void creerUnJoueur() {
        ActivityNouvellePartie ecran = nouvellePartie();
        // With an empty database, the no-player view is shown.
        assertEquals(View.VISIBLE, ecran.findViewById(R.id.aucunJoueur).getVisibility());

        clic(ecran, R.id.imageButtonAjoutJoueur);
        ActivityEditerJoueur edition = ouvrir(ecran, ActivityEditerJoueur.class);
        // A blank name is refused with a toast and the editor stays open, so the same activity
        // takes the next attempt.
        valider(edition, "");
        assertEquals(texte(R.string.toast_nom_joueur_vide), ShadowToast.getTextOfLatestToast());
        assertFalse(edition.isFinishing());
        // The female button is picked before the valid name, and the stored player must carry that
        // sex.
        clic(edition, R.id.radioFemale);
        valider(edition, "Aino");
        assertTrue(edition.isFinishing());
        rendre(edition);

        assertEquals(1, grille(ecran).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grille(ecran).getVisibility());
        assertEquals("Aino", texteDe(ligne(grille(ecran), 0), R.id.textViewNom));
        Joueur enBase = new BddJoueurs(contexte()).getJoueurs().get(0);
        assertEquals("Aino", enBase.getNom());
        assertEquals(Joueur.SEXE_FEMME, enBase.getSexe());

        clic(ecran, R.id.imageButtonAjoutJoueur);
        edition = ouvrir(ecran, ActivityEditerJoueur.class);
        // A second player with an existing name is refused the same way.
        valider(edition, "Aino");
        assertEquals(texte(R.string.toast_nom_joueur_existe_deja), ShadowToast.getTextOfLatestToast());
        assertFalse(edition.isFinishing());
    }

    @Test
    public void modifierUnJoueur() {
        creerJoueur("Aino", Joueur.SEXE_FEMME);
        Joueur eero = creerJoueur("Eero", Joueur.SEXE_HOMME);
        ActivityNouvellePartie ecran = nouvellePartie();

        menuJoueur(ecran, 1, R.id.imageButtonEditer);
        ActivityEditerJoueur edition = ouvrir(ecran, ActivityEditerJoueur.class);
        assertEquals("Eero", texteDe(edition.getWindow().getDecorView(), R.id.editTextName));
        // Renaming Eero to Aino collides with the other player, yet keeping Eero is accepted: a
        // player's own name does not count as taken.
        valider(edition, "Aino");
        assertEquals(texte(R.string.toast_nom_joueur_existe_deja), ShadowToast.getTextOfLatestToast());
        assertFalse(edition.isFinishing());
        clic(edition, R.id.radioFemale);
        valider(edition, "Eero");
        assertTrue(edition.isFinishing());
        rendre(edition);

        // Row 1 is still the same player after the first edit, so the second edit renames the same
        // stored ID.
        menuJoueur(ecran, 1, R.id.imageButtonEditer);
        edition = ouvrir(ecran, ActivityEditerJoueur.class);
        valider(edition, "Eeva");
        rendre(edition);

        Joueur enBase = new BddJoueurs(contexte()).getJoueur(eero.getID());
        assertEquals("Eeva", enBase.getNom());
        assertEquals(Joueur.SEXE_FEMME, enBase.getSexe());
        assertEquals("Eeva", texteDe(ligne(grille(ecran), 1), R.id.textViewNom));
    }

    @Test
    public void supprimerUnJoueur() {
        creerJoueur("Aino", Joueur.SEXE_FEMME);
        Joueur eero = creerJoueur("Eero", Joueur.SEXE_HOMME);
        ActivityNouvellePartie ecran = nouvellePartie();
        // Plain clicks on both rows add both players to the Jeu singleton.
        clic(ligne(grille(ecran), 0));
        clic(ligne(grille(ecran), 1));
        assertEquals(2, Jeu.getInstance(contexte()).getNbJoueurs());

        menuJoueur(ecran, 1, R.id.imageButtonSupprimer);
        ActivitySupprimerJoueur suppression = ouvrir(ecran, ActivitySupprimerJoueur.class);
        assertEquals(texte(R.string.question_supprimer_joueur).replace("%1$", "Eero"),
                texteDe(suppression.getWindow().getDecorView(), R.id.textViewText));
        clic(suppression, R.id.imageButtonOk);
        rendre(suppression);

        assertEquals(1, new BddJoueurs(contexte()).getJoueurs().size());
        // Looking up the deleted ID returns a player named with the unknown-player string rather
        // than failing.
        assertEquals(texte(R.string.joueurInconnu), new BddJoueurs(contexte()).getJoueur(eero.getID()).getNom());
        assertEquals(1, grille(ecran).getAdapter().getItemCount());
        assertEquals(1, Jeu.getInstance(contexte()).getNbJoueurs());
        // Deleting the player also removes them from the game, and with one player left the next
        // button is hidden.
        assertEquals(View.INVISIBLE, ecran.findViewById(R.id.imageButtonSuivant).getVisibility());
    }
}
