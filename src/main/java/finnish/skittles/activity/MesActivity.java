/*
 * Base class for the app's activities. onCreate runs four hooks in a fixed order: bind views,
 * build data, fill views, wire listeners, and each step may rely on the ones before it. It also
 * holds the shared extra keys, request and result codes. Its helpers hide the keyboard, load a
 * photo at a bounded size, and show an error as a centred toast with a vibration.
 */
package finnish.skittles.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MesActivity extends AppCompatActivity {
    public static String TAG = "skittles";
    public static final String PARAMETRES = "parametres";
    public static final String PARAMETRE_NB_PARTIE = "F";
    public static final String PARAMETRE_NOTE = "G";
    public static String EXTRA_MODE = "mode";
    public static String EXTRA_ID_JOUEUR = "joueur_id";
    public static String EXTRA_ID_EQUIPE = "equipe_id";
    public static String EXTRA_ID_PARTIE = "partie_id";
    // REQUEST CODES
    public static final int INTENT_NOUVEAU_JOUEUR = 5;
    public static final int INTENT_MODIFIER_JOUEUR = 6;
    public static final int INTENT_STATS_JOUEUR = 7;
    public static final int INTENT_SUPPRIMER_JOUEUR = 8;
    public static final int INTENT_MODIFIER_EQUIPE = 9;
    public static final int INTENT_CHARGER_PHOTO = 10;
    public static final int INTENT_PRENDRE_PHOTO = 11;
    public static final int INTENT_IMPORTER_CONTACT = 12;
    public static final int INTENT_JOUER = 14;
    public static final int INTENT_RESULTAT = 15;
    public static final int REQUEST_CONTACT_PERMISSIONS = 16;
    public static final int REQUEST_CAMERA_PERMISSIONS = 17;
    public static final int REQUEST_FILE_PERMISSIONS = 18;
    public static final int MODE_NOUVEAU = 0;
    public static final int MODE_MODIFICATION = 1;
    /**
     * Custom result code used by the results screen to ask for a rematch. It differs from
     * RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static int RESULT_REVANCHE = 3;
    public static int NB_PARTIE_AVANT_NOTE = 5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIHM();
        // savedInstanceState is passed through so a subclass can tell a first creation (null) from
        // a re-creation.
        initVariable(savedInstanceState);
        initAffichage();
        initActions();
    }

    public abstract void initIHM();

    public abstract void initVariable(Bundle savedInstanceState);

    public abstract void initAffichage();

    public abstract void initActions();

    public void cacherClavier() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns null for a target size of 0. The first decode reads only the dimensions. If either
     * side exceeds taille, the file is decoded again with inSampleSize set to the smaller ratio:
     * 3000x2000 with taille 500 gives min(6, 4) = 4, which decodes at 750x500. The bitmap and path
     * then go to ExifUtil.rotateBitmap.
     */
    Bitmap scalePicture(String path, int taille) {
        if (taille == 0) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Will give you dimensions without allocating memory:
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int mWidth = options.outWidth;
        int mHeight = options.outHeight;
        Bitmap bmp;

        if (mHeight > taille || mWidth > taille) {
            // Then read the scaled version:
            int fact = Math.min(mWidth / taille, mHeight / taille);
            options.inJustDecodeBounds = false;
            options.inSampleSize = fact;
            options.inPurgeable = true;
            bmp = BitmapFactory.decodeFile(path, options);
        } else { // Image assez petite, on la charge telle quelle.
            bmp = BitmapFactory.decodeFile(path);
        }

        return ExifUtil.rotateBitmap(path, bmp);
    }

    /**
     * When either side exceeds taille, this forces a square taille x taille bitmap, so non-square
     * images change proportions. Smaller images come back unchanged.
     */
    Bitmap scalePicture(Bitmap bmp, int taille) {
        if (taille == 0) {
            return null;
        }

        int mWidth = bmp.getWidth();
        int mHeight = bmp.getHeight();

        if (mHeight > taille || mWidth > taille) {
            //On définit une image carré directement
            bmp = Bitmap.createScaledBitmap(bmp, taille, taille, false);
        }

        return bmp;
    }

    public void afficherErreur(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Fait vibrer le téléphone :
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(300);
    }
}
