// Stands in for Saripaar's ViewDataAdapter: reads the value that the rules check from a view.
package com.mobsandgeeks.saripaar.adapter;

import android.view.View;

import com.mobsandgeeks.saripaar.exception.ConversionException;

import java.lang.annotation.Annotation;

public interface ViewDataAdapter<VIEW extends View, DATA> {
    DATA getData(VIEW view) throws ConversionException;

    /**
     * Whether the view holds no value, so that the rule is skipped on an @Optional field.
     */
    <T extends Annotation> boolean containsOptionalValue(VIEW view, T ruleAnnotation);
}
