/*
 * Shows an information screen that slides in from the right; its back button closes it with the
 * mirror slide, and the system back key is sent through that same button.
 */
package finnish.skittles.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import finnish.skittles.R;

/**
 * Activité affichant des informations.<br />
 * POJO rempli par la méthode onCreate.<br />
 *      Un bouton boutonPrecedent<br />
 */
public class ActivityAPropos extends MesActivity {

    /**
     * Bouton boutonPrecedent.
     */
    private ImageButton btPrecedent;

    @Override
    public void initIHM()
    {
        overridePendingTransition(R.anim.entre_a_droite, R.anim.sort_a_gauche);
        setContentView(R.layout.activity_a_propos);
        btPrecedent = findViewById(R.id.imageButtonPrecedent);
    }

    @Override
    public void initVariable(Bundle savedInstanceState)
    {
    }

    @Override
    public void initActions()
    {
        btPrecedent.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
        });
    }

    @Override
    public void initAffichage()
    {
    }

    @Override
    public void onBackPressed()
    {
        // moveTaskToBack(false) only moves the task when this activity is its root; otherwise it
        // does nothing and the click below closes the screen with its exit animation.
        moveTaskToBack(false);
        btPrecedent.performClick();
    }
}
