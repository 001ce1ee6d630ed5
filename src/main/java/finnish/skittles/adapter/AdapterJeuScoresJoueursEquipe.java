/*
 * Lists the players of one team as rows, each with photo, name and a nested horizontal strip of
 * that player's shots from AdapterJeuScores for this team and row. The team and whether it is the
 * one to play are fixed in the constructor, so a change of turn needs a new adapter rather than a
 * notify. Only the row holding the game's next player, inside the playing team, keeps a colour
 * photo and scrolls to the upcoming shot. Player state and then team elimination restyle the name
 * last.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.ihm.CustomLinearLayoutManager;

public class AdapterJeuScoresJoueursEquipe extends RecyclerView.Adapter<AdapterJeuScoresJoueursEquipe.ViewHolder> {

    Jeu partie;
    /**
     * Looked up once from positionEquipe; getItemCount and every bind read players from it.
     */
    Equipe equipe;
    int positionEquipe;
    Context context;
    /**
     * True when this team is next to play, computed once at construction and not refreshed
     * afterwards.
     */
    boolean joue;

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView ivPhoto;
        public TextView tvNom;
        public TextView tvGage;
        public RecyclerView lvScores;
        public RecyclerView.LayoutManager mLayoutManager;

        AdapterJeuScores monAdapter;

        public ViewHolder(Context context, View v)
        {
            super(v);
            ivPhoto = v.findViewById(R.id.imageViewPhoto);
            tvNom = v.findViewById(R.id.nomJoueur);
            tvGage = v.findViewById(R.id.textViewGage);
            lvScores = v.findViewById(R.id.listViewScores);
            mLayoutManager = new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        }
    }

    public AdapterJeuScoresJoueursEquipe(Context context, Jeu partie, int positionEquipe)
    {
        this.context = context;
        this.partie = partie;
        this.equipe = partie.getEquipe(positionEquipe);
        this.joue = partie.getNextTeamId() == positionEquipe;
        this.positionEquipe = positionEquipe;
    }

    @Override
    public AdapterJeuScoresJoueursEquipe.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                       int i)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_score_joueurs_equipe, parent, false);
        return new ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final int i)
    {
        if(equipe.getJoueur(i).getBmp() != null)
            holder.ivPhoto.setImageBitmap(equipe.getJoueur(i).getBmp());
        else
        {
            switch(equipe.getJoueur(i).getSexe())
            {
                case Joueur.SEXE_FEMME : holder.ivPhoto.setImageResource(R.drawable.ic_femme);
                    break;
                case Joueur.SEXE_HOMME : holder.ivPhoto.setImageResource(R.drawable.ic_homme);
                    break;
            }
        }

        holder.tvNom.setText(equipe.getJoueur(i).getNom());

        // Recreated on each bind so the strip matches team positionEquipe and player i.
        holder.monAdapter = new AdapterJeuScores(context, partie, positionEquipe, i);
        holder.lvScores.setLayoutManager(holder.mLayoutManager);
        holder.lvScores.setAdapter(holder.monAdapter);

        switch (equipe.getJoueur(i).getSexe())
        {
            case Joueur.SEXE_FEMME : holder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_pink_700));
                break;
            case Joueur.SEXE_HOMME : holder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_blue_700));
                break;
        }

        // The photo stays in colour only when this team plays and this row's Joueur is the very
        // object returned by getNextPlayer, compared by reference.
        filtreNoirEtBlanc(holder.ivPhoto, !joue || equipe.getJoueur(i) != partie.getNextPlayer());

        // Same offset rule as the single-player list: the current player scrolls to position
        // nbTir, the next cell, others to nbTir - 1, their last shot; there is no scroll before
        // the first shot.
        if(equipe.getJoueur(i).getNbTir() != 0)
        {
            if(joue && equipe.getJoueur(i) == partie.getNextPlayer())
                holder.lvScores.scrollToPosition(equipe.getJoueur(i).getNbTir());
            else
                holder.lvScores.scrollToPosition(equipe.getJoueur(i).getNbTir() - 1);
        }

        switch (equipe.getJoueur(i).getEtat())
        {
            case Joueur.ETAT_JOUEUR_NORMAL :
                holder.tvNom.setBackgroundResource(0);
                holder.tvGage.setVisibility(View.GONE);
                break;
            case Joueur.ETAT_JOUEUR_GAGE :
                holder.tvNom.setBackgroundResource(0);
                holder.tvGage.setVisibility(View.VISIBLE);
                // Penalty text comes from string penalite(typeGage + 1), looked up by name; a
                // missing string makes getString throw.
                String texteGage = "("+context.getResources().getString(context.getResources()
                        .getIdentifier("penalite" + (partie.getTypeGage()+1), "string", context.getPackageName()))+")";
                holder.tvGage.setText(texteGage);
                break;
            case Joueur.ETAT_JOUEUR_ELIMINE :
                holder.tvNom.setBackgroundResource(R.drawable.bg_strike);
                holder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                holder.tvGage.setVisibility(View.GONE);
                break;
        }

        // Applied after the player state so a whole team's elimination strikes and greys every
        // name; other team states leave the per-player styling as it is.
        switch (equipe.getEtat())
        {
            case Equipe.ETAT_EQUIPE_ELIMINE :
                holder.tvNom.setBackgroundResource(R.drawable.bg_strike);
                holder.tvNom.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        return equipe.getNbJoueurs();
    }

    /**
     * Same greyscale matrix as the other adapters: each channel becomes 0.33 × (R + G + B), alpha
     * kept; false clears it for recycled views.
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
