/*
 * Lists every player of one team in a game's results, one row per player, with photo or default
 * icon, sex-coloured name, penalty or elimination marks and per-game statistics. The team is
 * resolved once in the constructor from its position in Resultats, and that position is passed
 * with each row index to a nested AdapterResultatsScores showing that player's throws
 * horizontally. The display mode given at construction selects either the statistics panel or the
 * scores panel for every row, and this adapter offers no setter to change it.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityResultats;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;
import finnish.skittles.ihm.CustomLinearLayoutManager;

public class AdapterResultatsJoueursEquipe extends RecyclerView.Adapter<AdapterResultatsJoueursEquipe.ViewHolder>{

    Equipe equipe;
    Resultats partie;
    Context context;
    /**
     * positionEquipe is kept beside the resolved team because the nested score adapter looks the
     * team up again by index.
     */
    int positionEquipe, typeAffichage;

    public AdapterResultatsJoueursEquipe(Context context, Resultats partie, int positionEquipe, int typeAffichage) {
        this.context = context;
        this.partie = partie;
        this.equipe = partie.getEquipe(positionEquipe);
        this.positionEquipe = positionEquipe;
        this.typeAffichage = typeAffichage;
    }

    @Override
    public AdapterResultatsJoueursEquipe.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_stats_joueurs_equipe, viewGroup, false);

        return new ViewHolder(context, v);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i){

        // Each bind creates a new throw adapter for player i of this team and reattaches the
        // holder's own layout manager, which can belong to only one RecyclerView.
        viewHolder.monAdapter = new AdapterResultatsScores(context, partie, positionEquipe, i);
        viewHolder.lvScore.setLayoutManager(viewHolder.mLayoutManager);
        viewHolder.lvScore.setAdapter(viewHolder.monAdapter);
        // A stored bitmap takes priority; otherwise the default icon follows the player's sex.
        if(equipe.getJoueur(i).getBmp() != null)
            viewHolder.ivPhoto.setImageBitmap(equipe.getJoueur(i).getBmp());
        else{
            switch(equipe.getJoueur(i).getSexe()){
                case Joueur.SEXE_FEMME :
                    viewHolder.ivPhoto.setImageResource(R.drawable.ic_femme);
                    break;
                case Joueur.SEXE_HOMME :
                    viewHolder.ivPhoto.setImageResource(R.drawable.ic_homme);
                    break;
            }
        }
        viewHolder.tvNom.setText(equipe.getJoueur(i).getNom());
        switch(equipe.getJoueur(i).getSexe()){
            case Joueur.SEXE_FEMME :
                viewHolder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_pink_700));
                break;
            case Joueur.SEXE_HOMME :
                viewHolder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_blue_700));
                break;
        }
        // Player-state styling runs after the sex colour so an eliminated player's grey replaces
        // it; the other states clear the strike background a recycled row may still carry.
        switch(equipe.getJoueur(i).getEtat()){
            case Joueur.ETAT_JOUEUR_NORMAL :
                viewHolder.tvNom.setBackgroundResource(0);
                viewHolder.tvGage.setVisibility(View.GONE);
                break;
            case Joueur.ETAT_JOUEUR_GAGE :
                viewHolder.tvNom.setBackgroundResource(0);
                viewHolder.tvGage.setVisibility(View.VISIBLE);
                // Penalty label looked up by name from the game's penalty type plus one, e.g. type
                // 2 reads the string named penalite3.
                String texteGage = "("+context.getResources().getString(context.getResources().getIdentifier("penalite"+(partie.getTypeGage()+1), "string", context.getPackageName())) + ")";
                viewHolder.tvGage.setText(texteGage);
                break;
            case Joueur.ETAT_JOUEUR_ELIMINE :
                viewHolder.tvNom.setBackgroundResource(R.drawable.bg_strike);
                viewHolder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                viewHolder.tvGage.setVisibility(View.GONE);
                break;
        }
        // Team elimination is checked last and strikes every name through in grey whatever the
        // player's own state, so a player with a penalty keeps the visible penalty label but gets
        // a struck name.
        if(equipe.getEtat() == Equipe.ETAT_EQUIPE_ELIMINE){
            viewHolder.tvNom.setBackgroundResource(R.drawable.bg_strike);
            viewHolder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
        }

        // Per-player statistics, each prefixed with ": ".
        viewHolder.tvTir.setText(": "+equipe.getJoueur(i).getNbTir());
        viewHolder.tvTotalJoueur.setText(": "+equipe.getJoueur(i).getTotalPartie());
        viewHolder.tvMoyenne.setText(": "+equipe.getJoueur(i).getScoreMoyPartie());
        viewHolder.tvRate.setText(": "+equipe.getJoueur(i).getNbTirRatePartie());

        // Exactly one of the two panels is shown, chosen from the display mode fixed at
        // construction.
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
        // One row per player of the resolved team, so position i is player index i.
        return equipe.getNbJoueurs();
    }

    /**
     * Holds one player row's views plus a horizontal layout manager owned by this holder alone.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView tvNom, tvGage, tvTir, tvTotalJoueur, tvMoyenne, tvRate;
        public ImageView ivPhoto;
        public LinearLayout llScores, llStats;
        public RecyclerView lvScore;
        public RecyclerView.LayoutManager mLayoutManager;
        AdapterResultatsScores monAdapter;

        public ViewHolder(Context context, View itemView){
            super(itemView);

            ivPhoto = itemView.findViewById(R.id.imageViewPhoto);
            tvNom = itemView.findViewById(R.id.nomJoueur);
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
}
