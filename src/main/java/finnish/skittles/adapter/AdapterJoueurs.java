/*
 * Shows the saved players as cards for picking who takes part in a new game. Taps and long presses
 * are forwarded to ActivityNouvellePartie with the item position and, for long presses, the card's
 * screen coordinates; they do nothing when the context is another class. The checkbox and a
 * greyscale photo both mirror Joueur.jouer(), so after a player changes the list must be notified
 * to redraw.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.activity.ActivityNouvellePartie;
import finnish.skittles.game.Joueur;

import java.util.ArrayList;

public class AdapterJoueurs extends RecyclerView.Adapter<AdapterJoueurs.ViewHolder> {

    /**
     * Held by reference; item count and binds read it directly, so changes to it must be followed
     * by a notify call.
     */
    ArrayList<Joueur> listeJoueurs;
    Context context;

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public CardView cvCadre;
        public LinearLayout llFond;
        public TextView tvNom;
        public ImageView ivPhoto;
        public CheckBox cbPlay;

        public ViewHolder(View v)
        {
            super(v);
            cvCadre = v.findViewById(R.id.cadre);
            tvNom = v.findViewById(R.id.textViewNom);
            cbPlay = v.findViewById(R.id.checkBoxJoue);
            ivPhoto = v.findViewById(R.id.imageViewPhoto);
            llFond = v.findViewById(R.id.fond);
        }
    }

    public AdapterJoueurs(Context context, ArrayList<Joueur> listeJoueurs)
    {
        this.context = context;
        this.listeJoueurs = listeJoueurs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int i)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gridview_joueur, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 final int i)
    {
        // The listener captures the bind-time position i, which stays right only while items are
        // rebound after the list is reordered.
        holder.cvCadre.setOnClickListener(view -> {
            if(context instanceof ActivityNouvellePartie)
                ((ActivityNouvellePartie)context).onClickJoueur(i);
        });

        holder.cvCadre.setOnLongClickListener(view -> {
            if(context instanceof ActivityNouvellePartie)
            {
                // Filled with the card's top-left x then y in screen pixels.
                int position[] = new int[2];
                view.getLocationOnScreen(position);
                ((ActivityNouvellePartie)context).onLongClickJoueur(i, position[0], position[1]);
            }
            // Returning true marks the long press as handled, so a click is not also delivered.
            return true;
        });

        holder.tvNom.setText(listeJoueurs.get(i).getNom());

        //On active le defilement automatique du nom
        holder.tvNom.setSelected(true);

        // Any sex other than SEXE_FEMME falls to the male icon and blue background, so every card
        // gets a picture and a colour.
        if(listeJoueurs.get(i).getBmp() != null)
            holder.ivPhoto.setImageBitmap(listeJoueurs.get(i).getBmp());
        else if(listeJoueurs.get(i).getSexe() == Joueur.SEXE_FEMME)
            holder.ivPhoto.setImageResource(R.drawable.ic_femme);
        else
            holder.ivPhoto.setImageResource(R.drawable.ic_homme);

        if(listeJoueurs.get(i).getSexe() == Joueur.SEXE_FEMME)
            holder.llFond.setBackgroundResource(R.color.md_pink_700);
        else
            holder.llFond.setBackgroundResource(R.color.md_blue_700);

        // The checkbox has no listener of its own here; it only shows the current jouer() value.
        if(listeJoueurs.get(i).jouer())
        {
            holder.cbPlay.setChecked(true);
            filtreNoirEtBlanc(holder.ivPhoto, false);
        }
        else
        {
            holder.cbPlay.setChecked(false);
            filtreNoirEtBlanc(holder.ivPhoto, true);
        }
    }

    @Override
    public int getItemCount()
    {
        return listeJoueurs.size();
    }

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
