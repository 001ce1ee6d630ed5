/*
 * Defines the SQLite schema for players, games, team results and player results, and opens it
 * through a single shared helper. A fresh database gets all four tables in onCreate. A version-1
 * database is upgraded in onUpgrade: the photo column is added, photo files are imported into it,
 * and the three game tables are then created. During that import, each picture is scaled down by
 * scalePicture, rotated by ExifUtil, encoded as PNG bytes by getBytes, and written to the player
 * row whose ID matches the file name.
 */
package finnish.skittles.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import finnish.skittles.R;
import finnish.skittles.activity.ExifUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;

public class SQL extends SQLiteOpenHelper {

	/**
	 * Kept because onUpgrade receives no Context, yet importerPhotos needs the files directory and
	 * the resources.
	 */
	private Context context;

	private static SQL mInstance;

	public SQL(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}

	/**
	 * Only the first call builds the helper, so the name, factory and version passed on later
	 * calls are ignored.
	 */
	public static SQL getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		if (mInstance == null) {
			mInstance = new SQL(context, name, factory, version);
		}
		return mInstance;
	}

	/*************************************************/
	/** TABLE Joueurs    */
	/*************************************************/
	public static final String TABLE_JOUEURS = "table_player";

	/**
	 * The index values run from 0 to 8 in the same order as the columns in CREATION_TABLE_JOUEURS.
	 */
	public static final Champ COL_ID = new Champ(0, "ID", "INTEGER PRIMARY KEY AUTOINCREMENT");
	public static final Champ COL_NAME = new Champ(1, "Name", "TEXT NOT NULL");
	public static final Champ COL_SEXE = new Champ(2, "Sexe", "INTEGER");
	public static final Champ COL_JOUE = new Champ(3, "MatchJoue", "INTEGER");
	public static final Champ COL_GAGNE = new Champ(4, "MatchGagne", "INTEGER");
	public static final Champ COL_SCORETOT = new Champ(5, "ScoreTot", "INTEGER");
	public static final Champ COL_TIRTOT = new Champ(6, "TirTot", "INTEGER");
	public static final Champ COL_TIRRATE = new Champ(7, "TirRate", "INTEGER");
	public static final Champ COL_PHOTO = new Champ(8, "Photo", "BLOB");

	/**
	 * Each column's create() text is joined with commas, so adding a column needs both a new Champ
	 * and a new term here.
	 */
	public static final String CREATION_TABLE_JOUEURS = "CREATE TABLE " + TABLE_JOUEURS + " ("
			+ COL_ID.create() + ", "
			+ COL_NAME.create() + ", "
			+ COL_SEXE.create() + ", "
			+ COL_JOUE.create() + ", "
			+ COL_GAGNE.create() + ", "
			+ COL_SCORETOT.create() + ", "
			+ COL_TIRTOT.create() + ", "
			+ COL_TIRRATE.create() + ", "
			+ COL_PHOTO.create() + ");";

	/*************************************************/
	/** TABLE Partie    */
	/*************************************************/
	public static final String TABLE_PARTIE = "table_partie";

	public static final Champ COL_PARTIE_ID = new Champ(0, "ID", "INTEGER PRIMARY KEY AUTOINCREMENT");
	public static final Champ COL_PARTIE_DATE = new Champ(1, "Date", "DATE");
	public static final Champ COL_PARTIE_DUREE = new Champ(2, "Duree", "INTEGER");
	public static final Champ COL_PARTIE_PAR_EQUIPE = new Champ(3, "parEquipe", "INTEGER");
	public static final Champ COL_PARTIE_TYPE_GAGE = new Champ(4, "typeGage", "INTEGER");

	public static final String CREATION_TABLE_PARTIE = "CREATE TABLE " + TABLE_PARTIE + " ("
			+ COL_PARTIE_ID.create() + ", "
			+ COL_PARTIE_DATE.create() + ", "
			+ COL_PARTIE_DUREE.create() + ", "
			+ COL_PARTIE_PAR_EQUIPE.create() + ", "
			+ COL_PARTIE_TYPE_GAGE.create() + ");";

	/*************************************************/
	/** TABLE Resultat Equipe    */
	/*************************************************/
	public static final String TABLE_RESULTAT_EQUIPE = "table_resultat_equipe";

	/**
	 * No primary key or constraint is declared, so the same game and team pair can be inserted
	 * more than once.
	 */
	public static final Champ COL_RES_EQUIPE_ID_PARTIE = new Champ(0, "Id_partie", "INTEGER");
	public static final Champ COL_RES_EQUIPE_ID_EQUIPE = new Champ(1, "Id_Equipe", "INTEGER");
	public static final Champ COL_RES_EQUIPE_NOM = new Champ(2, "nom_Equipe", "VARCHAR");
	public static final Champ COL_RES_EQUIPE_COULEUR = new Champ(3, "couleur", "INTEGER");
	public static final Champ COL_RES_EQUIPE_SCORE_FINAL = new Champ(4, "score_final", "INTEGER");
	public static final Champ COL_RES_EQUIPE_ETAT = new Champ(5, "etat", "INTEGER");

	public static final String CREATION_TABLE_RESULTAT_EQUIPE = "CREATE TABLE " + TABLE_RESULTAT_EQUIPE + " ("
			+ COL_RES_EQUIPE_ID_PARTIE.create() + ", "
			+ COL_RES_EQUIPE_ID_EQUIPE.create() + ", "
			+ COL_RES_EQUIPE_NOM.create() + ", "
			+ COL_RES_EQUIPE_COULEUR.create() + ", "
			+ COL_RES_EQUIPE_SCORE_FINAL.create() + ", "
			+ COL_RES_EQUIPE_ETAT.create() + ");";

	/*************************************************/
	/** TABLE Resultat Joueur    */
	/*************************************************/
	public static final String TABLE_RESULTAT_JOUEUR = "table_resultat_joueur";

	public static final Champ COL_RES_JOUEUR_ID_PARTIE = new Champ(0, "Id_partie", "INTEGER");
	public static final Champ COL_RES_JOUEUR_ID_EQUIPE = new Champ(1, "Id_Equipe", "INTEGER");
	public static final Champ COL_RES_JOUEUR_ID = new Champ(2, "Id_Joueur", "INTEGER");
	public static final Champ COL_RES_JOUEUR_SCORE_FINAL = new Champ(3, "score_final", "INTEGER");
	public static final Champ COL_RES_JOUEUR_SCORES = new Champ(4, "scores", "VARCHAR");
	public static final Champ COL_RES_JOUEUR_ETAT = new Champ(5, "etat", "INTEGER");

	public static final String CREATION_TABLE_RESULTAT_JOUEUR = "CREATE TABLE " + TABLE_RESULTAT_JOUEUR + " ("
			+ COL_RES_JOUEUR_ID_PARTIE.create() + ", "
			+ COL_RES_JOUEUR_ID_EQUIPE.create() + ", "
			+ COL_RES_JOUEUR_ID.create() + ", "
			+ COL_RES_JOUEUR_SCORE_FINAL.create() + ", "
			+ COL_RES_JOUEUR_SCORES.create() + ", "
			+ COL_RES_JOUEUR_ETAT.create() + ");";


	/**
	 * Runs only when no database file exists yet, so all four tables are created at the current
	 * layout.
	 */
	public void onCreate(SQLiteDatabase bd) {
		bd.execSQL(CREATION_TABLE_JOUEURS);
		bd.execSQL(CREATION_TABLE_PARTIE);
		bd.execSQL(CREATION_TABLE_RESULTAT_EQUIPE);
		bd.execSQL(CREATION_TABLE_RESULTAT_JOUEUR);
	}

	/**
	 * Adds only the BLOB photo column, since a version-1 player table already has the other eight
	 * columns.
	 */
	public static final String ALTER_TABLE_JOUEURS = "alter table " + TABLE_JOUEURS + " add column " + COL_PHOTO.create();


	/**
	 * Case 1 has no break and falls into case 2, so a version-1 database receives the photo
	 * column, the photos and the three new tables. A version-2 database gets only the tables, and
	 * any other old version gets nothing.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (oldVersion) {

			case 1:
				db.execSQL(ALTER_TABLE_JOUEURS);
				importerPhotos(context, db);
			case 2:
				db.execSQL(CREATION_TABLE_PARTIE);
				db.execSQL(CREATION_TABLE_RESULTAT_EQUIPE);
				db.execSQL(CREATION_TABLE_RESULTAT_JOUEUR);
				break;
		}
	}

	/**
	 * Picture files in internal storage are expected to be named as a player ID followed by
	 * .jpg.hidden.
	 */
	public void importerPhotos(Context context, SQLiteDatabase db) {
		File dir = context.getFilesDir();
		File[] files = dir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.toLowerCase().endsWith(".jpg.hidden");
			}
		});

		for (File f : files) {
			// Stripping the suffix leaves the player ID, for example 12.jpg.hidden becomes 12,
			// which is then used in the WHERE clause.
			String filename = f.getName().replace(".jpg.hidden", "");
			// Photo
			ContentValues values = new ContentValues();
			Bitmap logoBitmap = scalePicture(f.getPath(),
					context.getResources().getDimensionPixelSize(R.dimen.taille_logo));
			values.put(SQL.COL_PHOTO.nom, getBytes(logoBitmap));
			// An ID that matches no player row updates nothing.
			db.update(SQL.TABLE_JOUEURS, values, SQL.COL_ID.nom + " = ?", new String[] { filename });
		}
	}

	Bitmap scalePicture(String filePath, int largeur_max) {
		// This returns early because a zero limit would cause a division by zero in the scale
		// factor below.
		if (largeur_max == 0)
			return null;

		BitmapFactory.Options bmOptions = new BitmapFactory.Options();

		// récupère les dimensions mais pas le bitmap
		bmOptions.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in, so a large file
		// is measured without being loaded.
		BitmapFactory.decodeFile(filePath, bmOptions);

		int photoWidth = bmOptions.outWidth;
		int photoHeight = bmOptions.outHeight;

		// Determine how much to scale down the image
		Bitmap bitmap;
		if (photoWidth > largeur_max || photoHeight > largeur_max)// l'image est trop grande..
		{
			// For a 2000 by 1500 picture with a limit of 200, this gives min(10, 7) = 7, and the
			// decoder may lower that to a power of two. For 300 by 100, it gives min(1, 0) = 0,
			// which the decoder treats as 1, so the image loads at full size.
			int scaleFactor = Math.min(photoWidth / largeur_max, photoHeight / largeur_max);

			// Decode the image file into a Bitmap
			bmOptions.inJustDecodeBounds = false;
			bmOptions.inSampleSize = scaleFactor;
			bmOptions.inPurgeable = true;

			bitmap = BitmapFactory.decodeFile(filePath, bmOptions);
		}
		else // Image déjà très petite.. on la charge quand même en entier
		{
			bitmap = BitmapFactory.decodeFile(filePath);

		}

		// The decoded bitmap is rotated according to the file's orientation data before it is
		// returned.
		return ExifUtil.rotateBitmap(filePath, bitmap);
	}

	public static byte[] getBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 0 is ignored and the bytes keep every pixel.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
		return stream.toByteArray();
	}
}
