/*
 * Carries one assessment as a Gson-mapped bean that nests an AirAssessmentDTO and a
 * SteamAssessmentDTO alongside dates, money values, identifiers and a media kind. The inner
 * MediaEnum converts the media field to and from its JSON string through its own adapter, which
 * Gson picks up from the JsonAdapter annotation. As in the sibling models, each field starts null
 * and is filled by a chaining method or a setter. The equals, hashCode and toString methods walk
 * all twenty fields in one order and call into the nested objects' own equals, hashCode and
 * toString.
 */
package com.evberia.uld.api.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * AssessmentDTO
 */

public class AssessmentDTO {
  /**
   * The chaining method and setter store the given instance itself. Later changes to that nested
   * object show through this one and change its equals and hashCode results.
   */
  @SerializedName("airAssessment")
  private AirAssessmentDTO airAssessment = null;

  /**
   * Boxed so that null means unset; the required mark on the getter's Schema is documentation
   * only.
   */
  @SerializedName("annualOperatingHours")
  private Integer annualOperatingHours = null;

  @SerializedName("co2Constant")
  private Double co2Constant = null;

  @SerializedName("correlationFactor")
  private Double correlationFactor = null;

  /**
   * Joda DateTime.equals compares both the instant and the chronology, so the same moment
   * expressed in two time zones makes two otherwise identical assessments unequal.
   */
  @SerializedName("createdAt")
  private DateTime createdAt = null;

  @SerializedName("createdBy")
  private String createdBy = null;

  /**
   * Like startOn, this is a Joda LocalDate with no time or zone. Nothing here checks that startOn
   * falls on or before endOn.
   */
  @SerializedName("endOn")
  private LocalDate endOn = null;

  @SerializedName("flowAverage")
  private Double flowAverage = null;

  @SerializedName("fsp")
  private Double fsp = null;

  @SerializedName("hasDepartmentsEnabled")
  private Boolean hasDepartmentsEnabled = null;

  /**
   * Optional in the Schema, unlike leakDetectorId below, which is marked required.
   */
  @SerializedName("id")
  private Long id = null;

  @SerializedName("leakDetectorId")
  private Long leakDetectorId = null;

  /**
   * Gets or Sets media
   */
  @JsonAdapter(MediaEnum.Adapter.class)
  public enum MediaEnum {
    /**
     * Each constant's JSON string is spelled exactly like its name, so getValue, toString and name
     * all agree. The fromValue lookup matches that string exactly, case included.
     */
    ARGON("ARGON"),
    
    CARBON_DIOXIDE("CARBON_DIOXIDE"),
    
    COMPRESSED_AIR("COMPRESSED_AIR"),
    
    NITROGEN("NITROGEN"),
    
    OXYGEN("OXYGEN"),
    
    STEAM("STEAM");

    /**
     * Holds the string written to and matched from JSON; set once by the constructor and never
     * reassigned.
     */
    private String value;

    MediaEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans all six constants in declaration order and returns null when none matches. For
     * example, "STEAM" gives STEAM, but "steam" or "WATER" gives null, so an unknown media in JSON
     * ends up as a null field instead of an error. Every constant passes a literal to the
     * constructor, so String.valueOf(b.value) is never the text "null".
     */
    public static MediaEnum fromValue(String text) {
      for (MediaEnum b : MediaEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    /**
     * Gson uses this adapter for every MediaEnum because of the JsonAdapter annotation on the
     * enum, instead of its built-in enum handling.
     */
    public static class Adapter extends TypeAdapter<MediaEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final MediaEnum enumeration) throws IOException {
        // Writes the constant's string form, e.g. COMPRESSED_AIR, not its ordinal.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public MediaEnum read(final JsonReader jsonReader) throws IOException {
        // JsonReader.nextString reads a string token and also returns the text of a number token;
        // a number's text matches no constant and is read as null.
        String value = jsonReader.nextString();
        return MediaEnum.fromValue(String.valueOf(value));
      }
    }
  }  @SerializedName("media")
  private MediaEnum media = null;

  /**
   * Required in the Schema, as are surveyCost and vsc; no code in this class enforces that.
   */
  @SerializedName("repairLabourHourCost")
  private BigMoneySwagger repairLabourHourCost = null;

  @SerializedName("startOn")
  private LocalDate startOn = null;

  /**
   * Nothing here ties steamAssessment or airAssessment to the chosen media, so either, both or
   * neither may be set whatever media holds.
   */
  @SerializedName("steamAssessment")
  private SteamAssessmentDTO steamAssessment = null;

  @SerializedName("surveyCost")
  private BigMoneySwagger surveyCost = null;

  @SerializedName("surveyDate")
  private LocalDate surveyDate = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("vsc")
  private BigMoneySwagger vsc = null;

  /**
   * Returns this so the whole object can be built in one chained expression, e.g. new
   * AssessmentDTO().title("Survey").media(MediaEnum.STEAM).id(7L).
   */
  public AssessmentDTO airAssessment(AirAssessmentDTO airAssessment) {
    this.airAssessment = airAssessment;
    return this;
  }

   /**
   * Get airAssessment
   * @return airAssessment
  **/
  @Schema(description = "")
  public AirAssessmentDTO getAirAssessment() {
    return airAssessment;
  }

  public void setAirAssessment(AirAssessmentDTO airAssessment) {
    this.airAssessment = airAssessment;
  }

  public AssessmentDTO annualOperatingHours(Integer annualOperatingHours) {
    this.annualOperatingHours = annualOperatingHours;
    return this;
  }

   /**
   * Get annualOperatingHours
   * @return annualOperatingHours
  **/
  @Schema(required = true, description = "")
  public Integer getAnnualOperatingHours() {
    return annualOperatingHours;
  }

  public void setAnnualOperatingHours(Integer annualOperatingHours) {
    this.annualOperatingHours = annualOperatingHours;
  }

  public AssessmentDTO co2Constant(Double co2Constant) {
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

  public AssessmentDTO correlationFactor(Double correlationFactor) {
    this.correlationFactor = correlationFactor;
    return this;
  }

   /**
   * Get correlationFactor
   * @return correlationFactor
  **/
  @Schema(required = true, description = "")
  public Double getCorrelationFactor() {
    return correlationFactor;
  }

  public void setCorrelationFactor(Double correlationFactor) {
    this.correlationFactor = correlationFactor;
  }

  public AssessmentDTO createdAt(DateTime createdAt) {
    this.createdAt = createdAt;
    return this;
  }

   /**
   * Get createdAt
   * @return createdAt
  **/
  @Schema(description = "")
  public DateTime getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(DateTime createdAt) {
    this.createdAt = createdAt;
  }

  public AssessmentDTO createdBy(String createdBy) {
    this.createdBy = createdBy;
    return this;
  }

   /**
   * Get createdBy
   * @return createdBy
  **/
  @Schema(description = "")
  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public AssessmentDTO endOn(LocalDate endOn) {
    this.endOn = endOn;
    return this;
  }

   /**
   * Get endOn
   * @return endOn
  **/
  @Schema(required = true, description = "")
  public LocalDate getEndOn() {
    return endOn;
  }

  public void setEndOn(LocalDate endOn) {
    this.endOn = endOn;
  }

  public AssessmentDTO flowAverage(Double flowAverage) {
    this.flowAverage = flowAverage;
    return this;
  }

   /**
   * Get flowAverage
   * @return flowAverage
  **/
  @Schema(description = "")
  public Double getFlowAverage() {
    return flowAverage;
  }

  public void setFlowAverage(Double flowAverage) {
    this.flowAverage = flowAverage;
  }

  public AssessmentDTO fsp(Double fsp) {
    this.fsp = fsp;
    return this;
  }

   /**
   * Get fsp
   * @return fsp
  **/
  @Schema(description = "")
  public Double getFsp() {
    return fsp;
  }

  public void setFsp(Double fsp) {
    this.fsp = fsp;
  }

  public AssessmentDTO hasDepartmentsEnabled(Boolean hasDepartmentsEnabled) {
    this.hasDepartmentsEnabled = hasDepartmentsEnabled;
    return this;
  }

   /**
   * Get hasDepartmentsEnabled
   * @return hasDepartmentsEnabled
  **/
  @Schema(required = true, description = "")
  public Boolean isHasDepartmentsEnabled() {
    return hasDepartmentsEnabled;
  }

  public void setHasDepartmentsEnabled(Boolean hasDepartmentsEnabled) {
    this.hasDepartmentsEnabled = hasDepartmentsEnabled;
  }

  public AssessmentDTO id(Long id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public AssessmentDTO leakDetectorId(Long leakDetectorId) {
    this.leakDetectorId = leakDetectorId;
    return this;
  }

   /**
   * Get leakDetectorId
   * @return leakDetectorId
  **/
  @Schema(required = true, description = "")
  public Long getLeakDetectorId() {
    return leakDetectorId;
  }

  public void setLeakDetectorId(Long leakDetectorId) {
    this.leakDetectorId = leakDetectorId;
  }

  /**
   * Accepts any constant or null directly; values set here never pass through fromValue, which
   * only runs when Gson reads JSON.
   */
  public AssessmentDTO media(MediaEnum media) {
    this.media = media;
    return this;
  }

   /**
   * Get media
   * @return media
  **/
  @Schema(required = true, description = "")
  public MediaEnum getMedia() {
    return media;
  }

  public void setMedia(MediaEnum media) {
    this.media = media;
  }

  public AssessmentDTO repairLabourHourCost(BigMoneySwagger repairLabourHourCost) {
    this.repairLabourHourCost = repairLabourHourCost;
    return this;
  }

   /**
   * Get repairLabourHourCost
   * @return repairLabourHourCost
  **/
  @Schema(required = true, description = "")
  public BigMoneySwagger getRepairLabourHourCost() {
    return repairLabourHourCost;
  }

  public void setRepairLabourHourCost(BigMoneySwagger repairLabourHourCost) {
    this.repairLabourHourCost = repairLabourHourCost;
  }

  public AssessmentDTO startOn(LocalDate startOn) {
    this.startOn = startOn;
    return this;
  }

   /**
   * Get startOn
   * @return startOn
  **/
  @Schema(required = true, description = "")
  public LocalDate getStartOn() {
    return startOn;
  }

  public void setStartOn(LocalDate startOn) {
    this.startOn = startOn;
  }

  public AssessmentDTO steamAssessment(SteamAssessmentDTO steamAssessment) {
    this.steamAssessment = steamAssessment;
    return this;
  }

   /**
   * Get steamAssessment
   * @return steamAssessment
  **/
  @Schema(description = "")
  public SteamAssessmentDTO getSteamAssessment() {
    return steamAssessment;
  }

  public void setSteamAssessment(SteamAssessmentDTO steamAssessment) {
    this.steamAssessment = steamAssessment;
  }

  public AssessmentDTO surveyCost(BigMoneySwagger surveyCost) {
    this.surveyCost = surveyCost;
    return this;
  }

   /**
   * Get surveyCost
   * @return surveyCost
  **/
  @Schema(required = true, description = "")
  public BigMoneySwagger getSurveyCost() {
    return surveyCost;
  }

  public void setSurveyCost(BigMoneySwagger surveyCost) {
    this.surveyCost = surveyCost;
  }

  public AssessmentDTO surveyDate(LocalDate surveyDate) {
    this.surveyDate = surveyDate;
    return this;
  }

   /**
   * Get surveyDate
   * @return surveyDate
  **/
  @Schema(required = true, description = "")
  public LocalDate getSurveyDate() {
    return surveyDate;
  }

  public void setSurveyDate(LocalDate surveyDate) {
    this.surveyDate = surveyDate;
  }

  public AssessmentDTO title(String title) {
    this.title = title;
    return this;
  }

   /**
   * Get title
   * @return title
  **/
  @Schema(description = "")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public AssessmentDTO vsc(BigMoneySwagger vsc) {
    this.vsc = vsc;
    return this;
  }

   /**
   * Get vsc
   * @return vsc
  **/
  @Schema(required = true, description = "")
  public BigMoneySwagger getVsc() {
    return vsc;
  }

  public void setVsc(BigMoneySwagger vsc) {
    this.vsc = vsc;
  }


  /**
   * Needs the exact same runtime class, then compares the twenty fields with Objects.equals,
   * stopping at the first mismatch. Nested assessment objects compare through their own equals,
   * and MediaEnum constants compare by identity.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass () != o.getClass()) {
      return false;
    }
    AssessmentDTO _this = (AssessmentDTO) o;
    return Objects.equals(this.airAssessment, _this.airAssessment) &&
        Objects.equals(this.annualOperatingHours, _this.annualOperatingHours) &&
        Objects.equals(this.co2Constant, _this.co2Constant) &&
        Objects.equals(this.correlationFactor, _this.correlationFactor) &&
        Objects.equals(this.createdAt, _this.createdAt) &&
        Objects.equals(this.createdBy, _this.createdBy) &&
        Objects.equals(this.endOn, _this.endOn) &&
        Objects.equals(this.flowAverage, _this.flowAverage) &&
        Objects.equals(this.fsp, _this.fsp) &&
        Objects.equals(this.hasDepartmentsEnabled, _this.hasDepartmentsEnabled) &&
        Objects.equals(this.id, _this.id) &&
        Objects.equals(this.leakDetectorId, _this.leakDetectorId) &&
        Objects.equals(this.media, _this.media) &&
        Objects.equals(this.repairLabourHourCost, _this.repairLabourHourCost) &&
        Objects.equals(this.startOn, _this.startOn) &&
        Objects.equals(this.steamAssessment, _this.steamAssessment) &&
        Objects.equals(this.surveyCost, _this.surveyCost) &&
        Objects.equals(this.surveyDate, _this.surveyDate) &&
        Objects.equals(this.title, _this.title) &&
        Objects.equals(this.vsc, _this.vsc);
  }

  /**
   * Hashes the same twenty fields that equals compares, so equal objects always share a hash.
   * Nested objects contribute their own hashCode, and any mutation, nested ones included, changes
   * the result.
   */
  @Override
  public int hashCode() {
    return Objects.hash(airAssessment, annualOperatingHours, co2Constant, correlationFactor, createdAt, createdBy, endOn, flowAverage, fsp, hasDepartmentsEnabled, id, leakDetectorId, media, repairLabourHourCost, startOn, steamAssessment, surveyCost, surveyDate, title, vsc);
  }


  /**
   * Emits one line per field in declaration order. Nested DTOs print their own multi-line blocks,
   * which toIndentedString shifts right so they nest visually under their field name.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssessmentDTO {\n");
    
    sb.append("    airAssessment: ").append(toIndentedString(airAssessment)).append("\n");
    sb.append("    annualOperatingHours: ").append(toIndentedString(annualOperatingHours)).append("\n");
    sb.append("    co2Constant: ").append(toIndentedString(co2Constant)).append("\n");
    sb.append("    correlationFactor: ").append(toIndentedString(correlationFactor)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    createdBy: ").append(toIndentedString(createdBy)).append("\n");
    sb.append("    endOn: ").append(toIndentedString(endOn)).append("\n");
    sb.append("    flowAverage: ").append(toIndentedString(flowAverage)).append("\n");
    sb.append("    fsp: ").append(toIndentedString(fsp)).append("\n");
    sb.append("    hasDepartmentsEnabled: ").append(toIndentedString(hasDepartmentsEnabled)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    leakDetectorId: ").append(toIndentedString(leakDetectorId)).append("\n");
    // MediaEnum.toString returns its string value, so this prints e.g. STEAM, or null when unset.
    sb.append("    media: ").append(toIndentedString(media)).append("\n");
    sb.append("    repairLabourHourCost: ").append(toIndentedString(repairLabourHourCost)).append("\n");
    sb.append("    startOn: ").append(toIndentedString(startOn)).append("\n");
    sb.append("    steamAssessment: ").append(toIndentedString(steamAssessment)).append("\n");
    sb.append("    surveyCost: ").append(toIndentedString(surveyCost)).append("\n");
    sb.append("    surveyDate: ").append(toIndentedString(surveyDate)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    vsc: ").append(toIndentedString(vsc)).append("\n");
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
    // Example: a nested block "class AirAssessmentDTO {\n    averageFlow: 1.0\n}" becomes "class
    // AirAssessmentDTO {\n        averageFlow: 1.0\n    }", leaving the first line in place and
    // adding four spaces before every later one.
    return o.toString().replace("\n", "\n    ");
  }
}
