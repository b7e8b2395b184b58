/*
 * Finds Veepoo wristbands over Bluetooth, connects to one by address, then confirms its password
 * and stores the details the band reports. SetManagerInstance must run first to create the shared
 * manager. ScanDevice fills mListData and forwards each new band to searchCallback, and
 * GetDeviceAddress then looks a band up in that list. ConnectDevice reports progress to its own
 * callback and calls pwdConfirm once notifications come up, and that call fills the version and
 * function fields.
 */
package com.dalvibex.jm.veepooconnect;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.settings.CustomSettingData;

import java.util.ArrayList;
import java.util.List;

public class BandConnection extends Application {
    /**
     * Set in pwdConfirm's function-support listener; true only when the band reports SUPPORT.
     */
    boolean isNewSportCalc;
    /**
     * Filled by pwdConfirm's listeners; until they fire these stay 0.
     */
    int watchDataDay, deviceNumber, contactMsgLength, allMsgLenght;
    String deviceVersion, deviceTestVersion;
    /**
     * Used both to get the manager and as the Toast context.
     */
    Context unityContext;
    SearchResponseCallback searchCallback;


    /**
     * Bands found during the current scan; cleared at each ScanDevice and read by
     * GetDeviceAddress.
     */
    List<SearchResult> mListData = new ArrayList<SearchResult>();

    VPOperateManager mVpoperateManager;

    /**
     * One shared instance passed to confirmDevicePwd; it only logs the status code.
     */
    WriteResponse writeResponse = new WriteResponse();

    class WriteResponse implements IBleWriteResponse {
        @Override
        public void onResponse(int code) {
            Log.e("write cmd status:", "" + code);
        }
    }

    /**
     * Must be called before ScanDevice or ConnectDevice, because both use mVpoperateManager.
     */
    public void SetManagerInstance(Context context) {
        unityContext = context;
        mVpoperateManager = VPOperateManager.getMangerInstance(unityContext);
    }

    /**
     * Set this before ScanDevice, because mSearchResponse calls it when the scan starts and for
     * each new band.
     */
    public void SetSearchCallback(SearchResponseCallback callback) {
        searchCallback = callback;
    }

    //------------------------- SCAN -------------------------//

    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            searchCallback.OnEvent("Searching");
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // A band already in mListData is skipped, so it is forwarded once per scan.
            if (!mListData.contains(device)) {
                mListData.add(device);
                searchCallback.GetWristbandsName(device.getName(), device.getAddress());
            }
        }

        @Override
        public void onSearchStopped() {
        }

        @Override
        public void onSearchCanceled() {
        }
    };

    public void ScanDevice() {// TODO return lista de nombres devices al buscar

        // Emptying the list lets bands found in an earlier scan be reported again.
        if (!mListData.isEmpty())
            mListData.clear();
        // Only shows a notice; the scan still starts.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            Toast.makeText(unityContext, "Bluetooth no está encendido", Toast.LENGTH_SHORT).show();
        }
        mVpoperateManager.startScanDevice(mSearchResponse);
    }

    //GetDevices
    String GetDeviceAddress(String s_deviceName) {
        // Defaults to the last band found, which is returned if no name matches. Needs at least
        // one scanned band, since get(size - 1) on an empty list throws.
        String s_deviceAddress = mListData.get(mListData.size() - 1).getAddress();

        for (int i = 0; i < mListData.size(); i++) {
            // Later matches overwrite earlier ones. With [A "Band", B "Band"], looking up "Band"
            // returns B's address.
            if (TextUtils.equals(mListData.get(i).getName(), s_deviceName)) {
                s_deviceAddress = mListData.get(i).getAddress();
            }
        }
        return s_deviceAddress;
    }

    //------------------------- CONNECT -------------------------//

    public void ConnectDevice(String s_deviceAddress, final ConnectResponseCallback callback) {
        // Sent before the connection attempt, so the caller sees progress at once.
        callback.OnEvent("Connecting");

        mVpoperateManager.connectDevice(s_deviceAddress, new IConnectResponse() {
            @Override
            public void connectState(int code,
                                     BleGattProfile profile,
                                     boolean isoadModel) {// TODO change to Unity-Understandable
                // Only logs here; the callback gets no result from connectState.
                if (code == 0)
                    Log.e("Status", "Connected");
                else
                    Log.e("Status", "Disconnected");

            }
        }, new INotifyResponse() {
            @Override
            public void notifyState(int state) {
                Log.e("Status", state + "");
                // Only notify state 0 triggers password confirmation and OnConnect; any other
                // state is just logged.
                if (state == 0) {// TODO change to Unity-Understandable
                    pwdConfirm();
                    Log.e("Status", "Connected");
                    callback.OnConnect("Connected");
                } else
                    Log.e("Status", "Disconnected");
            }
        });
    }

    public void pwdConfirm() {
        // Sent together with the false flag as the last two arguments of confirmDevicePwd.
        String defaultPassword = "0000";
        mVpoperateManager.confirmDevicePwd(writeResponse, new IPwdDataListener() {
                    @Override
                    public void onPwdDataChange(PwdData pwdData) {
                        Log.e("PwdData", pwdData.toString());
                        deviceNumber = pwdData.getDeviceNumber();
                        deviceVersion = pwdData.getDeviceVersion();
                        deviceTestVersion = pwdData.getDeviceTestVersion();
                        Log.e("DEVICE VERSION", pwdData.getDeviceVersion());
                    }
                }, new IDeviceFuctionDataListener() {
                    @Override
                    public void onFunctionSupportDataChange(FunctionDeviceSupportData functionSupport) {
                        Log.e("FunctionDeviceSupport", functionSupport.toString());

                        EFunctionStatus newSport = functionSupport.getNewCalcSport();
                        // A null status, or any status other than SUPPORT, counts as not
                        // supported.
                        if (newSport != null && newSport.equals(EFunctionStatus.SUPPORT)) {
                            isNewSportCalc = true;
                        } else {
                            isNewSportCalc = false;
                        }

                        // Set the number of days to be monitored
                        functionSupport.setWathcDay(3);

                        watchDataDay = functionSupport.getWathcDay();
                        contactMsgLength = functionSupport.getContactMsgLength();
                        allMsgLenght = functionSupport.getAllMsgLength();
                        Log.e("WatchDay", watchDataDay + "");
                    }
                }, new ISocialMsgDataListener() {
                    @Override
                    public void onSocialMsgSupportDataChange(FunctionSocailMsgData socailMsgData) {
                        // Social message support is only logged, not stored.
                        Log.e("FunctionSocailMsgData", socailMsgData.toString());
                    }
                }, new ICustomSettingDataListener() {
                    @Override
                    public void OnSettingDataChange(CustomSettingData settingData) {
                        Log.e("FunctionCustomSetting", settingData.toString());
                    }
                }
                , defaultPassword, false);
    }
}
