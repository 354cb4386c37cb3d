package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * EndUseImportResultDTO: no caller reads it yet, so it holds only the count of imported end uses.
 */

public class EndUseImportResultDTO {
  @SerializedName("importedEndUses")
  private Integer importedEndUses = null;

  public EndUseImportResultDTO importedEndUses(Integer importedEndUses) {
    this.importedEndUses = importedEndUses;
    return this;
  }

   /**
   * Get importedEndUses
   * @return importedEndUses
  **/
  @Schema(description = "")
  public Integer getImportedEndUses() {
    return importedEndUses;
  }

  public void setImportedEndUses(Integer importedEndUses) {
    this.importedEndUses = importedEndUses;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EndUseImportResultDTO endUseImportResultDTO = (EndUseImportResultDTO) o;
    return Objects.equals(this.importedEndUses, endUseImportResultDTO.importedEndUses);
  }

  @Override
  public int hashCode() {
    return Objects.hash(importedEndUses);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EndUseImportResultDTO {\n");
    
    sb.append("    importedEndUses: ").append(toIndentedString(importedEndUses)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
