package finnish.skittles.game;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Cette classe permet de definir toutes les informations d'un joueur. Elle implemente parcelable
 * afin de pouvoir passer l'objet entre activitys sans probleme.
 */
public class Joueur implements Parcelable {
    public static final int SEXE_FEMME = 0;
    public static final int SEXE_HOMME = 1;

    public static final int ETAT_JOUEUR_NORMAL = 0;
    public static final int ETAT_JOUEUR_GAGE = 1;
    public static final int ETAT_JOUEUR_ELIMINE = 2;

    private int id;  // Identifiant en BDD
    private String nom;
    Bitmap bmp;
    private boolean joue;
    private int sexe;

    // Statistiques globales de la base. Permettent de calculer des moyennes
    private int matchJoue;
    private int matchGagne;
    private int scoreTot;
    private int tirTot;
    private int tirRate;

    // liste de score sur la partie, 1 par tour
    public ArrayList<Integer> tableauScore = new ArrayList<>();

    // Liste des etat sur la partie: contient l'etat du joueur a chaque fin de fleche
    public ArrayList<Integer> histoEtats = new ArrayList<>();

    // Etat du joueur utilisé en partie
    private int etat;

    /**
     * Reconstruit un joueur a partir d'un Parcel
     */
    public Joueur(Parcel in) {
        // Fields are read back in the exact order writeToParcel writes them, so both methods must
        // change together. The bitmap, score list, state history and state are not carried, so a
        // parcelled player arrives with an empty game and the normal state.
        this.id = in.readInt();
        this.nom = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false.
        this.joue = in.readInt() != 0;
        this.sexe = in.readInt();
        this.matchJoue = in.readInt();
        this.matchGagne = in.readInt();
        this.scoreTot = in.readInt();
        this.tirTot = in.readInt();
        this.tirRate = in.readInt();

        this.tableauScore = new ArrayList<>();
        this.etat = ETAT_JOUEUR_NORMAL;
    }

    /**
     * Constructeur utilise pour la creation d'un nouveau joueur (avec les stats a 0)
     */
    public Joueur(String nom, int sexe) {
        this.nom = nom;
        // The id stays -1 until one is assigned with setId.
        this.id = -1;
        this.joue = false;
        this.sexe = sexe;

        // Stats a 0
        this.matchGagne = 0;
        this.matchJoue = 0;
        this.scoreTot = 0;
        this.tirTot = 0;
        this.tirRate = 0;

        this.etat = ETAT_JOUEUR_NORMAL;
    }

    /**
     * Constructeur dédié de la classe, il utilise les valeurs enregistrées en base
     */
    public Joueur(String nom, int id, int sexe, int match_j, int match_g, int tot_pts, int nb_tir_tot, int nb_tir_rat, Bitmap bmp) {
        this.nom = nom;
        this.id = id;
        this.joue = false;
        this.tableauScore = new ArrayList<>();
        this.histoEtats = new ArrayList<>();
        this.matchJoue = match_j;
        this.sexe = sexe;
        this.matchGagne = match_g;
        this.scoreTot = tot_pts;
        this.tirTot = nb_tir_tot;
        this.tirRate = nb_tir_rat;
        this.bmp = bmp;

        this.etat = ETAT_JOUEUR_NORMAL;
    }

    /**
     * Retourne le score moyen par lancer d'un joueur.
     *
     * @return double la Moyenne du joueur
     */
    public double getScoreMoy() {
        if (this.tirTot != 0) {
            // Average points per throw, rounded to two decimals. For example, 17 points over 3
            // throws gives 5.666…, then 566.67 + 0.5 floored to 567, which is 5.67. With no throws
            // it returns 0 instead of dividing by zero.
            return Math.floor(((double) this.scoreTot / this.tirTot * 100) + 0.5) / 100.0;
        } else {
            return 0;
        }
    }

    /**
     * Retourne le pourcentage de tirs rates d'un joueur.
     *
     * @return double le pourcentage de tirs rates du joueur
     */
    public double getPourcentageTirRate() {
        if (this.tirTot != 0) {
            // Missed-throw percentage, rounded to two decimals. For example, 1 miss in 3 throws
            // gives 0.3333 × 10000 = 3333.33, which rounds to 3333 and returns 33.33.
            return Math.floor(((double) this.tirRate / this.tirTot * 10000) + 0.5) / 100.0;
        } else {
            return 0;
        }
    }

    /**
     * Cette fonction sert a "effacer" les statistiques du joueur s'il decide de commencer a zero
     * (sans les supprimer de la base)
     */
    public void deleteStat() {
        // Only the totals and the current scores are cleared. The state history and the current
        // state are kept.
        this.tableauScore = new ArrayList<>();
        this.matchGagne = 0;
        this.matchJoue = 0;
        this.scoreTot = 0;
        this.tirTot = 0;
        this.tirRate = 0;
    }

    /**
     * Ajouter un score  dans la liste des score de la partie
     *
     * @param score score a ajouter dans la liste
     */
    void addToTableauScore(int indiceFleche, int score) {
        // An existing arrow index is overwritten. Any index past the end appends at the current
        // size, not at that index.
        if (indiceFleche < tableauScore.size()) {
            tableauScore.set(indiceFleche, score);
        } else {
            tableauScore.add(score);
        }
    }

    /**
     * Sauvegarde l'etat du joueur a un moment donne de la partie ("l'etat" correspond à si le
     * joueur a etet elimine, soit par arrive ou par gage etc...)
     *
     * @param indiceFleche : index de la fleche en cours (dans 'n' tours)
     */
    public void saveHisto(int indiceFleche) {
        // Only an index equal to the size can append here. A larger index makes ArrayList.add
        // throw IndexOutOfBoundsException.
        if (indiceFleche >= histoEtats.size()) {
            histoEtats.add(indiceFleche, this.etat);
        } else {
            histoEtats.set(indiceFleche, this.etat);
        }
    }

    public void restoreHisto(int indiceFleche) {
        // This throws if no state was saved for that arrow.
        this.etat = histoEtats.get(indiceFleche);
    }

    /**
     * Retourne le score du joueur au coup designe
     *
     * @param indiceFleche le coup du joueur qu'il souhaite recuperer
     * @return int le score associe au coup donne a la fleche concernee
     */
    public int getScore(int indiceFleche) {
        // -1 marks an arrow not yet recorded, which keeps it apart from 0, a missed throw.
        if (indiceFleche >= tableauScore.size()) {
            return -1;
        } else {
            return tableauScore.get(indiceFleche);
        }
    }

    /**
     * Retourne l'etat du joueur au coup designe
     *
     * @param indiceFleche le coup du joueur qu'il souhaite recuperer
     * @return int l'etat associe au coup donne a la fleche concernee
     */
    public int getEtat(int indiceFleche) {
        return histoEtats.get(indiceFleche);
    }

    /**
     * Retourne le nombre de tir du joueur pour la partie en cours
     *
     * @return int le nombre de tir jouer par le joueur pour la partie en cours
     */
    public int getNbTir() {
        return tableauScore.size();
    }

    /**
     * Clears only per-game data. Career totals are kept.
     */
    public void reset() {
        tableauScore.clear();
        histoEtats.clear();
        this.etat = ETAT_JOUEUR_NORMAL;
    }


    /**
     * Met à jour les statisitques du joueur à la fin d'une enchère jouées, indépendamment du
     * résultat de la partie
     *
     * @param victoire si le joueur a gagné ou pas (pour incrémenter les stats de victoires)
     */
    public void saveStatsPartie(boolean victoire) {
        // Every score in the current game is added to the totals, so calling this twice for one
        // game counts it twice.
        this.matchJoue++;

        // Mets à jours les victoires
        if (victoire) {
            this.matchGagne++;
        }

        // met à jour les stats de point
        for (Integer score : tableauScore) {
            this.scoreTot += score;
            this.tirTot += 1;
            // A score of 0 counts as a missed throw, the same rule getNbTirRatePartie uses.
            if (score == 0) {
                tirRate++;
            }
        }
    }

    /**
     * Recupere le nombre Tir rate par le joueur dans la partie en cours
     *
     * @return int le nombre de tir rate par le joueur dans la partie en cours
     */
    public int getNbTirRatePartie() {
        int nbTirRate = 0;

        for (int score : this.tableauScore) {
            if (score == 0) {
                nbTirRate += 1;
            }
        }
        return nbTirRate;
    }

    public String parserScores() {
        // Parse les scores du joueur en chaine de caractere pour l'enregistrer en BDD
        StringBuilder scores = new StringBuilder();
        for (int i : this.tableauScore) {
            // Comma-separated with no trailing comma. For example, [3, 0, 12] becomes "3,0,12" and
            // an empty list becomes "".
            if (scores.length() == 0) {
                scores.append(i);
            } else {
                scores.append(",");
                scores.append(i);
            }
        }
        return scores.toString();
    }

    public void splitScores(String scores) {
        // Reconstruit la liste des scores du joueur a partir de la chaine enregistree en BDD
        this.tableauScore = new ArrayList<>();
        // Required because "".split(",") gives [""] and Integer.valueOf("") would throw
        // NumberFormatException. Any other non-numeric item still throws.
        if (!scores.isEmpty()) {
            String[] scoreTab = scores.split(",");
            for (String s : scoreTab) {
                this.tableauScore.add(Integer.valueOf(s));
            }
        }
    }

    int getNbOf12InGame() {
        int nbDouze = 0;
        for (int i : this.tableauScore) {
            if (i == 12) {
                nbDouze++;
            }
        }
        return nbDouze;
    }

    public int getTotalPartie() {
        int total = 0;
        for (int i : this.tableauScore) {
            total += i;
        }
        return total;
    }

    /* Bien verifier que le nombre de tir a été joué, sinon division par 0 */
    public double getScoreMoyPartie() {
        if (this.tableauScore.size() == 0) {
            return 0;
        } else {
            // Same two-decimal rounding as getScoreMoy, applied to the current game only.
            return Math.floor(((double) getTotalPartie() / this.tableauScore.size() * 100) + 0.5) / 100.0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.nom);
        dest.writeInt(this.joue ? 1 : 0);
        dest.writeInt(this.sexe);
        dest.writeInt(this.matchJoue);
        dest.writeInt(this.matchGagne);
        dest.writeInt(this.scoreTot);
        dest.writeInt(this.tirTot);
        dest.writeInt(this.tirRate);
    }

    public static final Creator<Joueur> CREATOR = new Creator<Joueur>() {
        @Override
        public Joueur createFromParcel(Parcel in) {
            return new Joueur(in);
        }

        @Override
        public Joueur[] newArray(int size) {
            return new Joueur[size];
        }
    };

    /**
     * These comparisons sort in ascending order: the result is negative when this player has the
     * smaller value.
     */
    public int compareVictoire(Joueur b) {
        return Integer.compare(this.getMatchGagne(), b.getMatchGagne());
    }

    public int compareDefaite(Joueur b) {
        return Integer.compare(this.getMatchPerdu(), b.getMatchPerdu());
    }

    public int compareMatch(Joueur b) {
        return Integer.compare(this.getMatchJoue(), b.getMatchJoue());
    }

    public int compareMoyenne(Joueur b) {
        return Double.compare(this.getScoreMoy(), b.getScoreMoy());
    }

    public int compareTauxEchec(Joueur b) {
        return Double.compare(this.getPourcentageTirRate(), b.getPourcentageTirRate());
    }

    // region getter/setter
    public Bitmap getBmp() {
        return bmp;
    }

    public int getEtat() {
        return etat;
    }

    public int getID() {
        return this.id;
    }

    public int getMatchGagne() {
        return matchGagne;
    }

    public int getMatchJoue() {
        return matchJoue;
    }

    /**
     * Retourne le nombre de parties perdues par le joueur, le calcul est fait a partir du nombre
     * de matchs joues et gagnes
     *
     * @return int le nombre de parties perdues par le joueur
     */
    public int getMatchPerdu() {
        // Derived from the totals, so it stays consistent when either setter is used.
        return (this.matchJoue - this.matchGagne);
    }

    public String getNom() {
        return this.nom;
    }

    public int getScoreTot() {
        return scoreTot;
    }

    public int getSexe() {
        return this.sexe;
    }

    public int getTirRate() {
        return tirRate;
    }

    public int getTirTot() {
        return tirTot;
    }

    public boolean jouer() {
        return joue;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public void setEtat(int etat) {
        this.etat = etat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatchGagne(int matchGagne) {
        this.matchGagne = matchGagne;
    }

    public void setMatchJoue(int matchJoue) {
        this.matchJoue = matchJoue;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setScoreTot(int scoreTot) {
        this.scoreTot = scoreTot;
    }

    public void setSexe(int sexe) {
        this.sexe = sexe;
    }

    public void setTirRate(int tirRate) {
        this.tirRate = tirRate;
    }

    public void setTirTot(int tirTot) {
        this.tirTot = tirTot;
    }

    public void vaJouer(boolean joue) {
        this.joue = joue;
    }
    // endregion
}
