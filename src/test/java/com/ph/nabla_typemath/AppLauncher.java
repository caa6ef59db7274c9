/*
 * Robolectric test that runs the app without a device. It builds MainActivity, prints every shown
 * non-empty TextView in its window, starts MathTypeService, types a string into an EditText and
 * prints the field. CustomCommandTest also uses type to drive the service the way the system
 * would.
 */
package com.ph.nabla_typemath;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;

/**
 * The start: plays the host's part. It opens the main menu and prints what it shows, connects the
 * service and types -Dtype into a text field, then prints the field. mvn -q test -Prun -Dtype=...
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Main screen:");
        print(main.getWindow().getDecorView());
        MathTypeService service = Robolectric.setupService(MathTypeService.class);
        // Robolectric.setupService does not bind an accessibility service, so onServiceConnected
        // is called here to load the settings and the custom map.
        service.onServiceConnected();
        EditText field = new EditText(main);
        // Without -Dtype, the default string is typed.
        String typed = System.getProperty("type", ".x^2 + 1/2.");
        type(service, field, typed);
        System.out.println("Typed: " + typed);
        System.out.println("Field: " + field.getText());
    }

    static void print(View view) {
        // isShown leaves out views that are hidden themselves or sit inside hidden parents.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The walk is depth-first, so text prints in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Sets the field's text and hands the service the text-changed event that Android would send. */
    static void type(MathTypeService service, EditText field, String text) {
        field.setText(text);
        AccessibilityNodeInfo node = field.createAccessibilityNodeInfo();
        // Routes the node's performAction, such as the service's ACTION_SET_TEXT, to the EditText,
        // so the conversion lands in the field.
        shadowOf(node).setOnPerformActionListener(field::performAccessibilityAction);
        // The event's source is set through its shadow, so that getSource in the service returns
        // this node.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(node);
        service.onAccessibilityEvent(event);
    }
}
