package com.evberia.uld.api.models;

import java.util.Objects;

/**
 * SteamAssessmentDTO: the app reads none of its members, so it holds none; Gson skips its keys.
 */

public class SteamAssessmentDTO {


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash();
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SteamAssessmentDTO {\n");
    
    sb.append("}");
    return sb.toString();
  }
}
