/*
 * Tells whether a USB device with a given vendor and product id is attached, either on demand or
 * by polling once a second on a background thread that reports each change to a listener.
 * monitorDeviceStatus sets the volatile polling flag and starts the thread, and
 * stopPollingForDevice clears it so the loop exits after its current sleep. Each
 * monitorDeviceStatus call starts a new thread, and all of them share the one flag.
 */
package com.evberia.uld.survey.usbhost;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;

public class UsbHostDiscovery {

    private static final int DEVICE_MONITOR_SLEEP = 1000;
    private int vid;
    private int pid;
    private UsbManager usbManager;
    /**
     * Volatile so that the polling thread sees a stop written from another thread.
     */
    private volatile boolean isPolling = false;


    public UsbHostDiscovery(UsbManager usbManager, int vid, int pid) {
        this.vid = vid;
        this.pid = pid;
        this.usbManager = usbManager;
    }

    /**
     * Returns true on the first device that matches both ids, and treats a NullPointerException
     * from getDeviceList as no device.
     */
    public boolean isDevicePresent() {
        boolean result = false;
        HashMap<String, UsbDevice> usbDevices;
        try {
            usbDevices = usbManager.getDeviceList();
        } catch (NullPointerException e) {
            return false;
        }

        for (UsbDevice usbDevice : usbDevices.values()) {
            Log.d("usbhostdiscovery", " vid:" + usbDevice.getVendorId() + ", pid:" + usbDevice.getProductId());
            if (usbDevice.getVendorId() == vid && usbDevice.getProductId() == pid) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void monitorDeviceStatus(PollingListener pollingListener) {
        isPolling = true;
        Thread thread = new Thread(() -> {
            // The baseline is taken before the first sleep, so a device already attached when
            // polling starts triggers no deviceInserted.
            boolean lastDeviceStatus = isDevicePresent();

            // The flag is checked before and after each one-second sleep, so no callback fires
            // once polling has been stopped.
            while (isPolling) {
                try {
                    Thread.sleep(DEVICE_MONITOR_SLEEP);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!isPolling) {
                    break;
                }
                // Listener callbacks run on this polling thread, not on the caller's thread.
                if (isDevicePresent() && !lastDeviceStatus) {

                    lastDeviceStatus = true;
                    pollingListener.deviceInserted();
                } else if (!isDevicePresent() && lastDeviceStatus) {
                    lastDeviceStatus = false;
                    pollingListener.deviceEjected();
                }
            }
        });
        thread.start();
    }

    public void stopPollingForDevice() {
        isPolling = false;
    }

    public interface PollingListener {
        void deviceInserted();

        void deviceEjected();
    }
}
