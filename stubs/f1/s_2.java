// Stand-in for AndroidX transition's TransitionManager: hands on to the framework's.
package f1;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class s_2 {
    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
