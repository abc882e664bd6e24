// Stand-in for the flask colour picker: told of each colour the user picks in the dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
