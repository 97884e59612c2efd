// Stand-in for ColorPickerView (com.github.danielnilsson9.colorpickerview.view, not served by any registry
// here): the watermark dialog reads the chosen colour with getColor(), so it is the stand-in colour bar
// (black through the hues to white; a touch picks the colour under the finger).
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.divyanshu.colorseekbar.ColorSeekBar;

public class ColorPickerView extends ColorSeekBar {
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
