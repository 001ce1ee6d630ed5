/*
 * Shows the ranking as one card per Joueur, in the order of the given list. Each card has the rank
 * (position + 1), the name, match counts, the average score and the missed-shot percentage, on a
 * pink or blue background by sex. A click on a card is passed back only when the context is an
 * ActivityClassement, together with the row position and the card's on-screen coordinates. The
 * list is kept by reference, so the caller decides the order and therefore the ranks.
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
import finnish.skittles.activity.ActivityClassement;
import finnish.skittles.game.Joueur;

import java.util.ArrayList;

public class AdapterClassement extends RecyclerView.Adapter<AdapterClassement.ViewHolder> {
    Context context;
    /**
     * The order of this list is the displayed rank order; items are read from it on every bind.
     */
    ArrayList<Joueur> listeJoueurs;

    /**
     * Looks up the eight row views once per inflated row so binding does no searching.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView fond;
        public TextView tvPosition;
        public TextView tvNom;
        public TextView tvJoue;
        public TextView tvGagne;
        public TextView tvPerdu;
        public TextView tvMoyenne;
        public TextView tvPourcentRate;

        public ViewHolder(View v) {

            super(v);
            fond = v.findViewById(R.id.fond);
            tvPosition = v.findViewById(R.id.textViewPosition);
            tvNom = v.findViewById(R.id.textViewNom);
            tvJoue = v.findViewById(R.id.textViewJoue);
            tvGagne = v.findViewById(R.id.textViewGagne);
            tvPerdu = v.findViewById(R.id.textViewPerdu);
            tvMoyenne = v.findViewById(R.id.textViewMoy);
            tvPourcentRate = v.findViewById(R.id.textViewRate);
        }
    }

    public AdapterClassement(Context context, ArrayList<Joueur> listeJoueurs) {
        this.context = context;
        this.listeJoueurs = listeJoueurs;
    }

    @Override
    public AdapterClassement.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_classement, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Passes the clicks on a player, with the on-screen location of the row, to the ranking activity
        holder.fond.setOnClickListener((View v) -> {
            // With any other context type the click does nothing.
            if (context instanceof ActivityClassement) {
                // getLocationOnScreen fills index 0 with x and index 1 with y.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                ((ActivityClassement) context).onClickJoueur(position, location[0], location[1]);
            }
        });

        // Rank is 1-based: position 0 shows "1", position 4 shows "5".
        holder.tvPosition.setText(String.valueOf(position+1));
        holder.tvNom.setText(listeJoueurs.get(position).getNom());

        if (listeJoueurs.get(position).getSexe() == Joueur.SEXE_FEMME) {
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_pink_700));
        } else {
            holder.fond.setCardBackgroundColor(ContextCompat.getColor(context, R.color.md_blue_700));
        }
        holder.tvJoue.setText(String.valueOf(listeJoueurs.get(position).getMatchJoue()));
        holder.tvGagne.setText(String.valueOf(listeJoueurs.get(position).getMatchGagne()));
        holder.tvPerdu.setText(String.valueOf(listeJoueurs.get(position).getMatchPerdu()));
        // String.valueOf shows the raw value with no rounding or formatting applied.
        holder.tvMoyenne.setText(String.valueOf(listeJoueurs.get(position).getScoreMoy()));
        holder.tvPourcentRate.setText(String.valueOf(listeJoueurs.get(position).getPourcentageTirRate()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list's size when the RecyclerView asks; the caller must notify the
        // adapter after changing the list.
        return listeJoueurs.size();
    }
}
