/*
 * Receives a new dB average value to display or handle.
 */
package com.evberia.uld.survey.dbaverage;

interface DbAverageInterface
{
	void updateDbAverage(double dbAverage);
}
