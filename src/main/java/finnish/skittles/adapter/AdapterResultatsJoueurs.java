/*
 * Lists one card per team in a game's results, each showing that team's first player: photo or
 * default icon, sex-coloured name, team total, state marks and per-game statistics. Each bind
 * builds a nested horizontal AdapterResultatsScores for the same team and player 0, so one
 * Resultats object feeds both list levels. The card colour depends only on the row position: first
 * green, last red, others grey. A display-mode field decides whether the statistics panel or the
 * throw-icon panel is visible, and setTypeAffichage changes it for rows bound after the call.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityResultats;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;
import finnish.skittles.ihm.CustomLinearLayoutManager;

public class AdapterResultatsJoueurs extends RecyclerView.Adapter<AdapterResultatsJoueurs.ViewHolder>{

    Resultats partie;
    Context context;
    /**
     * Display mode, compared against ActivityResultats.AFFICHAGE_STATS and AFFICHAGE_SCORES; any
     * other value leaves both panels as the layout inflated them.
     */
    int typeAffichage;

    public AdapterResultatsJoueurs(Context context, Resultats partie, int typeAffichage) {
        this.context = context;
        this.partie = partie;
        this.typeAffichage = typeAffichage;
    }

    @Override
    public AdapterResultatsJoueurs.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_stats_joueurs, viewGroup, false);

        return new ViewHolder(context, v);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i){

        // A fresh nested adapter is created on every bind, always for player index 0 of team i, so
        // each card shows only the first player's throws even when the team holds more players.
        viewHolder.monAdapter = new AdapterResultatsScores(context, partie, i, 0);
        // The holder's own layout manager is reattached on each rebind; it is made once per holder
        // because a RecyclerView layout manager can serve only one RecyclerView at a time.
        viewHolder.lvScore.setLayoutManager(viewHolder.mLayoutManager);
        viewHolder.lvScore.setAdapter(viewHolder.monAdapter);
        viewHolder.tvTotal.setText(String.valueOf(partie.getEquipe(i).getScore()));
        // A stored bitmap takes priority; without one, the default icon is chosen from the
        // player's sex.
        if(partie.getEquipe(i).getJoueur(0).getBmp() != null)
            viewHolder.ivPhoto.setImageBitmap(partie.getEquipe(i).getJoueur(0).getBmp());
        else{
            switch(partie.getEquipe(i).getJoueur(0).getSexe()){
                case Joueur.SEXE_FEMME :
                    viewHolder.ivPhoto.setImageResource(R.drawable.ic_femme);
                    break;
                case Joueur.SEXE_HOMME :
                    viewHolder.ivPhoto.setImageResource(R.drawable.ic_homme);
                    break;
            }
        }
        viewHolder.tvNomJoueur.setText(partie.getEquipe(i).getJoueur(0).getNom());
        switch(partie.getEquipe(i).getJoueur(0).getSexe()){
            case Joueur.SEXE_FEMME :
                viewHolder.tvNomJoueur.setTextColor(ContextCompat.getColor(context, R.color.md_pink_700));
                break;
            case Joueur.SEXE_HOMME :
                viewHolder.tvNomJoueur.setTextColor(ContextCompat.getColor(context, R.color.md_blue_700));
                break;
        }

        // Position alone sets the card colour: with 4 teams, row 0 is green, rows 1 and 2 grey,
        // row 3 red; with a single team the first test wins, so the only row is green.
        if(i == 0)
            viewHolder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_green_300));
        else if(i == partie.getNbEquipe()-1)
            viewHolder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_red_300));
        else
            viewHolder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_400));

        // This runs after the sex-based colour, so an eliminated player's grey text replaces pink
        // or blue; the normal and penalty states reset the background to 0 so a recycled holder
        // drops a strike left from an earlier row.
        switch(partie.getEquipe(i).getJoueur(0).getEtat()){
            case Joueur.ETAT_JOUEUR_NORMAL :
                viewHolder.tvNomJoueur.setBackgroundResource(0);
                viewHolder.tvGage.setVisibility(View.GONE);
                break;
            case Joueur.ETAT_JOUEUR_GAGE :
                viewHolder.tvNomJoueur.setBackgroundResource(0);
                viewHolder.tvGage.setVisibility(View.VISIBLE);
                // The penalty label is looked up by resource name built from the game's penalty
                // type plus one, e.g. type 0 reads the string named penalite1, then wrapped in
                // parentheses.
                String texteGage = "("+context.getResources().getString(context.getResources().getIdentifier("penalite"+(partie.getTypeGage()+1), "string", context.getPackageName())) + ")";
                viewHolder.tvGage.setText(texteGage);
                break;
            case Joueur.ETAT_JOUEUR_ELIMINE :
                viewHolder.tvNomJoueur.setBackgroundResource(R.drawable.bg_strike);
                viewHolder.tvNomJoueur.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                viewHolder.tvGage.setVisibility(View.GONE);
                break;
        }
        // Only the total's colour follows the team state: black for a normal team, dark blue for a
        // winning one.
        switch(partie.getEquipe(i).getEtat()){
            case Equipe.ETAT_EQUIPE_NORMAL :
                viewHolder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                break;
            case Equipe.ETAT_EQUIPE_GAGNE :
                viewHolder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_blue_900));
                break;
        }

        // These statistics come from player 0 only, each prefixed with ": ".
        viewHolder.tvTir.setText(": "+partie.getEquipe(i).getJoueur(0).getNbTir());
        viewHolder.tvTotalJoueur.setText(": "+partie.getEquipe(i).getJoueur(0).getTotalPartie());
        viewHolder.tvMoyenne.setText(": "+partie.getEquipe(i).getJoueur(0).getScoreMoyPartie());
        viewHolder.tvRate.setText(": "+partie.getEquipe(i).getJoueur(0).getNbTirRatePartie());

        // Exactly one of the two panels is shown, chosen from the current display mode.
        switch(typeAffichage) {
            case ActivityResultats.AFFICHAGE_STATS:
                viewHolder.llStats.setVisibility(View.VISIBLE);
                viewHolder.llScores.setVisibility(View.GONE);
                break;
            case ActivityResultats.AFFICHAGE_SCORES:
                viewHolder.llStats.setVisibility(View.GONE);
                viewHolder.llScores.setVisibility(View.VISIBLE);
                break;
        }
    }

    public int getItemCount() {
        // One row per team, so team indices 0 to getNbEquipe()-1 map directly to adapter
        // positions.
        return partie.getNbEquipe();
    }

    /**
     * Holds the looked-up views of one card plus its own horizontal layout manager for the nested
     * throw list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public CardView fond;
        public TextView tvTotal, tvNomJoueur, tvGage, tvTir, tvTotalJoueur, tvMoyenne, tvRate;
        public ImageView ivPhoto;
        public LinearLayout llScores, llStats;
        public RecyclerView lvScore;
        public RecyclerView.LayoutManager mLayoutManager;
        /**
         * Nested adapter of the latest bind, replaced each time the holder is rebound.
         */
        AdapterResultatsScores monAdapter;

        public ViewHolder(Context context, View itemView){
            super(itemView);

            fond = itemView.findViewById(R.id.fondJoueur);
            tvTotal = itemView.findViewById(R.id.total);
            ivPhoto = itemView.findViewById(R.id.imageViewPhoto);
            tvNomJoueur = itemView.findViewById(R.id.nomJoueur);
            tvGage = itemView.findViewById(R.id.textViewGage);
            tvTir = itemView.findViewById(R.id.textViewNbTir);
            tvTotalJoueur = itemView.findViewById(R.id.textViewTotalJoueur);
            tvMoyenne = itemView.findViewById(R.id.textViewMoyenne);
            tvRate = itemView.findViewById(R.id.textViewRate);
            llScores = itemView.findViewById(R.id.viewScores);
            llStats = itemView.findViewById(R.id.viewStats);
            lvScore = itemView.findViewById(R.id.listViewScores);
            mLayoutManager = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
    }

    /**
     * Only the field changes; rows already bound keep their visible panel until they are bound
     * again.
     */
    public void setTypeAffichage(int typeAffichage){
        this.typeAffichage = typeAffichage;
    }
}
