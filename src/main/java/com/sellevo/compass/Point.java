/*
 * Holds integer x and y values plus a ready flag, with no behaviour.
 */
package com.sellevo.compass;

public class Point {

    int x;
    int y;
    boolean isReady;
}
