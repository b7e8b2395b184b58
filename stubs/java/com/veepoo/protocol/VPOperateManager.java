// Stand-in for the Veepoo SDK's VPOperateManager and for the bands in range, which it reads from
// the text file named by the system property veepoo.bands (its format: stubs/bands.txt) at each
// scan and connect. It answers at once, on the caller's thread. The plugin's jar leaves it out.
package com.veepoo.protocol;

import android.content.Context;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.listener.data.IOriginDataListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.settings.CustomSettingData;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves scans, connects, the password check and data reads from the records of the file named by
 * the veepoo.bands property, reread at each scan and connect, and answers every callback at once
 * on the caller's thread, where the SDK talks to a band over Bluetooth. connectDevice keeps the
 * band line whose address matches, plus that address's other lines; confirmDevicePwd compares the
 * password with field 2 and sets pwdTaken, without which both read methods report code 1 and
 * deliver nothing.
 */
public class VPOperateManager {
    private static VPOperateManager instance;

    private String[] band; // the connected band's line, null when none
    private final List<String[]> bandRecords = new ArrayList<>(); // its sleep and five lines
    private boolean pwdTaken;

    public static synchronized VPOperateManager getMangerInstance(Context context) {
        if (instance == null)
            instance = new VPOperateManager();
        return instance;
    }

    /** The file's records, split into fields; a band's name is the rest of its line. */
    private static List<String[]> records() {
        List<String[]> records = new ArrayList<>();
        String path = System.getProperty("veepoo.bands");
        if (path == null)
            return records;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.replaceFirst("#.*", "").trim();
                if (!line.isEmpty())
                    records.add(line.split("\\s+", 10));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return records;
    }

    private List<String[]> dayRecords(String kind, int day) {
        List<String[]> found = new ArrayList<>();
        for (String[] f : bandRecords)
            if (f[0].equals(kind) && Integer.parseInt(f[2]) == day)
                found.add(f);
        return found;
    }

    public void startScanDevice(SearchResponse response) {
        response.onSearchStarted();
        if (BluetoothUtils.isBluetoothEnabled()) {
            for (String[] f : records())
                if (f[0].equals("band"))
                    response.onDeviceFounded(new SearchResult(f[9], f[1]));
        }
        response.onSearchStopped();
    }

    public void connectDevice(String address, IConnectResponse connectResponse, INotifyResponse notifyResponse) {
        band = null;
        bandRecords.clear();
        pwdTaken = false;
        for (String[] f : records()) {
            if (!f[1].equals(address))
                continue;
            if (f[0].equals("band"))
                band = f;
            else
                bandRecords.add(f);
        }
        if (band == null) {
            connectResponse.connectState(1, null, false);
            return;
        }
        connectResponse.connectState(0, new BleGattProfile(), false);
        notifyResponse.notifyState(0);
    }

    public void confirmDevicePwd(IBleWriteResponse writeResponse, IPwdDataListener pwdListener,
                                 IDeviceFuctionDataListener functionListener, ISocialMsgDataListener socialListener,
                                 ICustomSettingDataListener settingListener, String password, boolean option) {
        pwdTaken = band != null && band[2].equals(password);
        writeResponse.onResponse(pwdTaken ? 0 : 1);
        if (!pwdTaken)
            return;
        pwdListener.onPwdDataChange(new PwdData(band));
        functionListener.onFunctionSupportDataChange(new FunctionDeviceSupportData(band));
        socialListener.onSocialMsgSupportDataChange(new FunctionSocailMsgData());
        settingListener.OnSettingDataChange(new CustomSettingData());
    }

    public void readSleepDataSingleDay(IBleWriteResponse writeResponse, ISleepDataListener listener, int day, int deltaDay) {
        writeResponse.onResponse(pwdTaken ? 0 : 1);
        if (!pwdTaken)
            return;
        for (String[] f : dayRecords("sleep", day))
            listener.onSleepDataChange(new SleepData(f));
        listener.onReadSleepComplete();
    }

    public void readOriginDataFromDay(IBleWriteResponse writeResponse, IOriginDataListener listener, int day, int position, int days) {
        writeResponse.onResponse(pwdTaken ? 0 : 1);
        if (!pwdTaken)
            return;
        int steps = 0;
        for (String[] f : dayRecords("five", day)) {
            steps += Integer.parseInt(f[4]);
            listener.onOringinFiveMinuteDataChange(new OriginData(f));
        }
        listener.onOringinHalfHourDataChange(new OriginHalfHourData(steps));
        listener.onReadOriginComplete();
    }
}
