/*
 * Stand-in for the SenseTime liveness library's shared values: the detector leaves its result
 * here after a successful detection.
 */
package com.sensetime.stlivenesslibrary.util;

public class Constants {
    public static String faceAuthStirng = "";
}
