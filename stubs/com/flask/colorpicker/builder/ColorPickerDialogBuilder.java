// Stand-in for the flask colour picker: a dialog listing evenly spaced hues (one per density step) instead of a wheel.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private OnColorSelectedListener onColorSelected;
    private String positiveText;
    private ColorPickerClickListener onPositive;
    private String negativeText;
    private DialogInterface.OnClickListener onNegative;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** A list has no wheel to shape. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    /** The number of hues offered. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelected = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        onPositive = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        onNegative = listener;
        return this;
    }

    /** The initial colour comes first unless it is one of the hues, and starts picked. */
    public AlertDialog build() {
        List<Integer> choices = new ArrayList<>();
        for (int i = 0; i < density; i++) {
            // Hue i sits at 360 * i / density degrees at full saturation and value, so the default
            // density of 8 gives steps of 45 degrees; in the real builder, density shapes a colour
            // wheel instead.
            choices.add(Color.HSVToColor(new float[] {360f * i / density, 1f, 1f}));
        }
        // White, the default initial colour, is never one of these hues, so it is put first and
        // the list has nine rows.
        if (!choices.contains(initialColor)) choices.add(0, initialColor);
        Integer[] colors = choices.toArray(new Integer[0]);
        CharSequence[] names = new CharSequence[colors.length];
        for (int i = 0; i < colors.length; i++) {
            SpannableString name = new SpannableString("\u25A0\u25A0\u25A0 " + String.format("#%06X", colors[i] & 0xFFFFFF));
            name.setSpan(new ForegroundColorSpan(colors[i]), 0, 3, 0);
            names[i] = name;
        }
        int[] picked = {choices.indexOf(initialColor)};
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, picked[0], (dialog, which) -> {
                    picked[0] = which;
                    if (onColorSelected != null) onColorSelected.onColorSelected(colors[which]);
                })
                .setPositiveButton(positiveText, (dialog, which) -> onPositive.onClick(dialog, colors[picked[0]], colors))
                .setNegativeButton(negativeText, onNegative)
                .create();
    }
}
