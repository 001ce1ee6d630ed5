/*
 * Robolectric tests that write a players database in an old schema directly through SQLiteDatabase
 * and stamp it with an old version number. They then open it through BddJoueurs, so the app's own
 * opening code meets the old file. Each test checks three things. The one stored player keeps
 * their name and game counts. The player's photo is read from a file for version 1 and left empty
 * for version 2. A game result can be stored and found again in the history.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;

import finnish.skittles.game.Equipe;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;
import finnish.skittles.sqlite.BddJoueurs;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 17: a database left by an older version of the app is brought up to date when opened. */
public class BaseDeDonneesTest extends Ecrans {

    /**
     * The SQL is left without its closing parenthesis so each test can finish it: version 1 adds
     * only ");", while version 2 first adds a Photo BLOB column.
     */
    private static final String JOUEURS_V1 = "CREATE TABLE table_player (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "Name TEXT NOT NULL, Sexe INTEGER, MatchJoue INTEGER, MatchGagne INTEGER, ScoreTot INTEGER, "
            + "TirTot INTEGER, TirRate INTEGER";

    /** Writes Joueurs.db as an old install left it, with one player (ID 1) who played 4 games. */
    private void ancienneBase(int version, String tableJoueurs) {
        File fichier = contexte().getDatabasePath("Joueurs.db");
        fichier.getParentFile().mkdirs();
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(fichier, null);
        bd.execSQL(tableJoueurs);
        bd.execSQL("INSERT INTO table_player (Name, Sexe, MatchJoue, MatchGagne, ScoreTot, TirTot, TirRate) "
                + "VALUES ('Aino', 0, 4, 2, 120, 20, 3)");
        bd.setVersion(version);
        bd.close();
    }

    /** Reads the players through the app, which upgrades the database on opening. */
    private Joueur seulJoueur() {
        List<Joueur> joueurs = new BddJoueurs(contexte()).getJoueurs();
        assertEquals(1, joueurs.size());
        Joueur aino = joueurs.get(0);
        assertEquals("Aino", aino.getNom());
        assertEquals(4, aino.getMatchJoue());
        assertEquals(2, aino.getMatchGagne());
        return aino;
    }

    /** The game tables exist: a game can be stored and shows in the history. */
    private void verifierTablesDePartie(Joueur joueur) {
        Equipe equipe = new Equipe(joueur.getNom(), 0);
        equipe.ajouterJoueur(joueur);
        ArrayList<Equipe> classement = new ArrayList<>();
        classement.add(equipe);
        BddJoueurs bdd = new BddJoueurs(contexte());
        // Storing a one-team result fails, or leaves the history without a row, if the game tables
        // are missing after opening.
        bdd.insertResultat(new Resultats(classement, Calendar.getInstance(), 60000, false, 0));
        try (Cursor histo = bdd.chargerHisto()) {
            assertEquals(1, histo.getCount());
        }
    }

    @Test
    public void laVersion1RecoitLesPhotosEtLesTablesDePartie() throws Exception {
        ancienneBase(1, JOUEURS_V1 + ");");
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The image is written as PNG under the name 1.jpg.hidden in the files directory, where 1
        // is the inserted player's ID. The assertions then expect exactly this 40-pixel red image
        // on the player.
        try (FileOutputStream sortie = new FileOutputStream(new File(contexte().getFilesDir(), "1.jpg.hidden"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }

        Joueur aino = seulJoueur();
        assertNotNull(aino.getBmp());
        assertEquals(40, aino.getBmp().getWidth());
        assertEquals(Color.RED, aino.getBmp().getPixel(20, 20));
        verifierTablesDePartie(aino);
    }

    @Test
    public void laVersion2GardeSesJoueursEtRecoitLesTablesDePartie() {
        ancienneBase(2, JOUEURS_V1 + ", Photo BLOB);");

        Joueur aino = seulJoueur();
        // Version 2 already had a Photo column, left empty by the insert, so no photo is expected.
        assertNull(aino.getBmp());
        verifierTablesDePartie(aino);
    }
}
