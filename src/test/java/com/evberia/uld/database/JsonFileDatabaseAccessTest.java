/*
 * Round-trips the app's local JSON files through JsonFileDatabaseAccess, using a Gson that carries
 * the Joda date adapters, and checks that rows keep their create, update and delete state and that
 * waste images keep their flags. The generic checkSyncState builds new, changed and deleted rows
 * in a LocalData collection, asserts the sync queues in memory, saves through the given saver and
 * compares state() of the collection read back with the original. waste() and endUse() build fully
 * filled DTOs, so every field has to survive the write and the read.
 */
package com.evberia.uld.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evberia.uld.api.models.ArtificialDemandDTO;
import com.evberia.uld.api.models.BigMoneySwagger;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.LeakDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.api.models.WasteRepairDTO;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.LocalData;
import com.evberia.uld.database.models.WasteImages;
import com.evberia.uld.database.models.WasteImages.WasteImage;
import com.evberia.uld.database.models.Wastes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local files the home card's unsynced count and the sync read: rows keep their sync state. */
@RunWith(RobolectricTestRunner.class)
public class JsonFileDatabaseAccessTest {
    /** The Joda adapters of NetModule.gson(), which the app hands to JsonFileDatabaseAccess. */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) ->
                    DateTime.parse(json.getAsJsonPrimitive().getAsString()))
            .registerTypeAdapter(DateTime.class, (JsonSerializer<DateTime>) (src, type, context) ->
                    new JsonPrimitive(src.toString()))
            .registerTypeAdapter(LocalDate.class, (JsonDeserializer<LocalDate>) (json, type, context) ->
                    LocalDate.parse(json.getAsJsonPrimitive().getAsString()))
            .registerTypeAdapter(LocalDate.class, (JsonSerializer<LocalDate>) (src, type, context) ->
                    new JsonPrimitive(src.toString()))
            .create();
    /**
     * Built on the Robolectric application with the Gson above, so the files land in that
     * application's storage, the same way StandInRule.database() builds it from the app's own
     * Gson.
     */
    private final JsonFileDatabaseAccess db = new JsonFileDatabaseAccess(RuntimeEnvironment.getApplication(), gson);

    @Test
    public void newChangedAndDeletedRowsKeepTheirSyncStateThroughTheFiles() {
        // The three waste kinds share the Wastes type but have separate save and get methods, so
        // each pair is checked on its own file. Each starts with rows 1 and 2, which
        // checkSyncState then changes and deletes, and it adds one row without an id.
        checkSyncState(new Wastes(Arrays.asList(waste(WasteDTO.TypeEnum.LEAK, 1L, "a"), waste(WasteDTO.TypeEnum.LEAK, 2L, "b"))),
                (id, text) -> waste(WasteDTO.TypeEnum.LEAK, id, text), db::saveLeaks, db::getLeaks);
        checkSyncState(new Wastes(Arrays.asList(waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, 1L, "a"), waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, 2L, "b"))),
                (id, text) -> waste(WasteDTO.TypeEnum.ARTIFICIAL_DEMAND, id, text), db::saveArtificialDemands, db::getArtificialDemands);
        checkSyncState(new Wastes(Arrays.asList(waste(WasteDTO.TypeEnum.INAPPROPRIATE_USE, 1L, "a"), waste(WasteDTO.TypeEnum.INAPPROPRIATE_USE, 2L, "b"))),
                (id, text) -> waste(WasteDTO.TypeEnum.INAPPROPRIATE_USE, id, text), db::saveInappropriateUses, db::getInappropriateUses);
        // The endUse factory already has the (id, text) shape, so it serves as the DTO builder
        // directly.
        checkSyncState(new EndUses(Arrays.asList(endUse(1L, "a"), endUse(2L, "b"))), JsonFileDatabaseAccessTest::endUse,
                db::saveEndUses, db::getEndUses);
    }

    @Test
    public void wasteImagesKeepTheirFlagsThroughTheFile() {
        // A remote image marked for deletion, next to a new one with the external flag set, puts
        // both deletion states and both origins into one list.
        WasteImage remote = WasteImage.ofRemote("/services/calms-main/api/systems/1/assessments/2/wastes/3/images/a.jpg");
        remote.markToDelete();
        WasteImages images = new WasteImages();
        // Both images go under one long key; the same key reads them back below.
        images.put(845608736230481920L, Arrays.asList(WasteImage.ofNew("content://media/external/images/1", true), remote));

        db.saveWasteImages(images);

        // Compares the flag strings from flags() in list order, so the URI, isNew, isExternal and
        // the deletion mark must all come back, and in the same order.
        assertEquals(flags(images.get(845608736230481920L)), flags(db.getWasteImages().get(845608736230481920L)));
    }

    /**
     * D is the DTO, E the entity wrapping it and L the collection. dto builds a DTO from an id
     * (null for an unsaved row) and a text, and save and read are the matching file methods.
     */
    private static <D, E extends LocalData.Entity<D>, L extends LocalData<D, E>> void checkSyncState(
            L rows, BiFunction<Long, String, D> dto, Consumer<L> save, Supplier<L> read) {
        // A DTO with a null id goes in through ofNew; the entity still has an id, which the
        // toCreate check below compares against.
        E created = rows.ofNew(dto.apply(null, "new"));
        rows.save(created);
        // ofSaved with id 1 replaces the seeded row 1, so row 1 must land in toUpdate only, and
        // not also in toCreate.
        rows.save(rows.ofSaved(dto.apply(1L, "changed")));
        // Row 2 is only marked, so it stays in the file and must show up in toDelete, not vanish.
        rows.markToDeleted(rows.ofSaved(dto.apply(2L, "b")));

        assertTrue(created.isDirty());
        assertEquals(Collections.singletonList(created.getId()), ids(rows.toCreate()));
        assertEquals(Collections.singletonList(1L), ids(rows.toUpdate()));
        assertEquals(Collections.singletonList(2L), ids(rows.toDelete()));
        // One row in each queue gives 3; a row counted twice would make it 4.
        assertEquals(3, rows.dirtyCount());

        save.accept(rows);
        // The read-back collection must match in row DTOs, in all three queues and in the dirty
        // count.
        assertEquals(state(rows), state(read.get()));
    }

    private static List<Object> state(LocalData<?, ?> rows) {
        // The DTO list is compared with equals, so every nested field of each DTO read back has to
        // equal the one saved.
        return Arrays.asList(rows.all().map(e -> e.dto).collect(Collectors.toList()),
                ids(rows.toCreate()), ids(rows.toUpdate()), ids(rows.toDelete()), rows.dirtyCount());
    }

    private static List<Long> ids(Stream<? extends LocalData.Entity<?>> rows) {
        return rows.map(LocalData.Entity::getId).collect(Collectors.toList());
    }

    private static List<String> flags(List<WasteImage> images) {
        return images.stream().map(i -> i.getUri() + " new=" + i.isNew + " external=" + i.isExternal
                + " delete=" + i.isToBeDeleted()).collect(Collectors.toList());
    }

    private static WasteDTO waste(WasteDTO.TypeEnum type, Long id, String description) {
        // Unsaved rows get number 3 so they don't clash with rows 1 and 2. The nested repair,
        // money, date and image values make sure these types also go through the file.
        WasteDTO waste = new WasteDTO().id(id).number(id == null ? 3 : id.intValue()).type(type)
                .status(WasteDTO.StatusEnum.REPAIRED).description(description).endUseId(77L)
                .connectorSize(WasteDTO.ConnectorSizeEnum._1__1_4).accessibility(WasteDTO.AccessibilityEnum.WEEKENDS)
                .estimatedRepair(new WasteRepairDTO().time(30).partOEM("P-1")
                        .materialCost(new BigMoneySwagger().amount(new BigDecimal("12.50")).currency("EUR")))
                .actualRepair(new WasteRepairDTO().description("seal").material("tape"))
                .repairedBy("Ann").verifiedBy("Bob").repairedOn(new LocalDate(2020, 3, 1))
                .images(Collections.singletonList("/services/calms-main/api/systems/1/assessments/2/wastes/3/images/a.jpg"));
        // Leaks carry leak details and the other two kinds carry artificial-demand details, so
        // each save method writes the part its type uses.
        if (type == WasteDTO.TypeEnum.LEAK) {
            waste.leak(new LeakDTO().component(LeakDTO.ComponentEnum.PIPE_JOINT).db(41.5).pressure(6.0));
        } else {
            waste.artificialDemand(new ArtificialDemandDTO().flow(2.5).isRegulated(true).operatingHoursPerYear(4000));
        }
        return waste;
    }

    private static EndUseDTO endUse(Long id, String name) {
        return new EndUseDTO().id(id).name(name).department("Paint shop");
    }
}
