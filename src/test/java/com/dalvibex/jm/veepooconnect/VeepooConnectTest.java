/*
 * Checks the plugin against the stub bands listed in src/test/resources/bands.txt, calling it in
 * the order a game does. One Recorder implements all three callback interfaces and appends each
 * call to calls as a string. Each test can therefore assert the exact sequence of callbacks before
 * checking the fields left on BandConnection or DayDataController. setUp points veepoo.bands at
 * the stub file, enables Bluetooth, gives both objects the application context and registers
 * recorder for search results. JUnit builds a new instance for every test method, so calls and
 * both plugin objects start fresh each time.
 */
package com.dalvibex.jm.veepooconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The plugin as a game joins it, on the bands of src/test/resources/bands.txt. */
@RunWith(RobolectricTestRunner.class)
public class VeepooConnectTest {
    /**
     * Entry formats are "name address" for search, the bare text for events and sleep, "OnConnect
     * status" for connect and "type day" for activity reads.
     */
    final List<String> calls = new ArrayList<>();
    final Recorder recorder = new Recorder();
    BandConnection band = new BandConnection();
    DayDataController days = new DayDataController();

    /**
     * Inner rather than static, so every callback writes into the calls list of the current test
     * instance.
     */
    class Recorder implements SearchResponseCallback, ConnectResponseCallback, ReadDataResponseCallback {
        public void GetWristbandsName(String name, String address) { calls.add(name + " " + address); }
        public void OnEvent(String event) { calls.add(event); }
        public void OnConnect(String status) { calls.add("OnConnect " + status); }
        public void OnCompleteSleepRead(String dataType) { calls.add(dataType); }
        public void OnCompleteOriginRead(String dataType, int day) { calls.add(dataType + " " + day); }
    }

    @Before
    public void setUp() {
        // Set before either plugin object is given its context, so the stub list is in place
        // before the first scan or connect.
        System.setProperty("veepoo.bands", "src/test/resources/bands.txt");
        BluetoothAdapter.getDefaultAdapter().enable();
        band.SetManagerInstance(RuntimeEnvironment.getApplication());
        band.SetSearchCallback(recorder);
        days.SetManagerInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scanReportsEachBandOnce() {
        band.ScanDevice();
        // One scan gives four entries: the "Searching" event, then one per band in the file's
        // order.
        assertEquals(Arrays.asList("Searching", "Alpha Band AA:01", "Beta AA:02", "Gamma AA:03"), calls);
    }

    @Test
    public void eachScanReportsTheBandsAgain() {
        band.ScanDevice();
        band.ScanDevice();
        // Each scan adds the same four entries, so the second scan starts at index 4 with
        // "Searching" and index 5 is Alpha again.
        assertEquals(8, calls.size());
        assertEquals("Alpha Band AA:01", calls.get(5));
    }

    @Test
    public void scanWithBluetoothOffToastsAndStillSearches() {
        // With the adapter off, the toast is expected, the "Searching" event still arrives and no
        // band is reported.
        BluetoothAdapter.getDefaultAdapter().disable();
        band.ScanDevice();
        assertEquals("Bluetooth no está encendido", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Searching"), calls);
    }

    @Test
    public void deviceAddressByName() {
        band.ScanDevice();
        assertEquals("AA:02", band.GetDeviceAddress("Beta"));
        assertEquals("AA:03", band.GetDeviceAddress("Delta"));
    }

    @Test
    public void connectFillsInTheBand() {
        // No scan precedes this connect: the address alone is enough, and every field below comes
        // from the AA:01 stub.
        band.ConnectDevice("AA:01", recorder);
        assertEquals(Arrays.asList("Connecting", "OnConnect Connected"), calls);
        assertEquals(7, band.deviceNumber);
        assertEquals("1.0", band.deviceVersion);
        assertEquals("1.0t", band.deviceTestVersion);
        assertTrue(band.isNewSportCalc);
        assertEquals(3, band.watchDataDay);
        assertEquals(20, band.contactMsgLength);
        assertEquals(64, band.allMsgLenght);
    }

    @Test
    public void connectToNoBandNeverConnects() {
        // An address with no stub gives "Connecting" but no OnConnect at all.
        band.ConnectDevice("AA:99", recorder);
        assertEquals(Arrays.asList("Connecting"), calls);
    }

    @Test
    public void newSportUnsupportedOrNoneIsNotNewSportCalc() {
        // Connecting AA:01 first sets isNewSportCalc to true, so the false that follows shows the
        // next connect replaces the value rather than keeping it.
        band.ConnectDevice("AA:01", recorder);
        band.ConnectDevice("AA:02", recorder);
        assertFalse(band.isNewSportCalc);
        band.ConnectDevice("AA:01", recorder);
        band.ConnectDevice("AA:03", recorder);
        assertFalse(band.isNewSportCalc);
    }

    @Test
    public void sleepOfADayReadInTheAfternoon() {
        TimeZone zone = TimeZone.getDefault();
        // Milliseconds divided by 3600000 give hours since the epoch, and %24 gives the current
        // UTC hour. An offset of 14 minus that hour puts local time at 14:xx; for example, at
        // 09:xx UTC the offset is +5 h. The offset stays between −9 h and +14 h, which fits the
        // int milliseconds.
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        TimeZone.setDefault(new SimpleTimeZone((int) (14 - utcHour) * 3600000, "afternoon"));
        // The default zone is shared by the whole JVM, so finally restores it even when an
        // assertion fails.
        try {
            band.ConnectDevice("AA:01", recorder);
            days.ReadSleepSingleDay(0, band.watchDataDay, recorder);
            SleepParameters sleep = days.GetSleepData();
            assertEquals("sleep", calls.get(calls.size() - 1));
            assertEquals(Arrays.asList(2026, 12, 16, 22, 30, 0, 2026, 12, 17, 6, 45, 0), Arrays.asList(
                    sleep.bedYear, sleep.bedMonth, sleep.bedDay, sleep.bedHour, sleep.bedMinute, sleep.bedSecond,
                    sleep.wakeYear, sleep.wakeMonth, sleep.wakeDay, sleep.wakeHour, sleep.wakeMinute, sleep.wakeSecond));
            // SimpleDateFormat formats in the default zone, here the afternoon zone, so it should
            // print the same wall-clock values as the separate fields.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            assertEquals("2026-12-16 22:30:00", format.format(sleep.bedTime));
            assertEquals("2026-12-17 06:45:00", format.format(sleep.wakeUpTime));
            // From 22:30 to 06:45 is 8 h 15 min, or 495 minutes, and deep plus light sleep also
            // add up to 495 (180 + 315).
            assertEquals(Arrays.asList(495.0, 180.0, 315.0, 4.0), Arrays.asList(
                    sleep.sleepDuration, sleep.deepSleep, sleep.lightSleep, sleep.sleepRating));
            assertEquals(2, sleep.interruptions);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void activityOfToday() {
        band.ConnectDevice("AA:01", recorder);
        days.ReadOriginDataSingleDay(0, band.watchDataDay, recorder);
        // Day 0 is read a second time before checking, so the values below must hold after a
        // repeated read of the same day.
        days.ReadOriginDataSingleDay(0, band.watchDataDay, recorder);
        OriginParameters today = days.GetTodayOriginData();
        assertEquals("origin 0", calls.get(calls.size() - 1));
        assertEquals(0.75, today.distance, 1e-9);
        assertEquals(30.75, today.calories, 1e-9);
        assertEquals(300, today.steps);
    }

    @Test
    public void activityOfYesterdayLeavesTodayAlone() {
        band.ConnectDevice("AA:01", recorder);
        // Only day 1 is read, and the checks below expect today's steps and distance to stay 0.
        days.ReadOriginDataSingleDay(1, band.watchDataDay, recorder);
        assertEquals("origin 1", calls.get(calls.size() - 1));
        assertEquals(1.5, days.GetYesterdayOriginData().distance, 1e-9);
        assertEquals(3.0, days.GetYesterdayOriginData().calories, 1e-9);
        assertEquals(50, days.GetYesterdayOriginData().steps);
        assertEquals(0, days.GetTodayOriginData().steps);
        assertEquals(0, days.GetTodayOriginData().distance, 0);
    }
}
