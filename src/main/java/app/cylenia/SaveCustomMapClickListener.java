/*
 * Saves the edited custom command map. On click, the field's text is parsed with the port's Gson
 * as a JSON object of string keys and values. Only text that parses is stored, under "customMap"
 * in preferences. A success toast follows a save, and a failure toast follows unparsable input.
 */
package app.cylenia;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.ph.nabla_typemath.CustomCommandPort;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

public final class SaveCustomMapClickListener implements View.OnClickListener {
        public final EditText input;
        public final CustomCommandPort port;
        public final SharedPreferences preferences;
        public final Toast successToast;
        public final Toast failToast;

        public SaveCustomMapClickListener(EditText input, CustomCommandPort port, SharedPreferences preferences, Toast successToast, Toast failToast) {

            this.input = input;
            this.port = port;
            this.preferences = preferences;
            this.successToast = successToast;
            this.failToast = failToast;
        }


        @Override
    public void onClick(View view) {
            final String newText = input.getText().toString();
            final CustomCommandGSONHandler handler = port.gsonHandler;
            // 입력이 올바른 명령 맵 JSON인지 확인한다.
            boolean isValid;
            try {
                final Type type = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
                // Parsing here is only a check: the raw text, not the parsed map, is stored. Input
                // that parses to null, such as empty text, counts as invalid. Syntax or type
                // errors end up in the catch.
                isValid = handler.gson.fromJson(newText, type) != null;
            } catch (Exception e) {
                isValid = false;
            }
            if (isValid) {
                final SharedPreferences.Editor editor;
                if (preferences != null) {
                    editor = preferences.edit();
                } else {
                    editor = null;
                }
                if (editor != null) {
                    editor.putString("customMap", newText);
                }
                if (editor != null) {
                    editor.apply();
                }
                // With no preferences, nothing is saved and neither toast appears.
                if (editor == null) {
                    return;
                }
                successToast.show();
            } else {
                failToast.show();
            }
        }
    }
