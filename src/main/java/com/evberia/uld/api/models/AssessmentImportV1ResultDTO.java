/*
 * Records how an import went: how many leaks and end uses were imported, how many leaks failed, an
 * error message for each leak id, and the names of missing columns. It is a Gson-mapped bean, and
 * each field is read and written under the JSON key in its @SerializedName. The two collections
 * can be filled in two ways: replaced whole through the fluent or set methods, or built up one
 * entry at a time through the put/add methods, which create the collection the first time they are
 * called. Every field starts as null, so a reader must treat null as "not reported", which is
 * different from zero or empty. equals, hashCode and toString all read the same five fields.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AssessmentImportV1ResultDTO {
  @SerializedName("errorMessagesByLeakId")
  private Map<String, String> errorMessagesByLeakId = null;

  @SerializedName("erroredLeaks")
  private Integer erroredLeaks = null;

  @SerializedName("importedEndUses")
  private Integer importedEndUses = null;

  @SerializedName("importedLeaks")
  private Integer importedLeaks = null;

  @SerializedName("missingColumns")
  private List<String> missingColumns = null;


  /**
   * The map is stored by reference, not copied. Later putErrorMessagesByLeakIdItem calls therefore
   * write into the caller's own map, and passing null drops any entries collected so far.
   */
  public AssessmentImportV1ResultDTO errorMessagesByLeakId(Map<String, String> errorMessagesByLeakId) {
    this.errorMessagesByLeakId = errorMessagesByLeakId;
    return this;
  }

  /**
   * A HashMap is created only when no map is held yet. A repeated key replaces the earlier
   * message: putting ("L1", "a") and then ("L1", "b") leaves one entry, "b". Entry order is not
   * kept.
   */
  public AssessmentImportV1ResultDTO putErrorMessagesByLeakIdItem(String key, String errorMessagesByLeakIdItem) {
    if (this.errorMessagesByLeakId == null) {
      this.errorMessagesByLeakId = new HashMap<>();
    }
    this.errorMessagesByLeakId.put(key, errorMessagesByLeakIdItem);
    return this;
  }

  /**
   * Get errorMessagesByLeakId
   * @return errorMessagesByLeakId
  **/
  @Schema(description = "")
  public Map<String, String> getErrorMessagesByLeakId() {
    return errorMessagesByLeakId;
  }

  public void setErrorMessagesByLeakId(Map<String, String> errorMessagesByLeakId) {
    this.errorMessagesByLeakId = errorMessagesByLeakId;
  }


  public AssessmentImportV1ResultDTO erroredLeaks(Integer erroredLeaks) {
    this.erroredLeaks = erroredLeaks;
    return this;
  }

  /**
   * Get erroredLeaks
   * @return erroredLeaks
  **/
  @Schema(description = "")
  public Integer getErroredLeaks() {
    return erroredLeaks;
  }

  public void setErroredLeaks(Integer erroredLeaks) {
    this.erroredLeaks = erroredLeaks;
  }


  public AssessmentImportV1ResultDTO importedEndUses(Integer importedEndUses) {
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


  public AssessmentImportV1ResultDTO importedLeaks(Integer importedLeaks) {
    this.importedLeaks = importedLeaks;
    return this;
  }

  /**
   * Get importedLeaks
   * @return importedLeaks
  **/
  @Schema(description = "")
  public Integer getImportedLeaks() {
    return importedLeaks;
  }

  public void setImportedLeaks(Integer importedLeaks) {
    this.importedLeaks = importedLeaks;
  }


  public AssessmentImportV1ResultDTO missingColumns(List<String> missingColumns) {
    this.missingColumns = missingColumns;
    return this;
  }

  /**
   * An ArrayList is created only when no list is held yet. Entries keep the order they were added
   * in and duplicates are not removed, so adding "flow" twice gives a list of two entries.
   */
  public AssessmentImportV1ResultDTO addMissingColumnsItem(String missingColumnsItem) {
    if (this.missingColumns == null) {
      this.missingColumns = new ArrayList<>();
    }
    this.missingColumns.add(missingColumnsItem);
    return this;
  }

  /**
   * Get missingColumns
   * @return missingColumns
  **/
  @Schema(description = "")
  public List<String> getMissingColumns() {
    return missingColumns;
  }

  public void setMissingColumns(List<String> missingColumns) {
    this.missingColumns = missingColumns;
  }


   @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass never
    // equals an instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssessmentImportV1ResultDTO assessmentImportV1Result = (AssessmentImportV1ResultDTO) o;
    // Objects.equals treats two nulls as equal, so two results with no fields set compare equal.
    // The map and the list are compared by content, not identity.
    return Objects.equals(this.errorMessagesByLeakId, assessmentImportV1Result.errorMessagesByLeakId) &&
        Objects.equals(this.erroredLeaks, assessmentImportV1Result.erroredLeaks) &&
        Objects.equals(this.importedEndUses, assessmentImportV1Result.importedEndUses) &&
        Objects.equals(this.importedLeaks, assessmentImportV1Result.importedLeaks) &&
        Objects.equals(this.missingColumns, assessmentImportV1Result.missingColumns);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so objects that are equal always get equal
    // hash codes.
    return Objects.hash(errorMessagesByLeakId, erroredLeaks, importedEndUses, importedLeaks, missingColumns);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssessmentImportV1ResultDTO {\n");
    
    sb.append("    errorMessagesByLeakId: ").append(toIndentedString(errorMessagesByLeakId)).append("\n");
    sb.append("    erroredLeaks: ").append(toIndentedString(erroredLeaks)).append("\n");
    sb.append("    importedEndUses: ").append(toIndentedString(importedEndUses)).append("\n");
    sb.append("    importedLeaks: ").append(toIndentedString(importedLeaks)).append("\n");
    sb.append("    missingColumns: ").append(toIndentedString(missingColumns)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Only line breaks after the first line are indented. For example, "{\n  x\n}" becomes "{\n
    // x\n    }", so a value that spans several lines lines up under its key in toString.
    return o.toString().replace("\n", "\n    ");
  }
}
