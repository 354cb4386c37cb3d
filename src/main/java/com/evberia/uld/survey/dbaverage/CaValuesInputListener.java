/*
 * Read-only access to the input values and to whether the two text fields are filled.
 */
package com.evberia.uld.survey.dbaverage;

interface CaValuesInputListener {
    boolean caCostHasValue();
    boolean caOperationHasValue();
    float getCaPressure();
    float getCaCost();
    float getCaOperation();
}
