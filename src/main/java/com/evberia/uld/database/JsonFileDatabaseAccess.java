/*
 * Persists each DatabaseAccess item as its own JSON file in the app's private files directory,
 * using the Gson passed to the constructor. Each static JsonFile pairs a fixed filename with the
 * class Gson should build, and the per-instance Accessor supplies the Context and Gson that its
 * read, write and delete calls need. A read returns null when the file is missing or cannot be
 * parsed, and every getter except getAssessment turns that null into a new empty object. A write
 * replaces the whole file each time.
 */
package com.evberia.uld.database;

import android.content.Context;
import android.util.Log;

import com.evberia.uld.api.models.AssessmentWithSummaryDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.Wastes;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

public class JsonFileDatabaseAccess implements DatabaseAccess {
    private static final String TAG = JsonFileDatabaseAccess.class.getSimpleName();
    /**
     * The file descriptors are static and shared by all instances; only the Accessor differs
     * between instances.
     */
    private static final JsonFile<AssessmentWithSummaryDTO> assessmentFile =
            new JsonFile<>("assessment.json", AssessmentWithSummaryDTO.class);

    private static final JsonFile<Wastes> leaksFile =
            new JsonFile<>("leaks.json", Wastes.class);

    private static final JsonFile<Wastes> inappropriateUsesFile =
            new JsonFile<>("inappropriateUses.json", Wastes.class);

    private static final JsonFile<Wastes> artificialDemandsFile =
            new JsonFile<>("artificialDemands.json", Wastes.class);

    private static final JsonFile<EndUses> endUsesFile =
            new JsonFile<>("endUses.json", EndUses.class);

    private static final JsonFile<WasteImages> wasteImagesFile =
            new JsonFile<>("waste-images.json", WasteImages.class);

    /**
     * Bundles the Context and Gson, so the static JsonFile objects can work without holding a
     * Context themselves.
     */
    private final Accessor accessor;

    public JsonFileDatabaseAccess(Context context, Gson gson) {
        accessor = new Accessor(context, gson);
    }

    @Override
    public void saveAssessment(AssessmentWithSummaryDTO assessment) {
        assessmentFile.write(assessment, accessor);
    }

    @Override
    public AssessmentWithSummaryDTO getAssessment() {
        // Unlike the other getters, this one passes a null straight through when nothing has been
        // saved or the file cannot be parsed.
        return assessmentFile.read(accessor);
    }

    @Override
    public Wastes getLeaks() {
        // A missing or unreadable leaks.json yields a new Wastes, so callers never get null. That
        // empty object is not written to disk until saveLeaks is called.
        return Optional.ofNullable(leaksFile.read(accessor)).orElseGet(Wastes::new);
    }

    @Override
    public void saveLeaks(Wastes leaks) {
        leaksFile.write(leaks, accessor);
    }

    @Override
    public Wastes getInappropriateUses() {
        return Optional.ofNullable(inappropriateUsesFile.read(accessor))
                .orElseGet(Wastes::new);
    }

    @Override
    public void saveInappropriateUses(Wastes inappropriateUses) {
        inappropriateUsesFile.write(inappropriateUses, accessor);
    }

    @Override
    public Wastes getArtificialDemands() {
        return Optional.ofNullable(artificialDemandsFile.read(accessor))
                .orElseGet(Wastes::new);
    }

    @Override
    public void saveArtificialDemands(Wastes artificialDemands) {
        artificialDemandsFile.write(artificialDemands, accessor);
    }

    @Override
    public EndUses getEndUses() {
        return Optional.ofNullable(endUsesFile.read(accessor)).orElseGet(EndUses::new);
    }

    @Override
    public void saveEndUses(EndUses endUses) {
        endUsesFile.write(endUses, accessor);
    }

    @Override
    public WasteImages getWasteImages() {
        return Optional.ofNullable(wasteImagesFile.read(accessor)).orElseGet(WasteImages::new);
    }

    @Override
    public void saveWasteImages(WasteImages wasteImages) {
        wasteImagesFile.write(wasteImages, accessor);
    }

    @Override
    public void deleteAll() {
        // After this, getAssessment returns null and the other five getters return new empty
        // objects.
        assessmentFile.delete(accessor);
        leaksFile.delete(accessor);
        inappropriateUsesFile.delete(accessor);
        artificialDemandsFile.delete(accessor);
        endUsesFile.delete(accessor);
        wasteImagesFile.delete(accessor);
    }

    public Gson getGson() {
        // Returns the same Gson instance that reads and writes every file here.
        return accessor.gson;
    }

    private static class Accessor {
        final Context context;
        final Gson gson;

        Accessor(Context context, Gson gson) {
            this.context = context;
            this.gson = gson;
        }
    }

    public static class JsonFile<T> {
        private final String filename;
        private final Class<T> klass;

        JsonFile(String filename, Class<T> klass) {
            this.filename = filename;
            this.klass = klass;
        }

        /**
         * Resolves the path on each call as filesDir/filename, e.g. filesDir/leaks.json.
         */
        private File getFile(Accessor accessor) {
            return new File(accessor.context.getFilesDir(), filename);
        }

        T read(Accessor accessor) {
            final FileInputStream is;
            try {
                is = new FileInputStream(getFile(accessor));
            } catch (FileNotFoundException e) {
                // A file that does not exist is reported as null, the same result as "nothing
                // saved yet".
                return null;
            }
            // Decodes as UTF-8, which matches the encoding used by write.
            final Reader r = new InputStreamReader(is, StandardCharsets.UTF_8);
            try {
                // Gson signals both malformed JSON and read errors with subclasses of
                // JsonParseException, so either case is logged and read returns null.
                return accessor.gson.fromJson(r, klass);
            } catch (JsonParseException e) {
                Log.e(TAG, "parsing " + filename, e);
                return null;
            } finally {
                try {
                    // Closing the reader also closes the underlying FileInputStream. This runs
                    // after the return value has already been computed.
                    r.close();
                } catch (IOException e) {
                    Log.e(TAG, "parsing " + filename, e);
                }
            }
        }

        void write(T obj, Accessor accessor) {
            final FileOutputStream os;
            try {
                // FileOutputStream without append truncates an existing file, so each write
                // replaces the previous content. If the file cannot be opened, the method returns
                // without writing anything.
                os = new FileOutputStream(getFile(accessor));
            } catch (FileNotFoundException e) {
                return;
            }
            final Writer w = new OutputStreamWriter(os, StandardCharsets.UTF_8);
            try {
                // Encodes as UTF-8, which matches the encoding used by read.
                accessor.gson.toJson(obj, w);
            } catch (JsonIOException e) {
                Log.e(TAG, "writing " + filename, e);
            } finally {
                try {
                    // Closing the writer flushes its encoder buffer into the file; if the writer
                    // were left open, the end of the JSON might never be written.
                    w.close();
                } catch (IOException e) {
                    Log.e(TAG, "writing " + filename, e);
                }
            }
        }

        public void delete(Accessor accessor) {
            try {
                // File.delete returns false for a missing file and that result is ignored, so
                // deleting a file that was never saved does nothing.
                getFile(accessor).delete();
            } catch (SecurityException e) {
            }
        }
    }
}
