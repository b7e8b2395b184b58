/*
 * Drives the plugin the way the host game does and prints every callback argument and result field
 * to standard output. One BandConnection scans, and the names it reports are collected into a
 * shared list. An empty list ends the run; otherwise one band is connected. A DayDataController
 * then reads that band's sleep and two days of activity. Each read is passed band.watchDataDay, so
 * the connect has to come first, and each getter is called after its read returns.
 */
package com.dalvibex.jm.veepooconnect;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the Unity game's part: creates BandConnection and DayDataController and calls them in the
 * game's order, printing each callback's arguments as they come. Not a test; run it with
 * mvn -q test -Dtest=UnityHostExample -Dveepoo.bands=stubs/bands.txt [-Dband=NAME] [-Dbluetooth=off]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Final so the anonymous search callback can append to it; names keep the order in which
        // they are reported.
        final List<String> names = new ArrayList<>();
        BandConnection band = new BandConnection();
        // The context has to be handed over before ScanDevice, as the game does.
        band.SetManagerInstance(context);
        band.SetSearchCallback(new SearchResponseCallback() {
            public void GetWristbandsName(String name, String address) {
                System.out.println("GetWristbandsName(" + name + ", " + address + ")");
                names.add(name);
            }

            public void OnEvent(String event) {
                System.out.println("OnEvent(" + event + ")");
            }
        });
        // With -Dbluetooth=off the adapter is disabled to show the Bluetooth-off path, where
        // VeepooConnectTest expects a toast and no bands. Any other value, or none, enables it.
        if ("off".equals(System.getProperty("bluetooth")))
            BluetoothAdapter.getDefaultAdapter().disable();
        else
            BluetoothAdapter.getDefaultAdapter().enable();
        band.ScanDevice();
        // ShadowToast keeps the last toast shown in this process and returns null if none was
        // shown.
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // The list is read as soon as ScanDevice returns, so only bands reported by then count.
        if (names.isEmpty()) {
            System.out.println("No band was found.");
            return;
        }

        // -Dband picks a band by name, defaulting to the first name reported. GetDeviceAddress
        // turns that name into the address ConnectDevice takes.
        band.ConnectDevice(band.GetDeviceAddress(System.getProperty("band", names.get(0))), new ConnectResponseCallback() {
            public void OnConnect(String status) {
                System.out.println("OnConnect(" + status + ")");
            }

            public void OnEvent(String event) {
                System.out.println("OnEvent(" + event + ")");
            }
        });
        // These fields are printed exactly as ConnectDevice left them; after a failed connect they
        // keep their earlier values.
        System.out.println("deviceNumber " + band.deviceNumber + ", deviceVersion " + band.deviceVersion
                + ", deviceTestVersion " + band.deviceTestVersion + ", isNewSportCalc " + band.isNewSportCalc
                + ", watchDataDay " + band.watchDataDay + ", contactMsgLength " + band.contactMsgLength
                + ", allMsgLenght " + band.allMsgLenght);

        DayDataController days = new DayDataController();
        days.SetManagerInstance(context);
        ReadDataResponseCallback read = new ReadDataResponseCallback() {
            public void OnCompleteSleepRead(String dataType) {
                System.out.println("OnCompleteSleepRead(" + dataType + ")");
            }

            public void OnCompleteOriginRead(String dataType, int day) {
                System.out.println("OnCompleteOriginRead(" + dataType + ", " + day + ")");
            }
        };
        // Day 0 is passed together with the day count the band reported on connect.
        days.ReadSleepSingleDay(0, band.watchDataDay, read);
        SleepParameters sleep = days.GetSleepData();
        System.out.println("bed " + sleep.bedYear + "-" + sleep.bedMonth + "-" + sleep.bedDay + " " + sleep.bedHour
                + ":" + sleep.bedMinute + ":" + sleep.bedSecond + ", wake " + sleep.wakeYear + "-" + sleep.wakeMonth
                + "-" + sleep.wakeDay + " " + sleep.wakeHour + ":" + sleep.wakeMinute + ":" + sleep.wakeSecond);
        System.out.println("bedTime " + sleep.bedTime + ", wakeUpTime " + sleep.wakeUpTime);
        System.out.println("sleepDuration " + sleep.sleepDuration + ", deepSleep " + sleep.deepSleep + ", lightSleep "
                + sleep.lightSleep + ", sleepRating " + sleep.sleepRating + ", interruptions " + sleep.interruptions);

        // Day 0 fills the object returned by GetTodayOriginData and day 1 fills
        // GetYesterdayOriginData, so both reads happen before either getter is called.
        days.ReadOriginDataSingleDay(0, band.watchDataDay, read);
        days.ReadOriginDataSingleDay(1, band.watchDataDay, read);
        OriginParameters today = days.GetTodayOriginData(), yesterday = days.GetYesterdayOriginData();
        System.out.println("today: steps " + today.steps + ", distance " + today.distance + ", calories " + today.calories);
        System.out.println("yesterday: steps " + yesterday.steps + ", distance " + yesterday.distance
                + ", calories " + yesterday.calories);
    }
}
