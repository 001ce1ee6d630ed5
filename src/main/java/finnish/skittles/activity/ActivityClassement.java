/*
 * Lists the players read from BddJoueurs, ranked by one of five criteria the user picks from
 * header cards. A ChargerJoueurs task reads the players on the thread pool, sorts them with the
 * comparator matching the shared tri field, and builds the adapter and layout manager. Back on the
 * UI thread it attaches them and shows either the list or the empty message. Header clicks re-sort
 * joueurs in place and move the highlight colour between cards, but only once the task held in
 * thread has finished. Results from the edit, stats or delete screens start a fresh load, while a
 * return from INTENT_JOUER closes this screen.
 */
package finnish.skittles.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.adapter.AdapterClassement;
import finnish.skittles.game.Joueur;
import finnish.skittles.menu.MenuJoueur;
import finnish.skittles.menu.MenuLegendeClassement;
import finnish.skittles.sqlite.BddJoueurs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Activité qui répertorie le classement des joueurs.<br />
 * POJO rempli par la méthode onCreate.<br />
 *      Un menu onglet : <br />
 *          Un bouton tri_joue<br />
 *          Un bouton tri_victoire<br />
 *          Un bouton tri_defaite<br />
 *          Un bouton tri_moyenne<br />
 *          Un bouton tri_pourcent_rate<br />
 *      Une liste de joueurs<br />
 *      Un affichage si la liste est vide<br />
 *      Un affichage quand la liste est en cours de remplissage<br />
 *      Un bouton boutonPrecedent<br />
 *      Un bouton legende à droite de l'en-tête<br />
 */
public class ActivityClassement extends MesActivity {
    /**
     * Header cards, one per TRI_ constant; the click handlers paint the active one colorAccent and
     * the previous one colorPrimary through changeBtColor.
     */
    private CardView btJoue;
    private CardView btVictoire;
    private CardView btDefaite;
    private CardView  btMoyenne;
    private CardView btPourcent;
    private LinearLayout llChargement;
    private LinearLayout llListeVide;
    /**
     * Replaced by each load with the list returned by BddJoueurs; header clicks sort it in place
     * and onClickJoueur indexes it by row position.
     */
    protected ArrayList<Joueur> joueurs;
    private ImageButton btPrecedent;
    private RecyclerView lvJoueurs;
    private AdapterClassement adapterJoueur;
    private RecyclerView.LayoutManager mLayoutManager;
    private BddJoueurs bddJoueurs;
    /**
     * Current criterion, one of the TRI_ constants; the loader reads it to pick its comparator and
     * changeBtColor uses it to find the highlighted card.
     */
    int tri;

    // Les différente variable de tri à appliquer
    static final int TRI_JOUE = 0;
    static final int TRI_VICTOIRE = 1;
    static final int TRI_DEFAITE = 2;
    static final int TRI_MOYENNE = 3;
    static final int TRI_POURCENT_RATE = 4;
    
    /**
     * Latest load task; header clicks compare its status with FINISHED and onDestroy cancels it.
     */
    protected AsyncTask thread;

    @Override
    public void initIHM()
    {
        overridePendingTransition(R.anim.entre_a_droite, R.anim.sort_a_gauche);
        setContentView(R.layout.activity_classement);
        btPrecedent = findViewById(R.id.imageButtonPrecedent);
        btJoue = findViewById(R.id.buttonJoue);
        btVictoire = findViewById(R.id.buttonVictoire);
        btDefaite = findViewById(R.id.buttonDefaite);
        btMoyenne = findViewById(R.id.buttonMoyenne);
        btPourcent = findViewById(R.id.buttonRate);
        lvJoueurs = findViewById(R.id.listViewJoueurs);
        llListeVide = findViewById(R.id.aucunJoueur);
        llChargement = findViewById(R.id.chargement);
    }

    @Override
    public void initVariable(Bundle savedInstanceState)
    {
        bddJoueurs = new BddJoueurs(this);
        // Victories is the starting criterion, so the first load sorts with VictoireComparator.
        tri = TRI_VICTOIRE;
        // Runs on the shared thread pool rather than the serial default executor, so this load
        // does not queue behind other AsyncTasks.
        thread = new ChargerJoueurs().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void initActions()
    {
    }

    @Override
    public void initAffichage()
    {
    }

    /**
     * Closes with the slide opposite to the one played on entry in initIHM.
     */
    public void onClickPrecedent(View view)
    {
        finish();
        overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
    }

    public void onClickTriJoue(View view)
    {
        // Clicking the header that is already active does nothing, so the list is not sorted
        // again; nor does any header while a load runs, since the loader fills and sorts the list.
        if(tri != TRI_JOUE && thread.getStatus() == AsyncTask.Status.FINISHED)
        {
            // The old card is reset before tri changes, because changeBtColor picks the card from
            // the tri value it is given.
            changeBtColor(tri, R.color.colorPrimary);
            tri = TRI_JOUE;
            changeBtColor(tri, R.color.colorAccent);
            // Sorts joueurs in place, then notifyDataSetChanged redraws every row, since any of
            // them may have moved.
            Collections.sort(joueurs, new MatchComparator());
            adapterJoueur.notifyDataSetChanged();
        }
    }

    public void onClickTriVistoire(View view)
    {
        if(tri != TRI_VICTOIRE && thread.getStatus() == AsyncTask.Status.FINISHED)
        {
            changeBtColor(tri, R.color.colorPrimary);
            tri = TRI_VICTOIRE;
            changeBtColor(tri, R.color.colorAccent);
            Collections.sort(joueurs, new VictoireComparator());
            adapterJoueur.notifyDataSetChanged();
        }
    }

    public void onClickTriDefaite(View view)
    {
        if(tri != TRI_DEFAITE && thread.getStatus() == AsyncTask.Status.FINISHED)
        {
            changeBtColor(tri, R.color.colorPrimary);
            tri = TRI_DEFAITE;
            changeBtColor(tri, R.color.colorAccent);
            Collections.sort(joueurs, new DefaiteComparator());
            adapterJoueur.notifyDataSetChanged();
        }
    }

    public void onClickTriMoyenneScore(View view)
    {
        if(tri != TRI_MOYENNE && thread.getStatus() == AsyncTask.Status.FINISHED)
        {
            changeBtColor(tri, R.color.colorPrimary);
            tri = TRI_MOYENNE;
            changeBtColor(tri, R.color.colorAccent);
            Collections.sort(joueurs, new MoyenneComparator());
            adapterJoueur.notifyDataSetChanged();
        }
    }

    public void onClickTriRate(View view)
    {
        if(tri != TRI_POURCENT_RATE && thread.getStatus() == AsyncTask.Status.FINISHED)
        {
            changeBtColor(tri, R.color.colorPrimary);
            tri = TRI_POURCENT_RATE;
            changeBtColor(tri, R.color.colorAccent);
            Collections.sort(joueurs, new TauxEchecComparator());
            adapterJoueur.notifyDataSetChanged();
        }
    }

    /**
     * Orders by compareVictoire reversed (-1 puts obj1 after obj2), then breaks ties with
     * compareMatch as it stands, compareMoyenne reversed and compareTauxEchec as it stands. Any of
     * these returning a value other than -1, 0 or 1 falls through a break to the final return 0,
     * so only those three values are ranked.
     */
    public static class VictoireComparator implements Comparator<Joueur>
    {

        @Override
        public int compare(Joueur obj1, Joueur obj2)
        {
            switch (obj1.compareVictoire(obj2)){
                case -1:
                    return 1;
                case 0:
                    // Example: compareVictoire gives 0 and compareMatch gives -1, so compare
                    // returns -1 and obj1 comes first.
                    switch (obj1.compareMatch(obj2)){
                        case -1:
                            return -1;
                        case 0:
                            switch (obj1.compareMoyenne(obj2)){
                                case -1:
                                    return 1;
                                case 0:
                                    switch (obj1.compareTauxEchec(obj2)){
                                        case -1:
                                            return -1;
                                        case 0:
                                            return 0;
                                        case 1:
                                            return 1;
                                    }
                                    break;
                                case 1:
                                    return -1;
                            }
                            break;
                        case 1:
                            return 1;
                    }
                    break;
                case 1:
                    return -1;
            }
            return 0;
        }
    }

    /**
     * Orders by compareMatch reversed, then compareVictoire reversed, then compareMoyenne
     * reversed, then compareTauxEchec as it stands; other return values give 0, as in
     * VictoireComparator.
     */
    public static class MatchComparator implements Comparator<Joueur>
    {

        @Override
        public int compare(Joueur obj1, Joueur obj2)
        {
            switch (obj1.compareMatch(obj2)){
                case -1:
                    return 1;
                case 0:
                    switch (obj1.compareVictoire(obj2)){
                        case -1:
                            return 1;
                        case 0:
                            switch (obj1.compareMoyenne(obj2)){
                                case -1:
                                    return 1;
                                case 0:
                                    switch (obj1.compareTauxEchec(obj2)){
                                        case -1:
                                            return -1;
                                        case 0:
                                            return 0;
                                        case 1:
                                            return 1;
                                    }
                                    break;
                                case 1:
                                    return -1;
                            }
                            break;
                        case 1:
                            return -1;
                    }
                    break;
                case 1:
                    return -1;
            }
            return 0;
        }
    }

    /**
     * Orders by compareDefaite reversed. Ties use compareVictoire and compareMoyenne as they stand
     * and compareTauxEchec reversed, which are the opposite tie directions to VictoireComparator
     * for all three keys.
     */
    public static class DefaiteComparator implements Comparator<Joueur>{

        @Override
        public int compare(Joueur obj1, Joueur obj2) {
            // Example: compareDefaite gives 1, so compare returns -1 and obj1 sorts first.
            switch (obj1.compareDefaite(obj2)){
                case -1:
                    return 1;
                case 0:
                    switch (obj1.compareVictoire(obj2)){
                        case -1:
                            return -1;
                        case 0:
                            switch (obj1.compareMoyenne(obj2)){
                                case -1:
                                    return -1;
                                case 0:
                                    switch (obj1.compareTauxEchec(obj2)){
                                        case -1:
                                            return 1;
                                        case 0:
                                            return 0;
                                        case 1:
                                            return -1;
                                    }
                                    break;
                                case 1:
                                    return 1;
                            }
                            break;
                        case 1:
                            return 1;
                    }
                    break;
                case 1:
                    return -1;
            }
            return 0;
        }
    }

    /**
     * Orders by compareMoyenne reversed, then compareVictoire reversed, then compareMatch and
     * compareTauxEchec as they stand.
     */
    public static class MoyenneComparator implements Comparator<Joueur>{

        @Override
        public int compare(Joueur obj1, Joueur obj2) {
            switch (obj1.compareMoyenne(obj2)){
                case -1:
                    return 1;
                case 0:
                    switch (obj1.compareVictoire(obj2)){
                        case -1:
                            return 1;
                        case 0:
                            switch (obj1.compareMatch(obj2)){
                                case -1:
                                    return -1;
                                case 0:
                                    switch (obj1.compareTauxEchec(obj2)){
                                        case -1:
                                            return -1;
                                        case 0:
                                            return 0;
                                        case 1:
                                            return 1;
                                    }
                                    break;
                                case 1:
                                    return 1;
                            }
                            break;
                        case 1:
                            return -1;
                    }
                    break;
                case 1:
                    return -1;
            }
            return 0;
        }
    }

    /**
     * The only comparator whose first key keeps its own direction: compareTauxEchec as it stands,
     * then compareVictoire reversed, compareMatch as it stands and compareMoyenne reversed.
     */
    public static class TauxEchecComparator implements Comparator<Joueur>{

        @Override
        public int compare(Joueur obj1, Joueur obj2) {
            // Example: compareTauxEchec gives 0 and compareVictoire gives 1, so compare returns -1
            // and obj1 sorts first.
            switch (obj1.compareTauxEchec(obj2)){
                case -1:
                    return -1;
                case 0:
                    switch (obj1.compareVictoire(obj2)){
                        case -1:
                            return 1;
                        case 0:
                            switch (obj1.compareMatch(obj2)){
                                case -1:
                                    return -1;
                                case 0:
                                    switch (obj1.compareMoyenne(obj2)){
                                        case -1:
                                            return 1;
                                        case 0:
                                            return 0;
                                        case 1:
                                            return -1;
                                    }
                                    break;
                                case 1:
                                    return 1;
                            }
                            break;
                        case 1:
                            return -1;
                    }
                    break;
                case 1:
                    return 1;
            }
            return 0;
        }
    }

    public void onClickLegende(View view)
    {
        MenuLegendeClassement legendeClassement = MenuLegendeClassement.newInstance();
        legendeClassement.show(getSupportFragmentManager(), "legende");
    }

    public void onClickJoueur(int position, int positionX, int positionY)
    {
        // position indexes joueurs in its current sorted order; the two screen coordinates are
        // passed on unchanged to MenuJoueur.
        MenuJoueur menu = MenuJoueur.newInstance(this.joueurs.get(position), positionX, positionY);
        menu.show(getSupportFragmentManager(), "menu");
    }

    @Override
    protected void onDestroy() {
        // The list is cleared before the load is cancelled. cancel(true) may interrupt a running
        // load, and a cancelled AsyncTask calls onCancelled instead of onPostExecute, so the views
        // are not touched afterwards.
        if(joueurs != null)
            joueurs.clear();
        if(thread != null)
            thread.cancel(true);
        super.onDestroy();
    }

    /**
     * Maps a TRI_ constant to its header card and sets that card's background; any value outside
     * the constants recolours the victory card.
     */
    public void changeBtColor(int idBt, int resColor){
        CardView bt;
        switch (idBt){
            case TRI_JOUE:
                bt = btJoue;
                break;
            case TRI_DEFAITE:
                bt = btDefaite;
                break;
            case TRI_MOYENNE:
                bt = btMoyenne;
                break;
            case TRI_POURCENT_RATE:
                bt = btPourcent;
                break;
            default: //Cela inclut également TRI_VICTOIRE
                bt = btVictoire;
                break;
        }
        bt.setCardBackgroundColor(ContextCompat.getColor(this, resColor));
    }

    @Override
    public void onBackPressed()
    {
        // moveTaskToBack(false) only acts when this activity is the task's root; otherwise the
        // click below closes the screen with the back animation.
        moveTaskToBack(false);
        btPrecedent.performClick();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a pool thread, so
     * views are only touched in the first two. doInBackground reads tri when it runs, so that
     * value decides the sort.
     */
    class ChargerJoueurs extends AsyncTask<Void, Void, Void>{
        @Override
        protected void onPreExecute()
        {
            //Afficher l'icone de chargement et masquer la liste
            llChargement.setVisibility(View.VISIBLE);
            // Both the list and the empty message are hidden, so a reload shows only the loading
            // view until onPostExecute chooses which one to show again.
            llListeVide.setVisibility(View.GONE);
            lvJoueurs.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            // Attaches the adapter and layout manager built off the UI thread; each load replaces
            // them with new instances.
            lvJoueurs.setAdapter(adapterJoueur);
            lvJoueurs.setLayoutManager(mLayoutManager);

            //Masquer l'icone de chargement
            llChargement.setVisibility(View.GONE);

            //Si la liste est vide alors afficher un message
            if(joueurs.isEmpty())
            {
                llListeVide.setVisibility(View.VISIBLE);
                lvJoueurs.setVisibility(View.GONE);
            }
            else
            {
                llListeVide.setVisibility(View.GONE);
                lvJoueurs.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // Replaces joueurs with a new list; header clicks are ignored until this task reaches
            // FINISHED.
            joueurs = bddJoueurs.getJoueurs();

            Comparator comparator;
            switch (tri) {
                case ActivityClassement.TRI_JOUE:
                    comparator = new ActivityClassement.MatchComparator();
                    break;
                case ActivityClassement.TRI_VICTOIRE:
                // default shares the victory branch, so a tri value outside the five constants
                // still sorts by victories, and every path assigns comparator before the sort.
                default:
                    comparator = new ActivityClassement.VictoireComparator();
                    break;
                case ActivityClassement.TRI_DEFAITE:
                    comparator = new ActivityClassement.DefaiteComparator();
                    break;
                case ActivityClassement.TRI_MOYENNE:
                    comparator = new ActivityClassement.MoyenneComparator();
                    break;
                case ActivityClassement.TRI_POURCENT_RATE:
                    comparator = new ActivityClassement.TauxEchecComparator();
                    break;
            }
            Collections.sort(joueurs, comparator);

            //On appelle le manager de l'AdapterJoueur
            mLayoutManager = new LinearLayoutManager(ActivityClassement.this);
            adapterJoueur = new AdapterClassement(ActivityClassement.this, joueurs);

            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the edit, stats and delete request codes with RESULT_OK start a new load.
        if(resultCode == RESULT_OK && (requestCode == INTENT_MODIFIER_JOUEUR
                || requestCode == INTENT_STATS_JOUEUR
                || requestCode == INTENT_SUPPRIMER_JOUEUR)){
            // The new task replaces thread, so header clicks wait for it; onPostExecute then swaps
            // in a fresh adapter built from the reloaded list.
            thread = new ChargerJoueurs().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // INTENT_JOUER closes this screen with RESULT_CANCELED whatever result code came back.
        if(requestCode == INTENT_JOUER){
            // The result goes back to the screen that opened this one.
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.entre_a_gauche, R.anim.sort_a_droite);
        }
    }
}
