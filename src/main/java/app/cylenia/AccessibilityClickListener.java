/*
 * Handles a dialog button press by opening the system accessibility settings screen, aimed at this
 * app's MathTypeService entry. The service's component name is built from the context's package
 * name. It is sent twice: once as a plain string extra and once inside a one-entry Bundle. The
 * intent is then started from the held MainActivity. Both the context and the activity are fixed
 * at construction and read on every click.
 */
package app.cylenia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import com.ph.nabla_typemath.MainActivity;

import java.io.Serializable;

import o2.Pair;
import p2.Intrinsics;

public final class AccessibilityClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final MainActivity activity;

    public AccessibilityClickListener(Context context, MainActivity mainActivity) {
        this.context = context;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.p(context, "$context");
        Intrinsics.p(activity, "this$0");
        // Builds a flattened component name of the form package/package.MathTypeService. For a
        // package p this gives p/p.MathTypeService.
        String serviceName = context.getPackageName() + "/" + context.getPackageName() + ".MathTypeService";
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        // setFlags replaces any flags already on the intent. NEW_TASK lets the settings screen
        // start in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same key and service name go into the show_fragment_args bundle built below, so the
        // settings screen receives both forms of the extra.
        intent.putExtra(":settings:fragment_args_key", serviceName);
        Pair pair = new Pair(":settings:fragment_args_key", serviceName);
        // Put the key/value pair into the bundle with the setter that matches the value's type
        Bundle bundle = new Bundle(1);
        String key = (String) pair.a;
        Object value = pair.b;
        // A null value is stored as a null String, because Bundle has no untyped null setter.
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, ((Number) value).byteValue());
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof Float) {
            bundle.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Integer) {
            bundle.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            bundle.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Short) {
            bundle.putShort(key, ((Number) value).shortValue());
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof boolean[]) {
            bundle.putBooleanArray(key, (boolean[]) value);
        } else if (value instanceof byte[]) {
            bundle.putByteArray(key, (byte[]) value);
        } else if (value instanceof char[]) {
            bundle.putCharArray(key, (char[]) value);
        } else if (value instanceof double[]) {
            bundle.putDoubleArray(key, (double[]) value);
        } else if (value instanceof float[]) {
            bundle.putFloatArray(key, (float[]) value);
        } else if (value instanceof int[]) {
            bundle.putIntArray(key, (int[]) value);
        } else if (value instanceof long[]) {
            bundle.putLongArray(key, (long[]) value);
        } else if (value instanceof short[]) {
            bundle.putShortArray(key, (short[]) value);
        } else if (value instanceof Object[]) {
            // Object arrays are dispatched on their runtime component type. String is tested
            // before CharSequence because every String[] would also pass the CharSequence check.
            Class<?> componentType = value.getClass().getComponentType();
            if (Parcelable.class.isAssignableFrom(componentType)) {
                bundle.putParcelableArray(key, (Parcelable[]) value);
            } else if (String.class.isAssignableFrom(componentType)) {
                bundle.putStringArray(key, (String[]) value);
            } else if (CharSequence.class.isAssignableFrom(componentType)) {
                bundle.putCharSequenceArray(key, (CharSequence[]) value);
            } else {
                // An array of any other element type is accepted only when that type is
                // Serializable. Otherwise the method throws IllegalArgumentException naming the
                // type and the key.
                if (!Serializable.class.isAssignableFrom(componentType)) {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key
                            + "\"");
                }
                bundle.putSerializable(key, (Serializable) value);
            }
        } else if (!(value instanceof Serializable)) {
            // Non-Serializable values are limited to IBinder, Size and SizeF. Anything else throws
            // IllegalArgumentException before the activity is started.
            if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                if (!(value instanceof SizeF)) {
                    String canonicalName = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"");
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        } else {
            bundle.putSerializable(key, (Serializable) value);
        }
        intent.putExtra(":settings:show_fragment_args", bundle);
        // The intent is started from the activity rather than from the context passed in.
        activity.startActivity(intent);
    }
}
