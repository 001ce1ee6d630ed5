/*
 * Binds each player of a Jeu to a list row that shows the name in pink or blue by sex, and a
 * rounded button filled with the player's team colour, or light blue when the player has no team.
 * getCount and getItem read straight from the Jeu, so each bind reflects its current state.
 * Recycled rows reuse a ViewHolder stored as the view tag. The holder also keeps the button's
 * ShapeDrawable, so the colour is changed on the existing paint instead of building a new
 * background each time.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import finnish.skittles.R;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;

import java.util.Arrays;

public class AdapterChoixEquipe extends BaseAdapter {
    Jeu leJeu;
    LayoutInflater inflater;

    public AdapterChoixEquipe(Context context, Jeu jeu){
        inflater = LayoutInflater.from(context);
        this.leJeu = jeu;
    }

    @Override
    public int getCount() {
        return leJeu.getNbJoueurs();
    }

    @Override
    public Object getItem(int position) {
        return leJeu.getJoueur(position);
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
            rowView = inflater.inflate(R.layout.listview_choix_equipe, parent, false);
            holder.tvNom = rowView.findViewById(R.id.textViewNom);
            holder.equipe = rowView.findViewById(R.id.buttonTeam);

            // buttonTeam
            float[] radii = new float[8];
            // Eight radii give one x/y pair per corner, so all four corners are rounded by 10
            // pixels.
            Arrays.fill(radii, 10);
            RoundRectShape rr = new RoundRectShape(radii, null, null);
            holder.bgShape = new ShapeDrawable(rr);
            // Black is only an initial colour; every bind below overwrites it.
            holder.bgShape.getPaint().setColor(Color.BLACK);
            holder.equipe.setBackground(holder.bgShape);

            // The tag lets a recycled row find its holder without another findViewById.
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        holder.tvNom.setText(leJeu.getJoueur(position).getNom());

        // A team id of -1 sends the button to the light blue fallback instead of a team colour.
        if (leJeu.getIdEquipeDuJoueur(leJeu.getJoueur(position)) != -1) {
            holder.bgShape.getPaint().setColor(leJeu.getEquipe(leJeu.getIdEquipeDuJoueur(leJeu.getJoueur(position))).getColor());
        }
        else
            holder.bgShape.getPaint().setColor(ContextCompat.getColor(inflater.getContext(), R.color.md_blue_50));

        if (leJeu.getJoueur(position).getSexe() == Joueur.SEXE_FEMME) {
            holder.tvNom.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.md_pink_700));
        } else {
            holder.tvNom.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.md_blue_700));
        }
        // The paint colour was changed on the existing drawable, so the button is redrawn
        // explicitly to show it.
        holder.equipe.invalidate();

        return rowView;
    }

    private static class ViewHolder {
        TextView tvNom;
        ShapeDrawable bgShape;
        Button equipe;
    }
}
