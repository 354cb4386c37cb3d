/*
 * Receives the flow and cost estimates to be shown to the user.
 */
package com.evberia.uld.survey.dbaverage;

interface CalculationValuesListener {
    void setFlowEstimate(double flowEstimate);
    void setCostEstimate(double costEstimate);

}
