/*
 * Lists the teams of a Jeu, each row a CardView showing the team name, its players' names, and a
 * background in the team colour. getCount and getItem read the Jeu on every call, so the list
 * follows its current teams. Recycled rows find their views through a ViewHolder stored as the
 * view tag.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import finnish.skittles.R;
import finnish.skittles.game.Jeu;

public class AdapterEquipes extends BaseAdapter {
    Jeu leJeu;
    LayoutInflater inflater;

    public AdapterEquipes(Context context, Jeu leJeu) {
        this.inflater = LayoutInflater.from(context);
        this.leJeu = leJeu;
    }

    @Override
    public int getCount() {
        return leJeu.nombreEquipe();
    }

    @Override
    public Object getItem(int position) {
        return leJeu.getEquipe(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View rowView;

        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.listview_equipe, parent, false);

            holder.tvNomEquipe = rowView.findViewById(R.id.teamName);
            holder.tvJoueurs = rowView.findViewById(R.id.teamplayer);
            // The root of listview_equipe must be a CardView; any other root type makes this cast
            // throw.
            holder.fond = (CardView) rowView;

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        holder.tvNomEquipe.setText(leJeu.getEquipe(position).getName());

        // A team with no players gets two spaces instead of the list of names.
        if (leJeu.getEquipe(position).getNbJoueurs() != 0) {
            holder.tvJoueurs.setText(leJeu.getEquipe(position).getAllPlayersName());
        } else {
            holder.tvJoueurs.setText("  ");
        }

        // A colour of 0 leaves the card's current background untouched.
        if (leJeu.getEquipe(position).getColor() != 0) {
            holder.fond.setCardBackgroundColor(leJeu.getEquipe(position).getColor());
        }

        return rowView;
    }

    private static class ViewHolder {
        TextView tvNomEquipe;
        TextView tvJoueurs;
        CardView fond;
    }
}
