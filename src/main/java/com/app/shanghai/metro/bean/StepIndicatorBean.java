/*
 * Holder of a step name and three drawable resource ids for a step's states, exposed through
 * getters only.
 */
package com.app.shanghai.metro.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class StepIndicatorBean {
    private String stepName;
    private int defaultIcon;
    private int handingIcon;
    private int completedIcon;

    public String getStepName() {
        return stepName;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public int getHandingIcon() {
        return handingIcon;
    }

    public int getCompletedIcon() {
        return completedIcon;
    }

    /**
     * The arguments come in a different order from the fields: the handling icon first, then
     * default, then completed. Passing them in field order shows the wrong icon for each state.
     */
    public  StepIndicatorBean(String stepName, int handDrawableId, int defaultDrawableId, int completedDrawableId){
        this.stepName = stepName;
        this.defaultIcon = defaultDrawableId;
        this.handingIcon = handDrawableId;
        this.completedIcon = completedDrawableId;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
}
