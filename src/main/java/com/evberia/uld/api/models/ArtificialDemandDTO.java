/*
 * Holds the inputs describing one artificial demand as a mutable Gson-mapped bean with six
 * nullable fields, each bound to the JSON key in its SerializedName annotation. Two Boolean flags
 * sit beside numeric flow, pressure and hour values. Data enters through chaining methods that
 * return the same instance or through void setters, and leaves through getters. The equals,
 * hashCode and toString methods walk the same six fields in the same order, so objects with equal
 * fields are equal and hash alike.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * ArtificialDemandDTO
 */

public class ArtificialDemandDTO {
  /**
   * Boxed types let null stand for a key missing from the JSON; unboxing a null into a primitive
   * throws NullPointerException.
   */
  @SerializedName("flow")
  private Double flow = null;

  /**
   * Gson binds the JSON key isRegulated straight to this field. The getter becomes isIsRegulated
   * because the is prefix is placed in front of the full field name, and the chaining method
   * reuses the field name itself.
   */
  @SerializedName("isRegulated")
  private Boolean isRegulated = null;

  @SerializedName("isTested")
  private Boolean isTested = null;

  @SerializedName("nominalPressure")
  private Double nominalPressure = null;

  @SerializedName("operatingHoursPerYear")
  private Integer operatingHoursPerYear = null;

  @SerializedName("operatingPressure")
  private Double operatingPressure = null;

  /**
   * Returns this so settings chain, e.g. new ArtificialDemandDTO().flow(2.0).isTested(true).
   */
  public ArtificialDemandDTO flow(Double flow) {
    this.flow = flow;
    return this;
  }

   /**
   * Get flow
   * @return flow
  **/
  @Schema(description = "")
  public Double getFlow() {
    return flow;
  }

  public void setFlow(Double flow) {
    this.flow = flow;
  }

  public ArtificialDemandDTO isRegulated(Boolean isRegulated) {
    this.isRegulated = isRegulated;
    return this;
  }

   /**
   * Get isRegulated
   * @return isRegulated
  **/
  @Schema(required = true, description = "")
  public Boolean isIsRegulated() {
    // May return null even though the Schema marks it required. Writing if (dto.isIsRegulated())
    // throws NullPointerException when the flag was never set.
    return isRegulated;
  }

  public void setIsRegulated(Boolean isRegulated) {
    this.isRegulated = isRegulated;
  }

  public ArtificialDemandDTO isTested(Boolean isTested) {
    this.isTested = isTested;
    return this;
  }

   /**
   * Get isTested
   * @return isTested
  **/
  @Schema(required = true, description = "")
  public Boolean isIsTested() {
    // Same null rule as isIsRegulated: the required mark in the Schema is documentation only and
    // is not checked here.
    return isTested;
  }

  public void setIsTested(Boolean isTested) {
    this.isTested = isTested;
  }

  public ArtificialDemandDTO nominalPressure(Double nominalPressure) {
    this.nominalPressure = nominalPressure;
    return this;
  }

   /**
   * Get nominalPressure
   * @return nominalPressure
  **/
  @Schema(description = "")
  public Double getNominalPressure() {
    return nominalPressure;
  }

  public void setNominalPressure(Double nominalPressure) {
    this.nominalPressure = nominalPressure;
  }

  /**
   * Optional in the Schema, like the flow and pressure values; only the two flags are marked
   * required.
   */
  public ArtificialDemandDTO operatingHoursPerYear(Integer operatingHoursPerYear) {
    this.operatingHoursPerYear = operatingHoursPerYear;
    return this;
  }

   /**
   * Get operatingHoursPerYear
   * @return operatingHoursPerYear
  **/
  @Schema(description = "")
  public Integer getOperatingHoursPerYear() {
    return operatingHoursPerYear;
  }

  public void setOperatingHoursPerYear(Integer operatingHoursPerYear) {
    this.operatingHoursPerYear = operatingHoursPerYear;
  }

  public ArtificialDemandDTO operatingPressure(Double operatingPressure) {
    this.operatingPressure = operatingPressure;
    return this;
  }

   /**
   * Get operatingPressure
   * @return operatingPressure
  **/
  @Schema(description = "")
  public Double getOperatingPressure() {
    return operatingPressure;
  }

  public void setOperatingPressure(Double operatingPressure) {
    this.operatingPressure = operatingPressure;
  }


  /**
   * Equality needs the identical runtime class, so subclasses never match. Doubles compare with
   * Double.equals, treating NaN as equal to NaN and 0.0 as unequal to -0.0.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass () != o.getClass()) {
      return false;
    }
    ArtificialDemandDTO _this = (ArtificialDemandDTO) o;
    return Objects.equals(this.flow, _this.flow) &&
        Objects.equals(this.isRegulated, _this.isRegulated) &&
        Objects.equals(this.isTested, _this.isTested) &&
        Objects.equals(this.nominalPressure, _this.nominalPressure) &&
        Objects.equals(this.operatingHoursPerYear, _this.operatingHoursPerYear) &&
        Objects.equals(this.operatingPressure, _this.operatingPressure);
  }

  /**
   * Uses exactly the fields equals uses, keeping hashing consistent. Mutating an instance that is
   * already a HashMap key or HashSet element hides it from lookups.
   */
  @Override
  public int hashCode() {
    return Objects.hash(flow, isRegulated, isTested, nominalPressure, operatingHoursPerYear, operatingPressure);
  }


  /**
   * Builds one line per field; each value passes through toIndentedString, so a null field prints
   * as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ArtificialDemandDTO {\n");
    
    sb.append("    flow: ").append(toIndentedString(flow)).append("\n");
    sb.append("    isRegulated: ").append(toIndentedString(isRegulated)).append("\n");
    sb.append("    isTested: ").append(toIndentedString(isTested)).append("\n");
    sb.append("    nominalPressure: ").append(toIndentedString(nominalPressure)).append("\n");
    sb.append("    operatingHoursPerYear: ").append(toIndentedString(operatingHoursPerYear)).append("\n");
    sb.append("    operatingPressure: ").append(toIndentedString(operatingPressure)).append("\n");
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
    // Example: "a\nb" becomes "a\n    b", indenting every line after the first by four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
