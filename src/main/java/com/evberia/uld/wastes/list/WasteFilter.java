/*
 * Carries the department and end-use limits of the wastes list from one screen to another as a
 * Parcelable. The fields are final and set once, either by the public constructor or from a
 * parcel, and both values may be null.
 */
package com.evberia.uld.wastes.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Limits the wastes list to one department and one end use; a null field lets every waste through.
 */
public class WasteFilter implements Parcelable {

    final String department;
    /**
     * A Long object rather than a primitive long, so that null can mean no end-use limit.
     */
    final Long endUseId;

    public WasteFilter(String department, Long endUseId) {
        this.department = department;
        this.endUseId = endUseId;
    }

    /**
     * The fields must be read back in exactly the order writeToParcel wrote them: string first,
     * then the value.
     */
    protected WasteFilter(Parcel in) {
        department = in.readString();
        // readValue, matching writeValue, keeps a null Long as null; a primitive read would not
        // allow that.
        endUseId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(department);
        dest.writeValue(endUseId);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android calls this CREATOR to rebuild a filter, for example from an intent extra.
     */
    public static final Creator<WasteFilter> CREATOR = new Creator<WasteFilter>() {
        @Override
        public WasteFilter createFromParcel(Parcel in) {
            return new WasteFilter(in);
        }

        @Override
        public WasteFilter[] newArray(int size) {
            return new WasteFilter[size];
        }
    };
}
