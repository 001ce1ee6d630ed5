/*
 * Shows saved games from a database Cursor as cards with the weekday, day, month, start time,
 * duration in minutes and number of players. Each bind moves the cursor to the row position and
 * reads columns at fixed indexes from BddJoueurs, so the cursor's columns must match those
 * indexes. The game id of the row is kept in the holder and passed to
 * ActivityHistorique.voirPartie on click, so the context must be an ActivityHistorique. A null
 * cursor yields an empty list and an item id of 0.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityHistorique;
import finnish.skittles.sqlite.BddJoueurs;
import finnish.skittles.sqlite.MonSQLite;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AdapterHisto extends RecyclerView.Adapter<AdapterHisto.ViewHolder> {
    Context context;
    Cursor historique;
    /**
     * Shared by all instances; formats a 24-hour time, e.g. 14:05.
     */
    static SimpleDateFormat monFormatHeure = new SimpleDateFormat("HH:mm");

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvJourSemaine;
        public TextView tvJour;
        public TextView tvMois;
        public TextView tvHeure;
        public TextView tvDuree;
        public TextView tvNbJoueurs;
        public CardView cvCadre;
        /**
         * Rewritten on every bind, and the click listener reads it when clicked, so a recycled
         * card opens the game it currently shows.
         */
        public int idPartie;

        public ViewHolder(View v) {

            super(v);
            tvJourSemaine = v.findViewById(R.id.textViewJourSemaine);
            tvJour = v.findViewById(R.id.textViewJour);
            tvMois = v.findViewById(R.id.textViewMois);
            tvHeure = v.findViewById(R.id.textViewHeure);
            tvDuree = v.findViewById(R.id.textViewDuree);
            tvNbJoueurs = v.findViewById(R.id.textViewNbJoueur);
            cvCadre = v.findViewById(R.id.cadre);
        }
    }

    public AdapterHisto(Context context, Cursor historique) {
        this.context = context;
        this.historique = historique;
    }


    @Override
    public AdapterHisto.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gridview_histo, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // moveToPosition fails for a position outside the cursor; throwing stops a stale row from
        // being shown.
        if (!historique.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        holder.idPartie = historique.getInt(BddJoueurs.INDEX_ID);

        // Defines the listener on the clicks on a game for showing that game
        holder.cvCadre.setOnClickListener((View v) -> ((ActivityHistorique) context).voirPartie(holder.idPartie));

        // When the stored date can't be turned into a Calendar, the date and time views are not
        // updated on this bind.
        Calendar calendar = MonSQLite.toCalendar(historique.getString(BddJoueurs.INDEX_DATE));
        if (calendar != null) {
            holder.tvJourSemaine.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            holder.tvJour.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            holder.tvMois.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
            holder.tvHeure.setText(monFormatHeure.format(calendar.getTime()));
        }
        // The stored duration is divided by 60000 as milliseconds, using integer division: 90000
        // gives 1 and 59000 gives 0.
        int dureeMin = historique.getInt(BddJoueurs.INDEX_DUREE) / 60000;

        // Durations under one minute are shown as "<1" instead of 0.
        if (dureeMin > 0) {
            // The literal token "%1$" in the string resource is replaced directly, so the resource
            // must contain exactly that token.
            holder.tvDuree.setText(context.getString(R.string.dureePartie).replace("%1$", String.valueOf(dureeMin)));
        } else {
            holder.tvDuree.setText(context.getString(R.string.dureePartie).replace("%1$", "<1"));
        }
        // The player count uses the same "%1$" replacement on the nbJoueurs string.
        holder.tvNbJoueurs.setText(context.getString(R.string.nbJoueurs).replace("%1$", String.valueOf(historique.getInt(BddJoueurs.INDEX_NB_JOUEUR))));
    }

    @Override
    public long getItemId(int position) {
        // Returns the game's database id as a stable item id, or 0 when there is no cursor or the
        // position is invalid.
        if (historique != null && historique.moveToPosition(position)) {
            return historique.getLong(BddJoueurs.INDEX_ID);
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (historique != null) {
            // Returns the cursor's row count.
            return historique.getCount();
        }
        return 0;
    }

}
