/*
 * Gathers two Double volumes, a Joda date, values of several other model types and an ordered list
 * of SavingsStep entries into one mutable object that Gson maps by @SerializedName. Nested objects
 * and the list are held by reference, so changes made through a getter's result show up in this
 * object's equality and hash code. equals, hashCode and toString walk every field, delegating to
 * the nested types, and toString re-indents their multi-line output so the whole tree prints as
 * nested blocks.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * SummaryDTO
 */

public class SummaryDTO {
  /**
   * A Double left null stays distinct from 0.0, so an absent key can be told apart from a zero
   * volume.
   */
  @SerializedName("annualRepairVolume")
  private Double annualRepairVolume = null;

  @SerializedName("annualWasteVolume")
  private Double annualWasteVolume = null;

  /**
   * The same WasteSummaryDTO type backs four separate properties, each an independent reference
   * that may be null.
   */
  @SerializedName("artificialDemand")
  private WasteSummaryDTO artificialDemand = null;

  @SerializedName("inappropriateUses")
  private WasteSummaryDTO inappropriateUses = null;

  @SerializedName("lastRepair")
  private LocalDate lastRepair = null;

  @SerializedName("leakSizes")
  private LeakSizes leakSizes = null;

  @SerializedName("leakTypes")
  private LeakTypes leakTypes = null;

  @SerializedName("leaks")
  private WasteSummaryDTO leaks = null;

  /**
   * Starts as null rather than as an empty list; getSavings returns null until addSavingsItem or a
   * setter supplies a list.
   */
  @SerializedName("savings")
  private List<SavingsStep> savings = null;

  @SerializedName("total")
  private WasteSummaryDTO total = null;

  @SerializedName("totalAnnualReturn")
  private BigMoneySwagger totalAnnualReturn = null;

  @SerializedName("totalInvestment")
  private BigMoneySwagger totalInvestment = null;

  /**
   * Returns this for chaining, and stores the value unchanged, null included.
   */
  public SummaryDTO annualRepairVolume(Double annualRepairVolume) {
    this.annualRepairVolume = annualRepairVolume;
    return this;
  }

   /**
   * Get annualRepairVolume
   * @return annualRepairVolume
  **/
  @Schema(description = "")
  public Double getAnnualRepairVolume() {
    return annualRepairVolume;
  }

  public void setAnnualRepairVolume(Double annualRepairVolume) {
    this.annualRepairVolume = annualRepairVolume;
  }

  public SummaryDTO annualWasteVolume(Double annualWasteVolume) {
    this.annualWasteVolume = annualWasteVolume;
    return this;
  }

   /**
   * Get annualWasteVolume
   * @return annualWasteVolume
  **/
  @Schema(description = "")
  public Double getAnnualWasteVolume() {
    return annualWasteVolume;
  }

  public void setAnnualWasteVolume(Double annualWasteVolume) {
    this.annualWasteVolume = annualWasteVolume;
  }

  public SummaryDTO artificialDemand(WasteSummaryDTO artificialDemand) {
    this.artificialDemand = artificialDemand;
    return this;
  }

   /**
   * Get artificialDemand
   * @return artificialDemand
  **/
  @Schema(description = "")
  public WasteSummaryDTO getArtificialDemand() {
    return artificialDemand;
  }

  public void setArtificialDemand(WasteSummaryDTO artificialDemand) {
    this.artificialDemand = artificialDemand;
  }

  public SummaryDTO inappropriateUses(WasteSummaryDTO inappropriateUses) {
    this.inappropriateUses = inappropriateUses;
    return this;
  }

   /**
   * Get inappropriateUses
   * @return inappropriateUses
  **/
  @Schema(description = "")
  public WasteSummaryDTO getInappropriateUses() {
    return inappropriateUses;
  }

  public void setInappropriateUses(WasteSummaryDTO inappropriateUses) {
    this.inappropriateUses = inappropriateUses;
  }

  public SummaryDTO lastRepair(LocalDate lastRepair) {
    this.lastRepair = lastRepair;
    return this;
  }

   /**
   * Get lastRepair
   * @return lastRepair
  **/
  @Schema(description = "")
  public LocalDate getLastRepair() {
    return lastRepair;
  }

  public void setLastRepair(LocalDate lastRepair) {
    this.lastRepair = lastRepair;
  }

  public SummaryDTO leakSizes(LeakSizes leakSizes) {
    this.leakSizes = leakSizes;
    return this;
  }

   /**
   * Get leakSizes
   * @return leakSizes
  **/
  @Schema(description = "")
  public LeakSizes getLeakSizes() {
    return leakSizes;
  }

  public void setLeakSizes(LeakSizes leakSizes) {
    this.leakSizes = leakSizes;
  }

  public SummaryDTO leakTypes(LeakTypes leakTypes) {
    this.leakTypes = leakTypes;
    return this;
  }

   /**
   * Get leakTypes
   * @return leakTypes
  **/
  @Schema(description = "")
  public LeakTypes getLeakTypes() {
    return leakTypes;
  }

  public void setLeakTypes(LeakTypes leakTypes) {
    this.leakTypes = leakTypes;
  }

  public SummaryDTO leaks(WasteSummaryDTO leaks) {
    this.leaks = leaks;
    return this;
  }

   /**
   * Get leaks
   * @return leaks
  **/
  @Schema(description = "")
  public WasteSummaryDTO getLeaks() {
    return leaks;
  }

  public void setLeaks(WasteSummaryDTO leaks) {
    this.leaks = leaks;
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
   * show through here; passing null clears it.
   */
  public SummaryDTO savings(List<SavingsStep> savings) {
    this.savings = savings;
    return this;
  }

  /**
   * Appends to the end, so insertion order is kept, and equals depends on it; calling this twice
   * on a fresh instance yields an ArrayList of size 2.
   */
  public SummaryDTO addSavingsItem(SavingsStep savingsItem) {
    // Creates the list on first use so adding works on a fresh object; when a list was supplied
    // earlier, items go into that list, and an unmodifiable one throws
    // UnsupportedOperationException.
    if (this.savings == null) {
      this.savings = new ArrayList<SavingsStep>();
    }
    this.savings.add(savingsItem);
    return this;
  }

   /**
   * Get savings
   * @return savings
  **/
  @Schema(description = "")
  public List<SavingsStep> getSavings() {
    // Returns the live list, so adding to or removing from it alters this object's equals and
    // hashCode results.
    return savings;
  }

  public void setSavings(List<SavingsStep> savings) {
    this.savings = savings;
  }

  public SummaryDTO total(WasteSummaryDTO total) {
    this.total = total;
    return this;
  }

   /**
   * Get total
   * @return total
  **/
  @Schema(description = "")
  public WasteSummaryDTO getTotal() {
    return total;
  }

  public void setTotal(WasteSummaryDTO total) {
    this.total = total;
  }

  public SummaryDTO totalAnnualReturn(BigMoneySwagger totalAnnualReturn) {
    this.totalAnnualReturn = totalAnnualReturn;
    return this;
  }

   /**
   * Get totalAnnualReturn
   * @return totalAnnualReturn
  **/
  @Schema(description = "")
  public BigMoneySwagger getTotalAnnualReturn() {
    return totalAnnualReturn;
  }

  public void setTotalAnnualReturn(BigMoneySwagger totalAnnualReturn) {
    this.totalAnnualReturn = totalAnnualReturn;
  }

  public SummaryDTO totalInvestment(BigMoneySwagger totalInvestment) {
    this.totalInvestment = totalInvestment;
    return this;
  }

   /**
   * Get totalInvestment
   * @return totalInvestment
  **/
  @Schema(description = "")
  public BigMoneySwagger getTotalInvestment() {
    return totalInvestment;
  }

  public void setTotalInvestment(BigMoneySwagger totalInvestment) {
    this.totalInvestment = totalInvestment;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummaryDTO summaryDTO = (SummaryDTO) o;
    // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0; the savings lists
    // compare element by element in order through SavingsStep.equals, so the same steps in another
    // order make two summaries unequal.
    return Objects.equals(this.annualRepairVolume, summaryDTO.annualRepairVolume) &&
        Objects.equals(this.annualWasteVolume, summaryDTO.annualWasteVolume) &&
        Objects.equals(this.artificialDemand, summaryDTO.artificialDemand) &&
        Objects.equals(this.inappropriateUses, summaryDTO.inappropriateUses) &&
        Objects.equals(this.lastRepair, summaryDTO.lastRepair) &&
        Objects.equals(this.leakSizes, summaryDTO.leakSizes) &&
        Objects.equals(this.leakTypes, summaryDTO.leakTypes) &&
        Objects.equals(this.leaks, summaryDTO.leaks) &&
        Objects.equals(this.savings, summaryDTO.savings) &&
        Objects.equals(this.total, summaryDTO.total) &&
        Objects.equals(this.totalAnnualReturn, summaryDTO.totalAnnualReturn) &&
        Objects.equals(this.totalInvestment, summaryDTO.totalInvestment);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares; the list's hash walks every SavingsStep,
    // so its cost grows with the number of steps.
    return Objects.hash(annualRepairVolume, annualWasteVolume, artificialDemand, inappropriateUses, lastRepair, leakSizes, leakTypes, leaks, savings, total, totalAnnualReturn, totalInvestment);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SummaryDTO {\n");
    
    sb.append("    annualRepairVolume: ").append(toIndentedString(annualRepairVolume)).append("\n");
    sb.append("    annualWasteVolume: ").append(toIndentedString(annualWasteVolume)).append("\n");
    sb.append("    artificialDemand: ").append(toIndentedString(artificialDemand)).append("\n");
    sb.append("    inappropriateUses: ").append(toIndentedString(inappropriateUses)).append("\n");
    sb.append("    lastRepair: ").append(toIndentedString(lastRepair)).append("\n");
    sb.append("    leakSizes: ").append(toIndentedString(leakSizes)).append("\n");
    sb.append("    leakTypes: ").append(toIndentedString(leakTypes)).append("\n");
    sb.append("    leaks: ").append(toIndentedString(leaks)).append("\n");
    // A one-element list prints as "[class SavingsStep {" and then its field lines, and
    // re-indenting pushes those lines eight spaces in, ending with "    }]".
    sb.append("    savings: ").append(toIndentedString(savings)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    totalAnnualReturn: ").append(toIndentedString(totalAnnualReturn)).append("\n");
    sb.append("    totalInvestment: ").append(toIndentedString(totalInvestment)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null nested value prints as null instead of calling toString on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
