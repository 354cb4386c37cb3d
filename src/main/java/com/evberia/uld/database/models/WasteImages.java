/*
 * Holds image lists under Long keys. Each image carries its URI plus flags for whether it is new,
 * external and queued for deletion. ofNew and ofRemote fix the new and external flags at creation,
 * so only the URI and the deletion flag change later.
 */
package com.evberia.uld.database.models;

import java.util.HashMap;
import java.util.List;

public class WasteImages extends HashMap<Long, List<WasteImages.WasteImage>> {
    public static class WasteImage {
        boolean isToBeDeleted = false;
        public final boolean isExternal;
        public final boolean isNew;
        String uri;

        public WasteImage(boolean isExternal, boolean isNew, String uri) {
            this.isExternal = isExternal;
            this.isNew = isNew;
            this.uri = uri;
        }

        public static WasteImage ofNew(String uri, boolean isExternal) {
            return new WasteImage(isExternal, true, uri);
        }

        public static WasteImage ofRemote(String uri) {
            return new WasteImage(false, false, uri);
        }

        public boolean isToBeDeleted() {
            return isToBeDeleted;
        }

        /**
         * This only flags the image, which stays in its list until something removes it.
         */
        public void markToDelete() {
            isToBeDeleted = true;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;

            if (!(obj instanceof WasteImage))
                return false;

            WasteImage b = (WasteImage) obj;
            // Equality rests on the URI alone and ignores the flags.
            return b.uri.equals(this.uri);
        }
    }
}
