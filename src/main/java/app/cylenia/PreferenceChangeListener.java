/*
 * Reloads MathTypeService state whenever a shared preference changes. A change to the customMap
 * key reloads the custom map, and any other key reloads the general settings. Both variant values
 * follow the same path.
 */
package app.cylenia;

import android.content.SharedPreferences;

import com.ph.nabla_typemath.MathTypeService;

import p2.Intrinsics;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int variant;
    public final MathTypeService service;

    public PreferenceChangeListener(MathTypeService mathTypeService, int variant) {
        this.variant = variant;
        this.service = mathTypeService;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.variant) {
            case 0:
                MathTypeService mathTypeService = this.service;
                Intrinsics.p(mathTypeService, "this$0");
                Intrinsics.l(sharedPreferences);
                try {
                    // Only customMap goes to loadCustomMap. A change to any other key, including
                    // one unrelated to settings, triggers a full loadSettings.
                    if (Intrinsics.c(key, "customMap")) {
                        mathTypeService.loadCustomMap(sharedPreferences);
                    } else {
                        mathTypeService.loadSettings(sharedPreferences);
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                MathTypeService mathTypeService2 = this.service;
                Intrinsics.p(mathTypeService2, "this$0");
                Intrinsics.l(sharedPreferences);
                try {
                    if (Intrinsics.c(key, "customMap")) {
                        mathTypeService2.loadCustomMap(sharedPreferences);
                    } else {
                        mathTypeService2.loadSettings(sharedPreferences);
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
