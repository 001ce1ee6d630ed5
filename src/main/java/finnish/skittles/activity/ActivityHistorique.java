/*
 * Shows the list of finished games, loading it off the main thread. initVariable starts
 * ChargerHisto, which shows the loading panel, builds the history cursor and its AdapterHisto in
 * the background, then attaches the adapter and shows either the grid or the empty panel. The
 * cursor is shared between the task and the activity and is closed by onDestroy, or by onCancelled
 * for a cancelled load. voirPartie opens the results screen for one game id.
 */
package finnish.skittles.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import finnish.skittles.R;
import finnish.skittles.adapter.AdapterHisto;
import finnish.skittles.ihm.AutofitRecyclerView;
import finnish.skittles.sqlite.BddJoueurs;

/**
 * Classe chargée d'afficher la liste des parties terminées
 */

public class ActivityHistorique extends MesActivity {

    private ImageButton btPrecedent;
    private AutofitRecyclerView gvDate;
    private LinearLayout llListeVide;
    private LinearLayout llChargement;
    private BddJoueurs bddJoueurs;
    /**
     * Kept so onDestroy can cancel a load still in progress.
     */
    protected AsyncTask thread;

    /**
     * Written on the worker thread in doInBackground and read on the UI thread in onPostExecute
     * and onDestroy.
     */
    private Cursor cursorHisto;
    private AdapterHisto adapterHisto;

    @Override
    public void initIHM() {
        // Slide-in animation on entry; the back button plays the reverse pair when leaving.
        overridePendingTransition(R.anim.entre_a_droite, R.anim.sort_a_gauche);
        this.setContentView(R.layout.activity_historique);

        btPrecedent = findViewById(R.id.imageButtonPrecedent);
        gvDate = findViewById(R.id.gridViewDate);
        llListeVide = findViewById(R.id.aucunHisto);
        llChargement = findViewById(R.id.chargement);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {

        bddJoueurs = new BddJoueurs(this);

        // THREAD_POOL_EXECUTOR lets this load run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        thread = new ChargerHisto().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void initActions() {
        btPrecedent.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
        });
    }

    @Override
    protected void onDestroy() {
        // Le curseur n'existe pas encore si le chargement n'est pas terminé
        if (cursorHisto != null) {
            cursorHisto.close();
        }
        if (thread != null) {
            // cancel(true) may interrupt doInBackground; onPostExecute is then skipped and
            // onCancelled runs instead.
            thread.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With false, moveTaskToBack only acts when this activity is the task root; the click then
        // finishes with the exit animation.
        moveTaskToBack(false);
        btPrecedent.performClick();
    }

    public void voirPartie(int id) {
        Intent intent = new Intent(this, ActivityResultats.class);
        intent.putExtra(EXTRA_ID_PARTIE, id);
        // INTENT_RESULTAT opens the results of the chosen game.
        this.startActivityForResult(intent, INTENT_RESULTAT);
    }

    @Override
    public void initAffichage() {
    }

    class ChargerHisto extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            llChargement.setVisibility(View.VISIBLE);
            llListeVide.setVisibility(View.GONE);
            gvDate.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the UI thread after doInBackground has returned, so adapterHisto and
            // cursorHisto are set by now.
            gvDate.setAdapter(adapterHisto);

            llChargement.setVisibility(View.GONE);
            // A cursor with no rows shows the empty-history panel instead of the grid.
            if (cursorHisto.getCount() == 0) {
                llListeVide.setVisibility(View.VISIBLE);
                gvDate.setVisibility(View.GONE);
            } else {
                llListeVide.setVisibility(View.GONE);
                gvDate.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A load cancelled by onDestroy skips onPostExecute, so the cursor it made is closed here.
         */
        @Override
        protected void onCancelled() {
            if (cursorHisto != null) {
                cursorHisto.close();
            }
        }

        @Override
        protected Void doInBackground(Void[] params) {
            cursorHisto = bddJoueurs.chargerHisto();
            adapterHisto = new AdapterHisto(ActivityHistorique.this, cursorHisto);
            return null;
        }
    }
}
