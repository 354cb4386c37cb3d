/*
 * Holds eighteen Boolean flags and a username string in a mutable data object that Gson maps to
 * and from JSON through the fields' @SerializedName keys, while the @Schema annotations describe
 * each property for an OpenAPI schema. Each property can be written in two ways that assign the
 * same field: a fluent method that returns this, or a bean setter. It is read through a single
 * getter. equals, hashCode and toString each read the full field set, so a field added or removed
 * must be handled in all three.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * There is no explicit constructor, so the implicit no-argument one runs the field initializers
 * and every property starts as null; when a key is absent from the JSON, Gson never touches that
 * field, and the null remains.
 */
public class PermissionsDTO {
  @SerializedName("asseCreate")
  private Boolean asseCreate = null;

  @SerializedName("asseDelete")
  private Boolean asseDelete = null;

  @SerializedName("asseRepair")
  private Boolean asseRepair = null;

  @SerializedName("asseSurvey")
  private Boolean asseSurvey = null;

  @SerializedName("asseView")
  private Boolean asseView = null;

  @SerializedName("assetsBidding")
  private Boolean assetsBidding = null;

  @SerializedName("assetsEvents")
  private Boolean assetsEvents = null;

  @SerializedName("assetsTco")
  private Boolean assetsTco = null;

  @SerializedName("audit")
  private Boolean audit = null;

  @SerializedName("monitAnalysis")
  private Boolean monitAnalysis = null;

  @SerializedName("monitManual")
  private Boolean monitManual = null;

  @SerializedName("monitSimulations")
  private Boolean monitSimulations = null;

  @SerializedName("monitView")
  private Boolean monitView = null;

  @SerializedName("permEdit")
  private Boolean permEdit = null;

  @SerializedName("review")
  private Boolean review = null;

  @SerializedName("setup")
  private Boolean setup = null;

  @SerializedName("support")
  private Boolean support = null;

  @SerializedName("training")
  private Boolean training = null;

  @SerializedName("username")
  private String username = null;

  /**
   * Assigns the field and returns this so calls chain, e.g. new
   * PermissionsDTO().asseCreate(true).asseView(false); no validation is done, and passing null
   * returns the flag to its unset state.
   */
  public PermissionsDTO asseCreate(Boolean asseCreate) {
    this.asseCreate = asseCreate;
    return this;
  }

   /**
   * Get asseCreate
   * @return asseCreate
  **/
  @Schema(description = "", required = true)
  public Boolean isAsseCreate() {
    // Returns the stored wrapper, which may be null; if (dto.isAsseCreate()) auto-unboxes it and
    // throws NullPointerException for a flag that was never set, so callers that can meet an unset
    // flag need a null check first.
    return asseCreate;
  }

  /**
   * Same effect as the fluent form but returns nothing; required = true above only marks the
   * property in the generated schema, and nothing in this class rejects a null.
   */
  public void setAsseCreate(Boolean asseCreate) {
    this.asseCreate = asseCreate;
  }

  public PermissionsDTO asseDelete(Boolean asseDelete) {
    this.asseDelete = asseDelete;
    return this;
  }

   /**
   * Get asseDelete
   * @return asseDelete
  **/
  @Schema(description = "", required = true)
  public Boolean isAsseDelete() {
    return asseDelete;
  }

  public void setAsseDelete(Boolean asseDelete) {
    this.asseDelete = asseDelete;
  }

  public PermissionsDTO asseRepair(Boolean asseRepair) {
    this.asseRepair = asseRepair;
    return this;
  }

   /**
   * Get asseRepair
   * @return asseRepair
  **/
  @Schema(description = "", required = true)
  public Boolean isAsseRepair() {
    return asseRepair;
  }

  public void setAsseRepair(Boolean asseRepair) {
    this.asseRepair = asseRepair;
  }

  public PermissionsDTO asseSurvey(Boolean asseSurvey) {
    this.asseSurvey = asseSurvey;
    return this;
  }

   /**
   * Get asseSurvey
   * @return asseSurvey
  **/
  @Schema(description = "", required = true)
  public Boolean isAsseSurvey() {
    return asseSurvey;
  }

  public void setAsseSurvey(Boolean asseSurvey) {
    this.asseSurvey = asseSurvey;
  }

  public PermissionsDTO asseView(Boolean asseView) {
    this.asseView = asseView;
    return this;
  }

   /**
   * Get asseView
   * @return asseView
  **/
  @Schema(description = "", required = true)
  public Boolean isAsseView() {
    return asseView;
  }

  public void setAsseView(Boolean asseView) {
    this.asseView = asseView;
  }

  public PermissionsDTO assetsBidding(Boolean assetsBidding) {
    this.assetsBidding = assetsBidding;
    return this;
  }

   /**
   * Get assetsBidding
   * @return assetsBidding
  **/
  @Schema(description = "", required = true)
  public Boolean isAssetsBidding() {
    return assetsBidding;
  }

  public void setAssetsBidding(Boolean assetsBidding) {
    this.assetsBidding = assetsBidding;
  }

  public PermissionsDTO assetsEvents(Boolean assetsEvents) {
    this.assetsEvents = assetsEvents;
    return this;
  }

   /**
   * Get assetsEvents
   * @return assetsEvents
  **/
  @Schema(description = "", required = true)
  public Boolean isAssetsEvents() {
    return assetsEvents;
  }

  public void setAssetsEvents(Boolean assetsEvents) {
    this.assetsEvents = assetsEvents;
  }

  public PermissionsDTO assetsTco(Boolean assetsTco) {
    this.assetsTco = assetsTco;
    return this;
  }

   /**
   * Get assetsTco
   * @return assetsTco
  **/
  @Schema(description = "", required = true)
  public Boolean isAssetsTco() {
    return assetsTco;
  }

  public void setAssetsTco(Boolean assetsTco) {
    this.assetsTco = assetsTco;
  }

  public PermissionsDTO audit(Boolean audit) {
    this.audit = audit;
    return this;
  }

   /**
   * Get audit
   * @return audit
  **/
  @Schema(description = "", required = true)
  public Boolean isAudit() {
    return audit;
  }

  public void setAudit(Boolean audit) {
    this.audit = audit;
  }

  public PermissionsDTO monitAnalysis(Boolean monitAnalysis) {
    this.monitAnalysis = monitAnalysis;
    return this;
  }

   /**
   * Get monitAnalysis
   * @return monitAnalysis
  **/
  @Schema(description = "", required = true)
  public Boolean isMonitAnalysis() {
    return monitAnalysis;
  }

  public void setMonitAnalysis(Boolean monitAnalysis) {
    this.monitAnalysis = monitAnalysis;
  }

  public PermissionsDTO monitManual(Boolean monitManual) {
    this.monitManual = monitManual;
    return this;
  }

   /**
   * Get monitManual
   * @return monitManual
  **/
  @Schema(description = "", required = true)
  public Boolean isMonitManual() {
    return monitManual;
  }

  public void setMonitManual(Boolean monitManual) {
    this.monitManual = monitManual;
  }

  public PermissionsDTO monitSimulations(Boolean monitSimulations) {
    this.monitSimulations = monitSimulations;
    return this;
  }

   /**
   * Get monitSimulations
   * @return monitSimulations
  **/
  @Schema(description = "", required = true)
  public Boolean isMonitSimulations() {
    return monitSimulations;
  }

  public void setMonitSimulations(Boolean monitSimulations) {
    this.monitSimulations = monitSimulations;
  }

  public PermissionsDTO monitView(Boolean monitView) {
    this.monitView = monitView;
    return this;
  }

   /**
   * Get monitView
   * @return monitView
  **/
  @Schema(description = "", required = true)
  public Boolean isMonitView() {
    return monitView;
  }

  public void setMonitView(Boolean monitView) {
    this.monitView = monitView;
  }

  public PermissionsDTO permEdit(Boolean permEdit) {
    this.permEdit = permEdit;
    return this;
  }

   /**
   * Get permEdit
   * @return permEdit
  **/
  @Schema(description = "", required = true)
  public Boolean isPermEdit() {
    return permEdit;
  }

  public void setPermEdit(Boolean permEdit) {
    this.permEdit = permEdit;
  }

  public PermissionsDTO review(Boolean review) {
    this.review = review;
    return this;
  }

   /**
   * Get review
   * @return review
  **/
  @Schema(description = "", required = true)
  public Boolean isReview() {
    return review;
  }

  public void setReview(Boolean review) {
    this.review = review;
  }

  /**
   * Named after the setup flag and only assigns it; it performs no initialisation of the object.
   */
  public PermissionsDTO setup(Boolean setup) {
    this.setup = setup;
    return this;
  }

   /**
   * Get setup
   * @return setup
  **/
  @Schema(description = "", required = true)
  public Boolean isSetup() {
    return setup;
  }

  public void setSetup(Boolean setup) {
    this.setup = setup;
  }

  public PermissionsDTO support(Boolean support) {
    this.support = support;
    return this;
  }

   /**
   * Get support
   * @return support
  **/
  @Schema(description = "")
  public Boolean isSupport() {
    // Unlike the other flags, support's @Schema omits required = true, so the schema documents it
    // as optional; at runtime it is handled exactly like the rest.
    return support;
  }

  public void setSupport(Boolean support) {
    this.support = support;
  }

  public PermissionsDTO training(Boolean training) {
    this.training = training;
    return this;
  }

   /**
   * Get training
   * @return training
  **/
  @Schema(description = "", required = true)
  public Boolean isTraining() {
    return training;
  }

  public void setTraining(Boolean training) {
    this.training = training;
  }

  /**
   * Stores the string as given, with no trimming or emptiness check.
   */
  public PermissionsDTO username(String username) {
    this.username = username;
    return this;
  }

   /**
   * Get username
   * @return username
  **/
  @Schema(description = "")
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }


  /**
   * Uses getClass() rather than instanceof, so an instance of a subclass is never equal to a plain
   * PermissionsDTO, which keeps equals symmetric.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null argument, or an object of any other class, is unequal before any field is read.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PermissionsDTO permissionsDTO = (PermissionsDTO) o;
    // Objects.equals counts two nulls as equal, so two fresh instances are equal, while a flag
    // left null never equals one set to false; the comparison stops at the first differing field.
    return Objects.equals(this.asseCreate, permissionsDTO.asseCreate) &&
        Objects.equals(this.asseDelete, permissionsDTO.asseDelete) &&
        Objects.equals(this.asseRepair, permissionsDTO.asseRepair) &&
        Objects.equals(this.asseSurvey, permissionsDTO.asseSurvey) &&
        Objects.equals(this.asseView, permissionsDTO.asseView) &&
        Objects.equals(this.assetsBidding, permissionsDTO.assetsBidding) &&
        Objects.equals(this.assetsEvents, permissionsDTO.assetsEvents) &&
        Objects.equals(this.assetsTco, permissionsDTO.assetsTco) &&
        Objects.equals(this.audit, permissionsDTO.audit) &&
        Objects.equals(this.monitAnalysis, permissionsDTO.monitAnalysis) &&
        Objects.equals(this.monitManual, permissionsDTO.monitManual) &&
        Objects.equals(this.monitSimulations, permissionsDTO.monitSimulations) &&
        Objects.equals(this.monitView, permissionsDTO.monitView) &&
        Objects.equals(this.permEdit, permissionsDTO.permEdit) &&
        Objects.equals(this.review, permissionsDTO.review) &&
        Objects.equals(this.setup, permissionsDTO.setup) &&
        Objects.equals(this.support, permissionsDTO.support) &&
        Objects.equals(this.training, permissionsDTO.training) &&
        Objects.equals(this.username, permissionsDTO.username);
  }

  /**
   * Hashes the same nineteen fields that equals compares, so equal objects get equal codes; since
   * every field is mutable, changing a flag on an instance already used as a HashMap key or
   * HashSet element leaves it in the wrong bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hash(asseCreate, asseDelete, asseRepair, asseSurvey, asseView, assetsBidding, assetsEvents, assetsTco, audit, monitAnalysis, monitManual, monitSimulations, monitView, permEdit, review, setup, support, training, username);
  }


  /**
   * Emits one line per field in declaration order between a header and a closing brace, e.g. a
   * fresh instance prints lines such as "    asseCreate: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PermissionsDTO {\n");
    
    sb.append("    asseCreate: ").append(toIndentedString(asseCreate)).append("\n");
    sb.append("    asseDelete: ").append(toIndentedString(asseDelete)).append("\n");
    sb.append("    asseRepair: ").append(toIndentedString(asseRepair)).append("\n");
    sb.append("    asseSurvey: ").append(toIndentedString(asseSurvey)).append("\n");
    sb.append("    asseView: ").append(toIndentedString(asseView)).append("\n");
    sb.append("    assetsBidding: ").append(toIndentedString(assetsBidding)).append("\n");
    sb.append("    assetsEvents: ").append(toIndentedString(assetsEvents)).append("\n");
    sb.append("    assetsTco: ").append(toIndentedString(assetsTco)).append("\n");
    sb.append("    audit: ").append(toIndentedString(audit)).append("\n");
    sb.append("    monitAnalysis: ").append(toIndentedString(monitAnalysis)).append("\n");
    sb.append("    monitManual: ").append(toIndentedString(monitManual)).append("\n");
    sb.append("    monitSimulations: ").append(toIndentedString(monitSimulations)).append("\n");
    sb.append("    monitView: ").append(toIndentedString(monitView)).append("\n");
    sb.append("    permEdit: ").append(toIndentedString(permEdit)).append("\n");
    sb.append("    review: ").append(toIndentedString(review)).append("\n");
    sb.append("    setup: ").append(toIndentedString(setup)).append("\n");
    sb.append("    support: ").append(toIndentedString(support)).append("\n");
    sb.append("    training: ").append(toIndentedString(training)).append("\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null rather than reaching o.toString() and throwing.
    if (o == null) {
      return "null";
    }
    // For a username of "a\nb" the output shows "    username: a" and then "    b" on the next
    // line, so continuation lines sit under the label's indent.
    return o.toString().replace("\n", "\n    ");
  }

}
