/*
 * Tracks waste records locally for sync by binding LocalData to WasteDTO. Each Waste reads and
 * writes its server id through the wrapped DTO.
 */
package com.evberia.uld.database.models;

import com.evberia.uld.api.models.WasteDTO;

import java.util.List;

public class Wastes extends LocalData<WasteDTO, Wastes.Waste> {
    public Wastes() {
    }

    public Wastes(List<WasteDTO> saved) {
        super(saved);
    }

    @Override
    protected Waste newEntityInstance() {
        return new Waste();
    }

    public static class Waste extends LocalData.Entity<WasteDTO> {
        @Override
        protected Long getDtoId() {
            // getId falls back to this once the temporary id is cleared.
            return dto.getId();
        }

        @Override
        protected void setDtoId(long id) {
            dto.setId(id);
        }
    }
}
