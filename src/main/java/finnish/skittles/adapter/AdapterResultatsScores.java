/*
 * Shows one icon per throw of a single player, placed by the parent rows in a horizontal list. The
 * player is resolved once in the constructor from a team index and a player index inside
 * Resultats, and the item count is that player's throw count, so position i reads the score of
 * throw i. Scores 0 to 12 each map to their own icon, and any other value gets a question-mark
 * icon.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Joueur;
import finnish.skittles.game.Resultats;

public class AdapterResultatsScores extends RecyclerView.Adapter<AdapterResultatsScores.ViewHolder> {

    Equipe equipe;
    Joueur joueur;
    Resultats partie;
    Context context;

    public AdapterResultatsScores(Context context, Resultats partie, int positionEquipe, int positionJoueur) {
        this.context = context;
        this.partie = partie;
        this.equipe = partie.getEquipe(positionEquipe);
        // Both indices must be valid for the given Resultats; the parent adapters pass the row's
        // team position and either player 0 or the row's player position.
        this.joueur = equipe.getJoueur(positionJoueur);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_scores, viewGroup, false);

        return new ViewHolder(v);
    }

    public void onBindViewHolder(ViewHolder viewHolder,int i){
        // Maps the throw's score to an icon: 0 shows the miss icon, 7 shows ic_score_7, and a
        // value such as 13 or -1 falls to the question-mark default.
        switch (joueur.getScore(i)) {
            case 0:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_rate);
                break;
            case 1:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_1);
                break;
            case 2:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_2);
                break;
            case 3:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_3);
                break;
            case 4:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_4);
                break;
            case 5:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_5);
                break;
            case 6:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_6);
                break;
            case 7:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_7);
                break;
            case 8:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_8);
                break;
            case 9:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_9);
                break;
            case 10:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_10);
                break;
            case 11:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_11);
                break;
            case 12:
                viewHolder.ivScore.setImageResource(R.drawable.ic_score_12);
                break;
            default:
                viewHolder.ivScore.setImageResource(R.drawable.ic_point_interogation);
        }
    }

    public int getItemCount() {
        // The throw count bounds the positions, so getScore is only asked for indices 0 to
        // getNbTir()-1.
        return joueur.getNbTir();
    }

    /**
     * Holds the single ImageView of one throw cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivScore;

        public ViewHolder(View itemView){
            super(itemView);

            ivScore = itemView.findViewById(R.id.score);
        }
    }
}
