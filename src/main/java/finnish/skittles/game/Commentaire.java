/*
 * Holds one comment's text together with an integer image id, both set once at construction and
 * read through getters.
 */
package finnish.skittles.game;

public class Commentaire {
    String commentaire;
    int imageId=0;

    public Commentaire(int imageId, String commentaire) {
        this.imageId = imageId;
        this.commentaire = commentaire;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public int getImageId() {
        return imageId;
    }
}
