/*
 * Stores and reads players, finished games and their per-team and per-player results in a SQLite
 * database, building most queries by joining the keyword strings and Champ helpers inherited from
 * MonSQLite. Each method that touches the database opens it on demand through open(), and all of
 * them except commandSelect and commandSQL close it again before returning. Cursor values are read
 * by each Champ's index, so SELECT * results must keep the table's column order. A game is saved
 * as one partie row whose generated id keys its team and player rows. getResultat rebuilds a
 * Resultats from those rows by walking the teams, then their players, then the game row.
 */
package finnish.skittles.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import finnish.skittles.R;
import finnish.skittles.activity.MesActivity;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class BddJoueurs extends MonSQLite {

    /**
     * Column positions in the cursor returned by chargerHisto: game id (aliased _id), date,
     * duration, then the count of player result rows.
     */
    public static final int INDEX_DATE = 1;
    public static final int INDEX_DUREE = 2;
    public static final int INDEX_ID = 0;
    public static final int INDEX_NB_JOUEUR = 3;

    private	static final int      VERSION_BDD 								= 3;
    private static final String   NOM_BDD           						= "Joueurs.db";

    private SQLiteDatabase bdd;
    private SQL maBaseSQLite;

    /**
     * Read only by getJoueur, to fetch the localized name given to an id that has no row.
     */
    private Context	mContext		= null;

    public BddJoueurs(Context context){
        maBaseSQLite = SQL.getInstance(context, NOM_BDD, null, VERSION_BDD);
        mContext = context;
    }

    /**
     * Gets a writable database only when none is held or the held one was closed, so every method
     * can call this before using bdd.
     */
    public void open() throws SQLException {
        if (bdd == null || !bdd.isOpen()){
            bdd = maBaseSQLite.getWritableDatabase();
        }
    }

    public void close(){
        bdd.close();
        maBaseSQLite.close();
    }

    /**
     * Logs the statement and its row count, and leaves the database open so the returned cursor
     * can still be read.
     */
    public Cursor commandSelect(String command){
        open();
        Log.v(MesActivity.TAG, command);
        Cursor c = bdd.rawQuery(command, null);
        Log.v(MesActivity.TAG, c.getCount() + " Resultats");
        return c;
    }

    public void commandSQL(String command){
        open();
        Log.v(MesActivity.TAG, command);
        bdd.execSQL(command);
        Log.v(MesActivity.TAG, "Fin commandSQL");
    }

    // convert from bitmap to byte array
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the full image is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    // convert from byte array to bitmap
    public static Bitmap getImage(byte[] image) {
        // A null blob, as read from an empty photo column, gives a null Bitmap instead of a decode
        // attempt.
        if (image == null){
            return null;
        }
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    public long insertJoueur(Joueur joueur){
        //Création d'un ContentValues (fonctionne comme une HashMap)
        ContentValues values = new ContentValues();
        values.put(SQL.COL_NAME.nom, joueur.getNom());
        values.put(SQL.COL_SEXE.nom, joueur.getSexe());
        values.put(SQL.COL_JOUE.nom, joueur.getMatchJoue());
        values.put(SQL.COL_GAGNE.nom, joueur.getMatchGagne());
        values.put(SQL.COL_SCORETOT.nom, joueur.getScoreTot());
        values.put(SQL.COL_TIRTOT.nom, joueur.getTirTot());
        values.put(SQL.COL_TIRRATE.nom, joueur.getTirRate());
        if (joueur.getBmp() != null){
            values.put(SQL.COL_PHOTO.nom, getBytes(joueur.getBmp()));
        }
        open();
        //on insère l'objet dans la BDD via le ContentValues
        long id = bdd.insert(SQL.TABLE_JOUEURS, null, values);
        close();
        // Returns the generated row id, or -1 when SQLiteDatabase.insert failed.
        return id;
    }

    /**
     * Writes one partie row, then for each team i one team row and one row per player, all keyed
     * by the new partie id and by i as the team id. For example, two teams of three players give 1
     * + 2 + 6 = 9 rows.
     */
    public void insertResultat(Resultats l_resultats){
        ContentValues values = new ContentValues();
        values.put(SQL.COL_PARTIE_DATE.nom, formatDateHeure(l_resultats.getDate()));
        values.put(SQL.COL_PARTIE_DUREE.nom, l_resultats.getDureeDuJeu());
        // Stored as "1" or "0"; getResultat turns it back into a boolean by comparing getInt with
        // 1.
        if (l_resultats.isParEquipe()){
            values.put(SQL.COL_PARTIE_PAR_EQUIPE.nom, "1");
        } else {
            values.put(SQL.COL_PARTIE_PAR_EQUIPE.nom, "0");
        }
        values.put(SQL.COL_PARTIE_TYPE_GAGE.nom, l_resultats.getTypeGage());
        open();
        long id = bdd.insert(SQL.TABLE_PARTIE, null, values);
        // When the game row could not be inserted (id -1), no team or player rows are written.
        if (id != -1){
            for (int i=0; i<l_resultats.getNbEquipe(); i++){
                Equipe l_equipe = l_resultats.getEquipe(i);
                ContentValues values2 = new ContentValues();
                values2.put(SQL.COL_RES_EQUIPE_ID_PARTIE.nom, id);
                // The team's position in the Resultats becomes the team id that getResultat later
                // sorts on and matches players by.
                values2.put(SQL.COL_RES_EQUIPE_ID_EQUIPE.nom, i);
                values2.put(SQL.COL_RES_EQUIPE_NOM.nom, l_equipe.getName());
                values2.put(SQL.COL_RES_EQUIPE_COULEUR.nom, l_equipe.getColor());
                values2.put(SQL.COL_RES_EQUIPE_SCORE_FINAL.nom, l_equipe.getScore());
                values2.put(SQL.COL_RES_EQUIPE_ETAT.nom, l_equipe.getEtat());
                bdd.insert(SQL.TABLE_RESULTAT_EQUIPE, null, values2);
                for (int j = 0; j < l_equipe.getNbJoueurs(); j++){
                    Joueur l_joueur = l_equipe.getJoueur(j);
                    ContentValues values3 = new ContentValues();
                    values3.put(SQL.COL_RES_JOUEUR_ID_PARTIE.nom, id);
                    values3.put(SQL.COL_RES_JOUEUR_ID_EQUIPE.nom, i);
                    values3.put(SQL.COL_RES_JOUEUR_ID.nom, l_joueur.getID());
                    // Each player's final-score column gets the team's score; the per-throw scores
                    // are serialized by parserScores and read back with splitScores.
                    values3.put(SQL.COL_RES_JOUEUR_SCORE_FINAL.nom, l_equipe.getScore());
                    values3.put(SQL.COL_RES_JOUEUR_SCORES.nom, l_joueur.parserScores());
                    values3.put(SQL.COL_RES_JOUEUR_ETAT.nom, l_joueur.getEtat());
                    bdd.insert(SQL.TABLE_RESULTAT_JOUEUR, null, values3);
                }
            }
        }
        close();
    }

    /**
     * Lists at most 50 games, newest first, with the number of player result rows for each game.
     * The id is aliased _id, the column name Android's CursorAdapter requires. Because dates are
     * stored as yyyy-MM-dd HH:mm text, sorting that text also sorts chronologically.
     */
    public Cursor chargerHisto(){
        Cursor c2 = commandSelect(SELECTDISTINCT + prefix(SQL.TABLE_PARTIE, SQL.COL_PARTIE_ID) + AS + "_id, " + prefix(SQL.TABLE_PARTIE, SQL.COL_PARTIE_DATE) + ", " + prefix(SQL.TABLE_PARTIE, SQL.COL_PARTIE_DUREE) +
                ", " + COUNT + entreParenthese(prefix(SQL.TABLE_RESULTAT_JOUEUR, SQL.COL_RES_JOUEUR_ID_PARTIE)) +
                FROM + SQL.TABLE_PARTIE + LEFTJOIN + SQL.TABLE_RESULTAT_JOUEUR + ON + prefix(SQL.TABLE_RESULTAT_JOUEUR, SQL.COL_RES_JOUEUR_ID_PARTIE) + EGAL + prefix(SQL.TABLE_PARTIE, SQL.COL_PARTIE_ID) +
                GROUPBY + prefix(SQL.TABLE_RESULTAT_JOUEUR, SQL.COL_RES_JOUEUR_ID_PARTIE) +
                ORDERBY + prefix(SQL.TABLE_PARTIE, SQL.COL_PARTIE_DATE) + DESC +
                LIMIT + "50");
        close();
        return c2;
    }

    /**
     * Reads the team rows in team-id order, loads each team's players by game id and team id, then
     * reads the game row. Returns null when no game row has this id, even if team rows were found.
     */
    public Resultats getResultat(int id_partie){
        ArrayList<Equipe> l_equipes = new ArrayList<Equipe>();
        Cursor c = commandSelect(SELECT + ALL + FROM + SQL.TABLE_RESULTAT_EQUIPE + WHERE + SQL.COL_RES_EQUIPE_ID_PARTIE + EGAL + id_partie + ORDERBY + SQL.COL_RES_EQUIPE_ID_EQUIPE);
        if (c.moveToFirst()){
            do{
                Equipe l_equipe = new Equipe(c.getString(SQL.COL_RES_EQUIPE_NOM.index), c.getInt(SQL.COL_RES_EQUIPE_COULEUR.index), c.getInt(SQL.COL_RES_EQUIPE_SCORE_FINAL.index), c.getInt(SQL.COL_RES_EQUIPE_ETAT.index));
                Cursor c2 = commandSelect(SELECT + ALL + FROM + SQL.TABLE_RESULTAT_JOUEUR + WHERE + SQL.COL_RES_JOUEUR_ID_PARTIE + EGAL + id_partie +
                        AND + SQL.COL_RES_JOUEUR_ID_EQUIPE + EGAL + c.getInt(SQL.COL_RES_EQUIPE_ID_EQUIPE.index));
                if (c2.moveToFirst()){
                    do{
                        // Players are loaded from the player table by id, so an id with no row
                        // shows up under the localized unknown-player name. State and scores then
                        // come from the result row. getJoueur closes the database, and the next
                        // commandSelect reopens it through open().
                        Joueur l_joueur = getJoueur(c2.getInt(SQL.COL_RES_JOUEUR_ID.index));
                        l_joueur.setEtat(c2.getInt(SQL.COL_RES_JOUEUR_ETAT.index));
                        l_joueur.splitScores(c2.getString(SQL.COL_RES_JOUEUR_SCORES.index));
                        l_equipe.ajouterJoueur(l_joueur);
                    } while(c2.moveToNext());
                }
                c2.close();
                l_equipes.add(l_equipe);
            } while(c.moveToNext());
        }
        c.close();

        Resultats l_resultats = null;
        c = commandSelect(SELECT + ALL + FROM + SQL.TABLE_PARTIE + WHERE + SQL.COL_PARTIE_ID + EGAL + id_partie);
        if (c.moveToFirst()){
            l_resultats = new Resultats(l_equipes, toCalendar(c.getString(SQL.COL_PARTIE_DATE.index)),
                    c.getInt(SQL.COL_PARTIE_DUREE.index), c.getInt(SQL.COL_PARTIE_PAR_EQUIPE.index) == 1,
                    c.getInt(SQL.COL_PARTIE_TYPE_GAGE.index));
        }
        c.close();
        close();
        return l_resultats;
    }

    /**
     * Updates only name, sex and photo; statistics are written by updateStatsJoueur. A null bitmap
     * leaves the stored photo as it is instead of clearing it.
     */
    public void updateJoueur(Joueur joueur){
        //Création d'un ContentValues (fonctionne comme une HashMap)
        ContentValues values = new ContentValues();
        values.put(SQL.COL_NAME.nom, joueur.getNom());
        values.put(SQL.COL_SEXE.nom, joueur.getSexe());
        if (joueur.getBmp() != null){
            values.put(SQL.COL_PHOTO.nom, getBytes(joueur.getBmp()));
        }
        open();
        //on met à jour l'objet dans la BDD via le ContentValues
        bdd.update(SQL.TABLE_JOUEURS, values, SQL.COL_ID.nom + " = " + joueur.getID(), null);
        close();
    }

    /**
     * Overwrites only the five statistics columns, leaving name, sex and photo as stored.
     */
    public void updateStatsJoueur(Joueur joueur){
        //Création d'un ContentValues (fonctionne comme une HashMap)
        ContentValues values = new ContentValues();
        values.put(SQL.COL_JOUE.nom, joueur.getMatchJoue());
        values.put(SQL.COL_GAGNE.nom, joueur.getMatchGagne());
        values.put(SQL.COL_SCORETOT.nom, joueur.getScoreTot());
        values.put(SQL.COL_TIRTOT.nom, joueur.getTirTot());
        values.put(SQL.COL_TIRRATE.nom, joueur.getTirRate());
        open();
        //on met à jour l'objet dans la BDD via le ContentValues
        bdd.update(SQL.TABLE_JOUEURS, values, SQL.COL_ID.nom + " = " + joueur.getID(), null);
        close();
    }

    public void supprimerJoueur(int id){
        open();
        bdd.delete(SQL.TABLE_JOUEURS, SQL.COL_ID.nom + " = " + id, null);
        close();
    }

    /**
     * Matches the name through a bound argument and returns the first matching id, or -1 when no
     * player has that name.
     */
    public int getPlayerIDByName(String nom){
        open();
        Cursor c = bdd.query(SQL.TABLE_JOUEURS, new String[] { SQL.COL_ID.nom, SQL.COL_NAME.nom}, SQL.COL_NAME + " = ?", new String[] { nom }, null, null, null);
        if (c.getCount() == 0){
            c.close();
            close();
            return -1;
        }
        c.moveToFirst();
        int id = c.getInt(SQL.COL_ID.index);
        c.close();
        close();
        return id;
    }

    /**
     * Runs the same lookup as getPlayerIDByName and returns only whether any row matched.
     */
    public boolean nomExistant(String nom){
        open();
        Cursor c = bdd.query(SQL.TABLE_JOUEURS, new String[] { SQL.COL_ID.nom, SQL.COL_NAME.nom}, SQL.COL_NAME + " = ?", new String[] { nom }, null, null, null);
        boolean l_res = false;
        if (c.getCount() != 0)
            l_res = true;
        c.close();
        close();
        return l_res;
    }

    /**
     * Builds a Joueur from the row. When the id has no row, it returns a placeholder with the
     * localized unknown-player name and Joueur.SEXE_HOMME.
     */
    public Joueur getJoueur(int id){
        Cursor c = commandSelect(SELECT + ALL + FROM + SQL.TABLE_JOUEURS + WHERE + SQL.COL_ID + EGAL + id);
        Joueur l_joueur;
        if (c.moveToFirst()){
            l_joueur = cursorToJoueur(c);
        } else {
            l_joueur = new Joueur(mContext.getString(R.string.joueurInconnu), Joueur.SEXE_HOMME);
        }
        c.close();
        close();
        return l_joueur;
    }

    /**
     * Copies every stored column onto the given object and returns that same object; if the id has
     * no row, the object comes back unchanged.
     */
    public Joueur refreshJoueur(Joueur l_joueur){
        Cursor c = commandSelect(SELECT + ALL + FROM + SQL.TABLE_JOUEURS + WHERE + SQL.COL_ID + EGAL + l_joueur.getID());
        if (c.moveToFirst()){
            l_joueur.setNom(c.getString(SQL.COL_NAME.index));
            l_joueur.setSexe(c.getInt(SQL.COL_SEXE.index));
            l_joueur.setMatchJoue(c.getInt(SQL.COL_JOUE.index));
            l_joueur.setMatchGagne(c.getInt(SQL.COL_GAGNE.index));
            l_joueur.setScoreTot(c.getInt(SQL.COL_SCORETOT.index));
            l_joueur.setTirTot(c.getInt(SQL.COL_TIRTOT.index));
            l_joueur.setTirRate(c.getInt(SQL.COL_TIRRATE.index));
            l_joueur.setBmp(getImage(c.getBlob(SQL.COL_PHOTO.index)));
        }
        c.close();
        close();
        return l_joueur;
    }

    /**
     * Unlike nomExistant, this puts the name into the SQL as a quoted literal through estEgal,
     * which doubles single quotes. A null name becomes an IS NULL test.
     */
    public boolean isNameExist(String nom){
        boolean l_existe = false;
        Cursor c = commandSelect(SELECT + ALL + FROM + SQL.TABLE_JOUEURS + WHERE + estEgal(SQL.COL_NAME, nom));
        if (c.getCount()>0){
            l_existe=true;
        }
        c.close();
        close();
        return l_existe;
    }

    public ArrayList<Joueur> getJoueurs(){
        ArrayList<Joueur> l_joueurs = new ArrayList<Joueur>();
        // Players come back sorted by name, ascending; an empty table gives an empty list.
        Cursor c = commandSelect(SELECT + ALL + FROM + SQL.TABLE_JOUEURS + ORDERBY +SQL.COL_NAME.nom + ASC);
        if (c.moveToFirst()){
            do{
                l_joueurs.add(cursorToJoueur(c));
            } while(c.moveToNext());
        }
        c.close();
        close();
        return l_joueurs;
    }

    /**
     * Reads each column at its Champ index, so the cursor must hold the player table's columns in
     * table order, as SELECT * returns them. The cursor is not moved.
     */
    public Joueur cursorToJoueur(Cursor c){
        return new Joueur(c.getString(SQL.COL_NAME.index),
                c.getInt(SQL.COL_ID.index), c.getInt(SQL.COL_SEXE.index),
                c.getInt(SQL.COL_JOUE.index), c.getInt(SQL.COL_GAGNE.index),
                c.getInt(SQL.COL_SCORETOT.index), c.getInt(SQL.COL_TIRTOT.index),
                c.getInt(SQL.COL_TIRRATE.index), getImage(c.getBlob(SQL.COL_PHOTO.index)));
    }
}
