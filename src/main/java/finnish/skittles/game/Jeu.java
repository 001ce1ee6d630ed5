/*
 * Holds the state of one skittles game: settings, players, teams, a pool of team colours, and a
 * shot counter that drives turns. Players are added, then placed in teams by cycling or a random
 * deal; when play is not by team, initPartie gives each player a team of one. Each shot number
 * picks a team by modulo and that team's own shot by division. tourSuivant records scoreTemp
 * through saveScore and checkEvt, which apply wins, overshoots, miss penalties and zaps.
 * tourPrecedent steps back through past shots, and editing one restores team history and replays
 * later shots.
 */
package finnish.skittles.game;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import finnish.skittles.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class Jeu implements Parcelable {

    /**
     * Penalty kinds applied by checkEvt when misses reach nbTirRate; PEN_AUCUNE turns miss
     * penalties off.
     */
    public final static int PEN_ELIMINATION = 0;
    public final static int PEN_GAGE = 1;
    public final static int PEN_PERTE_POINT = 2;
    public final static int PEN_AUCUNE = -1;

    public final static int GAGE_CHANGE_MAIN = 0;
    public final static int GAGE_YEUX_FERME = 1;

    /**
     * Event codes returned by tourSuivant, saveScore and checkEvt; EVT_RIEN is 0, which
     * tourSuivant swaps for EVT_FIN_PARTIE when no team is left in play.
     */
    public final static int EVT_RIEN = 0;
    public final static int EVT_VICTOIRE = 1;
    public final static int EVT_DEPASSEMENT = 2;
    public final static int EVT_ELIMINATION_JOUEUR = 3;
    public final static int EVT_ELIMINATION_EQUIPE = 4;
    public final static int EVT_GAGE = 5;
    public final static int EVT_PERTE_DE_POINT = 6;
    public final static int EVT_ZAP = 7;
    public final static int EVT_ZAP_2 = 8;
    public final static int EVT_FIN_PARTIE = 9;

    /**
     * Furthest shot reached, counted across all teams in turn. With 3 teams, shot 7 belongs to
     * team 7 % 3 = 1, as that team's shot 7 / 3 = 2.
     */
    private int numTir;
    /**
     * How many shots back from numTir the current view is; the shot being entered is numTir -
     * delta, and 0 means new shots are being entered.
     */
    private int delta = 0;
    /**
     * Score of the shot being entered; -1 means none has been chosen yet, which makes
     * tourSuivantAutorise return false.
     */
    private int scoreTemp = -1;

    /**
     * Start and end times in milliseconds, subtracted by getDuree.
     */
    private long debut,fin;

    private boolean parEquipe;
    private boolean penaliteParJoueur;
    /**
     * A team must hit this total exactly to win; going above it sends the team back to
     * scoreDepasse.
     */
    private int scoreCible;
    private int scoreDepasse;
    private boolean modeZap;
    private boolean modeZap2;
    /**
     * Number of misses that triggers the chosen penalty.
     */
    private int nbTirRate;
    private int typePenalite;
    private int typeGage;

    public Calendar date;

    /**
     * Team and player of the shot tourSuivant last saved, read by getPreviousTeamName and
     * getPreviousPlayerName.
     */
    public Joueur joueurPrec;
    public Equipe equipePrec;

    public ArrayList<Joueur> lesJoueurs = new ArrayList<>();
    public ArrayList<Equipe> lesEquipes = new ArrayList<>();

    /**
     * Teams whose score the last zap check changed; cleared on each zap check and read by
     * getNbZappe and getNomZappe.
     */
    public ArrayList<Equipe> lesEquipesZappe = new ArrayList<>();

    /**
     * Maps each player to an index into lesEquipes, or -1 while the player has no team.
     */
    private final HashMap<Joueur,Integer> lesJoueursEquipes = new HashMap<>();

    /**
     * Unused team colours; the head is drawn next and freed colours are put back at the front.
     */
    ArrayList<Integer> lesCouleursDispo = new ArrayList<>();

    Context context;

    /**
     * Shared game returned by getInstance and replaced by nouvellePartie.
     */
    private static Jeu instance = null;

    public static final Parcelable.Creator<Jeu> CREATOR = new Parcelable.Creator<Jeu>() {
        @Override
        public Jeu createFromParcel(Parcel source) {
            return new Jeu(source);
        }

        @Override
        public Jeu[] newArray(int size) {
            return new Jeu[size];
        }
    };

    /**
     * The context is used only when the instance is first built; later calls return the existing
     * game and ignore the argument.
     */
    public static Jeu getInstance(Context context) {
        if(instance == null)
            instance = new Jeu(context);

        return instance;
    }

    /**
     * Drops the shared game and installs a fresh one with default settings.
     */
    public static Jeu nouvellePartie(Context context) {
        instance = new Jeu(context);

        return instance;
    }

    /**
     * Defaults: target 50, fall back to 25, 3 misses lead to elimination, counted per player. The
     * colour pool must be filled before initTeamList, because each new team draws a colour from
     * it.
     */
    public Jeu(Context context) {

        this.context = context;

        this.parEquipe = false;
        this.penaliteParJoueur = true;
        this.scoreCible = 50;
        this.scoreDepasse = 25;
        this.modeZap = false;
        this.modeZap2 = false;
        this.nbTirRate = 3;
        this.typePenalite = PEN_ELIMINATION;

        this.initColorList();
        this.initTeamList();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public Jeu(Parcel in) {

        parEquipe = in.readInt() != 0;
        scoreCible = in.readInt();
        scoreDepasse = in.readInt();
        penaliteParJoueur = in.readInt() != 0;
        nbTirRate = in.readInt();
        typePenalite = in.readInt();

        int nbJoueur = in.readInt();
        lesJoueurs.clear();
        for(int i = 0; i < nbJoueur; i++) lesJoueurs.add(in.readParcelable(Joueur.class.getClassLoader()));
        int nbEquipe = in.readInt();
        lesEquipes.clear();
        for(int i = 0; i < nbEquipe; i++) lesEquipes.add(in.readParcelable(Equipe.class.getClassLoader()));
        // Team members arrive as copies: each gives way to the game's player with the same id, so
        // that lesJoueursEquipes, filled here, maps the very players that both lists hold.
        for(Joueur j:lesJoueurs) {
            // Set to -1 first, so a player found in no team's members stays unassigned.
            lesJoueursEquipes.put(j,-1);
            for(int i = 0; i < nbEquipe; i++) {
                ArrayList<Joueur> membres = lesEquipes.get(i).getMembres();
                for(int k = 0; k < membres.size(); k++) if(membres.get(k).getID() == j.getID()) {
                    membres.set(k,j);
                    lesJoueursEquipes.put(j,i);
                }
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(parEquipe?1:0);
        dest.writeInt(scoreCible);
        dest.writeInt(scoreDepasse);
        dest.writeInt(penaliteParJoueur?1:0);
        dest.writeInt(nbTirRate);
        dest.writeInt(typePenalite);
        dest.writeInt(lesJoueurs.size());
        for(Joueur j:lesJoueurs) dest.writeParcelable(j,flags);
        dest.writeInt(lesEquipes.size());
        for(Equipe e:lesEquipes) dest.writeParcelable(e,flags);

    }

    /**
     * Ten colours, drawn from the front; the two starting teams take the first two, leaving eight.
     */
    private void initColorList() {

        lesCouleursDispo.clear();
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_green_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_yellow_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_deep_purple_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_brown_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_orange_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_pink_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_teal_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_blue_grey_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_blue_200));
        lesCouleursDispo.add(ContextCompat.getColor(context,R.color.md_red_200));

    }

    private void remettreCouleur(int couleur) {
        lesCouleursDispo.add(0,couleur);
    }

    private void enleverCouleur(int couleur) {
        // Removes by position from indexOf, so the Integer is not taken as an index. The colour
        // must be in the pool, or indexOf returns -1 and remove throws.
        lesCouleursDispo.remove(lesCouleursDispo.indexOf(couleur));
    }

    /**
     * Throws when the pool is empty, so only as many teams can have pool colours at once as the
     * pool holds.
     */
    private int tirerCouleur() {
        int couleur = lesCouleursDispo.get(0);
        lesCouleursDispo.remove(0);
        return couleur;
    }

    /**
     * Gives the team's old colour back to the pool and takes the new one out of it; after must
     * currently be free.
     */
    public void changerCouleur(int teamID, int before, int after) {
        remettreCouleur(before);
        lesEquipes.get(teamID).setColor(after);
        enleverCouleur(after);
    }

    /**
     * The suffix is the team count before the add, so a fresh list yields suffixes 0 then 1.
     * Because supprimerUneEquipe removes only the last team, a re-added team reuses that free
     * suffix.
     */
    private String genererNom() {
        return this.context.getString(R.string.prefix_equipe)+lesEquipes.size();
    }

    private void initTeamList() {
        lesEquipes.clear();
        ajouterUneEquipe();
        ajouterUneEquipe();
    }

    /**
     * In solo play, teams are rebuilt as one team per player, named after the player and given
     * colour 0, and each player is mapped to their team's index.
     */
    public void initPartie() {
        debut = System.currentTimeMillis();
        date = Calendar.getInstance();
        if(!this.isParEquipe()) {
            lesEquipes.clear();
            for(Joueur j:lesJoueurs) {
                lesEquipes.add(new Equipe(j.getNom(),0));
                int id = lesEquipes.size()-1;
                lesEquipes.get(id).ajouterJoueur(j);
                lesJoueursEquipes.put(j,id);
            }
        }
    }

    /**
     * A new player starts without a team.
     */
    public void ajouterJoueur(Joueur j) {
        lesJoueurs.add(j);
        lesJoueursEquipes.put(j,-1);
    }

    /**
     * Takes the player out of their team first, found through the index map, then forgets them.
     */
    public void supprimerJoueur(Joueur j) {

        if(lesJoueursEquipes.containsKey(j)) {
             if(lesJoueursEquipes.get(j) != -1)
                 lesEquipes.get(lesJoueursEquipes.get(j)).supprimerJoueur(j);
        }

        lesJoueurs.remove(j);
        lesJoueursEquipes.remove(j);
    }

    /**
     * Play order follows list order, because getAuTourDeEquipe indexes lesEquipes directly.
     */
    public void melangerOrdreDejeu() {
        Collections.shuffle(lesEquipes);
        Collections.shuffle(lesEquipes);
        Collections.shuffle(lesEquipes);
    }

    /**
     * Moves a player to the next team, wrapping from the last to 0; an unassigned player goes to
     * team 0. With 3 teams, a player in team 2 moves to team 0.
     */
    public void changerEquipe(Joueur j) {

        int idEquipe = lesJoueursEquipes.get(j);
        int nextEquipe = 0;
        if(idEquipe != -1) {
            nextEquipe = idEquipe + 1;
            if (nextEquipe >= lesEquipes.size()) {
                nextEquipe = 0;
            }
            lesEquipes.get(idEquipe).supprimerJoueur(j);
        }
        lesEquipes.get(nextEquipe).ajouterJoueur(j);
        lesJoueursEquipes.put(j,nextEquipe);
    }

    /**
     * Exact, case-sensitive comparison through equals.
     */
    public boolean isNomEquipeExiste(String nomEquipe) {
        for(Equipe e:lesEquipes) {
            if(nomEquipe.equals(e.getName())) return true;
        }
        return false;
    }

    /**
     * Empties every team, shuffles player positions, then deals them round-robin. Team sizes
     * therefore differ by at most one: 5 players over 2 teams gives 3 and 2.
     */
    public void genererEquipesAleatoires() {

        for(Equipe e:lesEquipes) e.supprimerTousLesJoueurs();

        ArrayList<Integer> position = new ArrayList<>();
        for(int i = 0; i < getNbJoueurs(); i++) position.add(i);
        Collections.shuffle(position);
        Collections.shuffle(position);
        Collections.shuffle(position);

        int nextTeam = 0;
        for(int p:position) {
            lesJoueursEquipes.put(lesJoueurs.get(p),nextTeam);
            lesEquipes.get(nextTeam).ajouterJoueur(lesJoueurs.get(p));
            nextTeam+=1;
            if(nextTeam == nombreEquipe()) nextTeam = 0;
        }

    }

    /**
     * True only when every player has a team and no team is empty.
     */
    public boolean equipesFaites() {

        for(Joueur j:lesJoueurs) {
            if(lesJoueursEquipes.get(j) == -1) return false;
        }
        for(Equipe e:lesEquipes) if(e.getNbJoueurs() == 0) return false;

        return true;

    }

    public void ajouterUneEquipe() {
        lesEquipes.add(new Equipe(genererNom(),tirerCouleur()));
    }

    public Equipe getEquipe(int id) {
        return lesEquipes.get(id);
    }

    /**
     * At least two teams are always kept. Only the last team is removed; its members become
     * unassigned and its colour goes back to the pool.
     */
    public void supprimerUneEquipe() {
        if(nombreEquipe() > 2) {
            Equipe e = lesEquipes.get(lesEquipes.size() -1);
            for(int i = 0; i < e.getNbJoueurs(); i++) {
                lesJoueursEquipes.put(e.getJoueur(i),-1);
            }
            remettreCouleur(e.getColor());
            lesEquipes.remove(e);
        }
    }

    public int nombreEquipe() {
        return lesEquipes.size();
    }

    /**
     * With 3 teams, shot 7 is team 1's turn.
     */
    public int getAuTourDeEquipe(int tirTeam) {
        return tirTeam%nombreEquipe();
    }

    /**
     * With 3 teams, shot 7 is that team's shot 2.
     */
    public int getTirParEquipe(int tirTeam) {
        return tirTeam/nombreEquipe();
    }

    public int getNbJoueurs() {
        return lesJoueurs.size();
    }

    public Joueur getJoueur(int pos) {
        return lesJoueurs.get(pos);
    }

    public int getIdEquipeDuJoueur(Joueur joueur) {
        return lesJoueursEquipes.get(joueur);
    }

    /**
     * Saves the shot being entered, then moves forward. When replaying, it moves forward by
     * lowering delta; at the live shot it counts a new shot. It then skips shots of teams that are
     * out and prefills scoreTemp with the stored score, which is -1 at the live shot.
     */
    public int tourSuivant() {
        equipePrec = getNextTeam();
        joueurPrec = getNextPlayer();
        int retour = saveScore();

        // With no team left in play at the viewed shot, the game is over: EVT_RIEN becomes
        // EVT_FIN_PARTIE, and delta grows by one with numTir unchanged.
        if(getNbEquipeRestante(numTir-delta) == 0) {
            retour = (retour == 0?Jeu.EVT_FIN_PARTIE:retour);
            delta+=1;
            return retour;
        }
        if(delta != 0) delta-=1;
        else numTir+=1;
        // A skipped shot below recurses and would name its own team and player as the previous.
        Equipe equipe = equipePrec;
        Joueur joueur = joueurPrec;
        // Etat 3 : équipe gagnante, état 2 : équipe ou joueur éliminé ; ils sont sautés.
        if(delta != 0) {
            // While replaying, uses the states recorded at that shot rather than the current ones.
            if (getNextTeam().getEtat(numTir-delta) == Equipe.ETAT_EQUIPE_GAGNE || getNextTeam().getEtat(numTir-delta) == Equipe.ETAT_EQUIPE_ELIMINE || getNextPlayer().getEtat(numTir-delta) == Joueur.ETAT_JOUEUR_ELIMINE) {
                tourSuivant();
            } else {
                // Shows the score already recorded for this shot, or -1 at the live shot.
                scoreTemp = getNextPlayerScore();
            }
        } else {
            if (getNextTeam().getEtat() == Equipe.ETAT_EQUIPE_GAGNE || getNextTeam().getEtat() == Equipe.ETAT_EQUIPE_ELIMINE || getNextPlayer().getEtat() == Joueur.ETAT_JOUEUR_ELIMINE) {
                tourSuivant();
            } else {
                scoreTemp = getNextPlayerScore();
            }
        }
        // Restores the shot that was actually saved, which a skipping recursion would otherwise
        // overwrite.
        equipePrec = equipe;
        joueurPrec = joueur;

        return retour;

    }

    /**
     * Steps back one shot, and keeps stepping while the shot belongs to a team or player who was
     * out at that time. scoreTemp is then reloaded from the landing shot.
     */
    public void tourPrecedent() {
        delta+=1;
        scoreTemp = getNextPlayerScore();
        if(getNextTeam().getEtat(numTir-delta) == Equipe.ETAT_EQUIPE_GAGNE || getNextTeam().getEtat(numTir-delta) == Equipe.ETAT_EQUIPE_ELIMINE || getNextPlayer().getEtat(numTir-delta) == Joueur.ETAT_JOUEUR_ELIMINE) {
            tourPrecedent();
        }
    }

    /**
     * Ending is allowed once every team has had at least one shot, i.e. numTir is at least the
     * team count.
     */
    public boolean finPartieAutorise() {
        return numTir >= lesEquipes.size();
    }

    /**
     * Needs a chosen score, and either a past shot being viewed or a team still in play.
     */
    public boolean tourSuivantAutorise() {
        if (scoreTemp == -1) return false;
        else return (delta != 0 || getNbEquipeRestante() != 0);
    }

    /**
     * Snapshots every team's history at shot tir, so an edit can later restore it.
     */
    public void saveHistoScore(int tir) {
        for(Equipe e:lesEquipes) {
            e.saveHisto(tir);
        }
    }

    public void restoreHistoScore(int tir) {
        for(Equipe e:lesEquipes) {
            e.restoreHisto(tir);
        }
    }

    /**
     * At the live shot, it snapshots the teams, then adds the score unless the team or player is
     * out. For a past shot, nothing happens unless the score differs from the recorded one.
     */
    public int saveScore() {

        int score = scoreTemp;
        int retour = Jeu.EVT_RIEN;

        if (delta == 0) {
            saveHistoScore(numTir);
            if (! (getNextTeam().getEtat() == Equipe.ETAT_EQUIPE_GAGNE || getNextTeam().getEtat() == Equipe.ETAT_EQUIPE_ELIMINE || getNextPlayer().getEtat() == Joueur.ETAT_JOUEUR_ELIMINE)) {
                score = getNextTeam().addToScore(getTirParEquipe(numTir),score);
                retour = checkEvt(numTir,scoreTemp,score);
            }
        } else {
            int deltaTir = numTir-delta;
            if(!(getNextTeam().getEtat(deltaTir) == Equipe.ETAT_EQUIPE_GAGNE || getNextTeam().getEtat(deltaTir) == Equipe.ETAT_EQUIPE_ELIMINE || getNextPlayer().getEtat(deltaTir) == Joueur.ETAT_JOUEUR_ELIMINE) && getNextPlayerScore() != score) { // changement de score.

                // Rolls every team back to its state at the edited shot before applying the new
                // score.
                restoreHistoScore(deltaTir);
                score = lesEquipes.get(getAuTourDeEquipe(deltaTir)).addToScore(getTirParEquipe(numTir-delta),score);
                retour = checkEvt(deltaTir,scoreTemp,score);
                deltaTir+=1;
                saveHistoScore(deltaTir);
                // Replays each later shot up to numTir with its recorded score, snapshotting
                // before each one, so wins and penalties are recomputed. Events from replayed
                // shots are dropped; only the edited shot's event is returned.
                while(deltaTir != numTir && getNbEquipeRestante() != 0) {
                    if(lesEquipes.get(getAuTourDeEquipe(deltaTir)).getEtat() != Equipe.ETAT_EQUIPE_GAGNE
                            &&
                            lesEquipes.get(getAuTourDeEquipe(deltaTir)).getEtat() != Equipe.ETAT_EQUIPE_ELIMINE
                            &&
                            lesEquipes.get(getAuTourDeEquipe(deltaTir)).getNextPlayer(getTirParEquipe(deltaTir)).getEtat() != Joueur.ETAT_JOUEUR_ELIMINE) {
                        int valeur = lesEquipes.get(getAuTourDeEquipe(deltaTir)).getPlayerScore(getTirParEquipe(deltaTir));
                        score = lesEquipes.get(getAuTourDeEquipe(deltaTir)).addToScore(getTirParEquipe(deltaTir),valeur);
                        checkEvt(deltaTir,valeur,score);
                    }
                    deltaTir+=1;
                    saveHistoScore(deltaTir);
                }
            }
        }
        return retour;
    }

    /**
     * valeur is the shot's own score and score is the team's total after adding it. Checks run in
     * order: miss, exact target, overshoot, zaps. With target 50 and fall back 25, a team at 45
     * that scores 7 reaches 52, is set to 25 and gets EVT_DEPASSEMENT.
     */
    public int checkEvt(int numTir_temp, int valeur, int score) {

        if(valeur == 0) { // Aucune boule touché.
            if(typePenalite == Jeu.PEN_AUCUNE) return Jeu.EVT_RIEN;
            else {
                if (penaliteParJoueur) {
                    // In per-player mode the penalty fires whenever the count is at least
                    // nbTirRate; in team mode it fires only when the count equals it.
                    if (lesEquipes.get(getAuTourDeEquipe(numTir_temp)).getNbZeroJoueur(getTirParEquipe(numTir_temp), true) >= nbTirRate) {
                        switch (typePenalite) {
                            case Jeu.PEN_ELIMINATION:
                                lesEquipes.get(getAuTourDeEquipe(numTir_temp)).getNextPlayer(getTirParEquipe(numTir_temp)).setEtat(Joueur.ETAT_JOUEUR_ELIMINE);
                                return Jeu.EVT_ELIMINATION_JOUEUR;
                            case Jeu.PEN_GAGE:
                                // A gage is given only to a player in the normal state; otherwise
                                // break falls through to the final EVT_RIEN.
                                if (lesEquipes.get(getAuTourDeEquipe(numTir_temp)).getNextPlayer(getTirParEquipe(numTir_temp)).getEtat() == Joueur.ETAT_JOUEUR_NORMAL) {
                                    lesEquipes.get(getAuTourDeEquipe(numTir_temp)).getNextPlayer(getTirParEquipe(numTir_temp)).setEtat(Joueur.ETAT_JOUEUR_GAGE);
                                    return Jeu.EVT_GAGE;
                                }
                                break;
                            case Jeu.PEN_PERTE_POINT:
                                // Resets the whole team's score to 0, even when misses are counted
                                // per player.
                                lesEquipes.get(getAuTourDeEquipe(numTir_temp)).setScore(0);
                                return Jeu.EVT_PERTE_DE_POINT;
                            default:
                                return Jeu.EVT_RIEN;
                        }
                    }
                } else {
                    if (lesEquipes.get(getAuTourDeEquipe(numTir_temp)).getNbZero(getTirParEquipe(numTir_temp), true) == nbTirRate) {
                        switch (typePenalite) {
                            case Jeu.PEN_ELIMINATION:
                                lesEquipes.get(getAuTourDeEquipe(numTir_temp)).setEtat(Equipe.ETAT_EQUIPE_ELIMINE);
                                return Jeu.EVT_ELIMINATION_EQUIPE;
                            case Jeu.PEN_GAGE:
                                if (lesEquipes.get(getAuTourDeEquipe(numTir_temp)).getEtat() == Equipe.ETAT_EQUIPE_NORMAL) {
                                    lesEquipes.get(getAuTourDeEquipe(numTir_temp)).setEtat(Equipe.ETAT_EQUIPE_GAGE);
                                    return Jeu.EVT_GAGE;
                                }
                                break;
                            case Jeu.PEN_PERTE_POINT:
                                lesEquipes.get(getAuTourDeEquipe(numTir_temp)).setScore(0);
                                return Jeu.EVT_PERTE_DE_POINT;
                        }
                    }
                }
            }
        } else if(score == scoreCible) { // gagne.
            lesEquipes.get(getAuTourDeEquipe(numTir_temp)).setEtat(Equipe.ETAT_EQUIPE_GAGNE);
            return Jeu.EVT_VICTOIRE;
        }  else if(score > getScoreCible()) { // dépasse
            lesEquipes.get(getAuTourDeEquipe(numTir_temp)).setScore(scoreDepasse);
            return Jeu.EVT_DEPASSEMENT;
        } else if((modeZap || (modeZap2 && score <= scoreDepasse))) {
            lesEquipesZappe.clear();
            int retour = Jeu.EVT_RIEN;
            for(Equipe e:lesEquipes) {
                if(e.getScore() == score && lesEquipes.indexOf(e) != getAuTourDeEquipe(numTir_temp)) {
                    lesEquipesZappe.add(e);
                    e.setScore(0);
                    retour = Jeu.EVT_ZAP;
                }
            }
            return retour;
        } else if(modeZap2 && score > scoreDepasse) {
            lesEquipesZappe.clear();
            int retour = Jeu.EVT_RIEN;
            for(Equipe e:lesEquipes) {
                if(e.getScore() == score && lesEquipes.indexOf(e) != getAuTourDeEquipe(numTir_temp)) {
                    lesEquipesZappe.add(e);
                    e.setScore(scoreDepasse);
                    retour = Jeu.EVT_ZAP_2;
                }
            }
            return retour;
        }
        return Jeu.EVT_RIEN;
    }

    public int getNbZappe() {
        return lesEquipesZappe.size();
    }

    /**
     * Names are joined with ", "; in solo play each team is named by its only player, at position
     * 0.
     */
    public String getNomZappe() {

        StringBuilder retour = new StringBuilder();

        if(parEquipe) {
            for(Equipe equipe:lesEquipesZappe) {
                if (retour.length() > 0) retour.append(", ");
                retour.append(equipe.getName());
            }
        } else {
            for(Equipe equipe:lesEquipesZappe) {
                if (retour.length() > 0) retour.append(", ");
                retour.append(equipe.getJoueur(0).getNom());
            }
        }
        return retour.toString();
    }

    /**
     * Counts teams still in play: not eliminated, not winners, and with at least one player left.
     */
    public int getNbEquipeRestante() {
        int count = nombreEquipe();
        for(Equipe e:lesEquipes) {
            if(e.getEtat() == Equipe.ETAT_EQUIPE_ELIMINE || e.getEtat() == Equipe.ETAT_EQUIPE_GAGNE || e.getNbJoueurRestant() == 0) count-=1;
        }
        return count;
    }

    /**
     * Same count, using each team's states recorded at shot sequence.
     */
    public int getNbEquipeRestante(int sequence) {
        int count = nombreEquipe();
        for(Equipe e:lesEquipes) {
            if(e.getEtat(sequence) == Equipe.ETAT_EQUIPE_ELIMINE || e.getEtat(sequence) == Equipe.ETAT_EQUIPE_GAGNE || e.getNbJoueurRestant(sequence) == 0) count-=1;
        }
        return count;
    }

    public int getNextTeamId() {
        return getAuTourDeEquipe(numTir-delta);
    }

    private Equipe getNextTeam() {
        return this.lesEquipes.get(getNextTeamId());
    }

    public String getNextTeamName() {
        return getNextTeam().getName();
    }

    public int getNextTeamColor() {
        return getNextTeam().getColor();
    }

    public Joueur getNextPlayer() {
        return lesEquipes.get(getAuTourDeEquipe(numTir-delta)).getNextPlayer(getTirParEquipe(numTir-delta));
    }

    public int getNextPlayerId() {
        return getNextPlayer().getID();
    }

    public int getNextPlayerSexe() {
        return getNextPlayer().getSexe();
    }

    public String getNextPlayerName() {
        return getNextPlayer().getNom();
    }

    /**
     * -1 at the live shot, where no score is recorded yet; otherwise returns the score recorded
     * for the viewed shot.
     */
    public int getNextPlayerScore() {
        if(delta == 0)
            return -1;
        return getNextTeam().getPlayerScore(getTirParEquipe(numTir-delta));
    }

    public int getNextPlayerTir() {
        return getNextTeam().getNextPlayerTir(getTirParEquipe(numTir-delta));
    }

    public String getPreviousPlayerName() {
        return joueurPrec.getNom();
    }

    public String getPreviousTeamName() {
        return equipePrec.getName();
    }

    /**
     * Restarts scoring and the shot counter but keeps players, teams and settings.
     */
    public void reset() {
        this.debut = System.currentTimeMillis();
        this.numTir = 0;
        this.delta = 0;
        this.scoreTemp = -1;
        for(Equipe e:lesEquipes) e.reset();
    }

    public void fin() {
        this.fin = System.currentTimeMillis();
    }

    /**
     * Before fin has been called, fin is 0 and the result is negative.
     */
    public long getDuree() {
        return this.fin-this.debut;
    }

    // Setters & Getters

    public void setModeZap(boolean modeZap) {
        this.modeZap = modeZap;
    }

    public void setModeZap2(boolean modeZap2) {
        this.modeZap2 = modeZap2;
    }

    public boolean isModeZap() {
        return modeZap;
    }

    public boolean isModeZap2() {
        return modeZap2;
    }

    public void setNbTirRate(int nbTirRate) {
        this.nbTirRate = nbTirRate;
    }

    public int getNbTirRate() {
        return nbTirRate;
    }

    public boolean isWithPenalite() {
        return (typePenalite != Jeu.PEN_AUCUNE);
    }

    public void setTypePenalite(int typePenalite) {
        this.typePenalite = typePenalite;
    }

    public int getTypePenalite() {
        return typePenalite;
    }

    public void setParEquipe(boolean parEquipe) {
        this.parEquipe = parEquipe;
    }

    public boolean isParEquipe() {
        return parEquipe;
    }

    public void setScoreCible(int scoreCible) {
        this.scoreCible = scoreCible;
    }

    public void setScoreDepasse(int scoreDepasse) {
        this.scoreDepasse = scoreDepasse;
    }

    public int getScoreCible() {
        return scoreCible;
    }

    public int getScoreDepasse() {
        return scoreDepasse;
    }

    /**
     * Going back is allowed while the viewed shot is after shot 0.
     */
    public boolean tourPrecedentAutorise() {
        return numTir-delta>0;
    }

    /**
     * Returns the live list, so changes made to it change the game.
     */
    public ArrayList<Equipe> getLesEquipes() {
        return lesEquipes;
    }

    public ArrayList<Integer> getLesCouleursDispo() {
        return lesCouleursDispo;
    }

    public int getScoreTemp() {
        return scoreTemp;
    }

    public void setScoreTemp(int scoreTemp) {
        this.scoreTemp = scoreTemp;
    }

    public boolean isPenaliteParJoueur() {
        return penaliteParJoueur;
    }

    public void setPenaliteParJoueur(boolean penaliteParJoueur) {
        this.penaliteParJoueur = penaliteParJoueur;
    }

    public int getDelta() {
        return delta;
    }

    public Calendar getDate() {
        return date;
    }

    public void setTypeGage(int typeGage) {
        this.typeGage = typeGage;
    }

    public int getTypeGage() {
        return typeGage;
    }

}
