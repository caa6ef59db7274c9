/*
 * Click handler for the help screen, picked by kind. Kinds 0, 1 and 2 each treat value as a URL
 * string and open it with a VIEW intent started from the owning HelpActivity. Any other kind
 * treats value as the clipboard and owner as an edit field, and pastes the clipboard's plain text
 * into that field. Because value and owner are untyped, the caller must pass the types that the
 * chosen kind casts to.
 */
package app.cylenia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ph.nabla_typemath.HelpActivity;

public final class HelpClickListener implements View.OnClickListener {
        public final int kind;
        public final Object value;
        public final KeyEvent.Callback owner;

        public HelpClickListener(Object value, KeyEvent.Callback owner, int kind) {
            this.value = value;
            this.owner = owner;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            switch (kind) {
                case 0: {
                    final String githubURL = (String) value;
                    final HelpActivity helpActivity = (HelpActivity) owner;
                    // Uri.parse does not validate the string. If no installed app handles the VIEW
                    // intent, startActivity throws ActivityNotFoundException.
                    helpActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(githubURL)));
                    break;
                }
                case 1: {
                    final String rateURL = (String) value;
                    final HelpActivity helpActivity = (HelpActivity) owner;
                    helpActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(rateURL)));
                    break;
                }
                case 2: {
                    final String donateURL = (String) value;
                    final HelpActivity helpActivity = (HelpActivity) owner;
                    helpActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(donateURL)));
                    break;
                }
                default: {
                    final var clipboard = (ClipboardManager) value;
                    final var customMapView = (EditText) owner;
                    // Each check below leaves the field unchanged instead of failing. This covers
                    // no clip, a clip that is not plain text, missing clip data, and a first item
                    // without text.
                    if (clipboard.hasPrimaryClip()) {
                        final var description = clipboard.getPrimaryClipDescription();
                        final boolean hasText;
                        if (description != null) {
                            hasText = description.hasMimeType("text/plain");
                        } else {
                            hasText = false;
                        }
                        if (hasText) {
                            final var clipData = clipboard.getPrimaryClip();
                            final ClipData.Item clipItem;
                            if (clipData != null) {
                                // Only the first item is read; any further items in the clip are
                                // ignored.
                                clipItem = clipData.getItemAt(0);
                            } else {
                                clipItem = null;
                            }
                            final String clipText;
                            if (clipItem != null) {
                                final var itemText = clipItem.getText();
                                if (itemText != null) {
                                    clipText = itemText.toString();
                                } else {
                                    clipText = null;
                                }
                            } else {
                                clipText = null;
                            }
                            if (clipText != null) {
                                // setText replaces the whole field content rather than inserting
                                // at the cursor.
                                customMapView.setText(clipText);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
