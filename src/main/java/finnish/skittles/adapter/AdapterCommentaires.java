/*
 * Shows a list of Commentaire items, each row pairing an image loaded from a resource id with its
 * text. Rows are inflated from listview_commentaire, and each bind reads the item at the row
 * position from the list held by reference.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.R;
import finnish.skittles.game.Commentaire;

import java.util.ArrayList;

public class AdapterCommentaires extends RecyclerView.Adapter<AdapterCommentaires.ViewHolder> {
    Context context;
    ArrayList<Commentaire> lesCommentaires;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvCommentaires;

        /**
         * The row's image and text views are looked up once here and reused on every bind.
         */
        public ViewHolder(Context context, View v) {
            super(v);
            ivImage = v.findViewById(R.id.imageViewImage);
            tvCommentaires = v.findViewById(R.id.textViewCommentaire);
        }
    }

    public AdapterCommentaires(Context context, ArrayList<Commentaire> lesCommentaires) {
        this.context = context;
        this.lesCommentaires = lesCommentaires;
    }

    @Override
    public AdapterCommentaires.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_commentaire, parent, false);

        return new ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getImageId must return a valid drawable resource id, because setImageResource loads it
        // directly.
        holder.ivImage.setImageResource(lesCommentaires.get(position).getImageId());
        holder.tvCommentaires.setText(lesCommentaires.get(position).getCommentaire());

    }

    @Override
    public int getItemCount() {
        // Items added to or removed from the list show up only after the caller notifies the
        // adapter.
        return lesCommentaires.size();
    }
}
