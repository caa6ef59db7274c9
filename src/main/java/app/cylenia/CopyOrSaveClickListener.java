/*
 * One click handler for two buttons, chosen by kind. Kind 0 copies an edit field's text to the
 * clipboard. Any other kind writes the settings screen's start and end strings into preferences.
 * Both paths end by showing the supplied toast.
 */
package app.cylenia;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ph.nabla_typemath.SettingActivity;

public final class CopyOrSaveClickListener implements View.OnClickListener {
        public final Toast toast;
        public final Object first;
        public final Object second;
        public final int kind; // 0: 복사, 그 밖의 값: 저장

        // 복사: 편집창과 클립보드, 저장: 설정 편집기와 설정 화면. 세 번째 값은 완료 시 보일 토스트.
        public CopyOrSaveClickListener(Object first, Object second, Toast toast, int kind) {
            this.first = first;
            this.second = second;
            this.toast = toast;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            // first and second are untyped and cast inside each branch. The constructor arguments
            // must therefore match the kind, or the cast throws ClassCastException.
            switch (kind) {
                case 0: {
                    final EditText editText = (EditText) first;
                    final android.content.ClipboardManager clipboardManager =
                            (android.content.ClipboardManager) second;
                    final var customMap = editText.getText();
                    // The label only describes the clip. The copied content is the field's current
                    // text, sent as plain text.
                    final var clipData = ClipData.newPlainText("simple text", customMap);
                    clipboardManager.setPrimaryClip(clipData);
                    toast.show();
                    break;
                }
                default: {
                    final SharedPreferences.Editor editor = (SharedPreferences.Editor) first;
                    final SettingActivity activity = (SettingActivity) second;
                    final var initStringEdit = activity.initStringEdit;
                    editor.putString("initString", initStringEdit.getText().toString());
                    final var endStringEdit = activity.endStringEdit;
                    editor.putString("endString", endStringEdit.getText().toString());
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the toast does not wait for the write.
                    editor.apply();
                    toast.show();
                }
            }
        }
    }
