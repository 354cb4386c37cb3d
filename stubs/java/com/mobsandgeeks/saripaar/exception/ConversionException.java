// Stands in for Saripaar's ConversionException: a view's value could not be read as the type a
// rule needs; the Validator counts it as a failure of that rule.
package com.mobsandgeeks.saripaar.exception;

public class ConversionException extends Exception {
    public ConversionException(String message) {
        super(message);
    }
}
