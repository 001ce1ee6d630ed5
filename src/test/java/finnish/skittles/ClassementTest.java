package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.activity.ActivityClassement;
import finnish.skittles.activity.ActivityEditerJoueur;
import finnish.skittles.activity.ActivitySupprimerJoueur;
import finnish.skittles.game.Joueur;
import finnish.skittles.sqlite.BddJoueurs;

import org.junit.Test;

/** Job 14: the ranking, its sort orders, its legend and the player menu. */
public class ClassementTest extends Ecrans {

    private ActivityClassement classement;

    private void joueur(String nom, int joue, int gagne, int points, int tirs, int rates) {
        new BddJoueurs(contexte()).insertJoueur(new Joueur(nom, -1, Joueur.SEXE_HOMME, joue, gagne, points, tirs, rates, null));
    }

    private String ordre() {
        RecyclerView liste = classement.findViewById(R.id.listViewJoueurs);
        StringBuilder noms = new StringBuilder();
        for (int i = 0; i < liste.getAdapter().getItemCount(); i++) {
            noms.append(texteDe(ligne(liste, i), R.id.textViewNom));
        }
        return noms.toString();
    }

    private View menuJoueur(int position) {
        clic(ligne(classement.findViewById(R.id.listViewJoueurs), position).findViewById(R.id.fond));
        return ((DialogFragment) classement.getSupportFragmentManager().findFragmentByTag("menu")).getView();
    }

    @Test
    public void trisLegendeEtMenuDuJoueur() {
        // Averages 5, 9 and 2; misses 50 %, 10 % and 20 %.
        joueur("A", 10, 2, 100, 20, 10);
        joueur("B", 5, 4, 90, 10, 1);
        joueur("C", 8, 3, 40, 20, 4);
        classement = lancer(ActivityClassement.class);
        attendreChargement(classement);

        assertEquals("BCA", ordre());
        clic(classement, R.id.buttonJoue);
        assertEquals("ACB", ordre());
        clic(classement, R.id.buttonDefaite);
        assertEquals("ACB", ordre());
        clic(classement, R.id.buttonMoyenne);
        assertEquals("BAC", ordre());
        clic(classement, R.id.buttonRate);
        assertEquals("BCA", ordre());

        clic(classement, R.id.imageButtonLegende);
        assertNotNull(classement.getSupportFragmentManager().findFragmentByTag("legende"));

        // The list keeps the chosen order when it reloads after an edit or a deletion.
        clic(menuJoueur(0).findViewById(R.id.imageButtonEditer));
        ActivityEditerJoueur edition = ouvrir(classement, ActivityEditerJoueur.class);
        ((EditText) edition.findViewById(R.id.editTextName)).setText("D");
        clic(edition, R.id.imageButtonOk);
        rendre(edition);
        attendreChargement(classement);
        assertEquals("DCA", ordre());

        clic(menuJoueur(2).findViewById(R.id.imageButtonSupprimer));
        ActivitySupprimerJoueur suppression = ouvrir(classement, ActivitySupprimerJoueur.class);
        clic(suppression, R.id.imageButtonOk);
        rendre(suppression);
        attendreChargement(classement);
        assertEquals("DC", ordre());
    }
}
