// Stand-in for AndroidX transition's AutoTransition: the framework's.
package f1;

import android.transition.AutoTransition;

public final class a_2 extends AutoTransition {
}
