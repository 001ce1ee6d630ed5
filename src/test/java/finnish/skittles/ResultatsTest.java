/*
 * Tests the results screen, the history and stored penalties. Games are built on the Jeu returned
 * by Jeu.nouvellePartie and advanced with setScoreTemp and tourSuivant. An ActivityJeu launched
 * next shows that same game, and finir ends it from the menu and opens ActivityResultats. The
 * BddJoueurs history and player stats are read after each step. stocker instead writes a finished
 * game straight to the database with a set date and duration, so the history can be checked
 * without playing through the screens.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.activity.ActivityHistorique;
import finnish.skittles.activity.ActivityJeu;
import finnish.skittles.activity.ActivityResultats;
import finnish.skittles.activity.MesActivity;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;
import finnish.skittles.menu.MenuLegendeResultats;
import finnish.skittles.sqlite.BddJoueurs;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** Jobs 13 and 15: the results of a finished game, the history, and a stored forfeit. */
public class ResultatsTest extends Ecrans {

    /** A solo game to 20, set up as the new-game screen does. */
    private Jeu nouvellePartie(String... noms) {
        // The second argument alternates 0, 1 across players; the target is set before initPartie.
        Jeu partie = Jeu.nouvellePartie(contexte());
        for (int i = 0; i < noms.length; i++) {
            partie.ajouterJoueur(creerJoueur(noms[i], i % 2));
        }
        partie.setScoreCible(20);
        partie.initPartie();
        return partie;
    }

    /** Plays the throws in turn; returns the event of the last one. */
    private int jouer(Jeu partie, int... lancers) {
        // With no throws, EVT_RIEN is returned.
        int evt = Jeu.EVT_RIEN;
        for (int score : lancers) {
            partie.setScoreTemp(score);
            evt = partie.tourSuivant();
        }
        return evt;
    }

    /** Ends the game from the game menu and opens the results it starts. */
    private ActivityResultats finir(ActivityJeu jeu) {
        clic(jeu, R.id.imageButtonMenu);
        // dialogue() gives the open menu, whose End button starts the results screen.
        clic(dialogue().findViewById(R.id.buttonFin));
        return ouvrir(jeu, ActivityResultats.class);
    }

    private RecyclerView liste(Activity activite, int id) {
        return activite.findViewById(id);
    }

    private void verifierLigne(View ligne, String nom, String total) {
        assertEquals(nom, texteDe(ligne, R.id.nomJoueur));
        assertEquals(total, texteDe(ligne, R.id.total));
    }

    private int nbParties() {
        // try-with-resources closes the cursor after its rows are counted.
        try (Cursor histo = new BddJoueurs(contexte()).chargerHisto()) {
            return histo.getCount();
        }
    }

    @Test
    public void lesResultatsDUnePartieFinie() {
        Jeu partie = nouvellePartie("Aino", "Bertil");
        // Throws alternate players: 12 and 8 give the first player 20 for the win, while the
        // second player has 3.
        assertEquals(Jeu.EVT_VICTOIRE, jouer(partie, 12, 3, 8));
        ActivityResultats resultats = finir(lancer(ActivityJeu.class));

        // Opening the results stored one history row and updated both players' stats.
        assertEquals(1, nbParties());
        Joueur aino = new BddJoueurs(contexte()).getJoueur(partie.getJoueur(0).getID());
        Joueur bertil = new BddJoueurs(contexte()).getJoueur(partie.getJoueur(1).getID());
        assertEquals(1, aino.getMatchJoue());
        assertEquals(1, aino.getMatchGagne());
        assertEquals(20, aino.getScoreTot());
        assertEquals(1, bertil.getMatchJoue());
        assertEquals(0, bertil.getMatchGagne());

        RecyclerView classement = liste(resultats, R.id.listViewResultats);
        verifierLigne(ligne(classement, 0), "Aino", "20");
        verifierLigne(ligne(classement, 1), "Bertil", "3");

        RecyclerView commentaires = liste(resultats, R.id.listViewCommentaires);
        // A game under a minute shows its duration as "<1"; the list holds exactly these four
        // comments in order.
        String[] attendus = {texte(R.string.resumeDureePartie).replace("%1$", "<1"),
                texte(R.string.resumeGagnant).replace("%1$", "Aino"),
                texte(R.string.resumePlusEfficace0).replace("%1$", "Aino"),
                texte(R.string.resumeMoinsEfficace0).replace("%1$", "Bertil")};
        assertEquals(4, commentaires.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(attendus[i], texteDe(ligne(commentaires, i), R.id.textViewCommentaire));
        }

        assertEquals(View.VISIBLE, ligne(classement, 0).findViewById(R.id.viewStats).getVisibility());
        assertEquals(View.GONE, ligne(classement, 0).findViewById(R.id.viewScores).getVisibility());
        clic(resultats, R.id.radioScores);
        assertEquals(View.GONE, ligne(classement, 0).findViewById(R.id.viewStats).getVisibility());
        assertEquals(View.VISIBLE, ligne(classement, 0).findViewById(R.id.viewScores).getVisibility());
        // The score view is switched for every row; the winner's list has 2 entries, one for each
        // of the throws 12 and 8.
        assertEquals(2, ((RecyclerView) ligne(classement, 0).findViewById(R.id.listViewScores)).getAdapter().getItemCount());
        clic(resultats, R.id.radioStats);
        assertEquals(View.VISIBLE, ligne(classement, 1).findViewById(R.id.viewStats).getVisibility());

        clic(resultats, R.id.imageButtonLegende);
        // The legend button adds a MenuLegendeResultats fragment tagged "menu".
        assertTrue(resultats.getSupportFragmentManager().findFragmentByTag("menu") instanceof MenuLegendeResultats);

        // Re-created, as on a rotation, the screen neither stores the game nor counts it again.
        resultats.recreate();
        idle();
        // Still one history row and one game played, so recreation did not store the game twice.
        assertEquals(1, nbParties());
        assertEquals(1, new BddJoueurs(contexte()).getJoueur(partie.getJoueur(0).getID()).getMatchJoue());
    }

    @Test
    public void laRevancheInverseLOrdreEtLeRetourFermeLeJeu() {
        Jeu partie = nouvellePartie("Aino", "Bertil");
        jouer(partie, 12, 3, 8);
        ActivityJeu jeu = lancer(ActivityJeu.class);
        ActivityResultats resultats = finir(jeu);
        clic(resultats, R.id.buttonRevanche);
        assertTrue(resultats.isFinishing());
        // Rematch finishes the results screen with RESULT_REVANCHE.
        assertEquals(MesActivity.RESULT_REVANCHE, shadowOf(resultats).getResultCode());

        rendre(resultats);
        // On rematch the game stays open with the play order reversed and both totals back to 0.
        assertFalse(jeu.isFinishing());
        RecyclerView scores = liste(jeu, R.id.listViewScores);
        assertEquals("Bertil", texteDe(ligne(scores, 0), R.id.nomJoueur));
        assertEquals("0", texteDe(ligne(scores, 0), R.id.totalJoueur));
        assertEquals("Aino", texteDe(ligne(scores, 1), R.id.nomJoueur));
        assertEquals("0", texteDe(ligne(scores, 1), R.id.totalJoueur));
        assertEquals("Bertil", texteDe(jeu.getWindow().getDecorView(), R.id.textViewProchainJoueur));

        // The second player now throws first: 12 and 8 give 20, while the first player has 5.
        assertEquals(Jeu.EVT_VICTOIRE, jouer(partie, 12, 5, 8));
        resultats = finir(jeu);
        verifierLigne(ligne(liste(resultats, R.id.listViewResultats), 0), "Bertil", "20");
        clic(resultats, R.id.imageButtonPrecedent);
        // Back from the results returns RESULT_OK, and the game then finishes with RESULT_OK too.
        assertEquals(Activity.RESULT_OK, shadowOf(resultats).getResultCode());
        rendre(resultats);
        assertTrue(jeu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(jeu).getResultCode());
        // Two finished games bring the "F" count to 2 and the history to two rows.
        assertEquals(2, contexte().getSharedPreferences("parametres", 0).getInt("F", 0));
        assertEquals(2, nbParties());
    }

    /** Stores a finished game as played on that date, lasting that many minutes. */
    private void stocker(Jeu partie, Calendar date, int minutes) throws Exception {
        // The private start time is set by reflection to minutes before now, so the stored
        // duration equals minutes; the 60000L long keeps the product from overflowing int.
        partie.date = date;
        Field debut = Jeu.class.getDeclaredField("debut");
        debut.setAccessible(true);
        debut.setLong(partie, System.currentTimeMillis() - minutes * 60000L);
        // fin() is called before the game is wrapped in Resultats and inserted.
        partie.fin();
        new BddJoueurs(contexte()).insertResultat(new Resultats(partie));
    }

    private ActivityHistorique historique() {
        ActivityHistorique histo = lancer(ActivityHistorique.class);
        attendreChargement(histo);
        return histo;
    }

    private void verifierCarte(View carte, Calendar date, String heure, String duree, int nbJoueurs) {
        // Day and month names come from the default locale, as the card shows them.
        assertEquals(date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()), texteDe(carte, R.id.textViewJourSemaine));
        assertEquals(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), texteDe(carte, R.id.textViewJour));
        assertEquals(date.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()), texteDe(carte, R.id.textViewMois));
        assertEquals(heure, texteDe(carte, R.id.textViewHeure));
        assertEquals(texte(R.string.dureePartie).replace("%1$", duree), texteDe(carte, R.id.textViewDuree));
        assertEquals(texte(R.string.nbJoueurs).replace("%1$", String.valueOf(nbJoueurs)), texteDe(carte, R.id.textViewNbJoueur));
    }

    @Test
    public void lHistoriqueVideLeDit() {
        ActivityHistorique histo = historique();
        // An empty history shows its message and hides the grid.
        assertEquals(View.VISIBLE, histo.findViewById(R.id.aucunHisto).getVisibility());
        assertEquals(View.GONE, histo.findViewById(R.id.gridViewDate).getVisibility());
    }

    @Test
    public void lHistoriqueMontreLesPartiesDeLaPlusRecente() throws Exception {
        Calendar mars = new GregorianCalendar(2023, Calendar.MARCH, 14, 18, 5);
        Calendar juillet = new GregorianCalendar(2024, Calendar.JULY, 6, 9, 30);
        Jeu ancienne = nouvellePartie("Aino", "Bertil", "Cecilia");
        // Throws 12, 3, 4 and 8 give the first of three players 12 + 8 = 20.
        jouer(ancienne, 12, 3, 4, 8);
        stocker(ancienne, mars, 0);
        Jeu recente = nouvellePartie("Dani", "Eero");
        // The second player's 10 + 10 = 20 beats the first player's 2 + 6 = 8.
        jouer(recente, 2, 10, 6, 10);
        stocker(recente, juillet, 3);

        ActivityHistorique histo = historique();
        assertEquals(View.GONE, histo.findViewById(R.id.aucunHisto).getVisibility());
        RecyclerView grille = liste(histo, R.id.gridViewDate);
        assertEquals(2, grille.getAdapter().getItemCount());
        // The game stored last, with the later date, is first on the grid; hours are zero-padded,
        // such as 09:30, and a zero-minute game reads "<1".
        verifierCarte(ligne(grille, 0), juillet, "09:30", "3", 2);
        verifierCarte(ligne(grille, 1), mars, "18:05", "<1", 3);

        clic(ligne(grille, 0));
        ActivityResultats resultats = ouvrir(histo, ActivityResultats.class);
        // Opened from the history, the results hide comments and rematch.
        assertEquals(View.GONE, resultats.findViewById(R.id.commentaires).getVisibility());
        assertEquals(View.GONE, resultats.findViewById(R.id.buttonRevanche).getVisibility());
        RecyclerView classement = liste(resultats, R.id.listViewResultats);
        verifierLigne(ligne(classement, 0), "Eero", "20");
        verifierLigne(ligne(classement, 1), "Dani", "8");
        // Viewing the stored game added no history row.
        assertEquals(2, nbParties());
    }

    @Test
    public void unePartieStockeeGardeSonGage() {
        Jeu partie = nouvellePartie("Aino", "Bertil");
        partie.setTypePenalite(Jeu.PEN_GAGE);
        partie.setTypeGage(Jeu.GAGE_YEUX_FERME);
        // The first player misses with throws 1 and 3; the second player has 5 + 5.
        jouer(partie, 0, 5, 0, 5);
        // The first player's third miss in a row triggers EVT_GAGE.
        assertEquals(Jeu.EVT_GAGE, jouer(partie, 0));
        // The second player's 10 makes 5 + 5 + 10 = 20 and wins.
        assertEquals(Jeu.EVT_VICTOIRE, jouer(partie, 10));
        // Leaving the results ends the game, so the history holds it.
        clic(finir(lancer(ActivityJeu.class)), R.id.imageButtonPrecedent);

        ActivityHistorique histo = historique();
        clic(ligne(liste(histo, R.id.gridViewDate), 0));
        View aino = ligne(liste(ouvrir(histo, ActivityResultats.class), R.id.listViewResultats), 1);
        assertEquals("Aino", texteDe(aino, R.id.nomJoueur));
        // The losing player, second in the ranking, shows the stored penalty as penalite2 text in
        // parentheses.
        assertEquals(View.VISIBLE, aino.findViewById(R.id.textViewGage).getVisibility());
        assertEquals("(" + texte(R.string.penalite2) + ")", texteDe(aino, R.id.textViewGage));
    }
}
