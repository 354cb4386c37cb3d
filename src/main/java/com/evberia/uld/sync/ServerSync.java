/*
 * Pushes the locally recorded end uses, wastes and waste images of one assessment and system to
 * the server, and stores the server's answers locally. start runs three stages in order: end uses,
 * then leaks, artificial demands and inappropriate uses, then images. The first two stages each
 * pass on a map from temporary local ids to server ids, so wastes are pointed at their end use's
 * server id and images are found under their waste's earlier id. Every entity type goes through
 * syncLocalData with an EntitySync strategy that supplies its local store, remote calls and
 * matching rule. Any failure writes a JSON backup of the local records, reports an error code to
 * the NetworkingView and posts the error to a logging service.
 */
package com.evberia.uld.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.evberia.uld.api.AssessmentControllerApi;
import com.evberia.uld.api.WasteControllerApi;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.LocalData;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentRef;
import com.google.gson.JsonIOException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.Instant;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ServerSync {

    private static final String TAG = ServerSync.class.getCanonicalName();
    private static final int MAX_RESOLUTION_FOR_IMAGE = 1024;
    /**
     * These ids identify the assessment and system in every server call, and are read once from
     * the AssessmentRef at construction.
     */
    private long assessmentId, systemId;
    private WasteControllerApi wasteController;

    private AssessmentControllerApi assessmentController;
    /**
     * Used for the raw image deletes and for the error report, outside the generated API clients.
     */
    private OkHttpClient okHttpClient;

    private DatabaseAccess databaseAccess;
    private NetworkingView networkingView;

    /**
     * Prefix joined to the relative image paths the server returns, so that they compare with the
     * stored image URIs.
     */
    private String baseUrl;

    ServerSync(AssessmentRef assessmentRef, WasteControllerApi wasteController, AssessmentControllerApi assessmentController,
               OkHttpClient okHttpClient, DatabaseAccess databaseAccess, NetworkingView networkingView,
               String baseUrl) {
        assessmentId = assessmentRef.id;
        systemId = assessmentRef.systemId;
        this.wasteController = wasteController;
        this.assessmentController = assessmentController;
        this.okHttpClient = okHttpClient;
        this.databaseAccess = databaseAccess;
        this.networkingView = networkingView;
        this.baseUrl = baseUrl;
    }

    /**
     * Everything upstream of subscribeOn runs on an io thread, including networkSyncStarted, while
     * networkSyncFinished and the error handler run on the main thread. Each stage's error is
     * wrapped in an Exception that names the stage and keeps the original as its cause, and
     * errorHandler inspects that cause. onErrorComplete ends the chain quietly after the error is
     * handled, and the returned Disposable lets the caller cancel a running sync.
     */
    public Disposable start(Context context) {
        return Completable.complete().doOnComplete(networkingView::networkSyncStarted)
                .andThen(syncEndUses().onErrorResumeNext((Throwable err) -> Single.error(new Exception("syncing end uses: " + err.getMessage(), err))))
                .flatMap(modifiedEndUsesIds -> syncWastes(modifiedEndUsesIds)
                        .onErrorResumeNext((Throwable err) -> Single.error(new Exception("syncing wastes: " + err.getMessage(), err))))
                .flatMapCompletable(modifiedWasteIds -> syncWasteImages(context, modifiedWasteIds)
                        .onErrorResumeNext(err -> Completable.error(new Exception("syncing waste images: " + err.getMessage(), err))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(networkingView::networkSyncFinished)
                .doOnError(errorHandler(context))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Runs the three waste types one after another, and a failing type stops the later ones. defer
     * postpones reading each type's local data and starting its request until the type before it
     * has finished. The per-type maps of temporary to server id are merged into one, and null ids
     * are skipped.
     */
    private Single<Map<Long, Long>> syncWastes(Map<Long, Long> modifiedEndUseIds) {
        return Observable.concat(
                // leaks
                Single.<Map<Long, Long>>defer(() -> syncLocalData(new LeakSync(modifiedEndUseIds))).toObservable(),
                // artificial demands
                Single.<Map<Long, Long>>defer(() -> syncLocalData(new ArtificialDemandSync(modifiedEndUseIds))).toObservable(),
                // inappropriate uses
                Single.<Map<Long, Long>>defer(() -> syncLocalData(new InappropriateUseSync(modifiedEndUseIds))).toObservable())
                // get all modified ids and concat them
                .collect(HashMap::new, (allMap, modifiedMap) -> modifiedMap.forEach((oldId, newId) -> {
                    if (newId == null) {
                        return;
                    }

                    allMap.put(oldId, newId);
                }));
    }

    /**
     * syncWasteImages uploads all new images and deletes local and remote images marked for deletion.
     *
     * @param context          the app context
     * @param modifiedWasteIds mapping from temporary ids to updated ids
     */
    private Completable syncWasteImages(Context context, Map<Long, Long> modifiedWasteIds) {
        // Gathers every stored waste of the three types, and reversedMap turns a server id back
        // into the temporary id it was mapped from.
        List<Wastes.Waste> wastes = Stream.of(databaseAccess.getLeaks().all(), databaseAccess.getArtificialDemands().all(),
                databaseAccess.getInappropriateUses().all()).flatMap(Function.identity()).collect(Collectors.toList());
        Map<Long, Long> reversedMap = modifiedWasteIds.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        // prepare result variable
        WasteImages allImages = new WasteImages();
        // start chain with an empty task
        Completable chain = Completable.defer(Completable::complete);
        // storedImages is the set being read. The rebuilt allImages replaces it through
        // saveWasteImages only after every queued delete and upload succeeds, so a failure leaves
        // the stored images unchanged, although local content removed during the loop is already
        // gone.
        WasteImages storedImages = databaseAccess.getWasteImages();
        for (Wastes.Waste w : wastes) {
            long oldId = w.dto.getId();
            // If the waste's id here is a server id given to a newly created waste, for example 42
            // for a waste saved locally as 7, reversedMap gives 7 and its images are read from key
            // 7; any other id is used as it is.
            List<WasteImages.WasteImage> localImages = storedImages.getOrDefault(reversedMap.getOrDefault(oldId, oldId), Collections.emptyList());
            Set<String> remoteImages = new HashSet<>();
            if (w.dto.getImages() != null) {
                for (String remoteImageUrl : w.dto.getImages()) {
                    // After the loop, what is left in this set is on the server but not stored
                    // locally.
                    remoteImages.add(baseUrl + remoteImageUrl);
                }
            }
            // images kept for the waste
            ArrayList<WasteImages.WasteImage> localRemainingImages = new ArrayList<>(localImages.size());
            // Each stored image is deleted, uploaded or kept. A new unmarked image gets a deferred
            // upload, read and resized only when the chain reaches it. Because the chain runs
            // after this loop, allImages already holds the waste's list by then, and the uploaded
            // image is appended to it as a remote entry. A remote image is kept only if the server
            // still lists it, and is dropped otherwise.
            for (WasteImages.WasteImage image : localImages) {

                // A marked image never stays: one already on the server gets a queued DELETE and
                // leaves remoteImages, so it is not added back below.
                if (image.isToBeDeleted()) {
                    if (image.isNew) {
                        // A marked new image only has its local content removed, right away rather
                        // than inside the chain, and external images are left alone.
                        if (!image.isExternal) {
                            // delete local image
                            context.getContentResolver().delete(Uri.parse(image.getUri()), null, null);
                        }
                    } else {
                        // delete remote image
                        chain = chain.andThen(Completable.fromAction(() -> {
                            // The DELETE goes to the image's full URI and runs synchronously when
                            // the chain reaches it. An exception from the call fails the chain, so
                            // the images are not saved.
                            Request deleteRequest = new Request.Builder().url(image.getUri()).delete().build();
                            okHttpClient.newCall(deleteRequest).execute().close();
                        }));
                        remoteImages.remove(image.getUri());
                    }
                    // image resides only locally
                } else if (image.isNew) {
                    // uploading the image and adding its remote link to allImages
                    chain = chain.andThen(Completable.defer(() -> Completable.fromObservable(uploadImage(context, image, oldId)
                            .map(url -> WasteImages.WasteImage.ofRemote(baseUrl + url))
                            // An image that can't be read is kept as new, for a later sync.
                            .defaultIfEmpty(image)
                            .doOnSuccess(img -> Optional.ofNullable(allImages.get(oldId)).ifPresent(l -> l.add(img)))
                            .toObservable())));
                } else if (remoteImages.remove(image.getUri())) {
                    // keeping the image that still exists remotely
                    localRemainingImages.add(image);
                }
            }
            // writing all remaining remote images to the local images
            for (String unsaved : remoteImages) {
                localRemainingImages.add(WasteImages.WasteImage.ofRemote(unsaved));
            }
            // writing all images of the waste to the result
            allImages.put(oldId, localRemainingImages);
        }
        // complete
        return chain.andThen(Completable.fromAction(() -> databaseAccess.saveWasteImages(allImages)));
    }

    /**
     * uploadImage uploads a new image to the server, it resizes the image and
     * returns its url
     * @param context the app context
     * @param image the image
     * @param wasteId the id of the waste to which the image belongs
     * @return the url of the image at the server
     */
    private Maybe<String> uploadImage(Context context, WasteImages.WasteImage image, Long wasteId) {
        Bitmap bitmap;
        try {
            bitmap = resizeBitmap(context, Uri.parse(image.getUri()), MAX_RESOLUTION_FOR_IMAGE);
        } catch (IOException err) {
            Log.e(TAG, "resizing waste image", err);
            // An image that can't be opened or decoded yields an empty Maybe, which
            // syncWasteImages turns into keeping the image as new.
            return Maybe.empty();
        }
        if (bitmap == null) {
            Log.e(TAG, "resizing waste image: empty bitmap returned");
            return Maybe.empty();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The image is re-encoded as JPEG at quality 50 whatever its source format, and
        // firstElement takes the server's first emitted value as the image path.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOutputStream.toByteArray());
        return wasteController.createWasteImageUsingPOST(assessmentId, systemId, wasteId, body).firstElement();
    }

    private Single<Map<Long, Long>> syncEndUses() {
        // End uses depend on nothing else, so their merge uses EndUseSync, whose mapBeforeSave
        // leaves items unchanged.
        return syncLocalData(new EndUseSync());
    }

    /**
     * Merges one entity type. Each remote row is wrapped with ofSaved, dropped if a local row with
     * its id is marked for deletion, and replaced by the local updated row with that id; the
     * locally created rows are then appended, each passed through mapBeforeSave. The DTOs are
     * collected into a set, so equal rows collapse. The result maps each created row's local id to
     * its server id.
     */
    private <DTO, Ent extends LocalData.Entity<DTO>> Single<Map<Long, Long>> syncLocalData(EntitySync<DTO, Ent> sync) {
        LocalData<DTO, Ent> localData = sync.getLocal();
        Function<Ent, Predicate<Ent>> isSame = toDelete -> (toUpdate -> toDelete.getId() == toUpdate.getId());
        return sync.getRemote().singleOrError()
                // map curr to local data, filter out rows to delete,  replace every row with its update
                .flatMap(curr -> Single.just(Stream.concat(curr.stream().map(localData::ofSaved).filter(item -> localData.toDelete()
                        .noneMatch(isSame.apply(item))).map(item -> localData.toUpdate().map(sync::mapBeforeSave)
                        .filter(isSame.apply(item)).findFirst().orElse(item)), localData.toCreate().map(sync::mapBeforeSave)
                ).map(i -> i.dto).collect(Collectors.toSet())).flatMap(next -> {
                    // The lists are compared as sets, ignoring order: remote [A, B] and merged {B,
                    // A} send no PUT and the remote list is kept, while any other difference sends
                    // the whole merged list to replace the remote one.
                    if (new HashSet<>(curr).equals(next)) {
                        return Single.just(curr);
                    }
                    return sync.saveRemote(new ArrayList<>(next)).singleOrError();
                }))
                // save new data locally
                .doAfterSuccess(sync::saveLocal)
                // create ids mapping map<oldId,id>
                .map(response -> localData.toCreate().collect(HashMap<Long, Long>::new, (m, item) -> {
                    for (DTO resp : response) {
                        long id = localData.ofSaved(resp).getId();
                        // A row stored before the sync, or taken by another created row, is not
                        // this one.
                        if (sync.mayBeSameEntity(resp, item.dto) && localData.all().noneMatch(e -> e.getId() == id) && !m.containsValue(id)) {
                            m.put(item.getId(), id);
                            break;
                        }
                    }
                }, HashMap::putAll));
    }

    /**
     * Runs on the main thread. The backup is written first so that it can be handed to the view.
     * Because start wraps every stage's error, the original error is the cause, and its type picks
     * the code: HttpException gives SERVER_ERROR_RESPONSE, IOException gives
     * NETWORK_ERROR_RESPONSE, SecurityException gives UNABLE_TO_PARSE_RESPONSE, and anything else
     * gives UNKNOWN_ERROR.
     */
    private Consumer<Throwable> errorHandler(Context context) {
        return error -> {
            // this will write a backup json file with unsaved records
            File backup = writeFailedDataToFile(context);
            String responseBody = null;
            if (error.getCause() instanceof HttpException) {

                HttpException exception = (HttpException) error.getCause();
                Log.e(TAG, "ServerSync - code : " + exception.code() + "response : " + exception.message());
                // The HTTP error body, when present, is read here and sent as the report's extra
                // field.
                ResponseBody errorBody = exception.response().errorBody();
                if (errorBody != null) {
                    responseBody = "Response: " + errorBody.string();
                }
                networkingView.networkSyncFailed(NetworkingView.SERVER_ERROR_RESPONSE, backup);
            } else if (error.getCause() instanceof IOException) {
                Log.e(TAG, "ServerSync " + error.getMessage());
                networkingView.networkSyncFailed(NetworkingView.NETWORK_ERROR_RESPONSE, backup);
            } else if (error.getCause() instanceof SecurityException) {
                Log.e(TAG, "ServerSync " + error.getMessage());
                networkingView.networkSyncFailed(NetworkingView.UNABLE_TO_PARSE_RESPONSE, backup);
            } else {
                Log.e(TAG, "ServerSync " + error.getMessage());
                networkingView.networkSyncFailed(NetworkingView.UNKNOWN_ERROR, backup);
            }

            // submit error
            final String body = responseBody;
            // The report goes out on its own thread because the call blocks and this handler runs
            // on the main thread; a failure to send is only logged.
            new Thread(() -> {
                try {

                    JSONObject json = new JSONObject();
                    json.put("module", "android");
                    json.put("msg", error.toString());
                    json.put("stacktrace", Log.getStackTraceString(error));
                    json.put("extra", body);
                    json.put("tag", TAG);
                    json.put("time", Instant.now().toString());


                    RequestBody formBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"), json.toString());

                    // The logger base URL comes from the uld.loggerBaseUrl system property, with a
                    // built-in default when the property is not set.
                    Request request = new Request.Builder()
                            .url(System.getProperty("uld.loggerBaseUrl", "https://logger.example") + "/services/client-logger/android")
                            .post(formBody)
                            .build();
                    okHttpClient.newCall(request).execute().close();
                } catch (Exception err) {
                    Log.e(TAG, "submitting the error", err);
                }
            }).start();
        };
    }

    /**
     * Dumps the four local collections under fixed keys into a JSON file in the app's files
     * directory, named after the current instant. A JSON write or close error is only logged, and
     * the file is still returned; null comes back only when the file can't be created or opened.
     * databaseAccess must be a JsonFileDatabaseAccess for the cast below to succeed.
     */
    private File writeFailedDataToFile(Context context) {
        Map<String, Object> all = new HashMap<>(8);
        all.put("endUses", databaseAccess.getEndUses());
        all.put("leaks", databaseAccess.getLeaks());
        all.put("inappropriateUses", databaseAccess.getInappropriateUses());
        all.put("artificialDemands", databaseAccess.getArtificialDemands());
        try {
            File backupFile = new File(context.getFilesDir(), "backup_" + Instant.now().toString() + ".json");
            backupFile.createNewFile();
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(backupFile),
                    StandardCharsets.UTF_8);
            try {
                ((JsonFileDatabaseAccess) databaseAccess).getGson().toJson(all, writer);
            } catch (JsonIOException err) {
                Log.e(TAG, "writing backup at error" + backupFile.getName(), err);
            } finally {
                try {
                    writer.close();
                } catch (IOException err) {
                    Log.e(TAG, "writing backup at error" + backupFile.getName(), err);
                }
            }
            return backupFile;
        } catch (IOException err) {
            Log.e(TAG, "creating backup", err);
        }
        return null;
    }

    /**
     * a function that loads the image at uri downscaled and rotated according to its exif orientation
     *
     * @param context                 the current application context
     * @param uri                     the uri to the image
     * @param maxDimensionSize        the max size of the height and width of the resized image
     * @return the resized bitmap, or null if the image could not be decoded
     * @throws IOException if an input output exception occurred
     */
    private Bitmap resizeBitmap(Context context, Uri uri, int maxDimensionSize) throws IOException {
        // gets the image content from the URI
        ContentResolver resolver = context.getContentResolver();

        // only loads the image resolution
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated.
        bmpOptions.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bmpOptions);
        }

        // gets the resolution and finds a sample size to load a smaller resolution
        int originalWidth = bmpOptions.outWidth;
        int originalHeight = bmpOptions.outHeight;
        int sampleSize = 1;
        if (maxDimensionSize > 0) {
            // Example with a max of 1024: a 4000x3000 image gives max(3, 2) = 3, which the decoder
            // rounds down to 2, so the bitmap is 2000x1500 and can exceed the max. An image under
            // 1024 on both sides gives 0 and is decoded at full size.
            sampleSize = Math.max(originalWidth / maxDimensionSize, originalHeight / maxDimensionSize);
        }

        // loads the bitmap
        bmpOptions.inJustDecodeBounds = false;
        bmpOptions.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, bmpOptions);
        }
        if (bitmap == null) {
            return null;
        }
        // rotates the image to be displayed in correct position
        ExifInterface ei;
        // The stream is opened a third time because each decode consumes its stream.
        try (InputStream in = resolver.openInputStream(uri)) {
            ei = new ExifInterface(in);
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Matrix matrix = new Matrix();

        // Only the three plain rotations are handled; any other orientation, mirrored ones
        // included, returns the bitmap as decoded.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                return bitmap;
        }

        // The rotated copy replaces the original, which is recycled to free its pixels.
        Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return bmRotated;
    }

    /**
     * Strategy that syncLocalData uses for one entity type: it supplies the local pending changes,
     * fetches and replaces the full remote list, adjusts local rows before the merge, stores the
     * result, and pairs server rows with created ones.
     */
    private interface EntitySync<DTO, Entity extends LocalData.Entity<DTO>> {
        LocalData<DTO, Entity> getLocal();

        Observable<List<DTO>> getRemote();

        @SuppressWarnings("UnnecessaryInterfaceModifier")
        public Entity mapBeforeSave(Entity item);

        Observable<List<DTO>> saveRemote(List<DTO> items);

        void saveLocal(List<DTO> items);

        boolean mayBeSameEntity(DTO remote, DTO local);
    }

    /**
     * The leak, artificial demand and inappropriate use syncs differ only in waste type and in
     * which local collection they read and write.
     */
    class LeakSync extends WasteSync {
        LeakSync(Map<Long, Long> endUseIdMappings) {
            super(endUseIdMappings, WasteDTO.TypeEnum.LEAK);
        }

        @Override
        public Wastes getLocal() {
            return databaseAccess.getLeaks();
        }

        @Override
        public void saveLocal(List<WasteDTO> items) {
            databaseAccess.saveLeaks(new Wastes(items));
        }
    }

    class ArtificialDemandSync extends WasteSync {
        ArtificialDemandSync(Map<Long, Long> endUseIdMappings) {
            super(endUseIdMappings, WasteDTO.TypeEnum.ARTIFICIAL_DEMAND);
        }

        @Override
        public Wastes getLocal() {
            return databaseAccess.getArtificialDemands();
        }

        @Override
        public void saveLocal(List<WasteDTO> items) {
            databaseAccess.saveArtificialDemands(new Wastes(items));
        }
    }

    class InappropriateUseSync extends WasteSync {
        InappropriateUseSync(Map<Long, Long> endUseIdMappings) {
            super(endUseIdMappings, WasteDTO.TypeEnum.INAPPROPRIATE_USE);
        }

        @Override
        public Wastes getLocal() {
            return databaseAccess.getInappropriateUses();
        }

        @Override
        public void saveLocal(List<WasteDTO> items) {
            databaseAccess.saveInappropriateUses(new Wastes(items));
        }
    }

    /**
     * An inner class, so it uses the outer assessment and system ids; the waste type filters the
     * GET and scopes the PUT.
     */
    abstract class WasteSync implements EntitySync<WasteDTO, Wastes.Waste> {
        private final Map<Long, Long> endUseIdMappings;
        private final WasteDTO.TypeEnum wasteType;

        WasteSync(Map<Long, Long> endUseIdMappings, WasteDTO.TypeEnum wasteType) {
            this.endUseIdMappings = endUseIdMappings;
            this.wasteType = wasteType;
        }

        @Override
        public Observable<List<WasteDTO>> getRemote() {
            return wasteController.getWastesUsingGET(assessmentId, systemId, wasteType.getValue());
        }

        @Override
        public Wastes.Waste mapBeforeSave(Wastes.Waste item) {
            // Points a waste at its end use's server id: with an end use mapping of 3 to 15, a
            // waste with end use 3 is set to 15, and ids not in the map stay as they are. The
            // item's dto is changed in place.
            Long updatedEndUseId = endUseIdMappings.get(item.dto.getEndUseId());
            if (updatedEndUseId != null) {
                item.dto.setEndUseId(updatedEndUseId);
            }
            return item;
        }

        @Override
        public Observable<List<WasteDTO>> saveRemote(List<WasteDTO> items) {
            return wasteController.updateWastesUsingPUT(items, assessmentId, systemId, wasteType.getValue());
        }

        @Override
        public boolean mayBeSameEntity(WasteDTO remote, WasteDTO local) {
            // Created wastes are paired with server rows by equal number.
            return Objects.equals(remote.getNumber(), local.getNumber());
        }
    }

    /**
     * End uses have no dependencies, so mapBeforeSave returns the item unchanged, and created end
     * uses are paired with server rows by equal name.
     */
    class EndUseSync implements EntitySync<EndUseDTO, EndUses.EndUse> {
        @Override
        public EndUses getLocal() {
            return databaseAccess.getEndUses();
        }

        @Override
        public Observable<List<EndUseDTO>> getRemote() {
            return assessmentController.getEndUsesUsingGET(assessmentId, systemId);
        }

        @Override
        public EndUses.EndUse mapBeforeSave(EndUses.EndUse item) {
            return item;
        }

        @Override
        public Observable<List<EndUseDTO>> saveRemote(List<EndUseDTO> items) {
            return assessmentController.updateEndUsesUsingPUT(items, assessmentId, systemId);
        }

        @Override
        public void saveLocal(List<EndUseDTO> items) {
            databaseAccess.saveEndUses(new EndUses(items));
        }

        @Override
        public boolean mayBeSameEntity(EndUseDTO remote, EndUseDTO local) {
            return Objects.equals(remote.getName(), local.getName());
        }
    }

}
