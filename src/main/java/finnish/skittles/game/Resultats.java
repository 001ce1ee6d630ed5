/*
 * Holds the outcome of a finished game: the teams ranked by their natural sort order, the start
 * time, the duration, the team mode and the forfeit type. The constructor that takes a game copies
 * and sorts that game's team list, then walks the ranked teams to pick the best and the worst
 * player of the match by average score per throw. The constructor that takes raw values does
 * neither step.
 */
package finnish.skittles.game;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class Resultats {

    // Heure de debut du match
    private final Calendar date;

    // Match par equipe ou non ?
    private final boolean parEquipe;

    // Liste de equipes participant à la partie, triees par leur rang, utiliser comme classement
    public ArrayList<Equipe> classement;

    // Duree de la partie enchere en millisecondes
    private final long dureeDuJeu;

    private final int typeGage;

    private Joueur joueurDuMatch;
    private Joueur lePlusFort;
    private Joueur lePlusNul;
    private Joueur leBoulet;
    private Joueur lePrecis;
    private Joueur leZappeur;
    private Joueur leSnipper;

    /**
     * Index 0 is the team ranked first by the sort.
     */
    public Equipe getEquipe(int i) {
        return classement.get(i);
    }

    public int getNbEquipe() {
        return classement.size();
    }

    /**
     * Reads the top of the ranking, so an empty ranking throws; in single-player mode each team is
     * read through its first player.
     */
    public String getVainqueur() {
        if (this.parEquipe) {
            return classement.get(0).getName();
        } else {
            return classement.get(0).getJoueur(0).getNom();
        }
    }

    /**
     * Sorting a shallow clone reorders only this object's list, not the game's, while the team
     * objects stay shared; the sort must come before the two searches so that ties resolve by
     * rank.
     */
    public Resultats(Jeu jeu) {
        this.date = jeu.getDate();
        this.parEquipe = jeu.isParEquipe();
        this.classement = (ArrayList<Equipe>) jeu.getLesEquipes().clone();
        Collections.sort(this.classement);
        this.dureeDuJeu = jeu.getDuree();
        this.typeGage = jeu.getTypeGage();

        this.trouverJoueurLePlusFort();
        this.trouverJoueurLePlusNul();
    }

    /**
     * The list is used as given, without sorting, and neither search runs here, so both player
     * names read as empty until the caller runs the two search methods.
     */
    public Resultats(ArrayList<Equipe> classement, Calendar date, int duree, boolean parEquipe, int typeGage) {
        this.classement = classement;
        this.date = date;
        this.dureeDuJeu = duree;
        this.parEquipe = parEquipe;
        this.typeGage = typeGage;
    }

    /**
     * Compares each team's strongest player by average per throw for this game; the strict
     * comparison keeps the earlier-ranked team's player on a tie (4.50 against 4.50 keeps the
     * first).
     */
    public void trouverJoueurLePlusFort() {
        for (Equipe equipe : classement) {
            Joueur meilleurJoueurEquipe = equipe.getJoueurLePlusFort();
            if (this.lePlusFort == null) {
                this.lePlusFort = meilleurJoueurEquipe;
            } else {
                if (meilleurJoueurEquipe.getScoreMoyPartie() > this.lePlusFort.getScoreMoyPartie()) {
                    this.lePlusFort = meilleurJoueurEquipe;
                }
            }
        }
    }

    /**
     * The non-strict comparison lets a later-ranked team's player win a tie, so the weakest player
     * tends to come from lower in the ranking.
     */
    public void trouverJoueurLePlusNul() {
        for (Equipe equipe : classement) {
            Joueur plusNulEquipe = equipe.getJoueurLePlusNul();
            if (this.lePlusNul == null) {
                this.lePlusNul = plusNulEquipe;
            } else {
                if (plusNulEquipe.getScoreMoyPartie() <= this.lePlusNul.getScoreMoyPartie()) {
                    this.lePlusNul = plusNulEquipe;
                }
            }
        }
    }

    public String getDureeDeJeuEnMinutes() {
        // Integer division truncates: 150000 ms gives 2 minutes and 59999 ms gives 0, which is
        // shown as "<1".
        int duree = (int) (this.dureeDuJeu / 60000);
        if (duree > 0) {
            return String.valueOf(duree);
        } else {
            return "<1";
        }
    }

    public String getNomJoueurLePlusFort() {
        if (this.lePlusFort != null) {
            return this.lePlusFort.getNom();
        } else {
            return "";
        }
    }

    public String getNomJoueurLePlusNul() {
        if (this.lePlusNul != null) {
            return this.lePlusNul.getNom();
        } else {
            return "";
        }
    }

    // region getter/setter
    public Calendar getDate() {
        return date;
    }

    public long getDureeDuJeu() {
        return dureeDuJeu;
    }

    public int getTypeGage() {
        return typeGage;
    }

    public boolean isParEquipe() {
        return parEquipe;
    }
    // endregion
}
