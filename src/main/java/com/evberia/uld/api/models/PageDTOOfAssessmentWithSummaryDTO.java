package com.evberia.uld.api.models;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;

/**
 * PageDTOOfAssessmentWithSummaryDTO: one page of assessments. No caller reads it yet, so it holds
 * only the assessments themselves.
 */

public class PageDTOOfAssessmentWithSummaryDTO {
  @SerializedName("content")
  private List<AssessmentWithSummaryDTO> content = null;

  public PageDTOOfAssessmentWithSummaryDTO content(List<AssessmentWithSummaryDTO> content) {
    this.content = content;
    return this;
  }

   /**
   * Get content
   * @return content
  **/
  @Schema(description = "")
  public List<AssessmentWithSummaryDTO> getContent() {
    return content;
  }

  public void setContent(List<AssessmentWithSummaryDTO> content) {
    this.content = content;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageDTOOfAssessmentWithSummaryDTO pageDTOOfAssessmentWithSummaryDTO = (PageDTOOfAssessmentWithSummaryDTO) o;
    return Objects.equals(this.content, pageDTOOfAssessmentWithSummaryDTO.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(content);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageDTOOfAssessmentWithSummaryDTO {\n");
    
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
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
