/*
 * Carries an end use record, made of a numeric id, a name and a department string, for JSON
 * exchange through Gson under each field's @SerializedName key. Fluent setters return this for
 * chaining, and getters and setters give bean access. equals and hashCode both use all three
 * fields, so two instances with the same id but different names are unequal.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * EndUseDTO
 */

public class EndUseDTO {
  @SerializedName("department")
  private String department = null;

  /**
   * The id is a boxed Long, so an absent id stays null instead of 0. Objects.equals compares two
   * Long values by value, not by identity.
   */
  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Returns this so department, id and name can be set in one chained expression.
   */
  public EndUseDTO department(String department) {
    this.department = department;
    return this;
  }

   /**
   * Get department
   * @return department
  **/
  @Schema(description = "")
  public String getDepartment() {
    return department;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public EndUseDTO id(Long id) {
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

  public EndUseDTO name(String name) {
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
    EndUseDTO endUseDTO = (EndUseDTO) o;
    // A null field matches only a null field, because Objects.equals treats two nulls as equal and
    // a null against a value as unequal.
    return Objects.equals(this.department, endUseDTO.department) &&
        Objects.equals(this.id, endUseDTO.id) &&
        Objects.equals(this.name, endUseDTO.name);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances always share a hash
    // code.
    return Objects.hash(department, id, name);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EndUseDTO {\n");
    
    // Each field goes on its own line, indented four spaces under the class header.
    sb.append("    department: ").append(toIndentedString(department)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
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
