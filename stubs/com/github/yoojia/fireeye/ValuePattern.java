/* Replacement for FireEye's value patterns: length rules; FireEye.add takes the value set at that moment. */
package com.github.yoojia.fireeye;

public enum ValuePattern {
    MaxLength, MinLength;

    long value;

    public ValuePattern setValue(long value) {
        this.value = value;
        return this;
    }
}
