// Stand-in for ColorPickerView (com.github.danielnilsson9.colorpickerview.view, not served by any registry
// here): the app only places it in a layout and uses none of its API, so it is a plain View.
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
