/*
 * Step, distance and calorie totals filled by DayDataController origin reads.
 */
package com.dalvibex.jm.veepooconnect;

public class OriginParameters {
    int steps = 0;
    double distance = 0;
    double calories = 0;
}
