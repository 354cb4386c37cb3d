/*
 * Shows flow and cost estimates in two result views found in the given layout. The flow value is
 * converted with the unit from setFlowUnit before display, while the cost is shown unchanged with
 * a currency-per-year label.
 */
package com.evberia.uld.survey.dbaverage;

import android.view.View;

import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.modules.units.Unit;
import com.evberia.uld.denpendancyinjection.modules.units.UnitUtil;
import com.evberia.uld.survey.dbaverage.view.CalculationValuesView;

public class CalculationValuesUi implements CalculationValuesListener {

    private final CalculationValuesView flowEstimateView;

    private final CalculationValuesView costEstimateView;

    private Unit unit;

    public CalculationValuesUi(View view){
        flowEstimateView = view.findViewById(R.id.flow_estimate_value);
        costEstimateView = view.findViewById(R.id.cost_estimate_value);
    }

    public void hideEstimates(){
        // INVISIBLE keeps the views' layout space, so the page does not shift.
        flowEstimateView.setVisibility(View.INVISIBLE);
        costEstimateView.setVisibility(View.INVISIBLE);
    }

    public void setUserCurrency(String baseCurrencyCode){
        // The label is the currency code followed by /year, for example EUR/year.
        costEstimateView.setUnitTextView(baseCurrencyCode + "/" + "year");
    }

    public void setFlowUnit(Unit theUnit){
        flowEstimateView.setUnitTextView(theUnit.display);
        unit = theUnit;
    }

    @Override
    public void setFlowEstimate(double flowEstimate){
        // Before setFlowUnit is called, the estimate is shown unconverted.
        if (unit != null)
        {
            flowEstimateView.setResultValue(UnitUtil.convertSIUnit(flowEstimate, unit));
        }
        else
        {
            flowEstimateView.setResultValue(flowEstimate);
        }
    }

    @Override
    public void setCostEstimate(double costEstimate){
        costEstimateView.setResultValue(costEstimate);
    }

}
