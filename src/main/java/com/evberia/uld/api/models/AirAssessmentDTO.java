/*
 * Holds the compressed-air inputs of an assessment as a mutable Gson-mapped bean. Each field is
 * read from and written to the JSON key named in its SerializedName annotation, and it stays null
 * until something sets it. Values come in through a chaining method that returns the same object
 * or through a void setter, and they go out through getters. The equals, hashCode and toString
 * methods all cover the same five fields, so two objects with equal field values compare and hash
 * alike.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * AirAssessmentDTO
 */

public class AirAssessmentDTO {
  /**
   * Fields use boxed types so that null can mean the key was absent. Unboxing a null getter result
   * into a primitive throws NullPointerException.
   */
  @SerializedName("averageFlow")
  private Double averageFlow = null;

  @SerializedName("co2Constant")
  private Double co2Constant = null;

  /**
   * The getter is marked required only in its Schema annotation, which documents the API and
   * nothing more; this class never checks that the field is set.
   */
  @SerializedName("compressedAirCost")
  private BigMoneySwagger compressedAirCost = null;

  @SerializedName("operatingHoursPerYear")
  private Integer operatingHoursPerYear = null;

  @SerializedName("systemSpecificPower")
  private Double systemSpecificPower = null;

  /**
   * Mutates this object and returns it so calls can be chained, e.g. new
   * AirAssessmentDTO().averageFlow(1.5).co2Constant(0.4) leaves both fields set on one instance.
   */
  public AirAssessmentDTO averageFlow(Double averageFlow) {
    this.averageFlow = averageFlow;
    return this;
  }

   /**
   * Get averageFlow
   * @return averageFlow
  **/
  @Schema(description = "")
  public Double getAverageFlow() {
    return averageFlow;
  }

  public void setAverageFlow(Double averageFlow) {
    this.averageFlow = averageFlow;
  }

  public AirAssessmentDTO co2Constant(Double co2Constant) {
    this.co2Constant = co2Constant;
    return this;
  }

   /**
   * Get co2Constant
   * @return co2Constant
  **/
  @Schema(description = "")
  public Double getCo2Constant() {
    return co2Constant;
  }

  public void setCo2Constant(Double co2Constant) {
    this.co2Constant = co2Constant;
  }

  public AirAssessmentDTO compressedAirCost(BigMoneySwagger compressedAirCost) {
    this.compressedAirCost = compressedAirCost;
    return this;
  }

   /**
   * Get compressedAirCost
   * @return compressedAirCost
  **/
  @Schema(required = true, description = "")
  public BigMoneySwagger getCompressedAirCost() {
    return compressedAirCost;
  }

  public void setCompressedAirCost(BigMoneySwagger compressedAirCost) {
    this.compressedAirCost = compressedAirCost;
  }

  public AirAssessmentDTO operatingHoursPerYear(Integer operatingHoursPerYear) {
    this.operatingHoursPerYear = operatingHoursPerYear;
    return this;
  }

   /**
   * Get operatingHoursPerYear
   * @return operatingHoursPerYear
  **/
  @Schema(required = true, description = "")
  public Integer getOperatingHoursPerYear() {
    return operatingHoursPerYear;
  }

  public void setOperatingHoursPerYear(Integer operatingHoursPerYear) {
    this.operatingHoursPerYear = operatingHoursPerYear;
  }

  public AirAssessmentDTO systemSpecificPower(Double systemSpecificPower) {
    this.systemSpecificPower = systemSpecificPower;
    return this;
  }

   /**
   * Get systemSpecificPower
   * @return systemSpecificPower
  **/
  @Schema(description = "")
  public Double getSystemSpecificPower() {
    return systemSpecificPower;
  }

  public void setSystemSpecificPower(Double systemSpecificPower) {
    this.systemSpecificPower = systemSpecificPower;
  }


  /**
   * Requires the exact same runtime class, so a subclass instance never equals a plain one. Double
   * fields compare with Double.equals, where NaN equals NaN but 0.0 and -0.0 differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass () != o.getClass()) {
      return false;
    }
    AirAssessmentDTO _this = (AirAssessmentDTO) o;
    return Objects.equals(this.averageFlow, _this.averageFlow) &&
        Objects.equals(this.co2Constant, _this.co2Constant) &&
        Objects.equals(this.compressedAirCost, _this.compressedAirCost) &&
        Objects.equals(this.operatingHoursPerYear, _this.operatingHoursPerYear) &&
        Objects.equals(this.systemSpecificPower, _this.systemSpecificPower);
  }

  /**
   * Hashes the same five fields that equals compares, which keeps the two consistent. Changing a
   * field after the object is used as a HashSet element or HashMap key makes it unfindable there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(averageFlow, co2Constant, compressedAirCost, operatingHoursPerYear, systemSpecificPower);
  }


  /**
   * Nested values go through toIndentedString so their own multi-line output lines up under the
   * field name.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AirAssessmentDTO {\n");
    
    sb.append("    averageFlow: ").append(toIndentedString(averageFlow)).append("\n");
    sb.append("    co2Constant: ").append(toIndentedString(co2Constant)).append("\n");
    sb.append("    compressedAirCost: ").append(toIndentedString(compressedAirCost)).append("\n");
    sb.append("    operatingHoursPerYear: ").append(toIndentedString(operatingHoursPerYear)).append("\n");
    sb.append("    systemSpecificPower: ").append(toIndentedString(systemSpecificPower)).append("\n");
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
    // Example: a nested value printing "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }", so every line after the first moves four spaces right.
    return o.toString().replace("\n", "\n    ");
  }
}
