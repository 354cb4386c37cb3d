/*
 * Carries one assessment together with its summary figures as a Gson-mapped bean: each private
 * field is read and written under the JSON key in its @SerializedName. The nested MediaEnum brings
 * its own TypeAdapter, so media travels as a plain string. Callers fill the object through
 * chaining methods, which assign a value and return this, or through void setters that make the
 * same assignment; getters return the stored reference as is. No method checks any value, so any
 * of the twenty-two fields may be null whatever the required flags on the schema annotations say.
 * equals, hashCode and toString read the fields in the same order.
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

public class AssessmentWithSummaryDTO {
  /**
   * airAssessment and steamAssessment are separate, independently nullable references. Nothing in
   * this class requires exactly one of them to be set, or checks either one against media.
   */
  @SerializedName("airAssessment")
  private AirAssessmentDTO airAssessment = null;

  @SerializedName("annualOperatingHours")
  private Integer annualOperatingHours = null;

  @SerializedName("co2Constant")
  private Double co2Constant = null;

  @SerializedName("correlationFactor")
  private Double correlationFactor = null;

  /**
   * createdAt is a Joda DateTime, so it carries an instant and a time zone. startOn, endOn and
   * surveyDate are Joda LocalDate values with no time of day or zone.
   */
  @SerializedName("createdAt")
  private DateTime createdAt = null;

  @SerializedName("createdBy")
  private String createdBy = null;

  /**
   * Nothing here checks that startOn comes on or before endOn, or that surveyDate falls between
   * them. Any ordering rule has to be enforced by the code that fills this object.
   */
  @SerializedName("endOn")
  private LocalDate endOn = null;

  @SerializedName("flowAverage")
  private Double flowAverage = null;

  @SerializedName("fsp")
  private Double fsp = null;

  @SerializedName("hasDepartmentsEnabled")
  private Boolean hasDepartmentsEnabled = null;

  @SerializedName("id")
  private Long id = null;

  @SerializedName("leakDetectorId")
  private Long leakDetectorId = null;

  /**
   * The annotation ties Adapter to the enum type itself, so every MediaEnum field Gson meets,
   * including media below, is written and read through it without any registration on the Gson
   * instance.
   */
  @JsonAdapter(MediaEnum.Adapter.class)
  public enum MediaEnum {
    
    ARGON("ARGON"),
    
    CARBON_DIOXIDE("CARBON_DIOXIDE"),
    
    COMPRESSED_AIR("COMPRESSED_AIR"),
    
    NITROGEN("NITROGEN"),
    
    OXYGEN("OXYGEN"),
    
    STEAM("STEAM");


    /**
     * Each constant's value is the same text as its name. getValue and toString therefore both
     * give "STEAM" for STEAM, and that string is what goes onto the wire.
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
     * A linear scan over all constants with a case-sensitive match. "STEAM" returns STEAM, while
     * "steam" or "WATER" returns null instead of throwing, so callers must handle a null result.
     */
    public static MediaEnum fromValue(String text) {
      for (MediaEnum b : MediaEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<MediaEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final MediaEnum enumeration) throws IOException {
        // Writes only the wire string, e.g. "CARBON_DIOXIDE", as a JSON string value rather than
        // as an object.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public MediaEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the next token as a string and maps it through fromValue. An unrecognised media
        // string in the input leaves media null instead of failing the whole parse.
        String value = String.valueOf(jsonReader.nextString());
        return MediaEnum.fromValue(value);
      }
    }
  }  @SerializedName("media")
  private MediaEnum media = null;

  @SerializedName("repairLabourHourCost")
  private BigMoneySwagger repairLabourHourCost = null;

  @SerializedName("startOn")
  private LocalDate startOn = null;

  @SerializedName("steamAssessment")
  private SteamAssessmentDTO steamAssessment = null;

  @SerializedName("summary")
  private SummaryDTO summary = null;

  @SerializedName("surveyCost")
  private BigMoneySwagger surveyCost = null;

  @SerializedName("surveyDate")
  private LocalDate surveyDate = null;

  @SerializedName("systemId")
  private Long systemId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("vsc")
  private BigMoneySwagger vsc = null;


  /**
   * Chaining lets a caller build the object in one expression, e.g. new
   * AssessmentWithSummaryDTO().title("T").media(MediaEnum.STEAM); each call overwrites any earlier
   * value of its field.
   */
  public AssessmentWithSummaryDTO airAssessment(AirAssessmentDTO airAssessment) {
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


  public AssessmentWithSummaryDTO annualOperatingHours(Integer annualOperatingHours) {
    this.annualOperatingHours = annualOperatingHours;
    return this;
  }

  /**
   * Get annualOperatingHours
   * @return annualOperatingHours
  **/
  @Schema(description = "", required = true)
  public Integer getAnnualOperatingHours() {
    // required = true only describes the schema. The value returned may still be null, and
    // unboxing it straight to int without a null check throws NullPointerException.
    return annualOperatingHours;
  }

  public void setAnnualOperatingHours(Integer annualOperatingHours) {
    this.annualOperatingHours = annualOperatingHours;
  }


  public AssessmentWithSummaryDTO co2Constant(Double co2Constant) {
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


  public AssessmentWithSummaryDTO correlationFactor(Double correlationFactor) {
    this.correlationFactor = correlationFactor;
    return this;
  }

  /**
   * Get correlationFactor
   * @return correlationFactor
  **/
  @Schema(description = "", required = true)
  public Double getCorrelationFactor() {
    // As with the other required getters, nothing guarantees a value here. Auto-unboxing a null
    // Double into double arithmetic throws NullPointerException.
    return correlationFactor;
  }

  public void setCorrelationFactor(Double correlationFactor) {
    this.correlationFactor = correlationFactor;
  }


  public AssessmentWithSummaryDTO createdAt(DateTime createdAt) {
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


  public AssessmentWithSummaryDTO createdBy(String createdBy) {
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


  public AssessmentWithSummaryDTO endOn(LocalDate endOn) {
    this.endOn = endOn;
    return this;
  }

  /**
   * Get endOn
   * @return endOn
  **/
  @Schema(description = "", required = true)
  public LocalDate getEndOn() {
    return endOn;
  }

  public void setEndOn(LocalDate endOn) {
    this.endOn = endOn;
  }


  public AssessmentWithSummaryDTO flowAverage(Double flowAverage) {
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


  public AssessmentWithSummaryDTO fsp(Double fsp) {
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


  public AssessmentWithSummaryDTO hasDepartmentsEnabled(Boolean hasDepartmentsEnabled) {
    this.hasDepartmentsEnabled = hasDepartmentsEnabled;
    return this;
  }

  /**
   * Get hasDepartmentsEnabled
   * @return hasDepartmentsEnabled
  **/
  @Schema(description = "", required = true)
  public Boolean isHasDepartmentsEnabled() {
    // The getter is named with "is" but returns a Boolean, not a boolean. It can return null, so a
    // test such as if (dto.isHasDepartmentsEnabled()) throws when the field was never set.
    return hasDepartmentsEnabled;
  }

  public void setHasDepartmentsEnabled(Boolean hasDepartmentsEnabled) {
    this.hasDepartmentsEnabled = hasDepartmentsEnabled;
  }


  public AssessmentWithSummaryDTO id(Long id) {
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


  public AssessmentWithSummaryDTO leakDetectorId(Long leakDetectorId) {
    this.leakDetectorId = leakDetectorId;
    return this;
  }

  /**
   * Get leakDetectorId
   * @return leakDetectorId
  **/
  @Schema(description = "", required = true)
  public Long getLeakDetectorId() {
    return leakDetectorId;
  }

  public void setLeakDetectorId(Long leakDetectorId) {
    this.leakDetectorId = leakDetectorId;
  }


  /**
   * Passing null clears media. A value that fromValue could not match during parsing also arrives
   * here as null, so null alone does not tell a missing key from an unknown one.
   */
  public AssessmentWithSummaryDTO media(MediaEnum media) {
    this.media = media;
    return this;
  }

  /**
   * Get media
   * @return media
  **/
  @Schema(description = "", required = true)
  public MediaEnum getMedia() {
    return media;
  }

  public void setMedia(MediaEnum media) {
    this.media = media;
  }


  /**
   * The reference is stored as given, so changes the caller later makes to the same object show
   * through this getter and also change equals and hashCode results.
   */
  public AssessmentWithSummaryDTO repairLabourHourCost(BigMoneySwagger repairLabourHourCost) {
    this.repairLabourHourCost = repairLabourHourCost;
    return this;
  }

  /**
   * Get repairLabourHourCost
   * @return repairLabourHourCost
  **/
  @Schema(description = "", required = true)
  public BigMoneySwagger getRepairLabourHourCost() {
    return repairLabourHourCost;
  }

  public void setRepairLabourHourCost(BigMoneySwagger repairLabourHourCost) {
    this.repairLabourHourCost = repairLabourHourCost;
  }


  public AssessmentWithSummaryDTO startOn(LocalDate startOn) {
    this.startOn = startOn;
    return this;
  }

  /**
   * Get startOn
   * @return startOn
  **/
  @Schema(description = "", required = true)
  public LocalDate getStartOn() {
    return startOn;
  }

  public void setStartOn(LocalDate startOn) {
    this.startOn = startOn;
  }


  public AssessmentWithSummaryDTO steamAssessment(SteamAssessmentDTO steamAssessment) {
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


  public AssessmentWithSummaryDTO summary(SummaryDTO summary) {
    this.summary = summary;
    return this;
  }

  /**
   * Get summary
   * @return summary
  **/
  @Schema(description = "")
  public SummaryDTO getSummary() {
    return summary;
  }

  public void setSummary(SummaryDTO summary) {
    this.summary = summary;
  }


  public AssessmentWithSummaryDTO surveyCost(BigMoneySwagger surveyCost) {
    this.surveyCost = surveyCost;
    return this;
  }

  /**
   * Get surveyCost
   * @return surveyCost
  **/
  @Schema(description = "", required = true)
  public BigMoneySwagger getSurveyCost() {
    return surveyCost;
  }

  public void setSurveyCost(BigMoneySwagger surveyCost) {
    this.surveyCost = surveyCost;
  }


  public AssessmentWithSummaryDTO surveyDate(LocalDate surveyDate) {
    this.surveyDate = surveyDate;
    return this;
  }

  /**
   * Get surveyDate
   * @return surveyDate
  **/
  @Schema(description = "", required = true)
  public LocalDate getSurveyDate() {
    return surveyDate;
  }

  public void setSurveyDate(LocalDate surveyDate) {
    this.surveyDate = surveyDate;
  }


  public AssessmentWithSummaryDTO systemId(Long systemId) {
    this.systemId = systemId;
    return this;
  }

  /**
   * Get systemId
   * @return systemId
  **/
  @Schema(description = "")
  public Long getSystemId() {
    return systemId;
  }

  public void setSystemId(Long systemId) {
    this.systemId = systemId;
  }


  public AssessmentWithSummaryDTO title(String title) {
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


  public AssessmentWithSummaryDTO vsc(BigMoneySwagger vsc) {
    this.vsc = vsc;
    return this;
  }

  /**
   * Get vsc
   * @return vsc
  **/
  @Schema(description = "", required = true)
  public BigMoneySwagger getVsc() {
    return vsc;
  }

  public void setVsc(BigMoneySwagger vsc) {
    this.vsc = vsc;
  }


   @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass is never
    // equal to an instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AssessmentWithSummaryDTO assessmentWithSummary = (AssessmentWithSummaryDTO) o;
    // All twenty-two fields must match under Objects.equals, which treats two nulls as equal.
    // Double fields follow Double.equals, so NaN equals NaN but 0.0 does not equal -0.0. Joda
    // DateTime equality also compares time zone, so the same instant in two zones differs.
    return Objects.equals(this.airAssessment, assessmentWithSummary.airAssessment) &&
        Objects.equals(this.annualOperatingHours, assessmentWithSummary.annualOperatingHours) &&
        Objects.equals(this.co2Constant, assessmentWithSummary.co2Constant) &&
        Objects.equals(this.correlationFactor, assessmentWithSummary.correlationFactor) &&
        Objects.equals(this.createdAt, assessmentWithSummary.createdAt) &&
        Objects.equals(this.createdBy, assessmentWithSummary.createdBy) &&
        Objects.equals(this.endOn, assessmentWithSummary.endOn) &&
        Objects.equals(this.flowAverage, assessmentWithSummary.flowAverage) &&
        Objects.equals(this.fsp, assessmentWithSummary.fsp) &&
        Objects.equals(this.hasDepartmentsEnabled, assessmentWithSummary.hasDepartmentsEnabled) &&
        Objects.equals(this.id, assessmentWithSummary.id) &&
        Objects.equals(this.leakDetectorId, assessmentWithSummary.leakDetectorId) &&
        Objects.equals(this.media, assessmentWithSummary.media) &&
        Objects.equals(this.repairLabourHourCost, assessmentWithSummary.repairLabourHourCost) &&
        Objects.equals(this.startOn, assessmentWithSummary.startOn) &&
        Objects.equals(this.steamAssessment, assessmentWithSummary.steamAssessment) &&
        Objects.equals(this.summary, assessmentWithSummary.summary) &&
        Objects.equals(this.surveyCost, assessmentWithSummary.surveyCost) &&
        Objects.equals(this.surveyDate, assessmentWithSummary.surveyDate) &&
        Objects.equals(this.systemId, assessmentWithSummary.systemId) &&
        Objects.equals(this.title, assessmentWithSummary.title) &&
        Objects.equals(this.vsc, assessmentWithSummary.vsc);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always get equal hash
    // codes. Changing a field while the object sits in a HashSet or is a HashMap key leaves it
    // filed under the old hash.
    return Objects.hash(airAssessment, annualOperatingHours, co2Constant, correlationFactor, createdAt, createdBy, endOn, flowAverage, fsp, hasDepartmentsEnabled, id, leakDetectorId, media, repairLabourHourCost, startOn, steamAssessment, summary, surveyCost, surveyDate, systemId, title, vsc);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AssessmentWithSummaryDTO {\n");
    
    // Nested objects such as airAssessment, summary and steamAssessment pass through
    // toIndentedString, so their own multi-line toString output nests under the key instead of
    // breaking the indentation.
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
    sb.append("    media: ").append(toIndentedString(media)).append("\n");
    sb.append("    repairLabourHourCost: ").append(toIndentedString(repairLabourHourCost)).append("\n");
    sb.append("    startOn: ").append(toIndentedString(startOn)).append("\n");
    sb.append("    steamAssessment: ").append(toIndentedString(steamAssessment)).append("\n");
    sb.append("    summary: ").append(toIndentedString(summary)).append("\n");
    sb.append("    surveyCost: ").append(toIndentedString(surveyCost)).append("\n");
    sb.append("    surveyDate: ").append(toIndentedString(surveyDate)).append("\n");
    sb.append("    systemId: ").append(toIndentedString(systemId)).append("\n");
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
    // Only line breaks after the first line are indented. For example, a nested value "class X {\n
    // a: 1\n}" becomes "class X {\n        a: 1\n    }", one level deeper than this object's own
    // keys.
    return o.toString().replace("\n", "\n    ");
  }
}
