/*
 * Robolectric tests of the launcher entry and main menu. The launcher intent must resolve to the
 * main menu, and each of its four buttons must open its own screen. The info button shows a
 * dialog. A rating prompt appears after every fifth finished game until it is accepted. Two keys
 * in the "parametres" preferences carry this state: "F" is the games-played count the menu checks,
 * and "G" is a flag that accepting sets to 0. The about screen's back arrow must finish that
 * screen.
 */
package finnish.skittles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import finnish.skittles.activity.ActivityAPropos;
import finnish.skittles.activity.ActivityClassement;
import finnish.skittles.activity.ActivityHistorique;
import finnish.skittles.activity.ActivityMenuPrincipal;
import finnish.skittles.activity.ActivityNouvellePartie;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 1, 2 and 16: the start, the main menu, the rating prompt and the about screen. */
public class MenuPrincipalTest extends Ecrans {

    @Test
    public void leLanceurOuvreLeMenuEtSesEcrans() throws Exception {
        // The query is limited to the app's package, so only this app's launcher entries come
        // back; the first match must be the main menu.
        Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("finnish.skittles");
        List<ResolveInfo> trouvees = contexte().getPackageManager().queryIntentActivities(lanceur, 0);
        assertEquals(ActivityMenuPrincipal.class.getName(), trouvees.get(0).activityInfo.name);
        // The resolved intent is reused with an explicit class name, so the menu starts the way
        // the launcher would start it.
        ActivityMenuPrincipal menu = lancer(ActivityMenuPrincipal.class, lanceur.setClassName(contexte(), trouvees.get(0).activityInfo.name));

        // The two arrays are parallel: button i must open screen i, so reordering one without the
        // other breaks the pairing.
        int[] boutons = {R.id.boutonJouer, R.id.boutonClassement, R.id.boutonHistorique, R.id.boutonApropos};
        Class<?>[] ecrans = {ActivityNouvellePartie.class, ActivityClassement.class, ActivityHistorique.class, ActivityAPropos.class};
        for (int i = 0; i < boutons.length; i++) {
            clic(menu, boutons[i]);
            // asSubclass narrows Class<?> to an Activity type and throws ClassCastException if an
            // entry is not an activity.
            ouvrir(menu, ecrans[i].asSubclass(Activity.class));
        }
        clic(menu, R.id.imageButtonInfo);
        assertEquals(texte(R.string.info), texteDialogue());
    }

    /**
     * Stores the games-played count before the game opens, then ends the game with RESULT_OK, so
     * the menu's check after the game sees nbParties; commit() writes synchronously, so the value
     * is stored before the click.
     */
    private ActivityMenuPrincipal finirUnePartie(ActivityMenuPrincipal menu, int nbParties) {
        preferences().edit().putInt("F", nbParties).commit();
        clic(menu, R.id.boutonJouer);
        Activity jeu = ouvrir(menu, ActivityNouvellePartie.class);
        jeu.setResult(Activity.RESULT_OK);
        jeu.finish();
        rendre(jeu);
        return menu;
    }

    private long ouverts() {
        // Only dialogs still showing are counted, because ShadowDialog.getShownDialogs also keeps
        // dialogs that were shown and later dismissed.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    private SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE; this is the same preferences file that ResultatsTest
        // reads "F" from.
        return contexte().getSharedPreferences("parametres", 0);
    }

    @Test
    public void laNoteEstDemandeeToutesLesCinqParties() {
        ActivityMenuPrincipal menu = lancer(ActivityMenuPrincipal.class);
        // A count of 4 is not a multiple of 5, so no prompt is shown.
        finirUnePartie(menu, 4);
        assertEquals(0, ouverts());

        finirUnePartie(menu, 5);
        assertEquals(1, ouverts());
        assertEquals(texte(R.string.msg_note), texteDialogue());
        // Refusing leaves "G" reading 1; the default of 1 makes the assertion hold whether the key
        // was never written or was stored as 1.
        non();
        assertEquals(1, preferences().getInt("G", 1));

        // At 10, the prompt returns because it was refused at 5.
        finirUnePartie(menu, 10);
        assertEquals(1, ouverts());
        assertEquals(texte(R.string.msg_note), texteDialogue());
        // Accepting must start a view intent for the app's store page and set "G" to 0.
        oui();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=finnish.skittles", store.getDataString());
        assertEquals(0, preferences().getInt("G", 1));

        // At 15, a multiple of 5, no prompt appears because "G" is now 0.
        finirUnePartie(menu, 15);
        assertEquals(0, ouverts());
    }

    @Test
    public void aProposSeFermeParSaFleche() {
        ActivityMenuPrincipal menu = lancer(ActivityMenuPrincipal.class);
        clic(menu, R.id.boutonApropos);
        ActivityAPropos aPropos = ouvrir(menu, ActivityAPropos.class);
        // isShown also requires every ancestor to be visible, not just the arrow itself.
        assertTrue(aPropos.findViewById(R.id.imageButtonPrecedent).isShown());
        clic(aPropos, R.id.imageButtonPrecedent);
        assertTrue(aPropos.isFinishing());
    }
}
