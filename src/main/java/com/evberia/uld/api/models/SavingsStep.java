/*
 * Holds a Joda LocalDate and four BigDecimal amounts as one mutable entry, mapped to JSON by Gson
 * through @SerializedName; SummaryDTO keeps an ordered list of these. Values go in through chained
 * fluent methods or bean setters and come out through getters, and equals, hashCode and toString
 * all read the full field set.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * SavingsStep
 */

public class SavingsStep {
  /**
   * Every field starts null and stays null when Gson finds no matching key; no getter substitutes
   * a default.
   */
  @SerializedName("date")
  private LocalDate date = null;

  @SerializedName("lostActive")
  private BigDecimal lostActive = null;

  @SerializedName("lostInactive")
  private BigDecimal lostInactive = null;

  @SerializedName("remainingPotential")
  private BigDecimal remainingPotential = null;

  @SerializedName("savings")
  private BigDecimal savings = null;

  /**
   * Returns this for chaining, e.g. new SavingsStep().date(d).savings(new BigDecimal("10"));
   * values are stored as given, with no rounding or change of scale.
   */
  public SavingsStep date(LocalDate date) {
    this.date = date;
    return this;
  }

   /**
   * Get date
   * @return date
  **/
  @Schema(description = "")
  public LocalDate getDate() {
    return date;
  }

  public void setDate(LocalDate date) {
    this.date = date;
  }

  public SavingsStep lostActive(BigDecimal lostActive) {
    this.lostActive = lostActive;
    return this;
  }

   /**
   * Get lostActive
   * @return lostActive
  **/
  @Schema(description = "")
  public BigDecimal getLostActive() {
    return lostActive;
  }

  public void setLostActive(BigDecimal lostActive) {
    this.lostActive = lostActive;
  }

  public SavingsStep lostInactive(BigDecimal lostInactive) {
    this.lostInactive = lostInactive;
    return this;
  }

   /**
   * Get lostInactive
   * @return lostInactive
  **/
  @Schema(description = "")
  public BigDecimal getLostInactive() {
    return lostInactive;
  }

  public void setLostInactive(BigDecimal lostInactive) {
    this.lostInactive = lostInactive;
  }

  public SavingsStep remainingPotential(BigDecimal remainingPotential) {
    this.remainingPotential = remainingPotential;
    return this;
  }

   /**
   * Get remainingPotential
   * @return remainingPotential
  **/
  @Schema(description = "")
  public BigDecimal getRemainingPotential() {
    return remainingPotential;
  }

  public void setRemainingPotential(BigDecimal remainingPotential) {
    this.remainingPotential = remainingPotential;
  }

  public SavingsStep savings(BigDecimal savings) {
    this.savings = savings;
    return this;
  }

   /**
   * Get savings
   * @return savings
  **/
  @Schema(description = "")
  public BigDecimal getSavings() {
    return savings;
  }

  public void setSavings(BigDecimal savings) {
    this.savings = savings;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SavingsStep savingsStep = (SavingsStep) o;
    // BigDecimal.equals also compares scale, so a step holding savings 1.0 is not equal to one
    // holding 1.00 even though compareTo finds them equal.
    return Objects.equals(this.date, savingsStep.date) &&
        Objects.equals(this.lostActive, savingsStep.lostActive) &&
        Objects.equals(this.lostInactive, savingsStep.lostInactive) &&
        Objects.equals(this.remainingPotential, savingsStep.remainingPotential) &&
        Objects.equals(this.savings, savingsStep.savings);
  }

  @Override
  public int hashCode() {
    // BigDecimal.hashCode is scale-sensitive as well, which keeps it consistent with equals: 1.0
    // and 1.00 are treated as different keys.
    return Objects.hash(date, lostActive, lostInactive, remainingPotential, savings);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SavingsStep {\n");
    
    // A Joda LocalDate prints in ISO yyyy-MM-dd form, and a null date prints as null.
    sb.append("    date: ").append(toIndentedString(date)).append("\n");
    sb.append("    lostActive: ").append(toIndentedString(lostActive)).append("\n");
    sb.append("    lostInactive: ").append(toIndentedString(lostInactive)).append("\n");
    sb.append("    remainingPotential: ").append(toIndentedString(remainingPotential)).append("\n");
    sb.append("    savings: ").append(toIndentedString(savings)).append("\n");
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
    // A BigDecimal's toString never contains a newline, so here only the null branch changes what
    // is printed.
    return o.toString().replace("\n", "\n    ");
  }

}
