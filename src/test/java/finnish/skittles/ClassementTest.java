/*
 * Robolectric tests of the ranking screen. Players are inserted straight into the database with
 * chosen counts, ActivityClassement is launched and waited for, and the order of names in its list
 * is read. This happens after each sort button, after an edit or deletion from the player menu,
 * and after a stats reset. ordre reads the laid-out rows and also asserts that no name is
 * ellipsized. menuJoueur clicks a row and returns the view of the dialog fragment tagged "menu".
 * One test queues the background load so that a sort is clicked before the list exists.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.activity.ActivityClassement;
import finnish.skittles.activity.ActivityEditerJoueur;
import finnish.skittles.activity.ActivityStatsJoueur;
import finnish.skittles.activity.ActivitySupprimerJoueur;
import finnish.skittles.activity.MesActivity;
import finnish.skittles.game.Joueur;
import finnish.skittles.sqlite.BddJoueurs;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Jobs 14 and 6: the ranking, its sort orders, its legend, the player menu and the player's stats. */
public class ClassementTest extends Ecrans {

    /**
     * Set by each test before ordre or menuJoueur are called, since both read the list from it.
     */
    private ActivityClassement classement;

    private void joueur(String nom, int joue, int gagne, int points, int tirs, int rates) {
        // The player is stored directly with the given counters, so the ranking has figures to
        // sort without any games played.
        new BddJoueurs(contexte()).insertJoueur(new Joueur(nom, -1, Joueur.SEXE_HOMME, joue, gagne, points, tirs, rates, null));
    }

    private String ordre() {
        RecyclerView liste = classement.findViewById(R.id.listViewJoueurs);
        StringBuilder noms = new StringBuilder();
        for (int i = 0; i < liste.getAdapter().getItemCount(); i++) {
            TextView nom = ligne(liste, i).findViewById(R.id.textViewNom);
            // Fails when the first line of a name is ellipsized, so every name must fit its row.
            assertEquals(nom.getText() + " is cut", 0, nom.getLayout().getEllipsisCount(0));
            noms.append(i == 0 ? "" : " ").append(nom.getText());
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
        joueur("Aino", 10, 2, 100, 20, 10);
        joueur("Bertta", 5, 4, 90, 10, 1);
        joueur("Cecilia", 8, 3, 40, 20, 4);
        classement = lancer(ActivityClassement.class);
        attendreChargement(classement);

        // The opening order matches wins, highest first: Bertta 4, Cecilia 3, Aino 2.
        assertEquals("Bertta Cecilia Aino", ordre());
        // Played counts 10, 8 and 5 give Aino, Cecilia, Bertta; defeats 8, 5 and 1 give the same
        // order, highest first.
        clic(classement, R.id.buttonJoue);
        assertEquals("Aino Cecilia Bertta", ordre());
        clic(classement, R.id.buttonDefaite);
        assertEquals("Aino Cecilia Bertta", ordre());
        clic(classement, R.id.buttonMoyenne);
        assertEquals("Bertta Aino Cecilia", ordre());
        // Miss rates sort lowest first: 10 %, 20 %, 50 %.
        clic(classement, R.id.buttonRate);
        assertEquals("Bertta Cecilia Aino", ordre());

        clic(classement, R.id.imageButtonLegende);
        assertNotNull(classement.getSupportFragmentManager().findFragmentByTag("legende"));

        // The list keeps the chosen order when it reloads after an edit or a deletion.
        clic(menuJoueur(0).findViewById(R.id.imageButtonEditer));
        ActivityEditerJoueur edition = ouvrir(classement, ActivityEditerJoueur.class);
        ((EditText) edition.findViewById(R.id.editTextName)).setText("Dora");
        clic(edition, R.id.imageButtonOk);
        rendre(edition);
        attendreChargement(classement);
        // Bertta was row 0 in the miss order; renamed Dora, she keeps first place, which shows the
        // miss sort was still applied after the reload.
        assertEquals("Dora Cecilia Aino", ordre());

        // Row 2 is Aino, who has the highest miss rate, so she is the player deleted.
        clic(menuJoueur(2).findViewById(R.id.imageButtonSupprimer));
        ActivitySupprimerJoueur suppression = ouvrir(classement, ActivitySupprimerJoueur.class);
        clic(suppression, R.id.imageButtonOk);
        rendre(suppression);
        attendreChargement(classement);
        assertEquals("Dora Cecilia", ordre());
    }

    @Test
    public void unTriPendantLeChargementAttendLaListe() {
        joueur("Aino", 10, 2, 100, 20, 10);
        joueur("Bertta", 5, 4, 90, 10, 1);
        List<Runnable> chargements = new ArrayList<>();
        // Background tasks are collected in chargements instead of being run, so the sort click
        // below lands while the list is still loading.
        ShadowPausedAsyncTask.overrideExecutor(chargements::add);
        classement = lancer(ActivityClassement.class);
        clic(classement, R.id.buttonJoue);
        chargements.forEach(Runnable::run);
        attendreChargement(classement);
        // Bertta before Aino is the wins order (4 against 2); the played counts, 10 and 5, would
        // put Aino first.
        assertEquals("Bertta Aino", ordre());
    }

    @Test
    public void statistiquesEtRemiseAZero() {
        joueur("Aino", 4, 3, 60, 10, 2);
        classement = lancer(ActivityClassement.class);
        attendreChargement(classement);

        clic(menuJoueur(0).findViewById(R.id.imageButtonStats));
        ActivityStatsJoueur stats = ouvrir(classement, ActivityStatsJoueur.class);
        String affiche = texteDe(stats.getWindow().getDecorView(), R.id.textViewStats);
        // Each expected value comes from the stored counters: lost 4 − 3 = 1, average 60 points /
        // 10 throws = 6.0, misses 2 / 10 = 20.0 %. The %1$ placeholder is replaced as plain text.
        for (String ligne : new String[]{
                texte(R.string.stats_joue).replace("%1$", "4"),
                texte(R.string.stats_gagne).replace("%1$", "3"),
                texte(R.string.stats_perdu).replace("%1$", "1"),
                texte(R.string.stats_moyenne).replace("%1$", "6.0"),
                texte(R.string.stats_pourcent_rate).replace("%1$", "20.0")}) {
            assertTrue(affiche + " lacks " + ligne, affiche.contains(ligne));
        }

        clic(stats, R.id.imageButtonEffacer);
        assertEquals(texte(R.string.question_supprimer_stats).replace("%1$", "Aino"), texteDialogue());
        oui();
        Joueur enBase = new BddJoueurs(contexte()).getJoueurs().get(0);
        // The reset must zero all five stored counters, and their sum is checked against 0.
        assertEquals(0, enBase.getMatchJoue() + enBase.getMatchGagne() + enBase.getScoreTot() + enBase.getTirTot() + enBase.getTirRate());
        assertTrue(texteDe(stats.getWindow().getDecorView(), R.id.textViewStats)
                .contains(texte(R.string.stats_joue).replace("%1$", "0")));

        // Closed by its own button, the stats screen has the ranking reload.
        clic(stats, R.id.imageButtonAnnuler);
        rendre(stats);
        attendreChargement(classement);
        View ligne = ligne(classement.findViewById(R.id.listViewJoueurs), 0);
        assertEquals("0", texteDe(ligne, R.id.textViewJoue));
        assertEquals("0", texteDe(ligne, R.id.textViewGagne));

        // Left with the back key after a reset, it still tells the ranking to reload.
        clic(menuJoueur(0).findViewById(R.id.imageButtonStats));
        stats = ouvrir(classement, ActivityStatsJoueur.class);
        clic(stats, R.id.imageButtonEffacer);
        oui();
        // The back key is pressed directly on the activity with no rendre call, so only the result
        // code and the player ID placed in the result intent are checked.
        stats.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(stats).getResultCode());
        assertEquals(enBase.getID(), shadowOf(stats).getResultIntent().getIntExtra(MesActivity.EXTRA_ID_JOUEUR, -1));
    }
}
