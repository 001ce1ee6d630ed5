/*
 * Plays games on ActivityJeu after setting them up through the new-game screen. commencerPartie
 * creates the players, splits them into two teams when there are more than two, sets target 20 and
 * fall-back 10, keeps the play order, and returns the opened game. tirer picks a skittle-count
 * button and confirms the throw, while prochain and total read the next player and a score row.
 * The tests cover turn order and undo, falling back after overshooting, victory, elimination after
 * three misses, and the in-game menu.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.activity.ActivityJeu;
import finnish.skittles.activity.ActivityNouvellePartie;
import finnish.skittles.game.Joueur;

import org.junit.Test;

/** Jobs 11 and 12: playing a game of Alice and Bruno, and the game menu. */
public class PartieTest extends Ecrans {

    /** Alice and Bruno, target 20, fall-back 10, play order kept. */
    private ActivityJeu commencerPartie() {
        // Without names beyond two, no team question is asked.
        return commencerPartie("Alice", "Bruno");
    }

    /** Over two players, teams: the first and third player in Equipe 0, the others in Equipe 1. */
    private ActivityJeu commencerPartie(String... noms) {
        // Every player is created with the same sex value.
        for (String nom : noms) creerJoueur(nom, Joueur.SEXE_FEMME);
        ActivityNouvellePartie nouvelle = lancer(ActivityNouvellePartie.class);
        attendreChargement(nouvelle);
        RecyclerView joueurs = nouvelle.findViewById(R.id.gridViewJoueurs);
        for (int i = 0; i < noms.length; i++) clic(ligne(joueurs, i));
        clic(nouvelle, R.id.imageButtonSuivant);
        // More than two players brings up the team question, which is answered yes.
        if (noms.length > 2) {
            oui();
            ListView liste = nouvelle.findViewById(R.id.listViewJoueurs);
            for (int i = 0; i < noms.length; i++) {
                // Player i gets i % 2 + 1 taps, so even indexes land in team 0 and odd ones in
                // team 1; four players get 1, 2, 1 and 2 taps.
                for (int fois = 0; fois <= i % 2; fois++) {
                    taper(liste, i);
                }
            }
            clic(nouvelle, R.id.imageButtonSuivant);
        }
        ((SeekBar) nouvelle.findViewById(R.id.seekBarCible)).setProgress(0);
        ((SeekBar) nouvelle.findViewById(R.id.seekBarChute)).setProgress(10);
        clic(nouvelle, R.id.imageButtonSuivant);
        assertEquals(texte(R.string.question_ordre_jeu), texteDialogue());
        non();
        return ouvrir(nouvelle, ActivityJeu.class);
    }

    private void tirer(ActivityJeu jeu, int quilles) {
        // The button id is looked up by name, for example 12 gives imageButton12; getIdentifier
        // returns 0 for an unknown name, so the click would find no view.
        clic(jeu, contexte().getResources().getIdentifier("imageButton" + quilles, "id", contexte().getPackageName()));
        clic(jeu, R.id.imageButtonSuivant);
    }

    private String prochain(ActivityJeu jeu) {
        return texteDe(jeu.getWindow().getDecorView(), R.id.textViewProchainJoueur);
    }

    private String total(ActivityJeu jeu, int position) {
        return texteDe(ligne(jeu.findViewById(R.id.listViewScores), position), R.id.totalJoueur);
    }

    private DialogFragment fenetre(ActivityJeu jeu, String tag) {
        // idle lets pending fragment transactions commit; findFragmentByTag returns null when no
        // fragment has that tag.
        idle();
        return (DialogFragment) jeu.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private View menu(ActivityJeu jeu) {
        clic(jeu, R.id.imageButtonMenu);
        return fenetre(jeu, "menu").getView();
    }

    @Test
    public void unePartieSeJoueJusquALaVictoire() {
        ActivityJeu jeu = commencerPartie();
        assertEquals("Alice", prochain(jeu));
        // Next stays hidden until a skittle count is chosen.
        assertEquals(View.INVISIBLE, jeu.findViewById(R.id.imageButtonSuivant).getVisibility());
        tirer(jeu, 12);
        assertEquals("Bruno", prochain(jeu));
        tirer(jeu, 5);
        assertEquals("Alice", prochain(jeu));

        // Previous undoes the last throw: the second player is up again, and the 5 he threw shows
        // as already selected.
        clic(jeu, R.id.imageButtonPrecedent);
        assertEquals("Bruno", prochain(jeu));
        assertFalse("his 5 is shown selected", jeu.findViewById(R.id.imageButton5).isEnabled());
        clic(jeu, R.id.imageButtonSuivant);
        assertEquals("Alice", prochain(jeu));

        tirer(jeu, 12);
        // The first player's 12 + 12 = 24 passes the target of 20, so the total falls back to 10.
        assertEquals(texte(R.string.msg_chute).replace("%1$", "Alice").replace("%2$", "20").replace("%3$", "10"), texteDialogue());
        assertEquals("10", total(jeu, 0));
        non();
        tirer(jeu, 12);
        // The second player's throw brings him to 17; the first player's 10 then makes 10 + 10 =
        // 20, which wins.
        tirer(jeu, 10);
        assertEquals(texte(R.string.msg_victoire).replace("%1$", "Alice").replace("%2$", "20"), texteDialogue());
        oui();
        // After yes, the dialog names the single player still in play.
        assertEquals(texte(R.string.msg_reste_1).replace("%1$", "Bruno"), texteDialogue());
    }

    @Test
    public void troisTirsRatesEliminentLeJoueurDeLEquipe() {
        ActivityJeu jeu = commencerPartie("Alice", "Bruno", "Cecilia", "Dora");
        assertEquals("(Equipe 0)", texteDe(jeu.getWindow().getDecorView(), R.id.textViewProchaineEquipe));
        // Players alternate between the teams, so throws 1, 5 and 9 all belong to the first
        // player, and all three are 0: three misses in a row.
        for (int quilles : new int[]{0, 1, 1, 1, 0, 1, 1, 1, 0}) tirer(jeu, quilles);
        assertEquals("Alice a raté 3 tirs de suite. Alice est éliminé(e) !", texteDialogue());
        non();
        tirer(jeu, 1);
        // After the second player's next throw, the third player is up.
        assertEquals("Cecilia", prochain(jeu));
    }

    @Test
    public void leMenuDuJeu() {
        ActivityJeu jeu = commencerPartie();
        tirer(jeu, 5);
        // With only one player having thrown, End is hidden; once both have thrown it shows.
        assertEquals("not everyone has thrown", View.GONE, menu(jeu).findViewById(R.id.buttonFin).getVisibility());
        fenetre(jeu, "menu").dismiss();
        tirer(jeu, 3);
        View menu = menu(jeu);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.buttonFin).getVisibility());

        clic(menu.findViewById(R.id.buttonRecommencer));
        assertNull(fenetre(jeu, "menu"));
        // Restarting clears both totals, and Previous has nothing to undo.
        assertEquals("0", total(jeu, 0));
        assertEquals("0", total(jeu, 1));
        assertEquals(View.INVISIBLE, jeu.findViewById(R.id.imageButtonPrecedent).getVisibility());

        menu = menu(jeu);
        assertEquals(View.GONE, menu.findViewById(R.id.buttonFin).getVisibility());
        clic(menu.findViewById(R.id.buttonRegles));
        // The rules open read-only: target 20 disabled with its bar gone, fall-back 10, and the
        // penalty ticked but disabled with the default 3 misses.
        View regles = fenetre(jeu, "regles").getView();
        assertEquals("20", texteDe(regles, R.id.editTextCible));
        assertFalse(regles.findViewById(R.id.editTextCible).isEnabled());
        assertEquals(View.GONE, regles.findViewById(R.id.seekBarCible).getVisibility());
        assertEquals("10", texteDe(regles, R.id.editTextChute));
        assertEquals("zap is off", View.GONE, regles.findViewById(R.id.checkBoxZap).getVisibility());
        CheckBox penalite = regles.findViewById(R.id.checkBoxPenalite);
        assertTrue(penalite.isChecked());
        assertFalse(penalite.isEnabled());
        assertEquals("3", texteDe(regles, R.id.textViewNbPenalite));
        fenetre(jeu, "regles").dismiss();

        clic(menu(jeu).findViewById(R.id.buttonQuitter));
        assertTrue(jeu.isFinishing());
        // Quitting finishes the game with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(jeu).getResultCode());
    }
}
