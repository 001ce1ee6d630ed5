/*
 * Builds the team score board during a game: one card per team of the Jeu with its name, colour
 * swatch, total score, optional penalty label, and a nested RecyclerView of its players driven by
 * AdapterJeuScoresJoueursEquipe. The team whose index equals getNextTeamId gets a white card and
 * the others grey. The team state from getEtat then sets the strike-through, total colour and
 * penalty visibility. A team with no remaining players is struck through whatever its state. Each
 * bind builds a new nested adapter, so the player rows read the Jeu as it is at bind time.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;
import finnish.skittles.ihm.CustomLinearLayoutManager;

public class AdapterJeuScoresEquipes extends RecyclerView.Adapter<AdapterJeuScoresEquipes.ViewHolder> {
    Context context;
    Jeu partie;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView fond;
        public CardView cvCouleurEquipe;
        public RecyclerView lvJoueurs;
        public TextView tvNomEquipe;
        public TextView tvGage;
        public TextView tvTotal;
        /**
         * Each holder gets its own layout manager, because a LayoutManager can be attached to only
         * one RecyclerView.
         */
        public RecyclerView.LayoutManager mLayoutManager;
        /**
         * Replaced on every bind by a new adapter for the team at that position.
         */
        AdapterJeuScoresJoueursEquipe monAdapter;

        public ViewHolder(Context context, View v) {
            super(v);
            fond = v.findViewById(R.id.fondJoueur);
            tvTotal = v.findViewById(R.id.totalJoueur);
            lvJoueurs = v.findViewById(R.id.listViewJoueurs);
            cvCouleurEquipe = v.findViewById(R.id.couleurEquipe);
            tvNomEquipe = v.findViewById(R.id.textViewNomEquipe);
            tvGage = v.findViewById(R.id.textViewGage);
            mLayoutManager = new CustomLinearLayoutManager(context);
        }
    }

    public AdapterJeuScoresEquipes(Context context, Jeu partie) {
        this.context = context;
        this.partie = partie;
    }

    @Override
    public AdapterJeuScoresEquipes.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_score_equipe, parent, false);

        return new ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position is the team index passed to the nested adapter.
        holder.monAdapter = new AdapterJeuScoresJoueursEquipe(context, partie, position);
        holder.lvJoueurs.setLayoutManager(holder.mLayoutManager);
        holder.lvJoueurs.setAdapter(holder.monAdapter);
        holder.tvTotal.setText(String.valueOf(partie.getEquipe(position).getScore()));
        holder.tvNomEquipe.setText(partie.getEquipe(position).getName());
        // The name colour is reset to black on every bind because the eliminated and empty-team
        // branches turn it grey, and a recycled holder would keep that grey.
        holder.tvNomEquipe.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
        holder.cvCouleurEquipe.setCardBackgroundColor(partie.getEquipe(position).getColor());
        String texteGage;

        // Only the team due to play next gets a white card and a black total; the others get grey.
        if (partie.getNextTeamId() == position) {
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_white_1000));
            holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
        } else {
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_400));
            holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
        }
        // A state outside these four cases leaves the name background, penalty label and total
        // colour as set above or by an earlier bind.
        switch (partie.getEquipe(position).getEtat()) {
            case Equipe.ETAT_EQUIPE_NORMAL:
                // normal state, we remove strikethrough if it was set
                holder.tvNomEquipe.setBackgroundResource(0);
                // This black total overrides the grey chosen above for a team that is not playing
                // next.
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                holder.tvGage.setVisibility(View.GONE);
                break;
            case Equipe.ETAT_EQUIPE_GAGE:
                // penalty

                // We first remove strikethrough if it was set
                holder.tvNomEquipe.setBackgroundResource(0);
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                holder.tvGage.setVisibility(View.VISIBLE);
                // The string is looked up by name from getTypeGage() + 1, e.g. type 0 reads
                // "penalite1". If no such string exists, getIdentifier returns 0 and getString
                // throws.
                texteGage = "(" + context.getResources().getString(context.getResources().getIdentifier("penalite" + (partie.getTypeGage() + 1), "string", context.getPackageName())) + ")";
                holder.tvGage.setText(texteGage);
                break;

            case Equipe.ETAT_EQUIPE_ELIMINE:
                // we strike through the team name, and the score is in black
                holder.tvNomEquipe.setBackgroundResource(R.drawable.bg_strike);
                holder.tvNomEquipe.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                holder.tvGage.setVisibility(View.GONE);
                break;

            case Equipe.ETAT_EQUIPE_GAGNE:
                // the score is shown in blue
                holder.tvNomEquipe.setBackgroundResource(0);
                // A winning team's total is shown in dark blue.
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_blue_900));
                holder.tvGage.setVisibility(View.GONE);
                break;
        }

        // If no player remains in the team, we strike through and turn the text in grey
        if (partie.getEquipe(position).getNbJoueurRestant() == 0) {
            // Checked after the switch so it overrides the cleared background set by the normal,
            // penalty and winning branches.
            holder.tvNomEquipe.setBackgroundResource(R.drawable.bg_strike);
            holder.tvNomEquipe.setTextColor(ContextCompat.getColor(context,R.color.md_grey_600));
        }
    }

    @Override
    public int getItemCount() {
        // One card per team of the Jeu, counted on every call.
        return partie.nombreEquipe();
    }
}
