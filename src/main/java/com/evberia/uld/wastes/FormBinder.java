/*
 * Contract for form sections that validate and report to a Saripaar listener.
 */
package com.evberia.uld.wastes;

import com.mobsandgeeks.saripaar.Validator;

public interface FormBinder {
  void validate(Validator.ValidationListener listener);
}
