/*
 * Describes one leak by a component category, a db reading and a pressure reading, mapped to JSON
 * by Gson. The nested ComponentEnum carries its own Gson TypeAdapter, bound through @JsonAdapter.
 * That adapter writes each constant as its string value and reads strings back through fromValue.
 * Fluent and bean setters fill the three fields, and equals, hashCode and toString cover all of
 * them.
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

/**
 * LeakDTO
 */

public class LeakDTO {
  /**
   * Gets or Sets component
   */
  @JsonAdapter(ComponentEnum.Adapter.class)
  public enum ComponentEnum {
    /**
     * Each wire value here matches its constant's name, so fromValue with the text VALVE returns
     * VALVE. The match is case-sensitive, so lowercase valve finds nothing.
     */
    ACTUATOR("ACTUATOR"),
    
    AIR_PREPARATION("AIR_PREPARATION"),
    
    BAD_CONNECTION("BAD_CONNECTION"),
    
    BLOW_GUN("BLOW_GUN"),
    
    BOOSTER("BOOSTER"),
    
    CONDENSATE_DRAIN("CONDENSATE_DRAIN"),
    
    COUPLING("COUPLING"),
    
    FILTER("FILTER"),
    
    FITTING("FITTING"),
    
    FLEXIBLE_PIPE("FLEXIBLE_PIPE"),
    
    FLOW_CONTROL("FLOW_CONTROL"),
    
    INSTRUMENTATION("INSTRUMENTATION"),
    
    PIPING("PIPING"),
    
    PIPE_JOINT("PIPE_JOINT"),
    
    PRESSURE_REGULATOR("PRESSURE_REGULATOR"),
    
    THREAD_SEALANT("THREAD_SEALANT"),
    
    VALVE("VALVE"),
    
    OTHER("OTHER"),
    
    UNKNOWN("UNKNOWN"),
    
    PNEUMATIC_VALVE("PNEUMATIC_VALVE"),
    
    CYLINDER("CYLINDER");

    /**
     * Holds the text written to and read from JSON. It is set once by the constructor and returned
     * by both getValue and toString.
     */
    private String value;

    ComponentEnum(String value) {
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
     * Scans values() in declaration order and returns the first constant whose value equals text.
     * Unknown text gives null rather than an exception, and so does a null argument, because
     * String.equals(null) is false.
     */
    public static ComponentEnum fromValue(String text) {
      for (ComponentEnum b : ComponentEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
    public static class Adapter extends TypeAdapter<ComponentEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ComponentEnum enumeration) throws IOException {
        // Writes the plain string value, so JSON holds the component as text such as FILTER rather
        // than an ordinal number.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ComponentEnum read(final JsonReader jsonReader) throws IOException {
        // JsonReader.nextString reads a JSON string token and also accepts a number token as text.
        // An unrecognised value then passes through fromValue and becomes a null component instead
        // of failing the parse.
        String value = jsonReader.nextString();
        return ComponentEnum.fromValue(String.valueOf(value));
      }
    }
  }  @SerializedName("component")
  private ComponentEnum component = null;

  /**
   * db and pressure are boxed Doubles, so a missing JSON key leaves null, which is distinct from
   * 0.0.
   */
  @SerializedName("db")
  private Double db = null;

  @SerializedName("pressure")
  private Double pressure = null;

  /**
   * Returns this so component, db and pressure can be chained onto a new LeakDTO.
   */
  public LeakDTO component(ComponentEnum component) {
    this.component = component;
    return this;
  }

   /**
   * Get component
   * @return component
  **/
  @Schema(description = "")
  public ComponentEnum getComponent() {
    return component;
  }

  public void setComponent(ComponentEnum component) {
    this.component = component;
  }

  public LeakDTO db(Double db) {
    this.db = db;
    return this;
  }

   /**
   * Get db
   * @return db
  **/
  @Schema(description = "")
  public Double getDb() {
    return db;
  }

  public void setDb(Double db) {
    this.db = db;
  }

  public LeakDTO pressure(Double pressure) {
    this.pressure = pressure;
    return this;
  }

   /**
   * Get pressure
   * @return pressure
  **/
  @Schema(description = "")
  public Double getPressure() {
    return pressure;
  }

  public void setPressure(Double pressure) {
    this.pressure = pressure;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LeakDTO leakDTO = (LeakDTO) o;
    // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, so those readings
    // compare differently from a plain == check.
    return Objects.equals(this.component, leakDTO.component) &&
        Objects.equals(this.db, leakDTO.db) &&
        Objects.equals(this.pressure, leakDTO.pressure);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, which keeps equal leaks in the same hash
    // bucket.
    return Objects.hash(component, db, pressure);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LeakDTO {\n");
    
    sb.append("    component: ").append(toIndentedString(component)).append("\n");
    sb.append("    db: ").append(toIndentedString(db)).append("\n");
    sb.append("    pressure: ").append(toIndentedString(pressure)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
