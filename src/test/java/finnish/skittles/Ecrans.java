package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import finnish.skittles.game.Jeu;
import finnish.skittles.game.Joueur;
import finnish.skittles.sqlite.BddJoueurs;
import finnish.skittles.sqlite.SQL;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screen tests: drives the app's activities as Android would, hands results back to
 * the activity that asked for them, and reads the app's dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Ecrans {

    private final Map<Activity, Activity> parents = new HashMap<>();
    private final Map<Activity, Intent> demandes = new HashMap<>();

    /** SQL and Jeu are singletons that would keep the previous test's context. */
    @Before
    public void oublierSingletons() throws Exception {
        for (Field f : new Field[]{SQL.class.getDeclaredField("mInstance"), Jeu.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    protected Context contexte() {
        return RuntimeEnvironment.getApplication();
    }

    protected String texte(int idString) {
        return contexte().getString(idString);
    }

    protected <T extends Activity> T lancer(Class<T> classe, Intent intent) {
        T activite = Robolectric.buildActivity(classe, intent).setup().get();
        idle();
        return activite;
    }

    protected <T extends Activity> T lancer(Class<T> classe) {
        return lancer(classe, new Intent(contexte(), classe));
    }

    /** Opens the activity that depuis has just started, checking its class. */
    protected <T extends Activity> T ouvrir(Activity depuis, Class<T> classe) {
        ShadowActivity.IntentForResult demande = shadowOf(depuis).getNextStartedActivityForResult();
        if (demande == null) {
            fail("no activity started, expected " + classe.getSimpleName());
        }
        assertEquals(classe.getName(), demande.intent.getComponent().getClassName());
        T activite = lancer(classe, demande.intent);
        parents.put(activite, depuis);
        demandes.put(activite, demande.intent);
        return activite;
    }

    /** Hands the result of a finished activity back to the one that started it. */
    protected void rendre(Activity finie) {
        shadowOf(parents.get(finie)).receiveResult(demandes.get(finie), shadowOf(finie).getResultCode(),
                shadowOf(finie).getResultIntent());
        idle();
    }

    /** Runs what is due on the main looper, a frame's layout included. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets a background load finish: waits until the loading view is hidden. */
    protected void attendreChargement(Activity activite) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (activite.findViewById(R.id.chargement).getVisibility() == View.GONE) {
                idle();
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("loading never ended");
    }

    protected void clic(Activity activite, int id) {
        clic(activite.findViewById(id));
    }

    /** Scrolls to a view and presses it; it must be shown whole in its window, as must what it holds. */
    protected void clic(View vue) {
        vue.requestRectangleOnScreen(new Rect(0, 0, vue.getWidth(), vue.getHeight()), true);
        idle();
        visible(vue);
        vue.performClick();
        idle();
    }

    /** Taps the row position of a list, which must be shown whole. */
    protected void taper(ListView liste, int position) {
        View ligne = liste.getChildAt(position - liste.getFirstVisiblePosition());
        visible(ligne);
        liste.performItemClick(ligne, position, liste.getItemIdAtPosition(position));
        idle();
    }

    protected void visible(View vue) {
        Rect vu = new Rect();
        assertTrue(vue + " is not shown whole", vue.isShown() && vue.getGlobalVisibleRect(vu)
                && vu.width() == vue.getWidth() && vu.height() == vue.getHeight() && !vu.isEmpty());
        for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++) {
            if (((ViewGroup) vue).getChildAt(i).getVisibility() == View.VISIBLE) {
                visible(((ViewGroup) vue).getChildAt(i));
            }
        }
    }

    protected String texteDe(View racine, int id) {
        return ((TextView) racine.findViewById(id)).getText().toString();
    }

    protected Dialog dialogue() {
        return ShadowDialog.getLatestDialog();
    }

    protected String texteDialogue() {
        return texteDe(dialogue().getWindow().getDecorView(), R.id.textViewText);
    }

    protected void oui() {
        clic(dialogue().findViewById(R.id.imageButtonOk));
    }

    protected void non() {
        clic(dialogue().findViewById(R.id.imageButtonAnnuler));
    }

    /** The view of row position of a list, as laid out on screen. */
    protected View ligne(RecyclerView liste, int position) {
        idle();
        return liste.findViewHolderForAdapterPosition(position).itemView;
    }

    protected Joueur creerJoueur(String nom, int sexe) {
        Joueur joueur = new Joueur(nom, sexe);
        joueur.setId((int) new BddJoueurs(contexte()).insertJoueur(joueur));
        return joueur;
    }
}
