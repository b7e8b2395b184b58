/*
 * Reads one day of sleep data and activity data from the band through VPOperateManager, and keeps
 * the results in public fields. SetManagerInstance must run before either read. Each read
 * registers an anonymous listener. Sleep records overwrite sleepParameters. Five-minute activity
 * records add distance and calories into today's or yesterday's object, chosen by day == 0.
 * Half-hour records replace the step count. The getters return these same live objects, so callers
 * should fetch them after OnCompleteSleepRead or OnCompleteOriginRead, because a later read
 * changes them in place.
 */
package com.dalvibex.jm.veepooconnect;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.data.IOriginDataListener;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.datas.TimeData;

import java.util.Calendar;

public class DayDataController extends Application {
    Context unityContext;

    /**
     * One shared result object, overwritten by every sleep read whatever the day.
     */
    public SleepParameters sleepParameters = new SleepParameters();
    public OriginParameters todayOriginParameters = new OriginParameters();
    /**
     * Every day other than 0 writes into this object, not only day 1.
     */
    public OriginParameters yesterdayOriginParameters = new OriginParameters();

    VPOperateManager mVpoperateManager;
    WriteResponse writeResponse = new WriteResponse();

    /**
     * Only logs the write status code; failures are not passed to the callback.
     */
    class WriteResponse implements IBleWriteResponse {
        @Override
        public void onResponse(int code) {
            Log.e("write cmd status:", "" + code);
        }
    }

    /**
     * Must be called before the read methods, which use mVpoperateManager without a null check.
     */
    public void SetManagerInstance(Context context) {
        unityContext = context;
        mVpoperateManager = VPOperateManager.getMangerInstance(unityContext);
    }

    //------------------------- SLEEP DATA -------------------------//

    public void ReadSleepSingleDay(final int day, int deltaDay, final ReadDataResponseCallback callback) {
        // day and deltaDay are passed straight to the library; each sleep record it delivers
        // replaces the previous values, so the last record of the read is what remains.
        mVpoperateManager.readSleepDataSingleDay(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepProgressDetail(String date, int sleepState) {
            }

            @Override
            public void onSleepProgress(float progress) {
            }

            @Override
            public void onSleepDataChange(SleepData sleepData) {

                //         Calendar.MONTH --> January=0 February=1
                TimeData sleepDown = sleepData.getSleepDown();// entering the sleep time
                // getInstance starts from the current time, so milliseconds and any field not set
                // below come from the moment of the call.
                Calendar startTime = Calendar.getInstance();
                startTime.set(Calendar.YEAR, sleepDown.year);
                startTime.set(Calendar.DAY_OF_MONTH, sleepDown.day);
                // The device month starts at 1, so March arrives as 3 and is set as Calendar month
                // 2.
                startTime.set(Calendar.MONTH, sleepDown.month - 1);
                startTime.set(Calendar.HOUR_OF_DAY, sleepDown.hour);
                startTime.set(Calendar.MINUTE, sleepDown.minute);
                startTime.set(Calendar.SECOND, sleepDown.second);

                TimeData sleepUp = sleepData.getSleepUp();// wake-up time
                Calendar endTime = Calendar.getInstance();
                endTime.set(Calendar.YEAR, sleepUp.year);
                endTime.set(Calendar.DAY_OF_MONTH, sleepUp.day);
                endTime.set(Calendar.MONTH, sleepUp.month - 1);
                endTime.set(Calendar.HOUR_OF_DAY, sleepUp.hour);
                endTime.set(Calendar.MINUTE, sleepUp.minute);
                endTime.set(Calendar.SECOND, sleepUp.second);

                // These fields keep the device's own values, so bedMonth stays 1-based while
                // bedTime has the converted month.
                sleepParameters.bedYear = sleepDown.year;
                sleepParameters.bedDay = sleepDown.day;
                sleepParameters.bedMonth = sleepDown.month;
                sleepParameters.bedHour = sleepDown.hour;
                sleepParameters.bedMinute = sleepDown.minute;
                sleepParameters.bedSecond = sleepDown.second;

                sleepParameters.wakeYear = sleepUp.year;
                sleepParameters.wakeDay = sleepUp.day;
                sleepParameters.wakeMonth = sleepUp.month;
                sleepParameters.wakeHour = sleepUp.hour;
                sleepParameters.wakeMinute = sleepUp.minute;
                sleepParameters.wakeSecond = sleepUp.second;

                // Durations and the rating are copied as the library returns them, with no unit
                // conversion.
                sleepParameters.sleepDuration = sleepData.getAllSleepTime();
                sleepParameters.deepSleep = sleepData.getDeepSleepTime();
                sleepParameters.lightSleep = sleepData.getLowSleepTime();
                sleepParameters.interruptions = sleepData.getWakeCount();
                sleepParameters.bedTime = startTime.getTime();
                sleepParameters.wakeUpTime = endTime.getTime();
                sleepParameters.sleepRating = sleepData.getSleepQulity();
            }

            @Override
            public void onReadSleepComplete() {
                // Completion is reported without the day, so a caller running several sleep reads
                // cannot tell which one finished.
                callback.OnCompleteSleepRead("sleep");
            }
        }, day, deltaDay);
    }

    /**
     * Returns the live object, not a copy, so later reads change what the caller holds.
     */
    public SleepParameters GetSleepData (){
        return sleepParameters;
    }

    //------------------------- ORIGIN DATA -------------------------//

    public void ReadOriginDataSingleDay(final int day, int deltaDay, final ReadDataResponseCallback callback) {
        // Same selection as in the listeners: day 0 means today, any other value means yesterday.
        OriginParameters dayParameters = day == 0 ? todayOriginParameters : yesterdayOriginParameters;
        // Only distance and calories are reset; steps keep their old value until a half-hour
        // record arrives.
        dayParameters.distance = 0;
        dayParameters.calories = 0;
        // deltaDay is not passed here; day is passed along with fixed arguments.
        mVpoperateManager.readOriginDataFromDay(writeResponse, new IOriginDataListener() {
            @Override
            public void onReadOriginProgressDetail(int day, String date, int allNumber, int position) {

            }

            @Override
            public void onReadOriginProgress(float progress) {
            }

            @Override
            public void onOringinFiveMinuteDataChange(OriginData originData) {
                // Day 0 accumulates into today's totals, any other day into yesterday's
                if(day == 0){
                    // Distance and calories are summed over five-minute records, from zero at each read.
                    todayOriginParameters.distance += originData.getDisValue();
                    todayOriginParameters.calories += originData.getCalValue();
                }
                else {
                    yesterdayOriginParameters.distance += originData.getDisValue();
                    yesterdayOriginParameters.calories += originData.getCalValue();
                }
            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData originHalfHourData) {
                // Each half-hour record replaces steps rather than adding to it, so the last
                // record's getAllStep value remains.
                if(day == 0){
                    todayOriginParameters.steps = originHalfHourData.getAllStep();
                }
                else {
                    yesterdayOriginParameters.steps = originHalfHourData.getAllStep();
                }
            }


            @Override
            public void onReadOriginComplete() {
                // The day is passed back so the caller knows which getter now has fresh totals.
                callback.OnCompleteOriginRead("origin", day);
            }
        }, day, 10, 1);
    }

    /**
     * Both getters return the live objects, updated in place by later reads.
     */
    public OriginParameters GetTodayOriginData(){
        return todayOriginParameters;
    }

    public OriginParameters GetYesterdayOriginData(){
        return yesterdayOriginParameters;
    }

    //-------------------- E N D --------------------//
}
