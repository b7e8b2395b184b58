/*
 * Completion callbacks for sleep reads and per-day origin data reads.
 */
package com.dalvibex.jm.veepooconnect;

public interface ReadDataResponseCallback {
    void OnCompleteSleepRead(String dataType);
    void OnCompleteOriginRead(String dataType, int day);
}
