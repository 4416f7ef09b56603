/*
 * Stand-in for the SenseTime ID-card recognizer: only the side to scan.
 */
package com.sensetime.idcard;

public class IDCardRecognizer {

    public enum Mode {
        FRONT, BACK
    }
}
