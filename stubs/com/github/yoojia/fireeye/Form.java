/* Replacement for FireEye's form: finds the input fields of a form view. */
package com.github.yoojia.fireeye;

import android.view.View;
import android.widget.TextView;

public class Form {
    private final View mForm;

    public Form(View form) {
        mForm = form;
    }

    public TextView byId(int viewId) {
        return (TextView) mForm.findViewById(viewId);
    }
}
