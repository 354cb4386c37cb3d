/*
 * Keeps an in-memory list of entities wrapping DTOs and sorts them into create, update and delete
 * sets for a sync. Loaded records enter through ofSaved, and fresh ones enter through ofNew, which
 * gives them a random temporary id. save and markToDeleted find the stored entity by getId and
 * flip its flags, and the three to* streams read those flags. Subclasses supply the entity type
 * through newEntityInstance.
 */
package com.evberia.uld.database.models;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class LocalData<DTO, Ent extends LocalData.Entity<DTO>> {
    private ArrayList<Ent> list;

    public LocalData() {
        list = new ArrayList<>();
    }

    public LocalData(List<DTO> saved) {
        list = new ArrayList<>(saved.size());
        for (DTO d : saved) {
            list.add(ofSaved(d));
        }
    }

    public Stream<Ent> toCreate() {
        // Only new entities have a temporary id, and setId clears it once a real id is assigned.
        // A new entity deleted before the sync is never created.
        return list.stream().filter(entity -> entity.temporaryId != null && !entity.isToDelete);
    }

    public Stream<Ent> toDelete() {
        return list.stream().filter(entity -> entity.isToDelete);
    }

    /**
     * Only entities already known to the server qualify here, so a new one stays in toCreate
     * however often it is edited.
     */
    public Stream<Ent> toUpdate() {
        return list.stream().filter(entity -> entity.isDirty && entity.temporaryId == null);
    }

    public long dirtyCount() {
        // A deletion waits for the sync too.
        return list.stream().filter(entity -> entity.isDirty || entity.isToDelete).count();
    }

    public Stream<Ent> all() {
        return list.stream();
    }

    public Ent findOne(Predicate<Ent> predicate) {
        return all().filter(predicate).findFirst().orElse(null);
    }

    public void save(Ent e) {
        // This matches on getId, so a new entity is found by its temporary id. With no match, the
        // entity is appended with its flags unchanged.
        Ent existing = list.stream().filter(stored -> stored.getId() == e.getId()).findFirst().orElse(null);
        if (existing != null) {
            existing.dto = e.dto;
            existing.isDirty = true;
        } else {
            list.add(e);
        }
    }

    public void markToDeleted(Ent e) {
        // An id with no stored match does nothing.
        list.stream().filter(stored -> stored.getId() == e.getId()).findFirst().ifPresent(stored -> stored.isToDelete = true);
    }

    public Ent ofSaved(DTO dto) {
        Ent e = newEntityInstance();
        e.dto = dto;
        return e;
    }

    public Ent ofNew(DTO dto) {
        Ent e = newEntityInstance();
        e.dto = dto;
        e.isDirty = true;
        e.temporaryId = (long) (Math.random() * Long.MAX_VALUE);
        return e;
    }

    protected abstract Ent newEntityInstance();

    public static abstract class Entity<T> {
        public T dto;

        @Expose
        Long temporaryId = null;
        boolean isDirty = false;
        boolean isToDelete = false;

        public long getId() {
            if (temporaryId != null) {
                return temporaryId;
            } else {
                return getDtoId();
            }
        }

        /**
         * After this call, getId switches to the DTO id, and the entity, still dirty, falls into
         * toUpdate instead of toCreate.
         */
        public void setId(long newId) {
            temporaryId = null;
            setDtoId(newId);
        }

        public boolean isDirty() {
            return isDirty;
        }

        protected abstract Long getDtoId();

        protected abstract void setDtoId(long id);
    }
}
