package com.evberia.uld.api.models;

import java.util.Objects;

/**
 * LeakSizes: the app reads none of its members, so it holds none; Gson skips its keys.
 */

public class LeakSizes {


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
    sb.append("class LeakSizes {\n");
    
    sb.append("}");
    return sb.toString();
  }
}
