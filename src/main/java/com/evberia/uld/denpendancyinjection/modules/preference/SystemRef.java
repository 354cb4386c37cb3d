/*
 * Immutable system id and name that can travel through an Android Parcel, written and read back in
 * id-then-name order.
 */
package com.evberia.uld.denpendancyinjection.modules.preference;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemRef implements Parcelable {
    public final long id;
    public final String name;

    public SystemRef(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name CREATOR to unparcel the type; its reads
     * must keep the order used by writeToParcel.
     */
    public static final Creator<SystemRef> CREATOR = new Creator<SystemRef>() {
        @Override
        public SystemRef createFromParcel(Parcel in) {
            return new SystemRef(in.readLong(), in.readString());
        }

        @Override
        public SystemRef[] newArray(int size) {
            return new SystemRef[size];
        }
    };
}
