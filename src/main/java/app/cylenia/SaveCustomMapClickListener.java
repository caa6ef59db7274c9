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

        public SaveCustomMapClickListener(EditText v1, CustomCommandPort v2, SharedPreferences v3, Toast v4, Toast v5) {

            input = v1;
            port = v2;
            preferences = v3;
            successToast = v4;
            failToast = v5;
        }


        @Override
    public void onClick(View view) {
            final CustomCommandPort thiz = port;
            final String newText = input.getText().toString();
            final CustomCommandGSONHandler handler = thiz.gsonHandler;
            // 입력이 올바른 명령 맵 JSON인지 확인한다.
            boolean isValid;
            // Any exception while parsing counts as invalid, and so does a null result.
            try {
                final Type type = new TypeToken<LinkedHashMap<String, String>>() {}.getType();
                isValid = handler.gson.fromJson(newText, type) != null;
            } catch (Exception e) {
                isValid = false;
            }
            // Only text that passed validation is stored, unchanged, under "customMap".
            if (isValid) {
                final SharedPreferences.Editor editor;
                // With no preferences, nothing is saved and neither toast is shown.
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
                if (editor == null) {
                    return;
                }
                successToast.show();
            } else {
                failToast.show();
            }
        }
    }
