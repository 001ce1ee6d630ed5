/*
 * Unit tests of the Jeu scoring engine, with no screen involved. Helpers build either an
 * individual game (target 20, fall-back 10) or a four-player two-team game. jouer feeds one score
 * per turn through setScoreTemp and then tourSuivant, collecting each returned event code. The
 * tests then check team scores, player and team states, who throws next, and what happens after
 * stepping back with tourPrecedent and throwing again. Each Jeu is made with new, after the base
 * class has cleared the singleton.
 */
package finnish.skittles;

import static finnish.skittles.game.Jeu.*;
import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Scoring rules of Jeu: target, overshoot, zaps, penalties, edits of past turns, end of game. */
public class JeuTest extends Ecrans {

    /** Individual game, target 20, fall-back 10. */
    private Jeu jeu(String... noms) {
        Jeu jeu = new Jeu(contexte());
        for (String nom : noms) jeu.ajouterJoueur(new Joueur(nom, Joueur.SEXE_FEMME));
        jeu.setScoreCible(20);
        jeu.setScoreDepasse(10);
        jeu.initPartie();
        return jeu;
    }

    /** Team 0 is A and C, team 1 is B and D: they throw A, B, C, D, A... Penalty after 2 misses. */
    private Jeu enEquipes() {
        Jeu jeu = new Jeu(contexte());
        jeu.setParEquipe(true);
        for (String nom : new String[]{"A", "B", "C", "D"}) {
            Joueur joueur = new Joueur(nom, Joueur.SEXE_HOMME);
            jeu.ajouterJoueur(joueur);
            // Every player gets one changerEquipe call, and B and D get a second one; the turn
            // order A, B, C, D puts them in teams 0 and 1.
            jeu.changerEquipe(joueur);
            if (nom.equals("B") || nom.equals("D")) jeu.changerEquipe(joueur);
        }
        jeu.setNbTirRate(2);
        jeu.initPartie();
        return jeu;
    }

    /** One throw per score, in turn order; the events they raise. */
    private List<Integer> jouer(Jeu jeu, int... scores) {
        List<Integer> evenements = new ArrayList<>();
        for (int score : scores) {
            // The score has to be set before tourSuivant, which applies it to the current thrower
            // and returns that turn's event code.
            jeu.setScoreTemp(score);
            evenements.add(jeu.tourSuivant());
        }
        return evenements;
    }

    private void reculer(Jeu jeu, int tours) {
        for (int i = 0; i < tours; i++) jeu.tourPrecedent();
    }

    private int score(Jeu jeu, int equipe) {
        return jeu.getEquipe(equipe).getScore();
    }

    @Test
    public void laCibleExacteGagneEtLeDepassementFaitRetomber() {
        Jeu jeu = jeu("A", "B");
        // A's 12 + 9 = 21 passes the target of 20, so A drops to the fall-back score of 10
        // instead.
        assertEquals(asList(EVT_RIEN, EVT_RIEN, EVT_DEPASSEMENT), jouer(jeu, 12, 12, 9));
        assertEquals(10, score(jeu, 0));

        // B's 12 + 8 = 20 hits the target exactly and wins.
        assertEquals(asList(EVT_VICTOIRE), jouer(jeu, 8));
        assertEquals(20, score(jeu, 1));
        assertEquals(Equipe.ETAT_EQUIPE_GAGNE, jeu.getEquipe(1).getEtat());
        jouer(jeu, 4);
        assertEquals("the winner throws no more", "A", jeu.getNextPlayerName());
        // A, at 10 + 4 = 14, throws again, and 14 + 9 = 23 overshoots; the winner B is skipped
        // both in the next name and in the previous name.
        assertEquals(asList(EVT_DEPASSEMENT), jouer(jeu, 9));
        assertEquals("the skipped winner is not named", "A", jeu.getPreviousPlayerName());
    }

    @Test
    public void leZapRameneA0EtLeZap2AuScoreDeChute() {
        Jeu sansZap = jeu("A", "B");
        assertEquals(asList(EVT_RIEN, EVT_RIEN), jouer(sansZap, 5, 5));
        assertEquals(5, score(sansZap, 0));

        Jeu zap = jeu("A", "B");
        zap.setModeZap(true);
        // B reaching 12, the same score as A, sends A back to 0.
        assertEquals(asList(EVT_RIEN, EVT_ZAP), jouer(zap, 12, 12));
        assertEquals(0, score(zap, 0));
        assertEquals(12, score(zap, 1));
        assertEquals("A", zap.getNomZappe());

        Jeu zap2 = jeu("A", "B");
        zap2.setModeZap2(true);
        assertEquals("at the fall-back score, a plain zap", asList(EVT_RIEN, EVT_ZAP), jouer(zap2, 10, 10));
        assertEquals(0, score(zap2, 0));
        // A then scores 0 + 12 and B scores 10 + 2 = 12; since A is above the fall-back score, A
        // returns to 10 rather than 0.
        assertEquals("above it, back to the fall-back score", asList(EVT_RIEN, EVT_ZAP_2), jouer(zap2, 12, 2));
        assertEquals(10, score(zap2, 0));
        assertEquals(12, score(zap2, 1));
        assertEquals("A", zap2.getNomZappe());
    }

    @Test
    public void chaquePenaliteTombeApresLesTirsRatesDeSuite() {
        Jeu elimination = jeu("A", "B");
        elimination.setNbTirRate(2);
        List<Integer> attendus = new ArrayList<>(nCopies(6, EVT_RIEN));
        attendus.add(EVT_ELIMINATION_JOUEUR);
        // A throws 0, 5, 0, 0 while B throws 3 each time; the 5 resets A's run, so the elimination
        // comes only with the last two misses.
        assertEquals("a hit breaks the run", attendus, jouer(elimination, 0, 3, 5, 3, 0, 3, 0));
        assertEquals(Joueur.ETAT_JOUEUR_ELIMINE, elimination.getJoueur(0).getEtat());
        jouer(elimination, 3);
        // With A eliminated, B throws twice in a row.
        assertEquals("B", elimination.getNextPlayerName());

        Jeu gage = jeu("A", "B");
        gage.setNbTirRate(2);
        gage.setTypePenalite(PEN_GAGE);
        // A misses on turns 1, 3 and 5: the forfeit comes on the second miss, and the third miss
        // raises nothing.
        assertEquals("given once only", asList(EVT_RIEN, EVT_RIEN, EVT_GAGE, EVT_RIEN, EVT_RIEN), jouer(gage, 0, 3, 0, 3, 0));
        assertEquals(Joueur.ETAT_JOUEUR_GAGE, gage.getJoueur(0).getEtat());
        jouer(gage, 3);
        // A player with a forfeit keeps throwing.
        assertEquals("A", gage.getNextPlayerName());

        Jeu perte = jeu("A", "B");
        perte.setNbTirRate(2);
        perte.setTypePenalite(PEN_PERTE_POINT);
        // A's 10 points are lost on A's second miss in a row, leaving 0.
        assertEquals(asList(EVT_RIEN, EVT_RIEN, EVT_RIEN, EVT_RIEN, EVT_PERTE_DE_POINT), jouer(perte, 10, 3, 0, 3, 0));
        assertEquals(0, score(perte, 0));

        Jeu aucune = jeu("A", "B");
        aucune.setNbTirRate(2);
        aucune.setTypePenalite(PEN_AUCUNE);
        assertEquals(nCopies(5, EVT_RIEN), jouer(aucune, 0, 3, 0, 3, 0));
        assertEquals(Joueur.ETAT_JOUEUR_NORMAL, aucune.getJoueur(0).getEtat());
    }

    @Test
    public void enEquipeLaPenaliteCompteLesTirsDuJoueurOuDeLEquipe() {
        Jeu parJoueur = enEquipes();
        // A throws 0, 0 and C throws 0 in between: only A reaches two misses, so A alone is out.
        assertEquals("C's first miss is not A's second",
                asList(EVT_RIEN, EVT_RIEN, EVT_RIEN, EVT_RIEN, EVT_ELIMINATION_JOUEUR), jouer(parJoueur, 0, 1, 0, 1, 0));
        assertEquals(Joueur.ETAT_JOUEUR_ELIMINE, parJoueur.getJoueur(0).getEtat());
        // Team 0 still counts as playing through C.
        assertEquals(2, parJoueur.getNbEquipeRestante());
        jouer(parJoueur, 1);
        assertEquals("C", parJoueur.getNextPlayerName());

        Jeu parEquipe = enEquipes();
        parEquipe.setPenaliteParJoueur(false);
        // With misses counted per team, A's 0 and C's 0 are two in a row for team 0, which
        // eliminates the whole team.
        assertEquals(asList(EVT_RIEN, EVT_RIEN, EVT_ELIMINATION_EQUIPE), jouer(parEquipe, 0, 1, 0));
        assertEquals(Equipe.ETAT_EQUIPE_ELIMINE, parEquipe.getEquipe(0).getEtat());
        jouer(parEquipe, 1);
        // Both members of team 0 are skipped, so after D comes B.
        assertEquals("B", parEquipe.getNextPlayerName());
    }

    @Test
    public void modifierUnTourPasseRejoueLesSuivants() {
        Jeu victoire = jeu("A", "B");
        assertEquals(EVT_VICTOIRE, (int) jouer(victoire, 10, 1, 10).get(2));
        reculer(victoire, 3);
        assertEquals("A", victoire.getNextPlayerName());
        assertEquals(10, victoire.getScoreTemp());
        assertEquals(asList(EVT_RIEN), jouer(victoire, 9));
        // Only A's first throw becomes 9; the later recorded throws replay, giving 9 + 10 = 19,
        // which is below 20 and not a win.
        assertEquals("the later 10 no longer wins", 19, score(victoire, 0));
        assertEquals(Equipe.ETAT_EQUIPE_NORMAL, victoire.getEquipe(0).getEtat());
        victoire.tourSuivant();
        victoire.tourSuivant();
        // From 19, A needs exactly 1: B throws 1, then A's 1 reaches 20 and wins.
        assertEquals(asList(EVT_RIEN, EVT_VICTOIRE), jouer(victoire, 1, 1));

        Jeu zap = jeu("A", "B");
        zap.setModeZap(true);
        assertEquals(EVT_ZAP, (int) jouer(zap, 5, 4, 3, 4).get(3));
        reculer(zap, 3);
        assertEquals("B", zap.getNextPlayerName());
        // B's first throw becomes 5, equal to A's 5, so A is zapped to 0; replaying A's 3 and B's
        // 4 gives 3 and 9, which no longer match.
        assertEquals("the edited throw zaps", asList(EVT_ZAP), jouer(zap, 5));
        assertEquals("the later zap is gone", 3, score(zap, 0));
        assertEquals(9, score(zap, 1));
    }

    @Test
    public void laPartieFinitQuandPlusPersonneNeJoue() {
        Jeu jeu = jeu("A", "B", "C");
        jeu.setNbTirRate(1);
        jouer(jeu, 10, 10);
        assertFalse(jeu.finPartieAutorise());
        jouer(jeu, 10);
        // Ending is allowed only once all three players have thrown one turn each.
        assertTrue(jeu.finPartieAutorise());

        // A and B both reach 20, leaving only C's team playing.
        assertEquals(asList(EVT_VICTOIRE, EVT_VICTOIRE), jouer(jeu, 10, 10));
        assertEquals(1, jeu.getNbEquipeRestante());
        // C, allowed a single miss, throws 0 and is eliminated, so no team is left playing.
        assertEquals("the last throw keeps its own event", asList(EVT_ELIMINATION_JOUEUR), jouer(jeu, 0));
        assertEquals(0, jeu.getNbEquipeRestante());
        // After the final throw the next name stays C.
        assertEquals("no new turn opens", "C", jeu.getNextPlayerName());
    }
}
