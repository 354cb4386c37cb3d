/*
 * Holds the numbers of one leak calculation and carries them between activities as a Parcelable.
 * SurveyManualActivity fills it through the setters. The Parcel constructor and writeToParcel move
 * the six fields in the same order: three floats, then three doubles.
 */
package com.evberia.uld.survey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last successful leak calculation: relative dB average, compressed-air cost (SI), operating
 * hours, pressure in bar, flow (m³/s) and the yearly cost estimate. It travels to LeakEditActivity.
 */
public class LeakMeasurement implements Parcelable {

    private float caCost;
    private float caOperation;
    private float caPressure;
    private double dbAverage;
    private double caFlow;
    private double costEstimate;

    public LeakMeasurement() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two reads of the same type would
     * silently exchange their values rather than fail.
     */
    protected LeakMeasurement(Parcel in) {
        caCost = in.readFloat();
        caOperation = in.readFloat();
        caPressure = in.readFloat();
        dbAverage = in.readDouble();
        caFlow = in.readDouble();
        costEstimate = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(caCost);
        dest.writeFloat(caOperation);
        dest.writeFloat(caPressure);
        dest.writeDouble(dbAverage);
        dest.writeDouble(caFlow);
        dest.writeDouble(costEstimate);
    }

    @Override
    public int describeContents() {
        // 0, because the object holds only primitive numbers and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances on the receiving
     * side.
     */
    public static final Creator<LeakMeasurement> CREATOR = new Creator<LeakMeasurement>() {
        @Override
        public LeakMeasurement createFromParcel(Parcel in) {
            return new LeakMeasurement(in);
        }

        @Override
        public LeakMeasurement[] newArray(int size) {
            return new LeakMeasurement[size];
        }
    };

    public void setCaCost(float caCost) {
        this.caCost = caCost;
    }

    public void setCaOperation(float caOperation) {
        this.caOperation = caOperation;
    }

    public float getCaPressure() {
        return caPressure;
    }

    public void setCaPressure(float caPressure) {
        this.caPressure = caPressure;
    }

    public double getDbAverage() {
        return dbAverage;
    }

    public void setDbAverage(double dbAverage) {
        this.dbAverage = dbAverage;
    }

    public void setCaFlow(double caFlow) {
        this.caFlow = caFlow;
    }

    public void setCostEstimate(double costEstimate) {
        this.costEstimate = costEstimate;
    }
}
