/*
 * Drives the new-game screen. Players are picked from a grid; team sizes and membership are set on
 * the flipper's child 1; rules are set on child 2. A team's name and colour are edited in a
 * separate activity. Each result is checked on the game object from Jeu.getInstance(contexte()),
 * which the screen and these assertions share. The ecran field is set only by choisirJoueurs,
 * directly or through versLesEquipes, so every helper that reads it needs that call first.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.activity.ActivityEditerEquipe;
import finnish.skittles.activity.ActivityJeu;
import finnish.skittles.activity.ActivityNouvellePartie;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 9 and 10: players and teams, a team's name and colour, and the rules of a new game. */
public class NouvellePartieTest extends Ecrans {

    /**
     * Null until choisirJoueurs launches the screen.
     */
    private ActivityNouvellePartie ecran;

    private Jeu jeu() {
        return Jeu.getInstance(contexte());
    }

    /** The new game screen with nbJoueurs players in the database, of whom the first nbChoisis are tapped. */
    private void choisirJoueurs(int nbJoueurs, int nbChoisis) {
        for (int i = 0; i < nbJoueurs; i++) {
            // The second argument alternates 0, 1, 0, 1 across the created players.
            creerJoueur("Joueur" + i, i % 2);
        }
        ecran = lancer(ActivityNouvellePartie.class);
        // The grid is filled after loading, so rows are read only once the wait returns.
        attendreChargement(ecran);
        RecyclerView grille = ecran.findViewById(R.id.gridViewJoueurs);
        for (int i = 0; i < nbChoisis; i++) {
            clic(ligne(grille, i));
        }
    }

    private int suivant() {
        return ecran.findViewById(R.id.imageButtonSuivant).getVisibility();
    }

    private int vue() {
        return ((ViewFlipper) ecran.findViewById(R.id.viewFlipper)).getDisplayedChild();
    }

    private void taperJoueur(int position) {
        taper(ecran.findViewById(R.id.listViewJoueurs), position);
    }

    private void versLesEquipes() {
        choisirJoueurs(4, 4);
        clic(ecran, R.id.imageButtonSuivant);
        assertEquals(texte(R.string.question_equipe), texteDialogue());
        oui();
    }

    @Test
    public void joueursPuisEquipes() {
        choisirJoueurs(4, 1);
        // With one player chosen, Next stays hidden; a second chosen player makes it visible.
        assertEquals(View.INVISIBLE, suivant());
        clic(ligne(ecran.findViewById(R.id.gridViewJoueurs), 1));
        assertEquals(View.VISIBLE, suivant());
        clic(ligne(ecran.findViewById(R.id.gridViewJoueurs), 2));
        clic(ligne(ecran.findViewById(R.id.gridViewJoueurs), 3));
        clic(ecran, R.id.imageButtonSuivant);
        // Answering yes to the team question moves to child 1 and turns team play on.
        oui();
        assertEquals(1, vue());
        assertTrue(jeu().isParEquipe());
        assertEquals(View.INVISIBLE, suivant());

        // 4 players: a third team, no fourth (fewer teams than players), and back down to 2.
        clic(ecran, R.id.imageButtonPlusEquipe);
        // With 4 players, a third team is allowed but the plus button then disappears, because a
        // fourth would equal the player count.
        assertEquals("3", texteDe(ecran.getWindow().getDecorView(), R.id.textViewNbEquipes));
        assertEquals(View.GONE, ecran.findViewById(R.id.imageButtonPlusEquipe).getVisibility());
        clic(ecran, R.id.imageButtonMoinsEquipe);
        assertEquals(2, jeu().nombreEquipe());
        // Two teams is the minimum, so minus hides itself at 2.
        assertEquals(View.GONE, ecran.findViewById(R.id.imageButtonMoinsEquipe).getVisibility());

        // Tapping a player moves it to the next team, round the teams.
        Joueur premier = jeu().getJoueur(0);
        // The first tap puts a player in team 0 and the second in team 1.
        taperJoueur(0);
        assertEquals(0, jeu().getIdEquipeDuJoueur(premier));
        taperJoueur(0);
        assertEquals(1, jeu().getIdEquipeDuJoueur(premier));
        taperJoueur(0);
        taperJoueur(1);
        taperJoueur(2);
        // Next stays hidden until the fourth player gets two taps, which puts it in team 1 by the
        // same 0-then-1 order.
        assertEquals(View.INVISIBLE, suivant());
        taperJoueur(3);
        taperJoueur(3);
        assertEquals(View.VISIBLE, suivant());

        clic(ecran, R.id.imageButtonPlusEquipe);
        // The new third team is empty, so Next hides again.
        assertEquals(View.INVISIBLE, suivant());
        clic(ecran, R.id.imageButtonEquipesAleatoire);
        // Random dealing of 4 players over 3 teams gives 2, 1 and 1, with the extra player in team
        // 0 and no team left empty.
        assertEquals(2, jeu().getEquipe(0).getNbJoueurs());
        assertEquals(1, jeu().getEquipe(1).getNbJoueurs());
        assertEquals(1, jeu().getEquipe(2).getNbJoueurs());
        assertEquals(View.VISIBLE, suivant());
        clic(ecran, R.id.imageButtonSuivant);
        assertEquals(2, vue());
    }

    /**
     * Tapping row 0 of the team list must start the team editor.
     */
    private ActivityEditerEquipe editerEquipe0() {
        taper(ecran.findViewById(R.id.listViewEquipes), 0);
        return ouvrir(ecran, ActivityEditerEquipe.class);
    }

    @Test
    public void modifierUneEquipe() {
        versLesEquipes();
        // The current colour and the first free colour are recorded before editing, for the swap
        // checks at the end.
        int couleurAvant = jeu().getEquipe(0).getColor();
        int couleurLibre = jeu().getLesCouleursDispo().get(0);
        ActivityEditerEquipe edition = editerEquipe0();
        EditText nom = edition.findViewById(R.id.editTextName);
        assertEquals(jeu().getEquipe(0).getName(), nom.getText().toString());

        // An empty name and a name equal to team 1's each raise their own toast, and the editor
        // stays open.
        nom.setText("");
        clic(edition, R.id.imageButtonOk);
        assertEquals(texte(R.string.toast_nom_equipe_vide), ShadowToast.getTextOfLatestToast());
        nom.setText(jeu().getEquipe(1).getName());
        clic(edition, R.id.imageButtonOk);
        assertEquals(texte(R.string.toast_nom_equipe_existe_deja), ShadowToast.getTextOfLatestToast());
        assertFalse(edition.isFinishing());

        Spinner couleurs = edition.findViewById(R.id.spinnerCouleurs);
        // The spinner opens on the team's current colour.
        assertEquals(couleurAvant, couleurs.getSelectedItem());
        clic(couleurs);
        // The dropdown is a popup window whose content is a ListView; position 1 turns out to be
        // the first free colour, since that colour is the one the team ends with.
        taper((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1);
        nom.setText("Rouges");
        clic(edition, R.id.imageButtonOk);
        rendre(edition);

        edition = editerEquipe0();
        ((EditText) edition.findViewById(R.id.editTextName)).setText("Verts");
        // Cancel discards the typed name, so the team keeps the name from the Ok above.
        clic(edition, R.id.imageButtonAnnuler);
        rendre(edition);

        assertEquals("Rouges", jeu().getEquipe(0).getName());
        assertEquals(couleurLibre, jeu().getEquipe(0).getColor());
        // Choosing a free colour removes it from the free list and puts the old colour at the head
        // of that list.
        assertFalse(jeu().getLesCouleursDispo().contains(couleurLibre));
        assertEquals(couleurAvant, (int) jeu().getLesCouleursDispo().get(0));
        // The team list row is redrawn with the new name.
        assertEquals("Rouges", texteDe(((ListView) ecran.findViewById(R.id.listViewEquipes)).getChildAt(0), R.id.teamName));
    }

    @Test
    public void lesReglesArriventAuJeu() {
        versLesEquipes();
        clic(ecran, R.id.imageButtonEquipesAleatoire);
        clic(ecran, R.id.imageButtonSuivant);
        assertEquals(2, vue());

        ((SeekBar) ecran.findViewById(R.id.seekBarCible)).setProgress(10);
        // Target text equals seek progress plus 20: progress 10 shows 30.
        assertEquals("30", texteDe(ecran.getWindow().getDecorView(), R.id.editTextCible));
        // The fall-back bar's maximum is one less than the target, 29 for 30, so fall-back stays
        // below the target.
        assertEquals(29, ((SeekBar) ecran.findViewById(R.id.seekBarChute)).getMax());
        ((SeekBar) ecran.findViewById(R.id.seekBarChute)).setProgress(15);
        // A 7 key is sent to each field, yet both keep 30 and 15, so neither field takes typed
        // digits.
        for (int champ : new int[]{R.id.editTextCible, R.id.editTextChute}) {
            ecran.findViewById(champ).requestFocus();
            ecran.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
        }
        assertEquals("30", texteDe(ecran.getWindow().getDecorView(), R.id.editTextCible));
        assertEquals("15", texteDe(ecran.getWindow().getDecorView(), R.id.editTextChute));
        clic(ecran, R.id.checkBoxZap);
        clic(ecran, R.id.checkBoxZap2);
        // Ticking the second zap mode leaves the first off, so the two boxes exclude each other.
        assertFalse(jeu().isModeZap());

        clic(ecran, R.id.buttonWikiZap);
        assertEquals(texte(R.string.msg_zap), texteDialogue());
        clic(ecran, R.id.buttonWikiZap2);
        // The second zap help text carries the current fall-back, 15.
        assertEquals(texte(R.string.msg_zap_2).replace("%1$", "15"), texteDialogue());

        // Ticked again, the penalty shows the type that the game gets.
        Spinner penalites = ecran.findViewById(R.id.spinnerPenalite);
        penalites.setSelection(3);
        // idle lets the spinner's posted selection callback run before the checkbox clicks.
        idle();
        clic(ecran, R.id.checkBoxPenalite);
        clic(ecran, R.id.checkBoxPenalite);
        // Unticking and reticking the penalty resets the spinner to position 0, which maps to
        // PEN_ELIMINATION.
        assertEquals(0, penalites.getSelectedItemPosition());
        assertEquals(Jeu.PEN_ELIMINATION, jeu().getTypePenalite());
        // Position 2 is the selection the game later reports as PEN_GAGE with GAGE_YEUX_FERME.
        penalites.setSelection(2);
        idle();
        clic(ecran, R.id.radioPenParJoueur);
        // The per-player miss count starts at 3.
        assertEquals("3", texteDe(ecran.getWindow().getDecorView(), R.id.textViewNbPenalite));
        for (int i = 0; i < 5; i++) {
            clic(ecran, R.id.buttonPlusRate);
        }
        // Five presses reach 8 (3 + 5), and plus then hides itself; one minus gives 7.
        assertEquals(View.INVISIBLE, ecran.findViewById(R.id.buttonPlusRate).getVisibility());
        clic(ecran, R.id.buttonMoinsRate);
        assertEquals("7", texteDe(ecran.getWindow().getDecorView(), R.id.textViewNbPenalite));

        clic(ecran, R.id.imageButtonSuivant);
        assertEquals(texte(R.string.question_ordre_jeu), texteDialogue());
        // Answering no to the play-order question still opens the game with every rule above
        // applied.
        non();
        ouvrir(ecran, ActivityJeu.class);
        assertEquals(30, jeu().getScoreCible());
        assertEquals(15, jeu().getScoreDepasse());
        assertTrue(jeu().isModeZap2());
        assertFalse(jeu().isModeZap());
        assertEquals(Jeu.PEN_GAGE, jeu().getTypePenalite());
        assertEquals(Jeu.GAGE_YEUX_FERME, jeu().getTypeGage());
        assertTrue(jeu().isPenaliteParJoueur());
        assertEquals(7, jeu().getNbTirRate());
    }
}
