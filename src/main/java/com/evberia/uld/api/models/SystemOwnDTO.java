/*
 * Holds a system's id, name and the Joda DateTime of its last check, for JSON exchange by Gson
 * under each field's @SerializedName key. Fluent setters return this for chaining, and getters and
 * setters give bean access. equals, hashCode and toString use all three fields.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * SystemOwnDTO
 */

public class SystemOwnDTO {
  /**
   * The id is a boxed Long, so an unset id is null rather than 0, and Objects.equals compares it
   * by value.
   */
  @SerializedName("id")
  private Long id = null;

  /**
   * Joda's DateTime.equals also compares chronology and time zone. The same instant held in two
   * zones therefore makes two otherwise identical objects unequal.
   */
  @SerializedName("lastCheckedAt")
  private DateTime lastCheckedAt = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Returns this so id, lastCheckedAt and name can be set in one chained expression.
   */
  public SystemOwnDTO id(Long id) {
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

  public SystemOwnDTO lastCheckedAt(DateTime lastCheckedAt) {
    this.lastCheckedAt = lastCheckedAt;
    return this;
  }

   /**
   * Get lastCheckedAt
   * @return lastCheckedAt
  **/
  @Schema(description = "")
  public DateTime getLastCheckedAt() {
    return lastCheckedAt;
  }

  public void setLastCheckedAt(DateTime lastCheckedAt) {
    this.lastCheckedAt = lastCheckedAt;
  }

  public SystemOwnDTO name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SystemOwnDTO systemOwnDTO = (SystemOwnDTO) o;
    // Objects.equals treats two nulls as equal, so two freshly built objects with no fields set
    // compare equal.
    return Objects.equals(this.id, systemOwnDTO.id) &&
        Objects.equals(this.lastCheckedAt, systemOwnDTO.lastCheckedAt) &&
        Objects.equals(this.name, systemOwnDTO.name);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals. A changed lastCheckedAt therefore changes the
    // hash of an object already stored in a hash-based collection.
    return Objects.hash(id, lastCheckedAt, name);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemOwnDTO {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Prints the time through DateTime.toString, which gives ISO 8601 text including the zone
    // offset.
    sb.append("    lastCheckedAt: ").append(toIndentedString(lastCheckedAt)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
