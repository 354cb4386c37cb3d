/*
 * Models one waste repair entry as five nullable fields mapped to JSON by Gson. Each field has a
 * fluent setter that returns this for chaining, plus a plain getter and setter. equals and
 * hashCode both use all five fields with null-safe checks, so two instances with the same values,
 * nulls included, are equal and hash alike. toString prints one field per line and passes each
 * value through toIndentedString, so nested objects stay indented under their label.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * WasteRepairDTO
 */

public class WasteRepairDTO {
  /**
   * The SerializedName value is the JSON key Gson reads and writes, so the Java field can be
   * renamed without changing the wire format as long as the annotation stays.
   */
  @SerializedName("description")
  private String description = null;

  @SerializedName("material")
  private String material = null;

  /**
   * A nested BigMoneySwagger object, so equals, hashCode and toString on this class defer to that
   * type's own methods for this field.
   */
  @SerializedName("materialCost")
  private BigMoneySwagger materialCost = null;

  @SerializedName("partOEM")
  private String partOEM = null;

  /**
   * Boxed Integer, so a value absent from the JSON stays null instead of becoming 0.
   */
  @SerializedName("time")
  private Integer time = null;

  /**
   * Chaining form of setDescription, e.g. new WasteRepairDTO().description("x").time(5) sets two
   * fields in one expression.
   */
  public WasteRepairDTO description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Get description
   * @return description
  **/
  @Schema(description = "")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public WasteRepairDTO material(String material) {
    this.material = material;
    return this;
  }

   /**
   * Get material
   * @return material
  **/
  @Schema(description = "")
  public String getMaterial() {
    return material;
  }

  public void setMaterial(String material) {
    this.material = material;
  }

  public WasteRepairDTO materialCost(BigMoneySwagger materialCost) {
    this.materialCost = materialCost;
    return this;
  }

   /**
   * Get materialCost
   * @return materialCost
  **/
  @Schema(description = "")
  public BigMoneySwagger getMaterialCost() {
    return materialCost;
  }

  public void setMaterialCost(BigMoneySwagger materialCost) {
    this.materialCost = materialCost;
  }

  public WasteRepairDTO partOEM(String partOEM) {
    this.partOEM = partOEM;
    return this;
  }

   /**
   * Get partOEM
   * @return partOEM
  **/
  @Schema(description = "")
  public String getPartOEM() {
    return partOEM;
  }

  public void setPartOEM(String partOEM) {
    this.partOEM = partOEM;
  }

  public WasteRepairDTO time(Integer time) {
    this.time = time;
    return this;
  }

   /**
   * Get time
   * @return time
  **/
  @Schema(description = "")
  public Integer getTime() {
    return time;
  }

  public void setTime(Integer time) {
    this.time = time;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // WasteRepairDTO and equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WasteRepairDTO wasteRepairDTO = (WasteRepairDTO) o;
    // Objects.equals counts two nulls as equal, so two fresh instances with no fields set are
    // equal.
    return Objects.equals(this.description, wasteRepairDTO.description) &&
        Objects.equals(this.material, wasteRepairDTO.material) &&
        Objects.equals(this.materialCost, wasteRepairDTO.materialCost) &&
        Objects.equals(this.partOEM, wasteRepairDTO.partOEM) &&
        Objects.equals(this.time, wasteRepairDTO.time);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects share a hash; changing
    // any field changes the hash, so an instance must not be mutated while it is a key in a
    // HashMap or HashSet.
    return Objects.hash(description, material, materialCost, partOEM, time);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WasteRepairDTO {\n");
    
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    material: ").append(toIndentedString(material)).append("\n");
    sb.append("    materialCost: ").append(toIndentedString(materialCost)).append("\n");
    sb.append("    partOEM: ").append(toIndentedString(partOEM)).append("\n");
    sb.append("    time: ").append(toIndentedString(time)).append("\n");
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
    // Puts four spaces after every newline in the value's text, so a multi-line materialCost
    // prints indented under its label; a null value prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}
