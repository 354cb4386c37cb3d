/*
 * Lets Saripaar rules read a PrefixedEditText as the combined prefix and text from getText.
 */
package com.evberia.uld.wastes;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;

import java.lang.annotation.Annotation;

public class PrefixedEditTextDataAdapter implements ViewDataAdapter<PrefixedEditText, String> {
  @Override
  public String getData(PrefixedEditText view) {
    return view.getText();
  }

  @Override
  public <T extends Annotation> boolean containsOptionalValue(PrefixedEditText view, T rule) {
    // Whatever the rule, the value is never reported as optional.
    return false;
  }
}
