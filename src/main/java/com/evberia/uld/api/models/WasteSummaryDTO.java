/*
 * Holds four Integer counts and two BigMoneySwagger amounts, each mapped to a JSON key by Gson's
 * @SerializedName and described for the OpenAPI schema through @Schema on its getter. Every field
 * has a fluent setter that returns this so calls can chain, a getter and a plain void setter.
 * equals, hashCode and toString each cover all six fields. All fields start as null, so an unset
 * count reads back as null rather than zero.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * WasteSummaryDTO
 */
public class WasteSummaryDTO {

  /**
   * Gets or Sets notRepairable
   */
  @SerializedName("notRepairable")
  private Integer notRepairable = null;

  /**
   * Gets or Sets potentialAnnualSavingsRemaining
   */
  @SerializedName("potentialAnnualSavingsRemaining")
  private BigMoneySwagger potentialAnnualSavingsRemaining = null;

  /**
   * Gets or Sets potentialAnnualSavingsTotal
   */
  @SerializedName("potentialAnnualSavingsTotal")
  private BigMoneySwagger potentialAnnualSavingsTotal = null;

  /**
   * Gets or Sets repaired
   */
  @SerializedName("repaired")
  private Integer repaired = null;

  /**
   * Gets or Sets surveyed
   */
  @SerializedName("surveyed")
  private Integer surveyed = null;

  /**
   * Gets or Sets vague
   */
  @SerializedName("vague")
  private Integer vague = null;

  /**
   * Stores the value and returns this, so a whole object can be built in one expression, e.g. new
   * WasteSummaryDTO().notRepairable(2).repaired(5).surveyed(7).
   */
  public WasteSummaryDTO notRepairable(Integer notRepairable) {
    this.notRepairable = notRepairable;
    return this;
  }

  /**
   * Get notRepairable
   *
   * @return notRepairable
   **/
  @Schema(description = "", required = true)
  public Integer getNotRepairable() {
    // The schema marks this field required, but the getter still returns null until one of its
    // setters has run, because the field starts as null.
    return notRepairable;
  }

  public void setNotRepairable(Integer notRepairable) {
    this.notRepairable = notRepairable;
  }

  public WasteSummaryDTO potentialAnnualSavingsRemaining(
      BigMoneySwagger potentialAnnualSavingsRemaining) {
    this.potentialAnnualSavingsRemaining = potentialAnnualSavingsRemaining;
    return this;
  }

  /**
   * Get potentialAnnualSavingsRemaining
   *
   * @return potentialAnnualSavingsRemaining
   **/
  @Schema(description = "")
  public BigMoneySwagger getPotentialAnnualSavingsRemaining() {
    // Unlike the four Integer counts, neither savings amount is marked required in the schema, so
    // null here is an expected value.
    return potentialAnnualSavingsRemaining;
  }

  public void setPotentialAnnualSavingsRemaining(BigMoneySwagger potentialAnnualSavingsRemaining) {
    this.potentialAnnualSavingsRemaining = potentialAnnualSavingsRemaining;
  }

  public WasteSummaryDTO potentialAnnualSavingsTotal(BigMoneySwagger potentialAnnualSavingsTotal) {
    this.potentialAnnualSavingsTotal = potentialAnnualSavingsTotal;
    return this;
  }

  /**
   * Get potentialAnnualSavingsTotal
   *
   * @return potentialAnnualSavingsTotal
   **/
  @Schema(description = "")
  public BigMoneySwagger getPotentialAnnualSavingsTotal() {
    return potentialAnnualSavingsTotal;
  }

  public void setPotentialAnnualSavingsTotal(BigMoneySwagger potentialAnnualSavingsTotal) {
    this.potentialAnnualSavingsTotal = potentialAnnualSavingsTotal;
  }

  public WasteSummaryDTO repaired(Integer repaired) {
    this.repaired = repaired;
    return this;
  }

  /**
   * Get repaired
   *
   * @return repaired
   **/
  @Schema(description = "", required = true)
  public Integer getRepaired() {
    return repaired;
  }

  public void setRepaired(Integer repaired) {
    this.repaired = repaired;
  }

  public WasteSummaryDTO surveyed(Integer surveyed) {
    this.surveyed = surveyed;
    return this;
  }

  /**
   * Get surveyed
   *
   * @return surveyed
   **/
  @Schema(description = "", required = true)
  public Integer getSurveyed() {
    return surveyed;
  }

  public void setSurveyed(Integer surveyed) {
    this.surveyed = surveyed;
  }

  public WasteSummaryDTO vague(Integer vague) {
    this.vague = vague;
    return this;
  }

  /**
   * Get vague
   *
   * @return vague
   **/
  @Schema(description = "", required = true)
  public Integer getVague() {
    return vague;
  }

  public void setVague(Integer vague) {
    this.vague = vague;
  }


  /**
   * Uses a getClass comparison rather than instanceof, so an instance of a subclass is never equal
   * to a plain WasteSummaryDTO. Objects.equals treats two null fields as equal, so two fresh
   * instances compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WasteSummaryDTO wasteSummaryDTO = (WasteSummaryDTO) o;
    return Objects.equals(this.notRepairable, wasteSummaryDTO.notRepairable) &&
        Objects.equals(this.potentialAnnualSavingsRemaining,
            wasteSummaryDTO.potentialAnnualSavingsRemaining) &&
        Objects.equals(this.potentialAnnualSavingsTotal,
            wasteSummaryDTO.potentialAnnualSavingsTotal) &&
        Objects.equals(this.repaired, wasteSummaryDTO.repaired) &&
        Objects.equals(this.surveyed, wasteSummaryDTO.surveyed) &&
        Objects.equals(this.vague, wasteSummaryDTO.vague);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the six fields that equals compares, which keeps hashCode consistent with
    // equals when instances are used as map keys or in sets.
    return Objects.hash(notRepairable, potentialAnnualSavingsRemaining, potentialAnnualSavingsTotal,
        repaired, surveyed, vague);
  }


  /**
   * Builds a multi-line dump with one field per line. Each value goes through toIndentedString, so
   * a nested object's own multi-line output stays indented under its field name.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WasteSummaryDTO {\n");

    sb.append("    notRepairable: ").append(toIndentedString(notRepairable)).append("\n");
    sb.append("    potentialAnnualSavingsRemaining: ")
        .append(toIndentedString(potentialAnnualSavingsRemaining)).append("\n");
    sb.append("    potentialAnnualSavingsTotal: ")
        .append(toIndentedString(potentialAnnualSavingsTotal)).append("\n");
    sb.append("    repaired: ").append(toIndentedString(repaired)).append("\n");
    sb.append("    surveyed: ").append(toIndentedString(surveyed)).append("\n");
    sb.append("    vague: ").append(toIndentedString(vague)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of throwing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b", so
    // continuation lines line up with the surrounding block.
    return o.toString().replace("\n", "\n    ");
  }

}
