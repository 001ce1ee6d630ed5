/*
 * Keeps one team's name, colour, running score, state and ordered member list, and maps a
 * team-wide throw counter onto members in turn: throw n goes to member n mod size, as that
 * member's throw n / size. Scores pass through addToScore into both the team total and the chosen
 * player's table. saveHisto and restoreHisto snapshot and roll back score and state per turn,
 * cascading to each member, so that later turns can be reread or undone. compareTo ranks teams for
 * sorting, and the Parcelable methods let a team travel between Android components.
 */
package finnish.skittles.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Equipe implements Parcelable, Comparable<Equipe> {
    // ++++++++++ZONE Constantes
    public static final int ETAT_EQUIPE_NORMAL = 0;

    public static final int ETAT_EQUIPE_GAGE = 1;
    public static final int ETAT_EQUIPE_ELIMINE = 2;      // Equipe qui ne peut plus jouer
    public static final int ETAT_EQUIPE_GAGNE = 3;



    /**
     * Rebuilds a team from a parcel through the Parcel constructor, whose read order mirrors
     * writeToParcel.
     */
    public static final Parcelable.Creator<Equipe> CREATOR = new Parcelable.Creator<Equipe>() {
        public Equipe createFromParcel(Parcel in) {
            return new Equipe(in);

        }

        public Equipe[] newArray(int size) {

            return new Equipe[size];
        }
    };

    // ++++++++++ZONE VAR

    // NOM Nom de l'équipe
    // COULEURS Couleur de l'équipe
    // Score Score de l'équipe
    // Membres Liste des membres constituant l'équipe

    private int couleurEquipe;
    private String nom;
    private int score;
    private int etat;
    private final ArrayList<Joueur> membres = new ArrayList<Joueur>();

    /**
     * Per-turn snapshots indexed by turn number, filled by saveHisto and emptied by reset.
     */
    public ArrayList<Integer> histoScores = new ArrayList<>();
    public ArrayList<Integer> histoEtats = new ArrayList<>();


    // ++++++++++ZONE CONSTRUCTEUR
    public Equipe(Parcel in) {
        // This read order must match writeToParcel exactly: colour, name, score, state, member
        // count, then each member.
        couleurEquipe = in.readInt();
        nom = in.readString();
        score = in.readInt();
        etat = in.readInt();
        // lecture des membres de l'équipe
        int nbJoueurs = in.readInt();
        // Clearing first keeps the member list to exactly the members read from the parcel.
        membres.clear();
        for (int i = 0; i < nbJoueurs; i++) {
            Joueur j = in.readParcelable(Joueur.class.getClassLoader());
            membres.add(j);
        }


    }


    public Equipe(String nom, int couleur) {
        this.nom = nom;
        this.couleurEquipe = couleur;
        this.score = 0;
        this.etat = ETAT_EQUIPE_NORMAL;

    }

    public Equipe(String nom, int couleur, int score, int etat) {
        this.nom = nom;
        this.couleurEquipe = couleur;
        this.score = score;
        this.etat = etat;

    }

    // ++++++++++ZONE Methodes Universelles
    public void ajouterJoueur(Joueur j) {
        getMembres().add(j);
    }

    public void supprimerJoueur(Joueur j) {
        getMembres().remove(j);
    }

    public Joueur getJoueur(int indexJoueur) {
        return getMembres().get(indexJoueur);
    }

    public void supprimerTousLesJoueurs() {
        getMembres().clear();
    }

    public int getNbJoueurs() {
        return getMembres().size();
    }

    public void setName(String nom) {
        this.nom = nom;
    }

    public String getName() {
        return nom;
    }

    public void setColor(int couleur) {
        this.couleurEquipe = couleur;
    }

    public int getColor() {
        return couleurEquipe;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getEtat() {return etat;}

    public int getEtat(int tour) {
        return histoEtats.get(tour);
    }

    public void setEtat(int etat) {this.etat = etat;}

    /**
     * Appends when the turn is new and overwrites when it was already saved, so turns must be
     * saved in order. ArrayList.add at an index past the current size throws
     * IndexOutOfBoundsException, so tour can be at most histoScores.size().
     */
    public void saveHisto(int tour) {
        if (tour >= histoScores.size()) {
            histoScores.add(tour, this.score);
            histoEtats.add(tour, this.etat);
        }
        else {
            histoScores.set(tour,this.score);
            histoEtats.set(tour,this.etat);
        }
        for (Joueur j : this.getMembres()) {
            j.saveHisto(tour);
        }


    }

    /**
     * The turn must already have been saved. Every member restores the same turn, so the team and
     * its players stay consistent.
     */
    public void restoreHisto(int tour) {
        score = histoScores.get(tour);
        etat = histoEtats.get(tour);
        for (Joueur j : this.getMembres()) {
            j.restoreHisto(tour);
        }

    }

    /**
     * Example with 3 members and numTir 7: member 7 % 3 = 1 gets the score as that player's throw
     * 7 / 3 = 2. A team with no members makes the division throw ArithmeticException.
     */
    int addToScore(int numTir, int score) {
        this.getNextPlayer(numTir).addToTableauScore(numTir / this.getMembres().size(), score);
        // -1 : faute, le score de l'équipe n'est pas modifié
        if (score != -1) {
            // A fault of -1 is still recorded in the player's table but leaves the team total
            // unchanged.
            this.score += score;
        }
        return this.score;
    }


    /**
     * Joins member names with " \n" between them and no separator after the last. An empty team
     * gives an empty string.
     */
    public String getAllPlayersName() {
        StringBuilder liste = new StringBuilder();
        for (int i = 0; i < this.getMembres().size(); i++) {
            if (i != this.getMembres().size() - 1) {
                liste.append(this.getMembres().get(i).getNom());
                liste.append(" \n");
            } else liste.append(this.getMembres().get(i).getNom());
        }
        return liste.toString();
    }

    Joueur getNextPlayer(int numTir_Total) {
        int indexJoueur;
        // The modulo alone would give the same index for smaller values, since n % size == n when
        // n < size.
        if (numTir_Total >= this.getMembres().size()) indexJoueur = numTir_Total % this.getMembres().size();
        else indexJoueur = numTir_Total;
        return this.getMembres().get(indexJoueur);
    }

    int getNextPlayerTir(int numTir_Total) {
        int tir;
        if (numTir_Total < this.getMembres().size()) tir = 0;
        else tir = numTir_Total / this.getMembres().size();
        return tir;
    }

    int getPlayerScore(int numTir_Total) {
        return this.getNextPlayer(numTir_Total).getScore(this.getNextPlayerTir(numTir_Total));
    }

    /**
     * Walks backwards over every team throw from numTir_Total down to 0 and counts zero scores.
     * When continu is true, it stops at the first non-zero score, so it counts only the latest
     * consecutive zeros.
     */
    int getNbZero(int numTir_Total, boolean continu) {
        int total = 0;
        for (int i = numTir_Total; i >= 0; i--) {
            if (this.getPlayerScore(i) == 0) total++;
            else if (continu) break;
        }
        return total;
    }
    int getNbZeroJoueur(int numTir_Total, boolean continu) {
        int total = 0;
        // Stepping back by the member count visits only throws made by the same player. For
        // example, with 3 members and start 7, it reads throws 7, 4 and 1.
        for (int i = numTir_Total; i >= 0; i-=this.getNbJoueurs()) {
            if (this.getPlayerScore(i) == 0) total++;
            else if (continu) break;
        }
        return total;
    }

    // Methodes parcelabe
    @Override
    public int describeContents() { return 0;}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(couleurEquipe);
        out.writeString(nom);
        out.writeInt(score);
        out.writeInt(etat);
        out.writeInt(membres.size());
        for (int i = 0; i < membres.size(); i++) {
            out.writeParcelable(membres.get(i), flags);
        }
    }

    /**
     * Also clears the histories, so saveHisto must start again from turn 0.
     */
    void reset() {
        score = 0;
        etat = ETAT_EQUIPE_NORMAL;
        histoScores.clear();
        histoEtats.clear();
        for (Joueur j : membres) {
            j.reset();
        }
    }

    // nombre de nJoueurs restants à jouer
    public int getNbJoueurRestant() {
        int cpt = 0;
        for(Joueur j : membres) {
            if (j.getEtat()!=Joueur.ETAT_JOUEUR_ELIMINE)cpt++;
        }
        return cpt;
    }
    // nombre de nJoueurs restants à jouer
    public int getNbJoueurRestant(int tir) {
        int cpt = 0;
        for(Joueur j : membres) {
            if (j.getEtat(tir)!=Joueur.ETAT_JOUEUR_ELIMINE)cpt++;
        }
        return cpt;
    }
    public int getNbTir() {
        int cpt = 0;
        for(Joueur j : membres) {
            cpt+=j.getNbTir();
        }
        return cpt;
    }

    public Joueur getJoueurLePlusFort() {
        Joueur jFort = null;
        for(Joueur j : membres) {
            // Strict > keeps the earliest member on ties. With no members, the method returns
            // null.
            if (jFort==null)jFort = j;
            else if (j.getScoreMoyPartie()>jFort.getScoreMoyPartie()) jFort = j;
        }
        return jFort;
    }

    public Joueur getJoueurLePlusNul() {
        Joueur jFaible = null;
        for(Joueur j : membres) {
            if (jFaible==null)jFaible = j;
            else if (j.getScoreMoyPartie()<=jFaible.getScoreMoyPartie()) jFaible = j;
        }
        return jFaible;
    }

    public void saveStatsJoueur(boolean partieTerminee) {
        for (Joueur j : membres) {
            j.saveStatsPartie(partieTerminee);
        }
    }

    @Override
    public int compareTo(Equipe equipe) {
        // A higher score returns -1, so an ascending sort puts leaders first. On equal scores, the
        // team that needed fewer throws ranks ahead. For example, 20 points in 8 throws sorts
        // before 20 points in 10 throws.
        if (this.getScore()<=equipe.getScore()) {
            if (this.getScore()>=equipe.getScore()) {
                // Cas où les deux equipes ont le même score
                if (this.getNbTir()<equipe.getNbTir()) {
                    // Cas où on départage les équipes par rapport au nombre de tirs
                    // si dernier score pareil, on départage avec le nombre de tirs effectués pour arriver à ce score
                    // Le nouveau score est considéré meilleur si il a été effectué après moins de tirs
                    return -1;
                }
                else  {
                    if (this.getNbTir()==equipe.getNbTir()) {
                        return 0;
                    }
                    else {
                        return 1;
                    }
                }
            }
            else {
                return 1;
            }
        }
        else {
            return -1;
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the team.
     */
    public ArrayList<Joueur> getMembres() {
        return membres;
    }
}
