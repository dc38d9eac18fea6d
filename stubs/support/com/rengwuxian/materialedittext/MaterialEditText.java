// Stand-in for MaterialEditText: the platform EditText.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    /**
     * Its own extra attributes in attrs are ignored here, unlike the library, which reads them.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
