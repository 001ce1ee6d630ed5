/*
 * Main menu. It opens four screens through one result launcher. When any of them returns
 * RESULT_OK, it re-reads the finished-game count and the rated flag from shared preferences and
 * shows a rating prompt at every NB_PARTIE_AVANT_NOTE games, until the user accepts once.
 */
package finnish.skittles.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import finnish.skittles.R;
import finnish.skittles.databinding.ActivityMenuPrincipalBinding;
import finnish.skittles.ihm.CustomDialog;

public class ActivityMenuPrincipal extends MesActivity {

    /**
     * Values stored under PARAMETRE_NOTE. A missing key reads as NON_NOTE, so a fresh install
     * counts as not yet rated.
     */
    static final int NOTE = 0;
    static final int NON_NOTE = 1;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. All four menu buttons share it, so a RESULT_OK from any of
     * them runs checkNote.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            checkNote();
        }
    });

    ActivityMenuPrincipalBinding binding;

    /**
     * Copies of the stored values. checkNote reloads both before using them.
     */
    int nbPartie;
    int estNote;

    @Override
    public void initIHM() {
        binding = ActivityMenuPrincipalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        SharedPreferences mesPreferences = getSharedPreferences(PARAMETRES, MODE_PRIVATE);
        // Number of finished games, and whether the app has been rated
        nbPartie = mesPreferences.getInt(PARAMETRE_NB_PARTIE, 0);
        estNote = mesPreferences.getInt(PARAMETRE_NOTE, NON_NOTE);
    }

    @Override
    public void initActions() {
        binding.boutonJouer.setSelected(true);
        binding.boutonClassement.setSelected(true);
        binding.boutonHistorique.setSelected(true);
        binding.boutonApropos.setSelected(true);
    }

    @Override
    public void initAffichage() {
    }

    public void onClickJouer(View v) {
        Intent intent = new Intent(this, ActivityNouvellePartie.class);
        activityResultLauncher.launch(intent);
    }

    public void onClickClassement(View v) {
        Intent intent = new Intent(this, ActivityClassement.class);
        activityResultLauncher.launch(intent);
    }

    public void onClickHistorique(View v) {
        Intent intent = new Intent(this, ActivityHistorique.class);
        activityResultLauncher.launch(intent);
    }

    public void onClickApropos(View v) {
        Intent intent = new Intent(this, ActivityAPropos.class);
        activityResultLauncher.launch(intent);
    }

    public void onClickInfo(View v) {
        // Has no buttons and cannot be cancelled.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(getString(R.string.info));
        builder.setCancelable(false);
        builder.show();
    }

    public void checkNote() {
        // Re-read here because a finished game raises PARAMETRE_NB_PARTIE while this menu is in
        // the background. The fields from initVariable are then stale.
        SharedPreferences mesPreferences = getSharedPreferences(PARAMETRES, MODE_PRIVATE);
        nbPartie = mesPreferences.getInt(PARAMETRE_NB_PARTIE, 0);
        estNote = mesPreferences.getInt(PARAMETRE_NOTE, NON_NOTE);
        // nbPartie > 0 prevents a prompt at 0, since 0 % n == 0. With a threshold of 5, counts 5,
        // 10 and 15 prompt, and 6 does not.
        if (estNote == NON_NOTE && nbPartie > 0 && (nbPartie % NB_PARTIE_AVANT_NOTE) == 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(getString(R.string.msg_note));
            builder.setImageId(R.drawable.ic_logo);
            builder.setPositiveButton((dialog, which) -> {

                try {
                    // Opens the store page through the market URI scheme.
                    // ActivityNotFoundException is thrown when no installed app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=finnish.skittles")));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(ActivityMenuPrincipal.this,
                            "Could not launch Play Store!", Toast.LENGTH_SHORT).show();
                }

                // NOTE is saved even when the store could not be opened, so after one acceptance
                // the prompt never returns.
                SharedPreferences.Editor editor = mesPreferences.edit();
                editor.putInt(PARAMETRE_NOTE, NOTE);
                editor.apply();
            });

            // A negative answer leaves PARAMETRE_NOTE at NON_NOTE, so the prompt comes back at the
            // next multiple.
            builder.setNegativeButton((dialog, which) -> {
            });

            builder.setCancelable(false);
            builder.show();
        }
    }


}
