/*
 * Lists every team of a running Jeu as one card, showing only the team's first player (index 0)
 * with photo, name, total and a nested horizontal strip of shot scores from AdapterJeuScores. Each
 * bind rereads the game, so the caller only needs to notify after the game changes. The card of
 * the team whose turn it is (getNextTeamId) is drawn white with a colour photo, and its strip
 * scrolls to the upcoming shot. Every other card is greyed, with a desaturated photo and its strip
 * scrolled to the last shot taken. Player state and then team state are applied last and override
 * earlier colours.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.ihm.CustomLinearLayoutManager;

public class AdapterJeuScoresJoueurs extends RecyclerView.Adapter<AdapterJeuScoresJoueurs.ViewHolder> {

    /**
     * Game read on every bind; only the reference is stored, so changes made to it elsewhere
     * appear once the adapter is notified.
     */
    Jeu partie;
    Context context;

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public CardView fond;
        public ImageView ivPhoto;
        public TextView tvTotal;
        public TextView tvNomJoueur;
        public TextView tvGage;
        public RecyclerView lvScore;
        public RecyclerView.LayoutManager mLayoutManager;

        AdapterJeuScores monAdapter;

        public ViewHolder(Context context, View v)
        {
            super(v);
            fond = v.findViewById(R.id.fondJoueur);
            ivPhoto = v.findViewById(R.id.imageViewPhoto);
            tvTotal = v.findViewById(R.id.totalJoueur);
            lvScore = v.findViewById(R.id.listViewScores);
            tvNomJoueur = v.findViewById(R.id.nomJoueur);
            tvGage = v.findViewById(R.id.textViewGage);
            // Built once per holder and reattached to the same lvScore on each rebind, since one
            // LayoutManager can belong to only one RecyclerView.
            mLayoutManager = new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        }
    }

    public AdapterJeuScoresJoueurs(Context context, Jeu partie)
    {
        this.context = context;
        this.partie = partie;
    }

    @Override
    public AdapterJeuScoresJoueurs.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int i)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_score_joueurs, parent, false);
        return new ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final int i)
    {
        // A fresh score adapter per bind, for team i and player column 0, so a recycled card never
        // shows another team's shots.
        holder.monAdapter = new AdapterJeuScores(context, partie, i, 0);
        holder.lvScore.setLayoutManager(holder.mLayoutManager);
        holder.lvScore.setAdapter(holder.monAdapter);

        if(partie.getEquipe(i).getJoueur(0).getBmp() != null)
            holder.ivPhoto.setImageBitmap(partie.getEquipe(i).getJoueur(0).getBmp());
        else
        {
            // Without a bitmap the icon follows the sex; a value matching neither case leaves
            // whatever image the recycled view already held.
            switch (partie.getEquipe(i).getJoueur(0).getSexe())
            {
                case Joueur.SEXE_FEMME : holder.ivPhoto.setImageResource(R.drawable.ic_femme);
                    break;
                case Joueur.SEXE_HOMME : holder.ivPhoto.setImageResource(R.drawable.ic_homme);
                    break;
            }
        }

        holder.tvTotal.setText(String.valueOf(partie.getEquipe(i).getScore()));
        holder.tvNomJoueur.setText(partie.getEquipe(i).getJoueur(0).getNom());

        switch (partie.getEquipe(i).getJoueur(0).getSexe())
        {
            case Joueur.SEXE_FEMME : holder.tvNomJoueur.setTextColor(ContextCompat.getColor(context, R.color.md_pink_700));
                break;
            case Joueur.SEXE_HOMME : holder.tvNomJoueur.setTextColor(ContextCompat.getColor(context, R.color.md_blue_700));
                break;
        }

        // getNbTir is the number of shots already thrown, so for the playing team it is the
        // position of the next cell: after 3 shots the strip scrolls to position 3, while other
        // teams scroll to 2, their last shot. The nbTir != 0 guard skips scrolling before the
        // first shot and keeps the else branch from asking for position -1.
        if(partie.getNextTeamId() == i)
        {
            holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_white_1000));
            filtreNoirEtBlanc(holder.ivPhoto, false);
            if(partie.getEquipe(i).getJoueur(0).getNbTir() != 0)
                holder.lvScore.scrollToPosition(partie.getEquipe(i).getJoueur(0).getNbTir());
        }
        else
        {
            holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
            filtreNoirEtBlanc(holder.ivPhoto, true);
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_400));

            if(partie.getEquipe(i).getJoueur(0).getNbTir() != 0)
                holder.lvScore.scrollToPosition(partie.getEquipe(i).getJoueur(0).getNbTir() - 1);
        }

        // Player state comes after the sex colour, so an eliminated player's name is struck
        // through and greyed over it; the normal and penalty cases set background 0 to drop a
        // strike left by a recycled card.
        switch (partie.getEquipe(i).getJoueur(0).getEtat())
        {
            case Joueur.ETAT_JOUEUR_NORMAL :
                holder.tvNomJoueur.setBackgroundResource(0);
                holder.tvGage.setVisibility(View.GONE);
                break;
            case Joueur.ETAT_JOUEUR_GAGE :
                holder.tvNomJoueur.setBackgroundResource(0);
                holder.tvGage.setVisibility(View.VISIBLE);
                // The penalty text is looked up by resource name from the game's penalty type plus
                // one, so type 0 reads string penalite1; a type with no matching string gives id 0
                // and getString throws.
                String texteGage = "("+context.getResources().getString(context.getResources()
                        .getIdentifier("penalite" + (partie.getTypeGage()+1), "string", context.getPackageName()))+")";
                holder.tvGage.setText(texteGage);
                break;
            case Joueur.ETAT_JOUEUR_ELIMINE :
                holder.tvNomJoueur.setBackgroundResource(R.drawable.bg_strike);
                holder.tvNomJoueur.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                holder.tvGage.setVisibility(View.GONE);
                break;
        }

        // Team state runs last: a winning team's total turns dark blue, and a normal team's total
        // is reset to black, which also overrides the grey given to non-playing cards above.
        switch (partie.getEquipe(i).getEtat())
        {
            case Equipe.ETAT_EQUIPE_NORMAL :
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                break;
            case Equipe.ETAT_EQUIPE_GAGNE :
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_blue_900));
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        return partie.nombreEquipe();
    }

    /**
     * Sets every colour channel to 0.33 × (R + G + B) and keeps alpha, e.g. pure red (255, 0, 0)
     * becomes about (84, 84, 84). Passing false clears the filter, which a recycled ImageView
     * would otherwise keep.
     */
    public void filtreNoirEtBlanc(ImageView imageView, boolean activer)
    {
        float[] mat = new float[]
                {
                        0.33f, 0.33f, 0.33f, 0, 0,
                        0.33f, 0.33f, 0.33f, 0, 0,
                        0.33f, 0.33f, 0.33f, 0, 0,
                        0, 0, 0, 1, 0,
                };
        if(activer)
            imageView.setColorFilter(new ColorMatrixColorFilter(mat));
        else
            imageView.clearColorFilter();
    }
}
