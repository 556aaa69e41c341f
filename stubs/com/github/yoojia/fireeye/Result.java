/* Replacement for FireEye's result: whether every field passed. */
package com.github.yoojia.fireeye;

public class Result {
    public final boolean passed;

    Result(boolean passed) {
        this.passed = passed;
    }
}
