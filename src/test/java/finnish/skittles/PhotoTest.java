/*
 * Tests the player editor's photo and contact import. Fournisseur is registered under the media
 * and contacts authorities and answers each query with one row built from VALEURS. Each path opens
 * its menu or button, accepts the app's explanation, grants the permission and takes the next
 * request the screen starts. It then sends back a result and checks the shown bitmap and the
 * player stored on Ok. Gallery photos are read at half size and turned by their EXIF orientation.
 * Camera photos are resized to the taille_logo square, and contact photos keep their size.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import finnish.skittles.activity.ActivityEditerJoueur;
import finnish.skittles.activity.MesActivity;
import finnish.skittles.game.Joueur;
import finnish.skittles.sqlite.BddJoueurs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Job 4: a player's photo from the gallery or the camera, and a contact's name and photo. */
public class PhotoTest extends Ecrans {

    /** The phone's gallery and contacts: one row whose columns are taken from VALEURS. */
    public static class Fournisseur extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates reads the values the test put;
         * a requested column missing from the map comes back null.
         */
        static final Map<String, Object> VALEURS = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] colonnes, String selection, String[] args, String ordre) {
            // The cursor has exactly the requested columns and always one row, whatever the uri or
            // selection.
            MatrixCursor curseur = new MatrixCursor(colonnes);
            Object[] ligne = new Object[colonnes.length];
            for (int i = 0; i < colonnes.length; i++) {
                ligne[i] = VALEURS.get(colonnes[i]);
            }
            curseur.addRow(ligne);
            return curseur;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider was created.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues valeurs) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues valeurs, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityEditerJoueur edition() {
        // The editor is started with EXTRA_MODE 0 through the shared launch helper.
        Intent intent = new Intent(contexte(), ActivityEditerJoueur.class).putExtra(MesActivity.EXTRA_MODE, 0);
        return lancer(ActivityEditerJoueur.class, intent);
    }

    /** Accepts the app's explanation, then the system's permission prompt, and returns the request that follows. */
    private ShadowActivity.IntentForResult autoriser(ActivityEditerJoueur edition, String permission, int code, int message) {
        assertEquals(texte(message), texteDialogue());
        oui();
        // Only the first requested permission is compared.
        assertEquals(permission, shadowOf(edition).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The callback is called by hand; code must equal the request code the screen uses for
        // that permission. The return value is null if the screen started nothing.
        edition.onRequestPermissionsResult(code, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        return shadowOf(edition).getNextStartedActivityForResult();
    }

    private void menuPhoto(ActivityEditerJoueur edition, int bouton) {
        clic(edition, R.id.imageViewPlayerPhoto);
        // The photo menu is a DialogFragment tagged "menu"; the cast or getView fails if it was
        // not added.
        View menu = ((DialogFragment) edition.getSupportFragmentManager().findFragmentByTag("menu")).getView();
        clic(menu.findViewById(bouton));
    }

    private Bitmap photo(ActivityEditerJoueur edition) {
        // The casts assume the image view holds a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) edition.findViewById(R.id.imageViewPlayerPhoto)).getDrawable()).getBitmap();
    }

    private Joueur enregistrer(ActivityEditerJoueur edition, String nom) {
        if (nom != null) {
            ((EditText) edition.findViewById(R.id.editTextName)).setText(nom);
        }
        clic(edition, R.id.imageButtonOk);
        // The new player's id comes from the editor's result intent, with -1 when the extra is
        // missing.
        return new BddJoueurs(contexte()).getJoueur(shadowOf(edition).getResultIntent().getIntExtra(MesActivity.EXTRA_ID_JOUEUR, -1));
    }

    @Test
    public void photoDeLaGalerieReduiteEtTournee() throws Exception {
        // A 400x200 JPEG tagged with a 90-degree EXIF rotation is written to the cache dir.
        File fichier = new File(contexte().getCacheDir(), "paysage.jpg");
        try (FileOutputStream sortie = new FileOutputStream(fichier)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, sortie);
        }
        ExifInterface exif = new ExifInterface(fichier.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The provider serves the media authority, and its DATA column returns that file's path.
        Robolectric.setupContentProvider(Fournisseur.class, MediaStore.AUTHORITY);
        Fournisseur.VALEURS.put(MediaStore.Images.Media.DATA, fichier.getPath());

        ActivityEditerJoueur edition = edition();
        menuPhoto(edition, R.id.imageButtonCharger);
        ShadowActivity.IntentForResult galerie = autoriser(edition, Manifest.permission.READ_EXTERNAL_STORAGE, 18, R.string.msg_acces_file);
        assertEquals(Intent.ACTION_PICK, galerie.intent.getAction());
        shadowOf(edition).receiveResult(galerie.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();

        // 400x200 read at half size, then turned a quarter: 100 wide, 200 high.
        assertEquals(100, photo(edition).getWidth());
        assertEquals(200, photo(edition).getHeight());
        // The stored bitmap keeps the same turned 100x200 size as the one shown.
        Bitmap enBase = enregistrer(edition, "Aino").getBmp();
        assertEquals(100, enBase.getWidth());
        assertEquals(200, enBase.getHeight());
    }

    @Test
    public void photoDeLAppareilEtContactImporte() {
        // Declaring a camera makes the take-photo path available.
        shadowOf(contexte().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ActivityEditerJoueur edition = edition();
        menuPhoto(edition, R.id.imageButtonPrendre);
        ShadowActivity.IntentForResult appareil = autoriser(edition, Manifest.permission.CAMERA, 17, R.string.msg_acces_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, appareil.intent.getAction());
        shadowOf(edition).receiveResult(appareil.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
        idle();
        int taille = contexte().getResources().getDimensionPixelSize(R.dimen.taille_logo);
        // The 300x150 image ends as a square with sides of the taille_logo dimension.
        assertEquals(taille, photo(edition).getWidth());
        assertEquals(taille, photo(edition).getHeight());

        // A 40x30 PNG is encoded to bytes and served as the contact's PHOTO column.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The contacts authority now uses the same provider class and the same static map, so
        // earlier keys stay present.
        Robolectric.setupContentProvider(Fournisseur.class, ContactsContract.AUTHORITY);
        Fournisseur.VALEURS.put(ContactsContract.Contacts.DISPLAY_NAME, "Kalle");
        Fournisseur.VALEURS.put(ContactsContract.Contacts._ID, 3);
        Fournisseur.VALEURS.put(ContactsContract.Contacts.PHOTO_ID, 7);
        Fournisseur.VALEURS.put(ContactsContract.CommonDataKinds.Photo.PHOTO, png.toByteArray());
        edition = edition();
        clic(edition, R.id.buttonImporter);
        ShadowActivity.IntentForResult contacts = autoriser(edition, Manifest.permission.READ_CONTACTS, 16, R.string.msg_acces_contact);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, contacts.intent.getData());
        shadowOf(edition).receiveResult(contacts.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "3")));
        idle();

        assertEquals("Kalle", texteDe(edition.getWindow().getDecorView(), R.id.editTextName));
        // Passing null keeps the imported name rather than typing one.
        Joueur enBase = enregistrer(edition, null);
        assertEquals("Kalle", enBase.getNom());
        // Unlike the camera photo, the contact photo is stored at its own 40x30 size.
        assertEquals(40, enBase.getBmp().getWidth());
        assertEquals(30, enBase.getBmp().getHeight());
    }
}
