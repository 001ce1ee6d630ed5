/*
 * Edits one team, taken from the Jeu singleton by the EXTRA_ID_EQUIPE extra: its name in a text
 * field and its colour in a spinner. The spinner lists the team's current colour first, then the
 * colours Jeu reports as available. OK checks the name, renames the team, changes its colour only
 * when another entry is chosen, and closes with RESULT_OK, while cancel closes with
 * RESULT_CANCELED. Touches outside the name field hide the keyboard.
 */
package finnish.skittles.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import finnish.skittles.R;
import finnish.skittles.adapter.AdapterCouleurs;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;

import java.util.ArrayList;

/**
 * Activité qui permet de changer le nom et la couleur principale d'une équipe.<br />
 * POJO rempli par la méthode onCreate.<br />
 *      Un champ editNom<br />
 *      Un champ spinnerCouleurs<br />
 *      Deux boutons boutonOk et boutonAnnuler<br />
 * Une activité finissant normalement modifie l'équipe stockée dans Jeu.<br />
 */
public class ActivityEditerEquipe extends MesActivity {
    private EditText etNom;
    private Spinner spCouleur;

    private ImageButton btOk;
    private ImageButton btAnnuler;

    private ArrayList<Integer> listeCouleurs;
    private Jeu partie;
    int idEquipe;
    private Equipe uneEquipe;
    AdapterCouleurs adapter;

    @Override
    public void initIHM()
    {
        setContentView(R.layout.activity_editer_equipe);
        // Keeps the window open when the user touches outside it, so only OK or cancel close it.
        this.setFinishOnTouchOutside(false);
        etNom = findViewById(R.id.editTextName);
        spCouleur = findViewById(R.id.spinnerCouleurs);
        btOk = findViewById(R.id.imageButtonOk);
        btAnnuler = findViewById(R.id.imageButtonAnnuler);
    }

    @Override
    public void initVariable(Bundle savedInstanceState)
    {
        partie = Jeu.getInstance(this);

        idEquipe = getIntent().getExtras().getInt(EXTRA_ID_EQUIPE);
        uneEquipe = partie.getEquipe(idEquipe);

        listeCouleurs = new ArrayList<Integer>();
        // Position 0 holds the current colour, which is why OK skips changerCouleur when position
        // 0 is selected.
        listeCouleurs.add(uneEquipe.getColor());
        listeCouleurs.addAll(partie.getLesCouleursDispo());

        adapter = new AdapterCouleurs(listeCouleurs, this);
    }

    @Override
    public void initActions()
    {
        btOk.setOnClickListener(v -> {
            if(etNom.getText().toString().isEmpty()) {
                afficherErreur(getString(R.string.toast_nom_equipe_vide));
            }
            else if(!etNom.getText().toString().equals(uneEquipe.getName()) && partie.isNomEquipeExiste(etNom.getText().toString())) {
                afficherErreur(getString(R.string.toast_nom_equipe_existe_deja));
            }
            else {
                // The name is set before the colour change, and only after both checks above pass.
                uneEquipe.setName(etNom.getText().toString());
                if (spCouleur.getSelectedItemPosition() != 0)
                    partie.changerCouleur(idEquipe, uneEquipe.getColor(), (Integer) spCouleur.getSelectedItem());

                setResult(RESULT_OK);
                finish();
            }
        });

        btAnnuler.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void initAffichage()
    {
        // append leaves the cursor after the existing name.
        etNom.append(uneEquipe.getName());

        spCouleur.setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rectangle = new Rect();
        etNom.getGlobalVisibleRect(rectangle);
        // A press that starts inside the name field keeps the default handling; any other event
        // hides the keyboard and is consumed.
        if(rectangle.contains((int) event.getX(),(int) event.getY()) && event.getAction()==MotionEvent.ACTION_DOWN){
            return super.onTouchEvent(event);
        }
        cacherClavier();

        return true;
    }
}
