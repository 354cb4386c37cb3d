/*
 * Holds a money amount and a currency string as a model that Gson maps to JSON, writing each field
 * under the key given by its @SerializedName. The @Schema annotations describe the getters for
 * OpenAPI. Fluent setters return this so calls can be chained, and plain getters and setters give
 * bean-style access. equals, hashCode and toString all cover both fields and treat null as an
 * ordinary value.
 */
package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * BigMoneySwagger
 */

public class BigMoneySwagger {
  /**
   * The amount is a BigDecimal, so equals goes through BigDecimal.equals, which also compares
   * scale: 1.0 and 1.00 make two otherwise equal objects unequal.
   */
  @SerializedName("amount")
  private BigDecimal amount = null;

  @SerializedName("currency")
  private String currency = null;

  /**
   * Returns this so a value can be built in one chain, such as new
   * BigMoneySwagger().amount(x).currency(c).
   */
  public BigMoneySwagger amount(BigDecimal amount) {
    this.amount = amount;
    return this;
  }

   /**
   * Get amount
   * @return amount
  **/
  @Schema(description = "")
  public BigDecimal getAmount() {
    return amount;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  public BigMoneySwagger currency(String currency) {
    this.currency = currency;
    return this;
  }

   /**
   * Get currency
   * @return currency
  **/
  @Schema(description = "")
  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BigMoneySwagger bigMoneySwagger = (BigMoneySwagger) o;
    return Objects.equals(this.amount, bigMoneySwagger.amount) &&
        Objects.equals(this.currency, bigMoneySwagger.currency);
  }

  @Override
  public int hashCode() {
    return Objects.hash(amount, currency);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BigMoneySwagger {\n");
    
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
    sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text null rather than throwing on toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
