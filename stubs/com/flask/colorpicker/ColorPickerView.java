// Stand-in for the flask colour picker: only the wheel type that the builder is given.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER }
}
