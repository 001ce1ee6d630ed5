/*
 * Shows the shot scores of one player of one team as a row of images, one per shot. Scores 0
 * (missed) through 12 each have a drawable, and any other value shows a question mark. The
 * constructor decides once whether this player is the one due to shoot: the team index must equal
 * getNextTeamId and the player's ID must equal getNextPlayerId. That flag never changes
 * afterwards, so a new adapter is needed when the turn moves. For that player, while getDelta is
 * 0, one extra slot is added, and the slot at getNextPlayerTir shows the pending getScoreTemp
 * value blinking.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.game.Equipe;
import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;

public class AdapterJeuScores extends RecyclerView.Adapter<AdapterJeuScores.ViewHolder> {
    Context context;
    Jeu partie;
    Equipe equipe;
    Joueur joueur;
    /**
     * Set only in the constructor, so it reflects the turn at the moment the adapter was created.
     */
    boolean joue;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivScore;

        public ViewHolder(View v) {

            super(v);
            ivScore = v.findViewById(R.id.score);
        }
    }

    public AdapterJeuScores(Context context, Jeu partie, int nEquipe, int nJoueur) {
        this.context = context;
        this.partie = partie;
        this.equipe = partie.getEquipe(nEquipe);
        this.joueur = equipe.getJoueur(nJoueur);
        this.joue = false;

        // The team is matched by its index nEquipe, but the player by getID() rather than by the
        // index nJoueur.
        if (partie.getNextTeamId() == nEquipe && partie.getNextPlayerId() == equipe.getJoueur(nJoueur).getID()) {
            this.joue = true;
        }
    }

    @Override
    public AdapterJeuScores.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_scores, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every other slot, and every slot of a player who is not due to shoot, shows the stored
        // joueur.getScore(position).
        int scoreTemp;

        // If it is this player's turn, the score of the current shot is shown blinking
        if (joue && position == partie.getNextPlayerTir()) {
            scoreTemp = partie.getScoreTemp();
            clignotte(holder.ivScore);
        } else {
            scoreTemp = joueur.getScore(position);
            // A recycled holder may still carry the blinking from the current-shot slot, so it is
            // cleared for stored scores.
            holder.ivScore.clearAnimation();
        }

        // Each score from 0 to 12 selects its own drawable, and 0 shows the missed-shot icon.
        switch (scoreTemp) {
            case 0:
                holder.ivScore.setImageResource(R.drawable.ic_score_rate);
                break;
            case 1:
                holder.ivScore.setImageResource(R.drawable.ic_score_1);
                break;
            case 2:
                holder.ivScore.setImageResource(R.drawable.ic_score_2);
                break;
            case 3:
                holder.ivScore.setImageResource(R.drawable.ic_score_3);
                break;
            case 4:
                holder.ivScore.setImageResource(R.drawable.ic_score_4);
                break;
            case 5:
                holder.ivScore.setImageResource(R.drawable.ic_score_5);
                break;
            case 6:
                holder.ivScore.setImageResource(R.drawable.ic_score_6);
                break;
            case 7:
                holder.ivScore.setImageResource(R.drawable.ic_score_7);
                break;
            case 8:
                holder.ivScore.setImageResource(R.drawable.ic_score_8);
                break;
            case 9:
                holder.ivScore.setImageResource(R.drawable.ic_score_9);
                break;
            case 10:
                holder.ivScore.setImageResource(R.drawable.ic_score_10);
                break;
            case 11:
                holder.ivScore.setImageResource(R.drawable.ic_score_11);
                break;
            case 12:
                holder.ivScore.setImageResource(R.drawable.ic_score_12);
                break;
            // Negative scores or scores above 12 fall here.
            default:
                holder.ivScore.setImageResource(R.drawable.ic_point_interogation);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // If the current player have not finished his series, we add one in the list
        // to see the score of his actual shot
        if (joue && partie.getDelta() == 0) {
            // For example, 3 recorded shots with getDelta() == 0 give 4 slots, the last one for
            // the shot in progress.
            return joueur.getNbTir() + 1;
        } else {
            return joueur.getNbTir();
        }
    }

    /**
     * Fades alpha from 0 to 1 over 300 ms after a 20 ms offset, reverses on each repeat, and runs
     * until clearAnimation is called.
     */
    public void clignotte (View iv){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300); // You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(anim);
    }
}
