/*
 * Builds the results screen: one card per team of a Resultats, with its name, colour swatch, total
 * and a nested list of its players from AdapterResultatsJoueursEquipe. The card colour depends
 * only on position: first green, last red, others grey. typeAffichage is handed to each nested
 * adapter at bind time, so after setTypeAffichage the list needs a notify to rebuild them. The
 * team state then sets name strike, total colour and penalty text, and a team with no players left
 * is struck through whatever its state.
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
import finnish.skittles.game.Resultats;
import finnish.skittles.ihm.CustomLinearLayoutManager;

public class AdapterResultatsEquipes extends RecyclerView.Adapter<AdapterResultatsEquipes.ViewHolder> {

    Resultats partie;
    Context context;
    /**
     * Display mode forwarded unchanged to every nested player adapter.
     */
    int typeAffichage;

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public CardView fond;
        public TextView tvTotal;
        public TextView tvNomEquipe;
        public CardView cvCouleurEquipe;
        public TextView tvGage;
        public RecyclerView lvJoueurs;
        public RecyclerView.LayoutManager mLayoutManager;

        AdapterResultatsJoueursEquipe monAdapter;

        public ViewHolder(Context context, View v)
        {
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

    public AdapterResultatsEquipes(Context context, Resultats partie, int typeAffichage)
    {
        this.context = context;
        this.partie = partie;
        this.typeAffichage = typeAffichage;
    }

    @Override
    public AdapterResultatsEquipes.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int i)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_stats_equipe, parent, false);
        return new ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final int i)
    {
        // Created on each bind, so it picks up the current typeAffichage and team index.
        holder.monAdapter = new AdapterResultatsJoueursEquipe(context, partie, i, typeAffichage);

        // Position, not score, chooses the colour: with 3 teams rows 0, 1, 2 are green, grey, red;
        // with a single team row 0 is both first and last, and the first test makes it green.
        if(i == 0)
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_green_300));
        else if(i == partie.getNbEquipe() - 1)
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_red_300));
        else
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_400));

        holder.lvJoueurs.setLayoutManager(holder.mLayoutManager);
        holder.lvJoueurs.setAdapter(holder.monAdapter);

        holder.tvTotal.setText(String.valueOf(partie.getEquipe(i).getScore()));
        holder.tvNomEquipe.setText(partie.getEquipe(i).getName());
        holder.tvNomEquipe.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
        holder.cvCouleurEquipe.setCardBackgroundColor(partie.getEquipe(i).getColor());

        // Every case sets the name background, total colour and penalty visibility, so a recycled
        // card keeps nothing from the team it showed before.
        switch (partie.getEquipe(i).getEtat())
        {
            case Equipe.ETAT_EQUIPE_NORMAL :
                holder.tvNomEquipe.setBackgroundResource(0);
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                holder.tvGage.setVisibility(View.GONE);
                break;
            case Equipe.ETAT_EQUIPE_GAGE :
                holder.tvNomEquipe.setBackgroundResource(0);
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                holder.tvGage.setVisibility(View.VISIBLE);
                // String penalite(typeGage + 1) is looked up by name; a missing one makes
                // getString throw.
                String texteGage = "("+context.getResources().getString(context.getResources()
                        .getIdentifier("penalite" + (partie.getTypeGage()+1), "string", context.getPackageName()))+")";
                holder.tvGage.setText(texteGage);
                break;
            case Equipe.ETAT_EQUIPE_ELIMINE :
                holder.tvNomEquipe.setBackgroundResource(R.drawable.bg_strike);
                holder.tvNomEquipe.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_black_1000));
                holder.tvGage.setVisibility(View.GONE);
                break;
            case Equipe.ETAT_EQUIPE_GAGNE :
                holder.tvNomEquipe.setBackgroundResource(0);
                holder.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.md_blue_900));
                holder.tvGage.setVisibility(View.GONE);
                break;
        }

        // Checked after the switch so it overrides any state, including a winning or penalised
        // team whose players are all out.
        if(partie.getEquipe(i).getNbJoueurRestant() == 0)
        {
            holder.tvNomEquipe.setBackgroundResource(R.drawable.bg_strike);
            holder.tvNomEquipe.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600));
        }
    }

    @Override
    public int getItemCount()
    {
        return partie.getNbEquipe();
    }

    /**
     * Only stores the value; existing nested adapters keep the old mode until their cards are
     * rebound.
     */
    public void setTypeAffichage(int typeAffichage)
    {
        this.typeAffichage = typeAffichage;
    }
}
