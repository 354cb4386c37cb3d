// Stands in for Saripaar's Validator: checks the rule annotations on the view fields of a
// controller object (its class and superclasses) and reports to a ValidationListener.
package com.mobsandgeeks.saripaar;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.annotation.DecimalMax;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Optional;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Select;
import com.mobsandgeeks.saripaar.exception.ConversionException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Validator {

    public interface ValidationListener {
        void onValidationSucceeded();

        void onValidationFailed(List<ValidationError> errors);
    }

    private static final List<Class<? extends Annotation>> RULES = Arrays.asList(
            NotEmpty.class, Length.class, Password.class, DecimalMin.class, DecimalMax.class, Select.class);

    /** A TextView's text; an empty text is an optional value. */
    private static final ViewDataAdapter<TextView, String> TEXT = new ViewDataAdapter<TextView, String>() {
        @Override
        public String getData(TextView view) {
            return view.getText().toString();
        }

        @Override
        public <T extends Annotation> boolean containsOptionalValue(TextView view, T ruleAnnotation) {
            return getData(view).isEmpty();
        }
    };

    /** A Spinner's selected position; position 0 is an optional value. */
    private static final ViewDataAdapter<Spinner, Integer> SELECTION = new ViewDataAdapter<Spinner, Integer>() {
        @Override
        public Integer getData(Spinner view) {
            return view.getSelectedItemPosition();
        }

        @Override
        public <T extends Annotation> boolean containsOptionalValue(Spinner view, T ruleAnnotation) {
            return getData(view) == 0;
        }
    };

    private final Object controller;
    private final Map<Class<?>, ViewDataAdapter<?, ?>> adapters = new HashMap<>();
    private ValidationListener validationListener;
    private boolean validateInvisibleViews;

    public Validator(Object controller) {
        this.controller = controller;
        adapters.put(TextView.class, TEXT);
        adapters.put(Spinner.class, SELECTION);
    }

    public void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    /**
     * Views of viewType (and its subclasses) are read through adapter.
     */
    public <VIEW extends View, DATA> void registerAdapter(Class<VIEW> viewType, ViewDataAdapter<VIEW, DATA> adapter) {
        adapters.put(viewType, adapter);
    }

    /**
     * By default a view that is not shown (itself or a parent not VISIBLE) is skipped.
     */
    public void validateInvisibleViews(boolean validate) {
        this.validateInvisibleViews = validate;
    }

    /**
     * Checks every rule now and calls the listener before returning; errors follow @Order, then
     * the order of the fields.
     */
    @SuppressWarnings("unchecked")
    public void validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Field field : ruleFields()) {
            View view;
            try {
                view = (View) field.get(controller);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (!validateInvisibleViews && !isShown(view)) continue;
            ViewDataAdapter<View, Object> adapter = (ViewDataAdapter<View, Object>) adapterFor(view);
            List<String> messages = new ArrayList<>();
            for (Annotation rule : field.getAnnotations()) {
                if (!RULES.contains(rule.annotationType())) continue;
                if (field.isAnnotationPresent(Optional.class) && adapter.containsOptionalValue(view, rule)) continue;
                boolean valid;
                try {
                    valid = isValid(rule, adapter.getData(view));
                } catch (ConversionException e) {
                    valid = false;
                }
                if (!valid) messages.add(message(rule));
            }
            if (!messages.isEmpty()) errors.add(new ValidationError(view, messages));
        }
        if (errors.isEmpty()) {
            validationListener.onValidationSucceeded();
        } else {
            validationListener.onValidationFailed(errors);
        }
    }

    private List<Field> ruleFields() {
        List<Field> fields = new ArrayList<>();
        // The framework's own classes hold no rules.
        for (Class<?> c = controller.getClass(); c != null && !c.getName().startsWith("android")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                for (Annotation annotation : field.getAnnotations()) {
                    if (RULES.contains(annotation.annotationType())) {
                        field.setAccessible(true);
                        fields.add(field);
                        break;
                    }
                }
            }
        }
        fields.sort(Comparator.comparingInt(f -> f.isAnnotationPresent(Order.class)
                ? f.getAnnotation(Order.class).value() : Integer.MAX_VALUE));
        return fields;
    }

    private ViewDataAdapter<?, ?> adapterFor(View view) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            ViewDataAdapter<?, ?> adapter = adapters.get(c);
            if (adapter != null) return adapter;
        }
        throw new IllegalStateException("No ViewDataAdapter registered for " + view.getClass().getName());
    }

    private static boolean isShown(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    private static boolean isValid(Annotation rule, Object data) throws ConversionException {
        if (rule instanceof NotEmpty) return !((String) data).isEmpty();
        // Only the upper bound is checked here, and the text is not trimmed. Saripaar's @Length
        // also checks a minimum and can trim the text first.
        if (rule instanceof Length) return ((String) data).length() <= ((Length) rule).max();
        if (rule instanceof Password) return ((String) data).length() >= ((Password) rule).min();
        if (rule instanceof DecimalMin) return decimal(data) >= ((DecimalMin) rule).value();
        if (rule instanceof DecimalMax) return decimal(data) <= ((DecimalMax) rule).value();
        return (Integer) data != 0; // Select
    }

    private static double decimal(Object data) throws ConversionException {
        if (data instanceof Number) return ((Number) data).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(data));
        } catch (NumberFormatException e) {
            throw new ConversionException("Not a number: " + data);
        }
    }

    private static String message(Annotation rule) {
        try {
            return (String) rule.annotationType().getMethod("message").invoke(rule);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
