package com.dalvibex.jm.veepooconnect;

import java.util.Date;

public class SleepParameters {
    //TODO: Solo se usará el tiempo de sueño, ocupo otros datos?
    int bedYear, bedMonth, bedDay, bedHour, bedMinute, bedSecond;

    int wakeYear, wakeMonth, wakeDay, wakeHour, wakeMinute, wakeSecond;

    /**
     * Built from Calendar values. The separate int fields above keep the raw device values.
     */
    Date bedTime;
    Date wakeUpTime;
    double sleepDuration;//Duracion del sueño
    double deepSleep;
    double lightSleep;
    double sleepRating;// calificacion del sueño
    int interruptions;//Número de despertares
}
