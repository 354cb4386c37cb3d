package com.evberia.uld.sync;

import java.io.File;

/**
 * a base view interface for classes that show messages related to networking activities.
 */
public interface NetworkingView {

    /**
     * network sync failed with network error
     */
    int NETWORK_ERROR_RESPONSE = 100;

    /**
     * network sync failed with server error
     */
    int SERVER_ERROR_RESPONSE = 101;

    /**
     * network sync failed with unable to parse response
     */
    int UNABLE_TO_PARSE_RESPONSE = 102;

    /**
     * network sync failed unknown error
     */
    int UNKNOWN_ERROR = 200;

    void networkSyncStarted();

    void networkSyncFinished();

    /**
     * errorCode is one of the constants above. backup is the file of the local records and is
     * null when that file couldn't be created.
     */
    void networkSyncFailed(int errorCode, File backup);

}
