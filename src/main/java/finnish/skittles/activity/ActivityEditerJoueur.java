/*
 * Lets the user create a new player or edit a stored one, with name, sex and photo, and returns
 * the player's id to the caller. The init hooks share state: initIHM binds the views, and
 * initVariable reads the mode and loads or builds leJoueur. initAffichage and initActions need
 * both of those to have run. Sex changes and the gallery, camera and contact results all write
 * into the in-memory leJoueur, and only onClickOk validates the name and saves it through
 * BddJoueurs, inserting or updating by mode. Each picker is gated by a runtime permission: when
 * the permission is missing, onRequestPermissionsResult starts the picker after a grant, and
 * onActivityResult applies what comes back.
 */
package finnish.skittles.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import finnish.skittles.R;
import finnish.skittles.game.Joueur;
import finnish.skittles.ihm.CustomDialog;
import finnish.skittles.menu.MenuPhoto;
import finnish.skittles.sqlite.BddJoueurs;

/**
 * Activité d'édition des informations d'un joueur
 */

public class ActivityEditerJoueur extends MesActivity {

    /**
     * Player held in memory while editing; the photo handlers set its bitmap at once, but name and
     * sex are copied from the form only when OK is accepted.
     */
    private Joueur leJoueur;
    private ImageView ivPhoto;
    private EditText etNom;

    private RadioGroup rgSexe;
    private RadioButton rbSexeHomme;
    private RadioButton rbSexeFemme;
    /**
     * Contact import control, a LinearLayout used as a button; it is hidden when an existing
     * player is edited.
     */
    private LinearLayout btImporter;

    /**
     * Used to load the player, check name uniqueness and insert or update on OK.
     */
    BddJoueurs bddJoueurs;

    /**
     * Either MODE_NOUVEAU or MODE_MODIFICATION as read from the intent; it selects both the setup
     * in initAffichage and the save path in onClickOk.
     */
    int mode;

    @Override
    public void initIHM() {
        this.setContentView(R.layout.activity_editer_joueur);
        // Touches outside the window do not close the activity, so an outside tap cannot discard
        // the form.
        this.setFinishOnTouchOutside(false);

        ivPhoto = findViewById(R.id.imageViewPlayerPhoto);
        etNom = findViewById(R.id.editTextName);
        rgSexe = findViewById(R.id.radioGroupSex);
        rbSexeHomme = findViewById(R.id.radioMale);
        rbSexeFemme = findViewById(R.id.radioFemale);
        btImporter = findViewById(R.id.buttonImporter);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // MODE_NOUVEAU creates a player and MODE_MODIFICATION edits an existing one; any other
        // value leaves leJoueur null.
        mode = this.getIntent().getIntExtra(EXTRA_MODE, MODE_NOUVEAU);
        bddJoueurs = new BddJoueurs(this);

        switch (mode) {
            // Création de joueur
            case MODE_NOUVEAU:
                // Placeholder with an empty name and SEXE_HOMME; onClickOk overwrites both from
                // the form before the insert.
                leJoueur = new Joueur("", Joueur.SEXE_HOMME);
                break;
            // Modification joueur
            case MODE_MODIFICATION:
                // The id extra falls back to -1 when absent; if no player comes back, the activity
                // finishes.
                leJoueur = bddJoueurs.getJoueur(getIntent().getIntExtra(EXTRA_ID_JOUEUR, -1));
                if (leJoueur == null)
                    this.finish();
                break;
        }
    }

    @Override
    public void initAffichage() {
        // In MODE_NOUVEAU the form keeps its layout defaults and the import control stays visible.
        if (mode == MODE_MODIFICATION) {
            etNom.append(leJoueur.getNom());

            // Sexe : 0 = femme, 1 = homme
            if (leJoueur.getSexe() == Joueur.SEXE_FEMME)
                rgSexe.check(rbSexeFemme.getId());
            else
                rgSexe.check(rbSexeHomme.getId());

            // A stored photo wins; without one, the placeholder icon follows the sex, as in the
            // sex listener.
            if (leJoueur.getBmp() != null)
                ivPhoto.setImageBitmap(leJoueur.getBmp());
            else {
                if (leJoueur.getSexe() == Joueur.SEXE_FEMME)
                    ivPhoto.setImageResource(R.drawable.ic_femme);
                else
                    ivPhoto.setImageResource(R.drawable.ic_homme);
            }

            btImporter.setVisibility(View.GONE);
        }
    }

    @Override
    public void initActions() {
        // Keeps leJoueur's sex in step with the radio group, so picking female changes the
        // player's sex at once.
        rgSexe.setOnCheckedChangeListener((group, checkedId) -> {
            int sexe = Joueur.SEXE_HOMME;
            if (checkedId == R.id.radioFemale)
                sexe = Joueur.SEXE_FEMME;
            leJoueur.setSexe(sexe);
            // A chosen photo is kept; only the default icon depends on sex, so with no photo,
            // picking female shows ic_femme at once.
            if (leJoueur.getBmp() == null) {
                if (leJoueur.getSexe() == Joueur.SEXE_FEMME)
                    ivPhoto.setImageResource(R.drawable.ic_femme);
                else
                    ivPhoto.setImageResource(R.drawable.ic_homme);
            }
        });
    }

    /**
     * Méthode appelée lors d'un clic sur le bouton annuler
     *
     * @param v la vue
     */

    public void onClickAnnuler(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Méthode appelée lors d'un clic sur le bouton OK
     *
     * @param v la vue
     */

    public void onClickOk(View v) {
        // Both branches reject an empty name and a name already in the base, showing an error and
        // leaving the activity open. On success they save, return the id with RESULT_OK and
        // finish.
        switch (mode) {
            case MODE_NOUVEAU:

                if (etNom.getText().toString().isEmpty())
                    afficherErreur(getString(R.string.toast_nom_joueur_vide));
                else if (bddJoueurs.isNameExist(etNom.getText().toString()))
                    afficherErreur(getString(R.string.toast_nom_joueur_existe_deja));
                else {
                    leJoueur.setNom(etNom.getText().toString());
                    // Sex is read again from the checked button rather than trusting the listener,
                    // so the saved value matches the screen even when no change event fired.
                    if (rgSexe.getCheckedRadioButtonId() == rbSexeFemme.getId())
                        leJoueur.setSexe(Joueur.SEXE_FEMME);
                    else
                        leJoueur.setSexe(Joueur.SEXE_HOMME);

                    // insertJoueur returns a long row id, narrowed to int for the int extra the
                    // caller reads.
                    int idJoueur = (int) bddJoueurs.insertJoueur(leJoueur);

                    Intent retour = new Intent();
                    retour.putExtra(EXTRA_ID_JOUEUR, idJoueur);
                    setResult(RESULT_OK, retour);
                    finish();
                }
                break;
            case MODE_MODIFICATION:

                if (etNom.getText().toString().isEmpty())
                    afficherErreur(getString(R.string.toast_nom_joueur_vide));
                else if (!etNom.getText().toString().equals(leJoueur.getNom()) && bddJoueurs.isNameExist(etNom.getText().toString()))
                    afficherErreur(getString(R.string.toast_nom_joueur_existe_deja));
                else {

                    leJoueur.setNom(etNom.getText().toString());
                    if (rgSexe.getCheckedRadioButtonId() == rbSexeFemme.getId())
                        leJoueur.setSexe(Joueur.SEXE_FEMME);
                    else
                        leJoueur.setSexe(Joueur.SEXE_HOMME);

                    bddJoueurs.updateJoueur(leJoueur);

                    Intent retour = new Intent();
                    // The existing id is returned, so the caller gets the same extra as after an
                    // insert.
                    retour.putExtra(EXTRA_ID_JOUEUR, leJoueur.getID());
                    setResult(RESULT_OK, retour);
                    finish();
                }
                break;
        }
    }

    /**
     * Méthode appelée lors d'un clic sur le bouton Importer contact
     *
     * @param v la vue
     */

    public void onClickImporter(View v) {
        importerContact();
    }

    /**
     * Méthode appelée lors d'un clic sur la photo du joueur
     *
     * @param v la vue
     */

    public void onClickPhotoJoueur(View v) {

        // Hides the keyboard before the photo menu opens over the form.
        cacherClavier();

        int[] screenPos = new int[2];
        v.getLocationOnScreen(screenPos);

        MenuPhoto.newInstance().show(this.getSupportFragmentManager(), "menu");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes (gallery, camera, contact) match those given to
        // startActivityForResult. Any result other than RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        //Si tout s'est bien passé
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery pick: the returned content Uri is resolved through MediaStore's DATA
                // column to a file path, which scalePicture loads at the taille_logo pixel size.
                case INTENT_CHARGER_PHOTO:
                    if (data != null) {
                        // Récupérer la source
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            // Récupérer le chemin de l'image
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};

                            // Envoi la requete
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                                cursor.close();

                                Bitmap bmp = scalePicture(picturePath, getResources().getDimensionPixelSize(R.dimen.taille_logo));

                                // A null bitmap leaves the current photo and player unchanged.
                                if (bmp != null) {
                                    // Affectation de l'image
                                    leJoueur.setBmp(bmp);
                                    ivPhoto.setImageBitmap(leJoueur.getBmp());
                                }
                            }
                        }
                    }
                    break;
                case INTENT_PRENDRE_PHOTO:
                    if (data != null) {
                        // With no output Uri given to ACTION_IMAGE_CAPTURE, the camera returns
                        // only a small bitmap under the "data" extra, which is then scaled to the
                        // logo size.
                        Bitmap src = (Bitmap) data.getExtras().get("data");
                        Bitmap bmp = scalePicture(src, getResources().getDimensionPixelSize(R.dimen.taille_logo));
                        leJoueur.setBmp(bmp);
                        ivPhoto.setImageBitmap(leJoueur.getBmp());
                    }
                    break;
                case INTENT_IMPORTER_CONTACT:
                    if (data != null) {
                        Uri contactUri = data.getData();
                        if (contactUri != null) {

                            // Clearing first makes the contact name replace whatever was typed. An
                            // empty name from getContactName leaves the field blank, which
                            // onClickOk then rejects.
                            etNom.setText("");
                            etNom.append(getContactName(contactUri));

                            // A contact without a photo gives null, keeping the current picture.
                            Bitmap bmp = getContactPhoto(contactUri, getResources().getDimensionPixelSize(R.dimen.taille_logo));

                            if (bmp != null) {
                                // Affectation de l'image
                                leJoueur.setBmp(bmp);
                                ivPhoto.setImageBitmap(leJoueur.getBmp());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads a contact's photo in two queries: first PHOTO_ID from the contact row, then the
     * Photo.PHOTO blob from the Data row with that id. The blob is decoded and passed to
     * scalePicture with taille, and null is returned when no blob is read.
     */
    public Bitmap getContactPhoto(Uri uri, int taille) {

        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(uri, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_ID}, null, null, null);

        int photoId = 0;

        if (cursor != null) {
            if (cursor.moveToFirst())
                photoId = cursor.getInt(1);
        }

        // Closing is kept apart from reading, so a cursor with no row is closed too.
        if (cursor != null) {
            cursor.close();
        }

        Uri photoUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);

        Cursor cursorPhoto = contentResolver.query(photoUri, new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO}, null, null, null);

        byte[] photo = null;

        if (cursorPhoto != null) {
            if (cursorPhoto.moveToFirst())
                photo = cursorPhoto.getBlob(0);
        }

        if (cursorPhoto != null) {
            cursorPhoto.close();
        }

        if (photo != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            return scalePicture(bitmap, taille);
        } else
            return null;
    }

    /**
     * Returns the contact's DISPLAY_NAME, or "" when the query gives no cursor or no row.
     */
    String getContactName(Uri uri) {
        Cursor cursor = getContentResolver().query(uri,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);

        String name = "";
        if (cursor != null) {
            if (cursor.moveToFirst())
                name = cursor.getString(0);
        }

        if (cursor != null) {
            cursor.close();
        }
        return name;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each permission code (contacts, camera, storage) starts the matching request once
        // granted, otherwise shows a toast.
        switch (requestCode) {
            case REQUEST_CONTACT_PERMISSIONS: {
                // grantResults is empty when the request was interrupted, hence the length test
                // before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), INTENT_IMPORTER_CONTACT);
                else
                    Toast.makeText(this, getString(R.string.toast_acces_contact_refuse), Toast.LENGTH_SHORT).show();

                break;
            }
            case REQUEST_CAMERA_PERMISSIONS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), INTENT_PRENDRE_PHOTO);
                else
                    Toast.makeText(this, getString(R.string.toast_acces_camera_refuse), Toast.LENGTH_SHORT).show();
                break;
            }

            case REQUEST_FILE_PERMISSIONS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), INTENT_CHARGER_PHOTO);
                else
                    Toast.makeText(this, getString(R.string.toast_acces_fichier_refuse), Toast.LENGTH_SHORT).show();
                break;
            }

            default: {
                // Request codes not handled here go to the inherited handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    /**
     * Opens the contact picker when READ_CONTACTS is granted. Otherwise the permission is asked
     * with REQUEST_CONTACT_PERMISSIONS and the picker is opened later from
     * onRequestPermissionsResult.
     */
    private void importerContact() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            // When the system reports no rationale is needed, a CustomDialog with
            // msg_acces_contact is shown first, and its positive button makes the request.
            // Otherwise the request is made directly. In both cases the picker opens later from
            // onRequestPermissionsResult.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {

                CustomDialog.Builder customBuilder = new
                        CustomDialog.Builder(this);
                customBuilder.setMessage(getString(R.string.msg_acces_contact));
                customBuilder.setCancelable(true);
                customBuilder.setPositiveButton((dialog, which) ->
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                REQUEST_CONTACT_PERMISSIONS));
                customBuilder.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        REQUEST_CONTACT_PERMISSIONS);
            }
        } else {
            // Permission already held: the contact picker opens now, and its result comes back as
            // INTENT_IMPORTER_CONTACT.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), INTENT_IMPORTER_CONTACT);
        }
    }

    /**
     * Same flow as importerContact with CAMERA and INTENT_PRENDRE_PHOTO.
     */
    public void prendrePhoto() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {

                CustomDialog.Builder customBuilder = new
                        CustomDialog.Builder(this);
                customBuilder.setMessage(getString(R.string.msg_acces_camera));
                customBuilder.setCancelable(true);
                customBuilder.setPositiveButton((dialog, which) ->
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_CAMERA_PERMISSIONS));
                customBuilder.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSIONS);
            }
        } else {
            // No EXTRA_OUTPUT is set, so the result carries the thumbnail read in
            // onActivityResult.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), INTENT_PRENDRE_PHOTO);
        }
    }

    /**
     * Same flow as importerContact with READ_EXTERNAL_STORAGE and INTENT_CHARGER_PHOTO.
     */
    public void choisirPhoto() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

                CustomDialog.Builder customBuilder = new
                        CustomDialog.Builder(this);
                customBuilder.setMessage(getString(R.string.msg_acces_file));
                customBuilder.setCancelable(true);
                customBuilder.setPositiveButton((dialog, which) ->
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUEST_FILE_PERMISSIONS));
                customBuilder.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_FILE_PERMISSIONS);
            }
        } else {
            // Opens the external image picker; the chosen Uri comes back as INTENT_CHARGER_PHOTO.
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), INTENT_CHARGER_PHOTO);
        }
    }

    /**
     * Activity.onTouchEvent only gets touches that no view consumed. A press inside the name
     * field's visible rectangle goes to the default handling; every other touch hides the keyboard
     * and is reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Rect nomRect = new Rect();
        etNom.getGlobalVisibleRect(nomRect);
        if (nomRect.contains((int) event.getX(), (int) event.getY()) && event.getAction() == MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(event);
        else {
            cacherClavier();
            return true;
        }
    }
}
