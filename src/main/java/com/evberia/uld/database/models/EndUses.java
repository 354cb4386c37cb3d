/*
 * Tracks end-use records locally for sync by binding LocalData to EndUseDTO. Each EndUse reads and
 * writes its server id through the wrapped DTO.
 */
package com.evberia.uld.database.models;

import com.evberia.uld.api.models.EndUseDTO;

import java.util.List;

public class EndUses extends LocalData<EndUseDTO, EndUses.EndUse> {
    public EndUses() {
    }

    public EndUses(List<EndUseDTO> saved) {
        super(saved);
    }

    @Override
    protected EndUse newEntityInstance() {
        return new EndUse();
    }

    public static class EndUse extends LocalData.Entity<EndUseDTO> {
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
