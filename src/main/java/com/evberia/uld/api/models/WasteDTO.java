/*
 * Models one recorded waste item, typed as a leak, an artificial demand or an inappropriate use.
 * It carries status, accessibility, connector size, estimated and actual repair, photos and the
 * names of who repaired and verified it, all serialized by Gson under each field's @SerializedName
 * key. Four nested enums each carry a Gson TypeAdapter bound by @JsonAdapter. Each adapter writes
 * a constant's string value and reads it back through fromValue, which yields null for unknown
 * text. Nested models are held by reference, so equals, hashCode and toString descend into them.
 */
package com.evberia.uld.api.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * WasteDTO
 */

public class WasteDTO {
  /**
   * Gets or Sets accessibility
   */
  @JsonAdapter(AccessibilityEnum.Adapter.class)
  public enum AccessibilityEnum {
    /**
     * The wire values match the constant names, and all of them are distinct. The first match
     * fromValue finds is therefore the only one.
     */
    ANYTIME("ANYTIME"),
    
    DURING_BREAKS("DURING_BREAKS"),
    
    NIGHT_SHIFT("NIGHT_SHIFT"),
    
    WEEKENDS("WEEKENDS"),
    
    DEPARTMENT_SHUTDOWN("DEPARTMENT_SHUTDOWN"),
    
    EQUIPMENT_SERVICE("EQUIPMENT_SERVICE"),
    
    SPECIFIC_DATE("SPECIFIC_DATE");

    private String value;

    AccessibilityEnum(String value) {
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
     * Linear scan over values(). Text that matches no constant, or null, returns null, so a bad
     * accessibility value leaves the field empty rather than raising an error.
     */
    public static AccessibilityEnum fromValue(String text) {
      for (AccessibilityEnum b : AccessibilityEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<AccessibilityEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final AccessibilityEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AccessibilityEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a numeric token as text. A value outside the list then flows
        // through fromValue and becomes null.
        String value = jsonReader.nextString();
        return AccessibilityEnum.fromValue(String.valueOf(value));
      }
    }
  }  @SerializedName("accessibility")
  private AccessibilityEnum accessibility = null;

  /**
   * actualRepair and estimatedRepair share the WasteRepairDTO type, so one waste can carry both an
   * estimate and a recorded outcome. Both stay null until set.
   */
  @SerializedName("actualRepair")
  private WasteRepairDTO actualRepair = null;

  @SerializedName("artificialDemand")
  private ArtificialDemandDTO artificialDemand = null;

  /**
   * Gets or Sets connectorSize. The code gives no wire values, so each is the constant's name.
   */
  @JsonAdapter(ConnectorSizeEnum.Adapter.class)
  public enum ConnectorSizeEnum {
    /**
     * Each size starts with an underscore because a Java identifier cannot begin with a digit.
     * fromValue needs the exact underscored text, such as _1_4, and any other spelling yields
     * null.
     */
    _1_16("_1_16"),
    
    _1_8("_1_8"),
    
    _1_4("_1_4"),
    
    _3_8("_3_8"),
    
    _1_2("_1_2"),
    
    _3_4("_3_4"),
    
    _1("_1"),
    
    _1__1_4("_1__1_4"),
    
    _1__1_2("_1__1_2"),
    
    _2("_2"),
    
    _2__1_2("_2__1_2"),
    
    _3("_3"),
    
    _4("_4");

    private String value;

    ConnectorSizeEnum(String value) {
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
     * Uses the same scan as the other enums: the first constant whose value equals text is
     * returned, otherwise null.
     */
    public static ConnectorSizeEnum fromValue(String text) {
      for (ConnectorSizeEnum b : ConnectorSizeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<ConnectorSizeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ConnectorSizeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ConnectorSizeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return ConnectorSizeEnum.fromValue(String.valueOf(value));
      }
    }
  }  @SerializedName("connectorSize")
  private ConnectorSizeEnum connectorSize = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Stores only the end use's numeric id, not an embedded EndUseDTO, so the JSON carries a bare
   * number under endUseId.
   */
  @SerializedName("endUseId")
  private Long endUseId = null;

  @SerializedName("estimatedRepair")
  private WasteRepairDTO estimatedRepair = null;

  @SerializedName("id")
  private Long id = null;

  /**
   * The list is kept by reference. The setters store the list they are given, so later changes to
   * it show through getImages, equals and hashCode.
   */
  @SerializedName("images")
  private List<String> images = null;

  /**
   * A nested LeakDTO. It is compared and hashed through its own equals and hashCode, so two wastes
   * with equal leak contents match even when the LeakDTO instances differ.
   */
  @SerializedName("leak")
  private LeakDTO leak = null;

  @SerializedName("number")
  private Integer number = null;

  @SerializedName("repairedBy")
  private String repairedBy = null;

  /**
   * Joda LocalDate carries no time or zone, so repairedOn equality compares only the calendar
   * date.
   */
  @SerializedName("repairedOn")
  private LocalDate repairedOn = null;

  /**
   * Gets or Sets status
   */
  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    /**
     * Status values are matched exactly. fromValue with SURVEYED returns SURVEYED, while lowercase
     * surveyed returns null.
     */
    SURVEYED("SURVEYED"),
    
    REPAIRED("REPAIRED"),
    
    NOT_REPAIRABLE("NOT_REPAIRABLE"),
    
    VAGUE("VAGUE");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static StatusEnum fromValue(String text) {
      for (StatusEnum b : StatusEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<StatusEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
        // Writes the status as its string value rather than the enum ordinal, so reordering these
        // constants does not change the JSON.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StatusEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return StatusEnum.fromValue(String.valueOf(value));
      }
    }
  }  @SerializedName("status")
  private StatusEnum status = null;

  /**
   * Gets or Sets type. The value must equal the constant's name: an NFC tag holds toString() and
   * is read back with valueOf, and the value is the {wasteType} path segment.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    LEAK("LEAK"),
    
    ARTIFICIAL_DEMAND("ARTIFICIAL_DEMAND"),
    
    INAPPROPRIATE_USE("INAPPROPRIATE_USE");

    private String value;

    TypeEnum(String value) {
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
     * Returns null for text that matches none of the three values, such as an empty string.
     */
    public static TypeEnum fromValue(String text) {
      for (TypeEnum b : TypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the type as a string and maps it through fromValue, so an unknown type leaves the
        // field null without failing the parse.
        String value = jsonReader.nextString();
        return TypeEnum.fromValue(String.valueOf(value));
      }
    }
  }  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("verifiedBy")
  private String verifiedBy = null;

  /**
   * Returns this, so a full WasteDTO can be built in one chain of the sixteen fluent setters.
   */
  public WasteDTO accessibility(AccessibilityEnum accessibility) {
    this.accessibility = accessibility;
    return this;
  }

   /**
   * Get accessibility
   * @return accessibility
  **/
  @Schema(description = "")
  public AccessibilityEnum getAccessibility() {
    return accessibility;
  }

  public void setAccessibility(AccessibilityEnum accessibility) {
    this.accessibility = accessibility;
  }

  public WasteDTO actualRepair(WasteRepairDTO actualRepair) {
    this.actualRepair = actualRepair;
    return this;
  }

   /**
   * Get actualRepair
   * @return actualRepair
  **/
  @Schema(description = "")
  public WasteRepairDTO getActualRepair() {
    return actualRepair;
  }

  public void setActualRepair(WasteRepairDTO actualRepair) {
    this.actualRepair = actualRepair;
  }

  public WasteDTO artificialDemand(ArtificialDemandDTO artificialDemand) {
    this.artificialDemand = artificialDemand;
    return this;
  }

   /**
   * Get artificialDemand
   * @return artificialDemand
  **/
  @Schema(description = "")
  public ArtificialDemandDTO getArtificialDemand() {
    return artificialDemand;
  }

  public void setArtificialDemand(ArtificialDemandDTO artificialDemand) {
    this.artificialDemand = artificialDemand;
  }

  public WasteDTO connectorSize(ConnectorSizeEnum connectorSize) {
    this.connectorSize = connectorSize;
    return this;
  }

   /**
   * Get connectorSize
   * @return connectorSize
  **/
  @Schema(description = "")
  public ConnectorSizeEnum getConnectorSize() {
    return connectorSize;
  }

  public void setConnectorSize(ConnectorSizeEnum connectorSize) {
    this.connectorSize = connectorSize;
  }

  public WasteDTO description(String description) {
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

  public WasteDTO endUseId(Long endUseId) {
    this.endUseId = endUseId;
    return this;
  }

   /**
   * Get endUseId
   * @return endUseId
  **/
  @Schema(description = "")
  public Long getEndUseId() {
    return endUseId;
  }

  public void setEndUseId(Long endUseId) {
    this.endUseId = endUseId;
  }

  public WasteDTO estimatedRepair(WasteRepairDTO estimatedRepair) {
    this.estimatedRepair = estimatedRepair;
    return this;
  }

   /**
   * Get estimatedRepair
   * @return estimatedRepair
  **/
  @Schema(description = "")
  public WasteRepairDTO getEstimatedRepair() {
    return estimatedRepair;
  }

  public void setEstimatedRepair(WasteRepairDTO estimatedRepair) {
    this.estimatedRepair = estimatedRepair;
  }

  public WasteDTO id(Long id) {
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

  /**
   * Stores the caller's list as given, without copying it, so the caller and this object share one
   * list.
   */
  public WasteDTO images(List<String> images) {
    this.images = images;
    return this;
  }

   /**
   * Get images
   * @return images
  **/
  @Schema(description = "")
  public List<String> getImages() {
    return images;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }

  public WasteDTO leak(LeakDTO leak) {
    this.leak = leak;
    return this;
  }

   /**
   * Get leak
   * @return leak
  **/
  @Schema(description = "")
  public LeakDTO getLeak() {
    return leak;
  }

  public void setLeak(LeakDTO leak) {
    this.leak = leak;
  }

  public WasteDTO number(Integer number) {
    this.number = number;
    return this;
  }

   /**
   * Get number
   * @return number
  **/
  @Schema(description = "")
  public Integer getNumber() {
    return number;
  }

  public void setNumber(Integer number) {
    this.number = number;
  }

  public WasteDTO repairedBy(String repairedBy) {
    this.repairedBy = repairedBy;
    return this;
  }

   /**
   * Get repairedBy
   * @return repairedBy
  **/
  @Schema(description = "")
  public String getRepairedBy() {
    return repairedBy;
  }

  public void setRepairedBy(String repairedBy) {
    this.repairedBy = repairedBy;
  }

  public WasteDTO repairedOn(LocalDate repairedOn) {
    this.repairedOn = repairedOn;
    return this;
  }

   /**
   * Get repairedOn
   * @return repairedOn
  **/
  @Schema(description = "")
  public LocalDate getRepairedOn() {
    return repairedOn;
  }

  public void setRepairedOn(LocalDate repairedOn) {
    this.repairedOn = repairedOn;
  }

  public WasteDTO status(StatusEnum status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @Schema(description = "")
  public StatusEnum getStatus() {
    return status;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public WasteDTO type(TypeEnum type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public WasteDTO verifiedBy(String verifiedBy) {
    this.verifiedBy = verifiedBy;
    return this;
  }

   /**
   * Get verifiedBy
   * @return verifiedBy
  **/
  @Schema(description = "")
  public String getVerifiedBy() {
    return verifiedBy;
  }

  public void setVerifiedBy(String verifiedBy) {
    this.verifiedBy = verifiedBy;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WasteDTO wasteDTO = (WasteDTO) o;
    // Compares all sixteen fields with Objects.equals. Two nulls count as equal, and nested models
    // and lists are checked by content through their own equals.
    return Objects.equals(this.accessibility, wasteDTO.accessibility) &&
        Objects.equals(this.actualRepair, wasteDTO.actualRepair) &&
        Objects.equals(this.artificialDemand, wasteDTO.artificialDemand) &&
        Objects.equals(this.connectorSize, wasteDTO.connectorSize) &&
        Objects.equals(this.description, wasteDTO.description) &&
        Objects.equals(this.endUseId, wasteDTO.endUseId) &&
        Objects.equals(this.estimatedRepair, wasteDTO.estimatedRepair) &&
        Objects.equals(this.id, wasteDTO.id) &&
        Objects.equals(this.images, wasteDTO.images) &&
        Objects.equals(this.leak, wasteDTO.leak) &&
        Objects.equals(this.number, wasteDTO.number) &&
        Objects.equals(this.repairedBy, wasteDTO.repairedBy) &&
        Objects.equals(this.repairedOn, wasteDTO.repairedOn) &&
        Objects.equals(this.status, wasteDTO.status) &&
        Objects.equals(this.type, wasteDTO.type) &&
        Objects.equals(this.verifiedBy, wasteDTO.verifiedBy);
  }

  @Override
  public int hashCode() {
    // Hashes the same sixteen fields as equals, so equal wastes share a hash. Changing a stored
    // list or nested model later changes this value.
    return Objects.hash(accessibility, actualRepair, artificialDemand, connectorSize, description, endUseId, estimatedRepair, id, images, leak, number, repairedBy, repairedOn, status, type, verifiedBy);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WasteDTO {\n");
    
    sb.append("    accessibility: ").append(toIndentedString(accessibility)).append("\n");
    sb.append("    actualRepair: ").append(toIndentedString(actualRepair)).append("\n");
    sb.append("    artificialDemand: ").append(toIndentedString(artificialDemand)).append("\n");
    sb.append("    connectorSize: ").append(toIndentedString(connectorSize)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    endUseId: ").append(toIndentedString(endUseId)).append("\n");
    sb.append("    estimatedRepair: ").append(toIndentedString(estimatedRepair)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Prints the list through List.toString, such as [a.jpg, b.jpg], or null when no list is set.
    sb.append("    images: ").append(toIndentedString(images)).append("\n");
    // LeakDTO.toString spans several lines. toIndentedString shifts its field lines to eight
    // spaces and its closing brace to four, so the nested model sits under the leak key.
    sb.append("    leak: ").append(toIndentedString(leak)).append("\n");
    sb.append("    number: ").append(toIndentedString(number)).append("\n");
    sb.append("    repairedBy: ").append(toIndentedString(repairedBy)).append("\n");
    sb.append("    repairedOn: ").append(toIndentedString(repairedOn)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    verifiedBy: ").append(toIndentedString(verifiedBy)).append("\n");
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
    // Replacing each newline with a newline plus four spaces indents every line after the first
    // one level deeper. Single-line values come through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
